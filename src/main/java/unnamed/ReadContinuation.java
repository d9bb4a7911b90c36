package unnamed;

public final class ReadContinuation extends CoroutineFrame {
    public int label;
    public UpstreamStep upstream;
    public ReadChain chain;
    public Object lastValue;
    public final ReadOwner owner;

    public ReadContinuation(ReadOwner readOwner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = readOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Setting the top bit of label marks the frame as resumed, so read continues from its
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, null, this);
    }
}
