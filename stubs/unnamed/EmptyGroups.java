// Stand-in for the library's shared empty group array that SharedConstants' no-argument constructor reads.
package unnamed;

public final class EmptyGroups {
    public static final int[] group = new int[0];

    private EmptyGroups() {
    }
}
