// Stand-in for Compose UI's MultiParagraph, answered by a platform text Layout.
package unnamed;

/**
 * Wraps one platform Layout; Compose's MultiParagraph joins one layout per paragraph.
 */
public final class ParagraphLayout {
    public final android.text.Layout layout;
    public final int lineCount;

    public ParagraphLayout(android.text.Layout layout) {
        this.layout = layout;
        this.lineCount = layout.getLineCount();
    }

    public int getLineForOffset(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    public float getLineTop(int line) {
        return this.layout.getLineTop(line);
    }

    public int getLineForVerticalPosition(float vertical) {
        return this.layout.getLineForVertical((int) vertical);
    }

    public int getLineEnd(int line, boolean visibleEnd) {
        return visibleEnd ? this.layout.getLineVisibleEnd(line) : this.layout.getLineEnd(line);
    }
}
