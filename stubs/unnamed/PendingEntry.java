// Stand-in for Compose runtime's RememberObserverHolder: a queued entry and the position it goes after (-1: none).
package unnamed;

public final class PendingEntry {
    public final Object entry;
    public final int after;

    public PendingEntry(Object entry, int after) {
        this.entry = entry;
        this.after = after;
    }
}
