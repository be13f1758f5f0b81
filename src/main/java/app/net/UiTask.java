/*
 * Runs a deferred action picked by kind, casting target to the type that action expects. The
 * actions cover animation cleanup, menu rebuilds, auto-scroll frames, fade-outs, worker execution,
 * idle-connection checks and screen refreshes. Several kinds work as pairs: an outer task posts a
 * new UiTask wrapping itself onto a view, and the inner kind reaches the real object through the
 * outer task's target. Kind 5 reposts itself each animation frame until its stop test passes, and
 * kind 19 either disconnects or schedules another check. A kind paired with a target of the wrong
 * type throws ClassCastException when run.
 */
package app.net;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.u0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k1_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ListenableWorker;
import androidx.work.Worker;

import app.activation.AccountController;
import handlers.CompleteHandler;
import app.connection.ConnectionManager;
import app.core.BackgroundTask;
import app.drag.DragHelper;
import app.listeners.DefaultPhoneValidityListener;
import androidx.appcompat.view.menu.MenuBuilder;
import app.refresh.ResultDispatcher;
import app.multi.LoanCallbackData;
import app.tasks.MessagingTask;
import app.ui.DelayedPostRunnable;
import app.ui.HomeFragment;
import app.ui.InitRunnable;
import app.ui.LoansFragment;
import app.ui.MakePaymentFragment;
import app.ui.NotificationsFragment;
import app.ui.PaymentClickListener2;
import app.ui.PhoneTextWatcher;
import app.ui.SeekBarListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i0_2;
import com.google.android.gms.common.api.internal.v0_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LoginActivity;
import com.bramelia.app.MainActivity;
import com.bramelia.app.PreviewActivity;
import com.bramelia.app.SplashScreenActivity;
import com.bramelia.app.objects.LoanListItemObject;
import com.bramelia.app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import w0.m0_2;

/** Runs one of several UI actions, selected by {@code kind}, on the given target. */
public final class UiTask implements Runnable {
    /**
     * Selects the branch in run; target must have the type that branch casts it to.
     */
    public final int kind;
    public final Object target;

    public UiTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 do the same cleanup for the AnimationEndHandler that posted them:
                // the owner's view leaves its container and animating becomes false.
                AnimationEndHandler animationEndHandler = (AnimationEndHandler) this.target;
                animationEndHandler.owner.container.removeView(animationEndHandler.owner.view);
                animationEndHandler.owner.animating = false;
                return;
            }
            case 1: {
                AnimationEndHandler animationEndHandler = (AnimationEndHandler) this.target;
                animationEndHandler.owner.container.removeView(animationEndHandler.owner.view);
                animationEndHandler.owner.animating = false;
                return;
            }
            case 2: {
                u0_2 actionBar = (u0_2) this.target;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.v();
                // panelMenu is set only when the menu is a MenuBuilder; other menus are rebuilt
                // without pausing change dispatch.
                MenuBuilder panelMenu = null;
                if (menu instanceof MenuBuilder) {
                    panelMenu = (MenuBuilder) menu;
                }
                if (panelMenu != null) {
                    // Item-changed dispatch is paused while the menu is cleared and refilled. The
                    // catch block restarts it before rethrowing, so a failing callback never
                    // leaves dispatch stopped.
                    panelMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    boolean onCreatePanelMenu = callback.onCreatePanelMenu(0, menu);
                    // If creation or preparation declines, the menu is emptied again so no partly
                    // built items remain; onPreparePanel is not called when creation returns
                    // false.
                    if (!onCreatePanelMenu || !callback.onPreparePanel(0, (View) null, menu)) {
                        menu.clear();
                    }
                    if (panelMenu != null) {
                        panelMenu.startDispatchingItemsChanged();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    if (panelMenu != null) {
                        panelMenu.startDispatchingItemsChanged();
                    }
                    throw th;
                }
            }
            case 3:
                k1_2 listView = (k1_2) this.target;
                // r is cleared first, so drawableStateChanged runs with it already null.
                listView.r = null;
                listView.drawableStateChanged();
                return;
            case 4:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 5:
                androidx.core.widget.e_2 scrollHelper = (androidx.core.widget.e_2) this.target;
                k1_2 scrollTarget = scrollHelper.c;
                androidx.core.widget.a_2 scroller = scrollHelper.a;
                // Each run is one frame of the auto-scroll loop; once u is false the task returns
                // without reposting, which ends the loop.
                if (!scrollHelper.u) {
                    return;
                }
                // s marks the first frame after a start: timing is reset so e and f hold the
                // current animation time, g becomes -1 and h becomes 0.5.
                if (scrollHelper.s) {
                    scrollHelper.s = false;
                    scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1;
                    scroller.f = scroller.e;
                    scroller.h = 0.5f;
                }
                // Stops and clears u once g is positive and more than i ms have passed since g, or
                // when e() returns false.
                if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + ((long) scroller.i)) || !scrollHelper.e()) {
                    scrollHelper.u = false;
                    return;
                }
                if (scrollHelper.t) {
                    // t is cleared, so this cancel event (action 3) is sent only once until t is
                    // set again; the event is recycled after delivery.
                    scrollHelper.t = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    scrollTarget.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // f serves as the previous frame time; a zero f throws instead of scrolling.
                if (scroller.f != 0) {
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scroller.f;
                    scroller.f = currentAnimationTimeMillis;
                    // The delta is (4v - 4v²) × elapsed × d, a factor that peaks at 1 when v is
                    // 0.5 and is 0 at v = 0 or 1. With v = 0.5, 16 ms elapsed and d = 2, it
                    // scrolls by 32; v = 0.25 gives 0.75 × 16 × 2 = 24.
                    scrollHelper.w.scrollListBy((int) (((((-4.0f * value) * value) + (4.0f * value)) * ((float) elapsed)) * scroller.d));
                    WeakHashMap weakHashMap = m0_2.a;
                    // Reposts itself for the next animation frame, so the loop continues until the
                    // stop test above returns.
                    scrollTarget.postOnAnimation(this);
                    return;
                }
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            case 6:
                androidx.media.a_2 mediaCallback = (androidx.media.a_2) this.target;
                // Removes this Messenger's binder from d.b.
                mediaCallback.d.b.remove(((Messenger) mediaCallback.b.b).getBinder());
                return;
            case 7:
                androidx.recyclerview.widget.n_2 fastScrollerDecoration = (androidx.recyclerview.widget.n_2) this.target;
                ValueAnimator animator = fastScrollerDecoration.z;
                int animationState = fastScrollerDecoration.A;
                // Only states 1 and 2 fade. In state 1 the running animation is cancelled first,
                // and any other state leaves everything as it is.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                // The state becomes 3, and z is restarted from its current animated value down to
                // 0 over 500 ms. For example, it runs from 0.6 to 0, so the fade begins where the
                // previous animation stopped.
                fastScrollerDecoration.A = 3;
                ValueAnimator currentAnimator = fastScrollerDecoration.z;
                float[] values = new float[2];
                Object animatedValue = animator.getAnimatedValue();
                values[0] = ((Float) animatedValue).floatValue();
                values[1] = 0.0f;
                currentAnimator.setFloatValues(values);
                animator.setDuration(500);
                animator.start();
                return;
            case 8:
                ((androidx.recyclerview.widget.StaggeredGridGapCheck) this.target).C0();
                return;
            case 9:
                androidx.viewpager.widget.ViewPagerScrollState viewPager = (androidx.viewpager.widget.ViewPagerScrollState) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 10:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.fetchRemoteConfig();
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                TaskCompletionSource source = new TaskCompletionSource<>();
                messaging.f.execute(new MessagingTask(messaging, source, 0));
                // The listener is attached to the task of the same source handed to MessagingTask,
                // so it fires when that source is completed.
                source.getTask().addOnCompleteListener(new DefaultPhoneValidityListener(4));
                mainActivity.mainContent.post(new BackgroundTask(1));
                return;
            case 11:
                boolean registered = false;
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                // Goes to login only when IsRegistered is true and the stored password is not the
                // empty string; otherwise the preview screen opens.
                if (SplashScreenActivity.prefsHelper.prefs.getBoolean("IsRegistered")) {
                    String userPassword = SplashScreenActivity.prefsHelper.getUserPassword();
                    if (!userPassword.equals("")) {
                        registered = true;
                    }
                }
                if (registered) {
                    Intent intent = new Intent(splashScreenActivity, LoginActivity.class);
                    intent.putExtra("start_from", "splash");
                    GeneralCommands.startActivityWithTransition(splashScreenActivity, intent, true);
                    return;
                }
                Intent intent2 = new Intent(splashScreenActivity, PreviewActivity.class);
                intent2.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(splashScreenActivity, intent2, true);
                return;
            case 12:
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) this.target;
                manager.c.g(manager);
                return;
            case 13:
                ((i0_2) this.target).g();
                return;
            case 14:
                i0_2 apiManager = (i0_2) ((CompleteHandler) this.target).manager;
                com.google.android.gms.common.api.g_2 client = apiManager.b;
                // The reason string is the client's class name followed by a fixed sign-out
                // message.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 15:
                ((v0_2) this.target).j.d(new ConnectionResult(4));
                return;
            case 16:
                View view = ((com.google.android.material.textfield.TextInputLayoutState) this.target).c.i;
                // performClick runs the view's click action, and jumpDrawablesToCurrentState then
                // snaps its drawables to their final state without a transition.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 17:
                androidx.work.WorkerFuture worker = (androidx.work.WorkerFuture) this.target;
                try {
                    // doWork's result goes to e.i, and any Throwable, errors included, goes to
                    // e.j, so a failing worker is reported through e rather than thrown out of
                    // run.
                    ListenableWorker.Result result = worker.doWork();
                    worker.e.i(result);
                    return;
                } catch (Throwable th2) {
                    worker.e.j(th2);
                    return;
                }
            case 18:
                y_2 tracker = (y_2) this.target;
                tracker.c = false;
                com.google.android.material.bottomsheet.BottomSheetBehaviorState behavior = (com.google.android.material.bottomsheet.BottomSheetBehaviorState) tracker.e;
                DragHelper dragHelper = behavior.O;
                // The DragHelper check comes first, so J runs only when settling has finished or
                // no DragHelper exists, and only when N is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.b(tracker.b);
                } else if (behavior.N == 2) {
                    behavior.J(tracker.b);
                }
                return;
            case 19:
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                // idleTask is cleared before deciding, so each run ends with either a disconnect
                // or a fresh scheduleIdleCheck.
                connectionManager.idleTask = null;
                long currentTimeMillis = System.currentTimeMillis();
                // Close the connection once it has been idle for a minute.
                if (connectionManager.isConnected() && currentTimeMillis > connectionManager.lastActivityTime + 60000L) {
                    connectionManager.disconnect("connection_idle");
                } else {
                    connectionManager.scheduleIdleCheck();
                }
                return;
            case 20:
                ((LoansFragment) ((UiTask) this.target).target).refreshLoans();
                return;
            case 21:
                ((LoansFragment) this.target).rootView.post(new UiTask(this, 20));
                return;
            case 22:
                ((LoansFragment) ((ResultDispatcher) ((UiTask) this.target).target).target).refreshLoans();
                return;
            case 23:
                ((LoansFragment) ((ResultDispatcher) this.target).target).rootView.post(new UiTask(this, 22));
                return;
            case 24:
                HomeFragment homeFragment = ((DelayedPostRunnable) this.target).fragment;
                // When saved assets exist, the list is rebuilt from the saved loan items; with
                // none, HomeFragment.runInBackground handles the fragment instead.
                if (HomeFragment.sessionPrefs.getAssetObjects().size() > 0) {
                    ArrayList<LoanListItemObject> loanListItemObjects = HomeFragment.sessionPrefs.getLoanListItemObjects();
                    ArrayList arrayList = new ArrayList();
                    homeFragment.clearAssets();
                    for (int index = 0; index < loanListItemObjects.size(); index++) {
                        LoanListItemObject loanListItemObject = loanListItemObjects.get(index);
                        // Each loan gets its own AccountController bound to loadingItemsView, and
                        // every LoanCallbackData shares the same arrayList, so all results collect
                        // in one list.
                        AccountController accountController = new AccountController();
                        accountController.bindViews(HomeFragment.activity, homeFragment.loadingItemsView);
                        accountController.fetchLoanDetails(loanListItemObject.getLoanNumber(), true);
                        LoanCallbackData listener = new LoanCallbackData();
                        listener.fragment = homeFragment;
                        listener.loanItem = loanListItemObject;
                        listener.resultList = arrayList;
                        listener.loanItems = loanListItemObjects;
                        // The listener is set after fetchLoanDetails is called and before
                        // downloadLoanAgreement.
                        accountController.loanDetailsListener = listener;
                        accountController.downloadLoanAgreement(loanListItemObject.getLoanNumber(), false, true);
                    }
                    // The list is stored as JSON under AssetObjects right after the loop, so the
                    // saved copy holds only what has been added to it by then.
                    homeFragment.loanAssets = arrayList;
                    AppPreferences appPreferences = HomeFragment.sessionPrefs;
                    String json = new Gson().toJson(arrayList);
                    appPreferences.prefs.putString("AssetObjects", json);
                    return;
                }
                HomeFragment.runInBackground(homeFragment);
                return;
            case 25:
                HomeFragment homeFragment2 = ((DelayedPostRunnable) this.target).fragment;
                // Reloads the loan list, then stops the pull-to-refresh spinner.
                homeFragment2.loadLoanList();
                homeFragment2.swipeRefreshLayout.setRefreshing(false);
                return;
            case 26:
                MakePaymentFragment makePaymentFragment = (MakePaymentFragment) ((PhoneTextWatcher) this.target).target;
                try {
                    // Days are the typed amount, with commas removed, divided by selectedCount
                    // using integer division: "1,450" with selectedCount 200 gives 7. A parse
                    // failure or a selectedCount of 0 throws into the outer catch, which leaves
                    // the slider and paymentAmount unchanged.
                    makePaymentFragment.selectedDays = Integer.parseInt(makePaymentFragment.amountEditText.getText().toString().replace(",", "")) / makePaymentFragment.selectedCount;
                    try {
                        makePaymentFragment.paymentAmount = Integer.parseInt(makePaymentFragment.amountEditText.getText().toString().replace(",", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int days = makePaymentFragment.selectedDays;
                    // The slider range depends on days: up to 7 uses max 7, 8 to 30 uses max 30,
                    // and above 30 uses days + 1 (45 gives 46). The listener is removed around
                    // setMax and setProgress, so these programmatic changes do not reach
                    // sliderListener.
                    if (days <= 7) {
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(null);
                        makePaymentFragment.planSeekBar.setMax(7);
                        makePaymentFragment.planSeekBar.setProgress(makePaymentFragment.selectedDays);
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(makePaymentFragment.sliderListener);
                    } else if (days > 7 && days <= 30) {
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(null);
                        makePaymentFragment.planSeekBar.setMax(30);
                        makePaymentFragment.planSeekBar.setProgress(makePaymentFragment.selectedDays);
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(makePaymentFragment.sliderListener);
                    } else if (days > 30) {
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(null);
                        makePaymentFragment.planSeekBar.setMax(makePaymentFragment.selectedDays + 1);
                        makePaymentFragment.planSeekBar.setProgress(makePaymentFragment.selectedDays);
                        makePaymentFragment.planSeekBar.setOnSeekBarChangeListener(makePaymentFragment.sliderListener);
                    }
                    // The label is refreshed once here, because the listener was detached while
                    // the progress changed.
                    makePaymentFragment.updateSliderLabel(makePaymentFragment.selectedDays);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 27:
                MakePaymentFragment makePaymentFragment2 = ((InitRunnable) this.target).owner;
                if (makePaymentFragment2.asset != null) {
                    try {
                        // Daily payment is rounded up before multiplying: "99.2" becomes 100, and
                        // with sliderDefault 7 the amount is 700. selectedCount, paymentTotal and
                        // pendingTotal hold the rounded-up daily, weekly and monthly payments.
                        makePaymentFragment2.paymentAmount = (int) Math.ceil(Double.parseDouble(makePaymentFragment2.asset.getDailyPayment())) * makePaymentFragment2.sliderDefault;
                        makePaymentFragment2.amountEditText.setText("" + makePaymentFragment2.paymentAmount);
                        makePaymentFragment2.selectedCount = (int) Math.ceil(Double.parseDouble(makePaymentFragment2.asset.getDailyPayment()));
                        makePaymentFragment2.paymentTotal = (int) Math.ceil(Double.parseDouble(makePaymentFragment2.asset.getWeeklyPayment()));
                        makePaymentFragment2.pendingTotal = (int) Math.ceil(Double.parseDouble(makePaymentFragment2.asset.getMonthlyPayment()));
                        TextView textView = makePaymentFragment2.dailyAmount;
                        textView.setText(GeneralCommands.formatAmount("" + makePaymentFragment2.selectedCount));
                        TextView textView2 = makePaymentFragment2.weeklyAmount;
                        textView2.setText(GeneralCommands.formatAmount("" + makePaymentFragment2.paymentTotal));
                        TextView textView3 = makePaymentFragment2.monthlyAmount;
                        textView3.setText(GeneralCommands.formatAmount("" + makePaymentFragment2.pendingTotal));
                        TextView textView4 = makePaymentFragment2.dailyAmountCurrency;
                        // MXN shows as "Mxn. "; any other currency code is shown unchanged.
                        textView4.setText(makePaymentFragment2.asset.getCurrencyCode().equals("MXN") ? "Mxn. " : makePaymentFragment2.asset.getCurrencyCode());
                        TextView textView5 = makePaymentFragment2.weeklyAmountCurrency;
                        textView5.setText(makePaymentFragment2.asset.getCurrencyCode().equals("MXN") ? "Mxn. " : makePaymentFragment2.asset.getCurrencyCode());
                        TextView textView6 = makePaymentFragment2.monthlyAmountCurrency;
                        textView6.setText(makePaymentFragment2.asset.getCurrencyCode().equals("MXN") ? "Mxn. " : makePaymentFragment2.asset.getCurrencyCode());
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // Sets the JVM default locale and the app resources' configuration to the stored
                // language, using the activity's display metrics.
                String language = MakePaymentFragment.prefs.getLanguage();
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                Context context = MakePaymentFragment.appContext;
                context.getResources().updateConfiguration(configuration, MakePaymentFragment.activity.getBaseContext().getResources().getDisplayMetrics());
                // Listeners are attached after the fields are filled, so the initial values are in
                // place before the slider or the 30-day button can act on them.
                makePaymentFragment2.planSeekBar.setOnSeekBarChangeListener(new SeekBarListener(makePaymentFragment2, 0));
                makePaymentFragment2.btnPay30Days.setOnClickListener(new PaymentClickListener2(makePaymentFragment2, 5));
                return;
            case 28:
                NotificationsFragment notificationsFragment = (NotificationsFragment) ((UiTask) this.target).target;
                // Kind 28 is the inner half of the default branch; it shows all notifications and
                // stops the refresh spinner.
                NotificationsFragment.showNotifications("all");
                notificationsFragment.swipeRefresh.setRefreshing(false);
                return;
            default:
                ((NotificationsFragment) this.target).rootView.post(new UiTask(this, 28));
                return;
        }
    }
}
