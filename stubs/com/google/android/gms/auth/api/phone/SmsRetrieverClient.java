// Stand-in for Play services' SMS Retriever client: starting the retriever succeeds and records
// when it started; the message itself arrives as the SMS_RETRIEVED broadcast.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private static long startedAt = -1;
    protected final Context context;

    public SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        synchronized (SmsRetrieverClient.class) {
            startedAt = System.currentTimeMillis();
        }
        return Tasks.forResult(null);
    }

    /** When the retriever was last started (ms), or -1. */
    public static synchronized long getStartedAt() {
        return startedAt;
    }
}
