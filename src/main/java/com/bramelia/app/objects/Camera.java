/*
 * Gson model for a camera entry whose JSON keys are capitalised, "Main" and "Front", each mapped
 * to a string field.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class Camera {

    @SerializedName("Main")
    private String main;

    @SerializedName("Front")
    private String front;

    public String getFront() {
        return front;
    }

    public String getMain() {
        return main;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setMain(String main) {
        this.main = main;
    }
}
