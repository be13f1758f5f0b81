// Stand-in for a Kotlin stdlib internal: the groups collection of kotlin.text.MatcherMatchResult
// (MatcherMatchResult$groups$1), whose outer result the stdlib keeps private. Compile-only.
package kotlin.text;

public final class MatcherMatchResultGroups {
    public MatcherMatchResultState a;
}
