package com.dalrenex.spades.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Play in-app billing helper (the v3 "IabHelper" sample). Nothing is charged:
 * setup succeeds, and every purchase answers unpaid (user cancelled, no Purchase) and the
 * inventory is empty, except for products that a test itself marked bought with
 * markBoughtForTest: those are owned, and buying them succeeds. Listeners are called at once,
 * before the call returns.
 */
public class IabHelper {

    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_USER_CANCELED = 1;

    /** Products a test marked bought; main code never adds to it. */
    private static final Set<String> boughtForTest = new CopyOnWriteArraySet<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** For tests only: from now on the product counts as bought (owned, and buying it succeeds). */
    public static void markBoughtForTest(String sku) {
        boughtForTest.add(sku);
    }

    /** For tests only: forgets every product marked bought, so all purchases answer unpaid again. */
    public static void clearBoughtForTest() {
        boughtForTest.clear();
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(RESPONSE_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : boughtForTest) {
            inventory.addPurchase(new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK, "Inventory refresh successful."), inventory);
    }

    public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
        queryInventoryAsync(listener);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        if (boughtForTest.contains(sku)) {
            listener.onIabPurchaseFinished(new IabResult(RESPONSE_OK, "Success"), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(RESPONSE_USER_CANCELED, "Purchase not paid"), null);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(RESPONSE_OK, "Successful consume of sku " + purchase.getSku()));
    }

    /** No purchase screen is ever started, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false; the sample helper answers true for its own purchase request code.
        return false;
    }

    public void dispose() {
    }

    /** Describes a Play billing response code (0 to 8); any other code is described as unknown. */
    public static String getResponseDesc(int code) {
        String[] descriptions = {
                "OK",
                "User cancelled",
                "Service unavailable",
                "Billing unavailable",
                "Item unavailable",
                "Developer error",
                "Error",
                "Item already owned",
                "Item not owned"
        };
        if (code >= 0 && code < descriptions.length) {
            return code + ":" + descriptions[code];
        }
        // The sample helper describes its own negative codes; here they read as unknown.
        return code + ":Unknown response";
    }
}
