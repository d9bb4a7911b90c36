/*
 * Parses a JSON catalog text into a list of AppInfo entries, keeping only the entries that pass
 * every check. ComplexColor reads the whole string into Maps, Lists, Strings and Longs. parseApps
 * then checks the top-level object and its schema number and walks the "apps" list. For each entry
 * it checks the required fields in a fixed order: title, category, page, apk and sha256. An entry
 * that fails any of these is dropped without error, while optional fields only become null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class AppListParser {
    public static final AppListParser INSTANCE = new AppListParser();
    /**
     * Needs at least two dot-separated segments, and the first must start with an ASCII letter:
     * "a.b1" matches, while "a" and "1a.b" do not.
     */
    public static final CompiledRegex PACKAGE_NAME_PATTERN = new CompiledRegex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+");

    /**
     * Throws JsonParseException only for problems with the whole document. A bad single entry is
     * skipped, so the result may be empty even when the "apps" list is not.
     */
    public static ArrayList<AppInfo> parseApps(String jsonString) throws JsonParseException {
        jsonString.getClass();
        jsonString.getClass();
        // The parser keeps its input in value and its read position in size; parseValue reads one
        // JSON value starting at that position.
        ComplexColor jsonParser = new ComplexColor();
        jsonParser.value = jsonString;
        jsonParser.skipWhitespace();
        Serializable jsonValue = jsonParser.parseValue(0);
        jsonParser.skipWhitespace();
        // After the value and any trailing whitespace, the position must reach the end of the
        // string, so text such as "{} x" is rejected.
        if (jsonParser.size != jsonString.length()) {
            String errorMessage = StringFormat.concat("Unexpected data after JSON value at ", jsonParser.size, ".");
            throw new JsonParseException(errorMessage);
        }

        Object map = jsonValue instanceof Map ? jsonValue : null;
        if (map == null) {
            throw new JsonParseException("apps.json must be an object.");
        }


        // Only a Long counts as a schema number; a missing or non-Long "schema" is treated as 1,
        // and any other number, such as 2, throws.
        Object schemaObj = ((Map) map).get("schema");
        Object schemaLong = schemaObj instanceof Long ? schemaObj : null;
        long schemaValue = schemaLong != null ? (Long) schemaLong : 1L;
        if (schemaValue != 1L) {
            String errorMessage2 = "Unsupported apps.json schema " + schemaValue + ".";
            throw new JsonParseException(errorMessage2);
        }


        Object appsObj = ((Map) map).get("apps");
        Object appsList = appsObj instanceof List ? appsObj : null;
        if (appsList == null) {
            throw new JsonParseException("apps.json has no \"apps\" list.");
        }

        ArrayList results = new ArrayList();
        // Entries that are not objects produce no AppInfo and are skipped.
        for (Object appObj : (Iterable) appsList) {
            Object appMap = appObj instanceof Map ? appObj : null;
            AppInfo parsedApp = null;
            if (appMap != null) {
                Object titleObj = ((Map) appMap).get("title");
                Object titleStr = titleObj instanceof String ? titleObj : null;
                String title = null;
                if (titleStr != null) {
                    // Surrounding whitespace is removed, and a title that is empty after trimming
                    // drops the entry.
                    String trimmed = StringFormat.trim((String) titleStr).toString();
                    title = trimmed != null && trimmed.length() > 0 ? trimmed : null;
                }

                if (title != null) {

                    Object catObj = ((Map) appMap).get("category");
                    Object catStr = catObj instanceof String ? catObj : null;

                    String category = null;
                    if (catStr != null) {
                        String catTemp = StringFormat.trim((String) catStr).toString();
                        if (catTemp != null) {
                            // The trimmed text is kept as written, so "games" is accepted if the
                            // list holds "Games" (the match ignores case), and an unlisted
                            // category drops the entry.
                            List validCategories = AppCatalogRules.categories;
                            boolean isValid = false;
                            if (validCategories == null || !validCategories.isEmpty()) {
                                Iterator iter = validCategories.iterator();
                                while (iter.hasNext()) {
                                    if (StringsKt.equals((String) iter.next(), catTemp, true)) {
                                        isValid = true;
                                        break;
                                    }
                                }
                            }
                            if (isValid) {
                                category = catTemp;
                            }
                        }
                    }

                    if (category != null) {
                        Object pageObj = ((Map) appMap).get("page");
                        Object pageStr = pageObj instanceof String ? pageObj : null;
                        String pageUrl = null;
                        if (pageStr != null) {
                            // Relative paths are resolved against the fixed catalog address; the
                            // entry is kept only if the result passes isAllowedUrl.
                            String resolvedPage = UrlUtils.resolve(
                                    "https://www.catalog.example/apps.json",
                                    (String) pageStr
                            );
                            if (resolvedPage != null) {
                                if (AppCatalogRules.isAllowedUrl(resolvedPage)) {
                                    pageUrl = resolvedPage;
                                }
                            }
                        }

                        if (pageUrl != null) {
                            Object apkObj = ((Map) appMap).get("apk");
                            Object apkStr = apkObj instanceof String ? apkObj : null;
                            String apkUrl = null;
                            if (apkStr != null) {
                                String resolvedApk = UrlUtils.resolve(
                                        "https://www.catalog.example/apps.json",
                                        (String) apkStr
                                );
                                if (resolvedApk != null) {

                                    // The APK address must pass both the allowed-URL rule and the
                                    // APK check, or the entry is dropped.
                                    if (AppCatalogRules.isAllowedUrl(resolvedApk) && ApkChecks.isApkUrl(resolvedApk)) {
                                        apkUrl = resolvedApk;
                                    }

                                    if (apkUrl != null) {
                                        Object shaObj = ((Map) appMap).get("sha256");
                                        Object shaStr = shaObj instanceof String ? shaObj : null;
                                        String sha256 = null;
                                        if (shaStr != null) {
                                            // normalizeSha256 returns null for a value it rejects,
                                            // and then the entry is dropped.
                                            String validSha = ApkChecks.normalizeSha256((String) shaStr);
                                            if (validSha != null) {
                                                sha256 = validSha;
                                            }
                                        }

                                        if (sha256 != null) {
                                            Object sizeObj = ((Map) appMap).get("size");
                                            Object sizeLong = sizeObj instanceof Long ? sizeObj : null;
                                            long size = 0L;
                                            // A size that is missing, not a Long, zero or negative
                                            // becomes null without dropping the entry: 0 gives
                                            // null, and 1024 gives 1024.
                                            Object finalSize =
                                                    sizeLong == null || (size = ((Long) sizeLong).longValue()) <= 0L
                                                            ? null
                                                            : size;


                                            Object pkgObj = ((Map) appMap).get("packageName");
                                            Object pkgStr = pkgObj instanceof String ? pkgObj : null;
                                            String packageName = null;
                                            // A package name that fails the pattern becomes null
                                            // but the entry is still kept.
                                            if (pkgStr != null &&
                                                    ((Pattern) PACKAGE_NAME_PATTERN.pattern).matcher((String) pkgStr).matches()) {
                                                packageName = (String) pkgStr;
                                            }


                                            Object verNameObj = ((Map) appMap).get("versionName");
                                            Object versionName = verNameObj instanceof String ? verNameObj : null;

                                            Object verCodeObj = ((Map) appMap).get("versionCode");
                                            Object versionCode = verCodeObj instanceof Long ? verCodeObj : null;

                                            Object minSdkObj = ((Map) appMap).get("minSdk");
                                            Object minSdkLong = minSdkObj instanceof Long ? minSdkObj : null;
                                            // The Long is narrowed to int by a plain cast.
                                            Integer minSdk = minSdkLong != null ? ((int) ((Long) minSdkLong).longValue()) : null;

                                            Object sigObj = ((Map) appMap).get("signerSha256");
                                            Object sigStr = sigObj instanceof String ? sigObj : null;
                                            // Unlike sha256, a rejected signer hash only leaves
                                            // this field null and does not drop the entry.
                                            String signerSha256 = sigStr != null ? ApkChecks.normalizeSha256((String) sigStr) : null;

                                            AppMeta meta = new AppMeta(
                                                    apkUrl,
                                                    sha256,
                                                    (Long) finalSize,
                                                    packageName,
                                                    (String) versionName,
                                                    (Long) versionCode,
                                                    minSdk,
                                                    signerSha256
                                            );

                                            parsedApp = new AppInfo(
                                                    title,
                                                    pageUrl,
                                                    category,
                                                    meta
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (parsedApp != null) {
                results.add(parsedApp);
            }
        }

        return results;
    }
}
