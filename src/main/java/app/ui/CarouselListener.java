/*
 * Takes the result of a completed Task and builds the pages of the FaqsFragment2 carousel.
 * onComplete reads a tooltip string and a flag from faqAdapter and stores the flag in prefs. When
 * the string is present, it parses the string as JSON and passes it to loadFirstCarousel.
 * setViewForPosition inflates one page per call, sets its image from termsImageIds and hides both
 * text views.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.font.FirmaTextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Layout;
import app.core.ViewIds;

public final class CarouselListener implements ViewListener, OnCompleteListener {
    public final FaqsFragment2 carousel;

    public CarouselListener(FaqsFragment2 carousel$) {
        carousel = carousel$;
    }

    @Override
    public final void onComplete(Task task$) {
        // A failed task only logs, so the fragment fields and prefs keep their previous values.
        if (task$.isSuccessful()) {
            ((Boolean) task$.getResult()).booleanValue();
            FaqsFragment2 carousel$ = carousel;
            carousel$.paymentTitle = carousel$.faqAdapter.getString("how_to_pay_tooltip_carousel");
            carousel$.autoSlide = carousel$.faqAdapter.getBoolean("has_how_to_pay_tooltip");
            FaqsFragment2.prefs.setPayTooltip(carousel$.autoSlide);
            String paymentTitle$ = carousel$.paymentTitle;
            // A null or empty string means there is no carousel data, and the method returns
            // without loading anything. Malformed JSON is printed and also ends the call without
            // loading.
            if (paymentTitle$ != null && !(paymentTitle$.equals(""))) {
                try {
                    JSONObject ret$ = new JSONObject(carousel$.paymentTitle);
                    Log.d("ZeCarousel", "ZeCarousel" + ret$.toString());
                    carousel$.loadFirstCarousel(ret$);
                }
                catch (JSONException e1) {
                    e1.printStackTrace();
                }
                return;
            }
            else {
                return;
            }
        } else {
            Log.d("ZeFetchFailed", "ZeFetchFailed");
            return;
        }
    }

    @Override
    public final View setViewForPosition(int position) {
        FaqsFragment2 carousel$ = carousel;
        View inflatedView$ = carousel$.getLayoutInflater().inflate(Layout.carousel_view_custom, null);
        ImageView img$ = (ImageView) inflatedView$.findViewById(ViewIds.imageView);
        // The image resource comes from termsImageIds at the same index as the page. When the
        // array is null, the layout's own image stays.
        if (carousel$.termsImageIds == null || carousel$.termsImageIds.length < position);
        else {
            img$.setImageResource(carousel$.termsImageIds[position]);
        }
        FirmaTextView mainMsg$ = (FirmaTextView) inflatedView$.findViewById(ViewIds.mainMsg);
        FirmaTextView subMsg$ = (FirmaTextView) inflatedView$.findViewById(ViewIds.subMsg);
        // Both messages are hidden on every page, so each page shows only its image.
        mainMsg$.setVisibility(View.GONE);
        subMsg$.setVisibility(View.GONE);
        return inflatedView$;
    }
}
