package com.bramelia.app.objects;

/**
 * One entry of the stored notification history (kept as Gson JSON by AppPreferences).
 */
public class NotificationObject {

    private String id;
    private String title;
    private String body;
    private String type;
    private String action;
    private String date;
    private String time;
    private String data;
    private long timestamp;
    private boolean read;

    public NotificationObject() {
    }

    public NotificationObject(String id, String title, String body, String type, String action,
                              String date, String time, String data, long timestamp) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.type = type;
        this.action = action;
        this.date = date;
        this.time = time;
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
