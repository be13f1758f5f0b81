/*
 * Gson model of a record with ids, names, date and time strings, a location string, counts and a
 * nested User. Each JSON field is marked @Expose, so it is read and written even by a Gson that
 * excludes unannotated fields. getActualLocation turns a "lat, lng" string into an android
 * Location. distance sits beside the JSON fields as a float that starts at 0. The class shares its
 * simple name with java.util.Date, so code in this package gets this type unless it imports the
 * other one explicitly.
 */
package com.bramelia.app.objects;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Date {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("home_id")
    private Integer home_id;

    @Expose
    @SerializedName("home_name")
    private String home_name;

    @Expose
    @SerializedName("user_id")
    private Integer user_id;

    @Expose
    @SerializedName("details")
    private String details;

    /**
     * Date and time are kept as raw strings, with no parsing in this class.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("visit_actual_start")
    private String visit_actual_start;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("poster")
    private String poster;

    @Expose
    @SerializedName("host")
    private String host;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    @Expose
    @SerializedName("location_name")
    private String location_name;

    /**
     * Boxed Integer counts stay null rather than 0 when the JSON omits them.
     */
    @Expose
    @SerializedName("images_count")
    private Integer images_count;

    @Expose
    @SerializedName("visitors_count")
    private Integer visitors_count;

    /**
     * Nested User object mapped from the "user" key; null when absent.
     */
    @Expose
    @SerializedName("user")
    private User user;

    private float distance = 0;

    /**
     * The empty constructor leaves every boxed field null.
     */
    public Date() {
    }

    public void setDistance() {

    }

    // Parses a "lat, lng" string into a Location
    public Location getActualLocation(String latlng) {
        // The string given here is just the provider name stored on the new Location.
        Location l = new Location("POINT");

        // The regex splits on commas and swallows spaces around them, so "1.5 , 36.8" yields
        // ["1.5", "36.8"]; a null argument throws NullPointerException.
        List<String> items = Arrays.asList(latlng.split("\\s*,\\s*"));

        // Only the first two items are read, and extra ones are ignored. A string without a comma
        // gives one item, so get(1) throws IndexOutOfBoundsException after latitude is already
        // set. A non-numeric item makes Double.valueOf throw NumberFormatException.
        l.setLatitude(Double.valueOf(items.get(0)));
        l.setLongitude(Double.valueOf(items.get(1)));

        return l;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public float getDistance() {
        return distance;
    }

    public Integer getHome_id() {
        return home_id;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getHost() {
        return host;
    }

    public Integer getId() {
        return id;
    }


    public Integer getImages_count() {
        return images_count;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public String getTime() {
        return time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUser() {
        return user;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getVisit_actual_start() {
        return visit_actual_start;
    }

    public Integer getVisitors_count() {
        return visitors_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setHome_id(Integer home_id) {
        this.home_id = home_id;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages_count(Integer images_count) {
        this.images_count = images_count;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setVisit_actual_start(String visit_actual_start) {
        this.visit_actual_start = visit_actual_start;
    }

    public void setVisitors_count(Integer visitors_count) {
        this.visitors_count = visitors_count;
    }

    /**
     * The full constructor assigns every JSON-mapped field in declaration order; distance is not a
     * parameter and keeps 0. Arguments are stored as given, with no null checks.
     */
    public Date(Integer id, String name, Integer home_id, String home_name, Integer user_id, String details, String date, String time, String visit_actual_start, String location, String poster, String host, String created_at, String updated_at, String location_name, Integer images_count, Integer visitors_count, User user) {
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
}
