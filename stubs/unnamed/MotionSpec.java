// Stand-in for Material3 adaptive's PaneMotion: a named pane motion and its kind (0 none, 1 exit, 2 enter, 3 bounds, 5/6 modal exit/enter).
package unnamed;

public final class MotionSpec {
    public final String name;
    public final int type;

    public MotionSpec(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
