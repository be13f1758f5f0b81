/*
 * Shows the stored payment list in an endless list view with swipe-to-refresh. The list, adapter,
 * views and preferences live in static fields set by onCreateView, so static updateList can
 * rebuild the adapter from preferences. onDestroyView nulls the views again when they belong to
 * this instance. refreshPayments asks AccountController to fetch payments for the current asset's
 * loan number. loadPayments also saves the first payment's date and time under LastPaymentDate.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activation.AccountController;
import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import app.lists.EndlessListListener;
import app.listeners.DefaultPhoneValidityListener;
import app.ui2.MultiCallback;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.adapters.TransactionsListAdapter;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.Payment;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.view.EndlessListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

public class TransactionsFragment extends Fragment {
    public static AppPreferences prefs;
    public boolean loading = false;
    public final HashSet<String> loadedIds = new HashSet<>();
    public static ArrayList payments;
    public static TransactionsListAdapter adapter;
    public static androidx.fragment.app.FragmentActivity activity;
    public static Context context;
    public static int page;
    public View rootView;
    public static EndlessListView listView;
    public static RelativeLayout noItemsView;
    public static FirmaTextView noItemsText;
    public static RelativeLayout loadingView;
    public RelativeLayout btnBack;

    public SwipeRefreshLayout swipeRefresh;

    public static ArrayList loadPayments() {
        payments = prefs.getPaymentObjects();
        // With an empty list nothing is written, so LastPaymentDate keeps its earlier value.
        if(payments.size()>0) {
            // Date and time are formatted separately and joined with a space: day, abbreviated
            // month, comma and year, then 24-hour time. With no Locale passed, the month text
            // follows the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            String time = timeFormat.format(((Payment) payments.get(0)).getPaymentDate());
            String date = dateFormat.format(((Payment) payments.get(0)).getPaymentDate());
            String paymentDateText = date + " " + time;
            prefs.prefs.putString("LastPaymentDate", paymentDateText);
        }
        return payments;
    }

    /**
     * Needs onCreateView to have run first; before that, activity, listView, context and the
     * empty-state views are null. After onDestroyView the views are null and nothing is updated.
     */
    public static void updateList(){
        if (listView == null) return;
        // Every call builds a new adapter from a fresh read of preferences instead of updating the
        // old one.
        adapter = new TransactionsListAdapter(activity,loadPayments());
        listView.setAdapter(adapter);
        // An empty list shows the no-items view with the notransactions text, and any payment
        // hides it.
        if (adapter.getCount()==0){
            noItemsView.setVisibility(View.VISIBLE);
            noItemsText.setText(""+context.getResources().getString(StringIds.notransactions));
        }else{
            noItemsView.setVisibility(View.GONE);
        }
    }

    public TransactionsFragment() {
        new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_transactions, container, false);
        activity = getActivity();
        context = activity.getApplicationContext();

        prefs = new AppPreferences(context);
        loadingView = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
        noItemsView = (RelativeLayout) rootView.findViewById(ViewIds.noItemsView);
        noItemsText = (FirmaTextView) rootView.findViewById(ViewIds.noItemsText);

        btnBack = (RelativeLayout) rootView.findViewById(ViewIds.btnBack);

        RelativeLayout btnDownloadStatement = (RelativeLayout) rootView.findViewById(ViewIds.btnDownloadStatement);
        btnDownloadStatement.setOnClickListener(new ActionClickListener2(29));

        page = 0;
        listView = (EndlessListView) rootView.findViewById(ViewIds.listViewTransactions);
        listView.setLoadingView(Layout.list_item_loading);
        listView.setListener(new EndlessListListener(14));
        listView.setOnScrollListener(new androidx.appcompat.widget.t1_2(this, 2));

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new TaggedWrapper(this,1));
        swipeRefresh.setOnChildScrollUpCallback(new DefaultPhoneValidityListener(15));
        btnBack.setOnClickListener(new ActionClickListener(0));

        // DelayedRunner with mode 0 runs on a new thread started on every view creation.
        Thread thread = new Thread(new DelayedRunner(this,0));
        thread.start();

        return  rootView;
    }

    /**
     * Binds a new AccountController to loadingView and starts the fetch. It sets paymentsListener
     * only after fetchPayments is called and stops the refresh spinner at once rather than waiting
     * for the result.
     */
    public void refreshPayments() {
        AccountController accountController = new AccountController();
        accountController.bindViews(activity, loadingView);
        // getCurrentAssetObject must return an asset here, or getLoanNumber throws.
        accountController.fetchPayments(prefs.getCurrentAssetObject().getLoanNumber(),false);
        accountController.paymentsListener = new MultiCallback(15);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing only when the static listView is this instance's list keeps an older fragment's
        // teardown from wiping views that a newer fragment's onCreateView has set; prefs, context
        // and payments stay set.
        if (listView == rootView.findViewById(ViewIds.listViewTransactions)) {
            listView = null;
            noItemsView = null;
            noItemsText = null;
            loadingView = null;
            adapter = null;
            activity = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible needs the fragment added with its view shown, so a hint that arrives before
        // onCreateView logs nothing and starts no thread.
        if (isVisible() && isVisibleToUser) {
            // fragment visible
            GeneralCommands.logEvent(activity,"view_event","view_transactions");
            // A new DelayedRunner thread with mode 1 starts each time the page becomes visible to
            // the user.
            Thread thread = new Thread(new DelayedRunner(this,1));
            thread.start();


        }
    }

}
