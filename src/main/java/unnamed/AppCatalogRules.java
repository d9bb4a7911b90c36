package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the catalog accepts: its categories and the addresses it may use. */
public final class AppCatalogRules {
    private AppCatalogRules() {
    }

    /** The catalog's categories; the same list is the home page's menu labels (MenuLabels.labels). */
    public static final List<String> categories = Collections.unmodifiableList(Arrays.asList("Apps", "Games"));

    /** The site names the catalog lives on. */
    public static final List<String> hosts = Collections.unmodifiableList(Arrays.asList("www.sample-store.example", "www.catalog.example"));

    /** True for an https URL on one of the catalog's site names. */
    public static boolean isAllowedUrl(String url) {
        ParsedUrl parsed = UrlUtils.parseUrl(url);
        return parsed != null && parsed.scheme.equals("https") && hosts.contains(parsed.host);
    }
}
