// Stand-in for Compose UI's GroupComponent child listener (kind 24): re-checks the group's tint for the
// changed child, then passes the invalidation on to the group's own listener.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectorLambda extends Lambda implements Function1 {
    public final VectorGroup group;
    public final byte kind;

    public SelectorLambda(VectorGroup group, byte kind) {
        super(1);
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        this.group.trackTint((VNode) node);
        Function1 listener = this.group.invalidateListener;
        if (listener != null) {
            listener.invoke(node);
        }
        return Unit.INSTANCE;
    }
}
