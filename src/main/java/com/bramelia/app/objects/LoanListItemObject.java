/*
 * Holds one entry of a loan list, namely its number, product id and name, and its disbursement and
 * maturity dates, each bound to a JSON key by @SerializedName.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class LoanListItemObject {
    /**
     * Both dates are primitive longs here, while LoanObject carries the same keys as Strings, so
     * values can't move between the two types without converting them; a missing key leaves 0.
     */
    @SerializedName("disbursementDate")
    private long disbursementDate;
    @SerializedName("loanNumber")
    private String loanNumber;
    /**
     * A primitive int, so an absent product id reads as 0 rather than null.
     */
    @SerializedName("loanProductId")
    private int loanProductId;
    @SerializedName("loanProductName")
    private String loanProductName;
    @SerializedName("maturityDate")
    private long maturityDate;

    public LoanListItemObject() {
    }

    public long getDisbursementDate() {
        return disbursementDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public int getLoanProductId() {
        return loanProductId;
    }

    public String getLoanProductName() {
        return loanProductName;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    public void setDisbursementDate(long disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setLoanProductId(int loanProductId) {
        this.loanProductId = loanProductId;
    }

    public void setLoanProductName(String loanProductName) {
        this.loanProductName = loanProductName;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }
}
