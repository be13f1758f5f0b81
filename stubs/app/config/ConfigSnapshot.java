// Stand-in for Remote Config's config container as its rollouts code reads it (a library
// internal): the values, the rollouts metadata and the template version.
package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSnapshot {
    public JSONObject values = new JSONObject();
    public JSONArray rollouts = new JSONArray();
    public long templateVersion;
}
