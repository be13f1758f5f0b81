/*
 * Carries a loan summary of four boxed values. Gson fills them from the JSON keys named in each
 * annotation, and Android can pass the object between components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, and toString prints every field with
 * nulls shown as <null>.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Summary implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<Summary> CREATOR = new Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel parcel) {
            return new Summary(parcel);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };
    @Expose
    @SerializedName("amount_paid")
    private Integer amountPaid;
    @Expose
    @SerializedName("is_repaying_loan")
    private Boolean isRepayingLoan;
    @Expose
    @SerializedName("loan_amount")
    private Double loanAmount;
    @Expose
    @SerializedName("remaining_amount")
    private Double remainingAmount;

    /**
     * Reads back in the order writeToParcel wrote: repaying flag, loan amount, amount paid,
     * remaining amount. Changing the order mixes values or fails a cast, for example reading
     * amountPaid where a Double was written.
     */
    public Summary(Parcel in) {
        this.isRepayingLoan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.loanAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.amountPaid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainingAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Summary(Boolean isRepayingLoan, Double loanAmount, Integer amountPaid, Double remainingAmount) {
        this.isRepayingLoan = isRepayingLoan;
        this.loanAmount = loanAmount;
        this.amountPaid = amountPaid;
        this.remainingAmount = remainingAmount;
    }

    public Summary() {
    }

    public Integer getAmount_paid() {
        return this.amountPaid;
    }

    public Boolean getIs_repaying_loan() {
        return this.isRepayingLoan;
    }

    public Double getLoan_amount() {
        return this.loanAmount;
    }

    public Double getRemaining_amount() {
        return this.remainingAmount;
    }

    public void setAmount_paid(Integer amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setIs_repaying_loan(Boolean isRepayingLoan) {
        this.isRepayingLoan = isRepayingLoan;
    }

    public void setLoan_amount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setRemaining_amount(Double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    /**
     * Builds ClassName@hash[...] with the fields in parcel order, for example
     * com.bramelia.app.objects.Summary@1a2b3c[is_repaying_loan=true,loan_amount=500.0,amount_paid=200,remaining_amount=<null>].
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Summary.class.getName());
        stringBuilder.append('@');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[is_repaying_loan=");
        Object obj = this.isRepayingLoan;
        if (obj == null) {
            obj = "<null>";
        }
        stringBuilder.append(obj);
        stringBuilder.append(",loan_amount=");
        obj = this.loanAmount;
        if (obj == null) {
            obj = "<null>";
        }
        stringBuilder.append(obj);
        stringBuilder.append(",amount_paid=");
        obj = this.amountPaid;
        if (obj == null) {
            obj = "<null>";
        }
        stringBuilder.append(obj);
        stringBuilder.append(",remaining_amount=");
        obj = this.remainingAmount;
        if (obj == null) {
            obj = "<null>";
        }
        stringBuilder.append(obj);
        // The comma appended here is the one the next check turns into the closing bracket.
        stringBuilder.append(',');
        if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.setCharAt(stringBuilder.length() - 1, ']');
        } else {
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. writeValue stores each boxed field with its type, so null
     * fields also come back as null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.isRepayingLoan);
        parcel.writeValue(this.loanAmount);
        parcel.writeValue(this.amountPaid);
        parcel.writeValue(this.remainingAmount);
    }
}
