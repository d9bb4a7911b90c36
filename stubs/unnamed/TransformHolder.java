// Stand-in for Compose UI's DrawTransform of a DrawContext (state is that DrawContext).
package unnamed;

public final class TransformHolder {
    public final Object state;

    public TransformHolder(Object state) {
        this.state = state;
    }
}
