// Stand-in for kotlin's Ref.BooleanRef (a captured, mutable boolean).
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
