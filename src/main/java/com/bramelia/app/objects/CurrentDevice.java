/*
 * Gson model for a device record: a name and model code as strings, a Params object under
 * "params", and an AdditionalParams under "additionalParams" that in turn holds the Camera
 * entries. Each nested part is null when its key is absent from the JSON, so callers walking
 * getAdditionalParams().getCamera() must check each level.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class CurrentDevice {

    @SerializedName("params")
    private Params params;

    @SerializedName("name")
    private String name;

    @SerializedName("additionalParams")
    private AdditionalParams additionalParams;

    @SerializedName("modelCode")
    private String modelCode;

    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getName() {
        return name;
    }

    public Params getParams() {
        return params;
    }

    public void setAdditionalParams(AdditionalParams additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
