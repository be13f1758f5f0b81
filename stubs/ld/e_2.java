package ld;

// Stand-in for the phone number library's digit normaliser used by the picker's own watcher.
public final class e_2 {
    public static String p(String number) {
        return number.replaceAll("\\D", "");
    }
}
