// Stand-in for kotlin.text.MatcherMatchResult (a match of kotlin.text.Regex).
package unnamed;

import java.util.regex.Matcher;

public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public String getValue() {
        return this.matcher.group();
    }

    /** Group texts by index; a group that did not take part gives "". */
    public GroupValuesList groupValues() {
        return new GroupValuesList(this.matcher);
    }

    /** The next match after this one (an empty match moves on by one character), or null. */
    public MatchResultImpl next() {
        int nextIndex = this.matcher.end() + (this.matcher.end() == this.matcher.start() ? 1 : 0);
        if (nextIndex > this.input.length()) {
            return null;
        }
        Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
        if (!nextMatcher.find(nextIndex)) {
            return null;
        }
        return new MatchResultImpl(nextMatcher, this.input);
    }
}
