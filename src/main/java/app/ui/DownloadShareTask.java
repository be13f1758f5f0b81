/*
 * Runnable that prepares BankDetailsFragment for a PDF export and starts it. It hides the three
 * ripple views and the tapped button, records whether the result is to be downloaded or shared,
 * and calls exportFragment with the label.
 */
package app.ui;

public final class DownloadShareTask implements Runnable {
    public final int type;
    public final String label;
    public final BankDetailsFragment owner;

    public final void run() {
        // Type 0 is the download path and hides downloadButton; any other type is the share path
        // and hides shareButton instead. Visibility 8 is View.GONE, so the hidden views also give
        // up their layout space.
        switch (this.type) {
            case 0:
                BankDetailsFragment bankDetailsFragment = this.owner;
                bankDetailsFragment.doneRipple.setVisibility(8);
                bankDetailsFragment.downloadRipple.setVisibility(8);
                bankDetailsFragment.shareRipple.setVisibility(8);
                bankDetailsFragment.downloadButton.setVisibility(8);
                // pdfFileAction is assigned before exportFragment runs, so the value is in place for
                // the whole call.
                bankDetailsFragment.pdfFileAction = "download";
                bankDetailsFragment.exportFragment(bankDetailsFragment, this.label);
                return;
            default:
                BankDetailsFragment bankDetailsFragment2 = this.owner;
                bankDetailsFragment2.doneRipple.setVisibility(8);
                bankDetailsFragment2.downloadRipple.setVisibility(8);
                bankDetailsFragment2.shareRipple.setVisibility(8);
                bankDetailsFragment2.shareButton.setVisibility(8);
                bankDetailsFragment2.pdfFileAction = "share";
                bankDetailsFragment2.exportFragment(bankDetailsFragment2, this.label);
                return;
        }
    }

    public DownloadShareTask(BankDetailsFragment bankDetailsFragment, String str, int i) {
        this.type = i;
        this.owner = bankDetailsFragment;
        this.label = str;
    }
}
