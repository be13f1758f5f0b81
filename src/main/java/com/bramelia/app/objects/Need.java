/*
 * Maps one need record from JSON, keyed by the names in @SerializedName, into boxed fields, so a
 * key missing from the response stays null instead of becoming zero. Instances come either from
 * Gson through the no-argument constructor or from the eight-argument constructor. The getters and
 * setters read and write the fields directly, with no checks.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Need {

    /**
     * id, home_id and need_id are separate numbers, and the constructor takes them in that order,
     * so swapping two Integer arguments still compiles but stores wrong values.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("home_id")
    @Expose
    private Integer home_id;
    @SerializedName("need_id")
    @Expose
    private Integer need_id;
    @SerializedName("need_name")
    @Expose
    private String need_name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Both timestamps stay as the raw text the server sends, with no parsing or time zone handling
     * here.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * No args constructor for use in serialization
     *
     */
    public Need() {
    }

    public Integer getId() { return id; }
    public Integer getHome_id() { return home_id; }
    public Integer getNeed_id() { return need_id; }
    public String getNeed_name() { return need_name; }
    public String getStatus() { return status; }
    public String getDescription() { return description; }
    public String getCreated_at() { return created_at; }
    public String getUpdated_at() { return updated_at; }

    public void setId(Integer id) { this.id = id; }
    public void setHome_id(Integer home_id) { this.home_id = home_id; }
    public void setNeed_id(Integer need_id) { this.need_id = need_id; }
    public void setNeed_name(String need_name) { this.need_name = need_name; }
    public void setStatus(String status) { this.status = status; }
    public void setDescription(String description) { this.description = description; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }

    public Need(final Integer id, final Integer home_id, final Integer need_id, final String need_name, final String status, final String description, final String created_at, final String updated_at) {
        super();
        this.id = id;
        this.home_id = home_id;
        this.need_id = need_id;
        this.need_name = need_name;
        this.status = status;
        this.description = description;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

}
