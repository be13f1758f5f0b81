/*
 * Carries one block of page data from JSON, made of links, counts, page numbers and a series of
 * strings, and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * seventeen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two lists must change together. toString prints every field
 * by name and shows <null> for missing values.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pagy implements Parcelable
{

    /**
     * The six URL fields are kept as plain Strings, and nothing here checks or builds them.
     */
    @SerializedName("scaffold_url")
    @Expose
    private String scaffold_url;
    @SerializedName("first_url")
    @Expose
    private String first_url;
    @SerializedName("prev_url")
    @Expose
    private String prev_url;
    @SerializedName("page_url")
    @Expose
    private String page_url;
    @SerializedName("next_url")
    @Expose
    private String next_url;
    @SerializedName("last_url")
    @Expose
    private String last_url;
    /**
     * count, page, items, pages, last, from and to are boxed Integers, so each may be null after
     * parsing and must be checked before it is unboxed into an int.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("items")
    @Expose
    private Integer items;
    /**
     * Gson parses this nested object. writeToParcel passes it to Parcel.writeValue, which throws
     * at runtime for a type it cannot write, so Vars must remain a type that writeValue accepts.
     */
    @SerializedName("vars")
    @Expose
    private Vars vars;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("last")
    @Expose
    private Integer last;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("to")
    @Expose
    private Integer to;
    /**
     * prev and next are Strings, unlike page and last, so a number in the JSON arrives here as its
     * text.
     */
    @SerializedName("prev")
    @Expose
    private String prev;
    @SerializedName("next")
    @Expose
    private String next;
    /**
     * Starts as null. With no series key the getter returns null, writeToParcel writes a null
     * list, and the Parcel constructor reads that back as null.
     */
    @SerializedName("series")
    @Expose
    private List<String> series = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public Pagy() {
    }
    public String getScaffold_url() { return scaffold_url; }
    public String getFirst_url() { return first_url; }
    public String getPrev_url() { return prev_url; }
    public String getPage_url() { return page_url; }
    public String getNext_url() { return next_url; }
    public String getLast_url() { return last_url; }
    /**
     * Getters hand back the stored references, so callers see null for any key the JSON lacked.
     */
    public Integer getCount() { return count; }
    public Integer getPage() { return page; }
    public Integer getItems() { return items; }
    public Vars getVars() { return vars; }
    public Integer getPages() { return pages; }
    public Integer getLast() { return last; }
    public Integer getFrom() { return from; }
    public Integer getTo() { return to; }
    public String getPrev() { return prev; }
    public String getNext() { return next; }
    public List<String> getSeries() { return series; }



    public void setScaffold_url(String scaffold_url) { this.scaffold_url = scaffold_url; }
    public void setFirst_url(String first_url) { this.first_url = first_url; }
    public void setPrev_url(String prev_url) { this.prev_url = prev_url; }
    public void setPage_url(String page_url) { this.page_url = page_url; }
    public void setNext_url(String next_url) { this.next_url = next_url; }
    public void setLast_url(String last_url) { this.last_url = last_url; }
    public void setCount(Integer count) { this.count = count; }
    public void setPage(Integer page) { this.page = page; }
    public void setItems(Integer items) { this.items = items; }
    public void setVars(Vars vars) { this.vars = vars; }
    public void setPages(Integer pages) { this.pages = pages; }
    public void setLast(Integer last) { this.last = last; }
    public void setFrom(Integer from) { this.from = from; }
    public void setTo(Integer to) { this.to = to; }
    public void setPrev(String prev) { this.prev = prev; }
    public void setNext(String next) { this.next = next; }
    public void setSeries(List<String> series) { this.series = series; }

    /**
     * Takes every field in declaration order. The first six arguments are all Strings, so passing
     * two of them in the wrong order still compiles.
     */
    public Pagy(final String scaffold_url, final String first_url, final String prev_url, final String page_url, final String next_url, final String last_url, final Integer count, final Integer page, final Integer items, final Vars vars, final Integer pages, final Integer last, final Integer from, final Integer to, final String prev, final String next, final List<String> series) {
        super();
        this.scaffold_url = scaffold_url;
        this.first_url = first_url;
        this.prev_url = prev_url;
        this.page_url = page_url;
        this.next_url = next_url;
        this.last_url = last_url;
        this.count = count;
        this.page = page;
        this.items = items;
        this.vars = vars;
        this.pages = pages;
        this.last = last;
        this.from = from;
        this.to = to;
        this.prev = prev;
        this.next = next;
        this.series = series;
    }

    /**
     * Rebuilds a Pagy from a Parcel written by writeToParcel. Each readValue consumes the next
     * value in the stream, so the reads must follow the write order exactly. For example, reading
     * count before last_url would cast a String to Integer and throw ClassCastException.
     */
    public Pagy (Parcel parcel)
    {
        this.scaffold_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.first_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.prev_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.page_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.next_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.last_url = ((String)parcel.readValue(String.class.getClassLoader()));
        this.count = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.page = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.items = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        // Passes the Vars class loader so that the class written for vars can be found again when
        // the parcel is unmarshalled.
        this.vars = ((Vars)parcel.readValue(Vars.class.getClassLoader()));
        this.pages = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.last = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.from = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.to = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
        this.prev = ((String)parcel.readValue(String.class.getClassLoader()));
        this.next = ((String)parcel.readValue(String.class.getClassLoader()));
        // returns null when the written list was null
        this.series = parcel.readArrayList(String.class.getClassLoader());
    }

    /**
     * Android uses this static field to recreate Pagy objects. createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<Pagy> CREATOR = new Creator<Pagy>() {
        @Override
        public Pagy createFromParcel(Parcel parcel)
        {
            return new Pagy(parcel);
        }

        @Override
        public Pagy[] newArray(int size)
        {
            return new Pagy[size];
        }
    };

    /**
     * Returns 0, which reports no special objects such as file descriptors among the parcelled
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, and flags is not
     * consulted. writeValue tags each value with its type, which lets null Strings and Integers
     * come back as null. series goes through writeList instead.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(this.scaffold_url);
        parcel.writeValue(this.first_url);
        parcel.writeValue(this.prev_url);
        parcel.writeValue(this.page_url);
        parcel.writeValue(this.next_url);
        parcel.writeValue(this.last_url);
        parcel.writeValue(this.count);
        parcel.writeValue(this.page);
        parcel.writeValue(this.items);
        parcel.writeValue(this.vars);
        parcel.writeValue(this.pages);
        parcel.writeValue(this.last);
        parcel.writeValue(this.from);
        parcel.writeValue(this.to);
        parcel.writeValue(this.prev);
        parcel.writeValue(this.next);
        parcel.writeList(this.series);
    }

    /**
     * Builds a debug string such as
     * com.bramelia.app.objects.Pagy@1a2b3c[scaffold_url=<null>,first_url=...,series=<null>]. It
     * uses the identity hash rather than hashCode, so the text names this exact instance.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(Pagy.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("scaffold_url");
        builder.append('=');
        builder.append(this.scaffold_url == null ? "<null>" : this.scaffold_url);
        builder.append(',');
        builder.append("first_url");
        builder.append('=');
        builder.append(this.first_url == null ? "<null>" : this.first_url);
        builder.append(',');
        builder.append("prev_url");
        builder.append('=');
        builder.append(this.prev_url == null ? "<null>" : this.prev_url);
        builder.append(',');
        builder.append("page_url");
        builder.append('=');
        builder.append(this.page_url == null ? "<null>" : this.page_url);
        builder.append(',');
        builder.append("next_url");
        builder.append('=');
        builder.append(this.next_url == null ? "<null>" : this.next_url);
        builder.append(',');
        builder.append("last_url");
        builder.append('=');
        builder.append(this.last_url == null ? "<null>" : this.last_url);
        builder.append(',');
        builder.append("count");
        builder.append('=');
        // A present Integer is appended through its toString, so a count of 42 shows as count=42.
        builder.append(this.count == null ? "<null>" : this.count);
        builder.append(',');
        builder.append("page");
        builder.append('=');
        builder.append(this.page == null ? "<null>" : this.page);
        builder.append(',');
        builder.append("items");
        builder.append('=');
        builder.append(this.items == null ? "<null>" : this.items);
        builder.append(',');
        builder.append("vars");
        builder.append('=');
        builder.append(this.vars == null ? "<null>" : this.vars);
        builder.append(',');
        builder.append("pages");
        builder.append('=');
        builder.append(this.pages == null ? "<null>" : this.pages);
        builder.append(',');
        builder.append("last");
        builder.append('=');
        builder.append(this.last == null ? "<null>" : this.last);
        builder.append(',');
        builder.append("from");
        builder.append('=');
        builder.append(this.from == null ? "<null>" : this.from);
        builder.append(',');
        builder.append("to");
        builder.append('=');
        builder.append(this.to == null ? "<null>" : this.to);
        builder.append(',');
        builder.append("prev");
        builder.append('=');
        builder.append(this.prev == null ? "<null>" : this.prev);
        builder.append(',');
        builder.append("next");
        builder.append('=');
        builder.append(this.next == null ? "<null>" : this.next);
        builder.append(',');
        builder.append("series");
        builder.append('=');
        // A non-null series prints through the list's own toString, for example [a, b] for two
        // elements.
        builder.append(this.series == null ? "<null>" : this.series);
        builder.append(',');
        // replace the trailing separator with the closing bracket
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
