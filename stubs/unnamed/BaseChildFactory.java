// Stand-in for kotlinx.coroutines' ChannelFlowOperator: an operator over a source flow (kind) with its context
// (owner), buffer capacity and overflow handling (args); create(...) makes a copy with other settings.
package unnamed;

public abstract class BaseChildFactory implements ChildItem {
    public final ChildKind kind;
    public final Owner owner;
    public final int capacity;
    public final Args args;

    public BaseChildFactory(ChildKind kind, Owner owner, int capacity, Args args) {
        this.kind = kind;
        this.owner = owner;
        this.capacity = capacity;
        this.args = args;
    }

    public abstract ChildItem create(Owner owner, int capacity, Args args);
}
