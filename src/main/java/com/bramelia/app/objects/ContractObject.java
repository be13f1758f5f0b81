/*
 * Plain holder pairing a string id with a JSONObject of parameters and a selection flag. The
 * constructor and setters store the references they are given without copying or validating them,
 * so callers share the JSONObject they pass in.
 */
package com.bramelia.app.objects;

import org.json.JSONObject;

public class ContractObject {

    private boolean isSelected;
    private String id;
    private JSONObject uParams;

    public ContractObject() {

    }

    public ContractObject(String id, JSONObject params) {
        this.id = id;
        this.uParams = params;

    }

    // GETTERS
    public String getId() {
        return this.id;
    }

    public JSONObject getParams() {
        return this.uParams;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // SETTERS
    public void setId(String id) {
        this.id = id;
    }

    public void setParams(JSONObject params) {
        this.uParams = params;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns the id alone, so string conversion shows just the id and yields null when it was
     * never set.
     */
    @Override
    public String toString() {
        return id;
    }
}
