package unnamed;

public final class ResumableContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public UnaryFunction delegate;
    public final SuspendTarget owner;

    public ResumableContinuation(SuspendTarget target, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = target;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call while keeping all other label bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
