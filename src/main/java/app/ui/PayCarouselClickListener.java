/*
 * Opens one of three carousel dialogs, chosen by mode, on FaqsFragment's activity. Each branch
 * inflates the same dialog layout, wires its back button and points the owner's matching carousel
 * field at the dialog's carousel. It then gets a remote config instance, starts a fetch whose
 * completion goes to a carousel listener, registers a config update listener and fills the
 * carousel from the local image array. The owner's carousel and config fields are shared with
 * FaqsFragment's populate methods, so each click changes which view those methods update.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.Color2;
import app.core.Layout;
import app.core.ViewIds;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;

public final class PayCarouselClickListener implements View.OnClickListener {
        public final FaqsFragment owner;

        public final int mode;

        /**
         * Holds the registration from the last call to setConfigUpdateListener; each listener
         * instance keeps its own, so each of the three buttons can hold one registration at the
         * same time.
         */
        private ConfigUpdateListenerRegistration configUpdateRegistration;

        /**
         * Removes the previous registration before adding the new one, so repeated clicks on the
         * same button leave one update listener instead of one per click. owner.scheduledTask must
         * already be set, which each branch does just before calling this.
         */
        private void setConfigUpdateListener(ConfigUpdateListener2 listener) {
            if (configUpdateRegistration != null) {
                configUpdateRegistration.remove();
            }
            configUpdateRegistration = owner.scheduledTask.addOnConfigUpdateListener(listener);
        }

        public PayCarouselClickListener(FaqsFragment owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {

        switch(mode){

            case 0:

                // Inflated with a null parent because DialogPlus attaches the view through its
                // ViewHolder.
                View dialogCarouselView = FaqsFragment.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);

                DialogPlusBuilder dialogCarouselB = DialogPlus.newDialog(FaqsFragment.activity);
                ViewHolder dialogReqB = new ViewHolder(dialogCarouselView);
                dialogCarouselB.setContentHolder(dialogReqB);
                dialogCarouselB.setGravity(android.view.Gravity.CENTER);
                dialogCarouselB.setContentBackgroundResource(Color2.black);
                // create builds the dialog without showing it, so its views can be wired before
                // show is called at the end of the branch.
                final DialogPlus dialogCarouselDialog = dialogCarouselB.create();

                View loadingBCarouselView = dialogCarouselDialog.getHolderView();
                RelativeLayout loadingItemsB = loadingBCarouselView.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBack = loadingBCarouselView.findViewById(ViewIds.btnBack);
                // The back button's handler is given the dialog; it uses mode 3 here and modes 5
                // and 4 in the other branches.
                btnBack.setOnClickListener(new ClickHandler(3, dialogCarouselDialog));

                // Replacing owner.carouselB means FaqsFragment.populateCarouselA, which writes to
                // carouselB, now updates this dialog's carousel.
                owner.carouselB = dialogCarouselView.findViewById(ViewIds.previewImagesView);

                try {
                    // The target is cast to FirebaseRemoteConfig; a ClassCastException, or any
                    // other exception in this block, is caught and ignored, and the dialog still
                    // shows, possibly with its carousel unfilled.
                    owner.scheduledTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    // Passing the activity scopes the completion listener to it, so the listener
                    // is removed when the activity stops.
                    owner.scheduledTask.fetchAndActivate().addOnCompleteListener(FaqsFragment.activity, new SignUpHelpCarouselListener(owner));

                    setConfigUpdateListener(
                        new ConfigUpdateListener2(owner, 1)
                    );

                    owner.listenerB = new SignUpHelpCarouselListener(owner);
                    // The page count starts at the local array's length, six for imageIdsB.
                    owner.carouselB.setPageCount(owner.imageIdsB.length);
                    owner.carouselB.setViewListener(owner.listenerB);
                } catch (Exception exception) {
                }

                dialogCarouselDialog.show();
                break;

            case 1:

                View dialogCarouselViewC = FaqsFragment.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);

                DialogPlusBuilder dialogCarouselC = DialogPlus.newDialog(FaqsFragment.activity);
                ViewHolder dialogReqC = new ViewHolder(dialogCarouselViewC);
                dialogCarouselC.setContentHolder(dialogReqC);
                dialogCarouselC.setGravity(android.view.Gravity.CENTER);
                dialogCarouselC.setContentBackgroundResource(Color2.black);
                final DialogPlus dialogCarouselCDialog = dialogCarouselC.create();

                View loadingBCarouselViewC = dialogCarouselCDialog.getHolderView();
                RelativeLayout loadingItemsC = loadingBCarouselViewC.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBackC = loadingBCarouselViewC.findViewById(ViewIds.btnBack);
                btnBackC.setOnClickListener(new ClickHandler(5, dialogCarouselCDialog));

                // Repeats the mode 0 steps for carouselC, registering config update mode 0.
                owner.carouselC = dialogCarouselViewC.findViewById(ViewIds.previewImagesView);

                try {
                    owner.scheduledTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    owner.scheduledTask.fetchAndActivate().addOnCompleteListener(FaqsFragment.activity, new HowToUnlockCarouselListener(owner));

                    setConfigUpdateListener(
                        new ConfigUpdateListener2(owner, 0)
                    );

                    owner.listenerC = new HowToPayCarouselListener(owner);
                    owner.carouselC.setPageCount(owner.imageIdsC.length);
                    owner.carouselC.setViewListener(owner.listenerC);
                } catch (Exception exception) {
                }

                dialogCarouselCDialog.show();
                break;

            default:

                View dialogCarouselViewA = FaqsFragment.activity.getLayoutInflater().inflate(Layout.dialog_content_pay_carousel, null);

                DialogPlusBuilder dialogCarouselA = DialogPlus.newDialog(FaqsFragment.activity);
                ViewHolder dialogReqA = new ViewHolder(dialogCarouselViewA);
                dialogCarouselA.setContentHolder(dialogReqA);
                dialogCarouselA.setGravity(android.view.Gravity.CENTER);
                dialogCarouselA.setContentBackgroundResource(Color2.black);
                final DialogPlus dialogCarouselDialogA = dialogCarouselA.create();

                View loadingBCarouselViewA = dialogCarouselDialogA.getHolderView();
                RelativeLayout loadingItemsA = loadingBCarouselViewA.findViewById(ViewIds.loadingItems);
                RelativeLayout btnBackA = loadingBCarouselViewA.findViewById(ViewIds.btnBack);
                btnBackA.setOnClickListener(new ClickHandler(4, dialogCarouselDialogA));

                // The default branch covers every mode other than 0 and 1, including the 2 that
                // FaqsFragment passes.
                owner.carouselA = dialogCarouselViewA.findViewById(ViewIds.previewImagesView);

                try {
                    owner.scheduledTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                    owner.scheduledTask.fetchAndActivate().addOnCompleteListener(FaqsFragment.activity, new HowToPayCarouselListener(owner));

                    setConfigUpdateListener(
                            new ConfigUpdateListener2(owner, 2)
                    );

                    owner.listenerA = new HowToUnlockCarouselListener(owner);
                    owner.carouselA.setPageCount(owner.imageIdsA.length);
                    owner.carouselA.setViewListener(owner.listenerA);
                } catch (Exception exception) {
                }

                dialogCarouselDialogA.show();
                break;
        }
    }
}
