package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepFunction implements Function2 {
    public final ItemProvider dispatcher;
    public final int index;

    public StepFunction(ItemProvider dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChainRunnerReceiver nodeHandle = (ChainRunnerReceiver) obj;
        Integer num = (Integer) obj2;
        // Bit 0 of the flags and whether the low two bits differ from 2 decide whether this group
        // runs. Otherwise the whole group is skipped.
        if (nodeHandle.shouldExecute(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            ItemProvider provider = this.dispatcher;
            IntervalList intervals = provider.content.intervals;
            int i = this.index;
            Interval interval = intervals.get(i);
            ((ItemContent) interval.value.content).render(provider.scope, i - interval.startIndex, nodeHandle, 0);
        } else {
            nodeHandle.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
