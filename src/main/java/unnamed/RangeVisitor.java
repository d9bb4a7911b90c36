package unnamed;

public final class RangeVisitor {
    public Level minimum;
    public RangeHandler delegate;



    public final void visit(Route route, LeveledValue value) {
        Level scopedMinimum = value.level();
        Level currentMin = this.minimum;
        // A null current minimum throws here, before the delegate is called.
        currentMin.getClass();

        // While the delegate runs, minimum is the lower of the current minimum and the value's
        // level; afterwards the earlier minimum is back.
        this.minimum = scopedMinimum.compareTo(currentMin) < 0 ? scopedMinimum : currentMin;

        this.delegate.handle(route, value);
        this.minimum = currentMin;
    }
}
