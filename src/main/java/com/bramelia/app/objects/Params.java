/*
 * Maps a product specification object whose JSON keys contain spaces and capitals, such as "Image
 * URL", onto Java fields through @SerializedName, and all five values stay Strings. The fields
 * carry no @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would skip them.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class Params {

    @SerializedName("Image URL")
    private String imageURL;

    @SerializedName("Display")
    private String display;

    @SerializedName("RAM")
    private String rAM;

    @SerializedName("Storage")
    private String storage;

    @SerializedName("Battery")
    private String battery;

    public String getBattery() { return battery; }
    public String getDisplay() { return display; }
    public String getImageURL() { return imageURL; }
    public String getRAM() { return rAM; }
    public String getStorage() { return storage; }

    public void setBattery(String battery) { this.battery = battery; }
    public void setDisplay(String display) { this.display = display; }
    public void setImageURL(String image_uRL) { this.imageURL = image_uRL; }
    public void setRAM(String rAM) { this.rAM = rAM; }
    public void setStorage(String storage) { this.storage = storage; }
}
