// Stand-in for the per-item kind record that LineBreakSolver reads (type 1 items get a motion).
package unnamed;

public final class SegmentInfo {
    public final int type;

    public SegmentInfo(int type) {
        this.type = type;
    }
}
