package unnamed;

// Stand-in for kotlin.text.MatcherMatchResult (outside code): a successful match.
public final class MatchHolder {
    public final Object matcher;

    public MatchHolder(java.util.regex.Matcher matcher) {
        this.matcher = matcher;
    }
}
