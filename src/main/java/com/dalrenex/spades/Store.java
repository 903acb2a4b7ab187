/*
 * Runs the in-app store screen: four chip packs, a remove-ads item and a restore panel, each sized
 * by AppData from fixed design units. onCreate finds and lays out the views, wires one click
 * handler, and, if a network is available, binds the billing service to fetch localized prices and
 * sets up IabHelper. IabHelper then queries the inventory, consumes owned chip packs and records
 * an owned remove-ads item. A pack click launches the purchase flow, and onActivityResult hands
 * the result back to IabHelper, whose purchase listener credits chips through PreferenceManager
 * and shows a result dialog. The arrays productIds, chipAmounts, prices, priceValues, priceTexts,
 * pricePanels and priceButtons share indexes 0 to 4, and index 4 is the remove-ads product.
 */
package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.dalrenex.spades.inapp.util.IabHelper;
import com.dalrenex.spades.inapp.util.IabResult;
import com.dalrenex.spades.inapp.util.Inventory;
import com.dalrenex.spades.inapp.util.Purchase;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One onClick handles every pack panel, every price button and the restore panel. Views are
 * matched by reference or by id.
 */
public class Store extends Activity implements OnClickListener
{
    LinearLayout chipsRowLayout;
    LinearLayout row1ChipsLayout;
    private Dialog                           chipsPurchaseDialog;
    private Dialog justOkDialog;
    LinearLayout row2ChipsLayout;
    FrameLayout closeFrame;
    TextView settingText;
    TextView pointFiveText;
    TextView pointFourText;
    TextView pointSixText;
    TextView pointThreeText;
    TextView pointTwoText;
    TextView pointOneText;
    Button priceButton1;
    Button priceButton2;
    Button priceButton3;
    Button priceButton4;
    Button priceButton5;
    Button restoreButton;
    final int requestCode;
    /**
     * panelOne to panelFive hold the purchasable items in productIds order. panelSix holds the
     * restore action and is not part of pricePanels.
     */
    FrameLayout panelOne, panelTwo, panelThree, panelFour,panelFive,panelSix;
    AppData appData;

	FrameLayout headerBg;
	FrameLayout centerMain;
	MusicManager musicManager;
	/**
	 * Both arrays are allocated with five slots in onCreate before findViewByIds fills them. Slot
	 * i matches productIds[i].
	 */
	FrameLayout[] pricePanels;
	Button[] priceButtons;

    String[] tabIndexKeys;
    /**
     * Static, so it holds the handler of the most recently created Store. InitHandler replaces it
     * on every onCreate.
     */
    static Handler uiHandler;

    AppFonts appFonts;
    /**
     * Runs before onCreate, so no views exist yet. It sets the catalog defaults and builds the
     * three IabHelper callbacks, which reach the activity through Store.this.
     */
    public Store()
    {
        requestCode = 10001;
        appData=AppData.getInstance();
        // Indexed like productIds. Index 4 belongs to the remove-ads product, and drawScreen shows
        // a label there instead of this amount.
        chipAmounts = new long[] { 5000000, 1500000, 500000, 100000, 50000 };
        // Labels shown on the price buttons until getSkuDetails overwrites an entry with the
        // store's formatted price for the matching product id.
        prices = new String[] { "$9.99", "$4.99", "$2.99", "$0.99","$3.99" };
        priceValues = new double[] { 9.99, 4.99, 2.99, 0.99,3.99 };
        // The order here fixes every index used elsewhere. Ids are compared ignoring case, and
        // they are lowercased when sent for SKU details.
        productIds = new String[] { "spadescoinpack4", "spadescoinpack3", "spadescoinpack2", "spadescoinpack1","spadesremoveads" };
        priceTexts = new TextView[5];
        skuDetailsBundle = new Bundle();
        // Consuming a chip pack makes it purchasable again. A success only prints, and a failure
        // opens an error dialog.
        consumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
        {
            public void onConsumeFinished(Purchase purchase, IabResult result)
            {
                if (result != null) {
                    Logger.Print();
                }
                if (result.isSuccess())
                {
                    System.out.println("consume success");
                    return;
                }
                Store.this.showError("Error while consuming: " + result);
                Logger.Print();
            }
        };
        // Runs once IabHelper setup succeeds. It scans productIds in order and acts only on the
        // first owned product, because of the return below. Owned chip packs are consumed here
        // without crediting any chips. An owned remove-ads item sets the restore and ad-removal
        // flags instead.
        inventoryListener = new IabHelper.QueryInventoryFinishedListener()
        {
            public void onQueryInventoryFinished(IabResult result, Inventory inventory)
            {
                // A null result is not treated as a failure, so the inventory scan still runs.
                if ((result != null) && (result.isFailure())) {
                    Store.this.showError("Failed to query inventory: " + result);
                    return;
                }
                // Any exception in the scan, such as a null inventory, is caught below and only
                // logged.
                try
                {
                    for (int i = 0; i < Store.this.productIds.length; i++)
                    {
                        String productId = Store.this.productIds[i];
                        Logger.Print();
                        if (inventory.hasPurchase(productId))
                        {
                            Log.d("TAG", ">>>>>>>>>>>>     We have gas. Consuming it.");
                            Logger.Print();
                            // the remove-ads product at index 4 is kept as a permanent purchase instead of being consumed
                            if (!productId.equals(Store.this.productIds[4])) {
                                Logger.Print();
                                Store.this.iabHelper.consumeAsync(inventory.getPurchase(productId), Store.this.consumeFinishedListener);
                            } else {
                                PreferenceManager.SetRestoreBtnClicked(true);
                                PreferenceManager.SetremoveAdPurchased(true);
                            }
                            // Stops after the first owned product, so a second owned item is
                            // handled only on a later inventory query.
                            return;
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.Print();
                }
            }
        };
        // -1 means no pack is selected. ParseResponce credits chips only when this differs.
        selectedIndex = -1;
        removeAdPurchased = false;
        // onClick overwrites this with chipAmounts[i] before it launches a purchase, so the
        // purchase listener sees the amount of the last clicked pack.
        selectedAmount = 100L;
        purchasedChips = 0;
        mLastClickTime = 0;
        // Called by IabHelper when the flow started in onClick ends. It finds the bought product's
        // index by SKU, records the purchase, consumes chip packs and shows the result dialog.
        purchaseListener = new IabHelper.OnIabPurchaseFinishedListener()
        {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase)
            {
                if (result.isFailure()) {
                    // The billing API uses response 7 for an item that is already owned, so this
                    // shows the already-purchased message instead of the failure text.
                    if (result.getResponse() == 7) {
                        Store.this.ChipPurchase(true, Store.this.getString(R.string.already_purchased_msg));
                    } else {
                        Store.this.ChipPurchase(false, "");
                    }
                    return;
                }
                for (int i = 0; i < Store.this.productIds.length; i++)
                {
                    String productId = Store.this.productIds[i];
                    if (purchase.getSku().equalsIgnoreCase(productId))
                    {
                        Store.this.SuccessInApp(i);
                        // The remove-ads item is left unconsumed so that it stays owned and later
                        // inventory queries still report it.
                        if (!productId.equals(Store.this.productIds[4])) {
                            Store.this.iabHelper.consumeAsync(purchase, Store.this.consumeFinishedListener);
                        }
                        String strs = "";
                        // Decided by the last clicked amount, not by i. Clicking panel 5 sets
                        // selectedAmount to 50000, which equals chipAmounts[4], so only the
                        // ad-removed message is shown. Clicking pack 0 sets 5,000,000, so
                        // purchasedChips becomes 5,000,000 and is added to the stored chips.
                        if (Store.this.selectedAmount == Store.this.chipAmounts[4]) {
                            strs = Store.this.getString(R.string.removed_add_msg);
                        } else {
                            Store.this.purchasedChips = Store.this.chipAmounts[i];
                            PreferenceManager.SetChips(PreferenceManager.GetChips() + Store.this.purchasedChips);
                        }
                        // An empty message makes ChipPurchase use its generic purchase-success
                        // title and text.
                        Store.this.ChipPurchase(true, strs);
                    }
                }
            }
        };
    }
    
    /**
     * Shows the purchase-result dialog. One Dialog is built lazily on the first call and then
     * reused. A later call shows nothing if the dialog is already showing or the activity is
     * finishing or destroyed. state true means success or already owned, and false means failure
     * or no internet.
     */
    private void ChipPurchase(boolean state, String strMsg) {
    // Logger.Print is called once for each frame of the current stack trace.
    StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
    for (int j = 0; j < stacks.length; j++) {
        Logger.Print();
    }
    boolean dialogVisible = true;
    try {
        if (chipsPurchaseDialog != null) {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed() || chipsPurchaseDialog.isShowing())
                    dialogVisible = false;
            } else if (isFinishing() || chipsPurchaseDialog.isShowing()) {
                dialogVisible = false;
            }
        } else {
            // On the first call nothing blocks display, so dialogVisible stays true and the new
            // dialog is laid out and shown.
            chipsPurchaseDialog = new Dialog(this,
                    R.style.Theme_Transparent);
            chipsPurchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            chipsPurchaseDialog.setContentView(R.layout.alert);
            chipsPurchaseDialog.setCancelable(false);
            chipsPurchaseDialog.getWindow()
                    .getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
    } catch (Exception e) {
        e.printStackTrace();

        // Any exception during the checks or the creation suppresses the dialog for this call.
        dialogVisible = false;
    }

    if (dialogVisible) {
        FrameLayout main = (FrameLayout) chipsPurchaseDialog
                .findViewById(R.id.main_frame);
        LinearLayout center = (LinearLayout) chipsPurchaseDialog
                .findViewById(R.id.center_linear);
        TextView txtTitle = (TextView) chipsPurchaseDialog
                .findViewById(R.id.title);
        TextView txtMsg = (TextView) chipsPurchaseDialog
                .findViewById(R.id.msg);
        ImageView btnClose = (ImageView) chipsPurchaseDialog
                .findViewById(R.id.close_btn);

        Button okBtn = (Button) this.chipsPurchaseDialog
                .findViewById(R.id.button1);
        Button secondBtn = (Button) this.chipsPurchaseDialog
                .findViewById(R.id.button2);
        LinearLayout btnLayout = (LinearLayout) this.chipsPurchaseDialog
                .findViewById(R.id.button_linear);
        // Dialog sizes are design units converted by AppData: a 900 by 520 frame with a 65 by 65
        // close button.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) main
                .getLayoutParams();
        lp.width = appData.getwidthMK(900);
        lp.height = appData.getheightMK(520);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        lp = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
        lp.width = appData.getwidthMK(65);
        lp.height = appData.getheightMK(65);
        lp.gravity = Gravity.RIGHT;
        lp.rightMargin = appData.getwidthMK(60);
        lp.topMargin = appData.getheightMK(46);

        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(40f));
        lp = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = appData.getheightMK(60);

        lp = (FrameLayout.LayoutParams) center.getLayoutParams();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = appData.getheightMK(322);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = appData.getheightMK(155);

        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(32f));
        LinearLayout.LayoutParams lpLinear = (LinearLayout.LayoutParams) txtMsg
                .getLayoutParams();
        lpLinear.height = LayoutParams.WRAP_CONTENT;
        lpLinear.width = LayoutParams.WRAP_CONTENT;

        txtTitle.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);
        txtMsg.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);
        lpLinear = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
        lpLinear.height = LayoutParams.WRAP_CONTENT;
        lpLinear.width = LayoutParams.WRAP_CONTENT;
        lpLinear.topMargin = appData.getheightMK(60);
        lpLinear = (LinearLayout.LayoutParams) okBtn
                .getLayoutParams();
        lpLinear.width = appData.getwidthMK(213);
        lpLinear.height = appData.getheightMK(75);
        okBtn.setPadding(0, 0, 0, appData.getheightMK(8));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(32f));
        okBtn.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);

        lpLinear = (LinearLayout.LayoutParams) secondBtn.getLayoutParams();
        lpLinear.width = appData.getwidthMK(213);
        lpLinear.height = appData.getheightMK(75);
        secondBtn.setPadding(0, 0, 0, appData.getheightMK(8));
        secondBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(32f));
        secondBtn.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);

        secondBtn.setVisibility(View.VISIBLE);

        txtTitle.setText("Alert");
        okBtn.setText("Ok");
        // After the two visibility calls only the OK button is visible.
        secondBtn.setVisibility(View.GONE);
        // state true with text: already-purchased title plus that text. state true with empty
        // text: purchase title and message. state false with the no-internet text: no-internet
        // title. Any other false: failed title, with the failed message replaced by strMsg when
        // strMsg is not empty.
        if (state) {
            txtMsg.setText(strMsg);
            txtTitle.setText(getString(R.string.already_purchased_title));
            if (strMsg.equals("")) {
                txtMsg.setText(getString(R.string.purchase_chips_msg));

                txtTitle.setText(getString(R.string.purchase_chips_title));
            }

        } else {
            if (strMsg.equals(getString(R.string.No_internet_msg))) {
                txtTitle.setText(getString(R.string.No_internet_title));
            } else {
                txtMsg.setText(getString(R.string.purchased_failed_msg));
                txtTitle.setText(getString(R.string.purchased_failed_title));
            }
            if (!strMsg.equals("")) {
                txtMsg.setText(strMsg);
            }
        }

        // Listeners are set again on every call. The dialog is reused, so each call replaces the
        // ones set before.
        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                musicManager.buttonClick();
                if (chipsPurchaseDialog != null
                        && chipsPurchaseDialog.isShowing()) {

                    PreferenceManager.dismissDialog(chipsPurchaseDialog);

                }
            }

        });
        secondBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(chipsPurchaseDialog);

            }
        });
        btnClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(chipsPurchaseDialog);

            }
        });

        // Checked again so the reused dialog is never shown twice.
        if (chipsPurchaseDialog != null
                && !chipsPurchaseDialog.isShowing()) {

            PreferenceManager.showDialog(chipsPurchaseDialog);

        }
    }
    }

    
    /**
     * Builds the main-thread handler that other code can use to close the store by message.
     */
    private void InitHandler() {
        uiHandler = new Handler(new Handler.Callback() {

            public boolean handleMessage(Message message) {
                int what = message.what;
                // message 14 closes the store
                if (what == 14) {
                    if (!isFinishing()) {
                        finish();
                        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                        iabHelper.dispose();
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });

    }

    ServiceConnection serviceConnection;
    /**
     * Only builds the connection. initInApp binds it. On connect it packs the lowercased product
     * ids under ITEM_ID_LIST, the key the SKU-details query reads, and asks getSkuDetails for
     * prices.
     */
    private void InitInAppLocalization()
    {
        this.serviceConnection = new ServiceConnection()
        {
            public void onServiceConnected(ComponentName name, IBinder binder)
            {
                Store.this.billingService = IInAppBillingService.Stub.asInterface(binder);
                System.out.println("SKU onServiceConnected");
                ArrayList<String> skuList = new ArrayList<String>();
                String[] ids = Store.this.productIds;
                int count = ids.length;
                for (int j = 0; j < count; j++)
                {
                    String id = ids[j];
                    skuList.add(id.toLowerCase());
                }
                Bundle querySkus = new Bundle();
                querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
                Store.this.getSkuDetails(querySkus);
                System.out.println("SKU onServiceConnected1111");
            }

            public void onServiceDisconnected(ComponentName name)
            {
                System.out.println("SKU onServiceDisconnected");
                // Clearing the reference makes finish skip unbindService.
                Store.this.billingService = null;
            }
        };
    }


/**
 * Shows a one-button dialog with the caller's title, message and button text. It reuses its own
 * lazily built Dialog, separate from the one ChipPurchase uses, and follows the same rules for
 * when it may show.
 */
private void JustOk(final String title, final String msg,
        final String buttonText) {
    boolean dialogVisible = true;
    try {
        if (justOkDialog != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed() || justOkDialog.isShowing())
                    dialogVisible = false;
            } else if (isFinishing() || justOkDialog.isShowing()) {
                dialogVisible = false;
            }
        } else {
            justOkDialog = new Dialog(this,
                    R.style.Theme_Transparent);
            justOkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            justOkDialog.setContentView(R.layout.alert);
            justOkDialog.setCancelable(false);
            justOkDialog.getWindow()
                    .getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
    } catch (Exception e) {
        e.printStackTrace();

        dialogVisible = false;
    }

    if (dialogVisible) {
        FrameLayout main = (FrameLayout) justOkDialog
                .findViewById(R.id.main_frame);
        LinearLayout center = (LinearLayout) justOkDialog
                .findViewById(R.id.center_linear);
        TextView txtTitle = (TextView) justOkDialog
                .findViewById(R.id.title);
        TextView txtMsg = (TextView) justOkDialog
                .findViewById(R.id.msg);
        Button okBtn = (Button) justOkDialog
                .findViewById(R.id.button1);
        ImageView btnClose = (ImageView) justOkDialog
                .findViewById(R.id.close_btn);
        LinearLayout btnLayout = (LinearLayout) justOkDialog
                .findViewById(R.id.button_linear);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) main
                .getLayoutParams();
        lp.width = appData.getwidthMK(900);
        lp.height = appData.getheightMK(520);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(40f));
        lp = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = appData.getheightMK(60);

        lp = (FrameLayout.LayoutParams) center.getLayoutParams();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = appData.getheightMK(322);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = appData.getheightMK(155);

        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(32f));
        LinearLayout.LayoutParams lpLinear = (LinearLayout.LayoutParams) txtMsg
                .getLayoutParams();
        lpLinear.height = LayoutParams.WRAP_CONTENT;
        lpLinear.width = LayoutParams.WRAP_CONTENT;

        txtTitle.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);
        txtMsg.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);
        lpLinear = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
        lpLinear.height = LayoutParams.WRAP_CONTENT;
        lpLinear.width = LayoutParams.WRAP_CONTENT;
        lpLinear.topMargin = appData.getheightMK(60);
        lpLinear = (LinearLayout.LayoutParams) okBtn
                .getLayoutParams();
        lpLinear.width = appData.getwidthMK(213);
        lpLinear.height = appData.getheightMK(75);
        okBtn.setPadding(0, 0, 0, appData.getheightMK(8));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                appData.getSize(32f));
        okBtn.setTypeface(appFonts.PoetsenOne,Typeface.BOLD);

        // Texts are set on every call because the dialog instance is reused across callers.
        txtTitle.setText(title);
        okBtn.setText(buttonText);
        txtMsg.setText(msg);

        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(justOkDialog);
            }
        });
        PreferenceManager.showDialog(justOkDialog);

    }

}

    /**
     * Reads the whole stream into one string, joining lines with no separator. Only the exact text
     * "completed" counts. Chips are added only when selectedIndex is not -1, and then
     * selectedAmount is added to the stored total.
     */
    private void ParseResponce(int index, InputStream inputStream)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        try
        {
            while (true)
            {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();
            String response = builder.toString();
            Logger.Print();
            try
            {
                Logger.Print();
                if (response.equals("completed"))
                {
                    int i = this.selectedIndex;
                    if (i != -1) {
                        try
                        {
                            Logger.Print();
                            double d = this.priceValues[index];
                            // The sum is cast to int, so a total above the int range would wrap.
                            PreferenceManager.SetChips((int)(PreferenceManager.GetChips() + this.selectedAmount));
                            String strs = "";
                            // This compares with chipAmounts[3], which is 100000, to choose the
                            // ad-removed message.
                            if (this.selectedAmount == this.chipAmounts[3]) {
                                strs = getString(R.string.removed_add_msg);
                            }
                            ChipPurchase(true, strs);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            inputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets the actual-purchase ad flag for indexes 2, 3 and 4. For example, buying the 500000 pack
     * at index 2 also sets it. Indexes 0 and 1 only trigger the saved-games update.
     */
    private void SuccessInApp(int index) {
        if (index == 4)
            PreferenceManager.SetremoveAdActualPurchased(true);

        if (index == 3 || index == 2 ) 
            PreferenceManager.SetremoveAdActualPurchased(true);
        Dashboard.savedGamesUpdate();
    }

    /**
     * Restores from local state only. GetremoveAdPurchased is set when the inventory query found
     * the remove-ads item. The caller has already checked connectivity.
     */
    private void checkRestore() {
        Logger.Print();
        String tittle, msgs;
        if (PreferenceManager.GetremoveAdPurchased()) {
            PreferenceManager.SetRestoreBtnClicked(true);
            PreferenceManager.setRestore(true);
            PreferenceManager.SetremoveAdPurchased(true);
            PreferenceManager.SetremoveAdActualPurchased(true);
            tittle = this.getString(R.string.restore_title);
            msgs = this.getString(R.string.removed_add_msg);

        } else {
			tittle = this.getString(R.string.restoren_title);

			msgs = this.getString(R.string.restoren_msg);
        }
        JustOk(tittle, msgs, "OK");
        Logger.Print();
    }
    
    /**
     * The price labels must be updated on the UI thread. runOnUiThread runs the block at once when
     * the caller is already on that thread.
     */
    private void getSkuDetails(final Bundle bundle)
    {
        Logger.Print();
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                Logger.Print();
                try
                {
                    // Asks billing API version 3 for "inapp" products in this package. A null
                    // billingService throws here and is caught below.
                    Store.this.skuDetailsBundle = Store.this.billingService.getSkuDetails(3, Store.this.getPackageName(), "inapp", bundle);
                    int responseCode = Store.this.skuDetailsBundle.getInt("RESPONSE_CODE");
                    Logger.Print();
                    // Response code 0 means OK. Any other code leaves the default prices in place.
                    if (responseCode == 0)
                    {
                        ArrayList<String> detailsList = Store.this.skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                        Logger.Print();
                        for (int j = 0; j < detailsList.size(); j++)
                        {
                            JSONObject details = new JSONObject(detailsList.get(j).toString());
                            System.out.println("SKU DETAIL:::" + details.toString());
                            // price is the store's formatted string. It replaces prices[k] and the
                            // matching button text for the product id matched ignoring case, and
                            // ids not in productIds are ignored.
                            String strs = details.getString("price");
                            String productId = details.getString("productId");
                            for (int k = 0; k < Store.this.productIds.length; k++) {
                                if (productId.equalsIgnoreCase(Store.this.productIds[k]))
                                {
                                    Store.this.prices[k] = strs;
                                    Store.this.priceTexts[k].setText(Store.this.prices[k] + "");
                                    break;
                                }
                            }
                        }
                        Logger.Print();
                        System.out.println("SKU onServiceConnected22222");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Binds the billing service through an intent limited to the com.android.vending package. Flag
     * 1 is BIND_AUTO_CREATE. It then builds IabHelper with the key from resources and starts setup
     * asynchronously. A successful setup queries the inventory, which leads to inventoryListener.
     */
    private void initInApp()
    {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, this.serviceConnection, 1);
        Log.d("TrivialDrive", "Creating IAB helper");
        String inAppKey = getResources().getString(R.string.inapp_key);
        this.iabHelper = new IabHelper(this, inAppKey);
        this.iabHelper.enableDebugLogging(true);
        Log.d("TrivialDrive", "Starting setup.");
        this.iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished(IabResult result)
            {
                if (!result.isSuccess())
                {
                    Store.this.showError("Problem setting up in-app billing: " + result);
                    return;
                }
                try
                {
                    // queryInventoryAsync can throw, for example if the helper is not ready, and
                    // that is reported as a setup problem.
                    Store.this.iabHelper.queryInventoryAsync(Store.this.inventoryListener);
                    return;
                }
                catch (Exception e)
                {
                    Store.this.showError("Problem setting up In-App Billing");
                }
            }
        });
    }

    /**
     * The last SKU-details response, replaced on each getSkuDetails call.
     */
    Bundle skuDetailsBundle;
    String[] prices;
    long[] chipAmounts;
    IInAppBillingService billingService;
    IabHelper.OnConsumeFinishedListener consumeFinishedListener;

    IabHelper iabHelper;
    IabHelper.QueryInventoryFinishedListener inventoryListener;
    int selectedIndex;
    final String logTag = "TrivialDrive";

    boolean removeAdPurchased;
    long selectedAmount;
    long purchasedChips;
    /**
     * Time of the last accepted click, used by onClick to drop clicks within one second.
     */
    private long mLastClickTime = 0;
    IabHelper.OnIabPurchaseFinishedListener purchaseListener;

    double[] priceValues;
    String[] productIds;
    TextView[] priceTexts;
    
    /**
     * Adds the "Error: " prefix and shows the message in a plain system alert.
     */
    void showError(String message)
    {
        showMessageDialog("Error: " + message);
    }

    void showMessageDialog(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        // Skipped once the activity is finishing, because showing a dialog then can fail for lack
        // of a valid window.
        if (!isFinishing()) {
            builder.create().show();
        }
    }
    
    /**
     * Must run after findViewByIds. It writes the default price labels and the chip amounts, then
     * sizes every panel, button and text from design units through AppData.
     */
    public void drawScreen()
    {
        priceButton1.setText(this.prices[0]);
        priceButton2.setText(this.prices[1]);
        priceButton3.setText(this.prices[2]);
        priceButton4.setText(this.prices[3]);
        priceButton5.setText(this.prices[4]);
        // Casting to int is safe for these amounts, the largest being 5,000,000. FormatNum
        // produces the shown text.
        pointOneText.setText(PreferenceManager.FormatNum((int)this.chipAmounts[0])+"");
        pointTwoText.setText(PreferenceManager.FormatNum((int)this.chipAmounts[1])+"");
        pointThreeText.setText(PreferenceManager.FormatNum((int)this.chipAmounts[2])+"");
        pointFourText.setText(PreferenceManager.FormatNum((int)this.chipAmounts[3])+"");
        // Index 4 shows a label instead of its chipAmounts value.
        pointFiveText.setText("REMOVE ADS");
        appData.setParams(this.headerBg,120, LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F);
        appData.setParams(this.closeFrame, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 7.0F, 5.0F, 0.0F);
        appData.setParams(this.settingText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F,0,0,0,10);
        this.settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(50.0F));
        this.settingText.setTypeface(appFonts.PoetsenOne);
        appData.setParams(this.centerMain,  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 50.0F, 0.0F, 0.0F);
        appData.setParams(this.row2ChipsLayout,  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 20.0F, 0.0F, 0.0F);
        appData.setParams(this.row1ChipsLayout,  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F);
        appData.setParams(this.chipsRowLayout,  LayoutParams.WRAP_CONTENT, 1000, 0.0F, 0.0F, 0.0F, 0.0F);
        LinearLayout.LayoutParams panelOneParams = (LinearLayout.LayoutParams)panelOne.getLayoutParams();
        panelOneParams.width =this.appData.getwidthMK(263);
        panelOneParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams priceButton1Params=(LayoutParams) this.priceButton1.getLayoutParams();
        priceButton1Params.width =this.appData.getwidthMK(262);
        priceButton1Params.height =this.appData.getheightMK(94);
        priceButton1Params.bottomMargin =this.appData.getheightMK(5);
        priceButton1.setPadding(0,this.appData.getheightMK(10), 0, 0);
        FrameLayout.LayoutParams pointOneTextParams=(LayoutParams) this.pointOneText.getLayoutParams();
        pointOneTextParams.height =LayoutParams.WRAP_CONTENT;
        pointOneTextParams.width =LayoutParams.WRAP_CONTENT;
        pointOneTextParams.topMargin =this.appData.getheightMK(35);
        priceButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.priceButton1.setTypeface(appFonts.PoetsenOne);  
        pointOneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25.0F));
        this.pointOneText.setTypeface(appFonts.PoetsenOne); 
        
        LinearLayout.LayoutParams panelTwoParams = (LinearLayout.LayoutParams)panelTwo.getLayoutParams();
        
        panelTwoParams.width =this.appData.getwidthMK(263);
        panelTwoParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams priceButton2Params=(LayoutParams) this.priceButton2.getLayoutParams();
        priceButton2Params.width =this.appData.getwidthMK(262);
        priceButton2Params.height =this.appData.getheightMK(94);
        priceButton2Params.bottomMargin =this.appData.getheightMK(5);
        priceButton2.setPadding(0,this.appData.getheightMK(10), 0, 0);
        FrameLayout.LayoutParams pointTwoTextParams=(LayoutParams) this.pointTwoText.getLayoutParams();
        pointTwoTextParams.height =LayoutParams.WRAP_CONTENT;
        pointTwoTextParams.width =LayoutParams.WRAP_CONTENT;
        pointTwoTextParams.topMargin =this.appData.getheightMK(35);

        priceButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.priceButton2.setTypeface(appFonts.PoetsenOne); 
        pointTwoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25.0F));
        this.pointTwoText.setTypeface(appFonts.PoetsenOne); 
        
        LinearLayout.LayoutParams panelThreeParams = (LinearLayout.LayoutParams)panelThree.getLayoutParams();
        
        panelThreeParams.width =this.appData.getwidthMK(263);
        panelThreeParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams priceButton3Params=(LayoutParams) this.priceButton3.getLayoutParams();
        priceButton3Params.width =this.appData.getwidthMK(262);
        priceButton3Params.height =this.appData.getheightMK(94);
        priceButton3Params.bottomMargin =this.appData.getheightMK(5);
        priceButton3.setPadding(0,this.appData.getheightMK(10), 0, 0);
        FrameLayout.LayoutParams pointThreeTextParams=(LayoutParams) this.pointThreeText.getLayoutParams();
        pointThreeTextParams.height =LayoutParams.WRAP_CONTENT;
        pointThreeTextParams.width =LayoutParams.WRAP_CONTENT;
        pointThreeTextParams.topMargin =this.appData.getheightMK(35);

        priceButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.priceButton3.setTypeface(appFonts.PoetsenOne); 
        pointThreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25.0F));
        this.pointThreeText.setTypeface(appFonts.PoetsenOne); 
        
        LinearLayout.LayoutParams panelFourParams = (LinearLayout.LayoutParams)panelFour.getLayoutParams();
        
        panelFourParams.width =this.appData.getwidthMK(263);
        panelFourParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams priceButton4Params=(LayoutParams) this.priceButton4.getLayoutParams();
        priceButton4Params.width =this.appData.getwidthMK(262);
        priceButton4Params.height =this.appData.getheightMK(94);
        priceButton4Params.bottomMargin =this.appData.getheightMK(5);
        priceButton4.setPadding(0,this.appData.getheightMK(10), 0, 0);
        FrameLayout.LayoutParams pointFourTextParams=(LayoutParams) this.pointFourText.getLayoutParams();
        pointFourTextParams.height =LayoutParams.WRAP_CONTENT;
        pointFourTextParams.width =LayoutParams.WRAP_CONTENT;
        pointFourTextParams.topMargin =this.appData.getheightMK(35);

        priceButton4.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.priceButton4.setTypeface(appFonts.PoetsenOne); 
        pointFourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25.0F));
        this.pointFourText.setTypeface(appFonts.PoetsenOne); 
        
        LinearLayout.LayoutParams panelFiveParams = (LinearLayout.LayoutParams)panelFive.getLayoutParams();
        
        panelFiveParams.width =this.appData.getwidthMK(263);
        panelFiveParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams priceButton5Params=(LayoutParams) this.priceButton5.getLayoutParams();
        priceButton5Params.width =this.appData.getwidthMK(262);
        priceButton5Params.height =this.appData.getheightMK(94);
        priceButton5Params.bottomMargin =this.appData.getheightMK(5);
        priceButton5.setPadding(0,this.appData.getheightMK(10), 0, 0);
        FrameLayout.LayoutParams pointFiveTextParams=(LayoutParams) this.pointFiveText.getLayoutParams();
        pointFiveTextParams.height =LayoutParams.WRAP_CONTENT;
        pointFiveTextParams.width =LayoutParams.WRAP_CONTENT;
        pointFiveTextParams.topMargin =this.appData.getheightMK(35);

        priceButton5.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.priceButton5.setTypeface(appFonts.PoetsenOne); 
        pointFiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25.0F));
        this.pointFiveText.setTypeface(appFonts.PoetsenOne); 

        LinearLayout.LayoutParams panelSixParams = (LinearLayout.LayoutParams)panelSix.getLayoutParams();
        
        panelSixParams.width =this.appData.getwidthMK(263);
        panelSixParams.height =this.appData.getheightMK(263);
        FrameLayout.LayoutParams restoreButtonParams=(LayoutParams) this.restoreButton.getLayoutParams();
        restoreButtonParams.width =this.appData.getwidthMK(262);
        restoreButtonParams.height =this.appData.getheightMK(94);
        restoreButtonParams.bottomMargin =this.appData.getheightMK(5);
        // The restore button is padded at the bottom rather than the top. Its caption is placed by
        // a bottom margin and uses a larger 35 text size.
        restoreButton.setPadding(0, 0, 0,this.appData.getheightMK(10));
        FrameLayout.LayoutParams pointSixTextParams=(LayoutParams) this.pointSixText.getLayoutParams();
        pointSixTextParams.height =LayoutParams.WRAP_CONTENT;
        pointSixTextParams.width =LayoutParams.WRAP_CONTENT;
        pointSixTextParams.bottomMargin =this.appData.getheightMK(18);

        restoreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45.0F));
        this.restoreButton.setTypeface(appFonts.PoetsenOne); 
        pointSixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35.0F));
        this.pointSixText.setTypeface(appFonts.PoetsenOne); 
    }
    
    /**
     * WrongViewCast suppresses lint warnings for the casts below. pricePanels and priceButtons
     * must already be allocated, which onCreate does first.
     */
    @SuppressLint("WrongViewCast")
	public void findViewByIds()
    {
    	this.headerBg=(FrameLayout)findViewById(R.id.header_bg);
    	settingText=(TextView)findViewById(R.id.setting_text);
    	this.closeFrame=(FrameLayout)findViewById(R.id.btn_close);
    	centerMain=(FrameLayout)findViewById(R.id.center_main);
        this.panelOne = (FrameLayout)findViewById(R.id.one);
        this.priceButton1 = ((Button)findViewById(R.id.priseone));
        this.pointOneText = ((TextView)findViewById(R.id.point_one));
        this.panelTwo = (FrameLayout)findViewById(R.id.two);
        this.priceButton2 = ((Button)findViewById(R.id.prisetwo));
        this.pointTwoText = ((TextView)findViewById(R.id.point_two));
        this.panelThree = (FrameLayout)findViewById(R.id.three);
        this.priceButton3 = ((Button)findViewById(R.id.prisethree));
        this.pointThreeText = ((TextView)findViewById(R.id.point_three));
        this.row2ChipsLayout = ((LinearLayout)findViewById(R.id.row2_chips));
        this.row1ChipsLayout = ((LinearLayout)findViewById(R.id.row1_chips));
        chipsRowLayout = ((LinearLayout)findViewById(R.id.chips_row));
        this.panelFour = (FrameLayout)findViewById(R.id.four);
        this.priceButton4 = ((Button)findViewById(R.id.prisefour));
        this.pointFourText = ((TextView)findViewById(R.id.point_four));
        this.panelFive = (FrameLayout)findViewById(R.id.fivee);
        this.priceButton5 = ((Button)findViewById(R.id.prisefivee));
        this.pointFiveText = ((TextView)findViewById(R.id.point_fivee));
        this.panelSix = (FrameLayout)findViewById(R.id.six);
        this.restoreButton = ((Button)findViewById(R.id.prisesix));
        this.pointSixText = ((TextView)findViewById(R.id.point_six));

        pricePanels[0] = panelOne;
        pricePanels[1] = panelTwo;
        pricePanels[2] = panelThree;
        pricePanels[3] = panelFour;
        pricePanels[4] = panelFive;
        priceButtons[0] = priceButton1;
        priceButtons[1] = priceButton2;
        priceButtons[2] = priceButton3;
        priceButtons[3] = priceButton4;
        priceButtons[4] = priceButton5;
        // The five pack panels and price buttons get this activity as their listener. The restore
        // panel and button are registered separately, and onClick tells them apart by id.
        for(int i = 0; i < pricePanels.length; i++){
        	pricePanels[i].setOnClickListener(this);
        	priceButtons[i].setOnClickListener(this);
        }
        panelSix.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
    }
    
    /**
     * Unbinds only while billingService is set, that is, after a connection and before a
     * disconnect. Exceptions from unbindService are caught and printed.
     */
    public void finish()
    {
        super.finish();
        try
        {
            if (this.billingService != null) {
                unbindService(this.serviceConnection);
            }
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no
     * ConnectivityManager or no network list. "connectivity" is the connectivity service name.
     */
    public boolean isInternetConnected()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService("connectivity");
        if (connectivityManager != null)
        {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null)
            {
                int count = networkInfos.length;
                for (int j = 0; j < count; j++)
                {
                    NetworkInfo networkInfo = networkInfos[j];
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Hands the purchase flow's result to IabHelper, which then calls purchaseListener. Results it
     * does not claim go to the superclass. With no helper, for example when there was no network
     * at create, the result is dropped.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (this.iabHelper == null) {
            return;
        }
        if (!this.iabHelper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            Log.d("TrivialDrive", "onActivityResult handled by IABUtil.");
        }
    }
    
    /**
     * Back does nothing, so the store closes only through the close frame or a message to
     * uiHandler.
     */
    public void onBackPressed() {}

    /**
     * Debounces with elapsedRealtime. A click at 5000 ms is accepted, one at 5600 ms is ignored,
     * and one at 6000 ms or later is accepted. Ignored clicks do not move mLastClickTime.
     */
    public void onClick(View view)
    {
    	if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
    		 return;
    	}
    	mLastClickTime = SystemClock.elapsedRealtime();
    	musicManager.buttonClick();
        if ((view.getId() == R.id.six)||(view.getId() == R.id.prisesix))
        {
            if (isInternetConnected()) {
            	checkRestore();
            } else {
                JustOk(getString(R.string.No_internet_title), getString(R.string.No_internet_msg), "OK");
            }

        }
        else
        {
            // Matches the clicked view to a pack index. selectedAmount is updated even when
            // offline.
            for (int i = 0;i < this.pricePanels.length ;i++) {
                Logger.Print();
                if (view == pricePanels[i] || view == priceButtons[i]) {
                    String productId = this.productIds[i];
                    this.selectedAmount = this.chipAmounts[i];
                    if (isInternetConnected()) {
                        // If remove-ads is already recorded as bought, the message is shown
                        // instead of starting a purchase.
                        if ((i == 4) && PreferenceManager.GetremoveAdActualPurchased()) {
                            PreferenceManager.SetRestoreBtnClicked(true);
                            ChipPurchase(true, this.getString(R.string.removed_add_msg));
                            return;
                        }
                        try {
                            // With no helper, which happens when there was no network at create, a
                            // pack click only plays the click sound.
                            if (iabHelper != null) {
                                Logger.Print();
                                this.iabHelper.launchPurchaseFlow(this, productId, 10001, this.purchaseListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ChipPurchase(false, this.getString(R.string.No_internet_msg));
                    }
                }
            }
		}
	}
    
    /**
     * Order matters. Fonts and music come first because drawScreen and the click handlers use
     * them. The arrays come before findViewByIds fills them. The price buttons go into priceTexts
     * so that getSkuDetails can update them later.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);
        appFonts=new AppFonts(this);
        musicManager = MusicManager.getInstance(this);
        pricePanels=new FrameLayout[5];
        priceButtons= new Button[5];
        findViewByIds();
        drawScreen();
        this.priceTexts[0] = priceButton1;
        this.priceTexts[1] = priceButton2;
        this.priceTexts[2] = priceButton3;
        this.priceTexts[3] = priceButton4;
        this.priceTexts[4] = priceButton5;


        this.removeAdPurchased = PreferenceManager.GetremoveAdPurchased();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.tabIndexKeys = new String[5];
        this.tabIndexKeys[0] = "0";
        this.tabIndexKeys[1] = "1";
        this.tabIndexKeys[2] = "2";
        this.tabIndexKeys[3] = "3";
        this.tabIndexKeys[4] = "4";
        InitHandler();
        // The close frame finishes the activity with its own exit animation. The finish override
        // also unbinds billing.
        this.closeFrame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				musicManager.buttonClick();
				finish();
				overridePendingTransition(0, R.anim.activity_transition_out);
			}
        });
        try
        {
            // Billing is set up only once, and only when PreferenceManager reports a network.
            // Otherwise prices stay at their defaults and pack clicks cannot start a purchase.
            if ((this.iabHelper == null) && (PreferenceManager.isNetworkAvailable(this)))
            {
                Logger.Print();
                InitInAppLocalization();
                initInApp();
            }
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
