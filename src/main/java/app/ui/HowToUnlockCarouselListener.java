/*
 * Serves FaqsFragment as both a fetch completion listener and the view factory for the
 * temporary-unlock carousel. After a successful task it stores the carousel text and flag from the
 * owner's scheduledTask in textC and autoSlideC, saves the flag with setTemporaryUnlockTooltip,
 * and passes the parsed JSON to populateCarouselC. A failed task is only logged, and each slide
 * shows just an image from imageIdsA.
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

public final class HowToUnlockCarouselListener
implements ViewListener, OnCompleteListener {
    public final FaqsFragment owner;

    public HowToUnlockCarouselListener(FaqsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            boolean updated = ((Boolean)task.getResult()).booleanValue();
            FaqsFragment owner = this.owner;
            owner.textC = owner.scheduledTask.getString("how_to_temporary_unlock_tooltip_carousel");
            owner.autoSlideC = owner.scheduledTask.getBoolean("has_how_to_temporary_unlock_tooltip");
            FaqsFragment.prefs.setTemporaryUnlockTooltip(owner.autoSlideC);

            String text = owner.textC;
            // Null or empty text skips parsing; a JSONException is printed and swallowed, so the
            // owner's carousel is left as it was.
            if (text != null && !text.equals("")) {

                try {
                    JSONObject jsonRootObject = new JSONObject(text);
                    Log.d("ZeCarousel", "ZeCarousel" + jsonRootObject.toString());
                    owner.populateCarouselC(jsonRootObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return;
        }
        Log.d((String)"ZeFetchFailed", (String)"ZeFetchFailed");
    }

    @Override
    public View setViewForPosition(int position) {
        FaqsFragment owner = this.owner;
        View customView = owner.getLayoutInflater().inflate(Layout.carousel_view_custom, null);

        ImageView fruitImageView = customView.findViewById(ViewIds.imageView);
        // The bounds check means a null imageIdsA, or a position past its end, keeps the layout's
        // default image instead of throwing.
        if (owner.imageIdsA != null && owner.imageIdsA.length > position) {
            fruitImageView.setImageResource(owner.imageIdsA[position]);
        }
        FirmaTextView mainMsg = customView.findViewById(ViewIds.mainMsg);
        FirmaTextView subMsg = customView.findViewById(ViewIds.subMsg);
        // Both text views are hidden so each slide shows only its image.
        mainMsg.setVisibility(View.GONE);
        subMsg.setVisibility(View.GONE);

        return customView;
    }
}
