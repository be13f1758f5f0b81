/*
 * Displays a PDF in a PDFView and offers download and share buttons. onCreateView picks one of
 * three sources in order: the launching intent's data URI, then a base64 string held by the
 * activity, then a file path held by the activity. Each source wires the buttons to its own pair
 * of PdfActionClickListener indices. The string and path sources copy the document into the cache
 * directory before display. downloadPdf and sharePdf both work from pdfUri, which is set only by
 * the URI and file path sources. If the activity asks for it, one of the two actions runs at once.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.ViewPDFActivity;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ViewPdfFragment extends Fragment {

    /**
     * Cache copy created by loadBase64Pdf or loadPdfFromUri; each call makes a new file named with
     * the current time in milliseconds.
     */
    public File cachedFile;
    /**
     * Source URI for downloadPdf and sharePdf. It stays null on the base64 path, and both methods
     * then show a toast and return.
     */
    public Uri pdfUri;
    public ImageButton downloadButton, shareButton;
    /**
     * Static, so each new instance replaces it; appContext is refreshed with it.
     */
    public static ViewPDFActivity activity;
    public static Context appContext;
    public PDFView pdfView;
    public View rootView;

    public ViewPdfFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layout.fragment_view_pdf, container, false);
        activity = (ViewPDFActivity) getActivity();
        appContext = activity.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(appContext);

        RelativeLayout loadingLayout = rootView.findViewById(ViewIds.loadingItems);
        pdfView = rootView.findViewById(ViewIds.pdfView);
        downloadButton = rootView.findViewById(ViewIds.btnDownload);
        shareButton = rootView.findViewById(ViewIds.btnShare);

        // The activity fields are read once here, so later changes to them do not reach this
        // fragment.
        String receivedPDFString = activity.pdfString;
        String receivedPDFFilePath = activity.pdfFilePath;
        try {
            Intent receivedIntent = requireActivity().getIntent();
            if (receivedIntent == null) {
                Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument) + "ERR:400", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            // A data URI takes priority, and the PDF is then rendered straight from it without a
            // cache copy.
            Uri pdfIntentUri = receivedIntent.getData();
            if (pdfIntentUri != null) {
                downloadButton.setOnClickListener(new PdfActionClickListener(this, 0));
                shareButton.setOnClickListener(new PdfActionClickListener(this, 1));

                pdfUri = pdfIntentUri;
                pdfView.fromUri(pdfIntentUri)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .load();
            } else {
                // Base64 source, used only when the intent has no data URI.
                if (!StringUtils.isEmpty(receivedPDFString)) {
                    loadBase64Pdf(receivedPDFString);
                    downloadButton.setOnClickListener(new PdfActionClickListener(this, 2));
                    shareButton.setOnClickListener(new PdfActionClickListener(this, 3));
                } else {
                    if (!StringUtils.isEmpty(receivedPDFFilePath)) {
                        downloadButton.setOnClickListener(new PdfActionClickListener(this, 4));
                        shareButton.setOnClickListener(new PdfActionClickListener(this, 5));

                        Uri filePathUri = Uri.parse(receivedPDFFilePath);
                        // The ERR codes tell failure points apart: 400 for an empty parsed path,
                        // 500 when there is no source at all, 600 for any exception in this
                        // method, and 408 from loadPdfFromUri.
                        if (!StringUtils.isEmpty(filePathUri.toString())) {
                            loadPdfFromUri(filePathUri);
                        } else {
                            Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument) + "ERR:400", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    } else {
                        Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument) + "ERR:500", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }
            }

            // If pdfFileAction is set, download or share automatically
            if (!StringUtils.isEmpty(activity.pdfFileAction)) {
                // This runs after the listeners are attached, so performClick goes through the
                // listener the chosen source installed. The clicked button is then hidden because
                // its action has already run.
                if (activity.pdfFileAction.equalsIgnoreCase("download")) {
                    downloadButton.performClick();
                    downloadButton.setVisibility(View.GONE);
                } else if (activity.pdfFileAction.equalsIgnoreCase("share")) {
                    shareButton.performClick();
                    shareButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument) + "ERR:600", Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        return rootView;
    }

    /**
     * Decodes the base64 text, writes the bytes to a new cache file and renders that file. On
     * failure it only shows a toast and leaves the activity open, while loadPdfFromUri finishes
     * it.
     */
    public void loadBase64Pdf(String base64Pdf) {
        try {
            byte[] decodedPdf = Base64.decode(base64Pdf, Base64.DEFAULT);

            // Save to internal storage
            cachedFile = new File(activity.getCacheDir(), "Downloaded_" + System.currentTimeMillis() + ".pdf");
            FileOutputStream fos = new FileOutputStream(cachedFile);
            fos.write(decodedPdf);
            fos.close();

            // Load downloaded PDF
            pdfView.fromFile(cachedFile)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the content behind pdfUri into the public Downloads directory under a timestamped
     * name, then asks the media scanner to index the file. Any exception ends in the download
     * failed toast.
     */
    public void downloadPdf() {
        try {
            if (pdfUri == null) {
                Toast.makeText(activity, "PDF URI not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Read from the URI provided
            ContentResolver resolver = activity.getContentResolver();
            InputStream inputStream = resolver.openInputStream(pdfUri);
            if (inputStream == null) {
                throw new IOException("Unable to open InputStream from URI");
            }

            // Define output file in Downloads directory
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File outputFile = new File(downloadsDir, "downloaded_" + System.currentTimeMillis() + ".pdf");

            // Write data from InputStream to File
            try (InputStream input = inputStream;
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream. It can return 0 only for an empty buffer,
                // which this 1024-byte buffer never is.
                while ((length = input.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            // Trigger media scanner so the file shows up in other apps
            MediaScannerConnection.scanFile(activity,
                    new String[]{ outputFile.getAbsolutePath() },
                    null,
                    null);

            Toast.makeText(activity, appContext.getResources().getString(StringIds.pdfsavedtodownloads), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, appContext.getResources().getString(StringIds.downloadfailed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends pdfUri through a chooser as an application/pdf stream. The read-permission flag lets
     * the receiving app open a content URI it could not access on its own.
     */
    public void sharePdf() {
        try {
            if (pdfUri == null) {
                Toast.makeText(activity, "PDF URI not available", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, appContext.getResources().getString(StringIds.sharefilevia)));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotsharedocument), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets pdfUri first, so download and share point at the path URI even if the copy fails. It
     * then copies the stream into a new cache file in 1024-byte chunks and renders the copy. Any
     * failure shows ERR:408 and finishes the activity.
     */
    public void loadPdfFromUri(Uri pdfUri) {
        try {
            Log.d("ZePath", "Trying to load URI: " + pdfUri.toString());

            this.pdfUri = pdfUri;
            cachedFile = new File(activity.getCacheDir(), "Downloaded_" + System.currentTimeMillis() + ".pdf");

            ContentResolver contentResolver = activity.getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(pdfUri);

            if (inputStream == null) {
                throw new IOException("InputStream is null for URI: " + pdfUri);
            }

            OutputStream outputStream = new FileOutputStream(cachedFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            inputStream.close();
            outputStream.close();

            // Display PDF in PDFView
            pdfView.fromFile(cachedFile)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, appContext.getResources().getString(StringIds.couldnotdisplaydocument) + " ERR:408", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Logs the page view only when the fragment is already visible and the hint turns on.
        if (isVisible() && visible) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }
}
