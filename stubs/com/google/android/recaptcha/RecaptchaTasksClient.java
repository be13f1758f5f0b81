// Stand-in for reCAPTCHA Enterprise's client: a token for an action (reCAPTCHA needs Google's
// servers, so no client is ever handed out here).
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
