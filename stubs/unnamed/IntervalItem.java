// Stand-in for Compose foundation's LazyListInterval: the content lambda (an ItemContent) of its items.
package unnamed;

public final class IntervalItem {
    public final Object content;

    public IntervalItem(Object content) {
        this.content = content;
    }
}
