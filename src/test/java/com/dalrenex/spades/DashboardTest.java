/*
 * Drives the Dashboard through the test Host helper and checks the intents and dialogs it
 * produces. Fake share targets are registered with Robolectric's package manager before the share
 * tap. The remove-ads test toggles IabHelper's test purchase flag, which tearDown clears
 * afterwards. Play Now is tapped once per chip count, and the started MainActivity intent is read
 * back each time to check the stake.
 */
package com.dalrenex.spades;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dalrenex.spades.inapp.util.IabHelper;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Dashboard's own jobs: share, remove ads, rate us (issues 5, 6) and the table its Play Now picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DashboardTest {

    /** The Dashboard of a first run, past the sign-in and tutorial offers. */
    static Host dashboard() {
        return Host.launch().run(4000).tap("button1", 1500).tap("button2", 1500);
    }

    /** Installs an app with an activity that takes text/plain ACTION_SEND, as the host would. */
    static void install(String pkg, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        ActivityInfo act = new ActivityInfo();
        act.packageName = pkg;
        act.name = pkg + ".Send";
        act.nonLocalizedLabel = label;
        // exported and the applicationInfo link let the shadow package manager resolve the
        // activity for another package.
        act.exported = true;
        act.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(act);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // CATEGORY_DEFAULT is needed because activity resolution for an implicit intent only
        // matches filters that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception; turning it into an AssertionError fails
            // the test instead of forcing a throws clause.
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(pkg, act.name), filter);
    }

    @After
    public void tearDown() {
        // Clears the purchase marked in removeAdsFailsUnpaidAndSucceedsBought so that the other
        // tests start unpaid.
        IabHelper.clearBoughtForTest();
    }

    @Test
    public void shareSendsTheTextToTheChosenApp() {
        install("com.example.notes", "Notes");
        install("com.whatsapp", "WhatsApp");
        Host host = dashboard().tap("share", 1000);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Two apps accept the text but only one row appears, and the click below must send to
        // com.whatsapp, so the list drops com.example.notes.
        assertEquals(1, list.getListView().getAdapter().getCount());
        shadowOf(list).clickOnItem(0);
        host.run(500);
        // The last recorded external intent is the one the chosen row sent.
        Intent sent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Join me on World's First Classic Spade Offline  https://play.google.com/store/apps/details?id=com.dalrenex.spades",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void removeAdsFailsUnpaidAndSucceedsBought() {
        Host host = dashboard().tap("removeadd_frame", 1500);
        // With nothing bought, the first tap shows the failure dialog and the purchase preference
        // stays false.
        assertEquals(host.front().getString(R.string.purchased_failed_title), host.text("title"));
        assertFalse(PreferenceManager.GetremoveAdActualPurchased());
        host.tap("close_btn", 1500);
        // Marks the product as bought, so the second tap takes the success path and saves the
        // preference.
        IabHelper.markBoughtForTest("spadesremoveads");
        host.tap("removeadd_frame", 1500);
        assertEquals(host.front().getString(R.string.removed_add_msg), host.text("msg"));
        assertTrue(PreferenceManager.GetremoveAdActualPurchased());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Host host = dashboard().tap("rateus_frm", 1000);
        Intent sent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dalrenex.spades"), sent.getData());
    }

    /** Back asks first: "No" stays on the Dashboard, "Yes" leaves. */
    @Test
    public void backAsksBeforeLeaving() {
        Host host = dashboard();
        Dashboard dashboard = (Dashboard) host.front();
        dashboard.onBackPressed();
        // onBackPressed only opens the exit dialog; it does not finish the activity.
        assertFalse(dashboard.isFinishing());
        assertEquals(dashboard.getString(R.string.exit_game_title), host.run(500).text("title"));
        host.tap("button2", 500);
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        host.run(500).tap("button1", 500);
        assertTrue(dashboard.isFinishing());
    }

    /** Play Now's stake by chips: out of chips below 500, 250 up to 1,499, then the largest stake covered three times. */
    @Test
    public void playNowPicksTheTableByChips() {
        Host host = dashboard();
        // Pairs of chips and expected stake: 1,500 covers 500 three times, 6,000 covers 2,000,
        // 25,000 covers 7,000 (21,000), and 2,100,000 covers 700,000 exactly.
        long[][] cases = {{500, 250}, {1499, 250}, {1500, 500}, {6000, 2000}, {25000, 7000}, {2100000, 700000}};
        for (long[] c : cases) {
            PreferenceManager.SetChips(c[0]);
            host.tap("playnow_frm", 0);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity its own tap started.
            Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("NORMAL", game.getStringExtra("modetype"));
            assertEquals(c[0] + " chips", "" + c[1], game.getStringExtra("botvalue"));
            host.run(1100);
        }
        PreferenceManager.SetChips(499);
        host.tap("playnow_frm", 1000);
        // At 499 chips no game is started; instead the Out of Chips dialog opens, and its first
        // button leads to the Store.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Out of Chips", host.text("title"));
        host.tap("button1", 1000);
        assertTrue(host.front() instanceof Store);
    }
}
