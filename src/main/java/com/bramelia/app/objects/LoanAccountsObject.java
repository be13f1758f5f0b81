/*
 * Wraps the loanList JSON array as a list of LoanListItemObject, which stays null until it is set
 * or deserialized.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanAccountsObject {
    @SerializedName("loanList")
    private List<LoanListItemObject> loanList;

    public LoanAccountsObject() {
    }

    public List<LoanListItemObject> getLoanList() {
        return loanList;
    }

    public void setLoanList(List<LoanListItemObject> loanList) {
        this.loanList = loanList;
    }
}
