/*
 * Serves one FaqsFragment2 in two roles. As a task completion listener it reads a JSON string from
 * the owner's faqAdapter after activation, keeps it in hplTitle and hands the parsed object to
 * loadSecondCarousel. As a carousel ViewListener it builds each page from the owner's hplImageIds.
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

public final class FaqCarouselListener implements ViewListener, OnCompleteListener {
    public final FaqsFragment2 owner;

    public FaqCarouselListener(FaqsFragment2 faqsFragment2) {
        this.owner = faqsFragment2;
    }

    public final void onComplete(Task task) {
        // On success the result must be a non-null Boolean, because the cast and dereference that
        // follow throw before any value is read. A failed task only logs "ZeFetchFailed" and
        // leaves the owner's fields unchanged.
        if (task.isSuccessful()) {
            ((Boolean) task.getResult()).getClass();
            FaqsFragment2 faqsFragment2 = this.owner;
            faqsFragment2.hplTitle = faqsFragment2.faqAdapter.getString("translated_signup_help_carousel_faq");
            faqsFragment2.faqAdapter.getString("has_sign_up_help_carousel");
            String str = faqsFragment2.hplTitle;
            // A null or empty string skips parsing, so no carousel is loaded. Malformed JSON is
            // caught and its stack trace printed, and loadSecondCarousel is not called.
            if (str != null && !str.equals("")) {
                try {
                    JSONObject jSONObject = new JSONObject(faqsFragment2.hplTitle);
                    Log.d("ZeCarousel", "ZeCarousel" + jSONObject.toString());
                    faqsFragment2.loadSecondCarousel(jSONObject);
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
        int[] hplImageIds = faqsFragment2.hplImageIds;
        // The bounds check keeps the layout's default image when the array is null or too short;
        // for example, with three ids, position 3 gets no image set.
        if (hplImageIds != null && hplImageIds.length > i) {
            imageView.setImageResource(hplImageIds[i]);
        }
        FirmaTextView findViewById = inflate.findViewById(ViewIds.mainMsg);
        FirmaTextView findViewById2 = inflate.findViewById(ViewIds.subMsg);
        // Both text views are removed (8 is View.GONE), so each page shows only the image.
        findViewById.setVisibility(8);
        findViewById2.setVisibility(8);
        return inflate;
    }
}
