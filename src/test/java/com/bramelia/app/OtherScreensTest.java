/*
 * Robolectric tests for secondary screens: the data-less upgrade, level up, loan complete, the
 * places/open hosts, image detail, the expandable list and DBFragmentActivity. Most tests build a
 * screen, idle the main looper for one second, click a button, and then check the next started
 * intent or whether the screen is finishing. Only the device-upgrade test starts the session,
 * because it registers and signs in; every test stops the session in tearDown. That test walks
 * from the home tab's loan tab through the upgrade fragment's device options to the WhatsApp link
 * and the finish step.
 */
package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.core.ViewIds;
import com.bramelia.app.view.AnimatedExpandableListView;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;

import app.ui.HomeFragment;
import app.ui.OpenFragment;
import app.ui.UpgradeFragment;
import com.bramelia.app.objects.AssetObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upgrade, level up, loan complete, places/open, image detail, expandable list, DBFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * A fresh session per test instance; it is started only in the test that needs a signed-in
     * user.
     */
    private final Session session = new Session();

    @After
    public void tearDown() {
        session.stop();
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs tasks that fall due, such as
        // delayed navigation or loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent nextStarted(Activity activity) {
        // Takes the next intent from the activity's queue and fails if nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        return next;
    }

    @Test
    public void dbFragmentActivityOpensAndBackClosesIt() {
        DBFragmentActivity activity = Robolectric.buildActivity(DBFragmentActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Sends the back key straight to onKeyDown rather than through the dispatcher, so the
        // screen's own back handling decides whether it finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loanCompleteHomeOpensMainScreen() {
        LoanCompleteActivity activity = Robolectric.buildActivity(LoanCompleteActivity.class).setup().get();
        idle();
        activity.findViewById(ViewIds.btnHome).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both loan complete and level up open the main screen with start_from "user_accounts".
        assertEquals("user_accounts", next.getStringExtra("start_from"));
    }

    @Test
    public void levelUpStatusOpensAccountOnMainScreen() {
        LevelUpActivity activity = Robolectric.buildActivity(LevelUpActivity.class).setup().get();
        idle();
        activity.findViewById(ViewIds.btnViewStatus).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user_accounts", next.getStringExtra("start_from"));
        // The back button finishes the screen, even after the status button has started the main
        // screen.
        activity.findViewById(ViewIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expandableListGroupsExpandAndCollapse() {
        ExpandableListViewActivity activity =
                Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
        AnimatedExpandableListView list = activity.listView;
        // Measuring and laying out at an exact 1080x1920 makes the list create its row views;
        // without this, getChildAt(2) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The adapter holds 99 groups, and group 2 has 3 children.
        assertEquals(99, activity.adapter.getGroupCount());
        View group = list.getChildAt(2);
        // Clicking the third group's row toggles it open; the idle lets any posted expand work
        // finish before the state is read.
        list.performItemClick(group, 2, list.getItemIdAtPosition(2));
        idle();
        assertTrue(list.isGroupExpanded(2));
        assertEquals(3, activity.adapter.getChildrenCount(2));
        // The second click on the same row toggles the group closed again.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        idle();
        // A second measure and layout pass, followed by another idle, runs before the collapsed
        // state is checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        assertFalse(list.isGroupExpanded(2));
    }
    @Test
    public void upgradeWithoutUpgradeDataOpensLevelUp() {
        // Built with no extras, so there is no upgrade data; the screen opens level up on its own
        // and finishes itself.
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        idle();
        Intent next = nextStarted(activity);
        assertEquals(LevelUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placesAndOpenBothHostOpenFragment() {
        // The same checks run for both host classes: after idling, each holds an OpenFragment
        // under the tag "fragment", and its back button finishes it.
        for (Class<? extends Activity> host : java.util.List.of(PlacesActivity.class, OpenActivity.class)) {
            Activity activity = Robolectric.buildActivity(host).setup().get();
            idle();
            assertTrue(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("fragment") instanceof OpenFragment);
            activity.findViewById(ViewIds.btnBack).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void imageDetailDownloadsAndShowsImage() throws Exception {
        File png = File.createTempFile("detail", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image_url", "file://" + png.getAbsolutePath())
                .putExtra("image_caption", "Receipt");
        ImageDetailActivity activity = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        // The caption extra is shown as the title bar text.
        assertEquals("Receipt", ((TextView) activity.findViewById(ViewIds.titleBarText)).getText().toString());
        ImageView image = activity.findViewById(ViewIds.resultImage);
        Session.waitForPicture(image);
    }
    /**
     * Depth-first search for the first view whose tag is an AssetObject with the given loan
     * number; returns null when no view in the tree matches.
     */
    private static View assetTab(View view, String loanNumber) {
        if (view.getTag() instanceof AssetObject && loanNumber.equals(((AssetObject) view.getTag()).getLoanNumber())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = assetTab(((ViewGroup) view).getChildAt(i), loanNumber);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void upgradeShowsDevicesAndFinishOpensPayTab() throws Exception {
        // Only this test starts the session, because it has to register and sign in.
        session.start();
        // The seed's second customer, whose loan LN-2001 is eligible for an upgrade.
        MainActivity main = session.register("525598765432", 'f').signIn();
        // Waits until the preferences hold at least two assets, so both loan tabs can be shown.
        Session.waitFor("both loans", () -> session.prefs.getAssetObjects().size() >= 2);
        HomeFragment home = null;
        // Picks the HomeFragment out of the fragment manager; if there were several, the last one
        // found would be used.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        View tab = assetTab(home.requireView(), "LN-2001");
        assertNotNull("LN-2001 tab", tab);
        // Selecting the loan's tab first makes the check-progress button act for that loan.
        tab.performClick();
        home.requireView().findViewById(ViewIds.btnCheckProgress).performClick();
        // The intent the home screen started is launched as a real upgrade screen.
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                session.awaitStart(UpgradeActivity.class)).setup().get();
        idle();
        UpgradeFragment fragment = (UpgradeFragment) upgrade.getSupportFragmentManager().findFragmentByTag("fragment");
        assertEquals("B20 B20-64", fragment.deviceNameText.getText().toString());
        // The seed's device pictures: the current device, the preselected new one and its one option.
        Session.waitForPicture(fragment.deviceImageView);
        Session.waitForPicture(fragment.newDeviceImageView);
        Session.waitForPicture(fragment.optionsContainer.getChildAt(0).findViewById(ViewIds.newDeviceUpgradeImage));
        // Choosing the first option switches to the devices layout and shows the new device's
        // name.
        fragment.optionsContainer.getChildAt(0).findViewById(ViewIds.newDeviceUpgradeImageView).performClick();
        assertEquals(View.VISIBLE, fragment.devicesLayout.getVisibility());
        assertEquals("C30 C30-128", fragment.newDeviceNameText.getText().toString());
        // Back on the devices view returns to the options layout instead of closing the screen.
        upgrade.findViewById(ViewIds.btnBack).performClick();
        assertEquals(View.VISIBLE, fragment.optionsLayout.getVisibility());
        fragment.upgradeWhatsAppButton.performClick();
        // The WhatsApp button starts an ACTION_VIEW whose data carries both the loan number and
        // the chosen model.
        Intent chat = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getData().toString().contains("LN-2001"));
        assertTrue(chat.getData().toString().contains("C30-128"));
        fragment.upgradeButton.performClick();
        // Finishing the upgrade closes the screen and moves the main pager, a static field, to
        // index 2.
        assertTrue(upgrade.isFinishing());
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
    }
}
