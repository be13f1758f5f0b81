/*
 * Holds a country's name, code and an Integer cRes alongside a selection flag; the empty
 * constructor leaves the three values null and the flag false.
 */
package com.bramelia.app.objects;

public class Country {

    private String cName;
    private String cCode;
    /**
     * Boxed, so it stays null when the empty constructor is used, and getRes may then return null.
     */
    private Integer cRes;
    private boolean isSelected;

    public Country() {

    }

    public Country(String name, String code, Integer res) {
        this.cName = name;
        this.cCode = code;
        this.cRes = res;

    }

    // GETTERS
    public String getCode() {
        return this.cCode;
    }

    public String getName() {
        return this.cName;
    }

    public Integer getRes() {
        return this.cRes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // SETTERS
    public void setCode(String code) {
        this.cCode = code;
    }

    public void setName(String name) {
        this.cName = name;
    }

    public void setRes(Integer res) {
        this.cRes = res;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The string form is the name only.
     */
    @Override
    public String toString() {
        return cName;
    }
}
