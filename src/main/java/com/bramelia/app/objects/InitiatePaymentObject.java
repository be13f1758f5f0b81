/*
 * Carries the fields of a payment-initiation reply, each bound to its JSON key by @SerializedName,
 * with a getter and a setter for every field.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so only the implicit no-arg one exists and every field is filled
 * through the setters or by deserialization.
 */
public class InitiatePaymentObject {
    @SerializedName("agreementNumber")
    private String agreementNumber;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("clabe")
    private String clabe;
    /**
     * A primitive long, so an absent dueDate reads as 0 rather than null; this class does not fix
     * what unit the number counts in.
     */
    @SerializedName("dueDate")
    private long dueDate;
    @SerializedName("reference")
    private String reference;

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getClabe() {
        return clabe;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getReference() {
        return reference;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setClabe(String clabe) {
        this.clabe = clabe;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
