/*
 * Plain holder for one image record: a name, full and thumbnail paths, an owner user_id, an id,
 * and created and updated timestamps, each with a getter and setter. Extra name/value pairs that
 * have no field of their own can be kept in a separate map through setAdditionalProperty.
 */
package com.bramelia.app.objects;

import java.util.HashMap;
import java.util.Map;

public class Image {

    private String name;
    private String path;
    private String thumbnail_path;
    private Integer user_id;
    /**
     * Both timestamps are plain strings; nothing here parses, orders or compares them.
     */
    private String updated_at;
    private String created_at;
    private Integer id;
    /**
     * Always non-null, because it is created along with the object; a name put twice keeps only
     * the later value, since HashMap.put replaces it.
     */
    @SuppressWarnings("rawtypes")
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The path
     */
    public String getPath() {
        return path;
    }

    /**
     *
     * @param path
     * The path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     *
     * @return
     * The thumbnail_path
     */
    public String getThumbnail_path() {
        return thumbnail_path;
    }

    /**
     *
     * @param thumbnail_path
     * The thumbnail_path
     */
    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    /**
     *
     * @return
     * The user_id
     */
    public Integer getUser_id() {
        return user_id;
    }

    /**
     *
     * @param user_id
     * The user_id
     */
    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     *
     * @return
     * The updated_at
     */
    public String getUpdated_at() {
        return updated_at;
    }

    /**
     *
     * @param updated_at
     * The updated_at
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     *
     * @return
     * The created_at
     */
    public String getCreated_at() {
        return created_at;
    }

    /**
     *
     * @param created_at
     * The created_at
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes to it alter this object's
     * extra properties.
     */
    @SuppressWarnings("rawtypes")
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds one extra entry or replaces an existing one; HashMap accepts a null name or a null
     * value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Sets the seven named fields exactly as given; in both constructors the extra-properties map
     * starts empty.
     */
    public Image(String name, String path, String thumbnail_path, Integer user_id, String updated_at, String created_at, Integer id) {
        this.name = name;
        this.path = path;
        this.thumbnail_path = thumbnail_path;
        this.user_id = user_id;
        this.updated_at = updated_at;
        this.created_at = created_at;
        this.id = id;
    }

    /**
     * Leaves every named field null.
     */
    public Image() {
    }

}
