/*
 * Holds a single byte value narrowed from an int.
 */
package unnamed;

public final class ByteValueNode extends ValueNode {
    public final byte value;

    public ByteValueNode(int value) {
        // The cast keeps only the low eight bits, so 300 is stored as 44.
        this.value = (byte) value;
    }
}
