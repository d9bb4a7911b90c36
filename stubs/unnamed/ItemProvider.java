// Stand-in for Compose foundation's LazyListItemProviderImpl: the interval content of a lazy list and the item scope
// its items run in.
package unnamed;

public final class ItemProvider {
    public final IntervalContent content;
    public final Object scope;

    public ItemProvider(IntervalContent content, Object scope) {
        this.content = content;
        this.scope = scope;
    }
}
