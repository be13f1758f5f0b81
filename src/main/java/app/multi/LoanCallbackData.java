package app.multi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activation.LoanDetailsListener;
import app.ui.HomeFragment;
import app.ui.LoansFragment;

import com.google.gson.Gson;
import com.bramelia.app.adapters.LoansListAdapter;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.LoanListItemObject;

import java.util.ArrayList;

/**
 * Collects the asset details of one loan of a list fetched loan by loan, for the home screen or the
 * loans tab: each result is added to the shared list, which is saved as "AssetObjects" and shown.
 */
public final class LoanCallbackData implements LoanDetailsListener {
    /** HomeFragment or LoansFragment. */
    public Object fragment;
    public LoanListItemObject loanItem;
    /** Shared by the callbacks of one refresh. */
    public ArrayList resultList;
    public ArrayList loanItems;

    public LoanCallbackData() {
    }

    public LoanCallbackData(Object fragment, LoanListItemObject loanItem, ArrayList resultList, ArrayList loanItems) {
        this.fragment = fragment;
        this.loanItem = loanItem;
        this.resultList = resultList;
        this.loanItems = loanItems;
    }

    @Override
    public void onDataLoaded(AssetObject asset) {
        if (asset == null) {
            return;
        }
        resultList.add(asset);
        String json = new Gson().toJson(resultList);
        if (fragment instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) fragment;
            // A refresh started since has cleared the lists, and its own results take their place.
            if (home.loanAssets != resultList) {
                return;
            }
            HomeFragment.sessionPrefs.prefs.putString("AssetObjects", json);
            home.addAssetByType(asset);
            home.showAssetSections();
            home.updateSectionVisibility();
        } else if (fragment instanceof LoansFragment) {
            LoansFragment loans = (LoansFragment) fragment;
            LoansFragment.prefs.prefs.putString("AssetObjects", json);
            loans.loans = resultList;
            LoansFragment.prefs.setCurrentAssetObject((AssetObject) resultList.get(0));
            LoansFragment.loansAdapter = new LoansListAdapter(LoansFragment.activity, resultList, loans.loading);
            if (LoansFragment.loansRecyclerView.getLayoutManager() == null) {
                LoansFragment.loansRecyclerView.setLayoutManager(new LinearLayoutManager(
                        LoansFragment.loansRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            LoansFragment.loansRecyclerView.setAdapter(LoansFragment.loansAdapter);
            LoansFragment.loansRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
