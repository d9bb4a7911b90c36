/*
 * Modifier element with no parameters. The node it creates, and any node it updates, gets the Max
 * intrinsic size with enforcement turned on. Every instance is equal to every other and hashes
 * alike, so an update only writes back those same constant values.
 */
package unnamed;

final class MaxIntrinsicWidthElement extends ModifierNodeElement {
    public MaxIntrinsicWidthElement() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        MaxIntrinsicWidthElement element = other instanceof MaxIntrinsicWidthElement ? (MaxIntrinsicWidthElement) other : null;
        return element != null;
    }

    @Override
    public final ModifierNode create() {
        MaxIntrinsicWidthNode node = new MaxIntrinsicWidthNode();
        node.size = IntrinsicSize.Max;
        node.enforce = true;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        MaxIntrinsicWidthNode element = (MaxIntrinsicWidthNode) node;
        element.size = IntrinsicSize.Max;
        element.enforce = true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the constant values, size times 31 plus the flag, which
        // agrees with equals treating all instances as equal.
        return Boolean.hashCode(true) + (IntrinsicSize.Max.hashCode() * 31);
    }
}
