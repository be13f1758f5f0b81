/*
 * Carries a flat record of 29 values that Gson fills from JSON keys and that Android can flatten
 * into a Parcel and rebuild later. The Parcel constructor and writeToParcel form a pair that must
 * move every field in one identical order, and CREATOR is the entry point Android calls to rebuild
 * an instance through that constructor. Each field is a String or a boxed number, so a key missing
 * from the JSON, or a null written to a parcel, stays null rather than becoming zero. toString
 * prints all fields for logging.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing Parcelable lets instances be put into an Intent or Bundle and be rebuilt on the
 * other side.
 */
public class Purchase
	implements Parcelable
{

	@SerializedName("musoni_loan_id")
	@Expose
	private String musoni_loan_id;

	/**
	 * Kept as text, unlike the Double amounts below, so callers must parse it before doing
	 * arithmetic, and toString shows it exactly as received.
	 */
	@SerializedName("principal_amount")
	@Expose
	private String principal_amount;

	@SerializedName("interest_rate")
	@Expose
	private Double interest_rate;

	/**
	 * Gson reads this as an Integer, so a JSON value with a fractional part such as 12.5 makes the
	 * whole parse fail instead of rounding.
	 */
	@SerializedName("loan_duration")
	@Expose
	private Integer loan_duration;

	@SerializedName("facility_status")
	@Expose
	private String facility_status;

	@SerializedName("preferred_option")
	@Expose
	private String preferred_option;

	@SerializedName("facility_description")
	@Expose
	private String facility_description;

	@SerializedName("facility_plan")
	@Expose
	private Integer facility_plan;

	/**
	 * Both timestamps stay raw strings with no date parsing, so comparing or sorting them by time
	 * needs parsing first.
	 */
	@SerializedName("created_at")
	@Expose
	private String created_at;

	@SerializedName("updated_at")
	@Expose
	private String updated_at;

	@SerializedName("item_type")
	@Expose
	private String item_type;

	@SerializedName("item_brand")
	@Expose
	private String item_brand;

	@SerializedName("item_code")
	@Expose
	private String item_code;

	@SerializedName("store_name")
	@Expose
	private String store_name;

	/**
	 * Money-like values here, in item_topup, upfront_fees and markup are binary Doubles, so a
	 * value such as 0.1 is not held exactly.
	 */
	@SerializedName("item_value")
	@Expose
	private Double item_value;

	@SerializedName("delivery_option")
	@Expose
	private String delivery_option;

	@SerializedName("item_description")
	@Expose
	private String item_description;

	@SerializedName("item_topup")
	@Expose
	private Double item_topup;

	@SerializedName("topup_ref")
	@Expose
	private String topup_ref;

	@SerializedName("upfront_fees")
	@Expose
	private Double upfront_fees;

	@SerializedName("source")
	@Expose
	private String source;

	@SerializedName("accepted_terms")
	@Expose
	private String accepted_terms;

	/**
	 * The record id is a String, so equality checks need equals rather than ==.
	 */
	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("loan_application_detail_id")
	@Expose
	private String loan_application_detail_id;

	@SerializedName("partner_store_id")
	@Expose
	private String partner_store_id;

	@SerializedName("loan_product_id")
	@Expose
	private String loan_product_id;

	@SerializedName("order_id")
	@Expose
	private String order_id;

	@SerializedName("last_modified_by")
	@Expose
	private String last_modified_by;

	@SerializedName("markup")
	@Expose
	private Double markup;

	/**
	 * Reads fields in exactly the order writeToParcel writes them; readValue reads a type tag and
	 * then the value, so if the two orders drifted apart, for example interest_rate and
	 * loan_duration swapped, the Double cast would meet an Integer and throw ClassCastException.
	 */
	public Purchase(Parcel parcel) {
		// String.class.getClassLoader() is null because String comes from the boot loader;
		// readValue needs a loader only for types such as Parcelable classes, not for strings or
		// boxed numbers.
		musoni_loan_id = (String)parcel.readValue(String.class.getClassLoader());
		principal_amount = (String)parcel.readValue(String.class.getClassLoader());
		interest_rate = (Double)parcel.readValue(Double.class.getClassLoader());
		loan_duration = (Integer)parcel.readValue(Integer.class.getClassLoader());
		facility_status = (String)parcel.readValue(String.class.getClassLoader());
		preferred_option = (String)parcel.readValue(String.class.getClassLoader());
		facility_description = (String)parcel.readValue(String.class.getClassLoader());
		facility_plan = (Integer)parcel.readValue(Integer.class.getClassLoader());
		created_at = (String)parcel.readValue(String.class.getClassLoader());
		updated_at = (String)parcel.readValue(String.class.getClassLoader());
		item_type = (String)parcel.readValue(String.class.getClassLoader());
		item_brand = (String)parcel.readValue(String.class.getClassLoader());
		item_code = (String)parcel.readValue(String.class.getClassLoader());
		store_name = (String)parcel.readValue(String.class.getClassLoader());
		item_value = (Double)parcel.readValue(Double.class.getClassLoader());
		delivery_option = (String)parcel.readValue(String.class.getClassLoader());
		item_description = (String)parcel.readValue(String.class.getClassLoader());
		item_topup = (Double)parcel.readValue(Double.class.getClassLoader());
		topup_ref = (String)parcel.readValue(String.class.getClassLoader());
		upfront_fees = (Double)parcel.readValue(Double.class.getClassLoader());
		source = (String)parcel.readValue(String.class.getClassLoader());
		accepted_terms = (String)parcel.readValue(String.class.getClassLoader());
		id = (String)parcel.readValue(String.class.getClassLoader());
		loan_application_detail_id = (String)parcel.readValue(String.class.getClassLoader());
		partner_store_id = (String)parcel.readValue(String.class.getClassLoader());
		loan_product_id = (String)parcel.readValue(String.class.getClassLoader());
		order_id = (String)parcel.readValue(String.class.getClassLoader());
		last_modified_by = (String)parcel.readValue(String.class.getClassLoader());
		markup = (Double)parcel.readValue(Double.class.getClassLoader());
	}

	/**
	 * Leaves every field null; Gson uses a no-args constructor when one exists and then sets only
	 * the keys present in the JSON.
	 */
	public Purchase() {
	}

	/**
	 * Parameters follow the same order as the parcel layout; many adjacent ones are Strings, so
	 * passing two of them in swapped order still compiles and silently stores them in the wrong
	 * fields.
	 */
	public Purchase(String musoni_loan_id, String principal_amount, Double interest_rate, Integer loan_duration, String facility_status, String preferred_option, String facility_description, Integer facility_plan, String created_at, String updated_at, String item_type, String item_brand, String item_code, String store_name, Double item_value, String delivery_option, String item_description, Double item_topup, String topup_ref, Double upfront_fees, String source, String accepted_terms, String id, String loan_application_detail_id, String partner_store_id, String loan_product_id, String order_id, String last_modified_by, Double markup) {
		this.musoni_loan_id = musoni_loan_id;
		this.principal_amount = principal_amount;
		this.interest_rate = interest_rate;
		this.loan_duration = loan_duration;
		this.facility_status = facility_status;
		this.preferred_option = preferred_option;
		this.facility_description = facility_description;
		this.facility_plan = facility_plan;
		this.created_at = created_at;
		this.updated_at = updated_at;
		this.item_type = item_type;
		this.item_brand = item_brand;
		this.item_code = item_code;
		this.store_name = store_name;
		this.item_value = item_value;
		this.delivery_option = delivery_option;
		this.item_description = item_description;
		this.item_topup = item_topup;
		this.topup_ref = topup_ref;
		this.upfront_fees = upfront_fees;
		this.source = source;
		this.accepted_terms = accepted_terms;
		this.id = id;
		this.loan_application_detail_id = loan_application_detail_id;
		this.partner_store_id = partner_store_id;
		this.loan_product_id = loan_product_id;
		this.order_id = order_id;
		this.last_modified_by = last_modified_by;
		this.markup = markup;
	}

	/**
	 * The accessors below read and write the fields with no validation, so any setter accepts null
	 * or any value range.
	 */
	public String getAccepted_terms(){
		return accepted_terms;
	}

	public String getCreated_at(){
		return created_at;
	}

	public String getDelivery_option(){
		return delivery_option;
	}

	public String getFacility_description(){
		return facility_description;
	}

	public Integer getFacility_plan(){
		return facility_plan;
	}

	public String getFacility_status(){
		return facility_status;
	}

	public String getId(){
		return id;
	}

	public Double getInterest_rate(){
		return interest_rate;
	}

	public String getItem_brand(){
		return item_brand;
	}

	public String getItem_code(){
		return item_code;
	}

	public String getItem_description(){
		return item_description;
	}

	public Double getItem_topup(){
		return item_topup;
	}

	public String getItem_type(){
		return item_type;
	}

	public Double getItem_value(){
		return item_value;
	}

	public String getLast_modified_by(){
		return last_modified_by;
	}

	public String getLoan_application_detail_id(){
		return loan_application_detail_id;
	}

	public Integer getLoan_duration(){
		return loan_duration;
	}

	public String getLoan_product_id(){
		return loan_product_id;
	}

	public Double getMarkup(){
		return markup;
	}

	public String getMusoni_loan_id(){
		return musoni_loan_id;
	}

	public String getOrder_id(){
		return order_id;
	}

	public String getPartner_store_id(){
		return partner_store_id;
	}

	public String getPreferred_option(){
		return preferred_option;
	}

	public String getPrincipal_amount(){
		return principal_amount;
	}

	public String getSource(){
		return source;
	}

	public String getStore_name(){
		return store_name;
	}

	public String getTopup_ref(){
		return topup_ref;
	}

	public String getUpdated_at(){
		return updated_at;
	}

	public Double getUpfront_fees(){
		return upfront_fees;
	}

	public void setAccepted_terms(String accepted_terms){
		this.accepted_terms = accepted_terms;
	}

	public void setCreated_at(String created_at){
		this.created_at = created_at;
	}

	public void setDelivery_option(String delivery_option){
		this.delivery_option = delivery_option;
	}

	public void setFacility_description(String facility_description){
		this.facility_description = facility_description;
	}

	public void setFacility_plan(Integer facility_plan){
		this.facility_plan = facility_plan;
	}

	public void setFacility_status(String facility_status){
		this.facility_status = facility_status;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setInterest_rate(Double interest_rate){
		this.interest_rate = interest_rate;
	}

	public void setItem_brand(String item_brand){
		this.item_brand = item_brand;
	}

	public void setItem_code(String item_code){
		this.item_code = item_code;
	}

	public void setItem_description(String item_description){
		this.item_description = item_description;
	}

	public void setItem_topup(Double item_topup){
		this.item_topup = item_topup;
	}

	public void setItem_type(String item_type){
		this.item_type = item_type;
	}

	public void setItem_value(Double item_value){
		this.item_value = item_value;
	}

	public void setLast_modified_by(String last_modified_by){
		this.last_modified_by = last_modified_by;
	}

	public void setLoan_application_detail_id(String loan_application_detail_id){
		this.loan_application_detail_id = loan_application_detail_id;
	}

	public void setLoan_duration(Integer loan_duration){
		this.loan_duration = loan_duration;
	}

	public void setLoan_product_id(String loan_product_id){
		this.loan_product_id = loan_product_id;
	}

	public void setMarkup(Double markup){
		this.markup = markup;
	}

	public void setMusoni_loan_id(String musoni_loan_id){
		this.musoni_loan_id = musoni_loan_id;
	}

	public void setOrder_id(String order_id){
		this.order_id = order_id;
	}

	public void setPartner_store_id(String partner_store_id){
		this.partner_store_id = partner_store_id;
	}

	public void setPreferred_option(String preferred_option){
		this.preferred_option = preferred_option;
	}

	public void setPrincipal_amount(String principal_amount){
		this.principal_amount = principal_amount;
	}

	public void setSource(String source){
		this.source = source;
	}

	public void setStore_name(String store_name){
		this.store_name = store_name;
	}

	public void setTopup_ref(String topup_ref){
		this.topup_ref = topup_ref;
	}

	public void setUpdated_at(String updated_at){
		this.updated_at = updated_at;
	}

	public void setUpfront_fees(Double upfront_fees){
		this.upfront_fees = upfront_fees;
	}

	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		// The prefix matches Object.toString, class name, '@' and the identity hash in hex, giving
		// text like com.bramelia.app.objects.Purchase@1b6d3586[ before the field list.
		builder.append(Purchase.class.getName())
			.append('@')
			.append(Integer.toHexString(System.identityHashCode(this)))
			.append("[musoni_loan_id=");
			// Each field prints as name=value, with null shown as <null>; Doubles print through
			// Double.toString, so 1500.0 appears as 1500.0 but 10000000.0 appears as 1.0E7.
			builder.append(musoni_loan_id == null ? "<null>" : musoni_loan_id);builder.append(",principal_amount=");
			builder.append(principal_amount == null ? "<null>" : principal_amount);builder.append(",interest_rate=");
			builder.append(interest_rate == null ? "<null>" : interest_rate);builder.append(",loan_duration=");
			builder.append(loan_duration == null ? "<null>" : loan_duration);builder.append(",facility_status=");
			builder.append(facility_status == null ? "<null>" : facility_status);builder.append(",preferred_option=");
			builder.append(preferred_option == null ? "<null>" : preferred_option);builder.append(",facility_description=");
			builder.append(facility_description == null ? "<null>" : facility_description);builder.append(",facility_plan=");
			builder.append(facility_plan == null ? "<null>" : facility_plan);builder.append(",created_at=");
			builder.append(created_at == null ? "<null>" : created_at);builder.append(",updated_at=");
			builder.append(updated_at == null ? "<null>" : updated_at);builder.append(",item_type=");
			builder.append(item_type == null ? "<null>" : item_type);builder.append(",item_brand=");
			builder.append(item_brand == null ? "<null>" : item_brand);builder.append(",item_code=");
			builder.append(item_code == null ? "<null>" : item_code);builder.append(",store_name=");
			builder.append(store_name == null ? "<null>" : store_name);builder.append(",item_value=");
			builder.append(item_value == null ? "<null>" : item_value);builder.append(",delivery_option=");
			builder.append(delivery_option == null ? "<null>" : delivery_option);builder.append(",item_description=");
			builder.append(item_description == null ? "<null>" : item_description);builder.append(",item_topup=");
			builder.append(item_topup == null ? "<null>" : item_topup);builder.append(",topup_ref=");
			builder.append(topup_ref == null ? "<null>" : topup_ref);builder.append(",upfront_fees=");
			builder.append(upfront_fees == null ? "<null>" : upfront_fees);builder.append(",source=");
			builder.append(source == null ? "<null>" : source);builder.append(",accepted_terms=");
			builder.append(accepted_terms == null ? "<null>" : accepted_terms);builder.append(",id=");
			builder.append(id == null ? "<null>" : id);builder.append(",loan_application_detail_id=");
			builder.append(loan_application_detail_id == null ? "<null>" : loan_application_detail_id);builder.append(",partner_store_id=");
			builder.append(partner_store_id == null ? "<null>" : partner_store_id);builder.append(",loan_product_id=");
			builder.append(loan_product_id == null ? "<null>" : loan_product_id);builder.append(",order_id=");
			builder.append(order_id == null ? "<null>" : order_id);builder.append(",last_modified_by=");
			builder.append(last_modified_by == null ? "<null>" : last_modified_by);builder.append(",markup=");
			// The last field is followed by a comma like the others, so the text always ends in
			// one here.
			builder.append(markup == null ? "<null>" : markup);builder.append(',');
		// The trailing comma is swapped for the closing bracket, so the output ends in
		// "markup=...]"; the else branch appends ']' when the text does not end in a comma.
		if(builder.charAt(builder.length()-1) == ','){
			builder.setCharAt(builder.length()-1, ']');
		}else{
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int describeContents(){
		// Returning 0 tells Android that the flattened content holds no file descriptors, which is
		// true since every field is a String or boxed number.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeValue(musoni_loan_id);
		parcel.writeValue(principal_amount);
		parcel.writeValue(interest_rate);
		parcel.writeValue(loan_duration);
		parcel.writeValue(facility_status);
		parcel.writeValue(preferred_option);
		parcel.writeValue(facility_description);
		parcel.writeValue(facility_plan);
		parcel.writeValue(created_at);
		parcel.writeValue(updated_at);
		parcel.writeValue(item_type);
		parcel.writeValue(item_brand);
		parcel.writeValue(item_code);
		parcel.writeValue(store_name);
		parcel.writeValue(item_value);
		parcel.writeValue(delivery_option);
		parcel.writeValue(item_description);
		parcel.writeValue(item_topup);
		parcel.writeValue(topup_ref);
		parcel.writeValue(upfront_fees);
		parcel.writeValue(source);
		parcel.writeValue(accepted_terms);
		parcel.writeValue(id);
		parcel.writeValue(loan_application_detail_id);
		parcel.writeValue(partner_store_id);
		parcel.writeValue(loan_product_id);
		parcel.writeValue(order_id);
		parcel.writeValue(last_modified_by);
		parcel.writeValue(markup);
	}

	/**
	 * Android looks up this field by name when rebuilding a Purchase from a Parcel, so it has to
	 * stay public, static and named CREATOR.
	 */
	public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
		@Override
		public Purchase createFromParcel(Parcel parcel) {
			return new Purchase(parcel);
		}

		@Override
		public Purchase[] newArray(int size) {
			return new Purchase[size];
		}
	};
}
