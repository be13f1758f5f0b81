// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Gson's type cache map). Compile-only.
package app.collection;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
    public SimpleMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
