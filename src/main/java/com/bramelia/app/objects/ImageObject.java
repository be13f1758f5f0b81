/*
 * Wraps a single-image response: an Integer result code, a message, and one Image in data, plus
 * the same kind of extra-properties map that Image has.
 */
package com.bramelia.app.objects;

import java.util.HashMap;
import java.util.Map;

public class ImageObject {

    /**
     * Unlike HomesListObject, whose result_code is a String, this result code is an Integer, so
     * code that handles both envelopes must treat their codes differently.
     */
    private Integer result_code;
    private String message;
    private Image data;
    @SuppressWarnings("rawtypes")
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The result_code
     */
    public Integer getResult_code() {
        return result_code;
    }

    /**
     *
     * @param result_code
     * The result_code
     */
    public void setResult_code(Integer result_code) {
        this.result_code = result_code;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The data
     */
    public Image getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(Image data) {
        this.data = data;
    }

    /**
     * Hands out the live map, so entries added here through setAdditionalProperty and entries a
     * caller adds to the returned map land in the same HashMap.
     */
    @SuppressWarnings("rawtypes")
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public ImageObject(Integer result_code, String message, Image data) {
        this.result_code = result_code;
        this.message = message;
        this.data = data;
    }

    public ImageObject() {
    }

}
