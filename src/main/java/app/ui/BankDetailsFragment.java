/*
 * Shows the bank-transfer payment details held by the hosting PaymentDetailsActivity and the
 * stored preferences. The reference, CLABE and agreement numbers are split into groups of four
 * characters, and a short device label is built from the asset. The download and share buttons
 * start a PDF export through PostingClickListener. exportFragment finds the first scroll view in
 * the layout and hands it to exportLayout. exportLayout either exports the whole fragment view, or
 * measures the scroll view's child on the main thread while a single background thread waits and
 * then renders it. openPdf turns the finished file into a content URI and opens the viewer.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.StringUtils;
import app.pdf.TransportTask;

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

public class BankDetailsFragment extends Fragment {
    public View rootView;
    public FirmaTextView userNameText, referenceNumberText, amountText, deviceDaysText, deviceNameText, agreementNumberText, clabeNumberText, bankNameText, userEmailText, instructionsText;
    public RelativeLayout doneButton, downloadButton, shareButton;
    /**
     * These are static, so each onCreateView overwrites them for every instance, and other classes
     * can read them without a fragment reference.
     */
    public static Context appContext;
    public static AppPreferences prefs;
    public static PaymentDetailsActivity activity;
    public AssetObject asset;
    public RelativeLayout copyButton;
    public RelativeLayout copyReferenceButton;
    public RelativeLayout copyAgreementButton;
    public MaterialRippleLayout doneRipple, downloadRipple, shareRipple;

    /**
     * One worker thread, so export jobs run one after another in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent unchanged to the PDF viewer as the pdfFileAction extra; it stays empty unless something
     * else assigns it.
     */
    public String pdfFileAction = "";

    public BankDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layout.fragment_bank_details, container, false);
        // The cast throws ClassCastException if any other activity hosts this fragment; its
        // amount, bankName, paymentRef, clabe, agreementNumber and paymentDays fields are read
        // below.
        activity = (PaymentDetailsActivity) getActivity();
        appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        RelativeLayout loadingContainer = rootView.findViewById(ViewIds.loadingItems);

        asset = prefs.getCurrentAssetObject();
        doneRipple = rootView.findViewById(ViewIds.doneRips);
        downloadRipple = rootView.findViewById(ViewIds.downloadRips);
        shareRipple = rootView.findViewById(ViewIds.shareRips);
        doneButton = rootView.findViewById(ViewIds.btnDone);
        downloadButton = rootView.findViewById(ViewIds.btnDownload);
        shareButton = rootView.findViewById(ViewIds.btnShare);
        userNameText = rootView.findViewById(ViewIds.userName);
        referenceNumberText = rootView.findViewById(ViewIds.referenceNumber);
        amountText = rootView.findViewById(ViewIds.amount);
        copyButton = rootView.findViewById(ViewIds.btnCopy);
        copyReferenceButton = rootView.findViewById(ViewIds.btnCopyReference);
        copyAgreementButton = rootView.findViewById(ViewIds.btnCopyAgreement);
        agreementNumberText = rootView.findViewById(ViewIds.agreementNumber);
        clabeNumberText = rootView.findViewById(ViewIds.clabeNumber);
        bankNameText = rootView.findViewById(ViewIds.bankName);
        userEmailText = rootView.findViewById(ViewIds.userEmail);
        instructionsText = rootView.findViewById(ViewIds.instructionsTextBank);
        deviceDaysText = rootView.findViewById(ViewIds.deviceDays);
        deviceNameText = rootView.findViewById(ViewIds.deviceName);
        ImageView barCode = rootView.findViewById(ViewIds.barCode);

        userNameText.setText(prefs.getUserName());
        amountText.setText((asset != null ? asset.getCurrencyCode() + " " : "") + activity.amount);
        // Keeps only the last ten digits of the stored value
        String formattedEmail = prefs.prefs.getString("UserEmail").replaceAll("\\D", "");
        // Non-digits are stripped first, so "ab12-34567890-12" becomes "123456789012" and then
        // "3456789012"; with fewer than ten digits the pattern does not match and all digits are
        // shown.
        formattedEmail = formattedEmail.replaceFirst("^.*?(\\d{10})$", "$1");
        userEmailText.setText(formattedEmail);
        bankNameText.setText(activity.bankName);

        String paymentRef = activity.paymentRef;
        // The lookahead adds a space after each full group of four unless that group ends the
        // string, so "123456789012" becomes "1234 5678 9012" and "12345" becomes "1234 5"; empty
        // values are left as they are.
        if (!StringUtils.isEmpty(paymentRef)) paymentRef = paymentRef.replaceAll("(.{4})(?!$)", "$1 ");
        referenceNumberText.setText(paymentRef);

        String clabeNumber = activity.clabe;
        // The unspaced CLABE is kept because it is what the download and share listeners receive.
        String formattedClabe = clabeNumber;
        if (!StringUtils.isEmpty(clabeNumber)) formattedClabe = clabeNumber.replaceAll("(.{4})(?!$)", "$1 ");
        clabeNumberText.setText(formattedClabe);


        String agreementNumber = activity.agreementNumber;
        if (!StringUtils.isEmpty(agreementNumber)) agreementNumber = agreementNumber.replaceAll("(.{4})(?!$)", "$1 ");
        agreementNumberText.setText(agreementNumber);
        // The spaced agreement number is put into the HTML instruction text, so both places show
        // the same grouping.
        instructionsText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.instructionsotherbank, agreementNumber)));

        // One listener class serves all three copy buttons, told apart by modes 2, 3 and 4.
        copyButton.setOnClickListener(new ActionClickListener2(2));
        copyReferenceButton.setOnClickListener(new ActionClickListener2(3));
        copyAgreementButton.setOnClickListener(new ActionClickListener2(4));

        Resources resources = appContext.getResources();
        String dayUnit = resources.getString(StringIds.day);
        // paymentDays must parse as a number, or NumberFormatException ends view creation; the
        // plural unit is used only above one, and the shown count is truncated, so "3.0" shows 3
        // with the plural unit.
        double paymentDays1 = Double.parseDouble(activity.paymentDays);
        if (paymentDays1 > 1) dayUnit = resources.getString(StringIds.days);
        deviceDaysText.setText((int) paymentDays1 + " " + dayUnit);

        String deviceName;
        if (asset == null) {
            deviceName = prefs.getUserPhoneNumber();
        } else if (StringUtils.isEmpty(asset.getVehicleModelName())) {
            deviceName = prefs.getUserPhoneNumber();
        } else {
            deviceName = asset.getVehicleMakeName() + " " + asset.getVehicleModelName();
            // The label keeps the make and the first model word, plus the second and third words
            // only if they contain "GB"; make "Brand" with model "Note 5 128GB Blue" gives "Brand
            // Note 128GB".
            String[] vehicleModelName = asset.getVehicleModelName().split(" ");
            // A model that starts with a space gives an empty first word, and then the full make
            // and model set above is kept.
            if (vehicleModelName.length > 0 && vehicleModelName[0].length() > 0) {
                String shortName = asset.getVehicleMakeName() + " " + vehicleModelName[0];
                if (vehicleModelName.length > 1 && vehicleModelName[1].contains("GB")) {
                    shortName = shortName + " " + vehicleModelName[1];
                }
                deviceName = vehicleModelName.length > 2 && vehicleModelName[2].contains("GB")
                        ? shortName + " " + vehicleModelName[2]
                        : shortName;
            }
        }
        deviceNameText.setText(deviceName);


        doneButton.setOnClickListener(view -> activity.onBackPressed());
        // Mode 0 is the download button and mode 1 the share button; both receive this fragment
        // and the raw CLABE.
        downloadButton.setOnClickListener(new PostingClickListener(this, clabeNumber, 0));
        shareButton.setOnClickListener(new PostingClickListener(this, clabeNumber, 1));

        return rootView;
    }

    public void exportLayout(FrameLayout fl_ViewHolder, Fragment fragment, String fileName) {
        // An empty holder has nothing to measure, so the fragment's root view is exported
        // directly.
        if (fl_ViewHolder.getChildCount() == 0) {
            View view = fragment.getView();
            if (view == null) {
                Toast.makeText(fragment.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
                return;
            }
            executor.submit(new TransportTask(this, view, fragment, fileName, 1));
            return;
        }

        View childView = fl_ViewHolder.getChildAt(0);

        CountDownLatch latch = new CountDownLatch(1);
        // This two-slot array is passed to both tasks: the measuring task fills it on the main
        // thread, and the export task reads it once the latch opens.
        int[] w = new int[2];
        // Measuring happens on the main thread; the export waits on the latch
        Runnable measureRunnable = new MeasureViewTask(fl_ViewHolder, fragment, childView, w, latch, 0);

        mainHandler.post(measureRunnable);
        executor.submit(new PdfExportTask(this, latch, w, childView, fragment, fileName, 0));
    }

    public void openPdf(Context context, File outputFile) {
        try {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared in the manifest; if the URI cannot be built, the outer catch shows the
            // toast.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    outputFile
            );

            try {
                // Moving MainActivity's pager to its first page is best effort; any failure is
                // printed and the viewer still opens.
                MainActivity.viewPager.setCurrentItem(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Log the PDF file path for debugging
            Log.d("ZePath", "PDF File Path: " + uri.toString());

            Intent viewIntent = new Intent(context, ViewPDFActivity.class);
            viewIntent.putExtra("pdfFilePath", uri.toString());
            viewIntent.putExtra("pdfFileAction", pdfFileAction);

            // Start the activity with transition
            GeneralCommands.startActivityWithTransition(activity, viewIntent, true);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to open PDF viewer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A scroll view's content can be taller than the screen, so a found ScrollView or
     * NestedScrollView goes through exportLayout to measure its child, and any other layout is
     * exported as it is shown.
     */
    public void exportFragment(Fragment fragment, String fileName) {
        View fragmentView = fragment.getView();
        if (fragmentView == null) {
            Toast.makeText(fragment.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
            return;
        }

        View mainView = findScrollView(fragmentView);
        if (mainView instanceof ScrollView) {
            exportLayout((ScrollView) mainView, fragment, fileName);
        } else if (mainView instanceof NestedScrollView) {
            exportLayout((NestedScrollView) mainView, fragment, fileName);
        } else {
            Runnable exportFragmentRunnable = new TransportTask(this, fragmentView, fragment, fileName, 1);
            executor.submit(exportFragmentRunnable);
        }

    }

    /**
     * Searches depth-first, checking a parent before its children, and returns the first
     * ScrollView or NestedScrollView found, including the given view itself; returns null for null
     * input or when nothing matches.
     */
    public static View findScrollView(View view) {
        if (view == null)
            return null;

        if (view instanceof ScrollView) {
            return view;
        }

        // Check for NestedScrollView
        if (view instanceof NestedScrollView) {
            return view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View foundView = findScrollView(child);
                if (foundView != null) {
                    return foundView;
                }
            }
        }

        return null;
    }

    @Override
    public void onDestroy() {
        // Exports already queued still run after shutdown, but any export submitted later is
        // rejected with RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page view is logged only when the fragment is already visible and is becoming the page
        // the user sees.
        if (this.isVisible()) {
            if (isVisibleToUser) {
                GeneralCommands.logEvent(activity, "view_page", "view_page");
            }
        }
    }


}
