/*
 * Routes many unrelated framework callbacks through one class. Each instance holds a type code and
 * a target object, and most methods cast the target to the class they need, so an instance only
 * works for the callbacks that match how it was built. The type code chooses the branch inside g
 * and onComplete, while the other methods depend on the target alone. The int-only constructor
 * supplies its own target: an 8-byte ByteBuffer for type 19, which b uses, and a fresh r5.h_2
 * otherwise, which g's default branch uses.
 */
package app.multi;

import app.holder.d0_2;
import app.holder.i0_2;
import app.holder.j0_2;
import app.holder.w_2;
import app.holder.x_2;
import app.holder.z_2;

import app.core.ConfigUpdateListener;
import app.core.Layout;
import app.core.ViewIds;

import app.ui.AboutUsFragment;
import app.ui.ActivateAccountFragment;
import app.ui.ChooseOtpFragment;
import app.ui.ConfigUpdateListener2;
import app.ui.FaqsFragment;
import app.ui.ConfigUpdateListener3;
import app.ui.HomeFragment;
import app.ui.FaqsFragment2;
import app.ui.TermsFragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.n0_2;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.p2_2;
import androidx.appcompat.widget.r0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayoutState;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.MainActivity;
import com.bramelia.app.Common;
import com.bramelia.app.TermsActivity;
import com.bramelia.app.font.FirmaTextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeDispatcher implements x_2, a4.a_2, i0_2, ActionBarDrawerToggle.Delegate, p2_2, r0, OnApplyWindowInsetsListener, OnCompleteListener, zc.g_2, u3.g_2, z4.b_2, f9.a_2, ViewListener, SwipeRefreshLayout.OnRefreshListener, SmartTabLayout.OnTabClickListener {
    // Selects which of the implemented callbacks this instance serves.
    public final int type;
    /**
     * The target's runtime class must match the method being called, because a mismatched pairing
     * fails with ClassCastException at that method's first cast.
     */
    public final Object target;

    public MultiTypeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh forwards to HomeFragment's static background refresh, so the target
        // must be that fragment.
        HomeFragment.runInBackground((HomeFragment) this.target);
    }

    @Override
    public boolean isNavigationVisible() {
        n0_2 delegate = (n0_2) this.target;
        // D() is called before u is read, and u can still be null afterwards; each of the three
        // action-bar methods handles that case.
        delegate.D();
        ActionBar actionBar = delegate.u;
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP: options 6 give 6 & 4 = 4 and return true, options
        // 2 give false, and a missing action bar gives false.
        return (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) ? false : true;
    }

    /**
     * Page-change callbacks n, p and d are no-ops for this dispatcher.
     */
    @Override
    public void n(int i) {
    }

    @Override
    public void p(int i, float f) {
    }

    @Override
    public android.content.Context getActionBarThemedContext() {
        return ((n0_2) this.target).z();
    }

    @Override
    public void setActionBarDescription(int i) {
        n0_2 delegate = (n0_2) this.target;
        delegate.D();
        ActionBar actionBar = delegate.u;
        if (actionBar != null) {
            // Without an action bar, the description is dropped without error.
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public DataFetcher f(Uri uri) {
        // Builds a Glide fetcher that streams the URI through the target, which must be a
        // ContentResolver.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public Drawable getThemeUpIndicator() {
        // Reads homeAsUpIndicator from the themed context of z(); the drawable can be null when
        // the theme does not define it.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(((n0_2) this.target).z(), null, new int[]{androidx.appcompat.R.attr.homeAsUpIndicator});
        Drawable drawable = typedArray.getDrawable(0);
        // Recycling comes only after getDrawable, because a recycled TintTypedArray must not be
        // read again.
        typedArray.recycle();
        return drawable;
    }

    @Override
    public void setActionBarUpIndicator(Drawable drawable, int i) {
        n0_2 delegate = (n0_2) this.target;
        delegate.D();
        ActionBar actionBar = delegate.u;
        if (actionBar != null) {
            // The indicator and its content description are set together so the up button and its
            // accessibility label stay in step.
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public void d(int i) {
    }

    @Override
    public DataFetcher j(AssetManager assetManager, String str) {
        // Builds a Glide fetcher for an asset path and ignores the target, so the a4.b_2 built in
        // g type 1 can use this instance as its fetcher source.
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public void l(String str) {
        ((TaskCompletionSource) this.target).setResult(str);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayoutState appBarLayout = (AppBarLayoutState) this.target;
        // Insets are kept only while the layout fits system windows; otherwise null is stored.
        WindowInsetsCompat appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Objects.equals treats two nulls as equal, so relayout only happens when the stored
        // insets really change.
        if (!Objects.equals(appBarLayout.i, appliedInsets)) {
            appBarLayout.i = appliedInsets;
            // The view draws only when C is set and the top inset is positive; for example, C set
            // with a top inset of 24 enables drawing.
            appBarLayout.setWillNotDraw(!(appBarLayout.C != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The original insets are returned, not consumed, so child views still receive them.
        return insets;
    }

    public void removeViewAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        // The adapter hears about the detach and the child animation is cleared before removal; an
        // index with no child skips both steps but is still passed to removeViewAt.
        if (childAt != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childAt);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && holder != null) {
                adapter.onViewDetachedFromWindow(holder);
            }
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public void b(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long key = (Long) value;
        // The digest receives the key bytes first, then the 8 big-endian bytes of the Long value.
        messageDigest.update(keyBytes);
        // The shared 8-byte buffer is reset and rewritten on each call, so the lock stops two
        // threads from interleaving position(0) and putLong.
        synchronized (this.target) {
            ((ByteBuffer) this.target).position(0);
            // putLong fills all 8 bytes from position 0 and array() returns the whole backing
            // array; value 1 therefore feeds seven zero bytes and then 01.
            messageDigest.update(((ByteBuffer) this.target).putLong(key.longValue()).array());
        }
    }

    @Override
    public void o(String str) {
        ((TaskCompletionSource) this.target).setException(new Exception(str));
    }

    @Override
    public w_2 g(d0_2 factory) {
        switch (this.type) {
            case 1:
                // Type 1 passes this instance as the fetcher source, so the same object must also
                // serve j.
                return new a4.b_2(0, (AssetManager) this.target, this);
            case 2:
                // Type 2 asks the supplied factory for the Uri to AssetFileDescriptor loader and
                // combines it with the target Resources.
                return new a4.b_2((Resources) this.target, factory.b(Uri.class, AssetFileDescriptor.class));
            case 3:
                return new j0_2(this);
            default:
                // Any other type expects an r5.h_2 target, which the int-only constructor creates
                // for every type except 19.
                return new b4.a_2((r5.h_2) this.target);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Each case below reads fields set up by the target's owner before the task was started.
        // Any type not listed, including types 1 to 3, falls to the default pay-tooltip branch.
        switch (this.type) {
            case 16:
                ConfigUpdateListener termsListener = (ConfigUpdateListener) this.target;
                TermsActivity termsActivity = (TermsActivity) termsListener.target;
                // The English key fills termsTitle and the Spanish key fills termsText; both must
                // be read before TermsFragment is shown.
                termsActivity.termsTitle = termsActivity.termsTask.getString("terms_and_conditions");
                termsActivity.termsText = termsActivity.termsTask.getString("terms_and_conditions_es");
                Log.d("ZeTerms", "ZeTerms" + termsActivity.termsText);
                TermsActivity.showFragment(termsActivity, new TermsFragment());
                return;
            case 22:
                ConfigUpdateListener aboutListener = (ConfigUpdateListener) this.target;
                ((AboutUsFragment) aboutListener.target).about_title = ((AboutUsFragment) aboutListener.target).verificationTask.getString("about_us");
                ((AboutUsFragment) aboutListener.target).about_message = ((AboutUsFragment) aboutListener.target).verificationTask.getString("about_es");
                // For Spanish, the title is replaced by the Spanish message, so that value is the
                // one parsed below.
                if (AboutUsFragment.sharedPrefs.getLanguage().equals("es")) {
                    ((AboutUsFragment) aboutListener.target).about_title = ((AboutUsFragment) aboutListener.target).about_message;
                }
                try {
                    // An empty or malformed value raises JSONException, which is printed, and
                    // configMexico is then skipped.
                    JSONObject aboutJson = new JSONObject(((AboutUsFragment) aboutListener.target).about_title);
                    Log.d("ZeABout", "ZeABout" + aboutJson.toString());
                    ((AboutUsFragment) aboutListener.target).configMexico(aboutJson);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                ChooseOtpFragment chooseOtpFragment = (ChooseOtpFragment) this.target;
                // A failed fetch leaves the three channel flags and their stored preferences
                // unchanged.
                if (!task.isSuccessful()) {
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                    return;
                }
                ((Boolean) task.getResult()).getClass();
                boolean knoxEnabled = chooseOtpFragment.task.getBoolean("is_otp_knox_enabled");
                chooseOtpFragment.knoxOtpEnabled = knoxEnabled;
                ChooseOtpFragment.prefs.prefs.putBoolean("OTPKnoxEnabled", knoxEnabled);
                boolean smsEnabled = chooseOtpFragment.task.getBoolean("is_otp_sms_enabled");
                chooseOtpFragment.smsOtpEnabled = smsEnabled;
                ChooseOtpFragment.prefs.prefs.putBoolean("OTPSMSEnabled", smsEnabled);
                boolean whatsAppEnabled = chooseOtpFragment.task.getBoolean("is_otp_whatsapp_enabled");
                chooseOtpFragment.whatsAppOtpEnabled = whatsAppEnabled;
                ChooseOtpFragment.prefs.prefs.putBoolean("OTPWhatsAppEnabled", whatsAppEnabled);
                // Visibility is refreshed only after all three flags are stored, so it sees a
                // consistent set.
                chooseOtpFragment.updateChannelVisibility();
                return;
            case 25:
                ConfigUpdateListener2 faqsListener = (ConfigUpdateListener2) this.target;
                faqsListener.owner.textA = faqsListener.owner.scheduledTask.getString("how_to_pay_tooltip_carousel");
                faqsListener.owner.autoSlideA = faqsListener.owner.scheduledTask.getBoolean("has_how_to_pay_tooltip");
                // The tooltip flag is saved before the emptiness check, so it is stored even when
                // no carousel text exists.
                FaqsFragment.prefs.setPayTooltip(faqsListener.owner.autoSlideA);
                // A null or empty carousel string ends the callback without parsing.
                if (faqsListener.owner.textA == null || faqsListener.owner.textA.equals("")) {
                    return;
                }
                try {
                    JSONObject faqsCarouselJson = new JSONObject(faqsListener.owner.textA);
                    Log.d("ZeCarousel", "ZeCarousel" + faqsCarouselJson.toString());
                    faqsListener.owner.populateCarouselB(faqsCarouselJson);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 26:
                ConfigUpdateListener3 payHelpListener = (ConfigUpdateListener3) this.target;
                // The same pay-tooltip flow as type 25, with different owner fields and the prefs
                // of FaqsFragment2.
                payHelpListener.owner.paymentTitle = payHelpListener.owner.faqAdapter.getString("how_to_pay_tooltip_carousel");
                payHelpListener.owner.autoSlide = payHelpListener.owner.faqAdapter.getBoolean("has_how_to_pay_tooltip");
                FaqsFragment2.prefs.setPayTooltip(payHelpListener.owner.autoSlide);
                if (payHelpListener.owner.paymentTitle == null || payHelpListener.owner.paymentTitle.equals("")) {
                    return;
                }
                try {
                    JSONObject payHelpCarouselJson = new JSONObject(payHelpListener.owner.paymentTitle);
                    Log.d("ZeCarousel", "ZeCarousel" + payHelpCarouselJson.toString());
                    payHelpListener.owner.loadFirstCarousel(payHelpCarouselJson);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                app.ui.ConfigUpdateListener unlockListener = (app.ui.ConfigUpdateListener) this.target;
                unlockListener.owner.slideTitle = unlockListener.owner.remoteConfigTask.getString("how_to_temporary_unlock_tooltip_carousel");
                unlockListener.owner.firstSlideFlag = unlockListener.owner.remoteConfigTask.getBoolean("has_how_to_temporary_unlock_tooltip");
                // Type 28 also refreshes the pay-icon flag alongside the temporary-unlock tooltip
                // flag.
                unlockListener.owner.carouselEnabled = unlockListener.owner.remoteConfigTask.getBoolean("accessibility_has_pay_icon");
                HomeFragment.sessionPrefs.setTemporaryUnlockTooltip(unlockListener.owner.firstSlideFlag);
                HomeFragment.sessionPrefs.setPayIcon(unlockListener.owner.carouselEnabled);
                if (unlockListener.owner.slideTitle == null || unlockListener.owner.slideTitle.equals("")) {
                    return;
                }
                try {
                    JSONObject unlockCarouselJson = new JSONObject(unlockListener.owner.slideTitle);
                    Log.d("ZeCarousel", "ZeCarousel" + unlockCarouselJson.toString());
                    // This fills the secondary carousel; the default branch fills the main one
                    // from the pay-tooltip key.
                    unlockListener.owner.setupSecondaryCarousel(unlockCarouselJson);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                Common common = (Common) this.target;
                // On failure the exception is logged and any earlier label and stored AndroidID
                // stay as they were.
                if (!task.isSuccessful()) {
                    Log.e("ZeFireMyApp", "ZeFireFailed to get FID", task.getException());
                    return;
                }
                common.label = (String) task.getResult();
                // The installation ID is stored under the AndroidID preference key as well as in
                // label.
                Common.appPrefs.prefs.putString("AndroidID", common.label);
                Log.d("ZeFireMyApp", "ZeFirebase Installation ID = " + common.label);
                return;
            default:
                // The default branch reads the pay-tooltip and pay-icon keys and persists both
                // flags before the carousel text is checked.
                app.ui.ConfigUpdateListener payListener = (app.ui.ConfigUpdateListener) this.target;
                payListener.owner.title = payListener.owner.remoteConfigTask.getString("how_to_pay_tooltip_carousel");
                payListener.owner.firstLoad = payListener.owner.remoteConfigTask.getBoolean("has_how_to_pay_tooltip");
                payListener.owner.carouselEnabled = payListener.owner.remoteConfigTask.getBoolean("accessibility_has_pay_icon");
                HomeFragment.sessionPrefs.setPayTooltip(payListener.owner.firstLoad);
                HomeFragment.sessionPrefs.setPayIcon(payListener.owner.carouselEnabled);
                if (payListener.owner.title == null || payListener.owner.title.equals("")) {
                    return;
                }
                try {
                    JSONObject payCarouselJson = new JSONObject(payListener.owner.title);
                    Log.d("ZeCarousel", "ZeCarousel" + payCarouselJson.toString());
                    payListener.owner.setupMainCarousel(payCarouselJson);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((nd.a_2) this.target).get();
        // Builds a new e5.j from the context supplied by the target, a fixed name string and the
        // version held in e5.j.d.
        int version = Integer.valueOf(e5.j.d);
        return new e5.j(context, "com.google.android.datatransport.events", version);
    }

    @Override
    public View setViewForPosition(int position) {
        ActivateAccountFragment carouselFragment = (ActivateAccountFragment) this.target;
        // The view is inflated with no parent, so the carousel attaches it itself.
        View itemView = carouselFragment.getLayoutInflater().inflate(Layout.carousel_view_custom, null);
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.imageView);
        int[] carouselImages = carouselFragment.carouselImages;
        // An image is set only when the array has an entry for this position; otherwise the
        // layout's default image remains.
        if (carouselImages != null && carouselImages.length > position) {
            imageView.setImageResource(carouselImages[position]);
        }
        FirmaTextView mainMsg = (FirmaTextView) itemView.findViewById(ViewIds.mainMsg);
        FirmaTextView subMsg = (FirmaTextView) itemView.findViewById(ViewIds.subMsg);
        // Both message views are hidden, so each slide shows only its image.
        mainMsg.setVisibility(View.GONE);
        subMsg.setVisibility(View.GONE);
        return itemView;
    }

    /**
     * Type 15: a tap on a main-screen tab switches the pager to that tab.
     */
    @Override
    public void onTabClicked(int position) {
        // Uses MainActivity's static pager, so that pager must exist before any tab is tapped.
        MainActivity.viewPager.setCurrentItem(position);
    }

    public MultiTypeDispatcher(z_2 source) {
        this.type = 17;
        // Copies source.a into a new HashMap and wraps it read-only, so later changes to source.a
        // are not seen here.
        this.target = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    public MultiTypeDispatcher(WorkDatabase_Impl database) {
        this.type = 0;
        this.target = database;
        new n3.b_2(database, 3);
    }

    public MultiTypeDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 19:
                // Type 19 gets the 8-byte buffer that b rewrites on each call.
                this.target = ByteBuffer.allocate(8);
                return;
            default:
                this.target = new r5.h_2();
                return;
        }
    }
}
