/*
 * Runs the account screens' backend calls and shows their results in progress, success and error
 * modals. Most request methods show a progress modal, build their parameters, send an
 * authenticated call through the ApiService client and pass the callback a list of request values.
 * The matching handle…Response method later parses the JSON body, writes results to
 * AppPreferences, and then hides the modal, shows an error modal or notifies one of the listener
 * fields. The static context, activity and prefs are shared by every instance and by the static
 * helpers, and only bindViews sets them, so bindViews must run before anything else. The static
 * helpers open payment detail screens, write Base64 documents to the cache or the Downloads
 * folder, and open a WhatsApp chat. A successful login or registration also stores the user under
 * the Firebase users node and signs in anonymously.
 */
package app.activation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.l0;
import androidx.core.content.FileProvider;

import app.api.ApiService;
import app.core.Anim;
import app.core.Drawable2;
import app.core.StringIds;
import app.core.ViewIds;

import app.lists.EndlessListListener;
import app.multi.ApiResponse;
import app.multi.AuthCallback;
import app.multi.DispatchHolder;
import app.multi.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import app.refresh.ResultDispatcher;
import handlers.CompleteHandler;
import app.tasks.DispatchRunnable;
import app.ui.DelayedViewRunnable;
import app.ui.DelegateReadyListener;
import app.ui.SwitchClickListener;
import app.ui.UnlockCountdownTimer;
import app.ui2.MultiCallback;
import app.util.ErrorLogger;
import app.listeners.DefaultPhoneValidityListener;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.ChangePasswordActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.PaymentDetailsActivity;
import com.bramelia.app.PreviewActivity;
import com.bramelia.app.ViewPDFActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.font.FontView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.DeviceUpgradeObject;
import com.bramelia.app.objects.InitiatePaymentObject;
import com.bramelia.app.objects.LoanAccountsObject;
import com.bramelia.app.objects.LoanListItemObject;
import com.bramelia.app.objects.Payment;
import com.bramelia.app.objects.PaymentProviderObject;
import com.bramelia.app.objects.PaymentsListObject;
import com.bramelia.app.objects.ProfileObject;
import com.bramelia.app.objects.ProvidersItem;
import com.bramelia.app.objects.User;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Manages screen navigation, controls app-user interaction
 * Displays progress and error messages in form of modals
 */
public final class AccountController {


    /**
     * Assigned in bindViews and shared by all instances and static helpers; most string lookups
     * here go through it, so calls made before bindViews fail with a null reference.
     */
    public static Context context;
    /**
     * Used by runOnUiThread and as the start point of every navigation intent; openActivateAccount
     * and logout check it for null, while the other methods use it directly.
     */
    public static Activity activity;
    /**
     * Replaced with a new AppPreferences on each bindViews call; it holds the token, api secret,
     * user and cached lists that the handlers read and write.
     */
    public static AppPreferences prefs;

	public CompleteHandler sessionListener;
	public DispatchHolder registerListener;
	/**
	 * Receives the tempDeviceActiveTill value after a successful unlock response, or 0L when the
	 * response has no positive time or cannot be parsed.
	 */
	public UnlockListener unlockListener;
    /**
     * Receives the parsed AssetObject on success and null on every failure path, so an
     * implementation must accept null.
     */
    public LoanDetailsListener loanDetailsListener;
    public DefaultPhoneValidityListener walletListener;
    /**
     * Given the transaction list when there is one, or an empty list when the body has no
     * transactionList but does have a details field.
     */
    public PaymentsListener paymentsListener;
    /**
     * Notified once per channels response on the success, no-channels and exception paths, so it
     * can stop waiting whatever the outcome.
     */
    public EndlessListListener channelListener;
    /**
     * Given the resend delay in seconds from the backend, or 0 when the resend failed.
     */
    public ResultDispatcher resendListener;
    public ResultDispatcher resendMessageListener;
    /**
     * Notified when a payment initiation returns no reference or its body cannot be parsed.
     */
    public PaymentFailureListener paymentFailureListener;

	//modal views
	public RelativeLayout
            loadingView, resultSuccessView, resultErrorView,
			successButton, failedButton,
			successTempButton, retryButton,
			callSupportView,
			whatsappSupportButton;

    public LinearLayout callOptionsView;

    //public button views
	public MaterialRippleLayout whatsappSupportRipple;

	//indicator text views
	public FirmaTextView progressText, successText, errorText,
            successTextHeader, errorTextHeader,
			supportNumbersText,
			retryText;

	public FontView failedText;

	/**
	 * Only checked for null before the static MainActivity.updateUserHeader call; its value is
	 * never used otherwise.
	 */
	public MultiCallback mainScreen;

	public ImageView progressWheel;
	public Animation fadeInAnimation, fadeOutAnimation;

    public View rootView;
	public FirebaseAuth auth;
	/**
	 * Points at the Firebase "users" node; login and registration reassign it and write the stored
	 * user under the child named by the user's id, which is the device id.
	 */
	public com.google.firebase.database.DatabaseReference usersCollection;
	/**
	 * Holds the one running unlock countdown, so a new unlock cancels the previous timer before
	 * starting its own.
	 */
	public CountDownTimer countDownTimer;

    /**
     * The payment dialog that was open when initiatePayment ran; it is dismissed only after the
     * backend returns a payment reference.
     */
    public DialogPlus paymentCallback;

    /**
     * Writes a Base64 PDF to a temporary cache file and returns a content Uri for it. It returns
     * null for a payload over the size limit or on any failure, such as bad Base64, an I/O error
     * or FileProvider rejecting the path, so callers must check for null as openDocument does.
     */
    public static Uri saveBase64ToPdfUri(Context context, String base64) {
        try {

            // A data-URI header is stripped: for "data:application/pdf;base64,AAAA" the text
            // before the first comma contains "base64", so only "AAAA" is decoded. A payload with
            // no comma, or whose prefix lacks "base64", is decoded whole.
            int idx = base64.indexOf(',');
            if (idx != -1 && base64.substring(0, idx).contains("base64")) {
                base64 = base64.substring(idx + 1);
            }

            byte[] data = Base64.decode(base64, Base64.DEFAULT);


            // 20 * 1024 * 1024 = 20,971,520 bytes. The limit applies to the decoded bytes, so the
            // largest accepted Base64 text is about 28 million characters.
            int MAX_PDF_SIZE = 20 * 1024 * 1024;
            if (data.length > MAX_PDF_SIZE) {
                return null;
            }


            // createTempFile puts a unique part between "doc-" and ".pdf", so repeated opens never
            // overwrite an earlier file in the cache directory.
            File pdfFile = File.createTempFile("doc-", ".pdf", context.getCacheDir());

            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                fos.write(data);
            }

            // The authority must match a FileProvider declared for the app whose shared paths
            // include the cache directory; otherwise getUriForFile throws and the catch returns
            // null.
            return FileProvider.getUriForFile(context, "com.bramelia.app.fileprovider", pdfFile);

        }

        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	/**
	 * Decodes a Base64 image into the public Downloads folder as downloaded_image_<epoch
	 * millis>.<extension>, asks the media scanner to index it, and reports the result in a toast.
	 */
	public static void saveImageToDownloads(Context context, String base64, String imgExtension) {
		try {

			byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
			String fileName = "downloaded_image_" + System.currentTimeMillis() + "." + imgExtension;

			File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			File imageFile = new File(downloadsDir, fileName);
			try (FileOutputStream fos = new FileOutputStream(imageFile)) {
				fos.write(imageBytes);
			}

			// Passing null MIME types lets the scanner infer the type from the file extension;
			// once the file is indexed, gallery and file apps can list it.
			MediaScannerConnection.scanFile(
                    context, new String[]{imageFile.getAbsolutePath()}, null, null
            );

			// The toast is shown on the passed context, but its text comes from the static
			// context, which bindViews must already have set.
			Toast.makeText(context, AccountController.context.getResources().getString(StringIds.downloadsuccess) + " " + fileName, Toast.LENGTH_LONG).show();


		}
		catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a Base64 decode error or a write the storage layer refuses,
			// ends here with "ERR:400" appended directly to the message.
			Toast.makeText(context,
                    AccountController.context.getResources().getString(StringIds.couldnotdisplaydocument) + "ERR:400",
                    Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the payment details screen for provider "3" with full bank data.
	 * handleInitiatePaymentResponse calls it only when the provider kept in the request parameters
	 * is "3".
	 */
	public static void openPaymentDetailsProvider3(String paymentRef, String amount, String daysValue,
                                                    String clabe, String agreementNumber, String bankName) {

        Intent intent = new Intent(activity, PaymentDetailsActivity.class);
        intent.putExtra("start_from", "splash");
        intent.putExtra("payment_provider", "3");
        intent.putExtra("payment_ref_key", paymentRef);
        intent.putExtra("payment_days_key", daysValue);
        intent.putExtra("amount_key", amount);
        intent.putExtra("payment_clabe", clabe);
        intent.putExtra("payment_agreement_number", agreementNumber);
        intent.putExtra("payment_bank_name", bankName);
        GeneralCommands.startActivityWithTransition(activity, intent, false);

    }

    /**
     * Opens the payment details screen with bank data (CLABE, agreement number, bank name) for the
     * given provider; it is used for provider "2".
     */
    public static void openPaymentDetails(String providerId, String paymentRef, String amount, String daysValue,
                                           String clabe, String agreementNumber, String bankName) {

		Intent intent = new Intent(activity, PaymentDetailsActivity.class);
		intent.putExtra("start_from", "splash");
		intent.putExtra("payment_provider", providerId);
		intent.putExtra("payment_ref_key", paymentRef);
		intent.putExtra("payment_days_key", daysValue);
		intent.putExtra("amount_key", amount);
		intent.putExtra("payment_clabe", clabe);
		intent.putExtra("payment_agreement_number", agreementNumber);
		intent.putExtra("payment_bank_name", bankName);
		GeneralCommands.startActivityWithTransition(activity, intent, false);

	}

	/**
	 * Opens the same screen without bank fields; it is used for any provider other than "2" and
	 * "3".
	 */
	public static void openPaymentDetailsNoBank(String providerId, String paymentRef, String amount, String daysValue) {

		Intent intent = new Intent(activity, PaymentDetailsActivity.class);
		intent.putExtra("start_from", "splash");
		intent.putExtra("payment_provider", providerId);
		intent.putExtra("payment_ref_key", paymentRef);
		intent.putExtra("payment_days_key", daysValue);
		intent.putExtra("amount_key", amount);
		GeneralCommands.startActivityWithTransition(activity, intent, false);

	}

	/**
	 * Shows a PDF in ViewPDFActivity, saves a known image type to Downloads, and rejects any other
	 * extension. The toast suffix tells the failures apart: ERR:101 when no PDF Uri was produced,
	 * ERR:100 for an unsupported extension, and ERR:200 for an exception.
	 */
	public static void openDocument(Activity activityReference,
                                    String base64, String extension) {

        try {
            // The constant is on the left, so a null extension is not a PDF here; it then throws
            // in the image check below and ends as ERR:200.
            if("pdf".equalsIgnoreCase(extension)) {
                Uri pdfUri = saveBase64ToPdfUri(activityReference, base64);
                if(pdfUri == null) {
                    Toast.makeText(activityReference,
                            activityReference.getString(StringIds.couldnotdisplaydocument)
                                    + "ERR:101",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The read grant lets the viewer open the FileProvider Uri set as the intent's
                // data.
                Intent intent = new Intent(activityReference, ViewPDFActivity.class)
                        .setData(pdfUri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                // When the reference is not a running activity, FLAG_ACTIVITY_NEW_TASK is added so
                // the start can still succeed outside an existing task.
                if (!ErrorLogger.isActivityRunning(activityReference)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activityReference.startActivity(intent);
            }

            else {
                boolean isImage = false;
                // Matching ignores case, so "JPG" counts as an image while "tiff" falls through to
                // the ERR:100 toast.
                String[] imgFormats = {"png","jpg","jpeg","bmp","gif","webp"};
                for(String format : imgFormats) {
                    if(extension.equalsIgnoreCase(format)) {
                        isImage = true;
                        break;
                    }
                }

                if(isImage) {
                    // Images are saved and announced, not shown on screen.
                    saveImageToDownloads(activityReference, base64, extension);
				}

                else {
                    Toast.makeText(activityReference,
                            activityReference.getString(StringIds.couldnotdisplaydocument)
                                    + "ERR:100",
                            Toast.LENGTH_SHORT).show();
                }
            }

        }

        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(activityReference,
                    activityReference.getString(StringIds.couldnotdisplaydocument)
                            + "ERR:200",
                    Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Always toasts the "please verify again" text through the static context, but navigates only
	 * when an activity is bound. CLEAR_TOP removes the screens above ActivateAccountActivity when
	 * it is already in the stack.
	 */
	public static void openActivateAccount() {
		String err = context.getResources().getString(StringIds.pleaseverifyagain);
		Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
		if(activity != null) {
			Intent intent = new Intent(activity, ActivateAccountActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			GeneralCommands.startActivityWithTransition(activity, intent, true);
		}
	}

	/**
	 * Ends the session after the backend refused it (401): clears the token, the user and the
	 * cached amounts and returns to the preview screen.
	 */
	public static void logout() {
		prefs.prefs.putString("Token", "");
		prefs.setUser(new User());
		// The preferences wrapper takes the value first and the key second, so both cached amounts
		// become 0.
		prefs.prefs.putInt(0, "UserOutStandingAmount");
		prefs.prefs.putInt(0, "UserUpcomingAmount");
		if(activity != null) {
			Intent intent = new Intent(activity, PreviewActivity.class);
			intent.putExtra("start_from", "main");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			GeneralCommands.startActivityWithTransition(activity, intent, true);
		}
	}

    /**
     * Opens a wa.me chat with the configured support number and a prefilled message. It tries the
     * WhatsApp app directly first, then any handler for the link, and toasts when nothing can open
     * it.
     */
    public static void openWhatsApp(String message) {

        try {

            // URLEncoder uses form encoding, so "Hola mundo" becomes "Hola+mundo" in the text
            // parameter.
            String encodedMessage = URLEncoder.encode(message, "UTF-8");

            String whatsappNumber = prefs.getWhatsappNumber();
            boolean installed ;
            PackageManager manager = activity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // is the only way installed becomes false.
                manager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException ex) {
                installed = false;
            }

            if (installed) {
                // setPackage limits resolution to the WhatsApp app, so no chooser appears and the
                // browser is not used.
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.setData(Uri.parse("https://wa.me/"+ whatsappNumber + "?text=" + encodedMessage));
                try {
                    activity.startActivity(whatsAppIntent);
                    // Returning here skips the generic fallback once the app has accepted the
                    // intent.
                    return;
                } catch (android.content.ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }

            // Without a package the same link goes to any handler for the URL, usually a browser.
            try {
                String url = "https://wa.me/"+ whatsappNumber + "?text=" + encodedMessage;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);
            } catch (android.content.ActivityNotFoundException ex3) {
                ex3.printStackTrace();

                // If no handler was found, the same intent is tried once more; only when that also
                // fails does the "not installed" toast appear.
                try {
                    String url = "https://wa.me/"+ whatsappNumber + "?text=" + encodedMessage;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(i);
                } catch (android.content.ActivityNotFoundException ex2) {
                    ex2.printStackTrace();
                    String error = context.getResources().getString(StringIds.whatsappnotinstalled);
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception e) {
            // Any other failure, such as an encoding error or a null activity or prefs, shows the
            // generic problem toast.
            e.printStackTrace();
            Toast.makeText(activity,
                    context.getResources().getString(StringIds.problemopeningwhatsapp),
                                Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the error modal to the UI thread and then, on the calling thread, rebinds the WhatsApp
     * support button with the same error text. Layouts without that button skip the rebind.
     */
    public void showError(int errCode, String errorText) {
        String sorry = context.getResources().getString(StringIds.sorry);

        activity.runOnUiThread(new l0
                (this, errorText, errCode, 2, false));

        if (whatsappSupportButton != null) {
            whatsappSupportButton.setOnClickListener(new SwitchClickListener
                    (errorText, 15));
        }

    }

	/**
	 * Posts the progress modal to the UI thread, so it is safe to call from network callbacks.
	 */
	public void showProgress(String progressText) {
		activity.runOnUiThread(new DispatchRunnable
                (this, progressText, 11, false));
    }

    /**
     * Asks the backend for the loan agreement. openOperation makes the response handler open the
     * document, and silently suppresses both the progress modal and the result modals.
     */
    public void downloadLoanAgreement(String loanNumber, final boolean openOperation,
                                       final boolean silently) {

        String progress = context.getResources().getString(StringIds.downloadingloanagreement);

        if(!silently) {
            showProgress(progress);
        }

        // Stays empty because the agreement response handler uses only the flags passed to the
        // callback.
        final ArrayList<String> respParams = new ArrayList<>();

        JSONObject req = new JSONObject();
        ApiService api = ApiClient.getClient().create(ApiService.class);

        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());

        // Authenticated calls send the stored api secret and "Bearer <token>". The secret is
        // written by register and the token by the registration and login handlers, so calls made
        // before either send whatever prefs holds at the time.
        String digest = "Bearer " + prefs.getToken();
        api.downloadLoanAgreement(prefs.getApiSecret(), digest, loanNumber)
                .enqueue(new AgreementCallback
                (this, respParams, req, openOperation, silently));

    }

	/**
	 * Sends the current language setting to the profile endpoint; it shows no progress modal.
	 */
	public void updateLanguage() {

        context.getResources().getString(StringIds.editingmyprofile);

        final ArrayList<String> respParams = new ArrayList<>();

		JSONObject req = new JSONObject();
		try {
			req.put("lang", prefs.getLanguage());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiService api = ApiClient.getClient().create(ApiService.class);
		final MediaType APPLICATION_JSON_UTF8 = MediaType.get("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());
        String digest = "Bearer " + prefs.getToken();
        api.updateProfile(prefs.getApiSecret(), digest, requestBody)
                .enqueue(new DefaultPhoneValidityListener
				(18, this, respParams));
    }

    /**
     * Fetches one loan's details. The loan number is carried in params so
     * handleLoanDetailsResponse can set it on the result, and silently hides the progress and
     * error modals.
     */
    public void fetchLoanDetails(String loanNumber, final boolean silently) {

        String progressText = context.getResources().getString(StringIds.gettingloandetails);

        if(!silently) {
            showProgress(progressText);
        }

        final ArrayList<String> params = new ArrayList<>();
        // Index 0 is read back as the loan number by handleLoanDetailsResponse.
        params.add(loanNumber);

        JSONObject req = new JSONObject();
        try {
            req.put("loanNumber", loanNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);

        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());

        String digest = "Bearer " + prefs.getToken();
        api.getLoanDetails(prefs.getApiSecret(), digest, loanNumber)
                .enqueue(new FetchCallback
                (this, params, req, silently, 0));

    }

	/**
	 * Reports a user action with no request fields and no progress modal.
	 */
	public void addUserAction() {

        context.getResources().getString(StringIds.addinguserction);

        final ArrayList<String> respParams = new ArrayList<>();

		JSONObject req = new JSONObject();
		ApiService api = ApiClient.getClient().create(ApiService.class);

        final MediaType APPLICATION_JSON_UTF8 =
                MediaType.get("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());

        String digest = "Bearer " + prefs.getToken();
        api.addUserAction(prefs.getApiSecret(), digest)
                .enqueue(new ApiCallback
                (this, respParams, req, 8));
    }

	/**
	 * Gets user's (valid) payments for timeline view
	 */
	public void fetchPayments(final String loanNumber, final boolean lazyFetch) {

        // A lazy fetch runs in the background: no progress modal here, and neither the finish nor
        // the error modal in handlePaymentsResponse.
        String progText = context.getResources().getString(StringIds.gettingpayments);
        if(!lazyFetch) {
            showProgress(progText);
        }

		final ArrayList<String> responseParams = new ArrayList<>();
        // Two empty placeholders are the only entries in the parameter list for this call.
        responseParams.add("");
        responseParams.add("");

		JSONObject req = new JSONObject();
		ApiService api = ApiClient.getClient().create(ApiService.class);

        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());

		String digest = "Bearer " + prefs.getToken();
        api.getPayments(prefs.getApiSecret(), digest, loanNumber)
                .enqueue(new FetchCallback
                (this, responseParams, req, lazyFetch, 1));
	}

	/**
	 * Performs Login
	 * @param userPhone phone number
	 * @param userLoginPass password
	 */
	public void login(String userPhone, String userLoginPass) {

        String loggingin = context.getResources().getString(StringIds.loggingin);

        // Keeps the digits, takes the last ten when there are at least ten, and prefixes "52". For
        // example "+52 (55) 1234-5678" becomes "525512345678", then "5512345678", then
        // "525512345678". With fewer than ten digits the pattern does not match, so "12345"
        // becomes "5212345".
        String phoneNumber = "52" + userPhone.replaceAll("\\D", "").
                    replaceFirst("^.*?(\\d{10})$", "$1");

		showProgress(loggingin);

        final ArrayList<String> respParams = new ArrayList<>();
        // Index 0 is the normalised phone number, which handleLoginResponse reads back to key the
        // user.
        respParams.add(phoneNumber);
        respParams.add(userLoginPass);

        JSONObject req = new JSONObject();
        try {
            req.put("phoneNumber", phoneNumber);
            req.put("pin", userLoginPass);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);
        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());

        String digest = "Bearer " + prefs.getToken();
        // Login still sends the currently stored token and secret; the handler replaces the token
        // after success.
        api.login(prefs.getApiSecret(), digest, requestBody)
                .enqueue(new ApiCallback
                (this, respParams, req, 0));

	}

	/**
	 * Registers User
	 * @param userPhone phone number
	 */
	public void register(String userPhone) throws
            InvalidAlgorithmParameterException, NoSuchAlgorithmException {

		// Stays empty below API level 26, and the empty value is still hashed and sent.
		String publicKey = "";
		// Uses the same normalisation as login, so both flows send one format for the same number.
		String phoneNumber = "52" + userPhone.replaceAll("\\D", "").replaceFirst("^.*?(\\d{10})$",
                        "$1");

		showProgress(context.getResources().getString(StringIds.registering));

		// Generates a fresh P-256 key pair on every call; only the public half goes to the
		// backend, and the whole pair is handed to the callback.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
		kpg.initialize(new ECGenParameterSpec("secp256r1"));
		KeyPair kp = kpg.generateKeyPair();
		// java.util.Base64 exists only from API level 26; the public key's X.509 encoding is
		// Base64 text without line breaks.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			publicKey = java.util.Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
		}

        // The hashed input is built from the normalised phone number and the encoded public key,
        // so a different key gives a different secret.
        String content = ErrorLogger.buildSecretInput(phoneNumber, publicKey);

        // the api secret is the hex encoded SHA-256 of the content
        String secret = null;
        try {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                digest = null;
            }
            digest.reset();
            byte[] hash = digest.digest(content.getBytes());
            StringBuilder hexString = new StringBuilder(hash.length * 2);
            // Each byte becomes two lowercase hex digits after masking with 0xff: 0x0a gives "0a"
            // and -1 gives "ff", so a 32-byte hash becomes 64 characters.
            for (byte hashByte : hash) {
                hexString.append(String.format("%02x", hashByte & 0xff));
            }
            secret = hexString.toString();
        } catch (Exception e) {
            // secret stays null when hashing fails
        }
		// The secret is stored before the request, so later authenticated calls reuse it.
		prefs.prefs.putString("ApiSecret", secret);

        final ArrayList<String> respParams = new ArrayList<>();
        // Index 0 (phone) and index 1 (public key) are read back by handleRegisterResponse, which
        // stores index 1 as the token.
        respParams.add(phoneNumber);
        respParams.add(publicKey);

        JSONObject req = new JSONObject();
        try {
            req.put("phoneNumber", phoneNumber);
            req.put("publicKey", publicKey);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);
        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(APPLICATION_JSON_UTF8, req.toString());
        // Registration is the only call here sent without a Bearer header; it passes the secret
        // just computed rather than the stored one.
        api.register(secret, requestBody)
                .enqueue(new AuthCallback
                (this, respParams, kp, req));

	}

	/**
	 * Requests Temporary Device Unlock
	 */
	public void requestUnlock(String loanNum) {

        // Asks the backend to unlock the device for a while for the given loan;
        // handleUnlockResponse reads the loan number back from index 0.
        String progress = context.getResources().getString(StringIds.requestingunlock);
        showProgress(progress);

        final ArrayList<String> respParams = new ArrayList<>();
        respParams.add(loanNum);

        JSONObject req = new JSONObject();
        try {
            req.put("loanNumber", loanNum);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);
        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create
                (APPLICATION_JSON_UTF8, req.toString());
        String digest = "Bearer " + prefs.getToken();
        api.requestUnlock(prefs.getApiSecret(), digest, loanNum)
                .enqueue(new ApiCallback
                (this, respParams, req, 10));

	}

	/**
	 * Sends a push token to the backend without showing progress; handleLoginResponse passes the
	 * token stored as "UserFT".
	 */
	public void updateToken(String fcmToken) {

        context.getResources().getString(StringIds.updatingtoken);

        final ArrayList<String> respParams = new ArrayList<>();

        JSONObject req = new JSONObject();
        try {
            req.put("token", fcmToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);
        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create
                (APPLICATION_JSON_UTF8, req.toString());
        String digest = "Bearer " + prefs.getToken();
        api.updateToken(prefs.getApiSecret(), digest, requestBody)
                .enqueue(new ApiCallback
                (this, respParams, req, 6));
	}

	//report unlocking screen
	public void requestScreenUnlock() {

        context.getResources().getString(StringIds.addinguserction);

        final ArrayList<String> respParams = new ArrayList<>();

		JSONObject req = new JSONObject();
		try {
			// The request type is the only field, so this endpoint can tell screen unlocks apart
			// from other reported actions.
			req.put("type", "screenUnlock");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiService api = ApiClient.getClient().create(ApiService.class);
		final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create
                (APPLICATION_JSON_UTF8, req.toString());
        String digest = "Bearer " + prefs.getToken();
        api.reportUserAction(prefs.getApiSecret(), digest, requestBody)
                .enqueue(new ApiCallback
                (this, respParams, req, 5));

    }

    /**
     * Posts the modal-closing runnable to the UI thread; handlers call it only when their flow is
     * not silent.
     */
    public void finishLoading() {
        activity.runOnUiThread(new DelayedViewRunnable(this, 9));
    }

	/**
	 * Binds this controller to a screen. It sets the shared static context, activity and prefs,
	 * connects Firebase, looks up the modal views in rootView, attaches the click listeners, and
	 * shows or hides the support options from stored flags. The result views and the success and
	 * failed buttons are required; successTempButton and retryButton may be missing from a layout.
	 */
	public void bindViews(Activity activity1, View rootView) {
		activity = activity1;

		context = activity1;
		prefs = new AppPreferences(activity);

		usersCollection = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("users");
		com.google.firebase.FirebaseApp.initializeApp(activity);

		auth = FirebaseAuth.getInstance();
		this.rootView = rootView;
        loadingView = (RelativeLayout) rootView.findViewById(ViewIds.loadingActive);
		resultSuccessView = (RelativeLayout) rootView.findViewById(ViewIds.resultSuccess);
		resultErrorView = (RelativeLayout) rootView.findViewById(ViewIds.resultError);
		successButton = (RelativeLayout) rootView.findViewById(ViewIds.btnSuccess);
		failedButton = (RelativeLayout) rootView.findViewById(ViewIds.btnFailed);
		RelativeLayout doneButton = (RelativeLayout) rootView.findViewById(ViewIds.btnDone);
		successTempButton = (RelativeLayout) rootView.findViewById(ViewIds.btnSuccessTemp);
		retryButton = (RelativeLayout) rootView.findViewById(ViewIds.btnRetry);
		MaterialRippleLayout doneRipple = (MaterialRippleLayout) rootView.findViewById(ViewIds.doneRips);

		RelativeLayout resendButton = (RelativeLayout) rootView.findViewById(ViewIds.resendView);
		RelativeLayout resend = (RelativeLayout) rootView.findViewById(ViewIds.btnResend);

        callOptionsView = (LinearLayout) rootView.findViewById(ViewIds.callOptionsView);
		supportNumbersText = (FirmaTextView) rootView.findViewById(ViewIds.supportNumbers);
		whatsappSupportRipple = (MaterialRippleLayout) rootView.findViewById
                (ViewIds.whatsappSupportRips);
		whatsappSupportButton = (RelativeLayout) rootView.findViewById
                (ViewIds.btnWhatsappSupport);
		callSupportView = (RelativeLayout) rootView.findViewById(ViewIds.callSupportView);
		progressText = (FirmaTextView) rootView.findViewById(ViewIds.progressText);
		successText = (FirmaTextView) rootView.findViewById(ViewIds.successText);
		errorText = (FirmaTextView) rootView.findViewById(ViewIds.errorText);
		FirmaTextView doneText = (FirmaTextView) rootView.findViewById(ViewIds.btnDoneText);
		FirmaTextView successButtonText = (FirmaTextView) rootView.findViewById(ViewIds.btnSuccessText);
		failedText = (FontView) rootView.findViewById(ViewIds.btnFailedText);
		retryText = (FirmaTextView) rootView.findViewById(ViewIds.btnRetryText);
		successTextHeader = (FirmaTextView) rootView.findViewById(ViewIds.successTextHeader);
		errorTextHeader = (FirmaTextView) rootView.findViewById(ViewIds.errorTextHeader);

		progressWheel = (ImageView) rootView.findViewById(ViewIds.progressWheel);
        try {

            Context applicationContext = activity.getApplicationContext();
            // Glide must not start a load with a null context; the check throws inside the try, so
            // a failure only leaves the progress wheel without its animated image.
            com.bumptech.glide.util.Preconditions.checkNotNull(applicationContext,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(applicationContext)
                    .load(Drawable2.loader).into(progressWheel);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

		// Both fades are loaded once here and shared by the modal runnables through the public
		// fields.
		fadeInAnimation = AnimationUtils.loadAnimation(activity, Anim.fadein);
		fadeOutAnimation = AnimationUtils.loadAnimation(activity, Anim.fadeout);

		rootView.setOnClickListener(new ActionClickListener(this, 0));
		loadingView.setOnClickListener(new ActionClickListener(this, 1));
		resultSuccessView.setOnClickListener(new ActionClickListener(this, 2));
		failedButton.setOnClickListener(new ActionClickListener(this, 4));
		successButton.setOnClickListener(new ActionClickListener(this, 7));
        // Some layouts lack these buttons, so their listeners are attached only when the view was
        // found.
        if (successTempButton != null) {
            successTempButton.setOnClickListener(new ActionClickListener(this, 8));
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(new ActionClickListener(this, 9));
        }

		// Stored flags decide at bind time whether the error modal offers WhatsApp support and
		// call support; changing a flag later needs another bindViews.
		if (prefs.prefs.getBoolean("ShowWhatsAppOnError")) {
			whatsappSupportRipple.setVisibility(View.VISIBLE);
		}
		else {
			whatsappSupportRipple.setVisibility(View.GONE);
		}

        if(prefs.prefs.getBoolean("ShowCallSupportOptionsOnErrorPage")) {
            callSupportView.setVisibility(View.VISIBLE);
        }

        else {
            callSupportView.setVisibility(View.GONE);
        }

	}

	/**
	 * Initiates a given payment
	 * @param amount payment amount
	 */

	public void initiatePayment(String loanAccount, String currency,
					double amount, String provider, String targetPhone, String days, DialogPlus callback) {

		// Kept so the payment dialog can be dismissed after a reference arrives.
		paymentCallback = callback;
		showProgress(context.getResources().getString(StringIds.initiatingpayment));

        final ArrayList<String> respParams = new ArrayList<>();
        // The order is fixed: 0 target phone, 1 loan, 2 amount, 3 days, 4 provider.
        // handleInitiatePaymentResponse reads amount, days and provider from indexes 2, 3 and 4. A
        // double amount becomes text such as "150.0".
        respParams.add(targetPhone);
        respParams.add(loanAccount);
        respParams.add(amount + "");
        respParams.add(days + "");
        respParams.add(provider + "");

        JSONObject req = new JSONObject();
        try {
            req.put("loanNumber", loanAccount);
            req.put("currency", currency);
            req.put("amount", amount);
            req.put("providerId", provider);
            // Provider "3" is sent as providerId "2", but the parameter list keeps "3", so the
            // response still opens the provider-3 details screen.
            if(provider.equalsIgnoreCase("3")) {
                req.put("providerId", "2");
            }
            // targetPhone is sent only when paying for another number.
            if(!targetPhone.equals(prefs.getUserPhoneNumber())) {
                req.put("targetPhone", targetPhone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiService api = ApiClient.getClient().create(ApiService.class);
        final MediaType APPLICATION_JSON_UTF8 = MediaType.get
                ("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create
                (APPLICATION_JSON_UTF8, req.toString());
        String digest = "Bearer " + prefs.getToken();
        api.initiatePayment(prefs.getApiSecret(), digest, requestBody)
                .enqueue(new ApiCallback
                (this, respParams, req, 11));

	}

	public void handleStatusResponse(ApiResponse params){

		try {
			JSONObject jObj = new JSONObject((String) params.body);

			String success = jObj.getInt("result_code") + "";
			if(success.equals("0")) {
				Gson gson = new Gson();
				jObj.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves whether an agreement is available. When the body has content it opens the document if
	 * toOpen is set, and otherwise shows an error modal whose retry button becomes a "chat with
	 * us" action, unless silently is set.
	 */
	public void handleDownloadAgreementResponse(ApiResponse params,
                                                 boolean toOpen, boolean silently) {
		try {
			JSONObject response=new JSONObject((String) params.body);


			// The test looks for the word anywhere in the raw text; when "content" or "extension"
			// is then missing as a key, getString throws and the catch shows the ERR 101 variant.
			if(((String) params.body).contains("content")) {

				// The availability flag is set before the document opens, so it stays true even if
				// opening fails.
				prefs.setHasLoanAgreement(true);
                if(toOpen) {
                    String content = response.getString("content");
                    String extension = response.getString("extension");
                    AccountController.openDocument(activity, content, extension);
                }

                if(!silently) {
                    String msg = context.getResources().getString(StringIds.downloadsuccess);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    finishLoading();
                }

			}

			else {
                prefs.setHasLoanAgreement(false);
                if(!silently) {
                    showError(400,
                            context.getResources().getString(StringIds.downloadloanagreementerror));
                    errorTextHeader.setText
                            (context.getResources().getString(StringIds.unabletodownloadloanagreement));
                    retryText.setText(context.getResources().getString(StringIds.chatwithus));
                    // The retry button is relabelled and rebound here, so later uses of that modal
                    // keep this listener until something binds it again.
                    retryButton.setOnClickListener(new app.ui.ActionClickListener(4));
                }
			}

		} catch (Exception e){
            prefs.setHasLoanAgreement(false);

            if(!silently) {
                showError(101,
                        context.getResources().getString(StringIds.downloadloanagreementerror));
                errorTextHeader.setText(
                        context.getResources().getString(StringIds.unabletodownloadloanagreement)
                );
                retryText.setText(context.getResources().getString(StringIds.chatwithus));
                retryButton.setOnClickListener(new app.ui.ActionClickListener(5));
            }

			e.printStackTrace();
		}

	}

    /**
     * Turns the body into an AssetObject with Gson, adds the optional upgrade eligibility, sets
     * the requested loan number, and passes the result to loanDetailsListener. Every failure path
     * passes null instead.
     */
    public void handleLoanDetailsResponse(ApiResponse params, boolean silently) {
        AssetObject assetDetails;
        try {
            JSONObject response=new JSONObject((String) params.body);
            String loanNumber = (String) ((List) params.pending).get(0);



            String myObjectObjectsJson = response.toString();
            Gson gson = new Gson();

            assetDetails = gson.fromJson(myObjectObjectsJson, AssetObject.class);


            // Upgrade eligibility is parsed on its own; a bad value is only printed and the loan
            // details are still delivered without it.
            if(response.has("upgradeEligibility")) {
                try {

                    String upgrade = response.getString("upgradeEligibility");
                    JSONObject jsonObject = new JSONObject(upgrade);
                    DeviceUpgradeObject deviceUpgradeObject = gson.fromJson(jsonObject.toString(),
                            DeviceUpgradeObject.class);
                    assetDetails.setDeviceUpgradeObject(deviceUpgradeObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException jserr) {
                    jserr.printStackTrace();
                }

            }



            if(assetDetails != null) {
                if(!silently) {
                    finishLoading();
                }

                // The loan number comes from the request parameters, not from the response.
                assetDetails.setLoanNumber(loanNumber);
                if (loanDetailsListener != null) {
                    loanDetailsListener.onDataLoaded(assetDetails);
                }


            }

            else {

                String errMsg = context.getResources().getString(StringIds.getloandetailsserror);
                if(!silently) {
                    showError(400, errMsg);
                }


               if(loanDetailsListener != null) {
                   loanDetailsListener.onDataLoaded(null);
               }
            }



        } catch (Exception e) {
            // The listener is notified before the error modal, so a silent caller still learns of
            // the failure.
            if(loanDetailsListener != null) {
                loanDetailsListener.onDataLoaded(null);
            }

            if(!silently) {
                showError(101,
                        context.getResources().getString(StringIds.getloandetailsserror));
            }

            e.printStackTrace();
        }
    }

    /**
     * Copies the profile's name, phone, birth date and gender into prefs and the stored User, and
     * refreshes the main header when a main screen is attached. Nothing is written when the first
     * name is null.
     */
    public void handleProfileResponse(ApiResponse params) {

		try {
			JSONObject jObj = new JSONObject((String) params.body);

			String myObjectObjectsJson = jObj.toString();
			Gson gson = new Gson();
            ProfileObject profileObject =  gson.fromJson
                    (myObjectObjectsJson, ProfileObject.class);

            //Update user details to prefs
            if(profileObject != null) {
                if (profileObject.getFirstname() != null) {

                    String firstName = profileObject.getFirstname();
                    // An empty first name leaves the previously stored one in place, while the
                    // last name is always overwritten.
                    if (!StringUtils.isNullOrEmpty(firstName)) {
                        prefs.prefs.putString("UserFirstName", firstName);
                    }
                    prefs.prefs.putString("UserLastName", profileObject.getLastname());

                    String fullName = (profileObject.getFirstname() + " " +
                            profileObject.getLastname());
                    if (!StringUtils.isNullOrEmpty(fullName)) {
                        prefs.prefs.putString("UserName", fullName);
                    }

                    prefs.setUserPhoneNumber(profileObject.getPhoneNumber());

                    prefs.prefs.putString("UserDOB", profileObject.getDateOfBirth());
                    prefs.prefs.putString("UserGender", profileObject.getGender());

                    //update user account details
                    User user = prefs.getUser();

                    user.setFirstName(profileObject.getFirstname());
                    user.setLastName(profileObject.getLastname());
                    user.setName(profileObject.getFirstname() + " " + profileObject.getLastname());

                    user.setDateOfBirth(profileObject.getDateOfBirth());
                    user.setPhone_number(profileObject.getPhoneNumber());
                    user.setPhoneNumber(profileObject.getPhoneNumber());

                    prefs.setUser(user);

                    if(mainScreen != null) {
                        MainActivity.updateUserHeader();
                    }

                }
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles Payments Response
	 * @param params1 response object
	 */
	public void handlePaymentsResponse(ApiResponse params1, boolean lazyFetch) {

		// Stores each returned payment through prefs.addPayment and hands the list to
		// paymentsListener. When the body has no transaction list, it stores an empty list and
		// shows the error modal unless the fetch is lazy.
		try {
			JSONObject jObj = new JSONObject((String) params1.body);
			String myObjectObjectsJson = jObj.toString();
			Gson gson = new Gson();
			PaymentsListObject myObjectObjects = gson.fromJson(
					myObjectObjectsJson, PaymentsListObject.class);

			if(myObjectObjects.getTransactionList() != null) {
				// Gson fills List fields with ArrayList, which is what lets this cast succeed.
				ArrayList<Payment> payments = (ArrayList<Payment>)
						myObjectObjects.getTransactionList();


				//fill all the payments for particular loan account
                for (int i = 0; i < payments.size(); i++) {
                   prefs.addPayment(payments.get(i));
                }
                
                if(!lazyFetch) {
                    finishLoading();
                }

                if(paymentsListener != null) {
                    paymentsListener.onPaymentsLoaded(payments);
                }
			}

			else {
				ArrayList<Payment> payments = new ArrayList<>();

				Gson gson1 = new Gson();
                // "PaymentObjects" is overwritten with "[]", so screens reading it see no payments
                // after a failed fetch.
                prefs.prefs.putString("PaymentObjects", gson1.toJson(payments));

				// A body that lacks "details" throws here, which skips the listener and goes to
				// the catch's ERR 101 modal.
				String payErr = jObj.getString("details");

                if(!lazyFetch) {
                    showError(400, context.getResources().getString(StringIds.getpaymentserror));
                }

                if(paymentsListener != null) {
                    paymentsListener.onPaymentsLoaded(payments);
                }
			}

		} catch (Exception e) {
            if(!lazyFetch) {
                showError(101, context.getResources().getString(StringIds.getpaymentserror));
            }
			e.printStackTrace();
		}
	}

	/**
	 * A non-empty payment reference counts as success: the payment dialog is dismissed and the
	 * details screen for the provider opens. Otherwise the failed button becomes a retry and
	 * paymentFailureListener is notified.
	 */
	public void handleInitiatePaymentResponse(ApiResponse params1){

        // These indexes match the order set in initiatePayment, and they are read outside the try,
        // so a shorter list throws to the caller.
        String amount = (String) ((List) params1.pending).get(2);
        String days = (String) ((List) params1.pending).get(3);
        String provider = (String) ((List) params1.pending).get(4);

		try {
			JSONObject jObj = new JSONObject((String) params1.body);
			String myObjectObjectsJson = jObj.toString();

            Gson gson = new Gson();
            InitiatePaymentObject paymentObject = gson.fromJson
                    (myObjectObjectsJson, InitiatePaymentObject.class);

            if(paymentObject != null && !StringUtils.isNullOrEmpty(paymentObject.getReference())) {

                String successMessage = context.getResources().getString
                        (StringIds.paymentsuccessmessage);

                if(paymentCallback != null) {
                    paymentCallback.dismiss();
                }

                // Appending "" only makes the reference a String; the empty check above already
                // ruled out null.
                String paymentRef = paymentObject.getReference() + "";

                // "2" and "3" carry bank details into the details screen; every other provider
                // opens it without them.
                if(provider.equals("2")) {
                    openPaymentDetails(
                                    provider, paymentRef,
                                    amount, days, paymentObject.getClabe() + "", paymentObject.getAgreementNumber() + "",
                                    paymentObject.getBankName()
                    );
                }

                else if(provider.equals("3")) {
                    openPaymentDetailsProvider3(paymentRef,
                            amount, days, paymentObject.getClabe() + "", paymentObject.getAgreementNumber() + "",
                            paymentObject.getBankName()
                    );
                }

                else {
                    openPaymentDetailsNoBank(provider,
                            paymentRef, amount, days);
                }


            } else {

                failedText.setText(context.getResources().getString(StringIds.retry));

                showError(101,
                        context.getResources().getString(StringIds.initiatepaymenterror));
                // The failed button is rebound only on this branch; the catch path below keeps
                // whatever listener it had.
                failedButton.setOnClickListener(new ActionClickListener(this, 6));

                if(paymentFailureListener != null) {
                    paymentFailureListener.onPaymentFailed();
                }

            }


		} catch (Exception e) {

            if(paymentFailureListener != null) {
                paymentFailureListener.onPaymentFailed();
            }

            failedText.setText(context.getResources().getString(StringIds.retry));

            showError(101,
                    context.getResources().getString(StringIds.initiatepaymenterror));
			e.printStackTrace();
		}
	}

	/**
	 * Handles Login Response
	 * @param params1 response object
	 */
	public void handleLoginResponse(ApiResponse params1) {

		// The phone number sent by login becomes the user's key, email and phone below.
		String phoneNumber = (String) ((List) params1.pending).get(0);
		try {
			JSONObject jObj = new JSONObject((String) params1.body);
			String myObjectObjectsJson = jObj.toString();

			Gson gson = new Gson();
            LoanAccountsObject myObjectObjects = gson.fromJson
                    (myObjectObjectsJson, LoanAccountsObject.class);

			// A body with a loan list counts as a successful login. The user is keyed by the stored
			// DeviceID, and the phone number doubles as the email.
			if(myObjectObjects != null && myObjectObjects.getLoanList() != null) {
                ArrayList<LoanListItemObject> myObjects =
                        (ArrayList<LoanListItemObject>)myObjectObjects.getLoanList();

				// DeviceID was stored by handleRegisterResponse, so login on a device that never
				// registered gets whatever the preference store returns for a missing key.
				String deviceId = prefs.prefs.getString("DeviceID");
				// The session token the backend issues with the loans replaces the stored one.
				String token = jObj.optString("token", prefs.getToken());
				String userKey = phoneNumber;

                User user = new User(); //will collect all the user data to store prefs
                user.setId( deviceId );
                user.setName(deviceId);
                user.setEmail(userKey);
                user.setPhone_number(userKey);
                user.setPhoneNumber(userKey);

                String msg = context.getResources().getString(StringIds.loginsuccess);
                String msg2 = context.getResources().getString(StringIds.loginsuccesstitle);
                Toast.makeText(activity, msg2, Toast.LENGTH_SHORT).show();

                // The user key is the device id, the same value used as the Firebase child name
                // below.
                prefs.setUserKey("" + user.getId());

                //write all data to prefs
                prefs.setUser(user);
                prefs.prefs.putString("Token", token);
				String firstName = user.getFirstName();
				if (!StringUtils.isNullOrEmpty(firstName)) {
					prefs.prefs.putString("UserFirstName", firstName);
				}
				prefs.prefs.putString("UserLastName", user.getLastName());

                String name = user.getName();
                if (!StringUtils.isNullOrEmpty(name)) {
                    prefs.prefs.putString("UserName", name);
                }
                prefs.prefs.putString("UserEmail", user.getEmail());
                prefs.setUserPhoneNumber(user.getPhone_number());

				//store-check if user is registered
				prefs.prefs.putBoolean("IsRegistered", true);

				//save each loan detail to prefs
                prefs.prefs.putString("LoanListItemObjectObjects", new Gson().toJson(myObjects));

                User storedUser = prefs.getUser();
                // The users reference is rebuilt and the user is written under users/<id>; the
                // write's completion goes to a DispatchHolder listener.
                com.google.firebase.database.DatabaseReference userRef = (usersCollection = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("users"))
                        .child("" + storedUser.getId());
                userRef.setValue(storedUser).addOnCompleteListener(
                        new DispatchHolder
                                (this, storedUser, 16, false)
                );

                // Anonymous Firebase sign-in runs next to the database write; its result goes to
                // the listener bound to the activity.
                auth.signInAnonymously().addOnCompleteListener(activity, new
                        DelegateReadyListener(this, 8));

                // The modal is closed and MainActivity is started before the follow-up calls,
                // which then run with the token stored above.
                finishLoading();
                Intent intent = new Intent(activity, MainActivity.class);
                GeneralCommands.startActivityWithTransition(activity, intent, true);
				requestScreenUnlock();
				updateToken(prefs.prefs.getString("UserFT"));
                updateLanguage();

			}

			else {
				// A failure body is expected to have "errors"; when it does not, getString throws
				// and the generic login error appears instead.
				String errText = jObj.getString("errors");

				if(!StringUtils.isNullOrEmpty(errText)) {
					showError(400, errText);
				}

				else {
                    String errMsg = context.getResources().getString(StringIds.loginerror);
					showError(101, errMsg);
				}

			}

		} catch (Exception e) {
            String errMsg = context.getResources().getString(StringIds.loginerror);
			showError(101, errMsg);
			e.printStackTrace();
		}
	}


    /**
     * Saves the unlock end time and loan number, shows the remaining time with a success or
     * "already unlocked" title, marks the phone as unlocked, and starts the countdown on a fresh
     * unlock. A non-positive time shows the backend's error text instead.
     */
    public void handleUnlockResponse(ApiResponse response) {
        try {

            JSONObject jObj = new JSONObject((String) response.body);

            // Both fields are required; a missing one throws and ends in the generic unlock error
            // modal with the listener given 0.
            long temporaryTill = jObj.getLong("tempDeviceActiveTill");
            String successful = jObj.getString("success");
            String tempLoanNumber = (String) ((List) response.pending).get(0);

            // Saved before the positive check, so a failed response stores 0 or a negative time.
            prefs.setTemporaryActiveTill(temporaryTill);
            prefs.prefs.putString("TemporaryLoanNumber", tempLoanNumber);

            if(temporaryTill > 0) {

                long millisTotal =  (temporaryTill -
                        System.currentTimeMillis());
                // toMinutes truncates, so one minute is added: 90,000 ms gives 1 + 1 = 2 minutes,
                // and exactly 120,000 ms gives 3.
                long minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(millisTotal) + 1;

                String timeRem = minutesRemaining + "" ;

                prefs.getTempUnlockConfig();

                String unlockMsg = context.getResources().getString(StringIds.requestingunlocksuccess,
                        timeRem);

                int unlocksCount =  prefs.prefs.sharedPreferences.getInt
                        ("TemporaryUnlockCount", 0);
                Spanned timeRemaining = Html.fromHtml(unlockMsg);
                String timeRemainingText = (timeRemaining).toString();
                String unlockTitle;

                // Only "false" selects the "already unlocked" title; any other text counts the
                // unlock as new and increments TemporaryUnlockCount.
                if (successful.equals("false")) {
                    unlockTitle = context.getResources().getString(StringIds.alreadyunlocked);
                } else {
                    unlocksCount = prefs.prefs.sharedPreferences.getInt("TemporaryUnlockCount",
                            0);

                    unlocksCount = unlocksCount + 1;
                    prefs.prefs.putInt(unlocksCount, "TemporaryUnlockCount");

                    unlockTitle = context.getResources().getString(StringIds.requestingunlocksuccessmessage);
                }

                // The progress modal gives way to the result with the remaining time.
                activity.runOnUiThread(new c9.c_2(this, timeRemainingText, unlockTitle, 5));

                // The countdown views are looked up again on each response instead of being cached
                // in bindViews.
                RelativeLayout remainingView = (RelativeLayout) rootView.findViewById
                        (ViewIds.remainingView);
                FirmaTextView remainingMins = (FirmaTextView) rootView.findViewById(ViewIds.tvMinutes);
                FirmaTextView remainingSeconds = (FirmaTextView) rootView.findViewById(ViewIds.tvSeconds);

                RelativeLayout successNotifyButton = (RelativeLayout) rootView.findViewById
                        (ViewIds.btnSuccessTemp);
                // The temporary success button gets its own listener here, separate from the one
                // bindViews attached.
                successNotifyButton.setOnClickListener(new ActionClickListener(this, 3));
                remainingView.setVisibility(View.VISIBLE);

                // Cleared whenever the backend returns a positive end time, even when the device
                // was already unlocked.
                prefs.prefs.putBoolean("IsPhoneLocked", false);

                if(unlockListener != null) {
                    unlockListener.onDataLoaded(temporaryTill);
                }

                // The countdown starts only for exactly "true", so an "already unlocked" reply
                // shows the remaining time without a running timer.
                if (successful.equals("true")) {
                    //start timer
                    if(countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    // The countdown runs for millisTotal, the time left when the response was
                    // handled, and updates the minute and second views.
                    countDownTimer = new UnlockCountdownTimer
                            (millisTotal, remainingMins, remainingSeconds).start();
                }

            }
            else {
                // The failure body must have "error"; when it is missing, the catch shows the
                // generic unlock error instead.
                showError(400, jObj.getString("error"));
                if(unlockListener != null) {
                    unlockListener.onDataLoaded(0L);
                }
            }

        } catch (Exception e) {

            if(unlockListener != null) {
                unlockListener.onDataLoaded(0L);
            }
            String errMsg = context.getResources().getString(StringIds.requestingunlockerror);
            showError(101, errMsg);
            e.printStackTrace();
        }
    }

    public void handleResultCodeResponse(ApiResponse params1) {
        try {
            JSONObject jObj = new JSONObject((String) params1.body);
            String successful = (jObj.getInt("result_code") + "");
            if(successful.equals("0")) {
                Gson gson = new Gson();
				jObj.toString();
            }


        } catch (Exception e) {
			e.printStackTrace();
        }
    }

	/**
	 * Stores the provider list as JSON under "ProvidersItemObjects" when the body mentions
	 * providers; otherwise, or on any parse failure, the stored list stays as it was.
	 */
	public void handleProvidersResponse(ApiResponse params1) {

		try {
			JSONObject jObj = new JSONObject((String) params1.body);

            if(((String) params1.body).contains("providers")) {

                String myObjectObjectsJson = jObj.toString();
                Gson gson = new Gson();
                PaymentProviderObject providers = gson.fromJson(
                        myObjectObjectsJson, PaymentProviderObject.class);


                if(providers.getProviders() != null) {
                    ArrayList<ProvidersItem> providersItems = (ArrayList<ProvidersItem>)
                            providers.getProviders();
                    Gson gson1 = new Gson();
                    prefs.prefs.putString("ProvidersItemObjects", gson1.toJson(providersItems));
                }


            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleUpdateInfoResponse(ApiResponse params1) {

		try {
			JSONObject jObj = new JSONObject((String) params1.body);

			String success = jObj.getString("success");
			if(success.equals("success")) {
				String title = context.getResources().getString(StringIds.updateinformationtitle);
                String msg = context.getResources().getString(StringIds.updateinformationsuccess);
			}

			else {
				String msg = jObj.getString("error");
			}


		} catch (Exception e) {
            String msg = context.getResources().getString(StringIds.updateinformationerror);
			e.printStackTrace();
		}
	}

	/**
	 * Handles Register Response
	 * @param params1 response object
	 */
	public void handleRegisterResponse(ApiResponse params1) {

        // A non-empty deviceId means the device was registered. The user, token, device id and
        // registered flag are saved, the user is mirrored to Firebase, anonymous sign-in starts,
        // and registerListener is given the device id. Failures give it "" and show the
        // registration error.
        try {
            JSONObject jObj = new JSONObject((String) params1.body);

            String phoneNumber = (String) ((List) params1.pending).get(0);
            String myObjectObjectsJson = jObj.toString();

            Gson gson = new Gson();
            // deviceId is required; when it is missing, getString throws and the catch reports a
            // failure.
            String deviceId = jObj.getString("deviceId");

            //user registered successfully
            if (!deviceId.equals("")) {

                //firstly save user data to prefs
                User user = new User(); //will collect all the user data to store prefs

                user.setId( deviceId );
                user.setName(deviceId);
                user.setEmail(phoneNumber);
                user.setPhone_number(phoneNumber);
                user.setPhoneNumber(phoneNumber);

                String msg = context.getResources().getString(StringIds.loginsuccess);
                String msg2 = context.getResources().getString(StringIds.loginsuccesstitle);

                activity.runOnUiThread(new
                        c9.c_2(this, msg, msg2, 5));

                // The registered public key (index 1 of the request params) is the bearer token.
                String token = (String) ((List) params1.pending).get(1);
                // DeviceID is written here and read back by handleLoginResponse to key the user on
                // later logins.
                prefs.setUserKey("" + user.getId());
                prefs.prefs.putString("DeviceID", deviceId);

                //write all data to prefs
                prefs.setUser(user);
                prefs.prefs.putString("Token", token);
				String name = user.getName();
				if (!StringUtils.isNullOrEmpty(name)) {
					prefs.prefs.putString("UserName", name);
				}
                prefs.prefs.putString("UserEmail", user.getEmail());
                prefs.setUserPhoneNumber(user.getPhone_number());
                //store-check if user is registered
                prefs.prefs.putBoolean("IsRegistered", true);

                User user2 = prefs.getUser();
                com.google.firebase.database.DatabaseReference userRef = (usersCollection = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("users"))
                        .child("" + user2.getId());
                userRef.setValue(user2).addOnCompleteListener(
                        new DispatchHolder(this, user2, 16, false)
                );

                auth.signInAnonymously().addOnCompleteListener(activity, new
                        DelegateReadyListener(this, 3));

                // registerListener gets the device id only on success, so an empty argument tells
                // it registration failed.
                if(registerListener!=null) {
					registerListener.requestOtp(deviceId);
				}

            } else {

                if(registerListener!=null) {
                    registerListener.requestOtp("");
                }

                JSONArray errors = jObj.getJSONArray("errors");
                // A non-empty errors array gives error code 400, an empty one gives 101, and both
                // show the same registration error text.
                if (errors.length() > 0) {

                    String errorText = "";
                    for (int i = 0; i < errors.length(); i++) {
                        errorText += (String) errors.get(i) + "\n";
                    }

                    String errMsg = context.getResources().getString(StringIds.registererror);
                    showError(400, errMsg);

                } else {
                    String errMsg = context.getResources().getString(StringIds.registererror);
                    showError(101, errMsg);
                }

            }

        } catch (Exception e) {

            if(registerListener!=null) {
                registerListener.requestOtp("");
            }

			String errMsg = context.getResources().getString(StringIds.registererror);
			showError(101, errMsg);
            e.printStackTrace();
        }
	}


    /**
     * Any body that parses as JSON counts as accepted feedback; the success modal appears, a toast
     * confirms it, and the success button is rebound for this flow.
     */
    public void handleFeedbackResponse(ApiResponse params1) {

        try {
            new JSONObject((String) params1.body);

            String goodFeedback = context.getResources().getString(StringIds.thankyouforyourfeedback);
            String msg2 = context.getResources().getString(StringIds.feedbacksubmitted);

            activity.runOnUiThread(new
                    c9.c_2
                            (this, goodFeedback, msg2, 5));

            Toast.makeText(context,
                    msg2,
                    Toast.LENGTH_SHORT).show();


            successButton.setOnClickListener(new ActionClickListener(this, 5));
        } catch (Exception e) {

            String errMsg = context.getResources().getString(StringIds.submitfeedbackserror);
            showError(101, errMsg);
            e.printStackTrace();
        }


    }

    /**
     * Stores the list of channels as a JSON string array and a feature flag derived from the body,
     * and notifies channelListener on every path, including failures.
     */
    public void handleChannelsResponse(ApiResponse params1) {

        try {
			JSONObject jObj = new JSONObject((String) params1.body);
			String body = (String) params1.body;

			if(body.contains("channels")) {

                String bodyLower = body.toLowerCase();
                // The flag is true when "device" appears anywhere in the lowercased body, in a key
                // or a value, not only inside the channels array.
                boolean hasKnox = bodyLower.contains("device");

                prefs.prefs.putBoolean
                        ("KnoxFeatureStatus", hasKnox);


                JSONObject jsonObject = new JSONObject(body);
                JSONArray channelsArray = jsonObject.getJSONArray("channels");
                String[] channels = new String[channelsArray.length()];
                // Each element is read as a string, so ["sms","push"] is stored as the same
                // two-element array.
                for (int i = 0; i < channelsArray.length(); i++) {
                    channels[i] = channelsArray.getString(i);
                }

                if(channelListener != null) {
                    channelListener.onChannelsLoaded();
                }

                Gson gson1 = new Gson();
                prefs.prefs.putString("UserChannels", gson1.toJson(channels));

                Gson gson = new Gson();
                String myObjectObjectsJson = jObj.toString();

            }

			else {
                if(channelListener != null) {
                    channelListener.onChannelsLoaded();
                }
            }

        } catch (Exception e) {

            if(channelListener != null) {
                channelListener.onChannelsLoaded();
            }

            e.printStackTrace();
        }
    }

    /**
     * A non-empty hash confirms the one-time code: it is stored and ChangePasswordActivity opens
     * with the phone number from request index 0. An empty hash, or a body without one, shows the
     * confirmation error.
     */
    public void handleOtpConfirmResponse(ApiResponse params1) {

        try {

            String phoneNumber = (String) ((List) params1.pending).get(0);
            JSONObject jObj = new JSONObject((String) params1.body);
            String hash = jObj.getString("hash");

            if(!hash.equals("")) {
                prefs.prefs.putString("Hash", hash);
                String message = context.getResources().getString(StringIds.confirmingotpsuccess);
                String message2 = context.getResources().getString(StringIds.confirmingotpsuccesstitle);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ChangePasswordActivity.class);
                intent.putExtra("start_from", "splash");
                intent.putExtra("phone_number", phoneNumber);
                GeneralCommands.startActivityWithTransition(activity, intent, true);
            }

            else {
                String errMsg = context.getResources().getString(StringIds.confirmingotperror);
                showError(400, errMsg);
            }

        } catch (Exception e) {
            String errMsg = context.getResources().getString(StringIds.confirmingotperror);
            showError(101, errMsg);
            e.printStackTrace();
        }

    }

    /**
     * A positive resendDelta starts the resend countdown with that many seconds and sets
     * IsRegisterSecond. Zero, a negative value or a parse failure passes 0 to the listener without
     * showing an error modal.
     */
    public void handleOtpResendResponse(ApiResponse params1) {

        try {
			JSONObject jObj = new JSONObject((String) params1.body);
			int resendDelta = jObj.getInt("resendDelta");

			if(resendDelta > 0) {
                String message = context.getResources().getString(StringIds.requestingotpsuccess);
                String message2 = context.getResources().getString(StringIds.requestingotpsuccesstitle);
                Toast.makeText(context, message2, Toast.LENGTH_SHORT).show();
                prefs.prefs.putBoolean("IsRegisterSecond", true);

                if(resendListener != null) {
                    resendListener.startCountdown(resendDelta);
                }
            }

			else {
                String error = jObj.getString("error");
                if(resendListener != null) {
                    resendListener.startCountdown(0);
                }
            }

        } catch (Exception e) {

            if(resendListener != null) {
                resendListener.startCountdown(0);
            }

            String errMsg = context.getResources().getString(StringIds.requestingotperror);
            e.printStackTrace();
        }


    }

	/**
	 * Like handleOtpResendResponse, except that failures also show an error modal and pass the
	 * message text to resendMessageListener along with a delay of 0.
	 */
	public void handleOtpResendMessageResponse(ApiResponse params1) {

		try {

			JSONObject jObj = new JSONObject((String) params1.body);
			int resendDelta = jObj.getInt("resendDelta");

			if(resendDelta > 0) {
                String message = context.getResources().getString(StringIds.requestingotpsuccess);
                String message2 = context.getResources().getString(StringIds.requestingotpsuccesstitle);
                Toast.makeText(context, message2, Toast.LENGTH_SHORT).show();
				prefs.prefs.putBoolean("IsRegisterSecond", true);

				if(resendMessageListener != null) {
					resendMessageListener.showOtpOrError(resendDelta, message);
				}
			}

			else {
				String error = jObj.getString("error");
				// The backend's own error text is both shown in the modal and passed to the
				// listener.
				showError(400, error);
				if(resendMessageListener != null) {
                    resendMessageListener.showOtpOrError(0, error);
				}

			}

		} catch (Exception e) {

            String errMsg = context.getResources().getString(StringIds.requestingotperror);
            if(resendMessageListener != null) {
                resendMessageListener.showOtpOrError(0, errMsg);
            }

			showError(400, errMsg);
            e.printStackTrace();
        }


    }

}
