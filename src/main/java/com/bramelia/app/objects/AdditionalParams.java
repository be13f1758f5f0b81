/*
 * Gson model holding the Camera object found under the JSON key "camera" of a device record.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class AdditionalParams {

    @SerializedName("camera")
    private Camera camera;

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
