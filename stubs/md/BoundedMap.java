package md;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the phone-number library's internal LRU map: access-ordered, dropping the eldest
// entry beyond its owner's maxSize.
public class BoundedMap extends LinkedHashMap<Object, Object> {
    private final e7.PatternCache owner;

    public BoundedMap(e7.PatternCache owner, int capacity) {
        super(capacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > owner.maxSize;
    }
}
