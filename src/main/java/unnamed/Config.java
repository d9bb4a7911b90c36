package unnamed;

/** What the search field shows when it is empty. */
public final class Config {
    public final String label;

    public Config(String label) {
        this.label = label;
    }
}
