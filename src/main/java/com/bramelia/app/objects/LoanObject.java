/*
 * Holds one loan's details as read from JSON, with every field a String bound to its key by
 * @SerializedName and exposed through a getter and a setter. Amounts, dates and periods all arrive
 * as text, so any arithmetic, date handling or comparison must parse them first. Every field is
 * null when its key is absent.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class LoanObject {
    /**
     * The amount fields below carry no currency of their own; this code is the only currency
     * information on the object, so showing an amount needs both.
     */
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("dailyPayment")
    private String dailyPayment;
    /**
     * These date fields are unparsed text; their format is whatever the JSON sent, and nothing
     * here checks it.
     */
    @SerializedName("deviceActiveTill")
    private String deviceActiveTill;
    @SerializedName("disbursementDate")
    private String disbursementDate;
    /**
     * The instalment amount and the instalment period are separate strings, so any per-period
     * calculation has to parse both.
     */
    @SerializedName("instalmentAmount")
    private String instalmentAmount;
    @SerializedName("instalmentPeriod")
    private String instalmentPeriod;
    /**
     * Status and type are free strings with no enum or allowed-value check, so any comparison
     * against them must match the exact text.
     */
    @SerializedName("loanStatus")
    private String loanStatus;
    @SerializedName("loanType")
    private String loanType;
    @SerializedName("maturityDate")
    private String maturityDate;
    @SerializedName("overdueAmount")
    private String overdueAmount;
    /**
     * Nothing here checks that remainingBalance, overdueAmount and totalRepayment agree with one
     * another; each is stored as received.
     */
    @SerializedName("remainingBalance")
    private String remainingBalance;
    @SerializedName("totalRepayment")
    private String totalRepayment;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDailyPayment() {
        return dailyPayment;
    }

    public String getDeviceActiveTill() {
        return deviceActiveTill;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }

    public String getInstalmentAmount() {
        return instalmentAmount;
    }

    public String getInstalmentPeriod() {
        return instalmentPeriod;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public String getRemainingBalance() {
        return remainingBalance;
    }

    public String getTotalRepayment() {
        return totalRepayment;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDailyPayment(String dailyPayment) {
        this.dailyPayment = dailyPayment;
    }

    public void setDeviceActiveTill(String deviceActiveTill) {
        this.deviceActiveTill = deviceActiveTill;
    }

    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public void setInstalmentAmount(String instalmentAmount) {
        this.instalmentAmount = instalmentAmount;
    }

    public void setInstalmentPeriod(String instalmentPeriod) {
        this.instalmentPeriod = instalmentPeriod;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public void setTotalRepayment(String totalRepayment) {
        this.totalRepayment = totalRepayment;
    }
}
