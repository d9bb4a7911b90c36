/*
 * Holds the position of a walk over an EmojiNode tree, which starts at the root and returns there
 * on reset.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Scanning state over an {@link EmojiNode} tree.
 */
public final class GraphemeCursor {

    public byte state = 1;
    public final EmojiNode root;
    public EmojiNode current;
    public int offset;
    public int lastCodePoint;
    public EmojiNode previous;

    public GraphemeCursor(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Resetting leaves lastCodePoint and previous untouched.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.offset = 0;
    }

    public final boolean isEmojiPresentation() {
        MetadataTable metadata = this.current.data.metadata();
        int k = metadata.fieldOffset(6);
        // A field offset of 0 means the metadata lacks field 6, and then only the last code point
        // decides. Otherwise a non-zero byte at position plus offset returns true.
        if (k != 0) {
            ByteBuffer byteBuffer = metadata.buffer;
            k += metadata.position;
            if (byteBuffer.get(k) != 0) {
                return true;
            }
        }
        // U+FE0F, the emoji variation selector
        return this.lastCodePoint == 65039;
    }
}
