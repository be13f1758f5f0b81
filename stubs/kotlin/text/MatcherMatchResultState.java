// Stand-in for a Kotlin stdlib internal: kotlin.text.MatcherMatchResult, whose matcher field the
// stdlib keeps private. Compile-only.
package kotlin.text;

import java.util.regex.Matcher;

public final class MatcherMatchResultState {
    public Matcher a;
}
