// Stand-in for the groupValues list of kotlin.text.MatcherMatchResult.
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class GroupValuesList extends AbstractList<String> {
    public final Matcher matcher;

    public GroupValuesList(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String group = this.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return this.matcher.groupCount() + 1;
    }
}
