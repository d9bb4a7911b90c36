package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

/** Reading text out of HTML pages. Cleaning keeps offsets: removed parts become as many spaces. */
public final class HtmlText {
    private HtmlText() {
    }

    /** A tag or a comment. */
    public static final Regex markupRegex = new Regex("(?s)<!--.*?-->|<[^>]*>");

    /** A character reference: &name; &#NNN; or &#xHH;. */
    public static final CompiledRegex ENTITY_PATTERN = new CompiledRegex("&(#[0-9]+|#[xX][0-9A-Fa-f]+|[A-Za-z]+);");

    private static final Pattern LINK = Pattern.compile("(?is)<a\\b([^>]*)>(.*?)</a\\s*>");
    private static final Pattern META = Pattern.compile("(?i)<meta\\b([^>]*)>");

    /** The page with each of these elements (start tag to end tag) blanked out. */
    public static String removeElements(String html, String... tags) {
        StringBuilder out = new StringBuilder(html);
        for (String tag : tags) {
            Matcher m = Pattern.compile("(?is)<" + Pattern.quote(tag) + "\\b[^>]*>.*?</" + Pattern.quote(tag) + "\\s*>").matcher(html);
            while (m.find()) {
                for (int i = m.start(); i < m.end(); i++) {
                    out.setCharAt(i, ' ');
                }
            }
        }
        return out.toString();
    }

    /** The page's readable text: no scripts or styles, no markup, entities decoded, runs of white space as one space. */
    public static String plainText(String html) {
        String text = markupRegex.replace(removeElements(html, "script", "style", "noscript"), " ");
        return decodeEntities(text).replaceAll("\\s+", " ").trim();
    }

    /** The text of the first such element, or null when there is none or it is blank. */
    public static String firstTagText(String html, String tag) {
        Matcher m = Pattern.compile("(?is)<" + Pattern.quote(tag) + "\\b[^>]*>(.*?)</" + Pattern.quote(tag) + "\\s*>").matcher(html);
        if (!m.find()) {
            return null;
        }
        String text = plainText(m.group(1));
        return text.isEmpty() ? null : text;
    }

    /** The content of the first <meta> whose name or property is this one, or null when there is none or it is blank. */
    public static String metaContent(String html, String name) {
        Matcher m = META.matcher(html);
        while (m.find()) {
            String attrs = m.group(1);
            if (name.equalsIgnoreCase(attribute(attrs, "name")) || name.equalsIgnoreCase(attribute(attrs, "property"))) {
                String content = attribute(attrs, "content");
                if (content == null) {
                    return null;
                }
                content = decodeEntities(content).replaceAll("\\s+", " ").trim();
                return content.isEmpty() ? null : content;
            }
        }
        return null;
    }

    /** The page's <a href> elements in order, with their plain text and their positions. */
    public static List<HtmlLink> links(String html) {
        List<HtmlLink> links = new ArrayList<>();
        Matcher m = LINK.matcher(html);
        while (m.find()) {
            String href = attribute(m.group(1), "href");
            if (href != null) {
                links.add(new HtmlLink(plainText(m.group(2)), href, m.start(), m.end()));
            }
        }
        return links;
    }

    /** An attribute's raw value from a tag's attribute text, or null when it is absent. */
    public static String attribute(String attrs, String name) {
        Matcher m = Pattern.compile("(?is)(?:^|\\s)" + Pattern.quote(name) + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))").matcher(attrs);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
    }

    /** Decodes &amp; &lt; &gt; &quot; &apos; &nbsp; and numeric references; others are left as they are. */
    public static String decodeEntities(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        Matcher m = ((Pattern) ENTITY_PATTERN.pattern).matcher(text);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            String ref = m.group(1);
            String decoded = null;
            if (ref.startsWith("#")) {
                boolean hex = ref.length() > 1 && (ref.charAt(1) == 'x' || ref.charAt(1) == 'X');
                Integer code = kotlin.text.StringsKt.toIntOrNull(ref.substring(hex ? 2 : 1), hex ? 16 : 10);
                if (code != null && Character.isValidCodePoint(code)) {
                    decoded = new String(Character.toChars(code));
                }
            } else {
                switch (ref) {
                    case "amp": decoded = "&"; break;
                    case "lt": decoded = "<"; break;
                    case "gt": decoded = ">"; break;
                    case "quot": decoded = "\""; break;
                    case "apos": decoded = "'"; break;
                    case "nbsp": decoded = "\u00a0"; break;
                    default: break;
                }
            }
            if (decoded != null) {
                out.append(text, last, m.start()).append(decoded);
                last = m.end();
            }
        }
        return out.append(text, last, text.length()).toString();
    }
}
