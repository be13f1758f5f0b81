/*
 * Serves FaqsFragment in two roles: as a task completion listener it reads the how-to-pay carousel
 * settings once a fetch succeeds, and as a carousel view factory it builds each slide. On success
 * it copies a JSON text and a boolean flag from the owner's scheduledTask into textA and
 * autoSlideA, saves the flag through the shared prefs, and hands the parsed object to
 * populateCarouselB. A failed task only writes a debug log.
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

public final class HowToPayCarouselListener
implements ViewListener, OnCompleteListener {
    public final FaqsFragment owner;

    public HowToPayCarouselListener(FaqsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            boolean updated = ((Boolean)task.getResult()).booleanValue();
            FaqsFragment owner = this.owner;
            owner.textA = owner.scheduledTask.getString("how_to_pay_tooltip_carousel");
            owner.autoSlideA = owner.scheduledTask.getBoolean("has_how_to_pay_tooltip");
            FaqsFragment.prefs.setPayTooltip(owner.autoSlideA);

            String text = owner.textA;
            // Null or empty text skips parsing, and malformed JSON is only printed, so in both
            // cases the owner's carousel keeps its current content.
            if (text != null && !text.equals("")) {

                try {
                    JSONObject jsonRootObject = new JSONObject(text);
                    Log.d("ZeCarousel", "ZeCarousel" + jsonRootObject.toString());
                    owner.populateCarouselB(jsonRootObject);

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
        // A fresh view is inflated for every position with no parent; only the image is shown,
        // taken from imageIdsC when that array has an entry for the position, otherwise the
        // layout's own image stays.
        View customView = owner.getLayoutInflater().inflate(Layout.carousel_view_custom, null);

        ImageView fruitImageView = customView.findViewById(ViewIds.imageView);
        if (owner.imageIdsC != null && owner.imageIdsC.length > position) {
            fruitImageView.setImageResource(owner.imageIdsC[position]);
        }
        FirmaTextView mainMsg = customView.findViewById(ViewIds.mainMsg);
        FirmaTextView subMsg = customView.findViewById(ViewIds.subMsg);
        mainMsg.setVisibility(View.GONE);
        subMsg.setVisibility(View.GONE);

        return customView;
    }
}
