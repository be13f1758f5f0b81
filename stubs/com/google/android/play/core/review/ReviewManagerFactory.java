// Stand-in for Play in-app review's factory: a manager under which no review flow runs.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private static int launched;

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                synchronized (ReviewManagerFactory.class) {
                    launched++;
                }
                return Tasks.forResult(null);
            }
        };
    }

    /** How many review flows were asked for (none was shown). */
    public static synchronized int getLaunchCount() {
        return launched;
    }
}
