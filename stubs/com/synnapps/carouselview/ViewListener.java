// Stand-in for the carousel widget (com.synnapps:carouselview), which no registry here serves:
// builds the view shown at one page of a CarouselView.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
