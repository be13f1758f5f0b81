/*
 * Holds one service-down notice: a boolean flag, a category, and a title and a description, each
 * kept in a plain and an _sw variant. It is filled through the six-argument constructor or the
 * setters and read back through the getters.
 */
package com.bramelia.app.objects;

public class ServiceDownObject {

    private String category;
    /**
     * Primitive, so an object built with the no-argument constructor reports false until
     * setServiceDown is called.
     */
    private boolean service_down;
    private String title;
    private String title_description;
    private String title_description_sw;
    private String title_sw;

    public ServiceDownObject() {
    }

    /**
     * The arguments are not in the order the fields are declared: title and category sit between
     * the flag and title_sw, so check the order when calling it.
     */
    public ServiceDownObject(boolean service_down, String title, String category, String title_sw,  String title_description, String title_description_sw) {
        this.service_down = service_down;
        this.title = title;
        this.title_sw = title_sw;
        this.category = category;
        this.title_description = title_description;
        this.title_description_sw = title_description_sw;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean getServiceDown() {
        return this.service_down;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitle_description() {
        return this.title_description;
    }

    public String getTitle_description_sw() {
        return this.title_description_sw;
    }

    public String getTitle_sw() {
        return this.title_sw;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setServiceDown(boolean serviceDown) {
        this.service_down = serviceDown;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_description(String titleDescription) {
        this.title_description = titleDescription;
    }

    public void setTitle_description_sw(String titleDescriptionSw) {
        this.title_description_sw = titleDescriptionSw;
    }

    public void setTitle_sw(String titleSw) {
        this.title_sw = titleSw;
    }
}
