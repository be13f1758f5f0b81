package e7;

// Stand-in for the phone-number library's internal RegexCache (compiled patterns by regex).
public class PatternCache {
    public int maxSize;
    public Object entries;

    public synchronized void put(String key, java.util.regex.Pattern value) {
        ((md.BoundedMap) this.entries).put(key, value);
    }
}
