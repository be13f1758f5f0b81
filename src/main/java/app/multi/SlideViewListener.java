package app.multi;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.v_2;

import app.core.Layout;
import app.core.ViewIds;
import app.ui.ActivateAccountFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synnapps.carouselview.ViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 12: a page of the activation screen's help carousel built from the Remote Config slides.
 * Like the bundled pages it shows only the image, loaded from the slide's "image" address.
 */
public final class SlideViewListener implements ViewListener {
    public final int kind;
    public final ActivateAccountFragment fragment;
    public final JSONArray slides;

    public SlideViewListener(int kind, ActivateAccountFragment fragment, JSONArray slides) {
        this.kind = kind;
        this.fragment = fragment;
        this.slides = slides;
    }

    @Override
    public View setViewForPosition(int position) {
        View page = fragment.getLayoutInflater().inflate(Layout.carousel_view_custom, null);
        ImageView imageView = page.findViewById(ViewIds.imageView);
        page.findViewById(ViewIds.mainMsg).setVisibility(View.GONE);
        page.findViewById(ViewIds.subMsg).setVisibility(View.GONE);
        try {
            JSONObject slide = slides.getJSONObject(position);
            ImageLoader.getInstance().displayImage(slide.getString("image"), imageView, new v_2(this, position, imageView, kind));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return page;
    }
}
