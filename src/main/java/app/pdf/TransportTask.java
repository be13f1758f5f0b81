/*
 * Carries four untyped arguments and an integer selector, and on run casts them to the types the
 * chosen branch expects. Selector 0 resolves a backend by name, adapts the send context, queues an
 * EventDispatchJob in the runtime's event store and reports the outcome to a callback. Selectors 1
 * to 3 capture a laid-out View into a one-page PDF in the cache directory, measuring and drawing
 * on the main thread while this thread waits, then post a success or failure task back. Any other
 * selector writes a user id file and applies attribute updates and removals for a session.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.jobs.EventDispatchJob;
import app.ui.BankDetailsFragment;
import app.ui.BankDetailsFragment2;
import app.ui.DeferredFileTask;
import app.ui.FailureToastTask;
import app.ui.FileActionRunnable;
import app.ui.FileRetryTask;
import app.ui.StoreDetailsFragment;
import app.ui.ViewDrawTask;
import app.ui.ViewSizeTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

// Runs one of several deferred tasks, selected by taskType.
public final class TransportTask implements Runnable {
  /**
   * Their types depend on taskType: for 0 a TransportRuntime, an event, a completion callback and
   * a send context; for 1 to 3 a fragment holding mainHandler, the View, the Fragment supplying
   * the context, and the file name without extension; otherwise a snapshot, a session id, a Map of
   * updates and a List of removed keys.
   */
  public final Object owner, input, callback, extra;
  public final int taskType;

  /**
   * Nothing is checked here; a wrong argument type shows up as a ClassCastException from run, and
   * because every branch casts before its try block, that exception is neither caught nor
   * reported.
   */
  public TransportTask(Object owner, Object input, Object callback, Object extra, int taskType) {
    this.taskType = taskType;
    this.owner = owner;
    this.input = input;
    this.callback = callback;
    this.extra = extra;
  }

  /** Runs the draw on the main thread and waits until it has finished, so the bitmap is complete. */
  private static void drawOnMainThread(Handler mainHandler, Runnable drawTask)
      throws InterruptedException {
    // The count drops in finally, so a draw that throws still releases the waiting thread; the
    // exception is raised on the handler's thread and never reaches this caller. There is no
    // timeout, so calling this from the handler's own thread would wait forever.
    CountDownLatch drawLatch = new CountDownLatch(1);
    mainHandler.post(
        () -> {
          try {
            drawTask.run();
          } finally {
            drawLatch.countDown();
          }
        });
    drawLatch.await();
  }

  @Override
  public void run() {
    // Any value outside 0 to 3, for example 4 or -1, falls to the default branch.
    switch (taskType) {
      case 0 -> {
        TransportRuntime runtime = (TransportRuntime) owner;
        x4.i_2 event = (x4.i_2) input;
        String backendName = event.a;
        u4.g_2 callback = (u4.g_2) this.callback;
        x4.h_2 sendContext = (x4.h_2) extra;

        // Dereferencing runtime here makes a null owner throw before the try, so that failure is
        // not passed to the callback.
        runtime.getClass();
        Logger logger = TransportRuntime.LOGGER;

        try {
          // The lookup, adaptation and scheduling share one try, so any exception is logged and
          // handed to the callback rather than escaping run.
          final y4.e_2 backend = runtime.clock.a(backendName);

          // A missing backend is reported to the callback as an IllegalArgumentException naming
          // backendName, and nothing is queued.
          if (backend == null) {
            String msg = "Transport backend '" + backendName + "' is not registered";
            logger.warning(msg);
            callback.a(new IllegalArgumentException(msg));
          } else {
            // The job is built from the context returned by the backend, which replaces the one
            // supplied in extra.
            sendContext = ((v4.c_2) backend).a(sendContext);
            f5.c_2 eventStore = runtime.eventStore;
            EventDispatchJob job = new EventDispatchJob(runtime, event, sendContext, 1);
            ((e5.h_2) eventStore).h(job);
            // A null argument signals success and is sent only after the job has been handed to
            // the event store.
            callback.a(null);
          }
        } catch (Exception e) {
          logger.warning("Error scheduling event " + e.getMessage());
          callback.a(e);
        }
      }
      case 1 -> {
        // Must run off the thread of mainHandler: the size and draw steps post to it and block
        // until it has run them.
        BankDetailsFragment fragment = (BankDetailsFragment) owner;
        View view = (View) input;
        Fragment mainFragment = (Fragment) callback;
        String name = (String) extra;
        Handler mainHandler = fragment.mainHandler;
        try {
          // ViewSizeTask writes width and height into size on the main thread. If it has not
          // counted the latch down within two seconds, the wait just ends, size stays {0, 0}, and
          // the check below throws.
          int[] size = new int[2];
          CountDownLatch latch = new CountDownLatch(1);
          mainHandler.post(new ViewSizeTask(view, mainFragment, size, latch, 0));
          latch.await(2, TimeUnit.SECONDS);
          final int width = size[0];
          final int height = size[1];
          // A zero or negative dimension would make Bitmap.createBitmap throw anyway; rejecting it
          // here gives a clearer message.
          if (width <= 0 || height <= 0) {
            throw new IllegalStateException("View has invalid size.");
          }
          // The bitmap matches the view's pixel size, e.g. 1080 by 1920 at 4 bytes per pixel takes
          // about 8.3 MB.
          final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas bitmapCanvas = new Canvas(bitmap);
          // This thread waits for the main-thread draw to finish, so the bitmap is complete before
          // it is copied into the PDF.
          drawOnMainThread(mainHandler, new ViewDrawTask(view, bitmapCanvas, 0));
          PdfDocument pdf = new PdfDocument();
          File file;
          try {
            // A single page numbered 1, sized to the bitmap so it is drawn at the origin without
            // scaling.
            PdfDocument.PageInfo pageinfo =
                new PdfDocument.PageInfo.Builder(width, height, 1).create();
            PdfDocument.Page page = pdf.startPage(pageinfo);
            Canvas canvas = page.getCanvas();
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            pdf.finishPage(page);
            File cacheDir = mainFragment.requireContext().getCacheDir();
            // The file goes in the app cache directory, named after extra, e.g. "report" becomes
            // report.pdf; an existing file of that name is overwritten.
            file = new File(cacheDir, name + ".pdf");
            try (FileOutputStream stream = new FileOutputStream(file)) {
              pdf.writeTo(stream);
            }
          } finally {
            // Closed in finally so the document's resources are released even when writing fails.
            pdf.close();
          }
          // Posted only after the file is fully written and the document closed.
          Runnable successTask = new DeferredFileTask(fragment, mainFragment, file, 0);
          mainHandler.post(successTask);
        } catch (Exception err) {
          Log.e("PDF_EXPORT", "Error exporting view to PDF", err);
          Runnable errorTask = new FailureToastTask(mainFragment, err, 0);
          mainHandler.post(errorTask);
        }
      }
      // Same flow as case 1, differing only in the fragment type, the variant numbers given to the
      // size, draw and failure tasks, and FileActionRunnable as the success task.
      case 2 -> {
        BankDetailsFragment2 fragment = (BankDetailsFragment2) owner;
        View view = (View) input;
        Fragment mainFragment = (Fragment) callback;
        String name = (String) extra;
        Handler mainHandler = fragment.mainHandler;
        try {
          int[] size = new int[2];
          CountDownLatch latch = new CountDownLatch(1);
          mainHandler.post(new ViewSizeTask(view, mainFragment, size, latch, 1));
          latch.await(2, TimeUnit.SECONDS);
          final int width = size[0];
          final int height = size[1];
          if (width <= 0 || height <= 0) {
            throw new IllegalStateException("View has invalid size.");
          }
          final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas bitmapCanvas = new Canvas(bitmap);
          drawOnMainThread(mainHandler, new ViewDrawTask(view, bitmapCanvas, 1));
          PdfDocument pdf = new PdfDocument();
          File file;
          try {
            PdfDocument.PageInfo pageinfo =
                new PdfDocument.PageInfo.Builder(width, height, 1).create();
            PdfDocument.Page page = pdf.startPage(pageinfo);
            Canvas canvas = page.getCanvas();
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            pdf.finishPage(page);
            File cacheDir = mainFragment.requireContext().getCacheDir();
            file = new File(cacheDir, name + ".pdf");
            try (FileOutputStream stream = new FileOutputStream(file)) {
              pdf.writeTo(stream);
            }
          } finally {
            pdf.close();
          }
          Runnable successTask = new FileActionRunnable(fragment, mainFragment, file, 0);
          mainHandler.post(successTask);
        } catch (Exception err) {
          Log.e("PDF_EXPORT", "Error exporting view to PDF", err);
          Runnable errorTask = new FailureToastTask(mainFragment, err, 2);
          mainHandler.post(errorTask);
        }
      }
      // Same flow again for StoreDetailsFragment, with FileRetryTask on success and failure
      // variant 4.
      case 3 -> {
        StoreDetailsFragment fragment = (StoreDetailsFragment) owner;
        View view = (View) input;
        Fragment mainFragment = (Fragment) callback;
        String name = (String) extra;
        Handler mainHandler = fragment.mainHandler;
        try {
          int[] size = new int[2];
          CountDownLatch latch = new CountDownLatch(1);
          mainHandler.post(new ViewSizeTask(view, mainFragment, size, latch, 2));
          latch.await(2, TimeUnit.SECONDS);
          final int width = size[0];
          final int height = size[1];
          if (width <= 0 || height <= 0) {
            throw new IllegalStateException("View has invalid size.");
          }
          final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas bitmapCanvas = new Canvas(bitmap);
          drawOnMainThread(mainHandler, new ViewDrawTask(view, bitmapCanvas, 2));
          PdfDocument pdf = new PdfDocument();
          File file;
          try {
            PdfDocument.PageInfo pageinfo =
                new PdfDocument.PageInfo.Builder(width, height, 1).create();
            PdfDocument.Page page = pdf.startPage(pageinfo);
            Canvas canvas = page.getCanvas();
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            pdf.finishPage(page);
            File cacheDir = mainFragment.requireContext().getCacheDir();
            file = new File(cacheDir, name + ".pdf");
            try (FileOutputStream stream = new FileOutputStream(file)) {
              pdf.writeTo(stream);
            }
          } finally {
            pdf.close();
          }
          Runnable successTask = new FileRetryTask(fragment, mainFragment, file, 1);
          mainHandler.post(successTask);
        } catch (Exception err) {
          Log.e("PDF_EXPORT", "Error exporting view to PDF", err);
          Runnable errorTask = new FailureToastTask(mainFragment, err, 4);
          mainHandler.post(errorTask);
        }
      }
      default -> {
        // Writes the user id file, then the updated keys and the removed keys.
        x8.c_2 snapshot = (x8.c_2) owner;
        String sessionId = (String) input;
        Map updatedAttrs = (Map) callback;
        List removedKeys = (List) extra;
        t8.g_2 metadataStore = (t8.g_2) snapshot.b;
        AtomicMarkableReference userIdRef = (AtomicMarkableReference) snapshot.g;
        // The user id file is written only when the reference holds an id; the reference's mark is
        // never read.
        if (userIdRef.getReference() != null) {
          String id = (String) userIdRef.getReference();
          File usrFile = metadataStore.a.c(sessionId, "user-data");
          BufferedWriter writer = null;
          try {
            try {
              // The output is one JSON object, e.g. {"userId":"abc"} for the id abc, encoded with
              // the charset held in t8.g_2.b.
              JSONObject json = new t8.f_2();
              json.put("userId", id);
              String serialized = json.toString();
              writer =
                  new BufferedWriter(
                      new OutputStreamWriter(
                          new FileOutputStream(usrFile), t8.g_2.b));
              writer.write(serialized);
              writer.flush();
            } catch (Exception e) {
              Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
            }
          } finally {
            // Runs whether or not writing succeeded; writer is still null here if the file could
            // not be opened.
            r8.f_2.b(writer, "Failed to close user metadata file.");
          }
        }

        // Both collections must be non-null because isEmpty is called on each; an empty one skips
        // its store call.
        if (!updatedAttrs.isEmpty()) {
          metadataStore.h(sessionId, updatedAttrs, false);
        }

        if (!removedKeys.isEmpty()) {
          metadataStore.i(sessionId, removedKeys);
        }
      }
    }
  }
}
