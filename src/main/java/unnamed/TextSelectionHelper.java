/*
 * Finds text ranges that span one node height of laid-out lines from a given offset. It reads the
 * node's bound height and the paragraph line metrics from layoutResult. getPrecedingRange starts
 * at the offset and extends downward. getFollowingRange ends at the offset and starts higher up.
 * getLineBoundary picks the start or end of a line depending on whether the paragraph direction
 * matches the one requested. Both layoutNode and layoutResult must be assigned before a range is
 * asked for; a null one goes through ObjectChecks.throwUninitialized.
 */
package unnamed;

public final class TextSelectionHelper extends TextSegmentIterator {
    public static TextSelectionHelper instance;
    public final static ResolvedDirection DIRECTION_RTL = ResolvedDirection.Rtl;
    public final static ResolvedDirection DIRECTION_LTR = ResolvedDirection.Ltr;
    /**
     * Must be set before any range or boundary call; every read below checks it for null again.
     */
    public LayoutResult layoutResult;
    public TextNode layoutNode;

    @Override
    public final int[] getPrecedingRange(int i) {
        // Only offsets inside non-empty text qualify; empty text, or an offset at or past the end,
        // gives null.
        if (getText().length() > 0 && i < getText().length()) {
            int nodeHeight;
            try {
                TextNode node = this.layoutNode;
                if (node == null) {
                    ObjectChecks.throwUninitialized("node");
                    throw null;
                }
                android.graphics.RectF bounds = node.getBounds();
                // nodeHeight is the height of the node's bounds rounded to whole pixels; an
                // IllegalStateException while reading the bounds makes the method return null.
                nodeHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            // Negative offsets are clamped to 0.
            if (i <= 0) {
                i = 0;
            }
            LayoutResult result = this.layoutResult;
            if (result == null) {
                ObjectChecks.throwUninitialized("layoutResult");
                throw null;
            }
            int line = result.paragraphs.getLineForOffset(i);
            LayoutResult topResult = this.layoutResult;
            if (topResult == null) {
                ObjectChecks.throwUninitialized("layoutResult");
                throw null;
            }
            // target is the y position one node height below the top of the line that holds i.
            float target = topResult.paragraphs.getLineTop(line) + nodeHeight;
            LayoutResult lastResult = this.layoutResult;
            if (lastResult == null) {
                ObjectChecks.throwUninitialized("layoutResult");
                throw null;
            }
            ParagraphLayout paragraphs = lastResult.paragraphs;
            float lastLineTop = paragraphs.getLineTop(paragraphs.lineCount - 1);
            LayoutResult endResult = this.layoutResult;
            int endLine;
            // If target is above the last line's top, the line at target is used; otherwise
            // lineCount is used, so the decrement below selects the last line.
            if (target < lastLineTop) {
                if (endResult == null) {
                    ObjectChecks.throwUninitialized("layoutResult");
                    throw null;
                }
                endLine = endResult.paragraphs.getLineForVerticalPosition(target);
            } else {
                if (endResult == null) {
                    ObjectChecks.throwUninitialized("layoutResult");
                    throw null;
                }
                endLine = endResult.paragraphs.lineCount;
            }
            endLine--;
            // On a line whose paragraph is Ltr, the boundary is the line end minus one, so +1
            // makes an exclusive end at the line end. On other lines the boundary is the line
            // start, plus one.
            return getRange(i, getLineBoundary(endLine, DIRECTION_LTR) + 1);
        }
        return null;
    }

    @Override
    public final int[] getFollowingRange(int i) {
        // Needs non-empty text and i > 0; offsets past the text are clamped to its length below.
        if (getText().length() > 0 && i > 0) {
            int nodeHeight;
            try {
                TextNode node = this.layoutNode;
                if (node == null) {
                    ObjectChecks.throwUninitialized("node");
                    throw null;
                }
                android.graphics.RectF bounds = node.getBounds();
                nodeHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            int length = getText().length();
            if (length <= i) {
                i = length;
            }
            LayoutResult result = this.layoutResult;
            if (result == null) {
                ObjectChecks.throwUninitialized("layoutResult");
                throw null;
            }
            int line = result.paragraphs.getLineForOffset(i);
            LayoutResult topResult = this.layoutResult;
            if (topResult == null) {
                ObjectChecks.throwUninitialized("layoutResult");
                throw null;
            }
            // target is one node height above the top of the line that holds i.
            float target = topResult.paragraphs.getLineTop(line) - nodeHeight;
            int startLine;
            if (target > 0.0f) {
                LayoutResult startResult = this.layoutResult;
                if (startResult == null) {
                    ObjectChecks.throwUninitialized("layoutResult");
                    throw null;
                }
                startLine = startResult.paragraphs.getLineForVerticalPosition(target);
            } else {
                startLine = 0;
            }
            return getRange(getLineBoundary(i == getText().length() && startLine < line ? startLine + 1 : startLine, DIRECTION_RTL), i);
        }
        return null;
    }

    /**
     * Returns the line's start offset when the paragraph direction at line i's start differs from
     * direction. Otherwise it returns getLineEnd(i, false) minus one.
     */
    public final int getLineBoundary(int i, ResolvedDirection direction) {
        LayoutResult result = this.layoutResult;
        if (result == null) {
            ObjectChecks.throwUninitialized("layoutResult");
            throw null;
        }
        if (direction != result.getParagraphDirection(result.getLineStart(i))) {
            LayoutResult startResult = this.layoutResult;
            if (startResult != null) {
                return startResult.getLineStart(i);
            }
            ObjectChecks.throwUninitialized("layoutResult");
            throw null;
        }
        LayoutResult endResult = this.layoutResult;
        if (endResult != null) {
            return endResult.paragraphs.getLineEnd(i, false) - 1;
        }
        ObjectChecks.throwUninitialized("layoutResult");
        throw null;
    }
}
