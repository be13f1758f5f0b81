// Stand-in for Play services' SMS Retriever client implementation (a library internal).
package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

public final class zzab extends SmsRetrieverClient {
    public zzab(Context context) {
        super(context);
    }
}
