/*
 * Hides the done, download and share ripples plus one button, records the export action on the
 * owner, then exports the owner's view under the given label. Mode 0 hides downloadButton and sets
 * "download"; any other mode hides shareButton and sets "share".
 */
package app.ui;

import android.view.View;

public final class ShareDownloadRunnable implements Runnable {

    public final int mode;
    public final StoreDetailsFragment owner;
    public final String label;

    public ShareDownloadRunnable(StoreDetailsFragment owner, String label, int action) {
        this.mode = action;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                StoreDetailsFragment fragment = owner;

                fragment.doneRipple.setVisibility(View.GONE);
                fragment.downloadRipple.setVisibility(View.GONE);
                fragment.shareRipple.setVisibility(View.GONE);
                fragment.downloadButton.setVisibility(View.GONE);
                // This must be set before exportFragment, because openPdfViewer reads pdfAction
                // when it builds the viewer intent.
                fragment.pdfAction = "download";
                fragment.exportFragment(fragment, label);
                break;
            }

            default: {
                StoreDetailsFragment fragment = owner;

                fragment.doneRipple.setVisibility(View.GONE);
                fragment.downloadRipple.setVisibility(View.GONE);
                fragment.shareRipple.setVisibility(View.GONE);
                fragment.shareButton.setVisibility(View.GONE);
                fragment.pdfAction = "share";
                fragment.exportFragment(fragment, label);
                break;
            }
        }
    }
}
