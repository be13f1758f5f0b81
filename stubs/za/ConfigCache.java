// Stand-in for Remote Config's config cache client (a library internal): one set of key/value
// pairs kept in memory.
package za;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigCache {
    private final Map<String, String> values = new HashMap<>();

    /** Replaces the set with the container's configs. */
    public Task<ConfigContainer> put(ConfigContainer container) {
        Map<String, String> map = new HashMap<>();
        JSONObject configs = container.configs;
        for (Iterator<String> it = configs.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, configs.optString(key));
        }
        replace(map);
        return Tasks.forResult(container);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized Map<String, String> values() {
        return new HashMap<>(values);
    }

    public synchronized void putAll(Map<String, String> map) {
        values.putAll(map);
    }

    public synchronized void replace(Map<String, String> map) {
        values.clear();
        values.putAll(map);
    }
}
