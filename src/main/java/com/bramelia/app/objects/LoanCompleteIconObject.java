/*
 * Holds five string attributes of an icon entry, namely a name, two image URLs, a redirect link
 * and a type, with accessors and a toString that yields only the name.
 */
package com.bramelia.app.objects;

public class LoanCompleteIconObject {
    private String name, image_url, image_url_es, redirect_link,type;

    public LoanCompleteIconObject(String name, String image_url, String image_url_es, String redirect_link, String type) {
        this.name = name;
        this.image_url = image_url;
        this.image_url_es = image_url_es;
        this.redirect_link = redirect_link;
        this.type = type;
    }

    public LoanCompleteIconObject() {
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImage_url_es() {
        return image_url_es;
    }

    public String getName() {
        return name;
    }

    public String getRedirect_link() {
        return redirect_link;
    }

    public String getType() {
        return type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_url_es(String image_url_es) {
        this.image_url_es = image_url_es;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirect_link(String redirect_link) {
        this.redirect_link = redirect_link;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns name alone, so anything that prints this object shows only the name, and this
     * returns null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
