/*
 * Shows how far the saved asset's repayment has progressed and which devices it can be upgraded
 * to. onCreateView reads the current asset from AppPreferences. With an asset and upgrade data, it
 * computes the paid percentage, shows it on a disabled seek bar whose SeekBarListener2 moves the
 * label, and picks which of two action buttons is visible. It then fills in the current device's
 * specs and builds one tappable row per upgrade option, preselecting the first through
 * showSelectedDevice. Without that data it finishes the activity and opens LevelUpActivity
 * instead. In both cases it wires the activity's back button and registers a listener for the
 * REFRESH_KEY fragment result.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.ui2.MultiCallback;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LevelUpActivity;
import com.bramelia.app.UpgradeActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.CurrentDevice;
import com.bramelia.app.objects.DeviceUpgradeObject;
import com.bramelia.app.objects.UpgradeDevicesItem;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.List;

public class UpgradeFragment extends androidx.fragment.app.Fragment {

    public View rootView;

    public FirmaTextView progressText, progressAmountText, deviceNameText, deviceDisplayText,
                          deviceRomText, deviceCameraText,deviceBatteryText, newDeviceNameText,
                          newDeviceDisplayText, newDeviceRomText, newDeviceCameraText,
                          newDeviceBatteryText, amountText;

    public RelativeLayout optionsLayout, devicesLayout, upgradeButton,
                           upgradeWhatsAppButton;

    public SeekBar progressSeekBar;

    public ImageView deviceImageView, newDeviceImageView;

    public DeviceUpgradeObject upgradeObject;
    public CurrentDevice currentDevice;
    public UpgradeDevicesItem selectedDevice;
    public ArrayList<UpgradeDevicesItem> upgradeDevices;


    public MaterialRippleLayout upgradeRipple, whatsappRipple;
    public AssetObject asset;

    /**
     * These are static and reassigned by every onCreateView. showSelectedDevice reads appContext
     * and activity, so it must run after a view has been created.
     */
    public static Context appContext;
    public static UpgradeActivity activity;
    public static AppPreferences sessionPrefs;

    public LinearLayout optionsContainer;

    public boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(Layout.fragment_upgrade, container, false);

        // Throws ClassCastException unless hosted by UpgradeActivity, whose upgradeBackButton is
        // used near the end of this method.
        activity= (UpgradeActivity) getActivity();
        appContext=activity.getApplicationContext();

        sessionPrefs=new AppPreferences(appContext);

        RelativeLayout loadingLayout= (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);

        optionsLayout= (RelativeLayout) rootView.findViewById(ViewIds.optionsContent);
        devicesLayout= (RelativeLayout) rootView.findViewById(ViewIds.devicesContent);
        progressAmountText= (FirmaTextView) rootView.findViewById(ViewIds.progressAmount);
        progressSeekBar= (SeekBar) rootView.findViewById(ViewIds.seekBar);
        progressText= (FirmaTextView) rootView.findViewById(ViewIds.progressText);
        deviceNameText= (FirmaTextView) rootView.findViewById(ViewIds.deviceName);
        deviceImageView= (ImageView) rootView.findViewById(ViewIds.deviceImage);
        deviceDisplayText= (FirmaTextView) rootView.findViewById(ViewIds.deviceDisplay);
        deviceRomText= (FirmaTextView) rootView.findViewById(ViewIds.deviceRom);
        deviceCameraText= (FirmaTextView) rootView.findViewById(ViewIds.deviceCamera);
        deviceBatteryText= (FirmaTextView) rootView.findViewById(ViewIds.deviceBattery);

        newDeviceNameText= (FirmaTextView) rootView.findViewById(ViewIds.newDeviceName);
        this.optionsContainer = (LinearLayout) rootView.findViewById(ViewIds.optionsView);


        newDeviceImageView= (ImageView) rootView.findViewById(ViewIds.newDeviceImage);
        newDeviceDisplayText= (FirmaTextView) rootView.findViewById(ViewIds.newDeviceDisplay);
        newDeviceRomText= (FirmaTextView) rootView.findViewById(ViewIds.newDeviceRom);
        newDeviceCameraText= (FirmaTextView) rootView.findViewById(ViewIds.newDeviceCamera);
        newDeviceBatteryText= (FirmaTextView) rootView.findViewById(ViewIds.newDeviceBattery);

        amountText= (FirmaTextView) rootView.findViewById(ViewIds.deviceUpgradeAmount);

        upgradeButton=(RelativeLayout)rootView.findViewById(ViewIds.btnUpgrade);
        upgradeWhatsAppButton=(RelativeLayout)rootView.findViewById(ViewIds.btnUpgradeWhatsApp);
        upgradeRipple=(MaterialRippleLayout)rootView.findViewById(ViewIds.upgradeRips);
        whatsappRipple=(MaterialRippleLayout)rootView.findViewById(ViewIds.upgradeWhatsappRips);


        asset=sessionPrefs.getCurrentAssetObject();
        upgradeObject = asset != null ? asset.getDeviceUpgradeObject() : null;

        // Both the asset and its upgrade object must be present; otherwise the else branch leaves
        // this screen.
        if(asset!=null && upgradeObject!=null){

            double remainingBalance, totalRepayment;

            // A non-numeric balance or total is rethrown as an unchecked RuntimeException, so
            // onCreateView fails at this point.
            try {
                remainingBalance = Double.parseDouble(asset.getRemainingBalance());
                totalRepayment = Double.parseDouble(asset.getTotalRepayment());
            }catch(NumberFormatException ex){
                throw new RuntimeException(ex);
            }

            // Example: a total of 1000 and a remaining balance of 250 give 750 paid, 250 due and a
            // percent of 75.0. amountDue works out, up to floating-point rounding, to
            // remainingBalance.
            double amountPaid = totalRepayment - remainingBalance;

            double amountDue = totalRepayment - amountPaid;

            String formattedamountDue=GeneralCommands.formatAmount(amountDue+"");

            double percent=0.0;
            // With a total of 0 or less, percent stays 0.0 instead of dividing by zero.
            if(totalRepayment>0.0){
                percent=(((float) amountPaid/totalRepayment)*100);
            }

            final Double fpercent=percent;

            // The listener is set before setProgress so that the progress change reaches it and it
            // positions the label. The bar is then disabled so the user cannot drag it.
            progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener2(this,2));

            progressText.post(new androidx.appcompat.app.r(12,this,fpercent));

            // The cast truncates, so 99.7 shows as 99 on the bar, while the check below still
            // treats it as under 100.
            progressSeekBar.setProgress((int) percent);

            progressSeekBar.setEnabled(false);

            // Below 100, the upgrade button shows along with the amount still due. At 100 or more,
            // only the WhatsApp button shows.
            if(percent<100.0){
                progressAmountText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.youarejustfromupgrade, asset.getCurrencyCode()+" "+ formattedamountDue)));
                upgradeRipple.setVisibility(View.VISIBLE);
                whatsappRipple.setVisibility(View.GONE);
            }else{
                progressAmountText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.youcanunlock)));
                upgradeRipple.setVisibility(View.GONE);
                whatsappRipple.setVisibility(View.VISIBLE);
            }

            currentDevice=upgradeObject.getCurrentDevice();
            // The cast requires getUpgradeDevices to return an ArrayList at run time.
            upgradeDevices= (ArrayList<UpgradeDevicesItem>) upgradeObject.getUpgradeDevices();

            // With no current device, null is passed to the image loader, and the current-device
            // texts and the option list are not filled.
            String deviceImage = currentDevice == null ? null : currentDevice.getParams().getImageURL();

            ImageLoader.getInstance().displayImage(deviceImage,deviceImageView,new MultiCallback(15));

            if(currentDevice!=null){

                deviceNameText.setText(currentDevice.getName()+" "+currentDevice.getModelCode());
                deviceDisplayText.setText(appContext.getResources().getString(StringIds.ram)+":"+currentDevice.getParams().getRAM());
                deviceRomText.setText(appContext.getResources().getString(StringIds.rom)+":"+currentDevice.getParams().getStorage());
                deviceCameraText.setText(appContext.getResources().getString(StringIds.camera)+":"+currentDevice.getAdditionalParams().getCamera().getFront()+'\n'+currentDevice.getAdditionalParams().getCamera().getMain());
                deviceBatteryText.setText(appContext.getResources().getString(StringIds.battery)+":"+currentDevice.getParams().getBattery());

                // Options are built only when there is a current device and at least one upgrade
                // device, and the first upgrade device is shown as selected.
                if(upgradeObject!=null && upgradeDevices !=null && upgradeDevices.size()>0) {

                    selectedDevice = upgradeDevices.get(0);

                    showSelectedDevice(selectedDevice);

                    LinearLayout optionsList = this.optionsContainer;
                    List<UpgradeDevicesItem> list = upgradeDevices;
                    int size = list.size();

                    String[] devices=new String[size];
                    for (int i = 0; i < list.size(); i++) {
                        devices[i]=((UpgradeDevicesItem) list.get(i)).getName() + " " + ((UpgradeDevicesItem) list.get(i)).getModelCode();
                    }

                    LayoutInflater optionInflater = LayoutInflater.from(getContext());
                    // Clearing first keeps rows from piling up if the view is created again.
                    optionsList.removeAllViews(); // Clear any existing views

                    for (int i=0; i<size; i++) {
                        String device = devices[i];
                        String optionImage = upgradeDevices.get(i).getParams().getImageURL();

                        View optionView = optionInflater.inflate(Layout.list_item_upgrade_device, optionsList, false);

                        RelativeLayout imageHolder = (RelativeLayout) optionView.findViewById(ViewIds.newDeviceUpgradeImageView);
                        FirmaTextView textView = (FirmaTextView) optionView.findViewById(ViewIds.newDeviceUpgradeName);
                        ImageView imageView=(ImageView) optionView.findViewById(ViewIds.newDeviceUpgradeImage);

                        textView.setText(device);
                        ImageLoader.getInstance().displayImage(optionImage,imageView,new MultiCallback(16));

                        // Each row's listener is given the container, the row's label and its
                        // index i.
                        imageHolder.setOnClickListener(new DeviceClickListener(this,optionsList,device,i));

                        optionsList.addView(optionView);

                    }
                }
            }

            // Codes 1 and 2 give the two action buttons separate instances of the one
            // UpgradeClickListener class; code 0 is used for the back button below.
            upgradeButton.setOnClickListener(new UpgradeClickListener(this,1));

            upgradeWhatsAppButton.setOnClickListener(new UpgradeClickListener(this,2));

        }else{
            // Finishes the activity first, then starts LevelUpActivity with start_from set to
            // user_accounts. Execution still continues on to the listeners below.
            activity.finish();

            Intent intent=new Intent(activity, LevelUpActivity.class);
            intent.putExtra("start_from","user_accounts");
            GeneralCommands.startActivityWithTransition(activity,intent,false);
        }

        activity.upgradeBackButton.setOnClickListener(new UpgradeClickListener(this,0));

        // This fragment is registered as the lifecycle owner, so results sent under REFRESH_KEY
        // reach FragmentResultHandler only while the fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("REFRESH_KEY", this, new FragmentResultHandler(this,7));

        return rootView;
    }

    /**
     * Fills the new-device panel from the given item. With null, it shows the cannotupgrade toast
     * and blanks the text fields, leaving the previous image in place.
     */
    public void showSelectedDevice(UpgradeDevicesItem selectedDevice){
        if(selectedDevice!=null){

            String deviceImage = selectedDevice.getParams().getImageURL();
            ImageLoader.getInstance().displayImage(deviceImage,newDeviceImageView,new MultiCallback(16));
            newDeviceNameText.setText(selectedDevice.getName()+" "+selectedDevice.getModelCode());
            newDeviceDisplayText.setText(appContext.getResources().getString(StringIds.ram)+":"+selectedDevice.getParams().getRAM());
            newDeviceRomText.setText(appContext.getResources().getString(StringIds.rom)+":"+selectedDevice.getParams().getStorage());
            newDeviceCameraText.setText(appContext.getResources().getString(StringIds.camera)+":"+selectedDevice.getAdditionalParams().getCamera().getFront()+'\n'+selectedDevice.getAdditionalParams().getCamera().getMain());
            newDeviceBatteryText.setText(appContext.getResources().getString(StringIds.battery)+":"+selectedDevice.getParams().getBattery());

        }else{
            Toast.makeText(activity,appContext.getResources().getString(StringIds.cannotupgrade),Toast.LENGTH_SHORT).show();
            newDeviceNameText.setText("");
            newDeviceDisplayText.setText("");
            newDeviceRomText.setText("");
            newDeviceCameraText.setText("");
            newDeviceBatteryText.setText("");
        }

        // This runs after either branch and sets the same text whatever item was passed.
        amountText.setText("NGN 20,000");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a view_page event only when the fragment is already visible and the hint says it is
        // shown to the user.
        if(this.isVisible() && isVisibleToUser){
            GeneralCommands.logEvent(activity, "view_page","view_page");
        }
    }
}
