/*
 * Persists app state in a PrefsStore: simple settings go under fixed string keys, while objects
 * and lists are turned into JSON with Gson and stored as strings. Most object and list getters
 * parse that JSON back and fall back to a new empty instance when the value is absent or
 * unreadable, printing the stack trace instead of throwing. Several list getters reverse the
 * stored order, and getPaymentObjects also sorts, so callers see a different order from the one
 * saved. Some methods rebuild the shared prefs field before use, so every later call goes through
 * the newest store.
 */
package com.bramelia.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.viewpager.widget.b_2;

import app.core.PrefsStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.LoanCompleteIconObject;
import com.bramelia.app.objects.LoanListItemObject;
import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.objects.Payment;
import com.bramelia.app.objects.ProvidersItem;
import com.bramelia.app.objects.ServiceDownObject;
import com.bramelia.app.objects.UpgradeDevicesItem;
import com.bramelia.app.objects.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import app.multi.StringUtils;

import org.json.JSONObject;

public final class AppPreferences {
    /**
     * Shared by every method. setUserKey, setWhatsappNumber, getLanguage, getWhatsappNumber and
     * setSupportNumber each replace it with a fresh PrefsStore, and because it is public it can
     * also be swapped from outside.
     */
    public PrefsStore prefs;
    public final Context context;

    public AppPreferences(Context context) {
        this.context = context;
        // Built once here. The methods that rebuild it later pass the same context and 0.
        prefs = new PrefsStore(context, 0);
    }

    /**
     * Writes through the raw SharedPreferences editor instead of a PrefsStore helper. apply()
     * saves in the background, and reset() removes this key again.
     */
    public final void setTemporaryActiveTill(long milliseconds) {
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putLong("TemporaryActiveTill", milliseconds);
        editor.apply();
    }

    public final void setUpgradeFeatureEnabled(boolean isEnabled) {
        prefs.putBoolean("upgrade_feature_enabled", isEnabled);
    }

    public final void setUserKey(String value) {
        prefs = new PrefsStore(context, 0);
        prefs.putString("UserKey", value);
    }

    public final void setUser(User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        prefs.putString("UserObject", json);
    }

    public final void setUserPhoneNumber(String value) {
        prefs.putString("UserPhoneNumber", value);
    }

    public final void setWhatsappNumber(String value) {
        prefs = new PrefsStore(context, 0);
        prefs.putString("WhatsappNumber", value);
    }

    public final void setHasLoanAgreement(boolean value) {
        prefs.putBoolean("HasLoanAgreement", value);
    }

    public final void setPayIcon(boolean value) {
        prefs.putBoolean("PayIcon", value);
    }

    public final void setPayTooltip(boolean value) {
        prefs.putBoolean("PayTooltip", value);
    }

    public final void setTemporaryUnlockTooltip(boolean value) {
        prefs.putBoolean("TemporaryUnlockTooltip", value);
    }

    /**
     * Adds a payment only if no stored payment has the same transaction id, then always rewrites
     * the stored list.
     */
    public final void addPayment(Payment payment) {
        boolean found = false;
        // Both loads parse the same stored JSON. This first copy is the one written back, and the
        // second is only scanned for duplicates.
        ArrayList<Payment> arrayList = getPaymentObjects();
        String trxId = payment.getTrxId();
        ArrayList<Payment> arrayList1 = getPaymentObjects();

        // Linear scan by trxId. If any stored payment matches, the new one is dropped, so adding
        // trxId T twice leaves one entry.
        for (int i = 0; i < arrayList1.size(); i++) {
            Payment payment1 = arrayList1.get(i);
            if (payment1.getTrxId().equals(trxId)) {
                found = true;
                break;
            }
        }

        if (!found) {
            arrayList.add(payment);
        }

        // The list is saved even when nothing was added. It keeps the sorted-then-reversed order
        // from getPaymentObjects, with any new payment last.
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        prefs.putString("PaymentObjects", json);
    }

    public final String getApiSecret() {
        return prefs.getString("ApiSecret");
    }

    /**
     * Parses the stored JSON array and reverses it, so a list saved as [A, B, C] comes back as [C,
     * B, A]. A missing value gives an empty list. A parse error returns the initial empty list,
     * because the assignment never completes.
     */
    public final ArrayList<AssetObject> getAssetObjects() {
        ArrayList<AssetObject> arrayList;
        arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            arrayList = gson.fromJson(prefs.getString("AssetObjects"), new TypeToken<ArrayList<AssetObject>>() {}.getType());
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            Collections.reverse(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Same fallback as the list getters but with no reordering: a missing or unparsable value
     * gives a new AssetObject, never null.
     */
    public final AssetObject getCurrentAssetObject() {
        AssetObject assetObject = new AssetObject();
        try {
            Gson gson = new Gson();
            assetObject = gson.fromJson(prefs.getString("CurrentAssetObject"), new TypeToken<AssetObject>() {}.getType());
            if (assetObject == null) {
                assetObject = new AssetObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return assetObject;
    }

    public final LoanCompleteIconObject getCurrentLoanCompleteIconObject() {
        LoanCompleteIconObject loanCompleteIconObject;
        loanCompleteIconObject = new LoanCompleteIconObject();
        try {
            Gson gson = new Gson();
            loanCompleteIconObject = gson.fromJson(prefs.getString("CurrentLoanCompleteIconObject"), new TypeToken<LoanCompleteIconObject>() {}.getType());
            if (loanCompleteIconObject == null) {
                loanCompleteIconObject = new LoanCompleteIconObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loanCompleteIconObject;
    }

    public final UpgradeDevicesItem getCurrentUpgradeDevicesItem() {
        UpgradeDevicesItem upgradeDevicesItem = new UpgradeDevicesItem();

        try {
            Gson gson = new Gson();

            String json = prefs.getString("CurrentUpgradeDevicesItem");
            Type type = new TypeToken<UpgradeDevicesItem>() {}.getType();

            upgradeDevicesItem = gson.fromJson(json, type);
            if (upgradeDevicesItem == null) {
                upgradeDevicesItem = new UpgradeDevicesItem();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return upgradeDevicesItem;
    }

    /**
     * Rebuilds the store first. If the stored language equals the empty string, "en" is written as
     * a default and returned, so the first call also saves the default.
     */
    public final String getLanguage() {
        String lang = "";

        prefs = new PrefsStore(context, 0);
        if ((lang = prefs.getString("Language")).equals("")) {
            prefs.putString("Language", "en");
            lang = "en";
        }

        return lang;
    }

    /**
     * Reversed and defaulted the same way as getAssetObjects.
     */
    public final ArrayList<LoanListItemObject> getLoanListItemObjects() {
        ArrayList<LoanListItemObject> arrayList;
        arrayList = new ArrayList<>();

        try {
            Gson gson = new Gson();
            arrayList = gson.fromJson(prefs.getString("LoanListItemObjectObjects"), new TypeToken<ArrayList<LoanListItemObject>>() {}.getType());
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            Collections.reverse(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    public final ArrayList<NotificationObject> getNotificationObjectObjects() {
        ArrayList<NotificationObject> arrayList;
        arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            arrayList = gson.fromJson(prefs.getString("NotificationObjectObjects"), new TypeToken<ArrayList<NotificationObject>>() {}.getType());
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            Collections.reverse(arrayList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return arrayList;
    }

    /**
     * Unlike the other list getters, the sort and reverse run outside the try block. They apply to
     * either the parsed list or the empty fallback.
     */
    public final ArrayList<Payment> getPaymentObjects() {
        ArrayList<Payment> arrayList;
        arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            arrayList = gson.fromJson(prefs.getString("PaymentObjects"), new TypeToken<ArrayList<Payment>>() {}.getType());
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Sorts with comparator b_2(3) and then reverses, which gives that comparator's descending
        // order. addPayment writes the list back in this order.
        Collections.sort(arrayList, new b_2(3));
        Collections.reverse(arrayList);

        return arrayList;
    }

    public final ArrayList<ProvidersItem> getProvidersItemObjects() {
        ArrayList<ProvidersItem> arrayList;
        arrayList = new ArrayList<>();

        try {
            Gson gson = new Gson();

            String json = prefs.getString("ProvidersItemObjects");
            Type type = new TypeToken<ArrayList<ProvidersItem>>() {}.getType();

            arrayList = gson.fromJson(json, type);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            Collections.reverse(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    public final ServiceDownObject getServiceDownObject() {
        ServiceDownObject serviceDownObject = new ServiceDownObject();
        try {
            Gson gson = new Gson();
            serviceDownObject = gson.fromJson(prefs.getString("ServiceDownObject"), new TypeToken<ServiceDownObject>() {}.getType());
            if (serviceDownObject == null) {
                serviceDownObject = new ServiceDownObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serviceDownObject;
    }

    /**
     * Returns null, not an empty object, when parsing fails or yields nothing.
     */
    public final JSONObject getSupportPageConfigs() {
        Gson gson = new Gson();

        String json = prefs.getString("SupportPageConfigs");
        Type type = new TypeToken<JSONObject>() {}.getType();

        JSONObject supportPageConfigs = null;

        try {
            supportPageConfigs = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return supportPageConfigs;
    }

    /**
     * Read directly from SharedPreferences, with 0 as the default when the key was never written.
     */
    public final int getTempUnlockConfig() {
        return prefs.sharedPreferences.getInt("TempUnlockConfig", 0);
    }

    public final String getToken() {
        return prefs.getString("Token");
    }

    public final void setAuthToken(String value) {
        prefs.putString("Token", value);
    }

    /** The account id that login stores under "UserKey". */
    public final String getUserId() {
        return prefs.getString("UserKey");
    }

    public final String getDeviceId() {
        return prefs.getString("DeviceID");
    }

    /** Clears the temporary-unlock state (count and active-till). */
    public final void reset() {
        prefs.sharedPreferences.edit().remove("TemporaryUnlockCount").remove("TemporaryActiveTill").apply();
    }

    /**
     * There is no try block here, so malformed JSON throws out of gson.fromJson. A missing value
     * gives a zero-length array.
     */
    public final String[] getUserChannels() {
        Gson gson = new Gson();
        String[] stringArray = new String[0];

        String json = prefs.getString("UserChannels");
        Type type = new TypeToken<String[]>() {}.getType();

        String[] userChannels = gson.fromJson(json, type);
        if (userChannels != null) {
            return userChannels;
        }

        return stringArray;
    }

    public final String getUserName() {
        return prefs.getString("UserName");
    }

    /**
     * Reads the JSON that setUser stores under "UserObject", with the same fallback to a new User.
     */
    public final User getUser() {
        User user;
        user = new User();
        try {
            Gson gson = new Gson();
            user = gson.fromJson(prefs.getString("UserObject"), new TypeToken<User>() {}.getType());
            if (user == null) {
                user = new User();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    public final String getUserPassword() {
        return prefs.getString("UserPassword");
    }

    /**
     * Strips every non-digit, then keeps the last ten digits if there are at least ten. For
     * example, "(01) 234-567-8901" becomes "012345678901" and then "2345678901". With fewer than
     * ten digits the stripped string is returned unchanged.
     */
    public final String getUserPhoneNumber() {
        return prefs.getString("UserPhoneNumber").replaceAll("\\D", "").replaceFirst("^.*?(\\d{10})$", "$1");
    }

    /**
     * Returns a fixed built-in number when the stored value is empty by StringUtils.isEmpty.
     * Unlike getLanguage, this fallback is not saved back.
     */
    public final String getWhatsappNumber() {
        String whatsAppNumber = "";
        prefs = new PrefsStore(context, 0);

        whatsAppNumber = prefs.getString("WhatsappNumber");
        if (StringUtils.isEmpty(whatsAppNumber)) {
            whatsAppNumber = "520000000000";
        }

        return whatsAppNumber;
    }

    public final void setCurrentAssetObject(AssetObject assetObject) {
        Gson gson = new Gson();
        String json = gson.toJson(assetObject);

        prefs.putString("CurrentAssetObject", json);
    }

    public final void setNotificationObjectObjects(ArrayList<NotificationObject> arrayList) {
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);

        prefs.putString("NotificationObjectObjects", json);
    }

    /**
     * Blank or null input is ignored and leaves any earlier stored value in place. A null parse
     * result only logs a warning, and a parse exception is logged with nothing stored.
     */
    public final void saveServiceDownObject(String jsonString) {
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return;
        }

        try {
            Gson gson = new Gson();

            ServiceDownObject obj = gson.fromJson(jsonString, ServiceDownObject.class);
            if (obj != null) {
                // Re-serializing drops fields that ServiceDownObject does not declare.
                // getServiceDownObject therefore reads back only the shape Gson produced.
                String normalizedJson = gson.toJson(obj);
                prefs.putString("ServiceDownObject", normalizedJson);
            } else {
                Log.w("Storage", "Parsed ServiceDownObject was null");
            }

        } catch (Exception e) {
            Log.e("Storage", "Failed to parse ServiceDownObject JSON", e);
        }
    }

    public final void setSupportNumber(String value) {
        prefs = new PrefsStore(context, 0);
        prefs.putString("SupportNumber", value);
    }

    /**
     * Gson serializes JSONObject by reflecting over its fields rather than calling toString.
     * getSupportPageConfigs reads the text back through Gson the same way.
     */
    public final void setSupportPageConfigs(JSONObject supportPageConfigs) {
        Gson gson = new Gson();
        String json = gson.toJson(supportPageConfigs);

        prefs.putString("SupportPageConfigs", json);
    }
}
