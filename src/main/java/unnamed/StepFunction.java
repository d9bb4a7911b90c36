/*
 * A composable lambda that renders one list item. It finds the interval containing its global
 * index and renders that interval's content with an index local to the interval. For example,
 * global index 7 in an interval starting at 5 renders local item 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepFunction implements Function2 {
    public final ItemProvider itemProvider;
    public final int index;

    public StepFunction(ItemProvider itemProvider, int index) {
        this.itemProvider = itemProvider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChainRunnerReceiver composer = (ChainRunnerReceiver) obj;
        Integer num = (Integer) obj2;
        // When shouldExecute declines for these change bits, the item's group is skipped and
        // rendering does not happen.
        if (composer.shouldExecute(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            ItemProvider provider = this.itemProvider;
            IntervalList intervals = provider.content.intervals;
            int i = this.index;
            Interval interval = intervals.get(i);
            ((ItemContent) interval.value.content).render(provider.scope, i - interval.startIndex, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
