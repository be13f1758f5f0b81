/*
 * Serves FaqsFragment as both the completion listener for a fetch and the view factory for the
 * sign-up help carousel. After a successful task it stores the
 * "translated_signup_help_carousel_faq" text from the owner's scheduledTask in textB. If that text
 * is non-empty valid JSON, it passes the parsed object to populateCarouselA. No flag is stored on
 * the owner or in preferences.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.font.FirmaTextView;

import app.core.Layout;
import app.core.ViewIds;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpHelpCarouselListener
implements ViewListener, OnCompleteListener {
    public final FaqsFragment owner;

    public SignUpHelpCarouselListener(FaqsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            boolean updated = ((Boolean)task.getResult()).booleanValue();
            FaqsFragment owner = this.owner;
            owner.textB = owner.scheduledTask.getString("translated_signup_help_carousel_faq");
            owner.scheduledTask.getString("has_sign_up_help_carousel");

            String text = owner.textB;
            // Null, empty or malformed text leaves the carousel unchanged; parse errors are only
            // printed.
            if (text != null && !text.equals("")) {

                try {
                    JSONObject jsonRootObject = new JSONObject(text);
                    Log.d("ZeCarousel", "ZeCarousel" + jsonRootObject.toString());
                    owner.populateCarouselA(jsonRootObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return;
        }
        // A failed fetch only writes a debug log, and textB keeps its earlier value.
        Log.d((String)"ZeFetchFailed", (String)"ZeFetchFailed");
    }

    @Override
    public View setViewForPosition(int position) {
        FaqsFragment owner = this.owner;
        View customView = owner.getLayoutInflater().inflate(Layout.carousel_view_custom, null);

        ImageView fruitImageView = customView.findViewById(ViewIds.imageView);
        // Images come from imageIdsB by position; a null array or a position past its end leaves
        // the layout's default image.
        if (owner.imageIdsB != null && owner.imageIdsB.length > position) {
            fruitImageView.setImageResource(owner.imageIdsB[position]);
        }
        FirmaTextView mainMsg = customView.findViewById(ViewIds.mainMsg);
        FirmaTextView subMsg = customView.findViewById(ViewIds.subMsg);
        mainMsg.setVisibility(View.GONE);
        subMsg.setVisibility(View.GONE);

        return customView;
    }
}
