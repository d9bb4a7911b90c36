/*
 * Stores every argument of one owner.render call so the call can be replayed later as a
 * two-argument function that takes a composer and an Integer. invoke requires the Integer to be
 * non-null but does not use its value. It sets the low bit of the stored flags, converts them with
 * RecomposeScopeImplKt.updateChangedFlags, and hands the composer, those flags and every captured
 * field back to owner.render. All fields are final and set once in the constructor, so each replay
 * passes the same arguments.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundCall implements Function2 {
    public final Function2 inner;
    public final ComposableHost owner;
    public final String tag;
    public final Function2 fallback;
    public final Function2 placeholder;
    public final ShapeSpec shape;
    public final StyleSpec style;
    public final ContextSpec context;
    public final ConfigSpec config;
    public final ScopeSpec scope;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int flags;

    public BoundCall(ComposableHost owner, String tag, Function2 inner, boolean isEnabled, boolean isVisible, ScopeSpec scope, ConfigSpec config, Function2 fallback, Function2 placeholder, ShapeSpec shape, StyleSpec style, ContextSpec context, int flags) {
        this.owner = owner;
        this.tag = tag;
        this.inner = inner;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.scope = scope;
        this.config = config;
        this.fallback = fallback;
        this.placeholder = placeholder;
        this.shape = shape;
        this.style = style;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ChainRunnerReceiver; any other type fails here with
        // ClassCastException.
        ChainRunnerReceiver composer = (ChainRunnerReceiver) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the stored flags is set before they pass through RecomposeScopeImplKt.updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The composer goes after the captured arguments and before the converted flags, which
        // matches render's parameter order.
        this.owner.render(this.tag, this.inner, this.isEnabled, this.isVisible, this.scope, this.config, this.fallback, this.placeholder, this.shape, this.style, this.context, composer, changed);
        return Unit.INSTANCE;
    }
}
