// Stand-in for a Saver's restore function (kind 16): [start, end] back to a RangeState.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreAction extends Lambda implements Function1 {
    public final byte kind;

    public RestoreAction(byte kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        List list = (List) saved;
        return new RangeState((Integer) list.get(0), (Integer) list.get(1));
    }
}
