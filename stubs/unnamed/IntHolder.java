// Stand-in for kotlin's Ref.IntRef (a captured, mutable int).
package unnamed;

public final class IntHolder {
    public int value;
}
