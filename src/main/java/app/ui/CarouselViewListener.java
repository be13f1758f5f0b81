/*
 * Supplies carousel pages for a HomeFragment. For each position it inflates carousel_view_custom
 * and shows one image, taken from the owner's carouselTitleIds in mode 0 or from carouselDescIds
 * in any other mode. Both text views are hidden. The arrays are read from the owner on every call,
 * so changes to them affect only pages built afterwards.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.core.Layout;
import app.core.ViewIds;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.font.FirmaTextView;

public final class CarouselViewListener implements ViewListener {
    /**
     * Mode 0 selects the title image array; any other value selects the description array.
     */
    public final int mode;
    public final HomeFragment owner;

    public CarouselViewListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final View setViewForPosition(int position) {
        switch (mode) {
            case 0: {
                HomeFragment homeFragment = owner;
                // Inflating with a null parent yields a detached view, which the carousel attaches
                // itself.
                View carouselPlaceholder = homeFragment.layoutInflater.inflate(Layout.carousel_view_custom, null);
                ImageView imageViewHead = (ImageView) carouselPlaceholder.findViewById(ViewIds.imageView);
                int[] titleIds = homeFragment.carouselTitleIds;
                // A null array, or a position past its end, leaves the layout's default image in
                // place instead of throwing. For example, position 3 with a three-element array
                // sets nothing.
                if (titleIds != null && titleIds.length > position) imageViewHead.setImageResource(titleIds[position]);
                FirmaTextView mainMsg = (FirmaTextView) carouselPlaceholder.findViewById(ViewIds.mainMsg);
                FirmaTextView subMsg = (FirmaTextView) carouselPlaceholder.findViewById(ViewIds.subMsg);
                // Both text fields are hidden in every mode, so each page shows only its image.
                mainMsg.setVisibility(FirmaTextView.GONE);
                subMsg.setVisibility(FirmaTextView.GONE);
                return carouselPlaceholder;
            }
            default: {
                HomeFragment homeFragment = owner;
                View carouselPlaceholder = homeFragment.layoutInflater.inflate(Layout.carousel_view_custom, null);
                ImageView imageViewDesc = (ImageView) carouselPlaceholder.findViewById(ViewIds.imageView);
                int[] descIds = homeFragment.carouselDescIds;
                if (descIds != null && descIds.length > position) imageViewDesc.setImageResource(descIds[position]);
                FirmaTextView mainMsg = (FirmaTextView) carouselPlaceholder.findViewById(ViewIds.mainMsg);
                FirmaTextView subMsg = (FirmaTextView) carouselPlaceholder.findViewById(ViewIds.subMsg);
                mainMsg.setVisibility(FirmaTextView.GONE);
                subMsg.setVisibility(FirmaTextView.GONE);
                return carouselPlaceholder;
            }
        }
    }
}
