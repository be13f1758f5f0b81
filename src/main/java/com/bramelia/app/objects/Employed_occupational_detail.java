/*
 * Holds one customer's employment record: employer, income, expenses, job classification, sector,
 * payment type, ids and timestamps. Gson fills it from snake_case JSON keys, and it can pass
 * between Android components as a Parcelable. writeToParcel writes the twelve fields in one fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must always change together. toString builds a bracketed dump of every field with
 * a placeholder for nulls.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Employed_occupational_detail implements Parcelable {

    @Expose
    @SerializedName("employer")
    private String employer;
    // A boxed Double, so a missing net_income stays null rather than 0.0, and writeValue/readValue
    // carry that null across a Parcel.
    @Expose
    @SerializedName("net_income")
    private Double net_income;
    @Expose
    @SerializedName("expenses")
    private Double expenses;
    @Expose
    @SerializedName("job_group")
    private String job_group;
    @Expose
    @SerializedName("job_function")
    private String job_function;
    @Expose
    @SerializedName("job_level")
    private String job_level;
    @Expose
    @SerializedName("employer_sector")
    private String employer_sector;
    // Timestamps are kept as raw strings; nothing here parses them.
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("payment_type")
    private String payment_type;
    // id and customer_id are kept as strings exactly as received, not as numbers.
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("customer_id")
    private String customer_id;

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getEmployer() {
        return employer;
    }

    public String getEmployer_sector() {
        return employer_sector;
    }

    public Double getExpenses() {
        return expenses;
    }

    public String getId() {
        return id;
    }

    public String getJob_function() {
        return job_function;
    }

    public String getJob_group() {
        return job_group;
    }

    public String getJob_level() {
        return job_level;
    }

    public Double getNet_income() {
        return net_income;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public void setEmployer_sector(String employer_sector) {
        this.employer_sector = employer_sector;
    }

    public void setExpenses(Double expenses) {
        this.expenses = expenses;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob_function(String job_function) {
        this.job_function = job_function;
    }

    public void setJob_group(String job_group) {
        this.job_group = job_group;
    }

    public void setJob_level(String job_level) {
        this.job_level = job_level;
    }

    public void setNet_income(Double net_income) {
        this.net_income = net_income;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        // The result looks like com.bramelia.app.objects.Employed_occupational_detail@<identity
        // hash in hex>[employer=X,net_income=1200.0,...,customer_id=<null>], with <null> for each
        // unset field.
        StringBuilder sb = new StringBuilder();
        sb.append(Employed_occupational_detail.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("employer");
        sb.append('=');
        sb.append(((this.employer == null)?"<null>":this.employer));
        sb.append(',');
        sb.append("net_income");
        sb.append('=');
        // Null gives the text placeholder; otherwise the Double prints through its own toString,
        // e.g. 1200.0.
        sb.append(((this.net_income == null)?"<null>":this.net_income));
        sb.append(',');
        sb.append("expenses");
        sb.append('=');
        sb.append(((this.expenses == null)?"<null>":this.expenses));
        sb.append(',');
        sb.append("job_group");
        sb.append('=');
        sb.append(((this.job_group == null)?"<null>":this.job_group));
        sb.append(',');
        sb.append("job_function");
        sb.append('=');
        sb.append(((this.job_function == null)?"<null>":this.job_function));
        sb.append(',');
        sb.append("job_level");
        sb.append('=');
        sb.append(((this.job_level == null)?"<null>":this.job_level));
        sb.append(',');
        sb.append("employer_sector");
        sb.append('=');
        sb.append(((this.employer_sector == null)?"<null>":this.employer_sector));
        sb.append(',');
        sb.append("created_at");
        sb.append('=');
        sb.append(((this.created_at == null)?"<null>":this.created_at));
        sb.append(',');
        sb.append("updated_at");
        sb.append('=');
        sb.append(((this.updated_at == null)?"<null>":this.updated_at));
        sb.append(',');
        sb.append("payment_type");
        sb.append('=');
        sb.append(((this.payment_type == null)?"<null>":this.payment_type));
        sb.append(',');
        sb.append("id");
        sb.append('=');
        sb.append(((this.id == null)?"<null>":this.id));
        sb.append(',');
        sb.append("customer_id");
        sb.append('=');
        sb.append(((this.customer_id == null)?"<null>":this.customer_id));
        sb.append(',');
        // The last field append leaves a trailing ',' which is overwritten with the closing ']' so
        // no stray separator remains.
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    // Rebuilds an instance from a Parcel. The reads must match writeToParcel one for one, because
    // a Parcel stores no field names. A shifted read would cast the wrong value, e.g. a String
    // where a Double is expected, and throw ClassCastException.
    public Employed_occupational_detail(Parcel in) {
        // readValue returns null for a value written as null, so unset fields survive the round
        // trip; the class loader argument is used to resolve the stored type.
        this.employer = ((String) in.readValue((String.class.getClassLoader())));
        this.net_income = ((Double) in.readValue((Double.class.getClassLoader())));
        this.expenses = ((Double) in.readValue((Double.class.getClassLoader())));
        this.job_group = ((String) in.readValue((String.class.getClassLoader())));
        this.job_function = ((String) in.readValue((String.class.getClassLoader())));
        this.job_level = ((String) in.readValue((String.class.getClassLoader())));
        this.employer_sector = ((String) in.readValue((String.class.getClassLoader())));
        this.created_at = ((String) in.readValue((String.class.getClassLoader())));
        this.updated_at = ((String) in.readValue((String.class.getClassLoader())));
        this.payment_type = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.customer_id = ((String) in.readValue((String.class.getClassLoader())));
    }

    // writeValue tags each value's type and accepts null; any field added here must be read at the
    // same position in the Parcel constructor.
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(employer);
        dest.writeValue(net_income);
        dest.writeValue(expenses);
        dest.writeValue(job_group);
        dest.writeValue(job_function);
        dest.writeValue(job_level);
        dest.writeValue(employer_sector);
        dest.writeValue(created_at);
        dest.writeValue(updated_at);
        dest.writeValue(payment_type);
        dest.writeValue(id);
        dest.writeValue(customer_id);
    }

    // 0 means the flattened form holds no file descriptors.
    public int describeContents() {
        return 0;
    }

    public Employed_occupational_detail() {}

    // jobgroup, jobfunction and joblevel fill job_group, job_function and job_level; all arguments
    // are stored as given, with no checks.
    public Employed_occupational_detail(String employer, Double net_income, Double expenses, String jobgroup, String jobfunction, String joblevel, String employer_sector, String created_at, String updated_at, String payment_type, String id, String customer_id) {
        super();
        this.employer = employer;
        this.net_income = net_income;
        this.expenses = expenses;
        this.job_group = jobgroup;
        this.job_function = jobfunction;
        this.job_level = joblevel;
        this.employer_sector = employer_sector;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.payment_type = payment_type;
        this.id = id;
        this.customer_id = customer_id;
    }

    // Android finds this static CREATOR field by name when unparcelling the class;
    // createFromParcel delegates to the Parcel constructor.
    public static final Creator<Employed_occupational_detail> CREATOR = new Creator<Employed_occupational_detail>() {

        @Override
        public Employed_occupational_detail createFromParcel(Parcel in) {
            return new Employed_occupational_detail(in); }

        @Override
        public Employed_occupational_detail[] newArray(int size) {
            return (new Employed_occupational_detail[size]);
        }
    };
}
