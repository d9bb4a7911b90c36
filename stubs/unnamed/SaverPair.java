// Stand-in for Compose runtime's Saver built from a save and a restore function.
package unnamed;

public final class SaverPair {
    public final Object save;
    public final Object restore;

    public SaverPair(Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }
}
