/*
 * Shows in-store payment details: user, amount, grouped reference, day count, device name, and a
 * barcode of the raw reference. onCreateView fills the static context, preferences and activity
 * fields and wires the buttons. Export starts in exportFragment, which finds the first scrollable
 * view and hands it to exportLayout. exportLayout measures the content on the main thread through
 * mainHandler and queues PdfExportTask or TransportTask on a single-thread executor. openPdfViewer
 * opens a given PDF file in ViewPDFActivity with pdfAction attached.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.core.ActionClickListener2;
import app.core.StringIds;
import app.core.ViewIds;
import app.core.Layout;
import app.multi.StringUtils;
import app.pdf.TransportTask;
import util.AppUtils;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.PaymentDetailsActivity;
import com.bramelia.app.ViewPDFActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StoreDetailsFragment extends Fragment {

    /**
     * These statics are set by every onCreateView, so they follow the most recently created
     * instance. openPdfViewer and setUserVisibleHint read paymentActivity.
     */
    public static Context appContext;
    public static AppPreferences prefs;
    public static PaymentDetailsActivity paymentActivity;
    public ImageView barCodeImage;
    public RelativeLayout copyButton, doneButton, downloadButton, shareButton;
    public MaterialRippleLayout doneRipple, downloadRipple, shareRipple;
    public FirmaTextView referenceText, amountText, deviceDaysText, deviceNameText, userNameText;
    public AssetObject asset;
    public View rootView;
    /**
     * One worker thread runs export tasks one at a time, in submission order, until onDestroy
     * shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runs MeasureViewTask on the main thread, which is the thread that owns the views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays empty until a ShareDownloadRunnable sets "download" or "share", and is sent to the
     * viewer as pdfFileAction.
     */
    public String pdfAction="";

    /**
     * Searches depth-first in child order. Returns the view itself if it is a ScrollView or
     * NestedScrollView, otherwise the first match among its descendants. Returns null for a null
     * view, a leaf that is not a group, or no match.
     */
    public static View findScrollableView(View view) {
        if (view != null) {
            if (view instanceof ScrollView) {
                return view;
            }
            if (view instanceof NestedScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View result = findScrollableView(vg.getChildAt(i));
                    if (result != null) return result;
                }
            }
        }
        return null;
    }

    @Override
    public final View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_store_details, container, false);

       // In this chained assignment the host is cast to PaymentDetailsActivity, and its
       // application context fills both the local and the static appContext. A host of any other
       // type throws ClassCastException.
       Context context = appContext = (paymentActivity = (PaymentDetailsActivity)getActivity()).getApplicationContext();
               prefs = new AppPreferences(context);

            RelativeLayout loadingLayout = rootView.findViewById(ViewIds.loadingItems);

            // asset may be null, and both the amount and the device-name code below handle that
            // case.
            this.asset = prefs.getCurrentAssetObject();
            doneRipple = rootView.findViewById(ViewIds.doneRips);
            downloadRipple = rootView.findViewById(ViewIds.downloadRips);
            shareRipple = rootView.findViewById(ViewIds.shareRips);
            doneButton = rootView.findViewById(ViewIds.btnDone);
            downloadButton = rootView.findViewById(ViewIds.btnDownload);
            shareButton = rootView.findViewById(ViewIds.btnShare);
            copyButton = rootView.findViewById(ViewIds.btnCopy);


            userNameText = rootView.findViewById(ViewIds.userName);
            referenceText = rootView.findViewById(ViewIds.referenceNumber);
            amountText = rootView.findViewById(ViewIds.amount);
            FirmaTextView instructionsText1 = rootView.findViewById(ViewIds.instructionsText);
            instructionsText1.setText(Html.fromHtml(context.getResources().getString(StringIds.instructionstext)));


            deviceDaysText = rootView.findViewById(ViewIds.deviceDays);
            deviceNameText = rootView.findViewById(ViewIds.deviceName);
            // This has the same id as instructionsText1, so this setText replaces the text set
            // above. LinkMovementMethod makes the links in the HTML tappable.
            TextView instructionsText = rootView.findViewById(ViewIds.instructionsText);
            instructionsText.setText(AppUtils.fromHtml(0, getString(StringIds.forinstorepaymentstwo)));
            instructionsText.setMovementMethod(LinkMovementMethod.getInstance());
            instructionsText.setLinksClickable(true);
            instructionsText.setLinkTextColor(Color.parseColor("#9CC652"));


            barCodeImage = rootView.findViewById(ViewIds.barCode);


            userNameText.setText(prefs.getUserName());

            // A currency code "XYZ" and an amount of 250 give "XYZ 250"; with no asset only "250"
            // is shown.
            amountText.setText((this.asset != null ? this.asset.getCurrencyCode() + " " : "") + paymentActivity.amount);

            String ref = paymentActivity.paymentRef;
            // Reference is shown in groups of four characters; the raw value is kept for the barcode and export
            String formattedRef = ref;
            if (!StringUtils.isBlank(ref)) {


                // For example, "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234
                // 5678", because the lookahead adds no space after a group that ends the string.
                formattedRef = ref.replaceAll("(.{4})(?!$)", "$1 ");
            }
            referenceText.setText(formattedRef);


            copyButton.setOnClickListener(new ActionClickListener2(26));

            String dayWord = appContext.getResources().getString(StringIds.day), days = paymentActivity.paymentDays;
            // days arrives as a string, so a null or non-numeric value makes parseDouble throw.
            // Values above 1 choose the plural: "2.0" gives "2 days" and "1" gives "1 day", and
            // the int cast truncates the shown number toward zero.
            if (Double.parseDouble(days) > 1.00) {

                dayWord = appContext.getResources().getString(StringIds.days);
            }
            deviceDaysText.setText((int)Double.parseDouble(days) + " " + dayWord);

            final TextView deviceNameTv = this.deviceNameText;
            final AssetObject asset = this.asset;
            String modelName;
            // Falls back to the current upgrade device's name when there is no asset or its model
            // name is blank.
            if (asset == null) {
                modelName = prefs.getCurrentUpgradeDevicesItem().getName();
            } else {
                if (StringUtils.isBlank(asset.getVehicleModelName())) {
                    modelName = prefs.getCurrentUpgradeDevicesItem().getName();
                } else {
                    String assetModelSeries = asset.getVehicleMakeName() + " " + asset.getVehicleModelName();
                    // Keeps the make, the first model word, and the second or third word only when
                    // it contains "GB". Make "M" with model "A5 Pro 64GB" gives "M A5 64GB". A
                    // model starting with a space splits into an empty first word, so the make
                    // plus the full model name is kept.
                    String values[] = asset.getVehicleModelName().split(" ");
                    if ((values.length > 0) && (values[0].length() > 0)) {
                        String modelType = values[0];
                        assetModelSeries = asset.getVehicleMakeName() + " " + modelType;
                        if ((values.length > 1) && (values[1].contains("GB"))) {
                            String res = values[1];
                            assetModelSeries = new StringBuilder(assetModelSeries).append(" ").append(res).toString();
                        }
                        if ((values.length > 2) && (values[2].contains("GB"))) {
                            String memory = values[2];
                            assetModelSeries = new StringBuilder(assetModelSeries).append(" ").append(memory).toString();
                        }
                    }
                    modelName = assetModelSeries;
                }
            }
            deviceNameTv.setText(modelName);


            DisplayMetrics metrics = new DisplayMetrics();
            paymentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Bitmap bitmap;
            int width = metrics.widthPixels;
            // The barcode spans the full screen width and is 80 dp tall; a density of 2.0 gives
            // 160 px.
            int height = (int)(80 * metrics.density);

            try {
                bitmap = StringUtils.createBarcode(width, height, ref);
                barCodeImage.setImageBitmap(bitmap);

            } catch (com.google.zxing.WriterException e) {
                e.printStackTrace();


            }


            doneButton.setOnClickListener(new SwitchClickListener(this, 14));
            // Both export buttons receive the raw, ungrouped reference, with mode 0 for the
            // download button and 1 for the share button.
            DownloadClickListener download = new DownloadClickListener(this, ref, 0);

            downloadButton.setOnClickListener(download);
            shareButton.setOnClickListener(new DownloadClickListener(this, ref, 1));
        return rootView;

    }

    /**
     * Accepts any FrameLayout, which covers the ScrollView and NestedScrollView passed by
     * exportFragment. An empty layout falls back to a TransportTask over the whole fragment view,
     * or to a toast when that view is gone.
     */
    public final void exportLayout(FrameLayout layout, Fragment fragment, String title) {

        int childCount = layout.getChildCount();
        if (childCount == 0) {

            View fragmentView = fragment.getView();
            if (fragmentView == null) {

                Toast.makeText(fragment.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
                return;
            }


            executor.submit(new TransportTask(this, fragmentView, fragment, title, 3));
            return;
        }


        // Only the first child is used, since a scroll view holds a single direct child.
        // MeasureViewTask runs on the main thread and PdfExportTask on the executor, and both get
        // the same latch with a count of one and the same two-element size array.
        View contentChild = layout.getChildAt(0);
        CountDownLatch latch = new CountDownLatch(1);
        int[] size = new int[2];


        MeasureViewTask mva = new MeasureViewTask(layout, fragment, contentChild, size, latch, 2);
        mainHandler.post(mva);


        executor.submit(new PdfExportTask(this, latch, size, contentChild, fragment, title, 2));
    }

    public final void openPdfViewer(Context context, File pdfFile) {
        try {

            // This must match the authority of a FileProvider declared by the app. getUriForFile
            // throws IllegalArgumentException for a file outside the configured paths, and the
            // outer catch turns that into a toast.
            String authority = context.getPackageName() + ".fileprovider";


            Uri pdfUri = FileProvider.getUriForFile(context, authority, pdfFile);
            try {

                // The inner catch stops a failure here, such as a null static viewPager, from
                // blocking the viewer launch.
                MainActivity.viewPager.setCurrentItem(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("ZePath", "PDF File Path: " + pdfUri.toString());

            Intent intent = new Intent(context, ViewPDFActivity.class);
            // The viewer receives the content Uri as a string extra, together with the pdfAction
            // set earlier.
            intent.putExtra("pdfFilePath", pdfUri.toString());
            intent.putExtra("pdfFileAction", pdfAction);

            GeneralCommands.startActivityWithTransition(StoreDetailsFragment.paymentActivity, intent, true);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to open PDF viewer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs the fragment's view. Before onCreateView or after onDestroyView, getView returns null
     * and only a toast is shown.
     */
    public final void exportFragment(Fragment fragment, String title) {

        View fragmentView = fragment.getView();
        if (fragmentView == null) {

            Toast.makeText(fragment.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
            return;
        }


        View child = findScrollableView(fragmentView);
        if (child instanceof ScrollView) {


            exportLayout((ScrollView)child, fragment, title);
            return;
        } else if (child instanceof NestedScrollView) {


            exportLayout((NestedScrollView)child, fragment, title);
            return;
        }
        // When no scroll view is found, the whole fragment view goes to a TransportTask with mode
        // 3, the same task exportLayout uses for an empty layout.
        TransportTask transportTask = new TransportTask(this, fragmentView, fragment, title, 3);

        executor.submit(transportTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued export tasks finish, but any later submit throws
        // RejectedExecutionException.
        executor.shutdown();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible needs the fragment added with an attached, shown view, so a hint that arrives
        // before the view exists is not logged.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(paymentActivity, "view_page", "view_page");
        }
    }

}
