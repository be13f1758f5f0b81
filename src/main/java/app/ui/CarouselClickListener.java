/*
 * Handles clicks for FaqsFragment2. Mode 0 pops the fragment back stack. Every other mode opens a
 * centered DialogPlus with a black background, built from the same carousel layout, and stores its
 * CarouselView in an owner field chosen by the mode. Each dialog mode then reassigns the shared
 * owner.faqAdapter to a FirebaseRemoteConfig and starts fetchAndActivate with a completion
 * listener scoped to the static FaqsFragment2.activity. It also registers a config update listener
 * and sizes the carousel from one of the owner's image-id arrays before the dialog is shown.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.Color2;
import app.core.Layout;
import app.core.ViewIds;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import app.net.ClickHandler;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;

import com.synnapps.carouselview.CarouselView;

/**
 * Each instance is bound to one mode at construction, so the same class serves the back button and
 * all three carousel buttons, and the mode alone decides what onClick does.
 */
public final class CarouselClickListener implements View.OnClickListener {

    /**
     * 0 pops the back stack, 1 fills owner.previewCarousel, 2 fills owner.englishCarousel, and any
     * other value fills owner.mexicoCarousel.
     */
    public final int mode;
    public final FaqsFragment2 owner;
    /**
     * Only mode 1 keeps this, so a later click on the same instance can remove the update listener
     * it registered earlier.
     */
    private ConfigUpdateListenerRegistration previewRegistration;

    public CarouselClickListener(FaqsFragment2 owner, int action) {
        this.mode = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // popBackStack is asynchronous and does nothing when the back stack is empty.
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                break;

            case 1: {
                // The layout is inflated with a null parent, so the layout_ attributes on the XML
                // root are ignored.
                View contentView = FaqsFragment2.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);
                DialogPlusBuilder builder = DialogPlus.newDialog(FaqsFragment2.activity);


                builder.setContentHolder(new ViewHolder(contentView));
                builder.setGravity(android.view.Gravity.CENTER);
                builder.setContentBackgroundResource(Color2.black);
                DialogPlus dialog = builder.create();

                // The back button is looked up in the holder view and the carousel in contentView.
                // ClickHandler gets the dialog with code 6 here, 8 in mode 2 and 7 in the default
                // mode.
                View dlg2 = dialog.getHolderView();
                RelativeLayout loadingLayout = dlg2.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBack = dlg2.findViewById(ViewIds.btnBack);
                btnBack.setOnClickListener(new ClickHandler(6, dialog));
                CarouselView previewCarousel = contentView.findViewById(ViewIds.previewImagesView);
                // This replaces any carousel kept from an earlier click. The listeners below are
                // built from the owner alone, not from this local.
                owner.previewCarousel = previewCarousel;

                // Any exception in the config fetch or the carousel setup is logged and the
                // dialog is still shown. A null image-id array, for example, ends up here.
                try {
                    // The owner's shared faqAdapter is reassigned on every click. The cast expects
                    // target to hold a FirebaseRemoteConfig; anything else throws a
                    // ClassCastException, which the catch below logs.
                    owner.faqAdapter = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    // The completion listener is tied to FaqsFragment2.activity, so the Tasks API
                    // removes it when that activity stops.
                    owner.faqAdapter.fetchAndActivate().addOnCompleteListener(FaqsFragment2.activity, new FaqCarouselListener(owner));
                    // Removing the earlier registration first keeps at most one update listener
                    // from this instance alive across repeated clicks.
                    if (previewRegistration != null) {
                        previewRegistration.remove();
                    }
                    previewRegistration = owner.faqAdapter.addOnConfigUpdateListener(new ConfigUpdateListener3(owner, 1));
                    owner.previewListener = new FaqCarouselListener(owner);
                    // There is one page per image id, so an array of 4 ids gives 4 pages.
                    owner.previewCarousel.setPageCount(owner.hplImageIds.length);
                    owner.previewCarousel.setViewListener(owner.previewListener);
                } catch (Exception e) {
                    Log.e("CarouselClickListener", "Carousel setup failed", e);
                }
                dialog.show();
                break;
            }

            case 2: {
                // The dialog setup is the same as in mode 1. Here the back button gets
                // ClickHandler code 8 and the carousel goes to owner.englishCarousel.
                View contentView = FaqsFragment2.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);
                DialogPlusBuilder builder = DialogPlus.newDialog(FaqsFragment2.activity);


                builder.setContentHolder(new ViewHolder(contentView));
                builder.setGravity(android.view.Gravity.CENTER);
                builder.setContentBackgroundResource(Color2.black);
                DialogPlus dialog = builder.create();

                View dlg2 = dialog.getHolderView();
                RelativeLayout loadingLayout = dlg2.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBack = dlg2.findViewById(ViewIds.btnBack);
                btnBack.setOnClickListener(new ClickHandler(8, dialog));
                CarouselView previewCarousel = contentView.findViewById(ViewIds.previewImagesView);
                owner.englishCarousel = previewCarousel;


                try {

                    owner.faqAdapter = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    owner.faqAdapter.fetchAndActivate().addOnCompleteListener(FaqsFragment2.activity, new TooltipCarouselListener(owner));
                    // Unlike mode 1, the returned registration is not stored.
                    owner.faqAdapter.addOnConfigUpdateListener(new ConfigUpdateListener3(owner, 0));
                    // Here fetch completion goes to TooltipCarouselListener while pages come from
                    // CarouselListener, and the page count is taken from owner.termsImageIds.
                    owner.englishListener = new CarouselListener(owner);
                    owner.englishCarousel.setPageCount(owner.termsImageIds.length);
                    owner.englishCarousel.setViewListener(owner.englishListener);


                } catch (Exception e) {
                    Log.e("CarouselClickListener", "Carousel setup failed", e);
                }
                dialog.show();
                break;
            }

            default: {
                // This branch runs for any mode other than 0, 1 or 2. The back button gets
                // ClickHandler code 7 and the carousel goes to owner.mexicoCarousel.
                View contentView = FaqsFragment2.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);
                DialogPlusBuilder builder = DialogPlus.newDialog(FaqsFragment2.activity);


                builder.setContentHolder(new ViewHolder(contentView));
                builder.setGravity(android.view.Gravity.CENTER);
                builder.setContentBackgroundResource(Color2.black);
                DialogPlus dialog = builder.create();

                View dlg2 = dialog.getHolderView();
                RelativeLayout loadingLayout = dlg2.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBack = dlg2.findViewById(ViewIds.btnBack);
                btnBack.setOnClickListener(new ClickHandler(7, dialog));
                CarouselView previewCarousel = contentView.findViewById(ViewIds.previewImagesView);
                owner.mexicoCarousel = previewCarousel;


                try {

                    owner.faqAdapter = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    // In this mode CarouselListener handles fetch completion and
                    // TooltipCarouselListener builds the pages, whose count comes from
                    // owner.paymentImageIds.
                    owner.faqAdapter.fetchAndActivate().addOnCompleteListener(FaqsFragment2.activity, new CarouselListener(owner));
                    owner.faqAdapter.addOnConfigUpdateListener(new ConfigUpdateListener3(owner, 2));
                    owner.mexicoListener = new TooltipCarouselListener(owner);
                    owner.mexicoCarousel.setPageCount(owner.paymentImageIds.length);
                    owner.mexicoCarousel.setViewListener(owner.mexicoListener);


                } catch (Exception e) {
                    Log.e("CarouselClickListener", "Carousel setup failed", e);
                }
                dialog.show();
                break;
            }
        }
    }
}
