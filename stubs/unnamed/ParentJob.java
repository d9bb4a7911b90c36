// Stand-in for kotlinx.coroutines' SupervisorJobImpl (SupervisorJob(parent)): a real kotlinx job whose children fail on their own.
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class ParentJob extends JobImpl {
    public ParentJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
