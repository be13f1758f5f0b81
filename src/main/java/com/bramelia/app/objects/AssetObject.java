/*
 * Gson model of a single financed asset: branch, loan product and status, vehicle and asset type,
 * loan dates, money amounts and client-side flags. Amounts are kept as strings and dates as longs,
 * passed through as received. The balance, overdue, total and instalment getters turn a missing
 * value into "0". The daily, weekly and monthly payment getters fall back to the instalment
 * amount, so none of these getters returns null. The loan number, selection and upgrade flags and
 * the DeviceUpgradeObject carry no @SerializedName annotation.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class AssetObject {

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("loanProductName")
    private String loanProductName;

    /**
     * Numeric ids such as this one and the vehicle and asset type ids are ints, so absent ones
     * read as 0.
     */
    @SerializedName("loanProductId")
    private int loanProductId;

    @SerializedName("loanStatus")
    private String loanStatus;

    @SerializedName("vehicleTypeName")
    private String vehicleTypeName;

    @SerializedName("vehicleTypeId")
    private int vehicleTypeId;

    @SerializedName("vehicleMakeName")
    private String vehicleMakeName;

    @SerializedName("vehicleModelName")
    private String vehicleModelName;

    /**
     * Dates arrive as long numbers; an absent key leaves 0, since Gson keeps the primitive
     * default.
     */
    @SerializedName("disbursementDate")
    private long disbursementDate;

    @SerializedName("maturityDate")
    private long maturityDate;

    @SerializedName("deviceActiveTill")
    private long deviceActiveTill;

    @SerializedName("nextPaymentDueDate")
    private long nextPaymentDueDate;

    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    @SerializedName("actualDate")
    private int actualDate;

    @SerializedName("instalmentPeriod")
    private String instalmentPeriod;

    /**
     * Null-checked in getInstalmentAmount, which is also the fallback for the three periodic
     * payment getters.
     */
    @SerializedName("instalmentAmount")
    private String instalmentAmount;

    @SerializedName("dailyPayment")
    private String dailyPayment;

    @SerializedName("weeklyPayment")
    private String weeklyPayment;

    @SerializedName("monthlyPayment")
    private String monthlyPayment;

    @SerializedName("remainingBalance")
    private String remainingBalance;

    @SerializedName("overdueAmount")
    private String overdueAmount;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("totalRepayment")
    private String totalRepayment;

    @SerializedName("assetTypeName")
    private String assetTypeName;

    @SerializedName("assetTypeId")
    private int assetTypeId;

    private String loanNumber;
    private boolean isSelected;
    private boolean isUpgradable;

    // Custom Fields
    private DeviceUpgradeObject upgradeObject;

    public int getActualDate() {
        return actualDate;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public String getAssetTypeName() {
        return assetTypeName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Falls back to the instalment amount when no daily figure is stored, and that getter falls
     * back to "0"; e.g. dailyPayment null and instalmentAmount "150" gives "150", both null gives
     * "0".
     */
    public String getDailyPayment() {
        if(dailyPayment==null) {
            return getInstalmentAmount();
        }
        return dailyPayment;
    }

    public long getDeviceActiveTill() {
        return deviceActiveTill;
    }

    public DeviceUpgradeObject getDeviceUpgradeObject() {
        return upgradeObject;
    }

    public long getDisbursementDate() {
        return disbursementDate;
    }

    /**
     * Returns "0" for a missing amount so callers parsing the string do not meet null; an empty
     * string is returned as is.
     */
    public String getInstalmentAmount() {
        if(instalmentAmount==null) {
            return "0";
        }
        return instalmentAmount;
    }

    public String getInstalmentPeriod() {
        return instalmentPeriod;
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

    public String getLoanStatus() {
        return loanStatus;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    /**
     * Same fallback chain as getDailyPayment: monthlyPayment, then instalmentAmount, then "0".
     */
    public String getMonthlyPayment() {
        if(monthlyPayment==null) {
            return getInstalmentAmount();
        }
        return monthlyPayment;
    }

    public long getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    /**
     * A missing overdue amount reads as "0".
     */
    public String getOverdueAmount() {
        if(overdueAmount==null) {
            return "0";
        }
        return overdueAmount;
    }

    /**
     * A missing balance reads as "0", so a record with no balance key shows zero rather than null.
     */
    public String getRemainingBalance() {
        if(remainingBalance==null) {
            return "0";
        }
        return remainingBalance;
    }

    /**
     * Null becomes "0"; a non-null value, including one that is not numeric, is returned
     * unchanged.
     */
    public String getTotalRepayment() {
        if(totalRepayment==null) {
            return "0";
        }
        return totalRepayment;
    }

    public String getVehicleMakeName() {
        return vehicleMakeName;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    /**
     * Same chain as getDailyPayment, with weeklyPayment checked first.
     */
    public String getWeeklyPayment() {
        if(weeklyPayment==null) {
            return getInstalmentAmount();
        }
        return weeklyPayment;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUpgradable () { return isUpgradable; }

    public void setActualDate(int actualDate) {
        this.actualDate = actualDate;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public void setAssetTypeName(String assetTypeName) {
        this.assetTypeName = assetTypeName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Storing null here brings back the instalment fallback in getDailyPayment.
     */
    public void setDailyPayment(String dailyPayment) {
        this.dailyPayment = dailyPayment;
    }

    public void setDeviceActiveTill(long deviceActiveTill) {
        this.deviceActiveTill = deviceActiveTill;
    }

    /**
     * Stores the reference in upgradeObject; getDeviceUpgradeObject returns that same object.
     */
    public void setDeviceUpgradeObject(DeviceUpgradeObject deviceUpgradeObject) {
        this.upgradeObject = deviceUpgradeObject;
    }

    public void setDisbursementDate(long disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    /**
     * Setting this also changes what the daily, weekly and monthly getters return whenever their
     * own values are null.
     */
    public void setInstalmentAmount(String instalmentAmount) {
        this.instalmentAmount = instalmentAmount;
    }

    public void setInstalmentPeriod(String instalmentPeriod) {
        this.instalmentPeriod = instalmentPeriod;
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

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setMonthlyPayment(String monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setNextPaymentDueDate(long nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTotalRepayment(String totalRepayment) {
        this.totalRepayment = totalRepayment;
    }

    /**
     * Sets the flag read by isUpgradable.
     */
    public void setUpgradable(boolean upgradable) {
        isUpgradable = upgradable;
    }

    public void setVehicleMakeName(String vehicleMakeName) {
        this.vehicleMakeName = vehicleMakeName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setWeeklyPayment(String weeklyPayment) {
        this.weeklyPayment = weeklyPayment;
    }
}
