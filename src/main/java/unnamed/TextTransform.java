package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Kind 23 (loadDetails): turns a markup match into as many spaces, so positions in the cleaned
 * text stay the positions in the page.
 */
public final class TextTransform implements Function1<MatchResult, CharSequence> {
    public final byte kind;

    public TextTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        return " ".repeat(match.getValue().length());
    }
}
