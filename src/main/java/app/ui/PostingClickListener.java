/*
 * Click handler for BankDetailsFragment that shows a downloading toast, then posts a
 * DownloadShareTask for the stored payload to the owner's root view. Mode 0 passes 0 to the task
 * and every other mode passes 1. The static activity and appContext of BankDetailsFragment must be
 * set before a click.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.core.StringIds;

public final class PostingClickListener
implements View.OnClickListener {
    public final int mode;
    public final String payload;
    public final BankDetailsFragment owner;

    public PostingClickListener(BankDetailsFragment owner, String string, int n) {
        this.mode = n;
        this.owner = owner;
        this.payload = string;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                Toast.makeText(BankDetailsFragment.activity, BankDetailsFragment.appContext.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();
                BankDetailsFragment owner = this.owner;
                // Posting puts the task on the view's message queue, so it runs after this click
                // handler returns.
                owner.rootView.post(new DownloadShareTask(owner, this.payload, 1));
                return;
            }
            case 0: 
        }
        Toast.makeText(BankDetailsFragment.activity, BankDetailsFragment.appContext.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();
        BankDetailsFragment owner = this.owner;
        owner.rootView.post(new DownloadShareTask(owner, this.payload, 0));
    }
}
