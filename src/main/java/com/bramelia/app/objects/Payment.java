/*
 * Maps one transaction entry from JSON into fields that Gson fills by their @SerializedName keys:
 * dates, names, identifiers, an amount and a phone number. Primitive fields keep 0 when their key
 * is missing, while String fields stay null, so callers cannot tell an absent id from an id of 0.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class Payment{

	/**
	 * Read as a long number, and a missing key leaves it at 0.
	 */
	@SerializedName("paymentDate")
	private long paymentDate;

	@SerializedName("paymentTypeName")
	private String paymentTypeName;

	@SerializedName("paymentInstName")
	private String paymentInstName;

	@SerializedName("paymentDetails")
	private String paymentDetails;

	@SerializedName("loanProductName")
	private String loanProductName;

	@SerializedName("accountNumber")
	private String accountNumber;

	@SerializedName("currencyCode")
	private String currencyCode;

	/**
	 * Kept as text, so identifiers with leading zeros or non-digit characters pass through parsing
	 * unchanged.
	 */
	@SerializedName("trxId")
	private String trxId;

	/**
	 * Kept as the text the server sends, so an amount with a fractional part or above the int
	 * range still parses.
	 */
	@SerializedName("amount")
	private String amount;

	/**
	 * The three ids are plain ints. A JSON null or a missing key leaves 0, and a value above the
	 * int range makes the whole parse fail with an exception.
	 */
	@SerializedName("paymentTypeId")
	private int paymentTypeId;

	@SerializedName("loanProductId")
	private int loanProductId;

	@SerializedName("paymentInstId")
	private int paymentInstId;

	/**
	 * Stored exactly as received, with no formatting or validation here.
	 */
	@SerializedName("phoneNumber")
	private String phoneNumber;

	public long getPaymentDate(){
		return paymentDate;
	}

	public String getPaymentTypeName(){
		return paymentTypeName;
	}

	public String getPaymentInstName(){
		return paymentInstName;
	}

	public String getPaymentDetails(){
		return paymentDetails;
	}

	public String getLoanProductName(){
		return loanProductName;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public String getTrxId(){
		return trxId;
	}

	public String getAmount(){
		return amount;
	}

	public int getPaymentTypeId(){
		return paymentTypeId;
	}

	public int getLoanProductId(){
		return loanProductId;
	}

	public int getPaymentInstId(){
		return paymentInstId;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setPaymentDate(long paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPaymentTypeName(String paymentTypeName) {
		this.paymentTypeName = paymentTypeName;
	}

	public void setPaymentInstName(String paymentInstName) {
		this.paymentInstName = paymentInstName;
	}

	public void setPaymentDetails(String paymentDetails) {
		this.paymentDetails = paymentDetails;
	}

	public void setLoanProductName(String loanProductName) {
		this.loanProductName = loanProductName;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setTrxId(String trxId) {
		this.trxId = trxId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPaymentTypeId(int paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public void setLoanProductId(int loanProductId) {
		this.loanProductId = loanProductId;
	}

	public void setPaymentInstId(int paymentInstId) {
		this.paymentInstId = paymentInstId;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

}
