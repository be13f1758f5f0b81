/*
 * Runnable that opens a file through BankDetailsFragment2.openPdfViewer, using the context of the
 * fragment it was given. Both switch branches make the same call, so kind does not change the
 * outcome. The context is fetched only when run() executes, and requireContext() throws
 * IllegalStateException if the fragment is detached by then.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class FileActionRunnable implements Runnable {
    public final int kind;
    public final BankDetailsFragment2 target;
    public final Fragment classConstantsType;
    public final File methodName;

    /**
     * The last argument, userId, is stored as kind.
     */
    public FileActionRunnable(BankDetailsFragment2 processor, Fragment fragment, File f, int userId) {
        this.kind = userId;
        this.target = processor;
        this.classConstantsType = fragment;
        this.methodName = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BankDetailsFragment2 processor = this.target;
                processor.openPdfViewer(this.classConstantsType.requireContext(), this.methodName);
                break;
            default:
                BankDetailsFragment2 processor2 = this.target;
                processor2.openPdfViewer(this.classConstantsType.requireContext(), this.methodName);
                break;
        }
    }
}
