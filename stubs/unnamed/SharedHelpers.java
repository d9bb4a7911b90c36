// Stand-in for a library helper object of the given kind that SharedConstants' companion holds (kinds 24, 25, 28).
package unnamed;

public final class SharedHelpers {
    public final int kind;

    public SharedHelpers(int kind) {
        this.kind = kind;
    }
}
