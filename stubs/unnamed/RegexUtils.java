package unnamed;

import java.util.regex.Matcher;
import kotlin.text.Regex;

// Stand-in for kotlin.text.Regex.find (outside code).
public final class RegexUtils {
    private RegexUtils() {}

    /** The first match of regex in text, or null. */
    public static MatchHolder find(Regex regex, CharSequence text) {
        Matcher m = regex.toPattern().matcher(text);
        return m.find() ? new MatchHolder(m) : null;
    }
}
