/*
 * Wraps the providers array of a JSON response as a list of ProvidersItem, which stays null when
 * the key is absent.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentProviderObject {
    @SerializedName("providers")
    private List<ProvidersItem> providers;

    public List<ProvidersItem> getProviders() {
        return providers;
    }

    public void setProviders(List<ProvidersItem> providers) {
        this.providers = providers;
    }
}
