/*
 * Holds one home record read from JSON through Gson's @SerializedName and @Expose mapping, with a
 * getter and setter per field, plus a distance from the device worked out on demand.
 * getActualLocation turns the stored "lat,lng" text into an android Location, and writes a
 * fallback coordinate back into the location field when that text is empty. setDistance calls it,
 * measures to the current position from ResultDispatcher or to a fixed fallback point, and caches
 * the result in kilometres in distance. getDistance only reads that cache, so setDistance must run
 * first or the value read is 0.
 */
package com.bramelia.app.objects;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import settings.DefaultSettingsTransform;

import java.util.Arrays;
import java.util.List;

import app.multi.StringUtils;

import app.refresh.ResultDispatcher;

/**
 * Every mapped field is a reference type, so a key missing from the JSON leaves it null; callers
 * must handle null, including the Integer counts when they are unboxed into an int.
 */
public class Home {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("location_name")
    @Expose
    private String location_name;
    @SerializedName("history")
    @Expose
    private String history;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The six per-age-group counts are kept as the raw strings the JSON carried; nothing here
     * parses them or checks them against total, which is an Integer.
     */
    @SerializedName("girls_0_5")
    @Expose
    private String girls_0_5;
    @SerializedName("boys_0_5")
    @Expose
    private String boys_0_5;
    @SerializedName("girls_6_13")
    @Expose
    private String girls_6_13;
    @SerializedName("boys_6_13")
    @Expose
    private String boys_6_13;
    @SerializedName("girls_14_18")
    @Expose
    private String girls_14_18;
    @SerializedName("boys_14_18")
    @Expose
    private String boys_14_18;
    @SerializedName("estate")
    @Expose
    private String estate;
    @SerializedName("need_urgency")
    @Expose
    private String need_urgency;
    @SerializedName("founded")
    @Expose
    private String founded;
    @SerializedName("mission")
    @Expose
    private String mission;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mpesa")
    @Expose
    private String mpesa;
    @SerializedName("bank_details")
    @Expose
    private String bank_details;
    /**
     * Expected as "latitude,longitude" text; getActualLocation parses text in this form and
     * overwrites this field with its fallback coordinate when handed empty text.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("age_range")
    @Expose
    private String age_range;
    @SerializedName("visits_count")
    @Expose
    private Integer visits_count;
    @SerializedName("images_count")
    @Expose
    private Integer images_count;
    @SerializedName("upcoming_visits_count")
    @Expose
    private Integer upcoming_visits_count;
    /**
     * Starts as null and stays null unless the JSON has home_needs or a setter or the constructor
     * supplies a list; the list reference is stored as given, not copied.
     */
    @SerializedName("home_needs")
    @Expose
    private List<Need> home_needs = null;

    /**
     * Cached result of setDistance in kilometres; it is public, so any caller can also overwrite
     * it directly, and unlike the fields above it carries no Gson annotation.
     */
    public float distance = 0;

    /**
     * Parses home_location as "lat,lng" into a Location whose provider label is "POINT". Text with
     * no comma fails with an index error at list.get(1), and a non-numeric part throws
     * NumberFormatException from Double.valueOf.
     */
    public Location getActualLocation(String home_location){
        // Fall back to a default "lat,lng" when the home has no location
        if(StringUtils.isEmpty(home_location)){
            home_location = "-1.3032051,36.7073097";
            // The fallback is also stored through setLocation, so this home keeps it afterwards,
            // even when home_location did not come from its own location field.
            setLocation(home_location);
        }

        Location poster_location = new Location("POINT");

        // The pattern drops spaces around the comma, so "-1.30 , 36.70" splits into "-1.30" and
        // "36.70"; any parts after the second are ignored.
        String[] lat_lng = home_location.split("\\s*,\\s*");

        List<String> list = Arrays.asList(lat_lng);

        poster_location.setLatitude(Double.valueOf(list.get(0)));
        poster_location.setLongitude(Double.valueOf(list.get(1)));

        return poster_location;
    }

    public void setDistance(){
        // Goes through getActualLocation, so an empty location is first replaced by the fallback
        // coordinate and stored on this home before any distance is measured.
        Location location = getActualLocation(getLocation());

        // Only latitude and longitude are copied into this fresh Location; nothing else from the
        // parsed Location is carried over.
        Location loc_1 = new Location("Dummy Provider");
        loc_1.setLatitude(location.getLatitude());
        loc_1.setLongitude(location.getLongitude());


        // Built from the app-wide context held in DefaultSettingsTransform, and a new
        // ResultDispatcher is created on every call.
        ResultDispatcher gps = new ResultDispatcher(DefaultSettingsTransform.appContext);
        Location loc_2 = gps.getCurrentLocation();

        // With no current position the distance is measured to this fixed point instead, so a
        // value is always produced, but it may not reflect where the device actually is.
        if (loc_2 == null) {
            loc_2 = new Location("Dummy Provider");
            loc_2.setLatitude(-1.2634456);
            loc_2.setLongitude(36.78454545);

        }

        // distanceTo gives metres as a float; the next step rounds to whole metres and then
        // divides by 1000, so 2345.6 m becomes 2346 and then 2.346 km. The float cast is applied
        // before the division, so the quotient keeps its fraction instead of being cut to an int.
        float distance = loc_1.distanceTo(loc_2);

        // Distance in kilometres
        this.distance = (float)Math.abs(Math.round(distance))/1000;
    }

    /**
     * Returns the cached value without recomputing it.
     */
    public float getDistance(){
        return this.distance;
    }

    public String getAddress() {
        return address;
    }

    public String getAge_range() {
        return age_range;
    }

    public String getBank_details() {
        return bank_details;
    }

    public String getBoys_0_5() {
        return boys_0_5;
    }

    public String getBoys_14_18() {
        return boys_14_18;
    }

    public String getBoys_6_13() {
        return boys_6_13;
    }

    public String getEmail() {
        return email;
    }

    public String getEstate() {
        return estate;
    }

    public String getFounded() {
        return founded;
    }

    public String getGirls_0_5() {
        return girls_0_5;
    }

    public String getGirls_14_18() {
        return girls_14_18;
    }

    public String getGirls_6_13() {
        return girls_6_13;
    }

    public String getHistory() {
        return history;
    }

    public List<Need> getHome_needs() {
        return home_needs;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getMission() {
        return mission;
    }

    public String getMpesa() {
        return mpesa;
    }

    public String getName() {
        return name;
    }

    public String getNeed_urgency() {
        return need_urgency;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getUpcoming_visits_count() {
        return upcoming_visits_count;
    }

    public Integer getVisits_count() {
        return visits_count;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge_range(String age_range) {
        this.age_range = age_range;
    }

    public void setBank_details(String bank_details) {
        this.bank_details = bank_details;
    }

    public void setBoys_0_5(String boys_0_5) {
        this.boys_0_5 = boys_0_5;
    }

    public void setBoys_14_18(String boys_14_18) {
        this.boys_14_18 = boys_14_18;
    }

    public void setBoys_6_13(String boys_6_13) {
        this.boys_6_13 = boys_6_13;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public void setFounded(String founded) {
        this.founded = founded;
    }

    public void setGirls_0_5(String girls_0_5) {
        this.girls_0_5 = girls_0_5;
    }

    public void setGirls_14_18(String girls_14_18) {
        this.girls_14_18 = girls_14_18;
    }

    public void setGirls_6_13(String girls_6_13) {
        this.girls_6_13 = girls_6_13;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setHome_needs(List<Need> home_needs) {
        this.home_needs = home_needs;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setMission(String mission) {
        this.mission = mission;
    }

    public void setMpesa(String mpesa) {
        this.mpesa = mpesa;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_urgency(String need_urgency) {
        this.need_urgency = need_urgency;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUpcoming_visits_count(Integer upcoming_visits_count) {
        this.upcoming_visits_count = upcoming_visits_count;
    }

    public void setVisits_count(Integer visits_count) {
        this.visits_count = visits_count;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Stores each argument as given, with no validation; home_needs keeps the caller's list
     * reference, and distance is not a parameter, so it starts at 0.
     */
    public Home(Integer id, String name, String phone, String website, String location_name, String history, String image, String girls_0_5, String boys_0_5, String girls_6_13, String boys_6_13, String girls_14_18, String boys_14_18, String estate, String need_urgency, String founded, String mission, String address, String email, String mpesa, String bank_details, String location, Integer total, String age_range, Integer visits_count, Integer images_count, Integer upcoming_visits_count, List<Need> home_needs) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.website = website;
        this.location_name = location_name;
        this.history = history;
        this.image = image;
        this.girls_0_5 = girls_0_5;
        this.boys_0_5 = boys_0_5;
        this.girls_6_13 = girls_6_13;
        this.boys_6_13 = boys_6_13;
        this.girls_14_18 = girls_14_18;
        this.boys_14_18 = boys_14_18;
        this.estate = estate;
        this.need_urgency = need_urgency;
        this.founded = founded;
        this.mission = mission;
        this.address = address;
        this.email = email;
        this.mpesa = mpesa;
        this.bank_details = bank_details;
        this.location = location;
        this.total = total;
        this.age_range = age_range;
        this.visits_count = visits_count;
        this.images_count = images_count;
        this.upcoming_visits_count = upcoming_visits_count;
        this.home_needs = home_needs;
    }

    /**
     * Leaves every mapped field null and distance at 0, for a deserializer or the setters to fill.
     */
    public Home() {
    }

}
