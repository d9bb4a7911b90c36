package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** What loadDetails and scrapeCatalog look for in a page. */
public final class PageParser {
    private PageParser() {
    }

    /** A build variant (Android ABI) by its usual name. */
    public static final Regex variantRegex = new Regex(
            "(?<![\\w-])(?:arm64-v8a|armeabi-v7a|armeabi|x86_64|x86|universal)(?![\\w-])", RegexOption.IGNORE_CASE);

    /** A build variant by another common name. */
    public static final Regex altVariantRegex = new Regex(
            "(?<![\\w-])(?:arm64|aarch64|armv8|armv7|arm32|x86-64|x64)(?![\\w-])", RegexOption.IGNORE_CASE);

    /** Download wording, looked for just before a variant mention. */
    public static final Regex variantContextRegex = new Regex("\\bdownload|\\bapk\\b", RegexOption.IGNORE_CASE);

    /** A menu item: group 1 its tag, group 2 its attributes, group 3 its first text. */
    public static final Regex menuItemRegex = new Regex(
            "<(li|div|details|section)\\b([^>]*)>\\s*(?:<(?:a|span|button|summary|strong)\\b[^>]*>\\s*)*([^<]+)",
            RegexOption.IGNORE_CASE);

    /** The end of the section a menu sits in. */
    public static final Regex sectionEndRegex = new Regex("</(?:nav|header|aside|section|footer)\\s*>", RegexOption.IGNORE_CASE);

    /** The start of a list. */
    public static final Regex listStartRegex = new Regex("<(?:ul|ol)\\b", RegexOption.IGNORE_CASE);

    /** What ends the search for a list after a label's link: another link or heading, or the end of its block. */
    public static final Regex listStopRegex = new Regex(
            "<(?:a|h[1-6])\\b|</(?:li|nav|section|header|footer|main|body)\\s*>", RegexOption.IGNORE_CASE);

    /** The usual name of a variant: "ARM64" and "aarch64" give "arm64-v8a", "armv7" gives "armeabi-v7a", "x64" gives "x86_64". */
    public static String normalizeVariant(String variant) {
        String name = variant.toLowerCase(Locale.ROOT);
        switch (name) {
            case "arm64":
            case "aarch64":
            case "armv8":
                return "arm64-v8a";
            case "armv7":
            case "arm32":
                return "armeabi-v7a";
            case "x86-64":
            case "x64":
                return "x86_64";
            default:
                return name;
        }
    }

    /** A link to an APK. */
    public static boolean isDownloadUrl(String url) {
        return ApkChecks.isApkUrl(url);
    }

    /** The links with text that resolve (against baseUrl) to an allowed address, as entries of the label's category. */
    public static List<AppInfo> toCatalogEntries(List<HtmlLink> links, String baseUrl, String label) {
        List<AppInfo> entries = new ArrayList<>();
        for (HtmlLink link : links) {
            String name = link.text.trim();
            String url = UrlUtils.resolve(baseUrl, link.href);
            if (!name.isEmpty() && url != null && AppCatalogRules.isAllowedUrl(url)) {
                entries.add(new AppInfo(name, url, label, null));
            }
        }
        return entries;
    }
}
