/*
 * Immutable pair of a required tag and a value that may be null; a null tag fails at construction.
 */
package app.multi;

public final class TagValue {
    public final String tag;
    public final String value;

    public TagValue(String tag, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
