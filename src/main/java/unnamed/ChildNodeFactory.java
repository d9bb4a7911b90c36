/*
 * Child factory whose create method builds a new factory for the given owner, int and arguments,
 * passing on its own kind, so every copy keeps the kind given to the first.
 */
package unnamed;

public final class ChildNodeFactory extends BaseChildFactory {
    public ChildNodeFactory(ChildKind childKind, Owner owner, int i, Args args) {
        super(childKind, owner, i, args);
    }

    @Override
    public final ChildItem create(Owner owner, int i, Args args) {
        return new ChildNodeFactory(this.kind, owner, i, args);
    }

    @Override
    public final ChildKind getKind() {
        return this.kind;
    }
}
