package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activation.AccountController;
import app.multi.ApiResponse;
import app.ui.NotificationsFragment;

import com.bramelia.app.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 4: the messaging token task of the main screen; a token is stored under "UserFT", which the
 * main screen then sends with updateToken. Kind 12: the notifications list decides whether the pull
 * to refresh may start (only when the list is at its top). Kind 18: the answer to the profile
 * update sent by AccountController.updateLanguage. Kind 11 is only a marker the wallet flow sets.
 * Kind 15: the same pull-to-refresh check for the transactions list. Kind 20 (the PaymentFragment
 * constructor): validity of the pay tab's default number.
 */
public final class DefaultPhoneValidityListener implements OnCompleteListener, SwipeRefreshLayout.OnChildScrollUpCallback, Callback<ResponseBody>, com.hbb20.CountryCodePicker.PhoneNumberValidityChangeListener {
    public final int kind;
    public final AccountController host;
    public final Object requestParams;

    public DefaultPhoneValidityListener(int kind) {
        this(kind, null, null);
    }

    /** The pay tab's own (default) number: an invalid one is marked on its field. */
    public DefaultPhoneValidityListener(app.ui.PaymentFragment fragment) {
        this(20, null, fragment);
    }

    @Override
    public void onValidityChanged(boolean isValidNumber) {
        // payEnabled means "paying for another number" (PaymentClickListener 3/4), not validity.
        ((app.ui.PaymentFragment) requestParams).defaultPhoneEdit.setError(isValidNumber ? null
                : app.ui.PaymentFragment.context.getResources().getString(app.core.StringIds.entervalidphonenumber));
    }

    public DefaultPhoneValidityListener(int kind, AccountController host, Object requestParams) {
        this.kind = kind;
        this.host = host;
        this.requestParams = requestParams;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 401) {
            AccountController.logout();
            return;
        }
        ApiResponse answer = new ApiResponse(response.code());
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        try {
            answer.body = body == null ? "" : body.string();
        } catch (java.io.IOException e) {
            answer.body = "";
        }
        answer.pending = requestParams;
        host.handleUpdateInfoResponse(answer);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("ZeProfile", "Profile update failed", t);
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (!task.isSuccessful()) {
            Log.w("ZeFCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = (String) task.getResult();
        if (token != null && MainActivity.sessionManager != null) {
            MainActivity.sessionManager.prefs.putString("UserFT", token);
        }
    }

    @Override
    public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
        // Kind 15 is the transactions list (TransactionsFragment).
        if (kind == 15) {
            return app.ui.TransactionsFragment.listView != null && app.ui.TransactionsFragment.listView.canScrollVertically(-1);
        }
        return NotificationsFragment.listView != null && NotificationsFragment.listView.canScrollVertically(-1);
    }
}
