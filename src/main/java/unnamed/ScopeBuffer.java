/*
 * Collects EdgeInsets under type bits and replays them to subclass hooks. setEntries stores the
 * values. flushMarkers then sends the combined first two slots to visitEntry and the slots for
 * types 16, 32 and 64 to optional hooks, which do nothing by default.
 */
package unnamed;

public abstract class ScopeBuffer {
    public EdgeInsets[] entries;
    public final InsetsSnapshot layout;

    public ScopeBuffer() {
        this(new InsetsSnapshot());
    }

    public ScopeBuffer(InsetsSnapshot layout) {
        this.layout = layout;
    }

    public abstract InsetsSnapshot getTable();

    public abstract void visitNode(EdgeInsets insets);

    public abstract void visitEntry(EdgeInsets insets);

    public final void flushMarkers() {
        EdgeInsets[] current = this.entries;
        // Nothing is visited until setEntries has run at least once. A missing first or second
        // slot is filled from the layout's insets for type 1 or type 2 before the two are
        // combined.
        if (current != null) {
            EdgeInsets first = current[0];
            EdgeInsets second = current[1];
            InsetsSnapshot layout = this.layout;
            if (second == null) {
                second = layout.impl.getInsets(2);
            }
            visitEntry(EdgeInsets.combine(first == null ? layout.impl.getInsets(1) : first, second));
            EdgeInsets middle = this.entries[InsetTypes.indexOf(16)];
            if (middle != null) {
                visitMiddle(middle);
            }
            EdgeInsets start = this.entries[InsetTypes.indexOf(32)];
            if (start != null) {
                visitStart(start);
            }
            EdgeInsets end = this.entries[InsetTypes.indexOf(64)];
            if (end != null) {
                visitEnd(end);
            }
        }
    }

    public void visitEnd(EdgeInsets insets) {
    }

    public void visitMiddle(EdgeInsets insets) {
    }

    public void visitStart(EdgeInsets insets) {
    }

    public void setEntries(int i, EdgeInsets insets) {
        // The ten-slot array is created on first use. Example: a mask of 3 stores the same insets
        // under indexOf(1) and indexOf(2).
        if (this.entries == null) {
            this.entries = new EdgeInsets[10];
        }
        // Store the insets under every type bit set in the mask.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((i & bit) != 0) {
                this.entries[InsetTypes.indexOf(bit)] = insets;
            }
        }
    }
}
