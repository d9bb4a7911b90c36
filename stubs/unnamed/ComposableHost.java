// Stand-in for the Compose UI component whose restart lambda BoundCall is: render(...) composes it with its
// arguments, the composer and the changed flags.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableHost {
    void render(String tag, Function2 inner, boolean isEnabled, boolean isVisible, ScopeSpec scope, ConfigSpec config, Function2 fallback, Function2 placeholder, ShapeSpec shape, StyleSpec style, ContextSpec context, ChainRunnerReceiver composer, int changed);
}
