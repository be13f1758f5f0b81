/*
 * Shows the chat screen's header with the stored user's name and initials, and registers the user
 * with the MobileMessaging SDK. onCreateView stores the host activity, application context and
 * preferences in static fields, and personalizeUser reads them, so a view must have been created
 * before personalizeUser is called. Personalization builds an identity and an attribute set from
 * the stored user and the strings passed in, and passes a PersonalizeCallback wrapped around a
 * CompleteHandler to receive the SDK's outcome. While the rest of the setup waits to run after
 * layout, a progress overlay is shown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.activation.AccountController;
import app.callbacks.PersonalizeCallback;
import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import handlers.CompleteHandler;

import com.bramelia.app.ChatActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.User;
import com.bramelia.app.prefs.AppPreferences;

import java.util.HashMap;

import org.brarotro.mobile.messaging.CustomAttributeValue;
import org.brarotro.mobile.messaging.MobileMessaging;
import org.brarotro.mobile.messaging.UserAttributes;
import org.brarotro.mobile.messaging.UserIdentity;

public class ChatFragment extends Fragment {


    /**
     * Set in onCreateView and shared by every instance; personalizeUser reads its startFrom value,
     * so it stays null until a view has been created.
     */
    public static ChatActivity activity;

    public static Context appContext;
    public static AppPreferences prefs;

    public View rootView;
    public RelativeLayout loadingLayout;
    public static FirmaTextView userName, userInitials;


    public static Context context;
    public RelativeLayout backButton, notificationsButton;




    public FrameLayout frameContainer;

    /**
     * Walks the view tree depth first and sets every AndroidX Toolbar it reaches to GONE; a hidden
     * Toolbar's children are not visited, and views that are not groups are left as they are.
     */
    public static void hideToolbars(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideToolbars(group.getChildAt(i));
            }
        }
    }

    public static void personalizeUser(Context activityContext, String assetData, String deviceData, String currentDevice, String upgradeDevice) {


        String installedDeviceId =
                MobileMessaging.getInstance(activityContext).getInstallation().getApplicationUserId();

        // Relies on the static prefs set in onCreateView; the user's phone number becomes the
        // external id for this person and is also stored as a field.
        User user = prefs.getUser();


        // Any exception while building or sending the request, for example from a missing stored
        // user, is caught below and only printed, so the caller gets no return value or exception
        // to act on.
        try {
            // Create the UserIdentity object
            UserIdentity userIdentity = new UserIdentity();
            userIdentity.setExternalUserId(user.getPhone_number());
            userIdentity.setField("name", user.getFirstName() + " " + user.getLastName());
            userIdentity.setField("phone_number", user.getPhone_number());
            userIdentity.setField("entry_point", activity.startFrom);



            // Create UserAttributes object
            UserAttributes userAttributes = new UserAttributes();
            userAttributes.setFirstName(user.getFirstName());
            userAttributes.setLastName(user.getLastName());
            // The profile's gender, as the profile fetch stored it; none when it is neither.
            String gender = prefs.prefs.getString("UserGender");
            // Both checks ignore case and put the literal first, so a stored "MALE" maps to
            // Gender.Male and a null preference yields no gender without throwing.
            userAttributes.setGender("female".equalsIgnoreCase(gender) ? UserAttributes.Gender.Female
                    : "male".equalsIgnoreCase(gender) ? UserAttributes.Gender.Male : null);

            // Prepare custom attributes (like device and asset)
            HashMap<String, CustomAttributeValue> customAttributes = new HashMap<>();
            // Each custom attribute wraps a plain string; note that deviceData is sent under the
            // key customerData.
            customAttributes.put("customerData", new CustomAttributeValue(deviceData));
            customAttributes.put("assetData", new CustomAttributeValue(assetData));
            customAttributes.put("language", new CustomAttributeValue(prefs.getLanguage()));
            customAttributes.put("entry_point", new CustomAttributeValue(activity.startFrom));


            // Add additional attributes for "jijenge" entry point
            if ("jijenge".equalsIgnoreCase(activity.startFrom)) {
                // These two keys are sent only when the entry point matches "jijenge" ignoring
                // case; for any other entry point the two device arguments are not used.
                customAttributes.put("current_device", new CustomAttributeValue(currentDevice));
                customAttributes.put("upgrade_device", new CustomAttributeValue(upgradeDevice));
            }



            userAttributes.setCustomAttributes(customAttributes);

            // Log the start of personalization attempt
            Log.d("ZeChat", "Attempting personalize for user: " + user.getPhone_number());

            // The callback passed to personalize is built from the activity context and this
            // handler, which holds the user and mode 20.
            CompleteHandler completeHandler = new CompleteHandler(user, 20);

            Log.d("ZeChatPeople", "➡️ Attempting personalize for user: " + userIdentity.getExternalUserId());

            // Call personalize method
            MobileMessaging.getInstance(activityContext)
                    .personalize(
                            userIdentity,
                            userAttributes,
                            new PersonalizeCallback(activityContext, completeHandler)
                    );


        } catch (Exception e) {
            // Log exception

            e.printStackTrace();
        }
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(Layout.fragment_chat, container, false);
        // Make sure the activity is of type ChatActivity
        activity = (ChatActivity) getActivity();
        // The host must be a ChatActivity or the cast throws ClassCastException; the later reads
        // of prefs and appContext depend on this branch having run.
        if (activity != null) {
            appContext = activity.getApplicationContext();
            prefs = new AppPreferences(appContext);
        }

        loadingLayout = rootView.findViewById(ViewIds.loadingItems);
        context = requireContext();

        backButton = (RelativeLayout) rootView.findViewById(ViewIds.btnBack);
        notificationsButton = (RelativeLayout) rootView.findViewById(ViewIds.btnNotifications);

        backButton.setOnClickListener(new ActionClickListener2(8));
        notificationsButton.setOnClickListener(new ActionClickListener2(9));

        // set the current username
        userName = rootView.findViewById(ViewIds.userName);
        userInitials = rootView.findViewById(ViewIds.userInitials);

        // set the user's name
        userName.setText(prefs.getUserName());

        // The name view first shows the full user name; if the initials are computed without error
        // it is then replaced by the stored first name, so a failure in getInitials leaves the
        // full name showing.
        try {
            // get initials
            String initials = GeneralCommands.getInitials(prefs.getUserName());

            userInitials.setText(initials);

            userName.setText(prefs.prefs.getString("UserFirstName"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The progress overlay is bound to loadingLayout and shown now; rootView.post defers the
        // remaining setup, which receives the saved state and this controller, until the view has
        // been attached to a window.
        AccountController accountController = new AccountController();
        accountController.bindViews(activity, loadingLayout);
        accountController.showProgress(appContext.getResources().getString(StringIds.pleasewait));
        rootView.post(new androidx.fragment.app.i_2(this, savedInstanceState, accountController, 1));

        // Return the inflated layout
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The view_page event is logged only when the fragment is added and shown and the caller
        // also reports it visible, so a hint that arrives before the view exists logs nothing.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }

}
