/*
 * Holds one record read from JSON through @SerializedName and @Expose, tying a home (home_id,
 * home_name) and a user (user_id plus a nested User) to a date, a time, a location and two counts,
 * with a getter and setter per field. getActualLocation is a standalone parser that turns any
 * "lat,lng" string into an android Location; it reads no field and writes none. distance is
 * private, starts at 0 and is what getDistance returns.
 */
package com.bramelia.app.objects;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Every mapped field is a reference type, so a key missing from the JSON leaves it null, and a
 * null Integer throws when it is unboxed into an int.
 */
public class Match {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * home_id and home_name are set independently; nothing keeps the name in step with the id.
     */
    @SerializedName("home_id")
    @Expose
    private Integer home_id;
    @SerializedName("home_name")
    @Expose
    private String home_name;
    /**
     * user_id and the nested user are separate fields, and the nested object is not checked
     * against the id.
     */
    @SerializedName("user_id")
    @Expose
    private Integer user_id;
    @SerializedName("details")
    @Expose
    private String details;
    /**
     * Date and time are kept as two unparsed strings, and visit_actual_start as a third, so
     * combining or ordering them needs parsing outside this class.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("visit_actual_start")
    @Expose
    private String visit_actual_start;
    /**
     * Stored exactly as received; getActualLocation expects text in the form "latitude,longitude"
     * when this value is passed to it.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("host")
    @Expose
    private String host;
    /**
     * Both timestamps are plain strings and are not parsed or compared here.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    @SerializedName("location_name")
    @Expose
    private String location_name;
    /**
     * Both counts are stored as received, and nothing here ties them to any list.
     */
    @SerializedName("images_count")
    @Expose
    private Integer images_count;
    @SerializedName("visitors_count")
    @Expose
    private Integer visitors_count;
    /**
     * Nested object read from the user key; null when the key is absent.
     */
    @SerializedName("user")
    @Expose
    private User user;
    
    /**
     * Carries no Gson annotation and starts at 0 on every new instance.
     */
    private float distance = 0;

    /**
     * Unlike Home's version, this has no fallback. A null poster_location fails at split with a
     * NullPointerException, text without a comma fails at list.get(1), and a non-numeric part
     * throws NumberFormatException.
     */
    public Location getActualLocation(String poster_location){

        // "POINT" is only the provider label given to the new Location; the coordinates are set on
        // the following lines.
        Location poster_location2 = new Location("POINT");

        // Spaces around the comma are dropped, so "-1.26, 36.78" gives "-1.26" and "36.78"; any
        // third part is ignored.
        String[] lat_lng = poster_location.split("\\s*,\\s*");

        List<String> list = Arrays.asList(lat_lng);

        // Latitude comes from the first part and longitude from the second, so the text must keep
        // that order.
        poster_location2.setLatitude(Double.valueOf(list.get(0)));
        poster_location2.setLongitude(Double.valueOf(list.get(1)));

        return poster_location2;
    }

    public void setDistance(){
    }

    /**
     * Returns the stored value without computing anything.
     */
    public float getDistance(){
        return this.distance;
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
     * The home_id
     */
    public Integer getHome_id() {
        return home_id;
    }

    /**
     *
     * @param home_id
     * The home_id
     */
    public void setHome_id(Integer home_id) {
        this.home_id = home_id;
    }

    /**
     *
     * @return
     * The home_name
     */
    public String getHome_name() {
        return home_name;
    }

    /**
     *
     * @param home_name
     * The home_name
     */
    public void setHome_name(String home_name) {
        this.home_name = home_name;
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
     * The details
     */
    public String getDetails() {
        return details;
    }

    /**
     *
     * @param details
     * The details
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     * The time
     */
    public String getTime() {
        return time;
    }

    /**
     *
     * @param time
     * The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     *
     * @return
     * The visit_actual_start
     */
    public String getVisit_actual_start() {
        return visit_actual_start;
    }

    /**
     *
     * @param visit_actual_start
     * The visit_actual_start
     */
    public void setVisit_actual_start(String visit_actual_start) {
        this.visit_actual_start = visit_actual_start;
    }

    /**
     *
     * @return
     * The location
     */
    public String getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The poster
     */
    public String getPoster() {
        return poster;
    }

    /**
     *
     * @param poster
     * The poster
     */
    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     *
     * @return
     * The host
     */
    public String getHost() {
        return host;
    }

    /**
     *
     * @param host
     * The host
     */
    public void setHost(String host) {
        this.host = host;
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
     * The location_name
     */
    public String getLocation_name() {
        return location_name;
    }

    /**
     *
     * @param location_name
     * The location_name
     */
    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    /**
     *
     * @return
     * The images_count
     */
    public Integer getImages_count() {
        return images_count;
    }

    /**
     *
     * @param images_count
     * The images_count
     */
    public void setImages_count(Integer images_count) {
        this.images_count = images_count;
    }

    /**
     *
     * @return
     * The visitors_count
     */
    public Integer getVisitors_count() {
        return visitors_count;
    }

    /**
     *
     * @param visitors_count
     * The visitors_count
     */
    public void setVisitors_count(Integer visitors_count) {
        this.visitors_count = visitors_count;
    }

    /**
     *
     * @return
     * The user
     */
    public User getUser() {
        return user;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(User user) {
        this.user = user;
    }
    
    /**
     * Stores every argument as given, with no checks; the User reference is kept rather than
     * copied, and distance stays 0.
     */
    public Match(Integer id, String name, Integer home_id, String home_name, Integer user_id, String details, String date, String time, String visit_actual_start, String location, String poster, String host, String created_at, String updated_at, String location_name, Integer images_count, Integer visitors_count, User user) {
        this.id = id;
        this.name = name;
        this.home_id = home_id;
        this.home_name = home_name;
        this.user_id = user_id;
        this.details = details;
        this.date = date;
        this.time = time;
        this.visit_actual_start = visit_actual_start;
        this.location = location;
        this.poster = poster;
        this.host = host;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.location_name = location_name;
        this.images_count = images_count;
        this.visitors_count = visitors_count;
        this.user = user;
    }

    /**
     * Leaves every mapped field null, for a deserializer or the setters to fill.
     */
    public Match() {

    }
}
