// Stand-in for a library internal: EmojiCompat (androidx.emoji2, not on the class path) as its own
// initializer runnable reaches it: the instance (k), get() (a) and load() (c). Compile-only.
package t1;

public abstract class j {
    public static j k;

    public static j a() {
        return k;
    }

    public abstract void c();
}
