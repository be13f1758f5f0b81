/*
 * Runnable that reports a failed PDF save for a fragment by showing a long toast with the
 * exception's message.
 */
package app.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class FailureToastTask implements Runnable {
    public final int type;
    public final Exception error;
    public final Fragment fragment;

    public final void run() {
        // Every type value does the same thing. requireContext() throws IllegalStateException if
        // the fragment is no longer attached when this runs, so it must run while the fragment is
        // attached. Length 1 is Toast.LENGTH_LONG.
        switch (this.type) {
            case 0:
                // If the exception has no message, string concatenation shows the text "null"
                // after the prefix.
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
            case 1:
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
            case 2:
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
            case 3:
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
            case 4:
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
            default:
                Toast.makeText(this.fragment.requireContext(), "Failed to save PDF: " + this.error.getMessage(), 1).show();
                return;
        }
    }

    public FailureToastTask(Fragment fragment, Exception exc, int i) {
        this.type = i;
        this.fragment = fragment;
        this.error = exc;
    }
}
