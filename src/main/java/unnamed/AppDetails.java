package unnamed;

import java.util.List;

/** An app's details as loadDetails reads them from its page: title, description, download links, variants, package name and version. */
public final class AppDetails {
    public final String url;
    /** The app's title. */
    public final String app;
    public final String description;
    public final List<DownloadLink> links;
    public final List<String> variants;
    /** The package name, or null. */
    public final String packageName;
    public final String version;

    public AppDetails(String url, String app, String description, List<DownloadLink> links, List<String> variants,
            String packageName, String version) {
        this.url = url;
        this.app = app;
        this.description = description;
        this.links = links;
        this.variants = variants;
        this.packageName = packageName;
        this.version = version;
    }
}
