/*
 * Runnable that opens a file as a PDF through the owning BankDetailsFragment, taking the
 * fragment's context when the task runs rather than when it is built.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class DeferredFileTask implements Runnable {
    public final BankDetailsFragment owner;
    public final File file;
    public final Fragment fragment;

    public final int mode;

    public DeferredFileTask(BankDetailsFragment owner, Fragment fragment, File file, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void run() {

        // Every mode value reaches the same openPdf call; requireContext throws
        // IllegalStateException if the fragment has been detached by the time the task runs.
        switch(mode){

            case 0:
                owner.openPdf(fragment.requireContext(), file);
                break;

            default:
                owner.openPdf(fragment.requireContext(), file);
                break;
        }
    }
}
