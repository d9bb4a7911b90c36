package unnamed;

import java.util.Locale;

public final class ApkChecks {
    private ApkChecks() {
    }

    /** True when the URL's path names an .apk file. */
    public static boolean isApkUrl(String url) {
        ParsedUrl parsed = UrlUtils.parseUrl(url);
        return parsed != null && parsed.path.toLowerCase(Locale.ROOT).endsWith(".apk");
    }

    /** The SHA-256 as 64 lower-case hex digits (spaces and colons between them dropped), or null when it is not one. */
    public static String normalizeSha256(String sha256) {
        String hex = sha256.replaceAll("[\\s:]", "").toLowerCase(Locale.ROOT);
        return hex.matches("[0-9a-f]{64}") ? hex : null;
    }
}
