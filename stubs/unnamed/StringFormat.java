// Stand-in for kotlin's string helpers (StringsKt, string templates, StringBuilder appends) and
// the hash-combining steps of generated hashCode methods.
package unnamed;

import java.util.ArrayList;

public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** (acc + hash of value) * multiplier, one step of a generated hashCode. */
    public static int mixHash(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int mixHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, Object value, String close) {
        return sb.append(value).append(close).toString();
    }

    public static void appendAll(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String formatPair(Object first, Object second, String prefix, String separator, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    public static boolean contains(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return indexOf(0, text.toString(), part.toString(), ignoreCase) >= 0;
    }

    public static int indexOf(int start, String text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(part, start);
        }
        for (int i = Math.max(start, 0); i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfChar(String text, char c, int start, int defaults) {
        return text.indexOf(c, start);
    }

    public static int lastIndexOf(String text, char c) {
        return text.lastIndexOf(c);
    }

    /**
     * Java's whitespace test is used, so a no-break space is not blank here, while Kotlin's
     * isBlank counts it as whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }

    /**
     * Java's strip keeps no-break spaces at the ends, which Kotlin's trim removes.
     */
    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }

    public static String trimTrailing(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    public static String substringBefore(String text, char c) {
        int i = text.indexOf(c);
        return i == -1 ? text : text.substring(0, i);
    }

    /**
     * Size is unchecked here, unlike Kotlin's chunked, which throws IllegalArgumentException
     * unless size is positive.
     */
    public static ArrayList chunked(String text, int size) {
        ArrayList<String> chunks = new ArrayList<>();
        for (int i = 0; i < text.length(); i += size) {
            chunks.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return chunks;
    }

    /** Ends a withTransform block: restores the canvas and the size saved by DrawState.snapshot(). */
    public static void restore(DrawState context, long snapshot) {
        context.canvas().restore();
        context.size = snapshot;
    }
}
