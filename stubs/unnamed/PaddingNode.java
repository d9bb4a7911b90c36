// Stand-in for Compose foundation's PaddingNode.
package unnamed;

public final class PaddingNode extends ModifierNode {
    public float top;
    public float left;
    public float bottom;
    public float right;
    public boolean ltr;
}
