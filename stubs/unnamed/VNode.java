// Stand-in for Compose UI's vector VNode: draws itself and tells its invalidate listener when it changes.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class VNode {
    public abstract void draw(DrawScope scope);

    public abstract Function1 getInvalidateListener();

    public abstract void setInvalidateListener(SelectorLambda listener);

    public final void invalidate() {
        Function1 listener = getInvalidateListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }
}
