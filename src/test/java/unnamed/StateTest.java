package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
}
