// Stand-in for a library marker object of the given kind that SharedConstants' companion holds (MarkerZero..MarkerThree).
package unnamed;

public final class SharedMarker {
    public final int kind;

    public SharedMarker(int kind) {
        this.kind = kind;
    }
}
