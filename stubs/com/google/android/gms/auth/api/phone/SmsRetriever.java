// Stand-in for Play services' SMS Retriever entry point: reading SMS needs Play services; the
// host delivers a retrieved SMS as the SMS_RETRIEVED_ACTION broadcast with these extras.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.internal.auth_api_phone.zzab;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new zzab(context);
    }
}
