/*
 * Handles BankDetailsFragment2's download and share clicks: every click shows the "downloading"
 * toast, then posts a ShareActionRunnable to the fragment's root view so it runs on the main
 * thread after the current event finishes.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.core.StringIds;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BankDetailsFragment2 owner;
    public final String fileName;

    public DownloadClickListener2(BankDetailsFragment2 owner, String fileName, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 posts the runnable with mode 1, and every other mode posts it with mode 0.
        switch (this.mode) {
            case 0:
                Toast.makeText(BankDetailsFragment2.activity, BankDetailsFragment2.context.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();
                BankDetailsFragment2 owner = this.owner;
                owner.rootView.post(new ShareActionRunnable(owner, fileName, 1));
                break;
            default:
                Toast.makeText(BankDetailsFragment2.activity, BankDetailsFragment2.context.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();
                BankDetailsFragment2 owner1 = this.owner;
                owner1.rootView.post(new ShareActionRunnable(owner1, fileName, 0));
                break;
        }
    }
}
