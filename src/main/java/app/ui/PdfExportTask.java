/*
 * Renders a measured view into a multi-page PDF in the app cache and posts the resulting file back
 * through the fragment's handler. run blocks for up to six seconds on two latches. It waits for
 * latch, reads the size from measuredSize, posts a LayoutRunnable and waits on renderLatch, then
 * slices the view into pages of width * 1.4142 height and writes them out. mode picks the fragment
 * type to cast to, plus the follow-up task and FailureToastTask code: 0 for BankDetailsFragment, 1
 * for BankDetailsFragment2, anything else for StoreDetailsFragment.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PdfExportTask implements Runnable {
    public final int mode;
    public final androidx.fragment.app.Fragment fragment;
    public final CountDownLatch latch;
    /**
     * Holds the width at index 0 and the full content height at index 1. It is read only after
     * latch.await succeeds, and the latch pairing makes writes done before countDown visible to
     * this thread.
     */
    public final int[] measuredSize;
    public final View view;
    public final androidx.fragment.app.Fragment host;
    public final String fileName;

    public PdfExportTask(androidx.fragment.app.Fragment fragment$, CountDownLatch latch$, int[] measuredSize$, View view$, androidx.fragment.app.Fragment host$, String fileName$, int mode$) {
        this.mode = mode$;
        fragment = fragment$;
        latch = latch$;
        measuredSize = measuredSize$;
        view = view$;
        host = host$;
        fileName = fileName$;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The cast runs before the try, so a fragment of another type throws
                // ClassCastException out of run rather than reaching the failure toast.
                BankDetailsFragment fragment$ = (BankDetailsFragment) fragment;
                CountDownLatch latch$ = latch;
                int[] measuredSize$ = measuredSize;
                View view$ = view;
                androidx.fragment.app.Fragment host$ = host;
                String fileName$ = fileName;
                // Taken from the fragment. Every post in this branch, including the failure path,
                // goes through this handler.
                Handler mainHandler = fragment$.mainHandler;
                try {
                    // Waits up to five seconds for the measurement. A timeout throws into the
                    // catch below, which logs and posts the failure toast.
                    if (!latch$.await(5L, TimeUnit.SECONDS)) {
                        throw new IllegalStateException("Timed out waiting for layout.");
                    }

                    int width$ = measuredSize$[0];
                    int fullHeight$ = measuredSize$[1];
                    // Zero or negative sizes are rejected before any PdfDocument is created, so
                    // nothing needs closing on that path.
                    if (width$ <= 0 || fullHeight$ <= 0) {
                        throw new IllegalStateException("Invalid measured dimensions for scroll content.");
                    }

                    PdfDocument document = new PdfDocument();
                    // Truncated to int, so a width of 1000 gives 1414.2 and then 1414.
                    int pageHeight = (int) (width$ * 1.4142f); // A4 ratio
                    int position = 0;
                    int pageIndex = 1;

                    try {
                        // Hands the view, its measured size and this latch to the main thread. The
                        // wait is bounded to one second, and a timeout takes the failure path.
                        CountDownLatch renderLatch = new CountDownLatch(1);
                        mainHandler.post(new LayoutRunnable(view$, width$, fullHeight$, renderLatch, 0));
                        // This one-second limit is separate from the five seconds given to latch
                        // above.
                        if (!renderLatch.await(1, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("Timed out waiting for layout.");
                        }

                        // Trace for width 1000 and height 3000: pages of 1414, 1414 and 172 pixels
                        // start at positions 0, 1414 and 2828. The last page is shorter and is
                        // never padded.
                        while (position < fullHeight$) {
                            int currentPageHeight = Math.min(pageHeight, fullHeight$ - position);
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width$, currentPageHeight, pageIndex).create();
                            PdfDocument.Page page = document.startPage(pageInfo);
                            Canvas canvas = page.getCanvas();
                            // Shifting the canvas up by position makes the full-view draw land so
                            // that only the slice starting at position falls inside this page.
                            canvas.translate(0, -position);
                            try {
                                view$.draw(canvas);
                            } finally {
                                // finishPage sits in finally so the current page is still finished
                                // if draw throws, since PdfDocument needs it finished before the
                                // document is closed.
                                document.finishPage(page);
                            }
                            position += currentPageHeight;
                            pageIndex++;
                        }

                        // The file is named fileName plus .pdf in the cache dir, and an existing
                        // file with that name is overwritten. mkdirs covers a fileName that
                        // contains subfolders.
                        File file = new File(host$.requireContext().getCacheDir(), fileName$ + ".pdf");
                        File parentDir = file.getParentFile();
                        if (parentDir != null && !parentDir.exists()) parentDir.mkdirs();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            document.writeTo(out);
                        }

                        // Posted only after try-with-resources has closed the stream, so the
                        // follow-up task receives a fully written file.
                        mainHandler.post(new DeferredFileTask(fragment$, host$, file, 1));
                    } finally {
                        // Runs on success and failure alike, releasing the document before the
                        // outer catch handles any error.
                        document.close();
                    }

                } catch (Exception e) {
                    // Catches timeouts, size errors, IO failures and interruptions of either
                    // await. Each ends in a logged error and one FailureToastTask on the handler.
                    Log.e("PDF_EXPORT", "Error exporting scrollable view to PDF", e);
                    // Passes the exception and code 1 to FailureToastTask, posted so the toast is
                    // shown on the handler's thread.
                    mainHandler.post(new FailureToastTask(host$, e, 1));
                }
                break;
            }
            // Same flow as mode 0 for BankDetailsFragment2, with LayoutRunnable mode 1,
            // FileActionRunnable on success and failure code 3.
            case 1: {
                BankDetailsFragment2 fragment$ = (BankDetailsFragment2)fragment;
                CountDownLatch latch$ = latch;
                int[] measuredSize$ = measuredSize;
                View view$ = view;
                androidx.fragment.app.Fragment host$ = host;
                String fileName$ = fileName;
                Handler mainHandler = fragment$.mainHandler;
                try {
                    if (!latch$.await(5L, TimeUnit.SECONDS)) {
                        throw new IllegalStateException("Timed out waiting for layout.");
                    }

                    int width$ = measuredSize$[0];
                    int fullHeight$ = measuredSize$[1];
                    if (width$ <= 0 || fullHeight$ <= 0) {
                        throw new IllegalStateException("Invalid measured dimensions for scroll content.");
                    }

                    PdfDocument document = new PdfDocument();
                    int pageHeight = (int) (width$ * 1.4142f); // A4 ratio
                    int position = 0;
                    int pageIndex = 1;

                    try {
                        CountDownLatch renderLatch = new CountDownLatch(1);
                        mainHandler.post(new LayoutRunnable(view$, width$, fullHeight$, renderLatch, 1));
                        if (!renderLatch.await(1, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("Timed out waiting for layout.");
                        }

                        while (position < fullHeight$) {
                            int currentPageHeight = Math.min(pageHeight, fullHeight$ - position);
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width$, currentPageHeight, pageIndex).create();
                            PdfDocument.Page page = document.startPage(pageInfo);
                            Canvas canvas = page.getCanvas();
                            canvas.translate(0, -position);
                            try {
                                view$.draw(canvas);
                            } finally {
                                document.finishPage(page);
                            }
                            position += currentPageHeight;
                            pageIndex++;
                        }

                        File file = new File(host$.requireContext().getCacheDir(), fileName$ + ".pdf");
                        File parentDir = file.getParentFile();
                        if (parentDir != null && !parentDir.exists()) parentDir.mkdirs();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            document.writeTo(out);
                        }

                        mainHandler.post(new FileActionRunnable(fragment$, host$, file, 1));
                    } finally {
                        document.close();
                    }

                } catch (Exception e) {
                    Log.e("PDF_EXPORT", "Error exporting scrollable view to PDF", e);
                    mainHandler.post(new FailureToastTask(host$, e, 3));
                }
                break;
            }
            // Same flow for StoreDetailsFragment, reached by any mode other than 0 or 1. It posts
            // FileRetryTask with mode 0 on success and uses failure code 5.
            default: {
                StoreDetailsFragment fragment$ = (StoreDetailsFragment) fragment;
                CountDownLatch latch$ = latch;
                int[] measuredSize$ = measuredSize;
                View view$ = view;
                androidx.fragment.app.Fragment host$ = host;
                String fileName$ = fileName;
                Handler mainHandler = fragment$.mainHandler;
                try {
                    if (!latch$.await(5L, TimeUnit.SECONDS)) {
                        throw new IllegalStateException("Timed out waiting for layout.");
                    }

                    int width$ = measuredSize$[0];
                    int fullHeight$ = measuredSize$[1];
                    if (width$ <= 0 || fullHeight$ <= 0) {
                        throw new IllegalStateException("Invalid measured dimensions for scroll content.");
                    }

                    PdfDocument document = new PdfDocument();
                    int pageHeight = (int) (width$ * 1.4142f); // A4 ratio
                    int position = 0;
                    int pageIndex = 1;

                    try {
                        CountDownLatch renderLatch = new CountDownLatch(1);
                        mainHandler.post(new LayoutRunnable(view$, width$, fullHeight$, renderLatch, 2));
                        if (!renderLatch.await(1, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("Timed out waiting for layout.");
                        }

                        while (position < fullHeight$) {
                            int currentPageHeight = Math.min(pageHeight, fullHeight$ - position);
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width$, currentPageHeight, pageIndex).create();
                            PdfDocument.Page page = document.startPage(pageInfo);
                            Canvas canvas = page.getCanvas();
                            canvas.translate(0, -position);
                            try {
                                view$.draw(canvas);
                            } finally {
                                document.finishPage(page);
                            }
                            position += currentPageHeight;
                            pageIndex++;
                        }

                        File file = new File(host$.requireContext().getCacheDir(), fileName$ + ".pdf");
                        File parentDir = file.getParentFile();
                        if (parentDir != null && !parentDir.exists()) parentDir.mkdirs();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            document.writeTo(out);
                        }

                        mainHandler.post(new FileRetryTask(fragment$, host$, file, 0));
                    } finally {
                        document.close();
                    }

                } catch (Exception e) {
                    Log.e("PDF_EXPORT", "Error exporting scrollable view to PDF", e);
                    mainHandler.post(new FailureToastTask(host$, e, 5));
                }
                break;
            }
        }
    }
}
