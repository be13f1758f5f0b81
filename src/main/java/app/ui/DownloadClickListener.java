/*
 * Click handler for StoreDetailsFragment that shows a short "downloading" toast, then posts a
 * ShareDownloadRunnable carrying the label to the fragment's root view.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.core.StringIds;

public final class DownloadClickListener implements View.OnClickListener {
    public final int type;
    public final String label;
    public final StoreDetailsFragment owner;

    public final void onClick(View view) {
        // Type 0 posts the runnable with mode 0 and any other type posts it with mode 1, so here
        // only zero versus non-zero matters.
        switch (this.type) {
            case 0:
                Toast.makeText(StoreDetailsFragment.paymentActivity, StoreDetailsFragment.appContext.getResources().getString(StringIds.downloading), 0).show();
                StoreDetailsFragment storeDetailsFragment = this.owner;
                // Posting defers the work to a later pass of the UI thread's message queue, so
                // onClick returns and the toast is queued before the runnable runs.
                storeDetailsFragment.rootView.post(new ShareDownloadRunnable(storeDetailsFragment, this.label, 0));
                return;
            default:
                Toast.makeText(StoreDetailsFragment.paymentActivity, StoreDetailsFragment.appContext.getResources().getString(StringIds.downloading), 0).show();
                StoreDetailsFragment storeDetailsFragment2 = this.owner;
                storeDetailsFragment2.rootView.post(new ShareDownloadRunnable(storeDetailsFragment2, this.label, 1));
                return;
        }
    }

    public DownloadClickListener(StoreDetailsFragment storeDetailsFragment, String str, int i) {
        this.type = i;
        this.owner = storeDetailsFragment;
        this.label = str;
    }
}
