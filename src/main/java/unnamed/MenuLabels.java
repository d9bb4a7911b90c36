package unnamed;

import java.util.List;

/** The home page's menu labels scrapeCatalog looks for, and what counts as a catalog page. */
public final class MenuLabels {
    private MenuLabels() {
    }

    /** The same list as the apps.json categories. */
    public static final List<String> labels = AppCatalogRules.categories;

    /** A page of the catalog's site other than its home page, and not an APK. */
    public static boolean isCatalogPage(String url) {
        ParsedUrl parsed = UrlUtils.parseUrl(url);
        return parsed != null && AppCatalogRules.isAllowedUrl(url) && !ApkChecks.isApkUrl(url) && !parsed.path.equals("/");
    }
}
