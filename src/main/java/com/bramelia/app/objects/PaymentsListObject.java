/*
 * Holds a list of Payment entries under transactionList, together with an actualDate number. The
 * list stays null and actualDate stays 0 when their keys are missing.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentsListObject {

    @SerializedName("transactionList")
    private List<Payment> transactionList;

    @SerializedName("actualDate")
    private long actualDate;

    public long getActualDate(){
        return actualDate;
    }

    public List<Payment> getTransactionList(){
        return transactionList;
    }

    public void setActualDate(long actualDate) {
        this.actualDate = actualDate;
    }

    public void setTransactionList(List<Payment> transactionList) {
        this.transactionList = transactionList;
    }

}
