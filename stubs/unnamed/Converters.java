// Stand-in for the library conversion SwitchFunction cases 4 and 7 call; the callers say nothing of what it makes, so it hands the item on.
package unnamed;

public final class Converters {
    private Converters() {
    }

    public static Object convert(SourceItem item) {
        return item;
    }
}
