// Stand-in for Compose UI's TextLayoutResult: line starts and paragraph directions of laid-out text.
package unnamed;

/**
 * Reads one platform Layout; Compose's version spans a MultiParagraph's paragraph layouts.
 */
public final class LayoutResult {
    public final ParagraphLayout paragraphs;

    public LayoutResult(ParagraphLayout paragraphs) {
        this.paragraphs = paragraphs;
    }

    public int getLineStart(int line) {
        return this.paragraphs.layout.getLineStart(line);
    }

    public ResolvedDirection getParagraphDirection(int offset) {
        android.text.Layout layout = this.paragraphs.layout;
        int direction = layout.getParagraphDirection(layout.getLineForOffset(offset));
        return direction == android.text.Layout.DIR_RIGHT_TO_LEFT ? ResolvedDirection.Rtl : ResolvedDirection.Ltr;
    }
}
