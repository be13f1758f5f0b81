package handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.activation.UnlockListener;
import app.core.ConfigUpdateListener;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ViewIds;
import app.refresh.ResultDispatcher;
import app.ui.ConfigUpdateListener2;
import app.ui.ConfigUpdateListener3;
import app.ui.FaqCarouselListener;
import app.ui.HomeFragment;
import app.ui.LoanDetailClickListener;
import app.ui.NotificationsFragment;
import app.ui.OtpClickListener;
import app.ui.OtpConfirmFragment;
import app.ui.SignUpHelpCarouselListener;
import app.ui.UnlockCountdownTimer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's completion handlers, one class for several screens, picked by kind:
 * 12 MainActivity's Remote Config fetch, 13 the main tab views, 19 the activation screen's config
 * fetch, 22/23 the FAQ screens' sign-up help after a config update, 24 a temporary unlock's
 * answer (home), 26 the notifications list refresh, 27 a failed OTP confirmation, 28 the pay
 * tab's config fetch. Kind 20 (chat personalisation) only carries its user.
 */
public final class CompleteHandler implements OnCompleteListener, SmartTabLayout.TabProvider,
        SwipeRefreshLayout.OnRefreshListener, UnlockListener {

    private static final int[] TAB_ICONS = {
            Drawable2.ics_bot_home, Drawable2.ics_bot_transactions, Drawable2.ics_bot_payments,
            Drawable2.ics_bot_notifications, Drawable2.ics_bot_support
    };

    public final Object target;
    /** The same object as target, for callers that hold the handler around a manager. */
    public final Object manager;
    public final int kind;

    public CompleteHandler(Object target, int kind) {
        this.target = target;
        this.manager = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        switch (kind) {
            case 12:
                new ResultDispatcher(new ConfigUpdateListener(target, 0), 9).onComplete(task);
                return;
            case 19:
                new ResultDispatcher(new ConfigUpdateListener(target, 3), 19).onComplete(task);
                return;
            case 22:
                new SignUpHelpCarouselListener(((ConfigUpdateListener2) target).owner).onComplete(task);
                return;
            case 23:
                new FaqCarouselListener(((ConfigUpdateListener3) target).owner).onComplete(task);
                return;
            case 28:
                new ResultDispatcher(new ConfigUpdateListener(target, 8), 28).onComplete(task);
                return;
            default:
        }
    }

    /** Kind 27: the OTP confirmation failed; the code screen takes input again. */
    public void onComplete() {
        if (kind == 27) {
            OtpConfirmFragment fragment = ((OtpClickListener) target).owner;
            fragment.loadingOverlay.setVisibility(View.GONE);
            fragment.wrongView.setVisibility(View.VISIBLE);
        }
    }

    /** Kind 13: one main-screen tab with its icon and title. */
    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tab = ((LayoutInflater) target).inflate(Layout.tab_icon_main, container, false);
        ImageView icon = tab.findViewById(ViewIds.icon);
        TextView text = tab.findViewById(ViewIds.iconText);
        if (position < TAB_ICONS.length) {
            icon.setImageResource(TAB_ICONS[position]);
        }
        text.setText(adapter.getPageTitle(position));
        return tab;
    }

    /** Kind 26: reloads the whole notification list and ends the refresh. */
    @Override
    public void onRefresh() {
        if (kind == 26) {
            NotificationsFragment fragment = (NotificationsFragment) target;
            NotificationsFragment.showNotifications("all");
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Kind 24: the home card's unlock state (a negative value is the limit notice) and, for a
     * granted unlock (epoch ms), the home screen's countdown to it.
     */
    @Override
    public void onDataLoaded(long temporaryTill) {
        if (kind != 24) {
            return;
        }
        HomeFragment fragment = ((LoanDetailClickListener) target).owner;
        HomeFragment.updateUnlockState(fragment.unlockLimitView, fragment.unlockText, fragment.unlockIcon, fragment.btnUnlock, temporaryTill);
        long remaining = temporaryTill - System.currentTimeMillis();
        if (temporaryTill > 0 && remaining > 0) {
            String till = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(temporaryTill));
            new UnlockCountdownTimer(fragment, remaining, till).start();
        }
    }
}
