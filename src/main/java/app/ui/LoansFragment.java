/*
 * Home-tab fragment that shows the user's saved assets in a horizontal RecyclerView that snaps one
 * card at a time, and marks the first asset as current. After the view is built, a UiTask runs on
 * a new thread, pull-to-refresh is handed to a ResultDispatcher, and a connectivity receiver is
 * created here, registered in onStart and removed in onStop. refreshLoans issues one loan-details
 * request per stored loan item. Each request uses its own AccountController, and all of them share
 * one result list. The static activity, prefs, list and adapter are overwritten by each
 * onCreateView and can be reached from other classes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelia.app.MainActivity;
import com.bramelia.app.adapters.LoansListAdapter;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.LoanListItemObject;
import com.bramelia.app.prefs.AppPreferences;

import app.core.Layout;
import app.core.ViewIds;
import app.core.ActionClickListener2;
import app.net.UiTask;
import app.refresh.ResultDispatcher;
import app.activation.AccountController;
import app.multi.LoanCallbackData;

import java.util.ArrayList;

public class LoansFragment extends androidx.fragment.app.Fragment
{
    public View rootView;

    /**
     * Tracks registration so onStart and onStop never register twice or unregister a receiver that
     * is not registered; unregisterReceiver throws IllegalArgumentException in that case.
     */
    public boolean receiverRegistered = false;

    public ArrayList loans = new ArrayList<LoanListItemObject>();

    /**
     * Makes the horizontal list settle on one item per swipe, like a pager.
     */
    public final androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();

    public static AppPreferences prefs;
    public static MainActivity activity;

    public RelativeLayout loading, networkView, networkButton;
    public ImageView networkProgress;
    public static RecyclerView loansRecyclerView;
    public static LoansListAdapter loansAdapter;

    public androidx.appcompat.app.i0_2 connectivityReceiver;

    public SwipeRefreshLayout swipeRefresh;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        Context context = activity.getApplicationContext();
        prefs = new AppPreferences(context);

        rootView = inflater.inflate(Layout.fragment_home_new, container, false);
        loading = rootView.findViewById(ViewIds.loadingItems);
        networkView = loading.findViewById(ViewIds.networkView);
        networkButton = loading.findViewById(ViewIds.btnNetwork);
        networkProgress = loading.findViewById(ViewIds.progressWheelNetwork);

        loansRecyclerView = rootView.findViewById(ViewIds.listView);

        // With no saved assets, the list gets neither adapter nor layout manager and stays empty.
        if(prefs.getAssetObjects().size()>0){
            loans = prefs.getAssetObjects();
            // The first saved asset becomes current; BankDetailsFragment2 reads it back through
            // getCurrentAssetObject.
            prefs.setCurrentAssetObject((AssetObject) loans.get(0));
            loansAdapter = new LoansListAdapter(activity, loans, loading);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                    activity, LinearLayoutManager.HORIZONTAL, false);
            loansRecyclerView.setLayoutManager(horizontalLayoutManager);
            loansRecyclerView.setAdapter(loansAdapter);
        }

        // A plain new thread is started on every view creation, so work done by UiTask stays off
        // the main thread.
        new Thread(new UiTask(this, 21)).start();

        swipeRefresh = rootView.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 23));



        snapHelper.attachToRecyclerView(loansRecyclerView);


        // Only created here; onStart, which runs after onCreateView, registers it.
        connectivityReceiver = new androidx.appcompat.app.i0_2(this, 1);

        networkButton.setOnClickListener(new ActionClickListener2(this, 11));

        return rootView;
    }



    /**
     * Each loan gets a fresh AccountController bound to the activity and the loading view. Every
     * LoanCallbackData points at the same loanItems list and the same full source list, so all
     * results collect in one place. The spinner is cleared once the loop has issued its requests,
     * and at once when there are no loan items.
     */
    public final void refreshLoans()
    {
        ArrayList loanListItemObjects = prefs.getLoanListItemObjects();
        ArrayList loanItems = new ArrayList();

        for (int loanIndex = 0; loanIndex < loanListItemObjects.size(); loanIndex++) {
            LoanListItemObject currentLoan = (LoanListItemObject) loanListItemObjects.get(loanIndex);

            AccountController accountController = new AccountController();
            accountController.bindViews(activity, loading);
            accountController.fetchLoanDetails(currentLoan.getLoanNumber(), true);

            LoanCallbackData callbackData = new LoanCallbackData();
            callbackData.fragment = this;
            callbackData.loanItem = currentLoan;
            callbackData.resultList = loanItems;
            callbackData.loanItems = loanListItemObjects;
            accountController.loanDetailsListener = callbackData;
        }

        swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!receiverRegistered && getContext() != null) {
            try {
                // The connectivity broadcast is received here through registration in code while
                // the fragment is started.
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                getContext().registerReceiver(connectivityReceiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (receiverRegistered && getContext() != null) {
            try {
                getContext().unregisterReceiver(connectivityReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        if(isVisible() && visible) {

        }
    }

    /**
     * Tries network operator, wireless, then general settings, in that order. resolveActivity
     * checks that some app handles each intent before starting it, and the method returns after
     * the first screen that opens. A failure of the last option is only logged.
     */
    public static void openNetworkSettings(MainActivity activity) {
        // Try to open the Network Operator settings
        Intent intent1 = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent1.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(intent1);
                return; // Success, exit the method
            } catch (Exception e) {
                Log.e("Error", "Failed to open Network Operator settings: " + e.getMessage());
            }
        }

        // If the first intent fails, try to open the Wireless settings
        Intent intent2 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent2.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(intent2);
                return; // Success, exit the method
            } catch (Exception e) {
                Log.e("Error", "Failed to open Wireless settings: " + e.getMessage());
            }
        }

        // If the second intent fails, try to open the General Device settings
        Intent intent3 = new Intent(Settings.ACTION_SETTINGS);
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent3.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(intent3);
            } catch (Exception e) {
                Log.e("Error", "Failed to open General settings: " + e.getMessage());
            }
        } else {
            // If no settings application is found, log an error
            Log.e("Error", "No Activity found to handle General settings intent");
        }
    }


}
