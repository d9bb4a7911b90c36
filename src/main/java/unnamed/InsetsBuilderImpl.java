package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends ScopeBuffer {
    public final WindowInsets.Builder builder;

    /**
     * Seeds the builder from the wrapped platform insets when toWindowInsets returns non-null, and
     * starts empty otherwise.
     */
    public InsetsBuilderImpl(InsetsCompat insetsCompat) {
        super(insetsCompat);
        WindowInsets insets = insetsCompat.toWindowInsets();
        this.builder = insets != null ? InsetsBuilderApi.builderFrom(insets) : InsetsBuilderApi.emptyBuilder();
    }

    @Override
    public InsetsCompat getTable() {
        // flushMarkers runs before build so anything it applies to the builder is included in the
        // result.
        flushMarkers();
        InsetsCompat compat = InsetsCompat.wrap(this.builder.build(), null);
        InsetsValue[] entries = this.entries;
        // entries is attached to the built object after build, outside the platform builder.
        compat.impl.setOverriddenInsets(entries);
        return compat;
    }

    @Override
    public void visitStart(InsetsValue insets) {
        InsetsBuilderApi.setStartInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitNode(InsetsValue insets) {
        InsetsBuilderApi.setNodeInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitMiddle(InsetsValue insets) {
        InsetsBuilderApi.setMiddleInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitEntry(InsetsValue insets) {
        InsetsBuilderApi.setEntryInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void visitEnd(InsetsValue insets) {
        InsetsBuilderApi.setEndInsets(this.builder, insets.toPlatformInsets());
    }

    /**
     * Starts from an empty builder, with no insets passed to the superclass.
     */
    public InsetsBuilderImpl() {
        this.builder = InsetsBuilderApi.emptyBuilder();
    }
}
