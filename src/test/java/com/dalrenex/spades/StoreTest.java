/*
 * Drives the Store from the Dashboard against the billing stub. markBoughtForTest decides which
 * products count as bought, which changes the dialogs, the chips and the ad flags. Each purchase
 * or restore answers with a dialog, and the dialog helper reads it and closes it.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.dalrenex.spades.inapp.util.IabHelper;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreTest {

    @After
    public void forgetPurchases() {
        // The bought set in IabHelper is static and outlives a test, so it is emptied after each
        // one; otherwise marks from one test would make another test's purchases succeed.
        IabHelper.clearBoughtForTest();
    }

    static String text(Host host, String id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Taps a button whose answer is a dialog and checks its title and message; the dialog's button1 closes it. */
    static void dialog(Host host, String id, int title, int msg) {
        host.tap(id, 1100);
        // Titles are read from the activity in front when the dialog is up, so the resource ids
        // resolve against its configuration.
        Activity a = host.front();
        assertEquals(a.getString(title), text(host, "title"));
        assertEquals(a.getString(msg), text(host, "msg"));
        host.tap("button1", 100);
    }

    static Host dashboard() {
        return Host.launch().run(4000).tap("button1", 1500).tap("button2", 1500);
    }

    @Test
    public void listsBuysRestoresAndCloses() {
        Host host = dashboard().tap("chips", 1500);
        assertTrue(host.front() instanceof Store);
        String[] packs = {"5,000,000", "1,500,000", "500,000", "100,000", "REMOVE ADS"};
        String[] prices = {"$9.99", "$4.99", "$2.99", "$0.99", "$3.99"};
        String[] ids = {"one", "two", "three", "four", "fivee"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(packs[i], text(host, "point_" + ids[i]));
            assertEquals(prices[i], text(host, "prise" + ids[i]));
        }

        // Nothing is marked bought yet, so the purchase answers user cancelled and the chips stay
        // at 25000.
        dialog(host, "priseone", R.string.purchased_failed_title, R.string.purchased_failed_msg);
        assertEquals(25000, PreferenceManager.GetChips());
        // With an empty inventory, restore finds nothing to restore.
        dialog(host, "prisesix", R.string.restoren_title, R.string.restoren_msg);

        // Once remove-ads is marked, buying it succeeds. That sets the purchased flag and leaves
        // the chips alone.
        IabHelper.markBoughtForTest("spadesremoveads");
        dialog(host, "prisefivee", R.string.already_purchased_title, R.string.removed_add_msg);
        assertTrue(PreferenceManager.GetremoveAdActualPurchased());
        assertEquals(25000, PreferenceManager.GetChips());

        IabHelper.markBoughtForTest("spadescoinpack1");
        dialog(host, "prisefour", R.string.purchase_chips_title, R.string.purchase_chips_msg);
        // The 100,000 pack adds to the starting chips: 25000 + 100000 = 125000.
        assertEquals(125000, PreferenceManager.GetChips());

        host.tap("btn_close", 1500);
        assertTrue(host.front() instanceof Dashboard);
        assertEquals("125,000", text(host, "userchips"));
        // Opened again, the store finds the remove-ads purchase, and restore reports it.
        IabHelper.clearBoughtForTest();
        IabHelper.markBoughtForTest("spadesremoveads");
        host.tap("chips", 1500);
        dialog(host, "prisesix", R.string.restore_title, R.string.removed_add_msg);
        assertTrue(PreferenceManager.GetremoveAdPurchased());
    }

    /** Below 500 chips the Dashboard's Play Now, a variation and a custom table offer the Store. */
    @Test
    public void outOfChipsBuyNowOpensStore() {
        Host host = dashboard();
        // 100 chips is below the 500 needed, so each way to start a game offers the Store instead.
        PreferenceManager.SetChips(100);
        for (String[] way : new String[][] {{"playnow_frm"}, {"plavarient", "solo_frm"}, {"playtable", "create_table"}}) {
            for (String id : way) host.tap(id, 1500);
            assertEquals("Out of Chips", text(host, "title"));
            // The dialog's view context wraps the activity in front, so the dialog belongs to that
            // activity.
            assertEquals(host.front(), ((ContextWrapper) host.find("title").getContext()).getBaseContext());
            host.tap("button1", 1500);
            assertTrue(host.front() instanceof Store);
            host.tap("btn_close", 1500);
            // After the Store closes, the variation way needs one more close to get back to the
            // Dashboard.
            if (way[0].equals("plavarient")) host.tap("btn_close", 1500);
            assertTrue(host.front() instanceof Dashboard);
        }
    }
}
