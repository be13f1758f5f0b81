/*
 * Wraps one page of results, the list of Purchase records under the JSON key data and the object
 * under pagy, which Gson fills and Android can parcel. writeToParcel writes the list and then
 * pagy, and the Parcel constructor reads them back in that same order.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PurchasesListObject
	implements Parcelable
{

	@SerializedName("data")
	@Expose
	private List<Purchase> data = null;

	@SerializedName("pagy")
	@Expose
	private Pagy pagy;

	public PurchasesListObject(Parcel parcel) {
		data = new ArrayList<>();
		// readList fills the fresh ArrayList using Purchase's CREATOR; a null list written by
		// writeList comes back as an empty list, not null.
		parcel.readList(data, Purchase.class.getClassLoader());
		pagy = (Pagy)parcel.readValue(Pagy.class.getClassLoader());
	}

	public PurchasesListObject() {
		data = null;
	}

	public PurchasesListObject(List<Purchase> data, Pagy pagy) {
		this.data = data;
		this.pagy = pagy;
	}

	public List<Purchase> getData(){
		return data;
	}

	public Pagy getPagy(){
		return pagy;
	}

	public void setData(List<Purchase> data){
		this.data = data;
	}

	public void setPagy(Pagy pagy){
		this.pagy = pagy;
	}

	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(PurchasesListObject.class.getName())
			.append('@')
			.append(Integer.toHexString(System.identityHashCode(this)))
			.append("[data=");
			builder.append(data == null ? "<null>" : data);builder.append(",pagy=");
			builder.append(pagy == null ? "<null>" : pagy);builder.append(',');
		if(builder.charAt(builder.length()-1) == ','){
			builder.setCharAt(builder.length()-1, ']');
		}else{
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeList(data);
		// pagy must be of a type writeValue can handle, such as a Parcelable, or writing throws;
		// the constructor reads it back with Pagy's class loader.
		parcel.writeValue(pagy);
	}

	public static final Creator<PurchasesListObject> CREATOR = new Creator<PurchasesListObject>() {
		@Override
		public PurchasesListObject createFromParcel(Parcel parcel) {
			return new PurchasesListObject(parcel);
		}

		@Override
		public PurchasesListObject[] newArray(int size) {
			return new PurchasesListObject[size];
		}
	};
}
