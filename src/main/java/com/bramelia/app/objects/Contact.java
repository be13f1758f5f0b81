/*
 * Simple name-and-phone pair with a selection flag. The two-argument constructor or the setters
 * fill it; the no-argument form leaves both strings null and the flag false.
 */
package com.bramelia.app.objects;

public class Contact {

    private String cName;
    private String cPhone;
    private boolean isSelected;

    public Contact() {

    }

    public Contact(String name, String phone) {
        this.cName = name;
        this.cPhone = phone;

    }

    // GETTERS
    public String getName() {
        return this.cName;
    }

    public String getPhone() {
        return this.cPhone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // SETTERS
    public void setName(String name) {
        this.cName = name;
    }

    public void setPhone(String phone) {
        this.cPhone = phone;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Shows only the name, so the phone never appears in string form.
     */
    @Override
    public String toString() {
        return cName;
    }
}
