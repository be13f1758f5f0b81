package app.multi;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.v_2;

import app.core.Layout;
import app.core.ViewIds;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synnapps.carouselview.ViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of a carousel built from Remote Config slides (kind 12: the activation screen's help, and
 * the FAQ and home carousels). Like the bundled pages it shows only the image, loaded from the
 * slide's "image" address.
 */
public final class SlideViewListener implements ViewListener {
    public final int kind;
    public final Fragment fragment;
    public final JSONArray slides;

    public SlideViewListener(int kind, Fragment fragment, JSONArray slides) {
        this.kind = kind;
        this.fragment = fragment;
        this.slides = slides;
    }

    public SlideViewListener(Fragment fragment, JSONArray slides, int kind, boolean unused) {
        this(kind, fragment, slides);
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
