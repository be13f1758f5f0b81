// Stand-in for the chat SDK's user attributes.
package org.brarotro.mobile.messaging;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    public enum Gender {
        Male, Female
    }

    private String firstName;
    private String lastName;
    private Gender gender;
    private Map<String, CustomAttributeValue> customAttributes = new HashMap<>();

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Map<String, CustomAttributeValue> getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(Map<String, CustomAttributeValue> customAttributes) {
        this.customAttributes = customAttributes;
    }
}
