/*
 * Starts a PDF export of a BankDetailsFragment2 in the stored mode after hiding its done, download
 * and share ripples. Kind 0 also hides the share button and sets pdfAction to "share"; any other
 * kind hides the download button and sets pdfAction to "download". pdfAction is assigned before
 * exportFragment runs, and exportFragment receives the fragment itself along with the mode.
 */
package app.ui;

public final class ShareActionRunnable implements Runnable {
   public final int kind;

   public final BankDetailsFragment2 host;

   public final String mode;

   public ShareActionRunnable(BankDetailsFragment2 host, String mode, int kind) {
      this.kind = kind;
      this.host = host;
      this.mode = mode;
   }

   @Override
   public final void run() {
      BankDetailsFragment2 fragment = this.host;
      String value = this.mode;
      switch (this.kind) {
         case 0:
            fragment.doneRipple.setVisibility(8);
            fragment.downloadRipple.setVisibility(8);
            fragment.shareRipple.setVisibility(8);
            fragment.shareButton.setVisibility(8);
            fragment.pdfAction = "share";
            fragment.exportFragment(fragment, value);
            break;
         default:
            fragment.doneRipple.setVisibility(8);
            fragment.downloadRipple.setVisibility(8);
            fragment.shareRipple.setVisibility(8);
            fragment.downloadButton.setVisibility(8);
            fragment.pdfAction = "download";
            fragment.exportFragment(fragment, value);
      }

   }
}
