// Stand-in for a Saver's save function (kind 21): a RangeState saved as [start, end].
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveAction extends Lambda implements Function1 {
    public final byte kind;

    public SaveAction(byte kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RangeState range = (RangeState) value;
        return Arrays.asList(range.start, range.end);
    }
}
