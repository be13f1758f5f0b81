/*
 * Builds a bank-transfer payment screen from the hosting PaymentDetailsActivity's fields (amount,
 * bank name, reference, CLABE, agreement number, days) and the stored user and current asset, then
 * wires copy, done, download and share buttons. exportFragment finds the first scroll view under a
 * fragment's view and hands it to exportLayoutToPdf. When that view has content, a MeasureViewTask
 * is posted to the main thread and a PdfExportTask is queued on the single background executor,
 * and both get the same one-count latch and two-slot array so the main-thread measurement can
 * reach the background export. openPdfViewer turns a finished file into a content URI and starts
 * ViewPDFActivity. The static activity, context and prefs are set on every onCreateView and are
 * read by the other methods.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.PaymentDetailsActivity;
import com.bramelia.app.ViewPDFActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bramelia.app.prefs.AppPreferences;

import app.core.Layout;
import app.core.ViewIds;
import app.core.StringIds;
import app.core.ActionClickListener2;
import app.pdf.TransportTask;
import app.multi.StringUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BankDetailsFragment2 extends androidx.fragment.app.Fragment {
	public View rootView;

	/**
	 * Static, so each new instance's onCreateView overwrites these; openPdfViewer launches through
	 * the static activity, not through its context argument.
	 */
	public static AppPreferences prefs;
	public static Context context;
	public static PaymentDetailsActivity activity;

	public RelativeLayout doneButton, downloadButton, shareButton, copyButton, copyReferenceButton, copyAgreementButton;
	public MaterialRippleLayout doneRipple, downloadRipple, shareRipple;
	/**
	 * With one worker thread, exports run one at a time in submission order; onDestroy shuts it
	 * down, after which submit throws RejectedExecutionException.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Posts go to the UI thread, where view measuring has to happen.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public FirmaTextView amountText, userNameText, userEmailText, agreementNumberText, referenceNumberText, clabeNumberText, instructionsText, deviceNameText, deviceDaysText, bankNameText;
	public AssetObject asset;
	/**
	 * Sent to the viewer as the pdfFileAction extra; it stays empty unless assigned before
	 * openPdfViewer runs.
	 */
	public String pdfAction = "";


	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		//Create the rootview
		rootView = inflater.inflate(Layout.fragment_bank_bbva_details, container, false);

		//Initialize activity and context
		activity = (PaymentDetailsActivity) getActivity();
		context = activity.getApplicationContext();

		//Initialize AppPreferences class
		prefs = new AppPreferences(context);

		//Set the loading view
		RelativeLayout loading = rootView.findViewById(ViewIds.loadingItems);


        asset = prefs.getCurrentAssetObject();

        //Reference UI elements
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

		ImageView bankImage = rootView.findViewById(ViewIds.barCode);




		userNameText.setText(prefs.getUserName());
        // The currency code is prefixed only when a current asset exists, so code "MXN" and amount
        // 1500 show "MXN 1500", and with no asset just "1500".
        amountText.setText((asset != null ? asset.getCurrencyCode() + " " : "") + activity.amount);
		String userPhoneNumber = prefs.prefs.getString("UserEmail");
		// Remove all non-digit characters
		userPhoneNumber = userPhoneNumber.replaceAll("\\D", "");
		// The regex keeps only the last ten digits, so a 12-digit "525512345678" becomes
		// "5512345678"; ten digits or fewer are left as they are.
		if(userPhoneNumber.length()>10)
			userPhoneNumber = userPhoneNumber.replaceFirst("^.*?(\\d{10})$", "$1");
		userEmailText.setText(userPhoneNumber);
		bankNameText.setText(activity.bankName);

		String referenceNumber = activity.paymentRef;
		if(!StringUtils.isEmpty(referenceNumber))
			referenceNumber = referenceNumber.replaceAll("(.{4})(?!$)", "$1 ");
		referenceNumberText.setText(referenceNumber);

		String clabeNumber = activity.clabe;
		// The raw CLABE is kept apart from the spaced display form because the download and share
		// listeners below get the unspaced value.
		String formattedClabeNumber = clabeNumber;
		if(!StringUtils.isEmpty(clabeNumber))
			formattedClabeNumber = clabeNumber.replaceAll("(.{4})(?!$)", "$1 ");
		clabeNumberText.setText(formattedClabeNumber);

		String agreementNumber = activity.agreementNumber;
		if(!StringUtils.isEmpty(agreementNumber))
			agreementNumber = agreementNumber.replaceAll("(.{4})(?!$)", "$1 ");
		agreementNumberText.setText(agreementNumber);

		// The spaced agreement number is inserted into the instruction string, and the result is
		// parsed as HTML.
		String instructionsTextBank = context.getResources().getString(StringIds.instructionstextbank, agreementNumber);
		instructionsText.setText(Html.fromHtml(instructionsTextBank));


		copyButton.setOnClickListener(new ActionClickListener2(5));
		copyReferenceButton.setOnClickListener(new ActionClickListener2(6));
		copyAgreementButton.setOnClickListener(new ActionClickListener2(7));





		String dayStringVar = context.getResources().getString(StringIds.day);
		// paymentDays must parse as a number, otherwise NumberFormatException ends onCreateView;
		// the cast truncates, so "2.5" shows "2" with the plural word, while 1 or less, 0
		// included, keeps the singular.
		double numberOfDays = Double.parseDouble(activity.paymentDays);
		if(numberOfDays>1)
			dayStringVar = context.getResources().getString(StringIds.days);

		deviceDaysText.setText((int)numberOfDays +" "+dayStringVar);


		String loanDetailString;

		// With no asset or an empty model name, the user's phone number is shown instead of a
		// device.
		if(asset==null)
			loanDetailString = prefs.getUserPhoneNumber();
		else {
			if(StringUtils.isEmpty(asset.getVehicleModelName() ))
				loanDetailString = prefs.getUserPhoneNumber();
			else {
				loanDetailString = asset.getVehicleMakeName() + " " + asset.getVehicleModelName();

				// Make plus the first model word, plus the second or third word when it contains
				// "GB": make "Samsung" and model "Galaxy 128GB Blue" give "Samsung Galaxy 128GB".
				// A model starting with a space yields an empty first word and keeps the full make
				// and model string.
				String[] loanDetailsArray = asset.getVehicleModelName().split(" ");//Get list of names
				if(loanDetailsArray.length>0) {
					if(loanDetailsArray[0].length()>0) {
						String deviceName = asset.getVehicleMakeName() + " " + loanDetailsArray[0];

						if (loanDetailsArray.length > 1) {
							if (loanDetailsArray[1].contains("GB")) {
								deviceName = deviceName + " " + loanDetailsArray[1];
							}
						}
						if (loanDetailsArray.length > 2) {
							if (loanDetailsArray[2].contains("GB")) {
								deviceName = deviceName + " " + loanDetailsArray[2];
							}
						}

						loanDetailString = deviceName;
					}

				}

			}
		}



		deviceNameText.setText(loanDetailString);


		doneButton.setOnClickListener(new androidx.appcompat.app.b_2(this, 28));
		downloadButton.setOnClickListener(new DownloadClickListener2(this, clabeNumber, 0));
		shareButton.setOnClickListener(new DownloadClickListener2(this, clabeNumber, 1));






		return rootView;
	}

    /**
     * ScrollView and NestedScrollView both extend FrameLayout, which is why exportFragment can
     * pass either here. An empty frame falls back to exporting the fragment's whole view.
     */
    public final void exportLayoutToPdf(FrameLayout frameLayout, androidx.fragment.app.Fragment target, String filename) {
        if (frameLayout.getChildCount() == 0) {
            View targetView = target.getView();
            // getView is null when the fragment has no view yet or has lost it, so there is
            // nothing to draw.
            if (targetView == null) {
                Toast.makeText(target.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
                return;
            }
            executor.submit(new TransportTask(this, targetView, target, filename, 2));
            return;
        }

        View childView = frameLayout.getChildAt(0);
        CountDownLatch latch = new CountDownLatch(1);
        final int[] dimensions = new int[2];

        MeasureViewTask measureTask = new MeasureViewTask(
                frameLayout,
                target,
                childView,
                dimensions,
                latch,
                1
        );

        // The measure task is posted first; the export is queued right after on the background
        // thread and receives the latch and the array the measure task is given.
        mainHandler.post(measureTask);
        executor.submit(new PdfExportTask(this, latch, dimensions, childView, target, filename, 1));
    }


    public final void openPdfViewer(Context context, File pdfFile) {
        try {
            // The authority must match a FileProvider declared for this package; a mismatch or a
            // file outside its configured paths throws IllegalArgumentException, which the catch
            // turns into the toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
            //Switch to the main tab
            try{MainActivity.viewPager.setCurrentItem(0);}catch(Exception e){e.printStackTrace();}
            Log.d("ZePath", "PDF File Path: " + uri.toString());
            Intent openIntent = new Intent(context, ViewPDFActivity.class);
            openIntent.putExtra("pdfFilePath", uri.toString());
            openIntent.putExtra("pdfFileAction", pdfAction);
            GeneralCommands.startActivityWithTransition(activity, openIntent, true);




        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to open PDF viewer", Toast.LENGTH_SHORT).show();
        }
    }


    public final void exportFragment(androidx.fragment.app.Fragment target, String pdfName) {
        View root = target.getView();
        if (root == null) {
            Toast.makeText(target.requireContext(), "Nothing to export", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first scroll view found is exported through exportLayoutToPdf; a layout without
        // one is sent whole to TransportTask.
        View scrollView = findScrollView(root);
        if (scrollView instanceof ScrollView) {
            exportLayoutToPdf((ScrollView) scrollView, target, pdfName);
        } else if (scrollView instanceof NestedScrollView) {
            exportLayoutToPdf((NestedScrollView) scrollView, target, pdfName);
        } else {
            executor.submit(new TransportTask(this, root, target, pdfName, 2));
        }
    }

    /**
     * Depth-first, parent before children, returning the first ScrollView or NestedScrollView met,
     * so scroll views nested inside a found one are never reached; null input or no match returns
     * null.
     */
    public static View findScrollView(View v) {
        if (v == null) return null;
        if (v instanceof ScrollView) return v;
        if (v instanceof NestedScrollView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View found = findScrollView(vg.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
		// shutdown lets queued exports finish but refuses new ones.
		executor.shutdown();
	}

	@Override
	public final void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		// view_page is logged only when the hint says visible and the fragment is actually shown.
		if(isVisible() && visible)
			GeneralCommands.logEvent(activity, "view_page", "view_page");
    }
}
