// Stand-in for Compose runtime's changelist Operation: a recorded change with its int and object argument counts,
// carried out later by process().
package unnamed;

import androidx.compose.runtime.Applier;

public abstract class ChangeOperation {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public ChangeOperation(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void process(OperationArgs args, Applier applier, SlotTableWriter writer, RememberTracker tracker, OperationErrorContext errorContext);
}
