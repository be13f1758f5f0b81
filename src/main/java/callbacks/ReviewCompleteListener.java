package callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Kind 2: the rate prompt's review request. When the request gives a review, the review flow is
 * launched over the activity that asked; otherwise the error is logged and nothing is shown.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final Context context;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(int kind, Context context, ReviewManager reviewManager) {
        this.kind = kind;
        this.context = context;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful() && context instanceof Activity) {
            reviewManager.launchReviewFlow((Activity) context, task.getResult());
        } else {
            Log.w("ZeReview", "Review request failed", task.getException());
        }
    }
}
