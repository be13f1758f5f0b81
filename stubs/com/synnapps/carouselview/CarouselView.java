// Stand-in for the carousel widget (com.synnapps:carouselview), which no registry here serves:
// a ViewPager that pages the views of a ViewListener (or images of an ImageListener), with a row
// of dot indicators and optional auto-play every slide interval.
package com.synnapps.carouselview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewListener viewListener;
    private ImageListener imageListener;
    private int pageCount;
    private int slideInterval = 3500;
    private boolean autoPlay = true;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
            }
            schedule();
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only reaches FrameLayout in this stub: the library's own carousel XML
     * attributes, such as slide interval, auto-play and indicator colours, are not read, so these
     * always start at the field defaults.
     */
    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicators, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
        refresh();
    }

    public void setImageListener(ImageListener listener) {
        this.imageListener = listener;
        refresh();
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        refresh();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setSlideInterval(int interval) {
        this.slideInterval = interval;
        schedule();
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    private void refresh() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With neither listener set, this stub shows no pages, whereas the library throws
                // a RuntimeException when it builds a page without an image or view listener.
                return (viewListener != null || imageListener != null) ? pageCount : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page;
                if (viewListener != null) {
                    page = viewListener.setViewForPosition(position);
                } else {
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageListener.setImageForPosition(position, image);
                    page = image;
                }
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            indicators.addView(dot, lp);
        }
        markIndicator(pager.getCurrentItem());
        schedule();
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicators.getChildAt(i).getBackground();
            shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private void schedule() {
        handler.removeCallbacks(slide);
        if (autoPlay && pageCount > 1 && slideInterval > 0 && isAttachedToWindow()) {
            handler.postDelayed(slide, slideInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }
}
