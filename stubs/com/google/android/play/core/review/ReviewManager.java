// Stand-in for Play in-app review's manager: the review sheet belongs to the Play Store, which is
// not here. requestReviewFlow answers with a review info; launchReviewFlow completes without
// showing anything, as the real one does when no review flow runs (callers can't tell either way).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
