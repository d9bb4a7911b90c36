/*
 * Pins down the catalog JSON rules by feeding text to AppListParser.parseApps, the ComplexColor
 * reader and NumberValidator.isNumber, then checking the results or the exact error messages.
 * Entries are built as JSON strings by entry, so each rejected case differs from a usable one in a
 * single field. Errors are caught as JsonParseException and compared by message text, so any
 * change of wording in the parser breaks these tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class JsonRulesTest {
    /**
     * "ab" repeated 32 times gives 64 lowercase hex digits, a well-formed SHA-256 in the form a
     * kept entry's checksum is expected to come back in.
     */
    private static final String SHA = String.join("", Collections.nCopies(32, "ab"));

    /**
     * A null sha leaves the sha256 key out entirely, which the no-checksum case relies on; values
     * are pasted in unescaped, so arguments must not contain quotes.
     */
    private static String entry(String title, String category, String page, String apk, String sha) {
        return "{\"title\": \"" + title + "\", \"category\": \"" + category + "\", \"page\": \"" + page + "\", \"apk\": \"" + apk
                + "\"" + (sha == null ? "" : ", \"sha256\": \"" + sha + "\"") + "}";
    }

    @Test
    public void parseAppsDropsEntriesThatFailARuleAndKeepsOptionalFieldsOnlyWhenUsable() {
        // The checksum here is uppercase and colon-separated, yet the assertions expect it to
        // equal SHA, so the parser lowercases it and drops the colons; the unusable optional
        // fields (size 0, a package name starting with a digit, a numeric versionName, a malformed
        // signer) must come back null rather than reject the entry.
        String kept = "{\"title\": \" Kept \", \"category\": \"games\", \"page\": \"apps/kept.html\", \"apk\": \"/apk/kept.apk\","
                + " \"sha256\": \"" + String.join(":", Collections.nCopies(32, "AB")) + "\", \"size\": 0, \"packageName\": \"1x.y\","
                + " \"versionName\": 2, \"versionCode\": 5, \"minSdk\": 21, \"signerSha256\": \"nope\"}";
        // Each entry after kept breaks one rule: an unknown category, a plain http page, a
        // non-.apk download, no checksum, a blank title, or not being an object at all; all six
        // must be dropped without an exception.
        String json = "{\"schema\": 1, \"apps\": [" + String.join(",", Arrays.asList(kept,
                entry("Bad category", "Tools", "p.html", "a.apk", SHA),
                entry("Plain http", "Apps", "http://www.catalog.example/p.html", "a.apk", SHA),
                entry("Not an APK", "Apps", "p.html", "a.zip", SHA),
                entry("No checksum", "Apps", "p.html", "a.apk", null),
                entry("  ", "Apps", "p.html", "a.apk", SHA),
                "\"not an object\"")) + "]}";

        List<AppInfo> apps = AppListParser.parseApps(json);

        assertEquals(1, apps.size());
        AppInfo app = apps.get(0);
        assertEquals("Kept", app.name);
        assertEquals("games", app.category);
        // The title is trimmed, and the relative page and apk paths are resolved against the
        // catalog's https site.
        assertEquals("https://www.catalog.example/apps/kept.html", app.url);
        assertEquals("https://www.catalog.example/apk/kept.apk", app.meta.downloadUrl);
        assertEquals(SHA, app.meta.sha256);
        assertEquals(Long.valueOf(5), app.meta.latestVersion);
        assertEquals(Integer.valueOf(21), app.meta.minSdk);
        assertNull(app.meta.size);
        assertNull(app.meta.packageName);
        assertNull(app.meta.versionName);
        assertNull(app.meta.signerSha256);
    }

    private static String parseError(String json) {
        try {
            AppListParser.parseApps(json);
        } catch (JsonParseException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error for " + json);
    }

    @Test
    public void parseAppsRejectsABadDocument() {
        // The root must be an object, apps must be an array and only schema 1 is accepted; in the
        // last case 13 is the index of the second '[', reached after the space is skipped.
        assertEquals("apps.json must be an object.", parseError("[]"));
        assertEquals("apps.json has no \"apps\" list.", parseError("{\"schema\": 1, \"apps\": {}}"));
        assertEquals("Unsupported apps.json schema 2.", parseError("{\"schema\": 2, \"apps\": []}"));
        assertEquals("Unexpected data after JSON value at 13.", parseError("{\"apps\": []} []"));
    }

    private static String readerError(String text) {
        // ComplexColor serves as the JSON reader here: its text goes in value, and parseValue(0)
        // starts reading at offset 0.
        ComplexColor reader = new ComplexColor();
        reader.value = text;
        try {
            reader.parseValue(0);
        } catch (JsonParseException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error for " + text);
    }

    @Test
    public void jsonReaderReportsWhereTheTextIsWrong() {
        // Positions are 0-based character offsets: in "[1 2]" the 2 sits at 3, and a bad literal
        // is reported where it starts.
        assertEquals("Invalid literal at 0.", readerError("nul"));
        assertEquals("Expected ',' or ']' at 3.", readerError("[1 2]"));
        assertEquals("Expected ',' or '}' at 7.", readerError("{\"a\":1 \"b\":2}"));
        assertEquals("Expected a key at 1.", readerError("{a:1}"));
        // Bad numbers are reported by their scanned text rather than by a position.
        assertEquals("Bad number '-1.2.3'.", readerError("-1.2.3"));
        assertEquals("Bad number '1e'.", readerError("1e"));
        assertEquals("Bad escape '\\x'.", readerError("\"\\x\""));
    }

    @Test
    public void numberValidatorAcceptsOnlyNumberLiterals() {
        // Java-style literals pass: surrounding spaces, a leading dot, hex floats with a p
        // exponent, f or d suffixes, NaN and signed Infinity; hex without an exponent, a dangling
        // e, a doubled suffix and partial words fail.
        for (String s : new String[] {"0", " -1.5e+3 ", ".5", "0x1.8p1", "2.5f", "1e5d", "NaN", "-Infinity"}) {
            assertTrue(s, NumberValidator.isNumber(s));
        }
        for (String s : new String[] {"", "  ", "+", "0x1", "0x.p1", "1e", "1.5x", "1e5dd", "Inf"}) {
            assertFalse(s, NumberValidator.isNumber(s));
        }
    }
}
