// Stand-in for the chat widget's languages (code as the widget names it).
package org.brarotro.mobile.messaging.chat.core.widget;

public enum LivechatWidgetLanguage {
    ENGLISH("en-US"), SPANISH("es-ES"), CHINESE_SIMPLIFIED("zh-Hans"), CHINESE_TRADITIONAL("zh-Hant");

    private final String widgetCode;

    LivechatWidgetLanguage(String widgetCode) {
        this.widgetCode = widgetCode;
    }

    public String getWidgetCode() {
        return widgetCode;
    }
}
