/*
 * Immutable value for a text selection: a start point, an end point and whether the handles have
 * crossed. Equality and hashing use all three fields, and copy$default builds a copy with some of
 * them changed.
 */
package unnamed;

public final class TextSelection {
    public final SelectionPoint start;
    public final SelectionPoint end;
    public final boolean handlesCrossed;

    public TextSelection(SelectionPoint selectionPoint, SelectionPoint selectionPoint2, boolean z) {
        this.start = selectionPoint;
        this.end = selectionPoint2;
        this.handlesCrossed = z;
    }

    public static TextSelection copy$default(TextSelection textSelection, SelectionPoint selectionPoint, SelectionPoint selectionPoint2, boolean z, int i) {
        // Each set bit of the mask replaces that argument with this selection's value: 1 for
        // start, 2 for end, 4 for handlesCrossed. E.g. mask 6 keeps only the new start.
        if ((i & 1) != 0) {
            selectionPoint = textSelection.start;
        }
        if ((i & 2) != 0) {
            selectionPoint2 = textSelection.end;
        }
        if ((i & 4) != 0) {
            z = textSelection.handlesCrossed;
        }
        textSelection.getClass();
        return new TextSelection(selectionPoint, selectionPoint2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection selection = (TextSelection) obj;
        if (!ObjectChecks.equal(this.start, selection.start)) {
            return false;
        }
        if (!ObjectChecks.equal(this.end, selection.end)) {
            return false;
        }
        return this.handlesCrossed == selection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines start, end and the flag in that order with multiplier 31, so the hash depends
        // on the same fields as equals.
        int startHash = this.start.hashCode() * 31;
        int endHash = (this.end.hashCode() + startHash) * 31;
        return Boolean.hashCode(this.handlesCrossed) + endHash;
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
