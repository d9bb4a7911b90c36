// Stand-in for Compose UI's PathNode (a vector path command); defaults is the Kotlin default-argument mask.
package unnamed;

public abstract class PathCommand {
    public final int defaults;

    protected PathCommand(int defaults) {
        this.defaults = defaults;
    }
}
