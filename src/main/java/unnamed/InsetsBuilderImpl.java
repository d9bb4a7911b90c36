/*
 * Collects per-edge insets in a platform WindowInsets.Builder and turns them into a new
 * InsetsSnapshot. The builder starts from an existing snapshot's platform insets, or empty. Each
 * visit method converts its EdgeInsets to platform insets and sets them on the builder under its
 * own category. getTable calls flushMarkers, then builds and wraps the result, and applies the
 * inherited entries array as overridden insets, so visits must come before getTable.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends ScopeBuffer {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl(InsetsSnapshot insetsCompat) {
        super(insetsCompat);
        WindowInsets insets = insetsCompat.toWindowInsets();
        // toWindowInsets may return null; in that case the builder starts empty instead of
        // copying.
        this.builder = insets != null ? InsetsBuilderApi.builderFrom(insets) : InsetsBuilderApi.emptyBuilder();
    }

    @Override
    public InsetsSnapshot getTable() {
        // Runs before entries is read, so the array applied below reflects whatever flushMarkers
        // leaves in the inherited state.
        flushMarkers();
        InsetsSnapshot compat = InsetsSnapshot.wrap(this.builder.build(), null);
        EdgeInsets[] entries = this.entries;
        compat.impl.setOverriddenInsets(entries);
        return compat;
    }

    @Override
    public void visitStart(EdgeInsets insets) {
        InsetsBuilderApi.setStartInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitNode(EdgeInsets insets) {
        InsetsBuilderApi.setNodeInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitMiddle(EdgeInsets insets) {
        InsetsBuilderApi.setMiddleInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitEntry(EdgeInsets insets) {
        InsetsBuilderApi.setEntryInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitEnd(EdgeInsets insets) {
        InsetsBuilderApi.setEndInsets(this.builder, insets.toPlatformInsets());
    }

    /**
     * Starts with an empty builder and uses the superclass's no-argument constructor.
     */
    public InsetsBuilderImpl() {
        this.builder = InsetsBuilderApi.emptyBuilder();
    }
}
