// Stand-in for Remote Config's config container builder (a library internal).
package za;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
