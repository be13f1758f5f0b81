/*
 * Runnable that opens a file in a StoreDetailsFragment's PDF viewer, using the host fragment's
 * context as it stands when run() executes.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public final class FileRetryTask implements Runnable {
    public final int mode;
    public final StoreDetailsFragment owner;
    public final androidx.fragment.app.Fragment fragment;
    public final File file;

    /**
     * The int argument is stored as mode; the owner, host fragment and file are kept as given
     * until the task runs.
     */
    public FileRetryTask(StoreDetailsFragment storeDetailsFragment, androidx.fragment.app.Fragment hostFragment, File file, int i) {
        this.mode = i;
        this.owner = storeDetailsFragment;
        this.fragment = hostFragment;
        this.file = file;
    }

    @Override
    public final void run() {
        // Both branches make the same openPdfViewer call, so every mode value opens the file the
        // same way.
        switch (this.mode) {
            case 0:
                StoreDetailsFragment storeDetailsFragment = this.owner;
                androidx.fragment.app.Fragment hostFragment = this.fragment;
                // requireContext throws IllegalStateException if the host fragment is no longer
                // attached when the task runs.
                Context requireContext = hostFragment.requireContext();
                File file = this.file;
                storeDetailsFragment.openPdfViewer(requireContext, file);
                return;
            default:
                StoreDetailsFragment storeDetailsFragment2 = this.owner;
                androidx.fragment.app.Fragment hostFragment2 = this.fragment;
                Context requireContext2 = hostFragment2.requireContext();
                File file2 = this.file;
                storeDetailsFragment2.openPdfViewer(requireContext2, file2);
                return;
        }
    }
}
