// Stand-in for Compose foundation's IntrinsicWidthNode.
package unnamed;

public final class MaxIntrinsicWidthNode extends ModifierNode {
    public IntrinsicSize size;
    public boolean enforce;
}
