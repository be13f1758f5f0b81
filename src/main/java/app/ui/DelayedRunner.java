/*
 * Runs one of two follow-ups for a TransactionsFragment. Kind 0 refreshes payments and then posts
 * DelayedViewRunnable kind 5 to the root view; any other kind only posts DelayedViewRunnable kind
 * 8.
 */
package app.ui;

public final class DelayedRunner implements Runnable {
   public final int kind;
   public final TransactionsFragment owner;

   public DelayedRunner(TransactionsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      TransactionsFragment fragment = this.owner;
      switch (this.kind) {
         case 0:
            fragment.refreshPayments();
            fragment.rootView.post(new DelayedViewRunnable(this, 5));
            break;
         default:
            fragment.rootView.post(new DelayedViewRunnable(this, 8));
      }

   }
}
