// Stand-in for the chat SDK's custom attribute value.
package org.brarotro.mobile.messaging;

public class CustomAttributeValue {
    private final String value;

    public CustomAttributeValue(String value) {
        this.value = value;
    }

    public String stringValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
