package unnamed;

import kotlinx.coroutines.Job;

/**
 * Handler linking a child to `childJob`. Cancellation flows both ways through `getJob()`.
 */
public final class ChildHandle extends CancelHandler implements kotlinx.coroutines.ChildHandle {
    public final ParentJob childJob;

    public ChildHandle(ParentJob parentJob) {
        this.childJob = parentJob;
    }

    @Override
    public final Job getParent() {
        return getJob();
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        // A child's cancellation is passed to this handler's job, and that job's answer is
        // returned.
        return getJob().childCancelled(th);
    }

    @Override
    public final boolean handlesException() {
        // Always true, so child failures are reported to the job rather than handled elsewhere.
        return true;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // On cancellation, this handler's job is passed to `childJob.parentCancelled`.
        this.childJob.parentCancelled(getJob());
    }
}
