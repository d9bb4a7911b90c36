/*
 * Parses, normalizes and resolves URLs with one regex: a scheme, a host, an optional numeric port,
 * a path and an optional query, with any fragment dropped. parseUrl trims the input, lowercases
 * scheme and host, and runs the path through normalizePath, which collapses dot segments.
 * normalize rebuilds a parsed URL from its parts. getDecodedFileName extracts the last path
 * segment and percent-decodes it. resolve turns an href into an absolute URL against a base, or
 * returns null. normalize and getDecodedFileName return input that does not match the pattern
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class UrlUtils {
    /**
     * Group 1 is the scheme (a letter, then letters, digits, +, . or -). Group 2 is the host (no
     * /, ?, # or :). Group 3 is optional digits after a colon. Group 4 is the path up to ? or #.
     * Group 5 is the query up to #. A trailing #fragment is matched but not captured.
     */
    public static final CompiledRegex URL_PATTERN = new CompiledRegex("^([a-zA-Z][a-zA-Z0-9+.-]*)://([^/?#:]+)(?::(\\d+))?([^?#]*)(?:\\?([^#]*))?(?:#.*)?$");

    public static String normalize(String url) {
        String trimmedPath;
        url.getClass();
        ParsedUrl parsed = parseUrl(url);
        if (parsed == null) {
            return url;
        }
        String path = parsed.path;
        // Paths of one character, such as "/", skip the trailing-slash step.
        if (path.length() > 1) {
            trimmedPath = StringFormat.trimTrailing(path, '/');
        } else {
            trimmedPath = path;
        }
        String scheme = parsed.scheme;
        String host = parsed.host;
        Number port = parsed.port;
        String query = parsed.query;
        trimmedPath.getClass();
        // The port is written as ":" plus its number only when present; the query gets a leading
        // "?" only when non-null.
        String portPart = port != null ? StringFormat.concat(":", port.intValue()) : "";
        return StringFormat.concat(new StringBuilder(scheme).append("://").append(host).append(portPart).toString(), trimmedPath,
                query != null ? "?".concat(query) : "");
    }

    public static String getDecodedFileName(String url) {
        String name;
        url.getClass();
        ParsedUrl parsed = parseUrl(url);
        // An unparseable URL is returned unchanged.
        if (parsed == null || (name = StringFormat.trimTrailing(parsed.path, '/')) == null) {
            return url;
        }
        int lastSlash = StringFormat.lastIndexOf(name, '/');
        if (lastSlash != -1) {
            // Keeps only the text after the last slash; for example, path "/docs/report.pdf"
            // leaves "report.pdf".
            name = name.substring(lastSlash + 1, name.length());
        }
        String fileName = name;
        // Names without '%' are returned without decoding.
        if (!StringFormat.contains(fileName, '%')) {
            return fileName;
        }
        // Percent-decodes the name byte by byte and reads the result as UTF-8
        ArrayList byteList = new ArrayList();
        int i = 0;
        while (i < fileName.length()) {
            char charAt = fileName.charAt(i);
            // A '%' needs two more characters to be an escape; the check ensures index i+2 exists.
            if (charAt == '%' && i + 2 <= fileName.length() - 1) {
                Integer value = StringsKt.toIntOrNull(fileName.substring(i + 1, i + 3), 16);
                // toIntOrNull with radix 16 returns null for a pair that is not hex; the '%' is
                // then copied as an ordinary character.
                if (value != null) {
                    // Example: "a%20b" collects the bytes 0x61, 0x20, 0x62 and decodes to "a b".
                    // Because decoding happens only after all bytes are collected, multi-byte
                    // escapes such as "%C3%A9" combine into one character.
                    byteList.add(Byte.valueOf((byte) value.intValue()));
                    i += 3;
                    continue;
                }
            }
            String valueOf = String.valueOf(charAt);
            valueOf.getClass();
            // Ordinary characters are encoded as UTF-8 so they join the same byte stream as the
            // decoded escapes.
            byte[] bytes = valueOf.getBytes(Charsets.UTF_8);
            bytes.getClass();
            for (byte b : bytes) {
                byteList.add(Byte.valueOf(b));
            }
            i++;
        }
        // Invalid UTF-8 sequences decode to replacement characters, as String(byte[], Charset)
        // does.
        return new String(CollectionUtils.toByteArray(byteList), Charsets.UTF_8);
    }

    /**
     * Splits on '/', skips '.' segments, lets '..' remove the previous segment, and joins with
     * '/', making sure the result starts with a slash.
     */
    public static String normalizePath(String path) {
        List list;
        ArrayDeque segments = new ArrayDeque();
        char[] separators = {'/'};
        String separator = String.valueOf(separators[0]);
        int next = StringFormat.indexOf(0, path, separator, false);
        // The split keeps empty segments: a leading '/' gives an empty first segment, and "//"
        // gives an empty segment in between.
        if (next != -1) {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(path.subSequence(start, next).toString());
                start = separator.length() + next;
                next = StringFormat.indexOf(start, path, separator, false);
            } while (next != -1);
            parts.add(path.subSequence(start, path.length()).toString());
            list = parts;
        } else {
            list = CollectionsKt.listOf(path.toString());
        }
        Iterator it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            String segment = (String) it.next();
            if (ObjectChecks.equal(segment, ".")) {
                // A trailing '.' adds an empty segment so the result ends with '/'.
                if (index == list.size() - 1) {
                    segments.addLast("");
                }
            } else if (ObjectChecks.equal(segment, "..")) {
                // '..' removes a segment only while more than one remains, so the empty first
                // segment of an absolute path stays. Example: "/../a" becomes "/a", and
                // "/a/b/../c" becomes "/a/c".
                if (segments.size() > 1) {
                    segments.removeLast();
                }
                if (index == list.size() - 1) {
                    segments.addLast("");
                }
            } else {
                segments.addLast(segment);
            }
            index = nextIndex;
        }
        String joined = CollectionUtils.joinToString(segments, "/", null, null, null, 62);
        // Relative input such as "a/b" has no empty first segment, so a slash is added in front,
        // giving "/a/b".
        if (joined.startsWith("/")) {
            return joined;
        }
        return "/".concat(joined);
    }

    public static ParsedUrl parseUrl(String url) {
        url.getClass();
        String trimmed = StringFormat.trim(url).toString();
        Matcher matcher = ((Pattern) URL_PATTERN.pattern).matcher(trimmed);
        MatchResultImpl match;
        // The whole trimmed string must match; a partial match gives null.
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new MatchResultImpl(matcher, trimmed);
        }
        if (match == null) {
            return null;
        }
        String scheme = match.groupValues().get(1);
        String host = match.groupValues().get(2);
        String portText = match.groupValues().get(3);
        String rawPath = match.groupValues().get(4);
        String rawQuery = match.groupValues().get(5);
        Locale locale = Locale.ROOT;
        // Locale.ROOT avoids locale-specific case rules, such as the Turkish dotless i.
        String lowerScheme = scheme.toLowerCase(locale);
        String lowerHost = host.toLowerCase(locale);
        // Empty port text, or a port beyond int range, becomes null and is then left out.
        Integer port = StringsKt.toIntOrNull(portText, 10);
        // An empty path becomes "/" before normalizing, and an empty query becomes null.
        String path = normalizePath(rawPath.length() == 0 ? "/" : rawPath);
        String query = rawQuery.length() == 0 ? null : rawQuery;
        return new ParsedUrl(lowerScheme, lowerHost, port, path, query);
    }

    /**
     * Returns null for empty or fragment-only links, for mailto, tel, javascript and data links,
     * and for inputs that cannot be parsed.
     */
    public static String resolve(String baseUrl, String url) {
        String portPart;
        String decoded = HtmlText.decodeEntities(url);
        String target = StringFormat.trim(decoded).toString();
        if (target.length() == 0 || target.startsWith("#")) {
            return null;
        }
        String lowerCase = target.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (lowerCase.startsWith("mailto:") || lowerCase.startsWith("tel:") || lowerCase.startsWith("javascript:") || lowerCase.startsWith("data:")) {
            return null;
        }
        // Absolute http and https targets ignore the base and are parsed again; the text returned
        // comes from ParsedUrl.toString.
        if (lowerCase.startsWith("http://") || lowerCase.startsWith("https://")) {
            ParsedUrl absolute = parseUrl(target);
            if (absolute != null) {
                return absolute.toString();
            }
            return null;
        }
        ParsedUrl base = parseUrl(baseUrl);
        if (base == null) {
            return null;
        }
        String basePath = base.path;
        Number port = base.port;
        String host = base.host;
        String scheme = base.scheme;
        if (target.startsWith("//")) {
            ParsedUrl schemeRelative = parseUrl(scheme + ":" + target);
            if (schemeRelative != null) {
                return schemeRelative.toString();
            }
            return null;
        }
        // The fragment is cut off first, then the query is split from what remains.
        String withoutFragment = StringFormat.substringBefore(target, '#');
        String relativePath = StringFormat.substringBefore(withoutFragment, '?');
        int queryStart = StringFormat.indexOfChar(withoutFragment, '?', 0, 6);
        String rawQuery = queryStart == -1 ? "" : withoutFragment.substring(queryStart + 1, withoutFragment.length());
        String query = rawQuery.length() == 0 ? null : rawQuery;
        // A query-only target such as "?page=2" keeps the base scheme, host, port and path and
        // replaces the query. A bare "?" produces no query at all.
        if (withoutFragment.startsWith("?")) {
            if (port != null) {
                portPart = StringFormat.concat(":", port.intValue());
            } else {
                portPart = "";
            }
            return StringFormat.concat(new StringBuilder(scheme).append("://").append(host).append(portPart).toString(), basePath,
                    query != null ? "?".concat(query) : "");
        }
        // Relative paths are appended to the base path's directory. With base path
        // "/docs/guide.html" and target "img/a.png", the path becomes "/docs/img/a.png".
        if (!relativePath.startsWith("/")) {
            int lastSlash = StringFormat.lastIndexOf(basePath, '/');
            relativePath = StringFormat.concat(lastSlash != -1 ? basePath.substring(0, lastSlash) : basePath, "/", relativePath);
        }
        // Collapses dot segments; for example, "/docs/../img" becomes "/img".
        String normalizedPath = normalizePath(relativePath);
        String resolvedPortPart = port != null ? StringFormat.concat(":", port.intValue()) : "";
        return StringFormat.concat(new StringBuilder(scheme).append("://").append(host).append(resolvedPortPart).toString(), normalizedPath,
                query != null ? "?".concat(query) : "");
    }
}
