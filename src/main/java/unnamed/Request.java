package unnamed;

import java.util.List;

/** An app's details as loadDetails reads them from its page: title, description, download links, variants, package name and version. */
public final class Request {
    public final String url;
    /** The app's title. */
    public final String app;
    public final String description;
    public final List<Callback> links;
    public final List<String> variants;
    /** The package name, or null. */
    public final String downloadKey;
    public final String version;

    public Request(String url, String app, String description, List<Callback> links, List<String> variants,
            String downloadKey, String version) {
        this.url = url;
        this.app = app;
        this.description = description;
        this.links = links;
        this.variants = variants;
        this.downloadKey = downloadKey;
        this.version = version;
    }
}
