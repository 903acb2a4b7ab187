/*
 * Shows the end-of-match result screen for a four-player team game and decides what happens next.
 * onCreate inflates the layout, finds the views with findViewByIds and sizes them with drawScreen.
 * It then reads the Intent extras into setDataOfPlayer, which fills in names, avatars and chip
 * amounts and appends "W" or "L" to the shared AppData win/loss list. That list is scanned for a
 * run of wins, and every third consecutive win brings up the rate prompt (JustOk1). That prompt
 * either opens the store listing or falls back to the no-internet alert (JustOk). Exit and
 * Continue post GAME_FINISH or GAME_CONTINUE to MainActivity.handler and then finish the screen.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.CircularImageView;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;
import com.dalrenex.spades.util.ResponseCode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Expects string extras "team", "botvalue", "modetype", "WinnerTeamPoint" and "LossTeamPoint" in
 * its starting Intent; "botvalue" must parse as an int. The left team panel always shows the
 * winning team's total and the right panel the losing team's.
 */
public class Winner extends Activity {
	/**
	 * View references stay null until findViewByIds assigns them, so drawScreen, setDataOfPlayer
	 * and the click listeners can only run after that lookup in onCreate.
	 */
	FrameLayout resultFrame, headerBackground, resultBackground, team1Background, team2Background;
	LinearLayout player1Profile, player2Profile, player3Profile, player4Profile,
	playerPointsRow, player1Points, player2Points, player3Points, player4Points, bottomBar;
	/**
	 * youTagTeam1 and youTagTeam2 mark the side the local user sat on: setDataOfPlayer makes the
	 * first visible after a win and the second after a loss.
	 */
	ImageView youTagTeam1, youTagTeam2, 
			  closeButton, plusSign1, trophyImage, plusSign2, chipIconPlayer1, chipIconPlayer2,
			  chipIconPlayer3, chipIconPlayer4;
	TextView settingText, team1PointsText, player1NameText, player2NameText, player3NameText,
			 player4NameText, team2PointsText, player1PointsText, player2PointsText, player3PointsText,
			 player4PointsText;
	CircularImageView player1Image, player2Image, player3Image, player4Image;
	Button exitButton, continueButton;
	/**
	 * Each dialog is created lazily on first use and then reused; alertDialog belongs to JustOk
	 * and promptDialog to JustOk1, so the two can be open at the same time.
	 */
	Dialog promptDialog, alertDialog;
	/* AppData class object */
	AppData appData = AppData.getInstance();
	/**
	 * Created in onCreate; every button handler here calls it for the click sound, so no handler
	 * may fire before onCreate has run.
	 */
	MusicManager musicManager;
	AppFonts appFonts;
	/**
	 * JustOk's OK handler reopens the rate prompt only while this is false; the code shown here
	 * only reads it.
	 */
	boolean rateShown = false;

	/**
	 * Shows the one-button alert, later used for the no-internet message. When rateUsVisible is
	 * true, pressing its button opens the rate prompt again if the user has not rated yet. Each
	 * call re-applies sizes, texts and listeners to the same reused dialog.
	 */
	private void JustOk(String title, String msg, String btn, final boolean rateUsVisible) {
		try {
			// A dialog that already exists is not shown twice, and no dialog is shown over a
			// finishing or destroyed activity, because showing a window for a dead activity fails.
			if (alertDialog != null) {
				// Activity.isDestroyed only exists from API 17 (JELLY_BEAN_MR1), so older devices
				// check just finishing and showing.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || alertDialog.isShowing())
						return;
				} else {
					if (isFinishing() || isDestroyed() || alertDialog.isShowing())
						return;
				}
			} else {
				// First call only: the dialog is built once with the transparent theme and no
				// title bar. With setCancelable(false), back and outside touches cannot close it,
				// so one of its buttons must dismiss it.
				alertDialog = new Dialog(this, R.style.Theme_Transparent);
				alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alertDialog.setContentView(R.layout.alert);
				alertDialog.setCancelable(false);
				// The enter/exit animation is set on the window attributes of this dialog, so it
				// applies every time the dialog is shown.
				alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		} catch (Exception e) {
			// If the activity check or the dialog construction throws, the method gives up without
			// showing anything; the lookups below would fail on a null dialog.
			e.printStackTrace();
			return;
		}
		// Both dialog methods inflate R.layout.alert, so these ids have to exist in that layout.
		FrameLayout mainFrame = (FrameLayout) alertDialog.findViewById(R.id.main_frame);
		LinearLayout centerLinear = (LinearLayout) alertDialog.findViewById(R.id.center_linear);
		TextView txtTitle = (TextView) alertDialog.findViewById(R.id.title);
		TextView txtMsg = (TextView) alertDialog.findViewById(R.id.msg);
		Button button1 = (Button) alertDialog.findViewById(R.id.button1);
		Button button2 = (Button) alertDialog.findViewById(R.id.button2);
		LinearLayout buttonLinear = (LinearLayout) alertDialog.findViewById(R.id.button_linear);

		// Main Layout
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainFrame
				.getLayoutParams();
		// Sizes are given in the app's design units and converted to pixels by appData; the layout
		// params are edited in place, which takes effect because the dialog has not been laid out
		// yet at this point.
		params.width = appData.getwidthMK(900);
		params.height = appData.getheightMK(520);
		params.gravity = Gravity.CENTER;

		// Title
		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		params = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
		params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = appData.getheightMK(60);

		// Text Layout
		params = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
		params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.height = appData.getheightMK(322);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = appData.getheightMK(155);

		// Message
		txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) txtMsg
				.getLayoutParams();
		params3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		// The shared PoetsenOne typeface comes from AppFonts, whose instance is created in
		// onCreate before any dialog can open.
		txtTitle.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
		txtMsg.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		// Button Layout
		LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) buttonLinear
				.getLayoutParams();
		params11.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params11.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		params11.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) button1
				.getLayoutParams();
		params1.width = appData.getwidthMK(213);
		params1.height = appData.getheightMK(75);

		params1 = (LinearLayout.LayoutParams) button2.getLayoutParams();
		params1.width = appData.getwidthMK(213);
		params1.height = appData.getheightMK(75);

		button1.setPadding(0, 0, 0, appData.getheightMK(8));
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button1.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
		// button2 is always styled as a "NO" button here.
		button2.setBackgroundResource(R.drawable.btn);
		button2.setText("NO");
		button2.setPadding(0, 0, 0, appData.getheightMK(8));
		button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button2.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		txtTitle.setText(title);
		button1.setText(btn);
		txtMsg.setText(msg);
		// button2 is shown explicitly only when the rate follow-up is off; otherwise it keeps
		// whatever visibility the layout gives it.
		if (!rateUsVisible) {
			button2.setVisibility(View.VISIBLE);
		}
		// Setting a new listener on each call replaces the previous one, so the captured
		// rateUsVisible always matches the latest call.
		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				musicManager.buttonClick();
				PreferenceManager.dismissDialog(alertDialog);
				// This reopens the rate prompt after a no-internet alert, so the user can retry
				// once connected. It is skipped if the app is already marked as rated.
				if (rateUsVisible) {
					if (!PreferenceManager.GetIsRated()) {
						if (!rateShown) {
							Logger.Print();
							JustOk1(getString(R.string.rate_us_title),
									getString(R.string.rate_us_msg), "Rate Us");
						}
					}
				}
			}
		});
		// Only dismisses; nothing is recorded.
		button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(alertDialog);
			}
		});
		// Showing goes through PreferenceManager.showDialog rather than calling Dialog.show
		// directly.
		PreferenceManager.showDialog(alertDialog);
	}

	/**
	 * Shows the rate prompt with a close icon and a single action button. The action opens the
	 * store listing and marks the app as rated when a network is up; otherwise it shows JustOk
	 * with the follow-up enabled, which leads back here.
	 */
	private void JustOk1(String title, String msg, String btn) {
		try {
			// Uses the same reuse and finishing/destroyed guard as JustOk, but on promptDialog.
			if (promptDialog != null) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || promptDialog.isShowing())
						return;
				} else {
					if (isFinishing() || isDestroyed() || promptDialog.isShowing())
						return;
				}
			} else {
				// Built once with the same theme, layout and non-cancelable setting as the alert,
				// so the close icon or the action button must dismiss it.
				promptDialog = new Dialog(this, R.style.Theme_Transparent);
				promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				promptDialog.setContentView(R.layout.alert);
				promptDialog.setCancelable(false);
				promptDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		FrameLayout mainFrame = (FrameLayout) promptDialog
				.findViewById(R.id.main_frame);
		LinearLayout centerLinear = (LinearLayout) promptDialog
				.findViewById(R.id.center_linear);
		TextView txtTitle = (TextView) promptDialog.findViewById(R.id.title);
		TextView txtMsg = (TextView) promptDialog.findViewById(R.id.msg);
		Button button1 = (Button) promptDialog.findViewById(R.id.button1);

		ImageView closeBtn = (ImageView) promptDialog
				.findViewById(R.id.close_btn);
		// Only this dialog reveals the close icon in the shared alert layout.
		closeBtn.setVisibility(View.VISIBLE);
		LinearLayout buttonLinear = (LinearLayout) promptDialog
				.findViewById(R.id.button_linear);

		// Main Layout
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainFrame
				.getLayoutParams();
		params.width = appData.getwidthMK(900);
		params.height = appData.getheightMK(520);
		params.gravity = Gravity.CENTER;

		// Close button
		FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams) closeBtn
				.getLayoutParams();
		// The close icon sits in the top-right corner, 46 design units down and 60 in from the
		// right.
		params8.width = appData.getwidthMK(65);
		params8.height = appData.getheightMK(65);
		params8.topMargin = appData.getheightMK(46);
		params8.rightMargin = appData.getwidthMK(60);

		// Title
		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		params = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
		params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = appData.getheightMK(60);

		// Text Layout
		params = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
		params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.height = appData.getheightMK(322);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = appData.getheightMK(155);

		// msg
		txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) txtMsg
				.getLayoutParams();
		params3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		txtTitle.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
		txtMsg.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		// Button Layout
		LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) buttonLinear
				.getLayoutParams();
		params11.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params11.width = LinearLayout.LayoutParams.WRAP_CONTENT;

		params11.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) button1
				.getLayoutParams();
		params1.width = appData.getwidthMK(213);
		params1.height = appData.getheightMK(75);

		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button1.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		txtTitle.setText(title);
		button1.setText(btn);
		txtMsg.setText(msg);

		// The dialog is dismissed first, so a JustOk alert opened below is not stacked over this
		// prompt.
		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(promptDialog);
				// Rated is set only after the store is opened. If no network reports connected,
				// nothing is stored and the prompt can come back.
				if (isInternetConnected()) {
                    gotoOfflineSpades();
					PreferenceManager.SetIsRated(true);
				} else {
					// Passing true makes the alert's OK reopen this prompt, giving a retry loop
					// until the user connects or closes it.
					Winner.this.JustOk(
							getString(R.string.No_internet_title),
							getString(R.string.No_internet_msg), "OK",true);
				}

			}
		});
		// Closing stores nothing, so the prompt returns the next time a win streak hits a multiple
		// of three.
		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(promptDialog);
			}
		});
		// Shown through PreferenceManager, the same as JustOk.
		PreferenceManager.showDialog(promptDialog);
	}

	/**
	 * Method to calculate the inSampleSize value that is a power of two based
	 * on a target width and height
	 * which is used to decode the Bitmap with inSampleSize value
	 *
	 * @param options:
	 *            An object of Options class which just instantiated
	 * @param reqWidth:
	 *            The requested width of the resulting Bitmap
	 * @param reqHeight:
	 *            The requested height of the resulting Bitmap
	 * @return value to be used to get a scaled down version of the original
	 *         bitmap
	 */
	public static int calculateInSampleSize(final BitmapFactory.Options options,
			final int reqWidth, final int reqHeight) {
		// initialize the size of the Bitmap scaled
		int inSampleSize = 1;

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		// if either the width or height of Bitmap exceeds the required values
		// then scale down the Bitmap till either of which is less than or equal
		// to the required value
		if (height > reqHeight || width > reqWidth) {
			// Halving starts from half the raw size, so the decoded image is never smaller than
			// requested. For example, a 2000x1000 image with a 500x250 request gives halves
			// 1000x500; factor 1 passes (500>=250, 1000>=500), factor 2 passes (250>=250,
			// 500>=500), factor 4 fails (125<250), so 4 is returned.
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Keep scaling down until either of the requested values are
			// smaller
			while ((halfHeight / inSampleSize) >= reqHeight
					&& (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}

		// The result is 1 when the image already fits in the requested box; otherwise it is a
		// power of two, which is the kind of value BitmapFactory handles exactly.
		return inSampleSize;
	}

	/**
	 * Method to decode a sampled Bitmap from resources with the required values
	 * provided
	 *
	 * @param res:
	 *            Resource object to decode the bitmap
	 * @param resId:
	 *            ID of the image resource
	 * @param reqWidth:
	 *            requested width of the image
	 * @param reqHeight:
	 *            requested height of the image
	 * @return the decoded Bitmap with the required attributes
	 */
	public static Bitmap decodeSampledBitmapFromResource(final Resources res,
			final int resId, final int reqWidth, final int reqHeight) {
		// decode the bitmap to set inJustDecodeBounds to get the
		// outWidth and outHeight information True
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Both decode passes share this one Options object: the first pass writes outWidth and
		// outHeight into it, and the second reads inSampleSize from it.
		options.inJustDecodeBounds = true;

		// With inJustDecodeBounds set, this returns no bitmap and allocates no pixels; its return
		// value is discarded on purpose.
		BitmapFactory.decodeResource(res, resId, options);

		// set inSampleSize according the request values provided to scale down
		// the bitmap
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// set inJustDecodeBounds to false to obtain the entire bitmap leaving
		// the width and height properties to the same default values
		options.inJustDecodeBounds = false;

		// Decode from Resource with the options set
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
     * Method to move to Google Play store to rate the current App
     *
     */
    private void gotoOfflineSpades() {
        try {
            // The market: scheme opens the store app's page for this package id.
            Uri uri = Uri.parse("market://details?id=" + "com.dalrenex.spades");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (Exception e) {
            // If no app handles market: links, startActivity throws ActivityNotFoundException and
            // the same page is opened as a web URL instead. A failure here is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+"com.dalrenex.spades")));
        }
    }

	/**
	 * Sizes every result-screen view from design units via appData. It must run after
	 * findViewByIds, and each cast must match the parent type in R.layout.result (FrameLayout or
	 * LinearLayout), otherwise it throws ClassCastException.
	 */
	public void drawScreen(){
		// Set width and height of the the green Team Name tag relative to its
		// original width
		FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) youTagTeam1.getLayoutParams();
		// Both tags get the same size as the player avatars, 142x142, so whichever becomes visible
		// can line up with a player image.
		params11.width = appData.getwidthMK(142);
		params11.height = appData.getheightMK(142);

		params11 = (FrameLayout.LayoutParams) youTagTeam2.getLayoutParams();
		params11.width = appData.getwidthMK(142);
		params11.height = appData.getheightMK(142);

		// Header FrameLayout
		appData.setParams(headerBackground, 120, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);

		// Close button
		appData.setParams(closeButton, 118, 118, 0, 10, 0, 0);

		// Settings text view
		appData.setParams(settingText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 0, 0, 0, 0);
		// Text sizes are given in raw pixels (COMPLEX_UNIT_PX) from appData.getSize, so they scale
		// like the layout sizes and not with the system font setting.
		settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(50));
		settingText.setTypeface(AppFonts.PoetsenOne);

		// result background
		FrameLayout.LayoutParams params6 = (FrameLayout.LayoutParams) resultBackground
				.getLayoutParams();
		// The result panel is 1163 design units wide; both team panels (544 each, inset 35 from
		// their edges) and the points row below must fit inside it.
		params6.width = appData.getwidthMK(1163);
		params6.height = appData.getheightMK(568);
		params6.topMargin = appData.getheightMK(40);

		// left team point background
		FrameLayout.LayoutParams params7 = (FrameLayout.LayoutParams) team1Background
				.getLayoutParams();
		params7.width = appData.getwidthMK(544);
		params7.height = appData.getheightMK(294);
		params7.leftMargin = appData.getwidthMK(35);
		params7.topMargin = appData.getheightMK(35);

		// left team point text
		FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams) team1PointsText
				.getLayoutParams();
		params8.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params8.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		params8.gravity = Gravity.CENTER_HORIZONTAL;
		params8.topMargin = appData.getheightMK(14);

		// plus sign
		FrameLayout.LayoutParams params12 = (FrameLayout.LayoutParams) plusSign1
				.getLayoutParams();
		params12.width = appData.getwidthMK(55);
		params12.height = appData.getheightMK(59);
		params12.topMargin = appData.getheightMK(20);

		// trophy sign
		FrameLayout.LayoutParams params17 = (FrameLayout.LayoutParams) trophyImage
				.getLayoutParams();
		params17.width = appData.getwidthMK(207);
		params17.height = appData.getheightMK(221);
		// The negative margins push the trophy up and left past the panel edge so it overlaps the
		// corner; winnerAnimation later rocks it about its centre.
		params17.leftMargin = appData.getwidthMK(-40);
		params17.topMargin = appData.getheightMK(-50);

		// team point text
		team1PointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		team1PointsText.setTypeface(AppFonts.PoetsenOne);

		// first player profile
		FrameLayout.LayoutParams params18 = (FrameLayout.LayoutParams) player1Profile
				.getLayoutParams();
		params18.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params18.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		// Player 1 is inset from the left and player 2 from the right by the same 50 units, which
		// mirrors the two seats within the panel; players 3 and 4 repeat this on the right panel.
		params18.leftMargin = appData.getwidthMK(50);
		params18.topMargin = appData.getheightMK(95);

		// first player image
		FrameLayout.LayoutParams params19 = (FrameLayout.LayoutParams) player1Image
				.getLayoutParams();
		// All four avatars get the same 142x142 box, matching the you-tag size set above.
		params19.width = appData.getwidthMK(142);
		params19.height = appData.getheightMK(142);

		// first player text
		LinearLayout.LayoutParams params20 = (LinearLayout.LayoutParams) player1NameText
				.getLayoutParams();
		params20.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params20.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		player1NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player1NameText.setTypeface(AppFonts.PoetsenOne);

		// second player profile
		FrameLayout.LayoutParams params21 = (FrameLayout.LayoutParams) player2Profile
				.getLayoutParams();
		params21.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params21.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		params21.rightMargin = appData.getwidthMK(50);
		params21.topMargin = appData.getheightMK(95);

		// second player image
		LinearLayout.LayoutParams params22 = (LinearLayout.LayoutParams) player2Image
				.getLayoutParams();
		params22.width = appData.getwidthMK(142);
		params22.height = appData.getheightMK(142);

		// second player text
		LinearLayout.LayoutParams params23 = (LinearLayout.LayoutParams) player2NameText
				.getLayoutParams();
		params23.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params23.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		player2NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player2NameText.setTypeface(AppFonts.PoetsenOne);

		// right team point background
		FrameLayout.LayoutParams params24 = (FrameLayout.LayoutParams) team2Background
				.getLayoutParams();
		params24.width = appData.getwidthMK(544);
		params24.height = appData.getheightMK(294);
		params24.rightMargin = appData.getwidthMK(35);
		params24.topMargin = appData.getheightMK(35);

		// right team point text
		FrameLayout.LayoutParams params25 = (FrameLayout.LayoutParams) team2PointsText
				.getLayoutParams();
		params25.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params25.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params25.gravity = Gravity.CENTER_HORIZONTAL;
		params25.topMargin = appData.getheightMK(14);

		// plus sign
		FrameLayout.LayoutParams params28 = (FrameLayout.LayoutParams) plusSign2
				.getLayoutParams();
		params28.width = appData.getwidthMK(55);
		params28.height = appData.getheightMK(59);
		params28.topMargin = appData.getheightMK(20);

		// team point text
		team2PointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		team2PointsText.setTypeface(AppFonts.PoetsenOne);

		// third player profile
		FrameLayout.LayoutParams params30 = (FrameLayout.LayoutParams) player3Profile
				.getLayoutParams();
		params30.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params30.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		params30.leftMargin = appData.getwidthMK(50);
		params30.topMargin = appData.getheightMK(95);

		// third player image
		FrameLayout.LayoutParams params31 = (FrameLayout.LayoutParams) player3Image
				.getLayoutParams();
		params31.width = appData.getwidthMK(142);
		params31.height = appData.getheightMK(142);

		// third player text
		LinearLayout.LayoutParams params32 = (LinearLayout.LayoutParams) player3NameText
				.getLayoutParams();
		params32.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params32.width =  LinearLayout.LayoutParams.WRAP_CONTENT;
		player3NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player3NameText.setTypeface(AppFonts.PoetsenOne);

		// fourth player profile
		FrameLayout.LayoutParams params33 = (FrameLayout.LayoutParams) player4Profile
				.getLayoutParams();
		params33.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params33.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		params33.rightMargin = appData.getwidthMK(50);
		params33.topMargin = appData.getheightMK(95);

		// fourth player image
		LinearLayout.LayoutParams params34 = (LinearLayout.LayoutParams) player4Image
				.getLayoutParams();
		params34.width = appData.getwidthMK(142);
		params34.height = appData.getheightMK(142);

		// fourth player text
		LinearLayout.LayoutParams params35 = (LinearLayout.LayoutParams) player4NameText
				.getLayoutParams();
		params35.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params35.width =  LinearLayout.LayoutParams.WRAP_CONTENT;
		player4NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player4NameText.setTypeface(AppFonts.PoetsenOne);

		// player points row frame
		FrameLayout.LayoutParams params36 = (FrameLayout.LayoutParams) playerPointsRow
				.getLayoutParams();
		params36.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params36.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
		params36.leftMargin = appData.getwidthMK(35);
		params36.topMargin = appData.getheightMK(95);

		// first player points
		LinearLayout.LayoutParams params37 = (LinearLayout.LayoutParams) player1Points
				.getLayoutParams();
		// Each points cell is 265 units wide and holds a 52-unit chip icon, a 10 margin, another
		// 10 margin and 190 for the text, which totals 262 and fits.
		params37.width = appData.getwidthMK(265);
		params37.height = appData.getheightMK(76);
		LinearLayout.LayoutParams params38 = (LinearLayout.LayoutParams) chipIconPlayer1
				.getLayoutParams();
		params38.width = appData.getwidthMK(52);
		params38.height = appData.getheightMK(57);
		params38.gravity = Gravity.CENTER_VERTICAL;
		params38.leftMargin = appData.getwidthMK(10);

		LinearLayout.LayoutParams params39 = (LinearLayout.LayoutParams) player1PointsText
				.getLayoutParams();
		params39.leftMargin = appData.getwidthMK(10);
		params39.width = appData.getwidthMK(190);
		player1PointsText.setPadding(0, 0, 0, appData.getheightMK(10));
		player1PointsText.setTypeface(AppFonts.PoetsenOne);

		// second player points
		LinearLayout.LayoutParams params40 = (LinearLayout.LayoutParams) player2Points
				.getLayoutParams();
		params40.width = appData.getwidthMK(265);
		params40.height = appData.getheightMK(76);
		// Cells after the first get a 12-unit gap, so the row spans 4*265 + 3*12 = 1096 units;
		// with the 35 inset that is 1131, within the 1163-wide panel.
		params40.leftMargin = appData.getwidthMK(12);
		LinearLayout.LayoutParams params41 = (LinearLayout.LayoutParams) chipIconPlayer2
				.getLayoutParams();
		params41.width = appData.getwidthMK(52);
		params41.height = appData.getheightMK(57);
		params41.gravity = Gravity.CENTER_VERTICAL;
		params41.leftMargin = appData.getwidthMK(10);
		LinearLayout.LayoutParams params42 = (LinearLayout.LayoutParams) player2PointsText
				.getLayoutParams();
		params42.width = appData.getwidthMK(190);
		params42.leftMargin = appData.getwidthMK(10);
		player2PointsText.setPadding(0, 0, 0, appData.getheightMK(10));
		player2PointsText.setTypeface(AppFonts.PoetsenOne);

		// third player points
		LinearLayout.LayoutParams params43 = (LinearLayout.LayoutParams) player3Points
				.getLayoutParams();
		params43.width = appData.getwidthMK(265);
		params43.height = appData.getheightMK(76);
		params43.leftMargin = appData.getwidthMK(12);
		LinearLayout.LayoutParams params44 = (LinearLayout.LayoutParams) chipIconPlayer3
				.getLayoutParams();
		params44.width = appData.getwidthMK(52);
		params44.height = appData.getheightMK(57);
		params44.gravity = Gravity.CENTER_VERTICAL;
		params44.leftMargin = appData.getwidthMK(10);
		LinearLayout.LayoutParams params45 = (LinearLayout.LayoutParams) player3PointsText
				.getLayoutParams();
		params45.width = appData.getwidthMK(190);
		params45.leftMargin = appData.getwidthMK(10);
		player3Points.setPadding(0, 0, 0, appData.getheightMK(10));
		player3PointsText.setTypeface(AppFonts.PoetsenOne);

		// fourth player points
		LinearLayout.LayoutParams params46 = (LinearLayout.LayoutParams) player4Points
				.getLayoutParams();
		params46.width = appData.getwidthMK(265);
		params46.height = appData.getheightMK(76);
		params46.leftMargin = appData.getwidthMK(12);
		LinearLayout.LayoutParams params47 = (LinearLayout.LayoutParams) chipIconPlayer4
				.getLayoutParams();
		params47.width = appData.getwidthMK(52);
		params47.gravity = Gravity.CENTER_VERTICAL;
		params47.height = appData.getheightMK(57);
		params47.leftMargin = appData.getwidthMK(10);
		LinearLayout.LayoutParams params48 = (LinearLayout.LayoutParams) player4PointsText
				.getLayoutParams();
		params48.leftMargin = appData.getwidthMK(10);
		params48.width = appData.getwidthMK(190);
		player4PointsText.setPadding(0, 0, 0, appData.getheightMK(10));
		player4PointsText.setTypeface(AppFonts.PoetsenOne);

		// bottom layout
		appData.setParams(bottomBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 20);

		// Exit button
		appData.setParams(exitButton, 86, 303, 0, 0, 0, 0, 0, 0, 0, 15);
		// Continue matches Exit in size and is offset 40 units to separate the two buttons in the
		// bottom bar.
		appData.setParams(continueButton, 86, 303, 40, 0, 0, 0, 0, 0, 0, 15);
		exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
		exitButton.setTypeface(AppFonts.PoetsenOne);
		continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
		continueButton.setTypeface(AppFonts.PoetsenOne);
	}

	/**
	 * Binds each field to its view in R.layout.result. Any id missing from that layout leaves its
	 * field null, and drawScreen would then fail.
	 */
	public void findViewByIds(){
		resultFrame = (FrameLayout) findViewById(R.id.main_frame_game_result);
		youTagTeam1 = (ImageView) findViewById(R.id.you_tag);
		youTagTeam2 = (ImageView) findViewById(R.id.you_tag1);
		headerBackground = (FrameLayout) findViewById(R.id.header_bg);
		settingText = (TextView) findViewById(R.id.setting_text);
		closeButton = (ImageView) findViewById(R.id.btn_close);

		resultBackground = (FrameLayout) findViewById(R.id.result_back);
		team1Background = (FrameLayout) findViewById(R.id.profile_background_team1);
		team1PointsText = (TextView) findViewById(R.id.green_team_point);
		plusSign1 = (ImageView) findViewById(R.id.plus_sign);
		trophyImage = (ImageView) findViewById(R.id.trophy);
		player1Profile = (LinearLayout) findViewById(R.id.player1_profile);
		player1Image = (CircularImageView) findViewById(R.id.player1_img);
		player1NameText = (TextView) findViewById(R.id.player1_txt);
		player2Profile = (LinearLayout) findViewById(R.id.player2_profile);
		player2Image = (CircularImageView) findViewById(R.id.player2_img);
		player2NameText = (TextView) findViewById(R.id.player2_txt);
		player3Profile = (LinearLayout) findViewById(R.id.player3_profile);
		player3Image = (CircularImageView) findViewById(R.id.player3_img);
		player3NameText = (TextView) findViewById(R.id.player3_txt);
		player4Profile = (LinearLayout) findViewById(R.id.player4_profile);
		player4Image = (CircularImageView) findViewById(R.id.player4_img);
		player4NameText = (TextView) findViewById(R.id.player4_txt);
		team2Background = (FrameLayout) findViewById(R.id.profile_background_team2);
		team2PointsText = (TextView) findViewById(R.id.red_team_point);
		plusSign2 = (ImageView) findViewById(R.id.plus_sign1);
		playerPointsRow = (LinearLayout) findViewById(R.id.player_point);
		player1Points = (LinearLayout) findViewById(R.id.player1_point);
		chipIconPlayer1 = (ImageView) findViewById(R.id.chips_img1);
		player1PointsText = (TextView) findViewById(R.id.player1_point_txt);
		player2Points = (LinearLayout) findViewById(R.id.player2_point);
		chipIconPlayer2 = (ImageView) findViewById(R.id.chips_img);
		player2PointsText = (TextView) findViewById(R.id.player2_point_txt);
		player3Points = (LinearLayout) findViewById(R.id.player3_point);
		chipIconPlayer3 = (ImageView) findViewById(R.id.chips_img3);
		player3PointsText = (TextView) findViewById(R.id.player3_point_txt);
		player4Points = (LinearLayout) findViewById(R.id.player4_point);
		chipIconPlayer4 = (ImageView) findViewById(R.id.chips_img4);
		player4PointsText = (TextView) findViewById(R.id.player4_point_txt);
		bottomBar = (LinearLayout) findViewById(R.id.botom1);
		exitButton = (Button) findViewById(R.id.exit);
		continueButton = (Button) findViewById(R.id.continu);
	}

	/**
	 * Finishing also hands the root result frame to appData.recursiveLoopChildren, after the
	 * finish request has already been made.
	 */
	@Override
	public void finish() {
		super.finish();
		appData.recursiveLoopChildren(resultFrame);
	}

	/**
	 * Reports connected if any network in the list is in the CONNECTED state; a missing service, a
	 * null list or an empty list all give false.
	 */
	public boolean isInternetConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] allNetworkInfo = connectivityManager
					.getAllNetworkInfo();
			if (allNetworkInfo != null) {
				for (int index = 0; index < allNetworkInfo.length; index++) {
					if (allNetworkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout must be set before findViewByIds, because findViewById searches the content
		// view.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		// SHOW_ADS asks the Dashboard handler for an interstitial ad as this screen opens. Nothing
		// is sent if the handler is null.
		if (Dashboard.handler != null)
			Dashboard.handler.sendEmptyMessage(ResponseCode.SHOW_ADS);

		// Objects Initialization
		musicManager = new MusicManager(this);
		// The AppFonts instance is created before drawScreen, which reads the shared PoetsenOne
		// typeface.
		appFonts = new AppFonts(this);

		// The views must be looked up before drawScreen sizes them and before setDataOfPlayer
		// fills them.
		findViewByIds();
		drawScreen();

		Intent intent = getIntent();
		if (intent != null) {

			String winnerTeam = intent.getStringExtra("team");
			// The parsed bot value is kept in the field so the Continue handler can check the chip
			// cost later.
			botValue = Integer.parseInt(intent.getStringExtra("botvalue"));
			String modeType = intent.getStringExtra("modetype");
			// Both totals are prefixed with "TOTAL : "; an absent extra would appear as "TOTAL :
			// null".
			String team1PointString = "TOTAL : " + intent
					.getStringExtra("WinnerTeamPoint");
			String team2PointString = "TOTAL : " + intent
					.getStringExtra("LossTeamPoint");
			// The animation is started and the team data is set only when an intent is present.
			// Otherwise the screen keeps the sizes from drawScreen with no names, images or
			// points.
			winnerAnimation(trophyImage);
			// setDataOfPlayer also appends this match's result to the shared history, so it must
			// run before the streak count below to include the current match.
			setDataOfPlayer(winnerTeam, botValue, modeType, team1PointString, team2PointString);
		}
		// A copy of the list is reversed, so the newest result, added by setDataOfPlayer, comes
		// first and the shared list keeps its order. The loop then counts the current run of
		// consecutive wins.
		ArrayList<String> history = new ArrayList<String>(appData.WinLossFiveTimeArray);
		Collections.reverse(history);
		int winStreak = 0;
		for (int i = 0; i < history.size(); i++) {
			if (history.get(i).equalsIgnoreCase("W")) {
				winStreak = winStreak + 1;
			} else {
				break;
			}
		}
		// A prompt is offered at 3, 6, 9 and so on consecutive wins; for example, history W, L, W,
		// W, W reversed gives a streak of 3, and 3 % 3 == 0 triggers it. A loss makes the streak
		// 0, which is excluded.
		if (winStreak % 3 == 0 && winStreak != 0) {
			if (!PreferenceManager.GetIsRated()) {
				JustOk1(getString(R.string.rate_us_title),
						getString(R.string.rate_us_msg), "Rate Us");
			}
		}

		// Exit posts GAME_FINISH only when MainActivity.handler exists, and it finishes this
		// screen in either case.
		exitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Exit clears the ad flag and sends GAME_FINISH. Continue, when the player can
				// afford it, sends GAME_CONTINUE instead.
				appData.SHOWADDFROMWINLOSS  = false;
				if(MainActivity.handler !=null)
				MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_FINISH);
				// Calls the overridden finish, so the view cleanup through appData runs as well.
				finish();
			}
		});

		// The chip check uses the bot value from the field, which was stored when the Intent was
		// read.
		continueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Continue is allowed only when the stored chip count can cover a quarter of
				// botValue, the same share shown as the loss for players 3 and 4. If it would go
				// negative, this takes the same path as Exit: GAME_FINISH and finish. For example,
				// botValue 1000 needs at least 250 chips.
				if (PreferenceManager.GetChips() - (botValue / 4) < 0) {
					if (MainActivity.handler != null)
						MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_FINISH);
					finish();
				} else {
					// On the continue path the GAME_CONTINUE message, finish and the exit
					// transition all sit inside the handler null check.
					if (MainActivity.handler != null) {
						MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_CONTINUE);
						finish();
						// Must come right after finish; it replaces the default exit animation
						// with activity_transition_out and gives the incoming screen no animation.
						overridePendingTransition(0,R.anim.activity_transition_out);
					}
				}
			}

		});
	}

	/**
	 * The botValue field is shared between onCreate and the Continue handler; setDataOfPlayer's
	 * botValue parameter shadows it. earnings is set by setDataOfPlayer.
	 */
	long botValue = 0, earnings = 0;

	/**
	 * Fills the screen for the outcome and records it. "RED" in any case means the user's team
	 * lost; any other value takes the win branch. In both branches the winning pair sits in seats
	 * 1 and 2 and the losing pair in seats 3 and 4, and the user is always partnered with
	 * avatarIndexOne.
	 */
	public void setDataOfPlayer(String winnerTeam, long botValue,
			String modeType, String team1PointString, String team2PointString) {
		Logger.Print();
		if (winnerTeam.equalsIgnoreCase("RED")) {
			// The loss is recorded as "L" in the shared history read by onCreate's streak count;
			// the chip balance is not changed in this branch.
			appData.WinLossFiveTimeArray.add("L");
			ResponseCode.WIN_PLAYER = false;
			musicManager.loseSound();
			// On a loss, earnings takes MainActivity.roundCounter instead of a share of botValue.
			earnings = MainActivity.roundCounter;
			// The user sits in seat 3 on the losing side with partner avatarIndexOne in seat 4;
			// the two opponents fill the winning seats 1 and 2.
			player1Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexThree]);
			player2Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexTwo]);
			player4Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexOne]);
			// An empty stored picture path means no custom photo, so the default profile resource
			// is used.
			if (PreferenceManager.GetUserPicture().equals("")){
				player3Image.setImageResource(PreferenceManager.getProfile_pic());
			}else{
				try {
					Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.GetUserPicture());
					// The photo is decoded at full size and then scaled to 81x80. Any failure,
					// including a path that does not decode, is printed, and the seat keeps its
					// image from the layout.
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 81, 80, false); // Small scaling
					player3Image.setImageBitmap(scaled);
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			// The tag over the right panel marks that the user's team is the one shown as losing.
			youTagTeam2.setVisibility(View.VISIBLE);
			player1NameText.setText(appData.avatarName[MainActivity.avatarIndexThree].toUpperCase());
			player2NameText.setText(appData.avatarName[MainActivity.avatarIndexTwo].toUpperCase());
			player3NameText.setText(PreferenceManager.GetUserName().toUpperCase());
			player4NameText.setText(appData.avatarName[MainActivity.avatarIndexOne].toUpperCase());
		} else {
			// A win is recorded as "W"; three or more in a row at the end of the list feed the
			// rate prompt check in onCreate.
			appData.WinLossFiveTimeArray.add("W");
			// On a win, earnings is a quarter of botValue, for example 250 for a bot value of
			// 1000.
			earnings = botValue / 4;
			musicManager.winSound();
			Dashboard.savedGamesUpdate();
			ResponseCode.WIN_PLAYER = true;
			// The win adds half of botValue to the stored chips, for example +500 chips for a bot
			// value of 1000; this is the same amount shown for seats 1 and 2.
			PreferenceManager.SetChips(PreferenceManager.GetChips()+ (botValue / 2));
			// Passes this result into appData's partnership statistics; the meaning of each
			// position is defined in AppData.
			appData.updatePartnershipData(0, 1, 0, 0, 0, 0);
			player2Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexOne]);
			player3Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexThree]);
			player4Image.setImageResource(appData.avatarImages[MainActivity.avatarIndexTwo]);
			// Uses the same photo-or-default choice as the loss branch, but for seat 1, where the
			// user sits after a win.
			if (PreferenceManager.GetUserPicture().equals("")){
				player1Image.setImageResource(PreferenceManager.getProfile_pic());
			}else{
				try {
					Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.GetUserPicture());
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 81, 80, false); // Small scaling
					player1Image.setImageBitmap(scaled);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// The tag over the left panel marks that the user's team won.
			youTagTeam1.setVisibility(View.VISIBLE);
			player2NameText.setText(appData.avatarName[MainActivity.avatarIndexOne].toUpperCase());
			player1NameText.setText(PreferenceManager.GetUserName().toUpperCase());
			player3NameText.setText(appData.avatarName[MainActivity.avatarIndexThree].toUpperCase());
			player4NameText.setText(appData.avatarName[MainActivity.avatarIndexTwo].toUpperCase());
		}
		// The winner's total always goes to the left panel and the loser's to the right, matching
		// the seat layout above.
		team1PointsText.setText(team1PointString);
		team2PointsText.setText(team2PointString);

		// Seats 1 and 2 show +botValue/2 and seats 3 and 4 show -botValue/4; for example, a bot
		// value of 1000 passes 500 and 250 to numDifferentiation for formatting.
		player1PointsText.setText(PreferenceManager.numDifferentiation((botValue / 2)));
		player2PointsText.setText(PreferenceManager.numDifferentiation((botValue / 2)));
		player3PointsText.setText("-" + PreferenceManager.numDifferentiation((botValue / 4)));
		player4PointsText.setText("-" + PreferenceManager.numDifferentiation((botValue / 4)));
	}

	/**
	 * Makes the target visible and rocks it between 0 and -20 degrees about its own centre.
	 */
	public void winnerAnimation(ImageView target) {
		RotateAnimation rotateAnimation = new RotateAnimation(0f, -20f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		// The rocking begins after one second, and each swing lasts one second.
		rotateAnimation.setStartOffset(1000);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		// With infinite repeats in reverse mode, the trophy swings back and forth until the view
		// is gone. fillAfter false means it is not held at the last angle.
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
			AnimationSet set = new AnimationSet(true);
			set.addAnimation(rotateAnimation);
			target.setVisibility(View.VISIBLE);
			target.startAnimation(set);
	}

	/**
	 * The back key is consumed with no action, so back does not close this screen; Exit and
	 * Continue are the buttons that finish it.
	 */
	@Override
	public void onBackPressed() { }

}
