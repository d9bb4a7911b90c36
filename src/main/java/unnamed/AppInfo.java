package unnamed;

/** One catalog entry (apps.json or a scraped menu): its title, page URL, category and, from apps.json, its release. */
public final class AppInfo {
    public final String name;
    public final String url;
    public final String category;
    public final AppMeta meta;
    /** The entry's key (its page URL), used with InstallViewModel.loadingStates. */
    public final String packageName;

    public AppInfo(String name, String url, String category, AppMeta meta) {
        this.name = name;
        this.url = url;
        this.category = category;
        this.meta = meta;
        this.packageName = url;
    }
}
