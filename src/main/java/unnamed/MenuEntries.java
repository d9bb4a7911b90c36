package unnamed;

import java.util.List;

/** scrapeCatalog: a label's entries found on the home page. */
public final class MenuEntries {
    public final List<AppInfo> entries;

    public MenuEntries(List<AppInfo> entries) {
        this.entries = entries;
    }
}
