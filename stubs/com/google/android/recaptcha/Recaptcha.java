// Stand-in for reCAPTCHA Enterprise's entry point: a client needs Google's servers, so asking for
// one fails; the tree's callers then go on without a token.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not reachable from here"));
    }
}
