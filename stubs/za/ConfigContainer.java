// Stand-in for Remote Config's config container (a library internal): a JSON object of values.
package za;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
