/*
 * Serves FaqsFragment2 in two roles. After an activation task completes, it reads the tooltip
 * carousel JSON and a flag from the owner's faqAdapter, saves the flag to prefs and passes the
 * parsed JSON to loadThirdCarousel. As a carousel ViewListener it builds each page from
 * paymentImageIds.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.core.Layout;
import app.core.ViewIds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.font.FirmaTextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class TooltipCarouselListener implements ViewListener, OnCompleteListener {
    public final FaqsFragment2 owner;

    public TooltipCarouselListener(FaqsFragment2 faqsFragment2) {
        this.owner = faqsFragment2;
    }

    public final void onComplete(Task task) {
        // A failed task only logs "ZeFetchFailed". A successful one must carry a non-null Boolean
        // result, since the cast and dereference that follow throw otherwise.
        if (task.isSuccessful()) {
            ((Boolean) task.getResult()).getClass();
            FaqsFragment2 faqsFragment2 = this.owner;
            faqsFragment2.termsTitle = faqsFragment2.faqAdapter.getString("how_to_temporary_unlock_tooltip_carousel");
            faqsFragment2.loopSlides = faqsFragment2.faqAdapter.getBoolean("has_how_to_temporary_unlock_tooltip");
            // The flag is saved before parsing, so it is stored even when the JSON string is empty
            // or malformed.
            FaqsFragment2.prefs.setTemporaryUnlockTooltip(faqsFragment2.loopSlides);
            String str = faqsFragment2.termsTitle;
            // A null or empty string skips the carousel. Malformed JSON prints its stack trace,
            // and loadThirdCarousel is not called.
            if (str != null && !str.equals("")) {
                try {
                    JSONObject jSONObject = new JSONObject(faqsFragment2.termsTitle);
                    Log.d("ZeCarousel", "ZeCarousel" + jSONObject.toString());
                    faqsFragment2.loadThirdCarousel(jSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("ZeFetchFailed", "ZeFetchFailed");
        }
    }

    public final View setViewForPosition(int i) {
        FaqsFragment2 faqsFragment2 = this.owner;
        View inflate = faqsFragment2.getLayoutInflater().inflate(Layout.carousel_view_custom, null);
        ImageView imageView = (ImageView) inflate.findViewById(ViewIds.imageView);
        int[] paymentImageIds = faqsFragment2.paymentImageIds;
        // Positions past the end of paymentImageIds, or a null array, keep the layout's default
        // image; the text views are then hidden, so only the image shows.
        if (paymentImageIds != null && paymentImageIds.length > i) {
            imageView.setImageResource(paymentImageIds[i]);
        }
        FirmaTextView findViewById = inflate.findViewById(ViewIds.mainMsg);
        FirmaTextView findViewById2 = inflate.findViewById(ViewIds.subMsg);
        findViewById.setVisibility(8);
        findViewById2.setVisibility(8);
        return inflate;
    }
}
