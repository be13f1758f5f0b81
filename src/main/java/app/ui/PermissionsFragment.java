/*
 * Drives a device setup screen with switches for location, Bluetooth, notifications and
 * fingerprint login, plus runtime permission and location-settings checks. onCreateView fills the
 * static activity, context and preference fields and reads the notification and fingerprint states
 * into their switches. It also wires listener objects chosen by mode numbers, registers a
 * location-provider receiver and starts a background thread. onResume resyncs the location and
 * Bluetooth switches with device state. Location permission requests use code 1001 and lead to
 * checkLocationSettings2 once granted, Bluetooth requests use 1003, and location-settings results
 * arrive with 1002. showLoading and showSetupComplete switch the screen between its setup, loading
 * and finished panels.
 */
package app.ui;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.PermissionsActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.ActionClickListener;
import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.PrefsStore;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.core.Drawable2;
import app.ui2.MultiCallback;
import location.callback.LocationConstants;
import location.callback.PriorityHelper;

import java.util.ArrayList;

public class PermissionsFragment extends androidx.fragment.app.Fragment  {

    public View rootView;
    public LinearLayout contentView;
    public boolean receiverRegistered = false,setupStarted = false;
    /**
     * These static fields are set in onCreateView, and the static permission helpers below read
     * activity, so they rely on a view having been created first.
     */
    public static Context appContext;
    public static AppPreferences prefs;
    public static PermissionsActivity activity;
    public SwitchCompat bluetoothSwitch,locationSwitch,notificationsSwitch,fingerprintSwitch,bluetoothPermissionSwitch,locationPermissionSwitch;
    public RelativeLayout languageView,completeView,completeButton,loadingItems,view1
    ,view2,view3,loadView,doneButton;

    public ImageView progressWheel,divider1,divider2;
    public FirmaTextView titleText,headerText;

    public LocationManager locationManager;
    public androidx.appcompat.app.i0_2 providerReceiver;
    public FirebaseRemoteConfig locationTask;
    /**
     * Request code whose results onActivityResult uses to set the location switches.
     */
    private static final int REQUEST_CHECK_LOCATION = 1002;
    public BluetoothAdapter bluetoothAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         rootView= inflater.inflate(Layout.fragment_permissions, container, false);

         activity=(PermissionsActivity)getActivity();
         appContext=activity.getApplicationContext();
         prefs=new AppPreferences(appContext);

         loadingItems=rootView.findViewById(ViewIds.loadingItems);

        // Created on the thread running onCreateView, so work the done-button listener posts to it
        // runs on that thread.
        Handler handler=new Handler();
        bluetoothSwitch=rootView.findViewById(ViewIds.btnBluetooth);
        bluetoothPermissionSwitch=rootView.findViewById(ViewIds.btnBluetoothPermission);
        locationSwitch=rootView.findViewById(ViewIds.btnLocation);
        locationPermissionSwitch=rootView.findViewById(ViewIds.btnLocationPermission);
         SwitchCompat internetSwitch=rootView.findViewById(ViewIds.btnInternet);
        fingerprintSwitch=(SwitchCompat) rootView.findViewById(ViewIds.btnFingerPrint);
        languageView=rootView.findViewById(ViewIds.btnLanguage);
        notificationsSwitch=(SwitchCompat)rootView.findViewById(ViewIds.btnNotifications);
        completeButton=(RelativeLayout)rootView.findViewById(ViewIds.btnComplete);
        titleText=(FirmaTextView)rootView.findViewById(ViewIds.titleText);
        headerText=(FirmaTextView)rootView.findViewById(ViewIds.header);
        divider1=(ImageView)rootView.findViewById(ViewIds.div1);
        divider2=(ImageView)rootView.findViewById(ViewIds.div2);
        contentView=(LinearLayout)rootView.findViewById(ViewIds.contentView);
        loadView=(RelativeLayout)rootView.findViewById(ViewIds.loadView);
        completeView=(RelativeLayout)rootView.findViewById(ViewIds.completeView);
        view1=(RelativeLayout)rootView.findViewById(ViewIds.view1);
        view2=(RelativeLayout)rootView.findViewById(ViewIds.view2);
        view3=(RelativeLayout)rootView.findViewById(ViewIds.view3);
        progressWheel=(ImageView)rootView.findViewById(ViewIds.progressWheel);

        androidx.core.app.NotificationManagerCompat notificationChecker=androidx.core.app.NotificationManagerCompat.from(activity);
        // The notification switch mirrors the system setting only at creation; onResume does not
        // recheck it.
        if(!notificationChecker.areNotificationsEnabled()){
            notificationsSwitch.setChecked(false);
        }else {
            notificationsSwitch.setChecked(true);
        }
        prefs.prefs=new PrefsStore(prefs.context, Context.MODE_PRIVATE);
        // The fingerprint switch starts from the stored UserFingerprintEnabled flag, read through
        // a fresh private-mode PrefsStore.
        fingerprintSwitch.setChecked(prefs.prefs.getBoolean("UserFingerprintEnabled"));
        languageView.setOnClickListener(new ActionClickListener2(22));
        completeButton.setOnClickListener(new SwitchClickListener(this,5));


        doneButton=rootView.findViewById(ViewIds.btnDone);

        // The flag keeps onCreateView from registering a second receiver while one is still
        // registered with the activity.
        if (!receiverRegistered) {
            // Made only with its registration, so the field keeps the receiver that onDestroy
            // unregisters when the view is made again.
            providerReceiver = new androidx.appcompat.app.i0_2(this,5);
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            // Registered on the activity, so it is also unregistered on the activity, as onDestroy
            // does.
            activity.registerReceiver(providerReceiver, filter);
            receiverRegistered = true;
        }

        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Each SettingsToggleListener gets this fragment and a mode: 0 for location, 1 and 2 for
        // the two Bluetooth switches and 3 for fingerprint. The location permission switch uses
        // LocationSwitchListener instead.
        locationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this,0));
        locationPermissionSwitch.setOnCheckedChangeListener(new LocationSwitchListener());

        bluetoothSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this,1));
        bluetoothPermissionSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this,2));
         fingerprintSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this,3));
        doneButton.setOnClickListener(new ActionClickListener(8,this, handler));
                 // DelayedViewRunnable mode 4 runs on a new plain thread, off the main thread, so
                 // any view change it makes has to reach the UI thread some other way.
                 new Thread(new DelayedViewRunnable(this,4)).start();

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Both location switches mirror the GPS provider only; with network location on but GPS
        // off, they show unchecked.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // setChecked calls the checked-change listeners set in onCreateView when the state
            // changes, so this sync can also run their handlers.
            if (locationSwitch != null) locationSwitch.setChecked(false);
            if (locationPermissionSwitch != null) locationPermissionSwitch.setChecked(false);
        } else {
            if (locationSwitch != null) locationSwitch.setChecked(true);
            if (locationPermissionSwitch != null) locationPermissionSwitch.setChecked(true);
        }
        // The Bluetooth switches are synced only when bluetoothAdapter is non-null; otherwise they
        // keep their state.
        if(bluetoothAdapter!=null){
            if (!bluetoothAdapter.isEnabled()) {
                if (bluetoothSwitch != null) bluetoothSwitch.setChecked(false);
                if (bluetoothPermissionSwitch != null) bluetoothPermissionSwitch.setChecked(false);
            } else {
                if (bluetoothSwitch != null) bluetoothSwitch.setChecked(true);
                if (bluetoothPermissionSwitch != null) bluetoothPermissionSwitch.setChecked(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister receiver
        if (receiverRegistered) {
            try {
                activity.unregisterReceiver(providerReceiver);
                receiverRegistered=false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view event is logged only when the fragment is both shown and reported visible to
        // the user.
        if(isVisible() && isVisibleToUser)
            GeneralCommands.logEvent(activity,"view_page","view_page");


    }


    /**
     * Returns true only when coarse location is already granted; checkSelfPermission gives 0 for
     * granted and -1 for denied. When coarse is denied, the three results are summed, so any
     * denial makes the sum negative: fine -1, coarse -1, foreground service 0 gives -2. All three
     * are then requested under code 1001 and false is returned, and any grant arrives later in
     * onRequestPermissionsResult.
     */
    public static boolean  checkLocationPermission() {

        boolean isLocationRequestGranted=false;

        int LOCATION1 =ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_COARSE_LOCATION);

        if (LOCATION1 != -1) {
            if (LOCATION1 == 0) {
                isLocationRequestGranted =true;
            }
        } else {
            int locationPermission = (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
            int locationPermission1 = (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
            int locationPermission3 = ContextCompat.checkSelfPermission(activity, Manifest.permission.FOREGROUND_SERVICE);
            locationPermission = locationPermission + locationPermission1 + locationPermission3;
            if (locationPermission != 0) {
                String[] permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.FOREGROUND_SERVICE
                };
                ActivityCompat.requestPermissions(activity, permissionList, 1001);
            }
        }

        return isLocationRequestGranted;
    }
    /**
     * Which permission list is sent depends only on the running SDK level. Both lists share
     * request code 1003 and also ask for foreground service, battery-optimization and exact-alarm
     * permissions.
     */
    public static  void requestBluetoothPermissions(PermissionsFragment permissionsFragment) {

        // Check Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 (S) and above
            ActivityCompat.requestPermissions(activity,new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.FOREGROUND_SERVICE,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Manifest.permission.SCHEDULE_EXACT_ALARM
                    },
                    1003);
        } else {
            // Below Android 12
            ActivityCompat.requestPermissions(activity,
                    new String[] {
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.FOREGROUND_SERVICE,
                            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Manifest.permission.SCHEDULE_EXACT_ALARM
                    },
                    1003);
        }}
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 1002 checks both location switches on RESULT_OK and unchecks them on
        // any other result, including a cancel.
        if (requestCode == REQUEST_CHECK_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                if(locationSwitch!=null)
                    locationSwitch.setChecked(true);
                if(locationPermissionSwitch!=null)
                    locationPermissionSwitch.setChecked(true);
            } else {
                if(locationSwitch!=null)
                    locationSwitch.setChecked(false);
                if(locationPermissionSwitch!=null)
                    locationPermissionSwitch.setChecked(false);
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 1001) {
            // Only the first entry, fine location in the 1001 request, decides; an empty result
            // array, as from an interrupted request, does nothing. On a grant, the device location
            // settings are checked next.
            if (iArr.length > 0 && iArr[0] == 0) {

                checkLocationSettings2();

            }
        }
        if (i == 1003) {

            // Check for each Bluetooth permission individually

            for (int index = 0; index < strArr.length; index++) {
                if (iArr[index] != PackageManager.PERMISSION_GRANTED) {
                    switch (strArr[index]) {

                        case Manifest.permission.BLUETOOTH_SCAN:
                            // User denied Bluetooth scanning
                            break;

                        case Manifest.permission.BLUETOOTH_ADVERTISE:
                            // User denied Bluetooth advertising
                            break;

                        case Manifest.permission.BLUETOOTH_CONNECT:
                            // User denied Bluetooth connection
                            break;

                        case Manifest.permission.BLUETOOTH:


                        case Manifest.permission.BLUETOOTH_ADMIN:
                            // User denied Bluetooth access
                            break;
                    }

                }
            }
        }
    }

    public final void checkLocationSettings2() {
        // Builds one location request with priority 100, set both through PriorityHelper and on
        // the request itself. It wraps that in a settings request and asks the location settings
        // client whether the device meets it. Success goes to TaskDispatcher mode 4 with this
        // fragment and failure to MultiCallback mode 14, and both listeners are scoped to the
        // activity, so they are dropped when it stops.
        LocationRequest locationRequest = LocationRequest.create();
        PriorityHelper.setPriority(100);
        locationRequest.a = 100;
        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        int value = LocationConstants.value;
        new zzce(activity).checkLocationSettings(new LocationSettingsRequest(arrayList, false, false)).addOnSuccessListener(activity,new TaskDispatcher(this,4)).addOnFailureListener(activity,new MultiCallback(14));

    }
    /**
     * Shows the finished panel alone and sets the header and title to the setup-complete texts;
     * divider1 keeps its current background.
     */
    public final void showSetupComplete(){

        contentView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        completeView.setVisibility(View.VISIBLE);

        view1.setBackgroundResource(ResourceIds.rounded_list_button);
        view2.setBackgroundResource(ResourceIds.rounded_list_button);
        view3.setBackgroundResource(ResourceIds.rounded_list_button);

        divider2.setBackgroundResource(ResourceIds.rounded_list_button);

        headerText.setText(appContext.getResources().getString(StringIds.setupcomplete));
        titleText.setText(appContext.getResources().getString(StringIds.deviceready));


    }


    /**
     * Shows only the loading panel and gives view3 a background unlike view1 and view2. It also
     * sets the in-progress texts and starts the animated loader image in progressWheel.
     */
    public final void showLoading(){
        contentView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        completeView.setVisibility(View.GONE);


        view1.setBackgroundResource(ResourceIds.rounded_list_button);
        view2.setBackgroundResource(ResourceIds.rounded_list_button);
        view3.setBackgroundResource(ResourceIds.rounded_list_black_light);

        divider1.setBackgroundResource(ResourceIds.rounded_list_button);

        headerText.setText(appContext.getResources().getString(StringIds.gettingthingsready));
        titleText.setText(appContext.getResources().getString(StringIds.automaticsetupinprogress));
        try {
            // checkNotNull throws when activity is null, and Glide.with throws for a destroyed
            // activity. Both are caught, so the screen simply stays without the loader animation.
            com.bumptech.glide.util.Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.Glide.with(activity).load(Drawable2.loader).into(progressWheel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
