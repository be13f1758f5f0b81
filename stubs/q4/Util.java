// Stand-in for a library internal: the image library's hex character table.
package q4;

public final class Util {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
