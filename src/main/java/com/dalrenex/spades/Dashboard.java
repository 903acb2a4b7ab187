/*
 * Runs the main menu of a spades card game. It lays out the profile, chip count and play buttons,
 * sends menu taps on to the game, store, profile, settings and help screens, and builds a family
 * of alert dialogs that are mostly reused. On creation it records the install and current dates,
 * decides whether to open the daily bonus screen and schedules two daily reminder alarms. It signs
 * in to Google Play Games, applies the cloud saved game once on first launch, and afterwards
 * uploads a JSON copy of local progress after rewards, profile changes and refreshes; snapshot
 * conflicts go to the copy with the higher played count. Other screens drive it by posting message
 * codes to the static handler, while in-app billing checks and sells a single remove-ads item.
 */
package com.dalrenex.spades;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.dalrenex.spades.util.CircularImageView;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.NotifyUser;
import com.dalrenex.spades.util.OnClearFromRecentService;
import com.dalrenex.spades.util.Parameters;
import com.dalrenex.spades.util.PreferenceManager;
import com.dalrenex.spades.util.ProgressDialog2;
import com.dalrenex.spades.util.ResponseCode;
import com.dalrenex.spades.util.SQLiteDailyBonus;
import com.dalrenex.spades.util.SQLiteManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every menu view registered in findViewByIDs, and as the
 * connection callback for the Play Games client built in onCreate. So onClick, onConnected,
 * onConnectionSuspended and onConnectionFailed all run on this activity instance.
 */
public class Dashboard extends Activity implements
		OnClickListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	FrameLayout contentFrame;
	AppData appData = AppData.getInstance();
	AppFonts appFonts;
	DisplayImageOptions imageOptions;
	ObjectAnimator rotationAnimator;
	/**
	 * Static copy of the current activity, set in onCreate. The static upload path and
	 * updatedataFromGooglePlay use it to decode the default avatar resource when no bitmap is
	 * available.
	 */
	static Context activeContext;
	/**
	 * One shared fade that serves as press feedback on dialog buttons; every listener that calls
	 * startAnimation(buttonClick) reuses this instance.
	 */
	private AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.5F);
	boolean isLoading = false;
	private Dialog justOkDialog;
	/**
	 * Dialogs held in fields are built once and reused. Each show method creates its dialog only
	 * while the field is null. On later calls it returns early when the dialog is already showing
	 * or the activity is finishing.
	 */
	Dialog purchaseDialog, expertDialog, exitDialog = null, rateUsDialog, successDialog, outOfChipsDialog;
	private Dialog dialogGPlaySignIn;
	private ProgressDialog2 mProgressDialog;
	TextView avatarTooltip;
	private String placementId = "rewardedVideo";
	FrameLayout mainFrame, chipsFrame, removeAddFrame, rateUsFrame, playNowFrame, playTableFrame,
			varientFrame, shareFrame, wallFrame, suicideFrame, varientClickFrame, playOnlineFrame,
			settingFrame, helpFrame;
	LinearLayout userLayout, rightLayout, bottomRightLayout, varientClickLayout;
	HorizontalScrollView scrollView;
	CircularImageView userImage;
	ImageView chipsIcon, leaderboardIcon, helpIcon;
	ImageView cardImage;
	TextView chipsText, removeAddText, versionText, userNameText, wallText;
	Button freeChipsButton;
	CountDownTimer avatarTimer;

	private TextView version;
	Animation varientAnimation;
	MusicManager musicManager;
	SQLiteDailyBonus dailyBonusDb;
	AlarmManager alarmManager;

	private static final String TAG = "KKKKKK";
	ServiceConnection billingConnection;
	private IInAppBillingService mService;
	/**
	 * Created by Init_interstitial during onCreate and read by the SHOW_ADS branch of the static
	 * handler.
	 */
	public static AdMobInterstitialAds adMobInterstitialAds;
	public static SQLiteManager sqLiteManager;
	private static HashMap<String, String> myMap;

	/**
	 * Clears the stored picture path first, then deletes temp_photo.jpg from the external storage
	 * root. The empty child name makes the directory the root itself, so mkdir is applied to that
	 * root folder.
	 */
	public static void DeleteFromSdCard() {
		Logger.Print();
		PreferenceManager.SetUserPicture("");
		File directory = Environment.getExternalStorageDirectory();
		File file = new File(directory.getAbsoluteFile(), "");
		file.mkdir();
		File photofile = new File(file.getAbsoluteFile(), "temp_photo.jpg");
		if (photofile.exists()) {
			photofile.delete();
		}
	}

	private IabHelper mHelper;
	public final static int SHOW_REWARD_VIDEO = 3053;
	/**
	 * Request code given to launchPurchaseFlow for the remove-ads purchase. It differs from the
	 * sign-in, leaderboard and saved-games codes that onActivityResult checks.
	 */
	final int requestCode = 10001;
	public int Height = 720;
	public int Width = 1280;
	public static Bitmap coverImage;

	int pendingMode = 0;

	/**
	 * Display ranges for the eight stake tiers. Each label spans the first and last value of the
	 * matching row of tierChipAmounts; for example, the first label covers 500 to 2,000.
	 */
	String[] priceLabels = { "500 - 2,000",
			"3,000 - 6,000", "7,000 - 14,500", "15,000 - 30,000",
			"40,000 - 70,000", "75,000 - 1,50,000", "2,00,000 - 3,50,000",
			"4,00,000 - 7,00,000" };

	/**
	 * The single in-app product this screen sells. Index 0 is used everywhere: for the inventory
	 * check, the SKU query, the purchase flow and the purchase result match.
	 */
	String[] skuList = { "spadesremoveads" };

	/**
	 * Static so that the static methods savedGamesUpdate and resolveSnapshotConflict can reach it.
	 * It stays null until onCreate builds it, and savedGamesUpdate returns at once while it is
	 * null or disconnected.
	 */
	public static GoogleApiClient mGoogleApiClient; // For Fetching online data

	/**
	 * Set when the third daily bonus is collected. The OK button of the next ErrorEvent dialog
	 * clears it and may then offer the rate-us dialog.
	 */
	boolean shouldRatePrompt = false;
	/**
	 * Set once the player taps the rate-us button, so the daily-bonus follow-up prompt is skipped
	 * for the rest of this activity instance.
	 */
	boolean rateUsChosen = false;
	boolean isRewardPending = false;

	/**
	 * Rows from the daily bonus table, each a map keyed by appData.DATE, MONTH, YEAR and DAY with
	 * string values. onCreate loads them and CheckisDatabaseCollected scans them.
	 */
	ArrayList<HashMap<String, String>> bonusHistory = new ArrayList<>();

	private boolean isDbCollected;

	int count = 0;
	Bundle skuDetails = new Bundle();

	int type = 0;
	int rewardCount = 0;
	boolean isAdShown = false;
	boolean purchaseInProgress = false;
	private boolean exitGame = false;

	/**
	 * Runs once billing setup succeeds. It only sets the remove-ads flag to true when the
	 * inventory owns the SKU and never clears it, so when no purchase is found any earlier stored
	 * value stays as it was.
	 */
	IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result,
											 Inventory inventory) {

			// A null result is not treated as a failure and falls through to the inventory check.
			// A null inventory then throws inside the try block and is only printed.
			if (result != null && result.isFailure()) {

				Logger.Print();

				return;
			}

			try {
				for (int i = 0; i < skuList.length; i++) {
					String sku = skuList[i];
					Logger.Print();
					Logger.Print();
					// With a single entry in skuList, the break just ends the loop once the owned
					// item has been recorded.
					if (inventory.hasPurchase(sku)) {
						Logger.Print();
						Logger.Print();
						PreferenceManager.SetremoveAdPurchased(true);
						break;
					} else {
						Logger.Print();
					}

				}

			} catch (Exception e) {
				e.printStackTrace();

			}
		}

	};

	// Shows the out-of-chips alert
	private void ErrorScreenSetting() {

		// Any earlier out-of-chips dialog is dismissed and dropped, so each call builds a fresh
		// dialog and two copies never stack.
		if (outOfChipsDialog != null) {
			if (outOfChipsDialog.isShowing()) {
				outOfChipsDialog.dismiss();
			}
			outOfChipsDialog = null;
		}
		outOfChipsDialog = new Dialog(this, R.style.Theme_Transparent);
		outOfChipsDialog.setContentView(R.layout.alert);
		outOfChipsDialog.setCancelable(false);
		if (outOfChipsDialog.getWindow() != null)
			outOfChipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		TextView title = (TextView) outOfChipsDialog.findViewById(R.id.title), msg = (TextView) outOfChipsDialog
				.findViewById(R.id.msg);
		Button btn = (Button) outOfChipsDialog.findViewById(R.id.button1);
		// Close Btn
		ImageView close = (ImageView) outOfChipsDialog
				.findViewById(R.id.close_btn);
		close.setVisibility(View.VISIBLE);
		title.setTypeface(appFonts.PoetsenOne);
		msg.setTypeface(appFonts.PoetsenOne);
		btn.setTypeface(appFonts.PoetsenOne);

		btn.setText("Buy Now");
		btn.setBackgroundResource(R.drawable.btn);
		msg.setText("You don't have enough chips! Buy Now ..!");
		title.setText("Out of Chips");

		final Dashboard dashboard = this;
		// Buy Now
		btn.setOnClickListener(v -> {
            // Buy Now closes the alert and opens the Store screen with the same slide-in
            // transition the chips counter uses.
            PreferenceManager.dismissDialog(outOfChipsDialog);
            dashboard.musicManager.buttonClick();
            Intent i = new Intent(getApplication(), Store.class);
            dashboard.startActivity(i);
            dashboard.overridePendingTransition(R.anim.from_righttoleft,
                    R.anim.none);
        });

		// Close
		close.setOnClickListener(v -> {
            dashboard.musicManager.buttonClick();
            PreferenceManager.dismissDialog(outOfChipsDialog);
        });
		// The dialog is shown while non-focusable, so window focus stays with the activity. Its
		// decor then copies the activity decor's system UI visibility. Clearing the flag
		// afterwards lets its buttons receive input. Skipped while finishing, so no window is
		// added for a closing activity.
		if (!isFinishing()) {
			outOfChipsDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			outOfChipsDialog.show();
			outOfChipsDialog.getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							getWindow().getDecorView()
									.getSystemUiVisibility());
			outOfChipsDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Answers whether today's bonus counts as already taken. It returns true when the device date
	 * is earlier than the recorded install date; for example, install day 200 and current day 150
	 * of the same year. That way a clock set back never grants a bonus. Otherwise it returns true
	 * only when a bonus row matches today's date, month, year and day-of-year exactly. An empty
	 * history gives false.
	 */
	private boolean CheckisDatabaseCollected() {
		if (appData.currentYear < PreferenceManager.GetInstallyear()) {
			Logger.Print();
			return true;
		}
		else if (appData.currentYear == PreferenceManager.GetInstallyear()
				&& appData.currentDay < PreferenceManager.GetInstallday()) {
			Logger.Print();
			return true;
		}

		if (bonusHistory.size() > 0) {
			for (int i = 0; i < bonusHistory.size(); i++) {
				// insertDailyBonusData stores each row's fields as strings, so they are parsed
				// back to ints before the comparison.
				int date = Integer.valueOf(bonusHistory.get(i).get(
						appData.DATE));
				int month = Integer.valueOf(bonusHistory.get(i).get(
						appData.MONTH));
				int year = Integer.valueOf(bonusHistory.get(i).get(
						appData.YEAR));
				int day = Integer.valueOf(bonusHistory.get(i).get(
						appData.DAY));
				Logger.Print();
				if (appData.currentDate == date
						&& appData.currentMonth == month
						&& appData.currentYear == year
						&& appData.currentDay == day) {
					return true;
				}
			}
		}
		return false;
	}

	String lastPurchaseSku = "";
	String lastMessage = "";
	/**
	 * Starts at -1. ParseResponce shows the success dialog only when this is not -1.
	 */
	int pendingPurchaseIndex = -1;

	/**
	 * Shows the purchase outcome dialog. With purchased true, the OK button is shown and msg is
	 * the body; when msg is empty, the generic purchase title and text are used instead. With
	 * purchased false, the second button is shown instead. Its label is OK for the no-internet
	 * message and Free Chips otherwise, and a non-empty msg replaces the default failure text. All
	 * three buttons only dismiss the dialog.
	 */
	private void ChipPurchase(boolean purchased, String msg) {
		// Walks the current stack and logs once per frame; the frames themselves are not passed to
		// the logger.
		StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
		for (int i = 0; i < stackTrace.length; i++) {
			Logger.Print();
		}

		boolean result = true;
		try {
			// Reuses the dialog when it exists. The call is dropped when the activity is finishing
			// or destroyed, or when the dialog is already visible, so repeated results cannot
			// stack two copies. isDestroyed is only consulted from API 17, where it exists.
			if (purchaseDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || purchaseDialog != null && purchaseDialog.isShowing()) {
						result = false;
					}
				}
				else {
					if (isFinishing() || purchaseDialog != null && purchaseDialog.isShowing()) {
						result = false;
					}
				}

			}
			else {
				purchaseDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
				purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				purchaseDialog.setContentView(R.layout.alert);
				purchaseDialog.setCancelable(false);
				purchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		if (!result) {
			return;
		}

		FrameLayout mainFrame = (FrameLayout) purchaseDialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) purchaseDialog.findViewById(R.id.center_linear);
		TextView title = (TextView) purchaseDialog.findViewById(R.id.title),
				msgs = (TextView) purchaseDialog.findViewById(R.id.msg);
		ImageView close = (ImageView) purchaseDialog.findViewById(R.id.close_btn);
		final Button btn = (Button) purchaseDialog.findViewById(R.id.button1),
				btn1 = (Button) purchaseDialog.findViewById(R.id.button2);
		LinearLayout linear_layoutButtons = (LinearLayout) purchaseDialog
				.findViewById(R.id.button_linear);

		// Sizes come from appData's sizing helpers. The other alert builders in this class use the
		// same 900 by 520 frame, 65 close button and 213 by 75 buttons.
		FrameLayout.LayoutParams mainFrameLayout = (FrameLayout.LayoutParams) mainFrame
				.getLayoutParams();
		mainFrameLayout.width = appData.getwidthMK(900);
		mainFrameLayout.height = appData.getheightMK(520);
		mainFrameLayout.gravity = Gravity.CENTER;

		FrameLayout.LayoutParams closeLayout = (FrameLayout.LayoutParams) close
				.getLayoutParams();
		closeLayout.width = appData.getwidthMK(65);
		closeLayout.height = appData.getheightMK(65);
		closeLayout.gravity = Gravity.RIGHT;
		closeLayout.rightMargin = appData.getwidthMK(60);
		closeLayout.topMargin = appData.getheightMK(46);

		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams title_layout = (FrameLayout.LayoutParams) title
				.getLayoutParams();
		title_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.gravity = Gravity.CENTER_HORIZONTAL;
		title_layout.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();
		center_linear_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msgs.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msgs
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msgs.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(213);
		button1_layout.height = appData.getheightMK(75);
		btn.setPadding(0, 0, 0, appData.getheightMK(8));
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		btn.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams button2_layout = (LinearLayout.LayoutParams) btn1
				.getLayoutParams();
		button2_layout.width = appData.getwidthMK(213);
		button2_layout.height = appData.getheightMK(75);
		btn1.setPadding(0, 0, 0, appData.getheightMK(8));
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		btn1.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		title.setText("Alert");
		btn.setText("OK");

		// Product purchased or already owned
		if (purchased) {
			msgs.setText(msg);
			title.setText(getString(R.string.already_purchased_title));
			// Checked after the defaults are set, so an empty message swaps both title and body to
			// the generic purchase-chips strings.
			if (msg.equals("")) {
				msgs.setText(this.getString(R.string.purchase_chips_msg));
				title.setText(this
						.getString(R.string.purchase_chips_title));
			}
			btn.setVisibility(View.VISIBLE);
		}
		// In-app purchase failed
		else {
			String txt = "Free Chips";
			// The no-internet case is recognised by comparing msg with the same string resource.
			// Callers must therefore pass exactly getString(R.string.No_internet_msg) to get the
			// OK label.
			if (msg.equals(getString(R.string.No_internet_msg))) {
				title.setText(getString(R.string.No_internet_title));
				txt = "OK";
			}
			else {
				msgs.setText(this.getString(R.string.purchased_failed_msg));
				title.setText(this.getString(R.string.purchased_failed_title));
				close.setVisibility(View.VISIBLE);
			}
			btn1.setText(txt);
			if (!msg.equals("")) {
				msgs.setText(msg);
			}
			btn.setVisibility(View.GONE);
			btn1.setVisibility(View.VISIBLE);
		}

		// When "OK" Button is clicked on ChipPurchase Dialog
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				if ((purchaseDialog != null && purchaseDialog.isShowing()))
				{
					PreferenceManager.dismissDialog(purchaseDialog);
				}

			}
		});

		// When "Free Chips" Button is clicked on ChipPurchase Dialog
		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(purchaseDialog);

			}
		});

		// When "Close" Button is clicked on ChipPurchase Dialog
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(purchaseDialog);

			}
		});
		if (purchaseDialog != null && !purchaseDialog.isShowing())
		{
			PreferenceManager.showDialog(purchaseDialog);
		}
	}

	/**
	 * Dims the free chips button to half opacity and disables it; EnableButton restores both.
	 */
	private void DisableButton() {
		freeChipsButton.setEnabled(false);
		freeChipsButton.setAlpha(0.5f);
	}

	private void EnableButton() {
		freeChipsButton.setEnabled(true);
		freeChipsButton.setAlpha(1.0f);
	}

	/**
	 * Builds a new one-button alert on every call instead of reusing a field, so several can be
	 * open at once. With showConnect true, the button reads CONNECT, the close icon appears, and a
	 * tap retries the Play Games connection.
	 */
	private void ErrorEvent(boolean showConnect, String msg, String title) {
		final Dialog E_Dialog = new Dialog(this, R.style.Theme_Transparent);
		E_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		E_Dialog.setContentView(R.layout.alert);
		E_Dialog.setCancelable(false);
		E_Dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		FrameLayout mainFrame = (FrameLayout) E_Dialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) E_Dialog.findViewById(R.id.center_linear);

		TextView titleText = (TextView) E_Dialog.findViewById(R.id.title),
				msgText = (TextView) E_Dialog.findViewById(R.id.msg);

		final Button btn = (Button) E_Dialog.findViewById(R.id.button1);

		ImageView close = (ImageView) E_Dialog.findViewById(R.id.close_btn);

		LinearLayout linear_layoutButtons = (LinearLayout) E_Dialog.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrame_layout = (FrameLayout.LayoutParams) mainFrame
				.getLayoutParams();
		mainFrame_layout.width = appData.getwidthMK(900);
		mainFrame_layout.height = appData.getheightMK(520);
		mainFrame_layout.gravity = Gravity.CENTER;

		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams titleText_layout = (FrameLayout.LayoutParams) titleText
				.getLayoutParams();
		titleText_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		titleText_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		titleText_layout.gravity = Gravity.CENTER_HORIZONTAL;
		titleText_layout.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();
		center_linear_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msgText_layout = (LinearLayout.LayoutParams) msgText
				.getLayoutParams();
		msgText_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msgText_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		titleText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msgText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		FrameLayout.LayoutParams close_layout = (FrameLayout.LayoutParams) close
				.getLayoutParams();
		close_layout.width = appData.getwidthMK(65);
		close_layout.height = appData.getheightMK(65);
		close_layout.gravity = Gravity.RIGHT;
		close_layout.rightMargin = appData.getwidthMK(60);
		close_layout.topMargin = appData.getheightMK(46);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(213);
		button1_layout.height = appData.getheightMK(75);
		btn.setPadding(0, 0, 0, appData.getheightMK(8));
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		btn.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		titleText.setText(title);
		btn.setText("OK");

		msgText.setText(msg);
		if (showConnect) {
			btn.setText("CONNECT");
			close.setVisibility(View.VISIBLE);
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				v.startAnimation(buttonClick);
				E_Dialog.dismiss();

				// showConnect can be read inside the listener because it is a parameter that is
				// never reassigned, which makes it effectively final.
				if (showConnect) {
					Logger.Print();
					try {
						mGoogleApiClient.connect();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Consumes the flag set by the third daily bonus. It is cleared before the check,
				// so the rate-us offer is made at most once per setting. The offer is skipped if
				// the user already rated or tapped rate-us.
				if (shouldRatePrompt) {
					shouldRatePrompt = false;
					if (!PreferenceManager.GetIsRated() && !rateUsChosen) {
						Logger.Print();
						JustOk1(getString(R.string.rate_us_title),
								getString(R.string.rate_us_msg), "Rate Us");
					}
				}

			}
		});

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				E_Dialog.dismiss();
				musicManager.buttonClick();
				v.startAnimation(buttonClick);

			}
		});
		// Skipped while finishing, so no window is added for an activity that is going away.
		if (!isFinishing()) {
			E_Dialog.show();
		}
	}

	/**
	 * Exit confirmation. Unlike the other alerts it is cancelable, so Back or an outside tap can
	 * close it. Yes finishes the activity with the slide-out transition; No only dismisses.
	 */
	private void ExitConfirm() {
		boolean result = true;
		try {
			if (exitDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || exitDialog != null && exitDialog.isShowing()) {
						result = false;
					}
				}
				else {
					if (isFinishing() || exitDialog != null && exitDialog.isShowing()) {
						result = false;
					}
				}

			}
			else {
				exitDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
				exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				exitDialog.setContentView(R.layout.alert);
				exitDialog.setCancelable(true);
				exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		}
		catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		if (!result) {
			return;
		}
		FrameLayout mainFrame = (FrameLayout) exitDialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) exitDialog.findViewById(R.id.center_linear);

		TextView title = (TextView) exitDialog.findViewById(R.id.title),
				msg = (TextView) exitDialog.findViewById(R.id.msg);

		final Button btn = (Button) exitDialog.findViewById(R.id.button1),
				btn1 = (Button) exitDialog.findViewById(R.id.button2);

		LinearLayout linear_layoutButtons = (LinearLayout) exitDialog.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrame_layout = (FrameLayout.LayoutParams) mainFrame
				.getLayoutParams();
		mainFrame_layout.width = appData.getwidthMK(900);
		mainFrame_layout.height = appData.getheightMK(520);
		mainFrame_layout.gravity = Gravity.CENTER;

		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams title_layout = (FrameLayout.LayoutParams) title
				.getLayoutParams();
		title_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.gravity = Gravity.CENTER_HORIZONTAL;
		title_layout.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();
		center_linear_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msg
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(213);
		button1_layout.height = appData.getheightMK(75);
		btn.setPadding(0, 0, 0, appData.getheightMK(8));
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		btn.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams button2_layout = (LinearLayout.LayoutParams) btn1
				.getLayoutParams();
		button2_layout.width = appData.getwidthMK(213);
		button2_layout.height = appData.getheightMK(75);
		btn1.setPadding(0, 0, 0, appData.getheightMK(8));
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		btn1.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		btn1.setBackgroundResource(R.drawable.btn);
		btn1.setVisibility(View.VISIBLE);
		title.setText(getString(R.string.exit_game_title));
		btn.setText("Yes");
		btn1.setText("No");
		msg.setText(getString(R.string.exit_game_msg));

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(buttonClick);
				musicManager.buttonClick();

				PreferenceManager.dismissDialog(exitDialog);
				finish();
				overridePendingTransition(R.anim.none,
						R.anim.to_lefttoright);
			}
		});
		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClick);
				musicManager.buttonClick();

				PreferenceManager.dismissDialog(exitDialog);
			}
		});

		PreferenceManager.showDialog(exitDialog);


	}

	/**
	 * True when the top activity of the first running task belongs to this package. An empty task
	 * list would throw at get(0); the catch in onStart absorbs that.
	 */
	private boolean GameisOn() {
		boolean gameIson = false;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		String activityName = taskInfo.get(0).topActivity.getPackageName();

		if (activityName.equalsIgnoreCase(this.getPackageName())) {
			gameIson = true;
		}
		return gameIson;
	}

	/**
	 * Adds amount to the stored chips and uploads the new state to the saved game. The sum is
	 * computed as a long but stored as an int, so totals above Integer.MAX_VALUE wrap when cast.
	 */
	private void GiveVideoChips(int amount) {

		long chips = PreferenceManager.GetChips();
		chips = chips + amount;
		PreferenceManager.SetChips((int) chips);
		savedGamesUpdate();
	}

	/**
	 * Gives the same credit as the one-argument overload, then, when result is true, shows the
	 * reward alert on the UI thread. runOnUiThread lets any thread call this; the handler's
	 * VideoRewarded branch calls it with 250.
	 */
	private void GiveVideoChips(final boolean result, final int amount, final String title) {

		long chips = PreferenceManager.GetChips();
		chips = chips + amount;
		PreferenceManager.SetChips((int) chips);
		savedGamesUpdate();

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (result) {
					ErrorEvent(false, amount + " Chips Rewarded!\n Watch Again & Get More Rewards!!", title);
				}
			}
		});
	}

	/**
	 * Prepares the billing service connection. Once bound, the binder is wrapped as the billing
	 * interface and a details query for the lowercased SKU is issued. On disconnect mService goes
	 * back to null, and getSkuDetails' catch absorbs a call made in that state.
	 */
	private void InitInAppLocalization() {
		billingConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(final ComponentName name, final IBinder service) {

				mService = IInAppBillingService.Stub.asInterface(service);
				System.out.println(">>>>>>>>>>>SKU onServiceConnected");
				ArrayList<String> skuList = new ArrayList<>();
				skuList.add(Dashboard.this.skuList[0].toLowerCase());
				Bundle querySkus = new Bundle();
				querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
				getSkuDetails(querySkus);

			}

			@Override
			public void onServiceDisconnected(final ComponentName name) {
				mService = null;
			}
		};

	}

	/**
	 * Rate-us dialog with one button labelled txt. The button records the choice. Online, it opens
	 * the store listing and marks the game as rated; offline, it shows the no-internet notice and
	 * leaves the rated flag unset. The close icon only dismisses.
	 */
	private void JustOk1(String title, String msg, String txt) {
		boolean result = true;

		try {
			if (rateUsDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || rateUsDialog != null && rateUsDialog.isShowing()) {
						result = false;
					}
				}
				else {
					if (isFinishing() || rateUsDialog != null && rateUsDialog.isShowing()) {
						result = false;
					}
				}

			}
			else {
				rateUsDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
				rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				rateUsDialog.setContentView(R.layout.alert);
				rateUsDialog.setCancelable(false);
				rateUsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		}
		catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		if (!result) {
			return;
		}

		FrameLayout main_frame = (FrameLayout) rateUsDialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) rateUsDialog.findViewById(R.id.center_linear);
		TextView title_txt = (TextView) rateUsDialog.findViewById(R.id.title),
				msgs = (TextView) rateUsDialog.findViewById(R.id.msg);
		final Button btn_pos = (Button) rateUsDialog.findViewById(R.id.button1);
		ImageView close = (ImageView) rateUsDialog.findViewById(R.id.close_btn);
		close.setVisibility(View.VISIBLE);
		LinearLayout linear_layoutButtons = (LinearLayout) rateUsDialog
				.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrame_layout = (FrameLayout.LayoutParams) main_frame
				.getLayoutParams();
		mainFrame_layout.width = appData.getwidthMK(900);
		mainFrame_layout.height = appData.getheightMK(520);
		mainFrame_layout.gravity = Gravity.CENTER;

		FrameLayout.LayoutParams close_layout = (FrameLayout.LayoutParams) close
				.getLayoutParams();
		close_layout.width = appData.getwidthMK(65);
		close_layout.height = appData.getheightMK(65);
		close_layout.topMargin = appData.getheightMK(46);
		close_layout.rightMargin = appData.getwidthMK(60);

		title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));

		FrameLayout.LayoutParams title_layout = (FrameLayout.LayoutParams) title_txt
				.getLayoutParams();
		title_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.gravity = Gravity.CENTER_HORIZONTAL;
		title_layout.topMargin = appData.getheightMK(60);
		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();
		center_linear_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msgs.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msgs
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		title_txt.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msgs.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn_pos
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(213);
		button1_layout.height = appData.getheightMK(75);
		btn_pos.setPadding(0, 0, 0, appData.getheightMK(8));

		btn_pos.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));

		btn_pos.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		title_txt.setText(title);
		btn_pos.setText(txt);
		msgs.setText(msg);

		btn_pos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(rateUsDialog);
				rateUsChosen = true;

				if (isInternetConnected()) {

					gotoOfflineSpades();
					PreferenceManager.SetIsRated(true);
				} else {
					JustOk(getString(R.string.No_internet_title),
							getString(R.string.No_internet_msg), "OK");
				}
			}
		});

		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(rateUsDialog);
			}
		});

		PreferenceManager.showDialog(rateUsDialog);

	}

	/**
	 * Prefixes the text with "Error: " and shows it in a plain platform AlertDialog; consume
	 * failures use this.
	 */
	void showError(String message) {
		showMessageDialog("Error: " + message);
	}

	/**
	 * Reads the whole stream into one string with line breaks dropped, so a body of "completed"
	 * followed by a newline still equals "completed". That body, with pendingPurchaseIndex set,
	 * shows the remove-ads success dialog. The reader and the stream are closed only on the normal
	 * path; any exception is printed.
	 */
	private void ParseResponce(int responseCode, InputStream stream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder builder = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			reader.close();
			String response = builder.toString();
			Logger.Print();
			try {
				Logger.Print();
				if (response.equals("completed") && pendingPurchaseIndex != -1) {
					try {
						Logger.Print();
						ChipPurchase(true, getString(R.string.removed_add_msg));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the snapshot name from the key. With APP_STATE_KEY 0 this gives spades-0, the single
	 * save slot that both saving and loading use.
	 */
	private static String makeSnapshotName(int appStateKey) {
		return "spades-"+String.valueOf(appStateKey);
	}


	/**
	 * Starts another installed app by package name. Returns false when the app has no launcher
	 * intent or starting it throws, and true once startActivity returns.
	 */
	public static boolean openApp(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packageName);
			if (i == null) {
				return false;
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed; that is
	 * the only path that leaves the result false.
	 */
	private boolean appInstalledOrNot(String packageName) {
		boolean installed = false;
		try {
			getPackageManager().getApplicationInfo(packageName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installed;
	}

	private static final int APP_STATE_KEY = 0;
	private static int RC_SAVED_GAMES = 9001;

	/**
	 * Serialises the synced fields (name, solo data, partnership data and games played) into a
	 * JSON string. A failing put is printed and skipped, so the result holds whatever was added
	 * before it. An object with no fields still yields {}.
	 */
	private static String getData() {
		JSONObject object = new JSONObject();
		myMap = new HashMap<>();
		try {
			object.put(Parameters.User_Name, PreferenceManager.GetUserName());
			object.put(Parameters.SOLODATA, PreferenceManager.getSoloData());
			object.put(Parameters.PartnerShipDATA, PreferenceManager.getPartnershipData());
			object.put(Parameters.PLAYED, PreferenceManager.GetGamePlayedCount());
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(object);
	}

	/**
	 * Uploads local progress to the Play Games snapshot, and returns at once unless the client
	 * exists and is connected. The JSON is captured as bytes on the calling thread. The background
	 * task then reopens the slot with create-if-missing, resolves a reported conflict, writes the
	 * bytes, and commits with the cover image and a name : id description. Any failure before the
	 * write ends the task without a retry.
	 */
	public static void savedGamesUpdate() {
		if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
			return;
		}
		final String saveGameName = makeSnapshotName(APP_STATE_KEY);
		if (getData().equals("")) {
			return;
		}
		final byte[] data = getData().getBytes();
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Boolean doInBackground(Void... arg0) {
				Snapshot snapshot;
				try {
					if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
						if (mGoogleApiClient == null) {
							Logger.Print();
						}
						return true;
					}

					// await blocks until the result arrives and must not be used on the main
					// thread, which is why the open happens in doInBackground.
					Snapshots.OpenSnapshotResult open = Games.Snapshots.open(mGoogleApiClient, saveGameName, true).await();
					Logger.Print();

					Logger.Print();

					try {
						if (open.getStatus().getStatusCode() == GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT) {

							snapshot = resolveSnapshotConflict(open, 0);

						} else {

							snapshot = open.getSnapshot();
						}
						// If conflict resolution returned null, the snapshot from the original
						// open result is used instead. Only when that is also null does the task
						// stop.
						if (snapshot == null) {
							snapshot = open.getSnapshot();
						}
						if (snapshot == null) {
							return true;
						}
					}
					catch (Exception e) {
						e.printStackTrace();
						return true;
					}

				} catch (Exception e) {
					e.printStackTrace();
					return true;
				}

				try {
					snapshot.getSnapshotContents().writeBytes(data);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.Print();
				}
				try {
					// onResume and refreshData set coverImage from the profile picture. Until then
					// the default avatar resource is decoded here, which needs activeContext to be
					// set already.
					if (coverImage == null) {
						coverImage = BitmapFactory.decodeResource(activeContext.getResources(),
								R.drawable.default_avatar);
					}
					SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
							.setCoverImage(coverImage)
							.setDescription(
									PreferenceManager.GetUserName() + " : " + PreferenceManager.GetId())
									.build();

					Snapshots.CommitSnapshotResult commit = Games.Snapshots.commitAndClose(mGoogleApiClient, snapshot, metadataChange).await();

					// Only a failed commit produces false; every other error is printed and the
					// task still returns true.
					if (!commit.getStatus().isSuccess()) {
						Logger.Print();
						return false;
					}
					Logger.Print();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return true;
			}
		}.execute();
	}

	/**
	 * Resolves a conflict by keeping the copy with the larger played count, then recurses on the
	 * result of resolveConflict, because resolving can report a new conflict. Example: snapshot
	 * PLAYED 12 against conflicting PLAYED 9 keeps the snapshot. A 9 against 9 tie keeps the
	 * conflicting copy, since only a strictly larger count wins. OK and contents-unavailable
	 * statuses return the snapshot; any other status or exception returns null. retryCount is
	 * passed on, one higher at each level.
	 */
	static Snapshot resolveSnapshotConflict(
			Snapshots.OpenSnapshotResult result, int retryCount) {
		int nextRetryCount = retryCount + 1;
		Logger.Print();
		int status = result.getStatus().getStatusCode();
		Logger.Print();
		switch (status) {
		case GamesStatusCodes.STATUS_OK:
			return result.getSnapshot();
		case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
			return result.getSnapshot();
		case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
			try {
				Snapshot snapshot = result.getSnapshot();
				Snapshot conflictSnapshot = result.getConflictingSnapshot();
				byte[] serverData = snapshot.getSnapshotContents()
						.readFully();
				String snapshotData = new String(serverData);

				serverData = conflictSnapshot.getSnapshotContents()
						.readFully();
				String conflictData = new String(serverData);

				// Keep the snapshot with the higher played count.
				Snapshot resolvedSnapshot = null;
				// Both contents must parse as JSON with an int PLAYED field, as getData writes
				// them; otherwise a JSONException ends the resolution with null.
				JSONObject old = new JSONObject(snapshotData);

				JSONObject newer = new JSONObject(conflictData);
				if (old.getInt(Parameters.PLAYED) > newer.getInt(Parameters.PLAYED)) {
					resolvedSnapshot = snapshot;
				} else {
					resolvedSnapshot = conflictSnapshot;

				}

				// Resolve the conflict.
				final String conflictId = result.getConflictId();

				Snapshots.OpenSnapshotResult resolveResult = Games.Snapshots.resolveConflict(mGoogleApiClient, conflictId, resolvedSnapshot).await();

				return resolveSnapshotConflict(resolveResult, nextRetryCount);

			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}

			catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}
		return null;
	}

	private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 3;

	/**
	 * Raw bytes of the last snapshot that loadSavedData read.
	 */
	private byte[] mSaveGameData;
	/**
	 * mAutoStartSignInflow allows one automatic resolution attempt on the first connection
	 * failure. mSignInClicked is cleared whenever a sign-in result arrives.
	 * mResolvingConnectionFailure blocks a second resolution while one is already in progress.
	 */
	private boolean mAutoStartSignInflow = true;

	/**
	 * True from onCreate until the first loadSavedData run that gets past its early checks clears
	 * it. onConnected, onConnectionFailed and the delayed check in checkIsConnectAndLoaddata load
	 * data only while it is set. onStart reconnects only after it has been cleared.
	 */
	private boolean isStartGame;
	private boolean mSignInClicked = false;
	private boolean mResolvingConnectionFailure = false;
	private static int RC_SIGN_IN = 6005;
	private static int REQUEST_LEADERBOARD = 6018;
	String sharedAppName;

	/**
	 * Parses data only to confirm it is JSON. Malformed data is printed and nothing is applied;
	 * valid data is passed to updatedataFromGooglePlay.
	 */
	private void LoadDataFromGooglePlayGames(String data, String name, Bitmap bitmap) {

		try {
			JSONObject data1 = new JSONObject(data);

			Logger.Print();
			updatedataFromGooglePlay(data, name, bitmap);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Screen-dim wake lock created in onCreate, acquired in onResume and released in onPause, so
	 * the screen stays on only while this activity is in the foreground.
	 */
	private PowerManager.WakeLock wl;


	/**
	 * Created on the main thread along with the activity, so the share timer's posted runnables
	 * run there.
	 */
	private Handler mTimerHandler = new Handler();
	private Timer shareTimer;
	private TimerTask shareTimerTask;

	/**
	 * Plain platform alert with a single OK button; skipped while finishing.
	 */
	void showMessageDialog(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		if (!isFinishing()) {
			bld.create().show();
		}
	}

	/**
	 * Downloads the saved game only while the first-time flag is set. When the flag is already
	 * clear, it just uploads local data. Otherwise it clears the flag, returns if the client
	 * exists but is disconnected, clears isStartGame, opens the slot in the background and applies
	 * its contents on the main thread. A missing slot is created from local data. Example: a new
	 * player taps Sign In, so the flag is still set when onConnected arrives and the cloud copy is
	 * applied. Tapping Cancel clears the flag, so later connections only upload.
	 */
	void loadSavedData(final boolean dataFromSdCard) {
		Logger.Print();

		if (PreferenceManager.get_FirstTime()) {
			PreferenceManager.set_FirstTime(false);
		} else {
			savedGamesUpdate();
			return;
		}
		// The first-time flag is already cleared at this point, so returning here means the
		// download is not attempted again.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
			return;
		}
		isStartGame = false;

		showProgressDialog("Load User Data...");

		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... arg0) {
				Snapshots.OpenSnapshotResult open = Games.Snapshots.open(mGoogleApiClient, makeSnapshotName(APP_STATE_KEY), true).await();


				// Three outcomes. If there is no saved slot yet, local state is uploaded to create
				// one. A plain success yields the snapshot. Any other status goes to
				// resolveSnapshotConflict, which returns null when it cannot resolve.
				int statusCode = open.getStatus().getStatusCode();
				Snapshot snapshot = null;
				if (statusCode == GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND) {
					Logger.Print();
					savedGamesUpdate();
					dismissProgressDialog();
				} else if (open.getStatus().isSuccess()) {
					Logger.Print();
					snapshot = open.getSnapshot();
				} else {
					Logger.Print();
					snapshot = resolveSnapshotConflict(open, 0);

				}
				if (snapshot != null) {
					try {
						mSaveGameData = snapshot.getSnapshotContents()
								.readFully();
						final String savedData = new String(mSaveGameData);
						Logger.Print();

						String coverImageUrl = snapshot.getMetadata().getCoverImageUrl();

						Logger.Print();
						Logger.Print();
						Bitmap bmp = null;
						if (coverImageUrl != null) {
							// getBitmapFromURL performs network I/O, which is acceptable here
							// because doInBackground runs off the main thread.
							bmp = getBitmapFromURL(coverImageUrl);
						}
						Logger.Print();
						final Bitmap coverBitmap = bmp;
						// Posting through the static handler, which belongs to the main thread,
						// lets the applied data update views and dialogs.
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								// An empty snapshot is treated as no data and overwritten from
								// local state. With dataFromSdCard false, the method returns
								// before its own dismiss, leaving onPostExecute's delayed dismiss
								// to close the progress dialog.
								if (savedData.length() > 0) {
									if (!dataFromSdCard) {
										LoadDataFromGooglePlayGames(savedData,
												null, coverBitmap);
										return;
									}
									updatedataFromGooglePlay(savedData,
											null, coverBitmap);

								} else {
									savedGamesUpdate();

								}
								dismissProgressDialog();
							}
						}, 100);
						return open.getStatus().getStatusCode();

					} catch (IOException e) {
						e.printStackTrace();
						return open.getStatus().getStatusCode();
					} catch (Exception e) {
					}

				} else {
					Logger.Print();
				}
				savedGamesUpdate();

				dismissProgressDialog();

				return open.getStatus().getStatusCode();

			}

			// Always schedules a dismiss, covering paths that returned without one.
			// dismissProgressDialog waits one second, so the dismiss lands after the show that was
			// posted 100 ms in.
			@Override
			protected void onPostExecute(Integer result) {
				dismissProgressDialog();
			}
		}.execute();
	}

	public void animation() {

		RotateAnimation rotate = new RotateAnimation(0, 45,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		rotate.setDuration(2000);
		rotate.setFillAfter(false);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setRepeatMode(Animation.REVERSE);

		RotateAnimation rotate1 = new RotateAnimation(0, 15,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		rotate1.setDuration(2000);
		rotate1.setFillAfter(false);
		rotate1.setRepeatCount(Animation.INFINITE);
		rotate1.setRepeatMode(Animation.REVERSE);

	}

	/**
	 * Downloads and decodes an image on the calling thread, so it must run off the main thread.
	 * Any failure, or a body that does not decode as an image, gives null.
	 */
	public Bitmap getBitmapFromURL(String url) {
		try {
			URL imgUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) imgUrl
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			return BitmapFactory.decodeStream(input);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Opens the store listing through the market scheme. If starting that throws, the catch opens
	 * the web listing instead.
	 */
	private void gotoOnlineSpade() {
		try {
			Uri marketUri = Uri.parse("market://details?id="
					+ "com.dalrenex.spades");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			startActivity(marketIntent);
		} catch (Exception anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ "com.dalrenex.spades")));
		}
	}

	/**
	 * Asks a new player whether to see the tutorial. Yes opens Help. No dismisses and, while the
	 * first-time tooltip flag is set, shows the avatar tooltip for five seconds. The close icon is
	 * hidden and the dialog is not cancelable, so the player must pick one of the two buttons.
	 */
	public void ExpertDialogue() {

		boolean result = true;
		try {
			if (expertDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || expertDialog != null && expertDialog.isShowing()) {
						result = false;
					}
				}
				else {
					if (isFinishing() || expertDialog != null && expertDialog.isShowing()) {
						result = false;
					}
				}

			}
			else {
				expertDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
				expertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				expertDialog.setContentView(R.layout.alert);
				expertDialog.setCancelable(false);
				expertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		}
		catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		if (!result) {
			return;
		}

		FrameLayout main_frame = (FrameLayout) expertDialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) expertDialog.findViewById(R.id.center_linear);
		TextView title_txt = (TextView) expertDialog.findViewById(R.id.title),
				msgs = (TextView) expertDialog.findViewById(R.id.msg);
		final Button btn_pos = (Button) expertDialog.findViewById(R.id.button1),
				btn_neg = (Button) expertDialog.findViewById(R.id.button2);
		btn_neg.setVisibility(View.VISIBLE);
		ImageView close = (ImageView) expertDialog.findViewById(R.id.close_btn);
		close.setVisibility(View.GONE);
		LinearLayout linear_layoutButtons = (LinearLayout) expertDialog
				.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrame_layout = (FrameLayout.LayoutParams) main_frame
				.getLayoutParams();
		mainFrame_layout.width = appData.getwidthMK(900);
		mainFrame_layout.height = appData.getheightMK(520);
		mainFrame_layout.gravity = Gravity.CENTER;

		FrameLayout.LayoutParams close_layout = (FrameLayout.LayoutParams) close
				.getLayoutParams();
		close_layout.width = appData.getwidthMK(65);
		close_layout.height = appData.getheightMK(65);
		close_layout.topMargin = appData.getheightMK(46);
		close_layout.rightMargin = appData.getwidthMK(60);

		title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));

		FrameLayout.LayoutParams title_layout = (FrameLayout.LayoutParams) title_txt
				.getLayoutParams();
		title_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.gravity = Gravity.CENTER_HORIZONTAL;
		title_layout.topMargin = appData.getheightMK(60);
		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();
		center_linear_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msgs.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msgs
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		title_txt.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msgs.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn_pos
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(230);
		button1_layout.height = appData.getheightMK(80);
		btn_pos.setPadding(0, 0, 0, appData.getheightMK(8));

		btn_pos.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(27));

		btn_pos.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams button2_layout = (LinearLayout.LayoutParams) btn_neg
				.getLayoutParams();
		button2_layout.width = appData.getwidthMK(230);
		button2_layout.height = appData.getheightMK(80);
		btn_neg.setPadding(0, 0, 0, appData.getheightMK(8));
		btn_neg.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(27));

		btn_neg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		title_txt.setText(getString(R.string.expert_title));
		btn_pos.setText("Yes,Sure");
		btn_neg.setText("No, I am expert");

		msgs.setText(getString(R.string.expert_msg));

		btn_pos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(expertDialog);

				Intent help = new Intent(getApplication(), Help.class);
				startActivity(help);
				overridePendingTransition(R.anim.from_righttoleft, 0);
			}
		});
		btn_neg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(expertDialog);

				if (PreferenceManager.get_FirstTimeToolTip()) {
					startAvatarTimer(5);
				}
			}
		});
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(expertDialog);
			}
		});
		PreferenceManager.showDialog(expertDialog);


	}


	/**
	 * Looks up every dashboard view. It also configures the shared ImageLoader with a weak memory
	 * cache that keeps one size per image, and registers this activity as the click listener. It
	 * ends with ShowData, so the name and picture views must already be bound at that point.
	 */
	public void findViewByIDs() {
		versionText = (TextView) findViewById(R.id.versionCode);
		mainFrame = (FrameLayout) findViewById(R.id.main_frame);

		imageOptions = new DisplayImageOptions.Builder().build();

		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(imageOptions)
				.memoryCache(new WeakMemoryCache())
				.denyCacheImageMultipleSizesInMemory().build();

		ImageLoader.getInstance().init(configuration);

		contentFrame = (FrameLayout) findViewById(R.id.mainframe);
		scrollView = (HorizontalScrollView) findViewById(R.id.hsl_view);

		userLayout = (LinearLayout) findViewById(R.id.userfrm);
		userImage = (CircularImageView) findViewById(R.id.userimage);

		userNameText = (TextView) findViewById(R.id.usertext);

		chipsFrame = (FrameLayout) findViewById(R.id.chips);
		chipsIcon = (ImageView) findViewById(R.id.chips_icon);
		chipsText = (TextView) findViewById(R.id.userchips);

		removeAddFrame = (FrameLayout) findViewById(R.id.removeadd_frame);
		removeAddText = (TextView) findViewById(R.id.removeadd_text);

		rightLayout = (LinearLayout) findViewById(R.id.right);
		rateUsFrame = (FrameLayout) findViewById(R.id.rateus_frm);
		playNowFrame = (FrameLayout) findViewById(R.id.playnow_frm);
		playTableFrame = (FrameLayout) findViewById(R.id.playtable);
		varientFrame = (FrameLayout) findViewById(R.id.plavarient);
		cardImage = (ImageView) findViewById(R.id.card1);

		bottomRightLayout = (LinearLayout) findViewById(R.id.bottom_right);
		settingFrame = (FrameLayout) findViewById(R.id.setting);
		leaderboardIcon = (ImageView) findViewById(R.id.leaderboard);
		helpFrame = (FrameLayout) findViewById(R.id.help);
		helpIcon = (ImageView) findViewById(R.id.help_icon);
		shareFrame = (FrameLayout) findViewById(R.id.share);
		wallFrame = (FrameLayout) findViewById(R.id.wall_frm);
		wallText = (TextView) findViewById(R.id.wall_txt);
		freeChipsButton = (Button) findViewById(R.id.freechips_frm);

		varientClickFrame = (FrameLayout) findViewById(R.id.varient_click_fram);
		varientClickLayout = (LinearLayout) findViewById(R.id.varient_click_linear);
		playOnlineFrame = (FrameLayout) findViewById(R.id.cplayonline);

		// Click listeners
		playNowFrame.setOnClickListener(this);
		playTableFrame.setOnClickListener(this);
		varientFrame.setOnClickListener(this);
		varientClickFrame.setOnClickListener(this);

		leaderboardIcon.setOnClickListener(this);
		helpFrame.setOnClickListener(this);

		settingFrame.setOnClickListener(this);
		userLayout.setOnClickListener(this);

		removeAddFrame.setOnClickListener(this);
		rateUsFrame.setOnClickListener(this);
		shareFrame.setOnClickListener(this);
		wallFrame.setOnClickListener(this);
		freeChipsButton.setOnClickListener(this);
		chipsFrame.setOnClickListener(this);

		suicideFrame = (FrameLayout) findViewById(R.id.suiside_frm);

		ShowData();
	}


	/**
	 * Dismisses the sign-in dialog after finishing, so its window is not left attached to a
	 * closing activity.
	 */
	@Override
	public void finish() {
		super.finish();
		if (dialogGPlaySignIn != null && dialogGPlaySignIn.isShowing()) {
			dialogGPlaySignIn.dismiss();
		}
	}

	/**
	 * Scaling helpers against a 1280 by 720 base, using the Width and Height fields. Example: with
	 * Width 1920, getwidth1(45) gives 1920 * 45 / 1280 = 67 after integer division. With the
	 * initial 1280 the input comes back unchanged.
	 */
	public int getheight1(int a) {
		return (Height * a) / 720;
	}

	public int getwidth1(int b) {
		return (Width * b) / 1280;
	}

	/**
	 * True as soon as any network reported by getAllNetworkInfo is CONNECTED; a missing manager or
	 * a null array gives false. It checks link state only, not whether a server can be reached.
	 */
	public boolean isInternetConnected() {
		boolean isconnected = false;

		ConnectivityManager connectivityManager = ((ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE));

		if (connectivityManager != null) {
			NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
			if (netInfo != null) {
				for (int i = 0; i < netInfo.length; i++) {
					if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						isconnected = true;
						break;
					}
				}

			}
		}

		return isconnected;

	}

	/**
	 * Shows a wait dialog. Five seconds later it dismisses the dialog and loads saved data, but
	 * only if the client has connected and no load has started yet. Failures, including a null
	 * client, are printed and dropped.
	 */
	private void checkIsConnectAndLoaddata() {
		Logger.Print();
		showProgressDialog("Please Wait...");
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (mProgressDialog != null)
						mProgressDialog.dismiss();
					if (isStartGame) {
						Logger.Print();
						if (mGoogleApiClient.isConnected()) {
							Logger.Print();
							if (isStartGame) {
								Logger.Print();
								loadSavedData(false);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 5000);
	}

	/**
	 * Delays the dismiss by one second so it follows any show that showProgressDialog posted with
	 * its 100 ms delay.
	 */
	private void dismissProgressDialog() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		}, 1000);
	}

	/**
	 * Creates the dialog lazily, hides any current instance, and posts the show 100 ms later
	 * through the static handler, so initHandler must have run first. The show is wrapped in a try
	 * block because it can fail if the window is gone by the time it runs.
	 */
	private void showProgressDialog(final String message) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog2(this, this);
		}
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					mProgressDialog.show(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 100);
	}

	/**
	 * Handles results from sign-in, the leaderboard and saved-game selection. After any sign-in
	 * result, successful or not, both sign-in flags are cleared, and the client reconnects if it
	 * is not connected and a network is up.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		Logger.Print();
		if (requestCode == RC_SIGN_IN) {
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
			if (resultCode == RESULT_OK) {
				if (!mGoogleApiClient.isConnected()) {
					if (isInternetConnected()) {
						Logger.Print();
						mGoogleApiClient.connect();
					}
				}
			} else {
				Logger.Print();
				if (!mGoogleApiClient.isConnected()) {
					if (isInternetConnected()) {
						mGoogleApiClient.connect();
					}
				}
			}
		}
		// Result code 10001 from the leaderboard screen disconnects the client; a
		// SecurityException from disconnect is printed.
		if (requestCode == REQUEST_LEADERBOARD) {
			if (resultCode == 10001) {
				try {
					mGoogleApiClient.disconnect();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		}

		else if (requestCode == RC_SAVED_GAMES) {
			Log.d(TAG,
					"KKKKKKKKKK >>>"
							+ "onActivityResult: RC_SELECT_SNAPSHOT, resultCode = "
							+ resultCode);
			// When the returned extras hold a snapshot, the slot is loaded; an OK result without
			// one uploads local data instead. Other result codes do nothing.
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null
						&& Games.Snapshots.getSnapshotFromBundle(intent
						.getExtras()) != null) {
					loadSavedData(false);
				} else {
					savedGamesUpdate();
				}

			}
		}
	}

	/**
	 * Back never leaves the screen directly. It closes the confirm dialog when that dialog is
	 * showing, and otherwise opens it.
	 */
	@Override
	public void onBackPressed() {
		// The screen is left only through the confirm dialog's "Yes".
		if (exitDialog != null) {
			Logger.Print();
			if (exitDialog.isShowing()) {
				Logger.Print();
				try {
					PreferenceManager.dismissDialog(exitDialog);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
		Logger.Print();
		ExitConfirm();

	}

	/**
	 * Time of the last accepted tap, taken from elapsedRealtime, which keeps counting through
	 * sleep and ignores wall-clock changes.
	 */
	private long mLastClickTime = 0;

	/**
	 * Routes every registered menu view. Taps within 1000 ms of the last accepted tap are dropped;
	 * for example, with taps at 5000 and 5600 ms only the first is handled, and the window
	 * restarts only when a tap is accepted. Cases ending with break reach the final line, which
	 * hides the variant panel; cases ending with return leave it as it is.
	 */
	@Override
	public void onClick(View view) {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
			return;
		}
		else {
			mLastClickTime = SystemClock.elapsedRealtime();
		}
		Intent intent;
		switch (view.getId()) {

			case R.id.suiside_frm:

				musicManager.buttonClick();

				// decideBotvalue always returns true, so the mode screen is always started. The
				// stake it picked travels as a string extra, and the static value is then reset to
				// 0.
				if (decideBotvalue()) {
					Logger.Print();

					intent = new Intent(getApplication(),
							MainActivity.class);
					intent.putExtra("modetype", "SUICIDE");
					intent.putExtra("point", "-150/100");
					intent.putExtra("botvalue", tablebotValue + "");
					this.startActivity(intent);
					tablebotValue = 0;
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				}
				break;
			case R.id.whize_frm:

				musicManager.buttonClick();

				if (decideBotvalue()) {
					Logger.Print();

					intent = new Intent(getApplication(),
							MainActivity.class);
					intent.putExtra("modetype", "WHIZ");
					intent.putExtra("point", "-150/100");
					intent.putExtra("botvalue", tablebotValue + "");
					this.startActivity(intent);
					tablebotValue = 0;
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				}
				break;
			case R.id.solo_frm:

				musicManager.buttonClick();

				if (decideBotvalue()) {
					Logger.Print();

					intent = new Intent(getApplication(),
							MainActivity.class);
					intent.putExtra("modetype", "SOLO");
					intent.putExtra("point", "-150/100");
					intent.putExtra("botvalue", tablebotValue + "");
					this.startActivity(intent);
					tablebotValue = 0;
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				}
				break;
			case R.id.mirror_frm:

				musicManager.buttonClick();

				if (decideBotvalue()) {
					Logger.Print();

					intent = new Intent(getApplication(),
							MainActivity.class);
					intent.putExtra("modetype", "MIRROR");
					intent.putExtra("point", "-150/100");
					intent.putExtra("botvalue", tablebotValue + "");
					this.startActivity(intent);
					tablebotValue = 0;
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				}
				break;
			// Play Now goes through calculateBootValue, which checks the 500-chip minimum before
			// PlayNow runs.
			case R.id.playnow_frm:
				musicManager.buttonClick();
				Logger.Print();

				calculateBootValue();

				return;

			case R.id.varient_click_fram:
				musicManager.buttonClick();

				break;
			case R.id.plavarient:
				musicManager.buttonClick();

				Intent variation = new Intent(this, Variation.class);
				startActivity(variation);

				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

				return;
			case R.id.playtable:
				musicManager.buttonClick();
				Intent intentplay = new Intent(this, PlayOnTable.class);
				startActivity(intentplay);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				return;
			// Opens the store listing only when online; offline, the tap has no visible effect.
			case R.id.rateus_frm:
				musicManager.buttonClick();
				if (isInternetConnected()) {
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ "com.dalrenex.spades"));
					this.startActivity(rateIntent);
				}
				return;

			case R.id.userfrm:
				musicManager.buttonClick();
				Intent i = new Intent(this, Profile.class);
				i.putExtra("where", false);
				startActivity(i);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

				return;

			case R.id.setting:
				musicManager.buttonClick();
				i = new Intent(this, Setting.class);
				startActivity(i);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

				return;

			case R.id.help:

				musicManager.buttonClick();
				Intent help = new Intent(getApplicationContext(), Help.class);
				startActivity(help);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				return;

			// Starts the remove-ads purchase only when online and billing has been created; the
			// result arrives in purchaseListener. Any exception from launching the flow is
			// swallowed.
			case R.id.removeadd_frame:
				musicManager.buttonClick();
				if (isInternetConnected()) {
					try {
						if (mHelper != null) {
							Logger.Print();
							mHelper.launchPurchaseFlow(this, skuList[0],
									requestCode, purchaseListener);
						}
					} catch (Exception e) {
					}
				}
				return;
			// Sharing needs a network; offline, the no-internet notice is shown instead.
			case R.id.share:
				musicManager.buttonClick();

				if (isInternetConnected()) {
					shareContent();
				} else {
					JustOk(
							getString(R.string.No_internet_title),
							getString(R.string.No_internet_msg),
							"OK");
				}

				return;

			case R.id.chips:
				musicManager.buttonClick();
				intent = new Intent(this, Store.class);
				startActivity(intent);
				overridePendingTransition(R.anim.from_righttoleft,
						R.anim.none);

				return;
			case R.id.freechips_frm:

				musicManager.buttonClick();
				return;
			default:
				return;

		}

		varientClickFrame.setVisibility(View.GONE);

	}

	/**
	 * Builds the dashboard, and the order matters. Fonts and music exist before views are bound
	 * and drawn. Dates are written to appData before the bonus check reads them. The handler
	 * exists before any dialog or load path posts to it. After that it decides on the daily bonus,
	 * builds the Play Games client, runs first-launch setup, stores a device id and starts
	 * billing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		MobileAds.initialize(this, getResources().getString(R.string.app_id));
		Init_interstitial();
		appFonts = new AppFonts(this);
		musicManager = new MusicManager(this);

		activeContext = this;
		isStartGame = true;
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
				| PowerManager.ON_AFTER_RELEASE, "My Tag");

		findViewByIDs();

		drawScreen();

		setVersion();
		animation();

		activeContext = this;

		varientAnimation = AnimationUtils.loadAnimation(this,
				R.anim.varienfrmanim);

		dailyBonusDb = new SQLiteDailyBonus(getApplicationContext());
		bonusHistory = dailyBonusDb.getBonusCollectInfo();
		appData.DbcollectCount = PreferenceManager.GetDBCollectCount();
		Calendar calendar = Calendar.getInstance();
		appData.currentDate = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, hence the +1. currentDay is the day of the year, which is
		// what the install-date checks compare.
		appData.currentMonth = calendar.get(Calendar.MONTH) + 1;
		appData.currentYear = calendar.get(Calendar.YEAR);
		appData.currentDay = calendar.get(Calendar.DAY_OF_YEAR);
		// A stored install day of 0 means none has been recorded, so the first launch stamps
		// today's day-of-year and year.
		if (PreferenceManager.GetInstallday() == 0) {
			PreferenceManager.SetInstallday(appData.currentDay);
			PreferenceManager.SetInstallyear(appData.currentYear);
		}

		isDbCollected = CheckisDatabaseCollected();

		// A zero bonus date marks the very first run. Today is stored as collected, and the two
		// daily reminder alarms are scheduled.
		if (PreferenceManager.GetDBDate() == 0) {
			PreferenceManager.SetDBDate(appData.currentDate);
			PreferenceManager.SetDBcollected(true);
			setRepeatingAlarm();
		}

		// Only the day of the month is compared with the stored date, together with the history
		// check. A new day missing from the history opens the bonus screen; otherwise, a stored
		// flag that is still uncollected opens it as well.
		try {
			if (appData.currentDate != PreferenceManager.GetDBDate()
					&& isDbCollected == false) {
				startDailyBonus(0);
			}
			else if (!PreferenceManager.GetDBcollected()) {
				startDailyBonus(1);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
		initHandler();

		chipsText.setText(String.valueOf(PreferenceManager.GetChips()));
		// Capitalises the first letter of the stored name. The empty check keeps substring(0, 1)
		// from running on an empty string.
		if (!PreferenceManager.GetUserName().equals("")) {
			Logger.Print();
			userNameText.setText(String.valueOf(PreferenceManager.GetUserName()
					.substring(0, 1).toUpperCase()
					+ PreferenceManager.GetUserName().substring(1)));
		}

		version = new TextView(this);
		// Client for Play Games with the Drive app-folder scope, which saved games use; sign-in
		// popups appear at the top. It connects here only when the user has signed in before, a
		// network is up and this is not the first launch.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).setGravityForPopups(
						Gravity.TOP)

				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.addApi(Drive.API).addScope(Drive.SCOPE_APPFOLDER)

				.build();

		try {

			if (PreferenceManager.getIsGooglePlaySignIn()
					&& isInternetConnected() && !PreferenceManager.get_FirstTime()) {
				mGoogleApiClient.connect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On first launch, shows the sign-in prompt and sets a starting balance of 25000 chips.
		// The first-time flag stays set until the prompt is cancelled or loadSavedData runs.
		if (PreferenceManager.get_FirstTime()) {
			googlePlaySignIn();
			PreferenceManager.SetChips(25000);

			PreferenceManager.setLaunch(1);
		}

		// The device id is taken from the wlan0 hardware address when none is stored; it stays
		// empty if no address can be read.
		if (PreferenceManager.GetDeviceId().equals(""))
			PreferenceManager.SetDeviceId(getMacAddr());

		try {
			// A billing setup failure is printed, and the screen keeps working without purchases.
			initInApp();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Formats the wlan0 hardware address as lowercase hex values joined by colons. Bytes are
	 * masked with 0xFF to undo sign extension and are not zero-padded, so bytes 0x0A and 0xFF give
	 * a:ff. Returns an empty string when wlan0 is absent, has no address, or enumeration throws.
	 */
	public static String getMacAddr() {
		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes == null) {
						return "";
					}

					StringBuilder mac = new StringBuilder();
					for (byte b : macBytes) {
						mac.append(Integer.toHexString(b & 0xFF) + ":");
					}

					if (mac.length() > 0) {
						mac.deleteCharAt(mac.length() - 1);
					}
					return mac.toString();
				}
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Queries product details on the UI thread with billing API version 3 for in-app items. A
	 * RESPONSE_CODE of 0 means success; the loop then parses each product's JSON and stops at the
	 * matching SKU. A null mService or malformed JSON is printed and otherwise ignored.
	 */
	private void getSkuDetails(final Bundle querySkus) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					skuDetails = mService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
					int response = skuDetails.getInt("RESPONSE_CODE");
					Logger.Print();
					if (response == 0) {
						ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
						for (int i = 0; i < responseList.size(); i++) {
							JSONObject object = new JSONObject(responseList.get(i));
							object.getString("price");
							if (object.getString("productId").equalsIgnoreCase(skuList[0])) {
								return;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Handles the remove-ads purchase result. A failure shows the failed dialog. For an
	 * already-owned item it instead shows the owned dialog, or the restore notice when a restore
	 * was recorded. A success for the SKU stores the actual-purchase flag and shows the
	 * removed-ads dialog.
	 */
	IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// result is read without a null check, so the helper must always pass one.
			if (result.isFailure()) {

				Logger.Print();
				Logger.Print();

				// Item already owned
				if (result.getResponse() == 7) {
					if (!PreferenceManager.isRestored()) {
						ChipPurchase(true, getString(R.string.already_purchased_msg));
					}
					else {
						JustOk(getString(R.string.restore_title),
								getString(R.string.removed_add_msg),
								"OK");
					}
				}

				else {
					ChipPurchase(false, "");
				}

				return;
			}

			String purrid = skuList[0];

			if (purchase.getSku().equalsIgnoreCase(purrid)) {
				SuccessRemoveAdd();
				if (!purrid.equals(skuList[0])) {
					mHelper.consumeAsync(purchase, consumeListener);

				}
				ChipPurchase(true, getString(R.string.removed_add_msg));
			}
		}
	};

	/**
	 * Reports the outcome of consuming a purchase; a failure is shown through showError with the
	 * result's text.
	 */
	IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result != null) {
				Logger.Print();

			}

			if (result.isSuccess()) {
				System.out.println("consume success");

			} else {
				showError("Error while consuming: " + result);
				Logger.Print();
			}

		}
	};

	private void SuccessRemoveAdd() {
		PreferenceManager.SetremoveAdActualPurchased(true);
	}

	/**
	 * Creates the interstitial wrapper with a listener that ignores every event; ads are shown
	 * only through the SHOW_ADS message.
	 */
	public void Init_interstitial() {
		AdMobInterstitialListener interstitialListener = new AdMobInterstitialListener() {
			@Override
			public void onLoaded() {

			}

			@Override
			public void onFailtoLoadAds(int p0) {

			}

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onShow() {

			}
		};
		adMobInterstitialAds = new AdMobInterstitialAds(this, interstitialListener);
	}

	/**
	 * Starts billing setup with the public key from the string resources. Setup finishes
	 * asynchronously, and only on success does it query owned items into inventoryListener.
	 */
	private void initInApp() {
		String base64EncodedPublicKey = getResources().getString(R.string.inapp_key);

		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.enableDebugLogging(true);

		// Setup is asynchronous; the inventory is queried once it completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					return;
				}

				try {
					Logger.Print();
					mHelper.queryInventoryAsync(false, inventoryListener);
				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		});
	}

	/**
	 * Sizes the dashboard views through appData's sizing helpers and applies the shared font. The
	 * local Height declared here hides the Height field, so getheight1 still uses the field. It
	 * reads the stored user name with substring(0, 1), so it expects a non-empty name.
	 */
	@SuppressLint("WrongViewCast")
	public void drawScreen() {

		versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		versionText.setTypeface(appFonts.PoetsenOne);
		// My Profile
		int width = appData.getwidthMK(292);
		int Height = appData.getheightMK(114);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) userLayout
				.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		// The avatar is square, with the scaled 175 width used for both sides.
		width = appData.getwidthMK(175);
		lp = (LinearLayout.LayoutParams) userImage
				.getLayoutParams();
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.width = width;
		lp.height = width;
		lp.leftMargin = appData.getwidthMK(20);

		lp = (LinearLayout.LayoutParams) userNameText.getLayoutParams();
		lp.width = appData.getwidthMK(150);
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		userNameText.setPadding(10, -10, 0, appData.getheightMK(10));

		userNameText.setText(String.valueOf(PreferenceManager.GetUserName()
				.substring(0, 1).toUpperCase()
				+ PreferenceManager.GetUserName().substring(1)));
		userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
		userNameText.setTypeface(appFonts.PoetsenOne);
		// Chips Frame

		width = appData.getwidthMK(492);
		Height = appData.getheightMK(150);
		chipsFrame.getLayoutParams();

		lp.width = width;
		lp.height = Height;

		// My Chips
		width = appData.getwidthMK(41);
		Height = appData.getheightMK(43);
		FrameLayout.LayoutParams mychips = (FrameLayout.LayoutParams) chipsIcon
				.getLayoutParams();
		mychips.width = width;
		mychips.height = Height;
		mychips.leftMargin = appData.getwidthMK(155);
		mychips.topMargin = appData.getwidthMK(20);

		appData.setParams(chipsText, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 215, 40, 0, 0, 0, 0, 0,
				10);

		chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(38));
		chipsText.setTypeface(appFonts.PoetsenOne);

		width = appData.getwidthMK(114);
		lp.height = width;
		lp.width = width;

		// Help Icon
		FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) helpIcon
				.getLayoutParams();
		lp2.height = width;
		lp2.width = width;

		// Play Now Frame
		lp = (LinearLayout.LayoutParams) playNowFrame.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

		// Play Variation
		lp = (LinearLayout.LayoutParams) varientFrame.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.setMargins(60, 0, 60, 0);

		// Play on Table
		lp = (LinearLayout.LayoutParams) playTableFrame.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

		width = appData.getwidthMK(83);
		Height = appData.getheightMK(75);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(30);
		lp2.topMargin = appData.getheightMK(110);

		width = appData.getwidthMK(107);
		Height = appData.getheightMK(96);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(160);
		lp2.topMargin = appData.getheightMK(100);

		width = appData.getwidthMK(83);
		Height = appData.getheightMK(76);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(245);
		lp2.topMargin = appData.getheightMK(70);

		width = appData.getwidthMK(110);
		Height = appData.getheightMK(100);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(80);
		lp2.topMargin = appData.getheightMK(50);

		width = appData.getwidthMK(68);
		Height = appData.getheightMK(62);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(180);
		lp2.topMargin = appData.getheightMK(40);

		width = appData.getwidthMK(68);
		Height = appData.getheightMK(62);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(100);
		lp2.topMargin = appData.getheightMK(145);

		width = appData.getwidthMK(69);
		Height = appData.getheightMK(62);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(255);
		lp2.topMargin = appData.getheightMK(145);

		width = appData.getwidthMK(64);
		Height = appData.getheightMK(68);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(49);
		lp2.topMargin = appData.getheightMK(95);

		width = appData.getwidthMK(83);
		Height = appData.getheightMK(83);
		lp2.width = width;
		lp2.height = Height;
		lp2.topMargin = appData.getheightMK(30);

		width = appData.getwidthMK(62);
		Height = appData.getheightMK(67);
		lp2.width = width;
		lp2.height = Height;
		lp2.leftMargin = appData.getwidthMK(249);
		lp2.topMargin = appData.getheightMK(92);

		lp2 = (FrameLayout.LayoutParams) varientClickFrame.getLayoutParams();
		lp2.width = FrameLayout.LayoutParams.MATCH_PARENT;
		lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
		lp2.topMargin = appData.getheightMK(100);

		lp2 = (FrameLayout.LayoutParams) varientClickLayout.getLayoutParams();
		lp2.gravity = Gravity.CENTER_VERTICAL;
		lp2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		lp2.width = FrameLayout.LayoutParams.WRAP_CONTENT;

		width = appData.getwidthMK(371);
		Height = appData.getheightMK(408);
		lp = (LinearLayout.LayoutParams) playOnlineFrame.getLayoutParams();
		lp.height = Height;
		lp.width = width;
		lp.leftMargin = appData.getwidthMK(370);
		lp.topMargin = appData.getheightMK(80);

		// The avatar tooltip is looked up here rather than in findViewByIDs, so startAvatarTimer
		// needs drawScreen to have run first.
		avatarTooltip = (TextView) this
				.findViewById(R.id.changr_avtar_tootl_tip);

		lp2 = (FrameLayout.LayoutParams) avatarTooltip.getLayoutParams();
		lp2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		lp2.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		lp2.topMargin = appData.getheightMK(19);
		lp2.leftMargin = appData.getwidthMK(120);
		lp2.gravity = Gravity.LEFT;
		avatarTooltip.setTypeface(appFonts.PoetsenOne);
		avatarTooltip.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));

	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppData.recursiveLoopChildren(mainFrame);

	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	/**
	 * Releases the wake lock taken in onResume. Wake locks are reference counted by default, so
	 * acquire and release must stay paired one to one.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		wl.release();
		contentFrame.refreshDrawableState();
		contentFrame.invalidate();
	}


	// Permissions ----------------------------------------------------------------------------------
	private String[] permissions = { Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.WRITE_CALENDAR,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_COARSE_LOCATION };

	/**
	 * Requests permissions one at a time, indexed by the static CURRENT_PERMISSION. A permission
	 * already granted advances the index and recurses. A missing one is requested with its code
	 * from permissionCodes, and the index advances before the answer arrives. Past the last entry
	 * it stops.
	 */
	private void checkAppPermissions() {

		if (CURRENT_PERMISSION > permissions.length - 1)
			return;

		if (ContextCompat.checkSelfPermission(this,
				permissions[CURRENT_PERMISSION]) != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this,
					new String[] { permissions[CURRENT_PERMISSION] },
					permissionCodes[CURRENT_PERMISSION]);

			CURRENT_PERMISSION++;
		}

		else {
			CURRENT_PERMISSION++;
			checkAppPermissions();

		}
	}

	/**
	 * Static, so the position survives new instances of this activity within the process.
	 * permissionCodes lines up with permissions by index.
	 */
	private static int CURRENT_PERMISSION = 0;
	private static final int REQUEST_INTERNET = 3001;
	private static final int REQUEST_ACCESS_NETWORK_STATE = 3002;
	private static final int REQUEST_WRITE_CALENDAR = 3003;
	private static final int REQUEST_ACCESS_FINE_LOCATION = 3004;
	private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 3005;
	private static final int REQUEST_ACCESS_COARSE_LOCATION = 3006;

	private static int permissionCodes[] = { REQUEST_INTERNET,
			REQUEST_ACCESS_NETWORK_STATE, REQUEST_WRITE_CALENDAR,
			REQUEST_ACCESS_FINE_LOCATION, REQUEST_WRITE_EXTERNAL_STORAGE,
			REQUEST_ACCESS_COARSE_LOCATION };

	/**
	 * A grant continues the walk. A denial steps the index back to the refused entry and shows the
	 * Stop! notice, whose OK button reruns the walk. Example: WRITE_CALENDAR at index 2 is
	 * requested and the index becomes 3; a denial sets it back to 2, so OK asks for the calendar
	 * permission again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {

		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			checkAppPermissions();

		}

		else {
			CURRENT_PERMISSION--;
			warnUser();

		}

	}

	/**
	 * JustOk's button checks for the title Stop! to restart the permission walk, so the title and
	 * that check must change together.
	 */
	private void warnUser() {
		JustOk(
				"Stop!",
				"Spades needs minimum following permissions to proceed. \n"
						+ "\n" + "Internet\n" + "Access Networ State\n"
						+ "Write Calendar\n" + "Acces Fine Location\n" + "Write External Storage\n" + "Access Cursor Location\n"
						+ "\n" + "Please go back and grant those permissions. "
						+ "Your data is safe and secure with us!", "Ok");

	}

	// END Permissions ----------------------------------------------------------------------------

	@Override
	protected void onResume() {
		// Each return to the dashboard reloads the avatar and may show the tooltip and the rate-us
		// or sign-in prompts. It then refreshes the chips and name.
		super.onResume();

		wl.acquire();

		// An empty picture path means the stored avatar resource is used. Otherwise the file is
		// decoded, scaled to 256 by 256, kept as coverImage and uploaded with the save. An
		// unreadable file decodes to null and leaves the current image in place.
		if (PreferenceManager.GetUserPicture().equals("")) {
			userImage
					.setImageResource(PreferenceManager.getProfile_pic());
		} else {
			String userpicture = PreferenceManager.GetUserPicture();
			Bitmap bmp = BitmapFactory.decodeFile(userpicture);
			if (bmp != null) {
				try {
					coverImage = Bitmap.createScaledBitmap(bmp, 256, 256, false);
					userImage.setImageBitmap(coverImage);
					savedGamesUpdate();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (AppData.FROMPLAYING && PreferenceManager.get_FirstTimeToolTip()) {
			startAvatarTimer(5);
		}

		// Other screens maintain these counters. Reaching 5 shows the rate-us dialog and reaching
		// 8 shows the sign-in prompt; each resets its counter, so the prompt returns only after
		// the count builds up again.
		if (AppData.RATEUSPOPUPCOUNT >= 5 && !PreferenceManager.GetIsRated()) {
			JustOk1(getString(R.string.rate_us_title),
					getString(R.string.rate_us_msg), "RATE US");
			AppData.RATEUSPOPUPCOUNT = 0;
		}

		if (AppData.GOOGLEPOPUPCOUNT >= 8 && !PreferenceManager.getIsGooglePlaySignIn()) {

			googlePlaySignIn();
			AppData.GOOGLEPOPUPCOUNT = 0;
		}

		// refreshData below overwrites this text with the NumFormat form, and that is the format
		// that stays on screen.
		chipsText.setText(PreferenceManager.numDifferentiation(PreferenceManager
				.GetChips()));
		ShowData();
		refreshData();

	}

	/**
	 * Main-thread handler shared statically so other screens can post message codes to the
	 * dashboard; it is replaced on each onCreate.
	 */
	public static Handler handler;

	private void initHandler() {
		// Message codes sent from other screens through the static handler. Code 7777 must carry a
		// long in obj, and PLAYONTABLE and 13 only recompute the stake.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {

				// A rewarded video credits 250 chips and shows the reward alert.
				if (message.what == ResponseCode.VideoRewarded) {
					GiveVideoChips(true, 250, getString(R.string.reward_bonus_title));
				} else if (message.what == 7777) {
					Logger.Print();
					new insertDailybonus().execute();
					cancelRepeatingAlarm();

					// obj must be a boxed Long; any other type fails the cast.
					long chips = (long) message.obj;
					// On the third collected bonus, the rate-us offer is queued for when this
					// alert's OK button is tapped.
					if (PreferenceManager.GetDBCollectCount() == 3) {
						shouldRatePrompt = true;
					}
					ErrorEvent(false,
							"You have collected "
									+ PreferenceManager
									.NumFormat(chips)
									+ "\n Chips.Come Back Tomorrow for More..!",
							getString(R.string.daily_bonus_title));

				} else if (message.what == Parameters.UPDATE_GOOGLE_PLAY_DATA || message.what == ResponseCode.REFRESHQUESTDATA) {
					// Data changed on another screen: refresh the labels and upload the new state
					// to the saved game.
					Logger.Print();
					refreshData();

					savedGamesUpdate();

				} else if (ResponseCode.USERNAME_CHANGED == message.what) {

					userNameText.setText(PreferenceManager.GetUserName()
							.substring(0, 1).toUpperCase()
							+ PreferenceManager.GetUserName().substring(1));
					savedGamesUpdate();
				} else if (ResponseCode.USER_IMAGE_CHANGED == message.what) {

					Logger.Print();
					savedGamesUpdate();

				} else if (ResponseCode.PLAYONTABLE == message.what) {
					// Recomputes the stake from the current chips and passes it to PlayOnTable
					// through its static field.
					decideBotvalue();
					PlayOnTable.botvalue = tablebotValue;
					return false;
				} else if (13 == message.what) {
					decideBotvalue();
					return false;
				} else if (message.what == ResponseCode.SHOW_ADS) {
					Logger.Print();
					if (isInternetConnected()) {

						// An ad is shown only when online and one has already loaded.
						if (adMobInterstitialAds.isAdLoaded()) {
							adMobInterstitialAds.showInterstitialAd();
						} else {
							adMobInterstitialAds.isAdLoaded();


						}
					}
				} else if (message.what == ResponseCode.ShowAvatarToolTips) {
					if (PreferenceManager.get_FirstTimeToolTip()) {
						startAvatarTimer(5);
					}

				} else if (message.what == 7) {
					// Code 7 closes the one-button notice if it is up; code 14 shows the
					// out-of-chips alert.
					if (justOkDialog != null && justOkDialog.isShowing()) {
						Logger.Print();
						justOkDialog.dismiss();
					}

				} else if (message.what == 14) {
					ErrorScreenSetting();

				}

				// Returning false marks the message as not handled. That has no further effect
				// here because the Handler is not subclassed.
				return false;
			}
		});
	}

	/**
	 * Play Now needs at least 500 chips. The boot amount is fixed at 500 and the point value is
	 * reset before starting; with 499 chips the out-of-chips alert appears instead.
	 */
	private void calculateBootValue() {
		if (PreferenceManager.GetChips() >= 500) {
			appData.bootValue = 500;
			PreferenceManager.setCurrentBootAmount(appData.bootValue);
			PreferenceManager.set_point(0);
			PlayNow();
		} else {
			ErrorScreenSetting();
		}
	}

	/**
	 * Picks the largest stake the player can cover three times. Tiers are scanned from the top,
	 * and within a tier from the largest column down, taking the first amount whose triple is at
	 * most the chip count. Example: 10000 chips skips 6000, 5000 and 4000 (triples 18000, 15000,
	 * 12000) and takes 3000 (triple 9000). Below 1500 chips no entry fits; with 500 or more the
	 * stake falls back to 250 and the Rookie tier name, otherwise it stays 0. It always returns
	 * true.
	 */
	public boolean decideBotvalue() {

		tablebotValue = 0;
		for (int i = tierNames.length - 1; i >= 0; i--) {
			if (tierChipAmounts[i][3] * 3 <= PreferenceManager.GetChips()) {
				tablebotValue = tierChipAmounts[i][3];
				Logger.Print();
				break;
			} else if (tierChipAmounts[i][2] * 3 <= PreferenceManager.GetChips()) {
				tablebotValue = tierChipAmounts[i][2];
				Logger.Print();
				break;
			} else if (tierChipAmounts[i][1] * 3 <= PreferenceManager.GetChips()) {
				tablebotValue = tierChipAmounts[i][1];
				Logger.Print();
				break;
			} else if (tierChipAmounts[i][0] * 3 <= PreferenceManager.GetChips()) {
				tablebotValue = tierChipAmounts[i][0];
				Logger.Print();
				break;
			}
		}

		if (tablebotValue == 0 && PreferenceManager.GetChips() >= 500) {
			tablebotValue = 250;
			tierName = tierNames[0];
		}

		return true;
	}

	/**
	 * Static so the launched game screens and PlayOnTable can read it; callers reset it to 0 after
	 * passing it on.
	 */
	public static long tablebotValue = 0;
	/**
	 * Eight tiers of four ascending stakes, one row per name in tierNames.
	 */
	static long[][] tierChipAmounts = {{500, 1000, 1500, 2000},
			{3000, 4000, 5000, 6000},
			{7000, 9500, 12000, 14500},
			{15000, 20000, 25000, 30000},
			{40000, 50000, 60000, 70000},
			{75000, 100000, 125000, 150000},
			{200000, 250000, 300000, 350000},
			{400000, 500000, 600000, 700000}};

	static String[] tierNames = { "Rookie", "Talented", "Big Dog", "Expert",
			"Master", "Star", "Pro", "Whales" };

	static String tierName = "";

	/**
	 * Static and initially true, so only the first ShowData call in the process loads the picture;
	 * later calls update the name only.
	 */
	public static boolean isChangeImage = true;

	public static boolean fromDaily = false;

	public static boolean isFromFreeChips = false;

	/**
	 * Needs a non-empty stored user name, since substring(0, 1) requires one character.
	 * OutOfMemoryError is caught separately because it is an Error, not an Exception. A missing
	 * picture file decodes to null, and the scale call then throws into the second catch.
	 */
	private void ShowData() {
		userNameText.setText(PreferenceManager.GetUserName().substring(0, 1)
				.toUpperCase()
				+ PreferenceManager.GetUserName().substring(1));
		if (isChangeImage) {
			isChangeImage = false;

			try {
				if (PreferenceManager.GetUserPicture().equals("")) { // No custom profile picture
					userImage.setImageResource(PreferenceManager
							.getProfile_pic());
				} else { // Custom profile picture read from storage
					Bitmap bitmap = Bitmap.createScaledBitmap(
							BitmapFactory.decodeFile(PreferenceManager.GetUserPicture()), 256, 256,
							false);
					userImage.setImageBitmap(bitmap);

					appData.ConvertImagetoString(bitmap);
				}

				// A name consisting of a single space is shown as Username; the check runs after
				// the capitalised text has been set.
				if (PreferenceManager.GetUserName().equals(" ")) {
					userNameText.setText("Username");
				}

			} catch (OutOfMemoryError e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();

			}

			rightLayout.invalidate();
		}
	}

	/**
	 * Re-reads chips, name and picture from preferences. When a picture path is set, the scaled
	 * bitmap also becomes coverImage, so the next saved-game commit uses the current avatar.
	 */
	private void refreshData() {
		chipsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
		ShowData();
		userNameText.setText(PreferenceManager.GetUserName().substring(0, 1).toUpperCase()
				+ PreferenceManager.GetUserName().substring(1));
		if (!PreferenceManager.GetUserPicture().equals("")) {
			try {
				Bitmap bitmap = coverImage = Bitmap.createScaledBitmap(
						BitmapFactory.decodeFile(PreferenceManager.GetUserPicture()), 256, 256, false);
				userImage.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			userImage.setImageResource(PreferenceManager.getProfile_pic());
		}
	}

	/**
	 * Replaces the avatar file temp_photo.jpg in the external storage root with a JPEG at quality
	 * 90 and stores its path. The path is saved before writing. A failed write deletes the file,
	 * clears the path and returns null; otherwise the result is success.
	 */
	public static String saveToSdCard(Bitmap bitmap, String name) {
		DeleteFromSdCard();
		Logger.Print();
		PreferenceManager.SetUserPicture("");
		File directory = Environment.getExternalStorageDirectory();
		File file = new File(directory.getAbsoluteFile(), "");
		file.mkdir();
		File photofile = new File(file.getAbsoluteFile(), "temp_photo.jpg");
		PreferenceManager.SetUserPicture(photofile.getPath());
		String result;
		try {
			FileOutputStream stream = new FileOutputStream(photofile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			stream.flush();
			stream.close();
			result = "success";
		} catch (Exception e) {
			e.printStackTrace();
			DeleteFromSdCard();
			PreferenceManager.SetUserPicture("");
			Logger.Print();
			result = null;
		}
		return result;
	}

	/**
	 * Applies a downloaded save in order: capitalised name, chips if present, solo and partnership
	 * data, then the cover bitmap (or default avatar) saved as the local picture, followed by a
	 * refresh and an upload. getData writes no Chips key, so that branch acts only on snapshots
	 * that carry one. A JSON error stops the remaining steps and keeps whatever was already
	 * stored.
	 */
	private void updatedataFromGooglePlay(String data, String name, Bitmap bitmap) {
		try {
			JSONObject object = new JSONObject(data);
			Logger.Print();
			if (object.has(Parameters.User_Name)) {
				PreferenceManager.SetUserName(object.getString(Parameters.User_Name).substring(0, 1).toUpperCase()
						+ object.getString(Parameters.User_Name).substring(1));
			}
			if (object.has(Parameters.Chips)) {
				PreferenceManager.SetChips(object.getLong(Parameters.Chips));
			}
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(activeContext.getResources(),
						R.drawable.default_avatar);
			}
			// Stored data is parsed back to make sure it is valid JSON
			if (object.has(Parameters.SOLODATA)) {
				PreferenceManager.setSoloData(object.getString(Parameters.SOLODATA));
				new JSONObject(PreferenceManager.getSoloData());
			}
			if (object.has(Parameters.PartnerShipDATA)) {
				PreferenceManager.setPartnershipData(object.getString(Parameters.PartnerShipDATA));
				new JSONObject(PreferenceManager.getPartnershipData());
			}
			saveToSdCard(bitmap, "user_img");
			refreshData();
			savedGamesUpdate();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records that the user is signed in, then loads the saved game if no load has started in this
	 * activity.
	 */
	@Override
	public void onConnected(@Nullable Bundle bundle) {
		Logger.Print();
		PreferenceManager.setIsGooglePlaySignIn(true);
		if (isStartGame) {
			loadSavedData(false);
		}

	}

	/**
	 * Reconnects after a suspension only when a network is up.
	 */
	@Override
	public void onConnectionSuspended(int i) {
		Logger.Print();
		if (isInternetConnected())
			mGoogleApiClient.connect();
	}

	/**
	 * Handles a failed connection. Unless a resolution is already running, one of two failures
	 * triggers a resolution: the first failure since creation, or one after a sign-in tap. Either
	 * clears both triggers, marks a resolution in progress and asks BaseGameUtils to resolve it
	 * with RC_SIGN_IN. If no resolution starts, the flag is cleared so a later failure can try
	 * again. Results come back through onActivityResult.
	 */
	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		if (mGoogleApiClient.isConnected()) {
			if (isStartGame) {
				loadSavedData(false);
			}
		}
		if (mResolvingConnectionFailure) {

			Logger.Print();
			return;
		}

		boolean retry = mSignInClicked || mAutoStartSignInflow;
		if (retry) {
			mAutoStartSignInflow = false;
			mSignInClicked = false;
			mResolvingConnectionFailure = true;
			Logger.Print();
			if (isInternetConnected()) {
				Logger.Print();
				mGoogleApiClient.connect();
			}
			try {
				if (!BaseGameUtils
						.resolveConnectionFailure(
								Dashboard.this,
								mGoogleApiClient,
								connectionResult,
								RC_SIGN_IN,

								Dashboard.this
										.getString(R.string.signin_other_error))) {
					Logger.Print();
					Logger.Print();
					mResolvingConnectionFailure = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// The sign-in flow's failure, with a network, reconnects once more and schedules a delayed
		// load check; a later failure is not retried, or each one would reconnect and fail again.
		if (retry && isInternetConnected()) {
			Logger.Print();
			mGoogleApiClient.connect();
			checkIsConnectAndLoaddata();
		}
	}

	/**
	 * Copies the package versionName into appData.version, which the feedback mail subject uses,
	 * and into the version label.
	 */
	private void setVersion()
	{

		try {

			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			appData.version = pInfo.versionName;

			versionText.setText("" + pInfo.versionName);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True once at least three days of the year separate today from the install day; false when
	 * the clock reads earlier than the install date. Example: install day 100 and today 103 gives
	 * true. Installing on day 364 of one year with today being day 1 of the next gives |1 - 364| =
	 * 363, also true.
	 */
	private boolean setVisibilityVideoFrame() {
		if (appData.currentYear < PreferenceManager.GetInstallyear()) {
			Logger.Print();
			return false;
		}
		if (appData.currentYear == PreferenceManager.GetInstallyear()
				&& appData.currentDay < PreferenceManager.GetInstallday()) {
			Logger.Print();
			return false;
		}
		if (appData.currentYear >= PreferenceManager.GetInstallyear()
				&& Math.abs(appData.currentDay - PreferenceManager.GetInstallday()) >= 3) {
			Logger.Print();
			return true;
		}
		return false;
	}

	private boolean isShareViaApp = false;

	/**
	 * Builds a share chooser limited to apps whose label matches appData.shareViaApps, ignoring
	 * case. Each app is added at most once thanks to the break. Picking one starts the share timer
	 * and sends the text with request code 5.
	 */
	private void ShareSub() {
		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Join me on World's First Classic Spade Offline https://play.google.com/store/apps/details?id=com.dalrenex.spades");
		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent,
				0);
		List<ResolveInfo> shareViaAppsList = new ArrayList<ResolveInfo>();
		for (ResolveInfo ri : resInfo) {
			String appName = ri.loadLabel(pm).toString();
			for (int i = 0; i < appData.shareViaApps.length; i++) {
				if (appData.shareViaApps[i].equalsIgnoreCase(appName)) {
					shareViaAppsList.add(ri);
					break;
				}
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share Via...");
		final ShareIntentList adapter = new ShareIntentList(this,
				R.layout.share, shareViaAppsList.toArray());
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				ResolveInfo info = (ResolveInfo) adapter.getItem(item);
				sharedAppName = info.activityInfo.loadLabel(pm).toString();
				try {
					startTimer();

				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					shareIntent.setPackage(info.activityInfo.packageName);
					startActivityForResult(shareIntent, 5);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		if (!isFinishing()) {
			builder.create().show();
		}
	}

	public static final String[] shareViaApps = { "Messaging", "Gmail", "WhatsApp", "Hangouts",
			"Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook" };

	/**
	 * Same filtered chooser as ShareSub, without the timer. When no installed app matches, the
	 * chooser lists nothing.
	 */
	private void shareContent() {
		String msg = "Join me on World's First Classic Spade Offline  https://play.google.com/store/apps/details?id=com.dalrenex.spades";
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent,
				0);
		List<ResolveInfo> shareViaAppsList = new ArrayList<ResolveInfo>();
		for (ResolveInfo ri : resInfo) {
			String appName = ri.loadLabel(pm).toString();
			for (int i = 0; i < appData.shareViaApps.length; i++) {
				if (appData.shareViaApps[i].equalsIgnoreCase(appName)) {
					shareViaAppsList.add(ri);
					break;
				}
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share Via...");
		final ShareIntentList adapter = new ShareIntentList(this,
				R.layout.share, shareViaAppsList.toArray());
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				ResolveInfo info = (ResolveInfo) adapter.getItem(item);
				sharedAppName = info.activityInfo.loadLabel(pm).toString();
				shareIntent.setPackage(info.activityInfo.packageName);
				startActivityForResult(shareIntent, 5);
			}
		});
		builder.create().show();
	}

	/**
	 * Opens a mail chooser whose subject includes appData.version, which setVersion fills in.
	 */
	private void sendMail() {
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", "feedback@mail.example", null));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Spade Offline Feedback(Android V" + appData.version + " )");
		startActivity(Intent.createChooser(intent, "Send email..."));
	}

	/**
	 * Spins the view one full turn every 7000 ms at constant speed, restarting without end; the
	 * animator is kept in rotationAnimator.
	 */
	private void startAnimation(ImageView view) {
		rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[] { 0.0f, 360.0f });
		rotationAnimator.setInterpolator(new LinearInterpolator());
		rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
		rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		rotationAnimator.setDuration(7000);
		rotationAnimator.start();
	}

	/**
	 * When this app is in front and a load has already started, the start callback reconnects a
	 * disconnected client if a network is up.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		try {
			if (GameisOn()) {
				Logger.Print();
				if (!isStartGame) {
					if (!mGoogleApiClient.isConnected()) {
						Logger.Print();
						if (isInternetConnected()) {
							mGoogleApiClient.connect();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Counts seconds from zero in appData.Shareclickintime. A Timer thread fires after 1 ms and
	 * then every 1000 ms, posting each increment to the main thread; stopTimer cancels it.
	 */
	private void startTimer() {

		shareTimer = new Timer();
		appData.Shareclickintime = 0;
		shareTimerTask = new TimerTask() {
			public void run() {
				mTimerHandler.post(new Runnable() {
					public void run() {
						appData.Shareclickintime += 1;
						Logger.Print();
					}
				});
			}
		};

		shareTimer.schedule(shareTimerTask, 1, 1000);

	}

	private void stopTimer() {
		if (shareTimer != null) {
			shareTimer.cancel();
			shareTimer.purge();

		}

	}

	/**
	 * Runs the bonus row insert on a background thread, keeping the database write off the main
	 * thread.
	 */
	class insertDailybonus extends AsyncTask<String, Void, String> {

		protected String saveDailyBonus(String... params) {
			insertDailyBonusData();
			return null;
		}

		@Override
		protected String doInBackground(String... arg0) {
			return saveDailyBonus(arg0);

		}
	}

	/**
	 * Stores today's date, month, year and day-of-year as strings, under the same four keys that
	 * CheckisDatabaseCollected compares on later launches.
	 */
	private void insertDailyBonusData() {
		try {
			Logger.Print();
			Logger.Print();
			Logger.Print();
			Logger.Print();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(appData.DATE, appData.currentDate + "");
			map.put(appData.MONTH, appData.currentMonth + "");
			map.put(appData.YEAR, appData.currentYear + "");
			map.put(appData.DAY, appData.currentDay + "");
			dailyBonusDb.insertData(map);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the sign-in prompt, replacing any copy that is open. Sign In sets the sign-in
	 * preference and connects when online. Cancel clears both the sign-in and first-time flags
	 * and, for a player with no games yet, opens the tutorial question.
	 */
	private void googlePlaySignIn() {

		StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
		for (int i = 0; i < stackTrace.length; i++) {
			Logger.Print();
		}

		if (dialogGPlaySignIn != null) {
			if (dialogGPlaySignIn.isShowing())
				dialogGPlaySignIn.dismiss();
			dialogGPlaySignIn = null;
		}
		dialogGPlaySignIn = new Dialog(this, R.style.Theme_Transparent);
		dialogGPlaySignIn.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogGPlaySignIn.setContentView(R.layout.alert1);

		FrameLayout main_frame = (FrameLayout) dialogGPlaySignIn
				.findViewById(R.id.main_frame);
		LinearLayout rootlayout = (LinearLayout) dialogGPlaySignIn
				.findViewById(R.id.main_linear);

		LinearLayout center_linear = (LinearLayout) dialogGPlaySignIn
				.findViewById(R.id.center_linear);

		TextView title_txt = (TextView) dialogGPlaySignIn.findViewById(R.id.title);
		ImageView line = (ImageView) dialogGPlaySignIn.findViewById(R.id.line);

		TextView msgs = (TextView) dialogGPlaySignIn.findViewById(R.id.message);
		final Button cancelButton = (Button) dialogGPlaySignIn.findViewById(R.id.button1), signInButton = (Button) dialogGPlaySignIn
				.findViewById(R.id.button2);
		LinearLayout linear_layoutButtons = (LinearLayout) dialogGPlaySignIn.findViewById(R.id.buttonsLinear);

		FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) rootlayout
				.getLayoutParams();

		rootLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		rootLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		rootLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		rootLayoutParams.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();

		center_linear_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.gravity = Gravity.CENTER;
		center_linear_layout.topMargin = appData.getheightMK(50);

		title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
		msgs.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		signInButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));

		title_txt.setTypeface(appFonts.PoetsenOne,
				Typeface.BOLD);
		msgs.setTypeface(appFonts.PoetsenOne);
		cancelButton.setTypeface(appFonts.PoetsenOne);
		signInButton.setTypeface(appFonts.PoetsenOne);

		title_txt.setText("Google Play Sign-In");

		cancelButton.setText("Cancel");
		signInButton.setText("Sign In");
		signInButton.setVisibility(View.VISIBLE);
		msgs.setText("Sign in using your Google Play account to\nsafeguard your progress and play \nwith multiple devices.\n\nDo it later from setting.");

		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msgs
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		// MAIN LAYOUT
		int width = appData.Width * 900 / 1280;
		// The frame is sized from appData.Width and Height against the 1280 by 720 base; for
		// example, a 1920 by 1080 screen gives 1350 by 780.
		int height = appData.Height * 520 / 720;
		FrameLayout.LayoutParams mainLayout = new FrameLayout.LayoutParams(
				width, height, Gravity.CENTER);
		main_frame.setLayoutParams(mainLayout);

		// Buttons keep a 177:77 shape: at Width 1280 they are 177 by 77 with a top margin of 77 /
		// 5 = 15. Both buttons receive the same LayoutParams object, so the left margin set below
		// belongs to that one shared object.
		width = appData.Width * 177 / 1280;
		height = (width * 77) / 177;
		LinearLayout.LayoutParams btnLayout = new LinearLayout.LayoutParams(
				width, height);
		btnLayout.topMargin = height / 5;

		cancelButton.setLayoutParams(btnLayout);
		cancelButton.setPadding(0, 0, 0, 15);
		cancelButton.setBackgroundResource(R.drawable.btn);

		btnLayout.leftMargin = getwidth1(45);
		signInButton.setLayoutParams(btnLayout);
		signInButton.setPadding(0, 0, 0, 15);

		((LinearLayout.LayoutParams) linear_layoutButtons.getLayoutParams()).topMargin = appData.getheight1(30);

		signInButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				dialogGPlaySignIn.dismiss();
				if (isInternetConnected()) {

					PreferenceManager.setIsGooglePlaySignIn(true);
					try {
						mGoogleApiClient.connect();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ErrorEvent(false, "Please check your Internet Connection.", "No Internet");
				}

			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.Print();
				dialogGPlaySignIn.dismiss();
				musicManager.buttonClick();
				// A played count at or below zero identifies a player who has not played yet.
				if (PreferenceManager.GetGamePlayedCount() <= 0) {
					ExpertDialogue();
				}

				try {
					PreferenceManager.setIsGooglePlaySignIn(false);
					PreferenceManager.set_FirstTime(false);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		if (!isFinishing()) {
			dialogGPlaySignIn.show();
		}

	}

	/**
	 * Shows the avatar tooltip bobbing 10 px down and back every 500 ms. After sec seconds (for
	 * example, 5 gives a 5000 ms timer) it clears the first-time tooltip flag and hides the
	 * tooltip, so it appears only once.
	 */
	public void startAvatarTimer(long sec) {
		TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
				0.0f, 10.0f);
		animation.setFillAfter(false);
		animation.setDuration(500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		avatarTooltip.setVisibility(View.VISIBLE);
		avatarTooltip.startAnimation(animation);

		avatarTimer = new CountDownTimer(sec * 1000, 1000) {
			public void onTick(long millisUntilFinished) {

				long sec = millisUntilFinished / 1000;

			}

			public void onFinish() {

				PreferenceManager.set_FirstTimeToolTip(false);

				if (avatarTooltip.getAnimation() != null)
					avatarTooltip.clearAnimation();
				avatarTooltip.setVisibility(View.GONE);
			}
		}.start();
	}

	/**
	 * Opens the DailyBonus screen.
	 */
	private void startDailyBonus(final int calledTimes) {
		Logger.Print();
		final Intent dailyBonus = new Intent(this, DailyBonus.class);
		startActivity(dailyBonus);

		Logger.Print();

	}

	private void gotoOfflineSpades() {
		try {
			Uri marketUri = Uri.parse("market://details?id="
					+ "com.dalrenex.spades");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			startActivity(marketIntent);
		} catch (Exception anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ "com.dalrenex.spades")));
		}

	}

	/**
	 * Schedules the two daily reminder broadcasts to NotifyUser.
	 */
	private void setRepeatingAlarm() {

		setFirstAlarm();

		setSecondAlarm();

	}

	/**
	 * Sets a daily repeating broadcast to NotifyUser at 13:00 today, leaving the current seconds
	 * as they are. Request code 13 keeps it apart from the 21:00 alarm, which uses code 21 with
	 * the same intent. An existing alarm is found with FLAG_NO_CREATE and cancelled before
	 * registering again. If 13:00 has already passed, AlarmManager fires it right away and then
	 * daily.
	 */
	private void setFirstAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour = 13;
		int minutes = 0;
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minutes);

		Intent i = new Intent(this, NotifyUser.class);

		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 13, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		boolean alarmUp = (PendingIntent.getBroadcast(this, 13, i,
				PendingIntent.FLAG_NO_CREATE) != null);
		if (alarmUp) {
			alarmManager.cancel(displayIntent);
		}
		displayIntent = PendingIntent.getBroadcast(this, 13, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, displayIntent);

	}

	/**
	 * Same as setFirstAlarm, for 21:00 with request code 21.
	 */
	private void setSecondAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour = 21;
		int minutes = 0;
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minutes);

		Intent i = new Intent(this, NotifyUser.class);

		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 21, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		boolean alarmUp = (PendingIntent.getBroadcast(this, 21, i,
				PendingIntent.FLAG_NO_CREATE) != null);
		if (alarmUp) {
			alarmManager.cancel(displayIntent);
		}

		displayIntent = PendingIntent.getBroadcast(this, 21, i,
				PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, displayIntent);

	}


	/**
	 * Called after a bonus is collected: cancels both reminders and schedules them again,
	 * restarting the daily cycle from today's 13:00 and 21:00.
	 */
	private void cancelRepeatingAlarm() {

		cancelFirstAlarm();

		cancelSecondAlarm();

		setFirstAlarm();

		setSecondAlarm();

	}

	/**
	 * Cancels the 13:00 alarm only if its PendingIntent still exists; the calendar computed here
	 * plays no part in cancelling.
	 */
	private void cancelFirstAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour = 13;
		int minutes = 0;
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minutes);

		Intent i = new Intent(this, NotifyUser.class);

		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 13, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		boolean alarmUp = (PendingIntent.getBroadcast(this, 13, i,
				PendingIntent.FLAG_NO_CREATE) != null);
		if (alarmUp) {
			alarmManager.cancel(displayIntent);
		}

	}

	private void cancelSecondAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour = 21;
		int minutes = 0;
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minutes);

		Intent i = new Intent(this, NotifyUser.class);

		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 21, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		boolean alarmUp = (PendingIntent.getBroadcast(this, 21, i,
				PendingIntent.FLAG_NO_CREATE) != null);
		if (alarmUp) {
			alarmManager.cancel(displayIntent);
		}
	}

	/**
	 * One-button notice with the given title, message and button label. It reuses the field dialog
	 * and drops the call while that dialog is showing. The button's action depends on the title:
	 * success also closes successDialog, and Stop! resumes the permission walk. Every tap resets
	 * appData.JustokFreechips.
	 */
	public void JustOk(String title, String msg, String txt) {

		boolean result = true;
		try {
			if (justOkDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || justOkDialog != null && justOkDialog.isShowing()) {
						result = false;
					}
				}
				else {
					if (isFinishing() || justOkDialog != null && justOkDialog.isShowing()) {
						result = false;
					}
				}

			}
			else {
				justOkDialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
				justOkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				justOkDialog.setContentView(R.layout.alert);
				justOkDialog.setCancelable(false);
				justOkDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}

		}
		catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		if (!result) {
			return;
		}

		FrameLayout main_frame = (FrameLayout) justOkDialog.findViewById(R.id.main_frame);
		LinearLayout center_linear = (LinearLayout) justOkDialog.findViewById(R.id.center_linear);
		TextView title_txt = (TextView) justOkDialog.findViewById(R.id.title),
				msgs = (TextView) justOkDialog.findViewById(R.id.msg);
		final Button btn_pos = (Button) justOkDialog.findViewById(R.id.button1);
		LinearLayout linear_layoutButtons = (LinearLayout) justOkDialog
				.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrame_layout = (FrameLayout.LayoutParams) main_frame
				.getLayoutParams();
		mainFrame_layout.width = appData.getwidthMK(900);
		mainFrame_layout.height = appData.getheightMK(520);
		mainFrame_layout.gravity = Gravity.CENTER;

		title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams title_layout = (FrameLayout.LayoutParams) title_txt
				.getLayoutParams();
		title_layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		title_layout.gravity = Gravity.CENTER_HORIZONTAL;
		title_layout.topMargin = appData.getheightMK(60);
		FrameLayout.LayoutParams center_linear_layout = (FrameLayout.LayoutParams) center_linear
				.getLayoutParams();

		center_linear_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		center_linear_layout.height = appData.getheightMK(322);
		center_linear_layout.gravity = Gravity.CENTER_HORIZONTAL;
		center_linear_layout.topMargin = appData.getheightMK(155);

		msgs.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msg_layout = (LinearLayout.LayoutParams) msgs
				.getLayoutParams();
		msg_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		msg_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		title_txt.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		msgs.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams linear_layoutButtons_layout = (LinearLayout.LayoutParams) linear_layoutButtons
				.getLayoutParams();
		linear_layoutButtons_layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		linear_layoutButtons_layout.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams button1_layout = (LinearLayout.LayoutParams) btn_pos
				.getLayoutParams();
		button1_layout.width = appData.getwidthMK(213);
		button1_layout.height = appData.getheightMK(75);
		btn_pos.setPadding(0, 0, 0, appData.getheightMK(8));

		btn_pos.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));

		btn_pos.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		title_txt.setText(title);
		btn_pos.setText(txt);
		msgs.setText(msg);

		btn_pos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(justOkDialog);
				if (title.equalsIgnoreCase("success")) {
					PreferenceManager.dismissDialog(successDialog);
				}
				if (title.equalsIgnoreCase("Stop!")) {
					checkAppPermissions();
				}
				appData.JustokFreechips = false;
			}
		});
		PreferenceManager.showDialog(justOkDialog);
	}

	/**
	 * Starts a NORMAL game with the stake from decideBotvalue, passed as a string, then resets the
	 * static stake to 0.
	 */
	public void PlayNow() {

		if (decideBotvalue()) {
			Logger.Print();

			Intent intent;
			intent = new Intent(getApplication(), MainActivity.class);
			intent.putExtra("modetype", "NORMAL");
			intent.putExtra("point", "-150/100");
			intent.putExtra("botvalue", tablebotValue + "");
			this.startActivity(intent);
			tablebotValue = 0;
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

		}
	}

}
