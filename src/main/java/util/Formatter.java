package util;

import java.util.Iterator;

/**
 * Small string and number helpers shared across the app.
 */
public final class Formatter {

    private Formatter() {
    }

    /** Joins the parts in order, each as String.valueOf. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The text between a prefix of prefixLength and a suffix of suffixLength characters. */
    public static String extractCdata(int suffixLength, int prefixLength, String text) {
        return text.substring(prefixLength, text.length() - suffixLength);
    }

    /** start + fraction * (end - start), given as (end, start, fraction, start). */
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String join(Object value, String suffix) {
        return value + suffix;
    }

    /** The error thrown when an iterator that should be empty holds an element. */
    public static IllegalArgumentException unexpectedElement(Iterator<?> it) {
        return new IllegalArgumentException("Unexpected element: " + it.next());
    }

    public static String wrap(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
