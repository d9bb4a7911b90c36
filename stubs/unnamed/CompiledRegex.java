// Stand-in for kotlin.text.Regex (its wrapped java.util.regex.Pattern, find and findAll).
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CompiledRegex {
    /** The compiled java.util.regex.Pattern; callers cast it. */
    public final Object pattern;

    public CompiledRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The first match at or after startIndex, or null. */
    public MatchResultImpl find(CharSequence input, int startIndex) {
        Matcher matcher = ((Pattern) this.pattern).matcher(input);
        if (!matcher.find(startIndex)) {
            return null;
        }
        return new MatchResultImpl(matcher, input);
    }

    /** All matches from startIndex on, computed lazily one after another. */
    public GeneratedSequence findAll(CharSequence input, int startIndex) {
        if (startIndex < 0 || startIndex > input.length()) {
            throw new IndexOutOfBoundsException("Start index out of bounds: " + startIndex + ", input length: " + input.length());
        }
        return new GeneratedSequence((Producer) () -> find(input, startIndex), new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object match) {
                return ((MatchResultImpl) match).next();
            }
        });
    }
}
