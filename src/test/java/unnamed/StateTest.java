/*
 * Checks that state writes reach apply observers registered through SnapshotOps only when the
 * stored value changes, and that RangeVisitor puts its minimum back after each visit. The observer
 * is removed in finally because the registration is global and would otherwise count writes made
 * in other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class StateTest {
    @Test
    public void writesAreStoredAndReportedUnlessEqual() {
        AtomicInteger writes = new AtomicInteger();
        Runnable observer = writes::incrementAndGet;
        SnapshotOps.registerApplyObserver(observer);
        try {
            ParcelableMutableState state = StateFactory.create("a");
            state.setValue("b");
            assertEquals("b", state.getValue());
            assertEquals(1, writes.get());
            // new String gives an equal but distinct object, so the count staying at 1 shows
            // values are compared with equals, not by identity.
            state.setValue(new String("b"));
            assertEquals(1, writes.get());

            StateMap map = new StateMap();
            map.put("k", 1L);
            assertEquals(1L, map.get("k"));
            assertEquals(2, writes.get());
            map.put("k", 1L);
            assertEquals(2, writes.get());
            map.remove("k");
            assertNull(map.get("k"));
            assertEquals(3, writes.get());
        } finally {
            SnapshotOps.unregisterApplyObserver(observer);
        }
    }

    @Test
    public void rangeVisitorLowersTheMinimumOnlyWhileTheDelegateRuns() {
        Level low = new Level(1);
        Level high = new Level(5);
        RangeVisitor visitor = new RangeVisitor();
        List<Integer> seen = new ArrayList<>();
        // The delegate records the rank at the moment it runs, which exposes the temporary minimum
        // that visit later restores.
        visitor.delegate = (route, value) -> seen.add(visitor.minimum.rank);
        visitor.minimum = low;
        visitor.visit(new Route(), () -> high);
        assertSame(low, visitor.minimum);
        visitor.minimum = high;
        visitor.visit(new Route(), () -> low);
        assertSame(high, visitor.minimum);
        // Both calls saw rank 1: low stayed when high was offered, and low replaced high only for
        // the second call.
        assertEquals(Arrays.asList(1, 1), seen);
    }
}
