/*
 * Holds one listing record with prices, dimensions, bidding and delivery flags, a location text
 * and its owner, and computes how far that location lies from the device. getProductdistance
 * recomputes on every call. setProductdistance parses the location field with getActualLocation,
 * asks a ResultDispatcher built on DefaultSettingsTransform.appContext for the current position,
 * and stores the result in kilometres. Extra name/value pairs can be kept in the
 * additionalProperties map through setAdditionalProperty.
 */
package com.bramelia.app.objects;

import android.location.Location;

import settings.DefaultSettingsTransform;

import app.refresh.ResultDispatcher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Potential {

    private Integer id;
    private Integer user_id;
    private String photo;
    private Integer category_id;
    /**
     * price, reduced_price, weight and the three dimensions are Strings, so no arithmetic happens
     * on them here and any unit text is kept as given.
     */
    private String price;
    private Integer viability;
    private String weight;
    private String dimension_l;
    private String dimension_w;
    private String dimension_h;
    private String status;
    private Boolean bid;
    private String bid_start_date;
    private String bid_end_date;
    private String bid_status;
    private Boolean delivery;
    private String created_at;
    private String updated_at;
    private Boolean meetup;
    private String reduced_price;
    private String category_name;
    /**
     * Expected as "latitude, longitude" text, which setProductdistance parses through
     * getActualLocation.
     */
    private String location;
    private String location_name;
    private Integer delivery_max_radius;
    /**
     * The nested owner object. The separate user_id field is not checked against it.
     */
    private User user;
    private String name;
    private String description;

    /**
     * Holds the last distance computed by setProductdistance, in kilometres. No constructor
     * argument or value-taking setter fills it.
     */
    private float productdistance;

    /**
     * Created empty for each instance. getAdditionalProperties returns this same map, so changes
     * made through it show up here.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public Potential() {
    }

    public Integer getId() {
        return id;
    }
    public Integer getUser_id() {
        return user_id;
    }
    public String getPhoto() {
        return photo;
    }
    public Integer getCategory_id() {
        return category_id;
    }
    public String getPrice() {
        return price;
    }
    public Integer getViability() {
        return viability;
    }
    public String getWeight() {
        return weight;
    }
    public String getDimension_l() {
        return dimension_l;
    }
    public String getDimension_w() {
        return dimension_w;
    }
    public String getDimension_h() {
        return dimension_h;
    }
    public String getStatus() {
        return status;
    }
    public Boolean getBid() {
        return bid;
    }
    public String getBid_start_date() {
        return bid_start_date;
    }
    public String getBid_end_date() {
        return bid_end_date;
    }
    public String getBid_status() {
        return bid_status;
    }
    public Boolean getDelivery() {
        return delivery;
    }
    public String getCreated_at() {
        return created_at;
    }
    public String getUpdated_at() {
        return updated_at;
    }
    public Boolean getMeetup() {
        return meetup;
    }
    public String getReduced_price() {
        return reduced_price;
    }
    public String getCategory_name() {
        return category_name;
    }
    public String getLocation() {
        return location;
    }
    public String getLocation_name() {
        return location_name;
    }
    public Integer getDelivery_max_radius() {
        return delivery_max_radius;
    }
    public User getUser() {
        return user;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }


    public void setId(Integer id) {
        this.id = id;
    }
    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setViability(Integer viability) {
        this.viability = viability;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public void setDimension_l(String dimension_l) {
        this.dimension_l = dimension_l;
    }
    public void setDimension_w(String dimension_w) {
        this.dimension_w = dimension_w;
    }
    public void setDimension_h(String dimension_h) {
        this.dimension_h = dimension_h;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setBid(Boolean bid) {
        this.bid = bid;
    }
    public void setBid_start_date(String bid_start_date) {
        this.bid_start_date = bid_start_date;
    }
    public void setBid_end_date(String bid_end_date) {
        this.bid_end_date = bid_end_date;
    }
    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }
    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
    public void setMeetup(Boolean meetup) {
        this.meetup = meetup;
    }
    public void setReduced_price(String reduced_price) {
        this.reduced_price = reduced_price;
    }
    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }
    public void setDelivery_max_radius(Integer delivery_max_radius) {
        this.delivery_max_radius = delivery_max_radius;
    }
    public void setUser(User user) {
        this.user = user;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    // Parses a "lat, lng" string into a Location
    public Location getActualLocation(String location){
        // "POINT" is only the provider name on the new Location and does not affect the
        // coordinates.
        Location actual = new Location("POINT");

        // Splitting on a comma with any whitespace around it turns "12.5 , -3.25" into ["12.5",
        // "-3.25"], which gives latitude 12.5 and longitude -3.25, and any parts after the second
        // are ignored. A null location throws NullPointerException, text without a comma throws
        // IndexOutOfBoundsException at get(1), and a part that is not a number throws
        // NumberFormatException. setProductdistance catches all three.
        List<String> myList = Arrays.asList(location.split("\\s*,\\s*"));

        actual.setLatitude(Double.valueOf(myList.get(0)));
        actual.setLongitude(Double.valueOf(myList.get(1)));

        return actual;
    }

    // Distance in km to the current location, or -0.001 when it is unknown
    public void setProductdistance() {
        // A new ResultDispatcher is built on each call from the static
        // DefaultSettingsTransform.appContext.
        ResultDispatcher instance = new ResultDispatcher(DefaultSettingsTransform.appContext);
        // A null or malformed location field counts as unknown, giving -0.001.
        Location otherLoc;
        try {
            otherLoc = getActualLocation(getLocation());
        } catch (NullPointerException | IndexOutOfBoundsException | NumberFormatException e) {
            // -1f / 1000 is -0.001, the same value as the path for an unknown current location
            // below, so callers cannot tell the two cases apart.
            this.productdistance = -1f / 1000;
            return;
        }
        // Copies the parsed coordinates into a second Location, and only latitude and longitude
        // carry over.
        Location location = new Location("Dummy Provider");
        location.setLatitude(otherLoc.getLatitude());
        location.setLongitude(otherLoc.getLongitude());
        Location currentLocation = instance.getCurrentLocation();
        float radius;
        // distanceTo returns metres as a float, and Math.round turns it into an int before the
        // later division, so 1534.6 m becomes 1535 and then 1.535 km. Math.abs keeps the value
        // non-negative.
        if (currentLocation != null)
            radius = Math.abs(Math.round(location.distanceTo(currentLocation)));
        else
            radius = -1f;
        // Dividing by 1000 converts metres to kilometres and also turns the -1 marker into -0.001.
        radius = radius / 1000;
        this.productdistance = radius;
    }

    /**
     * Recomputes before returning, so each call parses the location text again, builds a
     * ResultDispatcher and asks for the current location again. The result reflects the device
     * position at the time of the call.
     */
    public float getProductdistance() {
        setProductdistance();
        return productdistance;
    }


    /**
     * Takes every field except productdistance and additionalProperties. The long run of arguments
     * with the same types means a call with arguments out of order still compiles.
     */
    public Potential(final Integer id, final Integer user_id, final String photo, final Integer category_id, final String price, final Integer viability, final String weight, final String dimension_l, final String dimension_w, final String dimension_h, final String status, final Boolean bid, final String bid_start_date, final String bid_end_date, final String bid_status, final Boolean delivery, final String created_at, final String updated_at, final Boolean meetup, final String reduced_price, final String category_name, final String location, final String location_name, final Integer delivery_max_radius, final User user, final String name, final String description) {
        super();
        this.id = id;
        this.user_id = user_id;
        this.photo = photo;
        this.category_id = category_id;
        this.price = price;
        this.viability = viability;
        this.weight = weight;
        this.dimension_l = dimension_l;
        this.dimension_w = dimension_w;
        this.dimension_h = dimension_h;
        this.status = status;
        this.bid = bid;
        this.bid_start_date = bid_start_date;
        this.bid_end_date = bid_end_date;
        this.bid_status = bid_status;
        this.delivery = delivery;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.meetup = meetup;
        this.reduced_price = reduced_price;
        this.category_name = category_name;
        this.location = location;
        this.location_name = location_name;
        this.delivery_max_radius = delivery_max_radius;
        this.user = user;
        this.name = name;
        this.description = description;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name replaces the value stored earlier under that name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
