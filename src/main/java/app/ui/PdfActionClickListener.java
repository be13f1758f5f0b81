/*
 * Handles the buttons of a PDF viewer screen: the mode chosen at construction decides whether a
 * click calls the owner's download or share method, copies the cached PDF into the public
 * Downloads folder, or shares it through a chooser. The copy and share paths work on the owner's
 * cachedFile and on ViewPdfFragment's static activity and appContext, so that fragment must have
 * set them and cached a file before these buttons are pressed.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.core.StringIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class PdfActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ViewPdfFragment owner;

    public PdfActionClickListener(ViewPdfFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }



    @Override
    public void onClick(View view) {
        ViewPdfFragment pdfFragment;
        // Modes 0 and 4 both download, and 1 plus every unlisted value share; only 2 and 3 do the
        // work inline here.
        switch (this.action) {
            case 0: {
                this.owner.downloadPdf();
                return;
            }
            case 1: {
                this.owner.sharePdf();
                return;
            }
            case 2: {
                final Object fragment = this.owner;
                try {
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // The file name is downloaded_ followed by the current time in milliseconds,
                    // so repeated saves do not overwrite each other.
                    File outFile = new File(downloadsDir, "downloaded_" + System.currentTimeMillis() + ".pdf");
                    FileInputStream input = new FileInputStream(((ViewPdfFragment) fragment).cachedFile);
                    FileOutputStream output = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        // read returns -1 at end of file, which ends the loop; each pass copies at
                        // most 1024 bytes, so a 2,500-byte file takes three reads before the -1.
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    input.close();
                    output.close();
                    // Scanning registers the new file with the media store, so file and download
                    // apps can list it without waiting for a later scan.
                    MediaScannerConnection.scanFile(ViewPdfFragment.activity, new String[]{outFile.getAbsolutePath()}, null, null);
                    // Toast durations 1 and 0 are Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
                    Toast.makeText(ViewPdfFragment.activity, ViewPdfFragment.appContext.getResources().getString(StringIds.pdfsavedtodownloads), 1).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ViewPdfFragment.activity, ViewPdfFragment.appContext.getResources().getString(StringIds.downloadfailed), 0).show();
                }
                return;
            }
            case 3: {
                pdfFragment = this.owner;
                try {
                    // The authority is the package name plus ".fileprovider" and has to match a
                    // FileProvider declared for the app; otherwise getUriForFile throws and the
                    // failure toast is shown.
                    Uri uri = FileProvider.getUriForFile(ViewPdfFragment.activity, new StringBuilder().append(ViewPdfFragment.activity.getPackageName()).append(".fileprovider").toString(), pdfFragment.cachedFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the app chosen in the
                    // chooser read the content URI.
                    intent.addFlags(1);
                    pdfFragment.startActivity(Intent.createChooser(intent, ViewPdfFragment.appContext.getResources().getString(StringIds.sharefilevia)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ViewPdfFragment.activity, ViewPdfFragment.appContext.getResources().getString(StringIds.couldnotsharedocument), 0).show();
                }
                return;
            }
            case 4: {
                this.owner.downloadPdf();
                return;
            }
            default: {
                this.owner.sharePdf();
                return;
            }
        }
    }
}
