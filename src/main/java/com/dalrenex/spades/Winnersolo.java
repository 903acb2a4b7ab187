/*
 * Shows the end-of-game result for a four-seat solo game: it reads the stake, each seat's points
 * and the winner from the launching Intent, sizes four player panels through AppData, and shows
 * either a split payout for a tie or one winner's trophy and chip amounts. onCreate runs the steps
 * in a fixed order: inflate the layout, look up the views, size them, fill in avatars and names,
 * then work out the result. When there is no tie, a user win adds the stake to the stored chip
 * balance and appends "W" to the shared AppData.WinLossFiveTimeArray, and a robot win appends "L".
 * A run of wins at the end of that history that is a positive multiple of three opens a rate
 * dialog unless the app is already marked as rated. The exit and continue buttons post GAME_FINISH
 * or GAME_CONTINUE to MainActivity.handler and then finish the activity.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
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
 * Game result screen of a solo game.
 */

public class Winnersolo extends Activity {
	// variable Declaration
	FrameLayout gameResultSoloFrame;
	/**
	 * Created in onCreate. Every click handler in both dialogs calls buttonClick on it, so no
	 * dialog may be shown before onCreate has assigned it.
	 */
	MusicManager musicManager;
	AppFonts appFonts;
	/**
	 * Shared singleton whose getwidthMK, getheightMK and getSize calls turn the design-unit
	 * numbers in this class into pixel sizes for the current screen.
	 */
	AppData appData = AppData.getInstance();

	private FrameLayout gameresultfrm;
	private FrameLayout header;
	private ImageView youTag, close_btn;
	private FrameLayout useroneprofilefrm, usertwoprofilefrm,
			userthreeprofilefrm, userfourprofilefrm;
	private ImageView playeronetrophy, playertwotrophy, playerthreetrophy,
			playerfourtrophy;
	CircularImageView player1Image, player2Image, player3Image, player4Image;
	Button exitButton, continueButton;
	TextView player1Score, player2Score, player3Score, player4Score, settingText;
	TextView player1Total, player2Total, player3Total, player4Total,
			player1Name, player2Name, player3Name, player4Name;
	LinearLayout bottomLayout, row1Layout, mainLinear, player1Profile,
			player2Profile, player3Profile, player4Profile, playerPointLayout;
	LinearLayout player1ScoreLinear, player2ScoreLinear, player3ScoreLinear,
			player4ScoreLinear;
	ImageView chipsIcon1, chipsIcon2, chipsIcon3, chipsIcon4;
	/**
	 * Each dialog is built on the first JustOk or JustOk1 call and kept in its field. Later calls
	 * reuse the same instance and only reset its sizes and texts.
	 */
	Dialog alertDialog, rateDialog;
	/**
	 * Stake parsed from the "botvalue" extra, and 0 until onCreate reads the Intent. Payout texts
	 * use it whole, halved for a tie or quartered for losers, and the continue button checks the
	 * chip balance against a quarter of it.
	 */
	int botValue = 0;
	boolean rateClicked = false;

	/**
	 * onCreate sets this equal to botValue; checkTie compares each player's total against it to
	 * detect two tied winners.
	 */
	private int WinnerValuePoint = 0;

	private long LostChips = 0;

	/**
	 * @Purpose : Set dimensions of the alert dialog and show it
	 * @Parameter : 1. Title 2. Message 3. Button text 4. Whether only the OK
	 *            button is shown
	 * @Return : void
	 */
	private void JustOk(String title, String message, String buttonTxt,
			final boolean IsOk) {
		// The dialog is shown only if it was just created, or if it already exists while the
		// activity is neither finishing nor destroyed and the dialog is not on screen. This stops
		// a second show of a visible dialog and a show on a dead window.
		boolean show = true;
		try {
			if (alertDialog != null) {
				// Activity.isDestroyed exists only from API 17, so older devices check isFinishing
				// alone.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || alertDialog.isShowing()) {
						show = false;
					} else {
						show = true;
					}
				} else {
					if (isFinishing() || alertDialog.isShowing()) {
						show = false;
					} else {
						show = true;
					}
				}

			} else {
				// Only the first call builds the dialog, and show stays true so it appears right
				// away. Making it non-cancelable means back presses and outside touches do not
				// close it; only its buttons dismiss it.
				alertDialog = new Dialog(this, R.style.Theme_Transparent);
				alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alertDialog.setContentView(R.layout.alert);
				alertDialog.setCancelable(false);
				alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		} catch (Exception e) {
			// Any failure while checking or building the dialog cancels this call without showing
			// anything, instead of letting the exception reach the caller.
			e.printStackTrace();
			show = false;
		}

		if (!show) {
			return;
		}
		// These lookups expect R.layout.alert to hold views with these ids and types. A missing id
		// gives null and a wrong type makes the cast throw.
		final FrameLayout mainframe = (FrameLayout) alertDialog
				.findViewById(R.id.main_frame);
		LinearLayout centerLinear = (LinearLayout) alertDialog
				.findViewById(R.id.center_linear);
		TextView titleText = (TextView) alertDialog.findViewById(R.id.title);
		TextView msgText = (TextView) alertDialog.findViewById(R.id.msg);
		Button button1 = (Button) alertDialog.findViewById(R.id.button1);
		Button button2 = (Button) alertDialog.findViewById(R.id.button2);
		LinearLayout buttonLyt = (LinearLayout) alertDialog
				.findViewById(R.id.button_linear);

		// The layout params are changed in place and take effect when the dialog is laid out on
		// show. A reused dialog simply gets the same values again.
		FrameLayout.LayoutParams mainFrameParams = (FrameLayout.LayoutParams) mainframe
				.getLayoutParams();
		mainFrameParams.width = appData.getwidthMK(900);
		mainFrameParams.height = appData.getheightMK(520);
		mainFrameParams.gravity = Gravity.CENTER;

		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText
				.getLayoutParams();
		titleParams.height = LayoutParams.WRAP_CONTENT;
		titleParams.width = LayoutParams.WRAP_CONTENT;
		titleParams.gravity = Gravity.CENTER_HORIZONTAL;
		titleParams.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams centerLinearParams = (FrameLayout.LayoutParams) centerLinear
				.getLayoutParams();
		centerLinearParams.width = LayoutParams.WRAP_CONTENT;
		centerLinearParams.height = appData.getheightMK(322);
		centerLinearParams.gravity = Gravity.CENTER_HORIZONTAL;
		centerLinearParams.topMargin = appData.getheightMK(155);

		msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgText
				.getLayoutParams();
		msgParams.height = LayoutParams.WRAP_CONTENT;
		msgParams.width = LayoutParams.WRAP_CONTENT;

		titleText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
		msgText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams button_params = (LinearLayout.LayoutParams) buttonLyt
				.getLayoutParams();
		button_params.height = LayoutParams.WRAP_CONTENT;
		button_params.width = LayoutParams.WRAP_CONTENT;
		button_params.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams btn1Params = (LinearLayout.LayoutParams) button1
				.getLayoutParams();
		btn1Params.width = appData.getwidthMK(213);
		btn1Params.height = appData.getheightMK(75);
		button1.setPadding(0, 0, 0, appData.getheightMK(8));
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button1.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams btn2Params = (LinearLayout.LayoutParams) button2
				.getLayoutParams();
		btn2Params.width = appData.getwidthMK(213);
		btn2Params.height = appData.getheightMK(75);
		button2.setBackgroundResource(R.drawable.btn);
		button2.setPadding(0, 0, 0, appData.getheightMK(8));
		button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button2.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		// With IsOk false a second button labelled NO appears. Both buttons only play the click
		// sound and dismiss the dialog, so the choice has no other effect here.
		if (!IsOk) {
			button2.setVisibility(View.VISIBLE);
			button2.setText("NO");
		}

		// Texts are set on every call, so a reused dialog shows the latest title, message and
		// button label.
		titleText.setText(title);
		button1.setText(buttonTxt);
		msgText.setText(message);

		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(alertDialog);
			}
		});

		button2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(alertDialog);
			}
		});
		PreferenceManager.showDialog(alertDialog);
	}

	/**
	 * Rate-us dialog. It uses the same show guard as JustOk but keeps its own rateDialog instance,
	 * shows the close image in the shared alert layout and never reveals the second button.
	 */
	private void JustOk1(String title, String message, String buttonTxt) {
		boolean show = true;
		try {
			if (rateDialog != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (isFinishing() || isDestroyed() || rateDialog.isShowing()) {
						show = false;
					} else {
						show = true;
					}
				} else {
					if (isFinishing() || rateDialog.isShowing()) {
						show = false;
					} else {
						show = true;
					}
				}

			} else {
				rateDialog = new Dialog(this, R.style.Theme_Transparent);
				rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				rateDialog.setContentView(R.layout.alert);
				rateDialog.setCancelable(false);
				rateDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}
		} catch (Exception e) {
			e.printStackTrace();
			show = false;
		}

		if (!show) {
			return;
		}
		FrameLayout mainframe = (FrameLayout) rateDialog
				.findViewById(R.id.main_frame);
		LinearLayout centerLinear = (LinearLayout) rateDialog
				.findViewById(R.id.center_linear);
		TextView titleText = (TextView) rateDialog.findViewById(R.id.title);
		TextView msgText = (TextView) rateDialog.findViewById(R.id.msg);
		Button button1 = (Button) rateDialog.findViewById(R.id.button1);
		ImageView close_btnTop = (ImageView) rateDialog
				.findViewById(R.id.close_btn);
		// Only this dialog makes the close image visible. JustOk's separate instance leaves it as
		// the layout declares it.
		close_btnTop.setVisibility(View.VISIBLE);
		LinearLayout buttonLyt = (LinearLayout) rateDialog
				.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrameParams = (FrameLayout.LayoutParams) mainframe
				.getLayoutParams();
		mainFrameParams.width = appData.getwidthMK(900);
		mainFrameParams.height = appData.getheightMK(520);
		mainFrameParams.gravity = Gravity.CENTER;

		// closeButton
		FrameLayout.LayoutParams closeparams = (FrameLayout.LayoutParams) close_btnTop
				.getLayoutParams();
		// The close image is sized to 65 by 65 design units and offset by top and right margins of
		// 46 and 60 units.
		closeparams.width = appData.getwidthMK(65);
		closeparams.height = appData.getheightMK(65);
		closeparams.topMargin = appData.getheightMK(46);
		closeparams.rightMargin = appData.getwidthMK(60);

		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
		FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText
				.getLayoutParams();
		titleParams.height = LayoutParams.WRAP_CONTENT;
		titleParams.width = LayoutParams.WRAP_CONTENT;
		titleParams.gravity = Gravity.CENTER_HORIZONTAL;
		titleParams.topMargin = appData.getheightMK(60);

		FrameLayout.LayoutParams centerLinearParams = (FrameLayout.LayoutParams) centerLinear
				.getLayoutParams();
		centerLinearParams.width = LayoutParams.WRAP_CONTENT;
		centerLinearParams.height = appData.getheightMK(322);
		centerLinearParams.gravity = Gravity.CENTER_HORIZONTAL;
		centerLinearParams.topMargin = appData.getheightMK(155);

		msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgText
				.getLayoutParams();
		msgParams.height = LayoutParams.WRAP_CONTENT;
		msgParams.width = LayoutParams.WRAP_CONTENT;

		titleText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
		msgText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams button_params = (LinearLayout.LayoutParams) buttonLyt
				.getLayoutParams();
		button_params.height = LayoutParams.WRAP_CONTENT;
		button_params.width = LayoutParams.WRAP_CONTENT;
		button_params.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams btn1Params = (LinearLayout.LayoutParams) button1
				.getLayoutParams();
		btn1Params.width = appData.getwidthMK(213);
		btn1Params.height = appData.getheightMK(75);
		button1.setPadding(0, 0, 0, appData.getheightMK(8));
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		button1.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);

		titleText.setText(title);
		button1.setText(buttonTxt);
		msgText.setText(message);

		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses first, then acts, so the no-internet alert from JustOk does not stack
				// over the rate dialog.
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(rateDialog);
				rateClicked = true;
				// The app is marked rated only after the store was opened while a network was
				// connected. Offline, the flag stays false, so the prompt can come back on a later
				// streak that is again a multiple of three.
				if (isInternetConnected()) {
					gotoOfflineSpades();
					PreferenceManager.SetIsRated(true);

				} else {
					JustOk(getString(R.string.No_internet_title),
							getString(R.string.No_internet_msg), "OK", true);
				}
			}
		});

		// Closing only dismisses and leaves the rated flag untouched, so the same streak rule can
		// show the dialog again after later wins.
		close_btnTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(rateDialog);
			}
		});

		PreferenceManager.showDialog(rateDialog);
	}

	/**
	 * Opens this app's store listing through the market URI scheme. If no installed app handles it
	 * and startActivity throws, the catch opens the web store page for the same package id.
	 */
	private void gotoOfflineSpades() {
		try {
			Uri marketUri = Uri.parse("market://details?id=" + "com.dalrenex.spades");
			startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		} catch (Exception e) {
			// The fallback is not wrapped in its own try, so a device that also has no handler for
			// the web URL lets that exception escape.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ "com.dalrenex.spades")));
		}
	}

	/**
	 * Recolors the chip amount of seat 1 to 4 in white to mark the winner's payout. Any other
	 * number changes nothing.
	 */
	private void setWhiteColor(int player) {
		if (player == 1) {
			player1Score.setTextColor(Color.WHITE);
		} else if (player == 2) {
			player2Score.setTextColor(Color.WHITE);
		} else if (player == 3) {
			player3Score.setTextColor(Color.WHITE);
		} else if (player == 4) {
			player4Score.setTextColor(Color.WHITE);
		}
	}

	/**
	 * @Purpose : Checks whether two players share the winning points and, if
	 *          so, shows both trophies and splits the payout between them
	 * @param points1
	 *            ,points2,points3,points4 total points of each player
	 * @return true if there is a tie
	 */
	public boolean checkTie(int points1, int points2, int points3, int points4) {

		// Pairs are tested in a fixed order: 1&2, 1&3, 1&4, 2&3, 2&4, 4&3. Only the first match is
		// used, so if three seats equal WinnerValuePoint, the first listed pair gets the trophies.
		// With totals 1000, 1000, 1000, 400 and WinnerValuePoint 1000, seats 1 and 2 are chosen
		// and seat 3 is shown as a loser.
		if (WinnerValuePoint == points1 && WinnerValuePoint == points2) {
			playeronetrophy.setVisibility(View.VISIBLE);
			playertwotrophy.setVisibility(View.VISIBLE);
			// Tied seats each show half the stake and the other two show minus a quarter. With
			// botValue 1000 that is 500, 500, -250 and -250. Integer division drops remainders, so
			// 1001 gives 500 and 250.
			player2Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player1Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player3Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player4Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
		} else if (WinnerValuePoint == points1 && WinnerValuePoint == points3) {
			playeronetrophy.setVisibility(View.VISIBLE);
			playerthreetrophy.setVisibility(View.VISIBLE);
			player2Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player1Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player3Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player4Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
		} else if (WinnerValuePoint == points1 && WinnerValuePoint == points4) {
			playeronetrophy.setVisibility(View.VISIBLE);
			playerfourtrophy.setVisibility(View.VISIBLE);
			player2Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player1Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player3Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player4Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
		} else if (WinnerValuePoint == points2 && WinnerValuePoint == points3) {
			playertwotrophy.setVisibility(View.VISIBLE);
			playerthreetrophy.setVisibility(View.VISIBLE);
			player2Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player3Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player1Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player4Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
		} else if (WinnerValuePoint == points2 && WinnerValuePoint == points4) {
			playertwotrophy.setVisibility(View.VISIBLE);
			playerfourtrophy.setVisibility(View.VISIBLE);
			player2Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player1Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player3Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player4Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
		} else if (WinnerValuePoint == points4 && WinnerValuePoint == points3) {
			playerthreetrophy.setVisibility(View.VISIBLE);
			playerfourtrophy.setVisibility(View.VISIBLE);
			player3Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player4Score
					.setText(PreferenceManager.numDifferentiation(botValue / 2));
			player1Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
			player2Score.setText("-"
					+ PreferenceManager.numDifferentiation(botValue / 4));
		} else {
			// No pair matched. Nothing on screen was changed, so onCreate goes on to resolve a
			// single winner.
			return false;
		}
		// A tie only changes the display. The caller skips the chip update, the win/loss history
		// and the sounds on this path.
		return true;
	}

	/**
	 * @Purpose : Method perform Drawing Action on screen in this class
	 * @Parameter : void
	 * @Return : void
	 */
	public void drawScreen() {
		// You Tag
		FrameLayout.LayoutParams youTagParams = (FrameLayout.LayoutParams) youTag
				.getLayoutParams();
		// drawScreen dereferences fields that findViewByIds assigns, so it must run after
		// findViewByIds; otherwise it throws a NullPointerException on the first view.
		youTagParams.width = appData.getwidthMK(120);
		youTagParams.height = appData.getheightMK(121);
		// Header
		appData.setParams(header, 120, LayoutParams.WRAP_CONTENT, 0f, 0f, 0f,
				0f);
		// AppData.setParams takes the view with its design-unit size and offset arguments. The
		// meaning of each numeric argument is defined in AppData.
		appData.setParams(close_btn, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0, 7f, 5f, 0f);
		// Header text
		appData.setParams(settingText, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 0f, 0, 0, 0, 20);
		settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(50));
		settingText.setTypeface(AppFonts.PoetsenOne);
		
		// Result background
		FrameLayout.LayoutParams middleparams = (FrameLayout.LayoutParams) gameresultfrm
				.getLayoutParams();
		// Result panel of 1163 by 569 design units, pushed 50 units below the top.
		middleparams.width = appData.getwidthMK(1163);
		middleparams.height = appData.getheightMK(569);
		middleparams.topMargin = appData.getheightMK(50);
		// Player rows
		FrameLayout.LayoutParams mainLinearParams = (FrameLayout.LayoutParams) mainLinear
				.getLayoutParams();
		mainLinearParams.width = appData.getwidthMK(1100);
		mainLinearParams.height = appData.getheightMK(371);
		// The negative top margin pulls the player row 60 units upward so it overlaps the top of
		// the result panel.
		mainLinearParams.topMargin = appData.getheightMK(-60);

		// Panel 1 has no left margin. Panels 2 to 4 add 15 units each, which spaces the four
		// panels evenly within the row.
		LinearLayout.LayoutParams r1params = (LinearLayout.LayoutParams) useroneprofilefrm
				.getLayoutParams();
		r1params.height = appData.getheightMK(307);

		FrameLayout.LayoutParams player1Totalparams = (FrameLayout.LayoutParams) player1Total
				.getLayoutParams();
		player1Totalparams.width = LayoutParams.MATCH_PARENT;
		player1Totalparams.height = appData.getheightMK(78);
		player1Totalparams.topMargin = appData.getheightMK(-5);
		player1Totalparams.leftMargin = appData.getwidthMK(-3);
		// The bottom padding of 10 is in raw pixels, not scaled through AppData, so it looks
		// relatively larger on small screens.
		player1Total.setPadding(0, 0, 0, 10);

		// Negative left and top margins let the 190 by 202 unit trophy stick out past the panel's
		// top-left corner. The same offsets are repeated for every seat so all trophies line up.
		FrameLayout.LayoutParams trophyLinearParams = (FrameLayout.LayoutParams) playeronetrophy
				.getLayoutParams();
		trophyLinearParams.width = appData.getwidthMK(190);
		trophyLinearParams.height = appData.getheightMK(202);
		trophyLinearParams.leftMargin = appData.getwidthMK(-50);
		trophyLinearParams.topMargin = appData.getheightMK(-35);

		FrameLayout.LayoutParams player1LinearParams = (FrameLayout.LayoutParams) player1Profile
				.getLayoutParams();
		player1LinearParams.height = LayoutParams.WRAP_CONTENT;
		player1LinearParams.width = LayoutParams.WRAP_CONTENT;
		player1LinearParams.topMargin = appData.getheightMK(30);

		// The cast type must match the parent of each view in result_solo. Seat 1's image is cast
		// to FrameLayout params while seats 2 to 4 are cast to LinearLayout params, and a mismatch
		// throws a ClassCastException.
		FrameLayout.LayoutParams player1ImageParams = (FrameLayout.LayoutParams) player1Image
				.getLayoutParams();
		player1ImageParams.width = appData.getwidthMK(121);
		player1ImageParams.height = appData.getheightMK(120);

		LinearLayout.LayoutParams player1NameParams = (LinearLayout.LayoutParams) player1Name
				.getLayoutParams();
		player1NameParams.height = LayoutParams.WRAP_CONTENT;
		player1NameParams.width = LayoutParams.WRAP_CONTENT;
		player1NameParams.topMargin = appData.getheightMK(-5);

		player1Total.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		player1Total.setTypeface(AppFonts.PoetsenOne);
		player1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player1Name.setTypeface(AppFonts.PoetsenOne);
		
		LinearLayout.LayoutParams r2params = (LinearLayout.LayoutParams) usertwoprofilefrm
				.getLayoutParams();
		r2params.height = appData.getheightMK(307);
		r2params.leftMargin = appData.getwidthMK(15);

		FrameLayout.LayoutParams player2Totalparams = (FrameLayout.LayoutParams) player2Total
				.getLayoutParams();
		player2Totalparams.width = LayoutParams.MATCH_PARENT;
		player2Totalparams.height = appData.getheightMK(78);
		player2Totalparams.topMargin = appData.getheightMK(-5);
		player2Totalparams.leftMargin = appData.getwidthMK(-3);
		player2Total.setPadding(0, 0, 0, 10);

		trophyLinearParams = (FrameLayout.LayoutParams) playertwotrophy
				.getLayoutParams();
		trophyLinearParams.width = appData.getwidthMK(190);
		trophyLinearParams.height = appData.getheightMK(202);
		trophyLinearParams.leftMargin = appData.getwidthMK(-50);
		trophyLinearParams.topMargin = appData.getheightMK(-35);

		FrameLayout.LayoutParams player2LinearParams = (FrameLayout.LayoutParams) player2Profile
				.getLayoutParams();
		player2LinearParams.height = LayoutParams.WRAP_CONTENT;
		player2LinearParams.width = LayoutParams.WRAP_CONTENT;
		player2LinearParams.topMargin = appData.getheightMK(30);

		// Both the ring-shaped image and its name text sit inside player2Profile. The image keeps
		// the same 121 by 120 unit size as seat 1 so the avatars match.
		LinearLayout.LayoutParams player2ImageParams = (LinearLayout.LayoutParams) player2Image
				.getLayoutParams();
		player2ImageParams.width = appData.getwidthMK(121);
		player2ImageParams.height = appData.getheightMK(120);

		LinearLayout.LayoutParams player2NameParams = (LinearLayout.LayoutParams) player2Name
				.getLayoutParams();
		player2NameParams.height = LayoutParams.WRAP_CONTENT;
		player2NameParams.width = LayoutParams.WRAP_CONTENT;
		player2NameParams.topMargin = appData.getheightMK(-5);

		player2Total.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		player2Total.setTypeface(AppFonts.PoetsenOne);
		player2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player2Name.setTypeface(AppFonts.PoetsenOne);

		LinearLayout.LayoutParams  r3params = (LinearLayout.LayoutParams) userthreeprofilefrm
				.getLayoutParams();
		r3params.height = appData.getheightMK(307);
		r3params.leftMargin = appData.getwidthMK(15);

		FrameLayout.LayoutParams player3Totalparams = (FrameLayout.LayoutParams) player3Total
				.getLayoutParams();
		player3Totalparams.width = LayoutParams.MATCH_PARENT;
		player3Totalparams.height = appData.getheightMK(78);
		player3Totalparams.topMargin = appData.getheightMK(-5);
		player3Totalparams.leftMargin = appData.getwidthMK(-3);
		player3Total.setPadding(0, 0, 0, 10);

		trophyLinearParams = (FrameLayout.LayoutParams) playerthreetrophy
				.getLayoutParams();
		trophyLinearParams.width = appData.getwidthMK(190);
		trophyLinearParams.height = appData.getheightMK(202);
		trophyLinearParams.leftMargin = appData.getwidthMK(-50);
		trophyLinearParams.topMargin = appData.getheightMK(-35);

		FrameLayout.LayoutParams player3LinearParams = (FrameLayout.LayoutParams) player3Profile
				.getLayoutParams();
		player3LinearParams.height = LayoutParams.WRAP_CONTENT;
		player3LinearParams.width = LayoutParams.WRAP_CONTENT;
		player3LinearParams.topMargin = appData.getheightMK(30);

		LinearLayout.LayoutParams player3ImageParams = (LinearLayout.LayoutParams) player3Image
				.getLayoutParams();
		player3ImageParams.width = appData.getwidthMK(121);
		player3ImageParams.height = appData.getheightMK(120);

		LinearLayout.LayoutParams player3NameParams = (LinearLayout.LayoutParams) player3Name
				.getLayoutParams();
		player3NameParams.height = LayoutParams.WRAP_CONTENT;
		player3NameParams.width = LayoutParams.WRAP_CONTENT;
		player3NameParams.topMargin = appData.getheightMK(-5);

		player3Total.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		player3Total.setTypeface(AppFonts.PoetsenOne);
		player3Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player3Name.setTypeface(AppFonts.PoetsenOne);
		
		LinearLayout.LayoutParams r4params = (LinearLayout.LayoutParams) userfourprofilefrm
				.getLayoutParams();
		r4params.height = appData.getheightMK(307);
		r4params.leftMargin = appData.getwidthMK(15);

		FrameLayout.LayoutParams player4Totalparams = (FrameLayout.LayoutParams) player4Total
				.getLayoutParams();
		player4Totalparams.width = LayoutParams.MATCH_PARENT;
		player4Totalparams.height = appData.getheightMK(78);
		player4Totalparams.topMargin = appData.getheightMK(-5);
		player4Totalparams.leftMargin = appData.getwidthMK(-3);
		player4Total.setPadding(0, 0, 0, 10);

		trophyLinearParams = (FrameLayout.LayoutParams) playerfourtrophy
				.getLayoutParams();
		trophyLinearParams.width = appData.getwidthMK(190);
		trophyLinearParams.height = appData.getheightMK(202);
		trophyLinearParams.leftMargin = appData.getwidthMK(-50);
		trophyLinearParams.topMargin = appData.getheightMK(-35);

		FrameLayout.LayoutParams player4LinearParams = (FrameLayout.LayoutParams) player4Profile
				.getLayoutParams();
		player4LinearParams.height = LayoutParams.WRAP_CONTENT;
		player4LinearParams.width = LayoutParams.WRAP_CONTENT;
		player4LinearParams.topMargin = appData.getheightMK(30);

		LinearLayout.LayoutParams player4ImageParams = (LinearLayout.LayoutParams) player4Image
				.getLayoutParams();
		player4ImageParams.width = appData.getwidthMK(121);
		player4ImageParams.height = appData.getheightMK(120);

		LinearLayout.LayoutParams player4NameParams = (LinearLayout.LayoutParams) player4Name
				.getLayoutParams();
		player4NameParams.height = LayoutParams.WRAP_CONTENT;
		player4NameParams.width = LayoutParams.WRAP_CONTENT;
		player4NameParams.topMargin = appData.getheightMK(-5);

		player4Total.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		player4Total.setTypeface(AppFonts.PoetsenOne);
		player4Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		player4Name.setTypeface(AppFonts.PoetsenOne);
		
		// Score texts
		LinearLayout.LayoutParams player1ScoreParams = (LinearLayout.LayoutParams) player1Score
				.getLayoutParams();
		player1ScoreParams.height = LayoutParams.WRAP_CONTENT;
		player1ScoreParams.width = LayoutParams.WRAP_CONTENT;
		player1Score.setPadding(0, 0, 0, 8);

		LinearLayout.LayoutParams player2ScoreParams = (LinearLayout.LayoutParams) player2Score
				.getLayoutParams();
		player2ScoreParams.height = LayoutParams.WRAP_CONTENT;
		player2ScoreParams.width = LayoutParams.WRAP_CONTENT;
		// Score texts for seats 2 to 4 get a 20-unit left margin and seat 1 none, matching the
		// spacing of the panel row above.
		player2ScoreParams.leftMargin = appData.getwidthMK(20);
		player2Score.setPadding(0, 0, 0, 8);

		LinearLayout.LayoutParams player3ScoreParams = (LinearLayout.LayoutParams) player3Score
				.getLayoutParams();
		player3ScoreParams.height = LayoutParams.WRAP_CONTENT;
		player3ScoreParams.width = LayoutParams.WRAP_CONTENT;
		player3ScoreParams.leftMargin = appData.getwidthMK(20);
		player3Score.setPadding(0, 0, 0, 8);

		LinearLayout.LayoutParams player4ScoreParams = (LinearLayout.LayoutParams) player4Score
				.getLayoutParams();
		player4ScoreParams.height = LayoutParams.WRAP_CONTENT;
		player4ScoreParams.width = LayoutParams.WRAP_CONTENT;
		player4ScoreParams.leftMargin = appData.getwidthMK(20);
		player4Score.setPadding(0, 0, 0, 8);

		LinearLayout.LayoutParams icon1Params = (LinearLayout.LayoutParams) chipsIcon1
				.getLayoutParams();
		// Chip icons are 46 by 50 units with a 20-unit gap before them.
		icon1Params.width = appData.getwidthMK(46);
		icon1Params.height = appData.getheightMK(50);
		icon1Params.leftMargin = appData.getwidthMK(20);

		LinearLayout.LayoutParams icon2Params = (LinearLayout.LayoutParams) chipsIcon2
				.getLayoutParams();
		icon2Params.width = appData.getwidthMK(46);
		icon2Params.height = appData.getheightMK(50);
		icon2Params.leftMargin = appData.getwidthMK(20);

		LinearLayout.LayoutParams icon3Params = (LinearLayout.LayoutParams) chipsIcon3
				.getLayoutParams();
		icon3Params.width = appData.getwidthMK(46);
		icon3Params.height = appData.getheightMK(50);
		icon3Params.leftMargin = appData.getwidthMK(20);

		LinearLayout.LayoutParams icon4Params = (LinearLayout.LayoutParams) chipsIcon4
				.getLayoutParams();
		icon4Params.width = appData.getwidthMK(46);
		icon4Params.height = appData.getheightMK(50);
		icon4Params.leftMargin = appData.getwidthMK(20);

		LinearLayout.LayoutParams playerPointParams = (LinearLayout.LayoutParams) playerPointLayout
				.getLayoutParams();
		// The point row height of 77 units equals the height of each score box below, so the boxes
		// fill the row vertically.
		playerPointParams.height = appData.getheightMK(77);

		// Each score box is 211 units wide. Boxes 2 to 4 add a 15-unit left margin, the same
		// spacing as the profile panels, so each box sits under its seat.
		LinearLayout.LayoutParams playerScore1Params = (LinearLayout.LayoutParams) player1ScoreLinear
				.getLayoutParams();
		playerScore1Params.width = appData.getwidthMK(211);
		playerScore1Params.height = appData.getheightMK(77);

		LinearLayout.LayoutParams playerScore2Params = (LinearLayout.LayoutParams) player2ScoreLinear
				.getLayoutParams();
		playerScore2Params.width = appData.getwidthMK(211);
		playerScore2Params.height = appData.getheightMK(77);
		playerScore2Params.leftMargin = appData.getwidthMK(15);

		LinearLayout.LayoutParams playerScore3Params = (LinearLayout.LayoutParams) player3ScoreLinear
				.getLayoutParams();
		playerScore3Params.width = appData.getwidthMK(211);
		playerScore3Params.height = appData.getheightMK(77);
		playerScore3Params.leftMargin = appData.getwidthMK(15);

		LinearLayout.LayoutParams playerScore4Params = (LinearLayout.LayoutParams) player4ScoreLinear
				.getLayoutParams();
		playerScore4Params.width = appData.getwidthMK(211);
		playerScore4Params.height = appData.getheightMK(77);
		playerScore4Params.leftMargin = appData.getwidthMK(15);

		player1Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		player1Score.setTypeface(AppFonts.PoetsenOne);
		player2Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		player2Score.setTypeface(AppFonts.PoetsenOne);
		player3Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		player3Score.setTypeface(AppFonts.PoetsenOne);
		player4Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		player4Score.setTypeface(AppFonts.PoetsenOne);
		// Bottom buttons
		appData.setParams(bottomLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 20f);

		// Both buttons share one size, and the continue button adds 40 units of offset in the
		// argument that puts it apart from the exit button.
		appData.setParams(exitButton, 86, 303, 0f, 0f, 0f, 0f, 0, 0, 0, 15);
		appData.setParams(continueButton, 86, 303, 40f, 0f, 0f, 0f, 0, 0, 0, 15);

		exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		exitButton.setTypeface(AppFonts.PoetsenOne);

		continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				appData.getSize(30));
		continueButton.setTypeface(AppFonts.PoetsenOne);

	}

	/**
	 * @Purpose : Method perform FindviewbyId Action on screen in this class
	 * @Parameter : void
	 * @Return : void
	 */
	public void findViewByIds() {

		// Asks the dashboard to show ads through its handler when one is registered. A null
		// handler is skipped, so this screen also works when the dashboard is not running.
		if (Dashboard.handler!=null){
			Dashboard.handler.sendEmptyMessage(ResponseCode.SHOW_ADS);
		}
		// This root frame is the one finish walks, so the lookup has to happen before finish can
		// be called.
		gameResultSoloFrame = (FrameLayout) findViewById(R.id.main_frame_game_result_solo);
		youTag = (ImageView) findViewById(R.id.you_tag);
		header = (FrameLayout) findViewById(R.id.header_bg);
		settingText = (TextView) findViewById(R.id.setting_text);
		close_btn = (ImageView) findViewById(R.id.btn_close);
		
		gameresultfrm = (FrameLayout) findViewById(R.id.game_result_bg);
		gameresultfrm = (FrameLayout) findViewById(R.id.game_result_bg);
		mainLinear = (LinearLayout) findViewById(R.id.main_linear);
		row1Layout = (LinearLayout) findViewById(R.id.row1);
		useroneprofilefrm = (FrameLayout) findViewById(R.id.player1_profile_frm);

		// Seat 1's ids do not follow the numbering of the others: its total uses R.id.player1 and
		// its trophy uses R.id.trophy, while seats 2 to 4 use trophy2 to trophy4.
		player1Total = (TextView) findViewById(R.id.player1);
		playeronetrophy = (ImageView) findViewById(R.id.trophy);
		player1Profile = (LinearLayout) findViewById(R.id.player1_profile);
		player1Image = (CircularImageView) findViewById(R.id.player1_img);
		player1Name = (TextView) findViewById(R.id.player1_txt);

		usertwoprofilefrm = (FrameLayout) findViewById(R.id.player2_profile_frm);

		player2Total = (TextView) findViewById(R.id.player2);
		playertwotrophy = (ImageView) findViewById(R.id.trophy2);
		player2Profile = (LinearLayout) findViewById(R.id.player2_profile);
		player2Image = (CircularImageView) findViewById(R.id.player2_img);
		player2Name = (TextView) findViewById(R.id.player2_txt);

		userthreeprofilefrm = (FrameLayout) findViewById(R.id.player3_profile_frm);

		player3Total = (TextView) findViewById(R.id.player3);
		playerthreetrophy = (ImageView) findViewById(R.id.trophy3);
		player3Profile = (LinearLayout) findViewById(R.id.player3_profile);
		player3Image = (CircularImageView) findViewById(R.id.player3_img);
		player3Name = (TextView) findViewById(R.id.player3_txt);

		userfourprofilefrm = (FrameLayout) findViewById(R.id.player4_profile_frm);

		player4Total = (TextView) findViewById(R.id.player4);
		playerfourtrophy = (ImageView) findViewById(R.id.trophy4);
		player4Profile = (LinearLayout) findViewById(R.id.player4_profile);
		player4Image = (CircularImageView) findViewById(R.id.player4_img);
		player4Name = (TextView) findViewById(R.id.player4_txt);

		playerPointLayout = (LinearLayout) findViewById(R.id.player_point);
		player1ScoreLinear = (LinearLayout) findViewById(R.id.player1_score_linear);
		player2ScoreLinear = (LinearLayout) findViewById(R.id.player2_score_linear);
		player3ScoreLinear = (LinearLayout) findViewById(R.id.player3_score_linear);
		player4ScoreLinear = (LinearLayout) findViewById(R.id.player4_score_linear);

		chipsIcon1 = (ImageView) findViewById(R.id.chips_icon1);
		chipsIcon2 = (ImageView) findViewById(R.id.chips_icon2);
		chipsIcon3 = (ImageView) findViewById(R.id.chips_icon3);
		chipsIcon4 = (ImageView) findViewById(R.id.chips_icon4);

		player1Score = (TextView) findViewById(R.id.player1_score);
		player2Score = (TextView) findViewById(R.id.player2_score);
		player3Score = (TextView) findViewById(R.id.player3_score);
		player4Score = (TextView) findViewById(R.id.player4_score);

		bottomLayout = (LinearLayout) findViewById(R.id.botom1);
		exitButton = (Button) findViewById(R.id.exit);
		continueButton = (Button) findViewById(R.id.continu);

	}

	@Override
	public void finish() {
		super.finish();
		// Walks the root frame's children after the activity has started finishing. The root frame
		// must therefore be looked up in findViewByIds before finish can run.
		AppData.recursiveLoopChildren(gameResultSoloFrame);
	}

	/**
	 * Hardware back button is disabled on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * @Purpose : Called Immediately After Activity Is Called
	 * @Parameter : instancestate.
	 * @Return : void
	 */
	@Override
	protected void onCreate(Bundle instancestate) {
		// Order matters: setContentView must come before any findViewById, MusicManager and
		// AppFonts are created before views are styled, and drawScreen reads the fields that
		// findViewByIds fills.
		super.onCreate(instancestate);
		setContentView(R.layout.result_solo);
		musicManager = new MusicManager(this);
		appFonts = new AppFonts(this);
		findViewByIds();
		drawScreen();
		// Seat 2 is the left robot (avatar index Three), seat 3 the top robot (One) and seat 4 the
		// right robot (Two), the order of the point extras. The name lines below follow the same
		// mapping, so images and names must be changed together.
		player3Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexOne]);
		player2Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexThree]);
		player4Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexTwo]);
		// Set user names in upper case
		player1Name.setText(PreferenceManager.GetUserName().toUpperCase());
		player2Name.setText(AppData.avatarName[MainActivity.avatarIndexThree].toUpperCase());
		player3Name.setText(AppData.avatarName[MainActivity.avatarIndexOne].toUpperCase());
		player4Name.setText(AppData.avatarName[MainActivity.avatarIndexTwo].toUpperCase());
		// An empty stored picture path means no custom photo, so the default profile resource is
		// used.
		if (PreferenceManager.GetUserPicture().equals("")) {
			player1Image.setImageResource(PreferenceManager.getProfile_pic());
		} else {
			try {
				Bitmap bm = BitmapFactory.decodeFile(PreferenceManager
						.GetUserPicture());
				// A file that is missing or cannot be decoded makes decodeFile return null, so
				// createScaledBitmap throws. The catch then leaves whatever image the layout
				// already shows. The 81 by 80 target size is in raw pixels.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, 81, 80, false);
				player1Image.setImageBitmap(scaledBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Intent intent = getIntent();
		if (intent != null) {
			String botvalueString = intent.getStringExtra("botvalue");
			// Each numeric extra must be a decimal integer string. A missing or non-numeric value
			// makes Integer.parseInt throw and stops onCreate before the buttons get their
			// listeners.
			botValue = Integer.parseInt(botvalueString);
			// The tie check compares player totals with the stake value itself, not with the
			// highest of the four totals.
			WinnerValuePoint = botValue;
			int playeronepoint = Integer.parseInt(intent
					.getStringExtra("playeronepoint"));
			int playertwopoint = Integer.parseInt(intent
					.getStringExtra("playertwopoint"));
			int playerthreepoint = Integer.parseInt(intent
					.getStringExtra("playerthreepoint"));
			int playerfourpoint = Integer.parseInt(intent
					.getStringExtra("playerfourpoint"));
			// Totals are shown as plain integers with no AppData formatting, while payouts go
			// through PreferenceManager.numDifferentiation.
			player1Total.setText("TOTAL : " + playeronepoint);
			player2Total.setText("TOTAL : " + playertwopoint);
			player3Total.setText("TOTAL : " + playerthreepoint);
			player4Total.setText("TOTAL : " + playerfourpoint);
			Logger.Print();
			if (checkTie(playeronepoint, playertwopoint, playerthreepoint,
					playerfourpoint)) {
				Logger.Print();
			} else {

				// The "winner" extra must be present; a null value makes the equals call throw.
				// Only "user", "left", "top" and "right" are handled, and any other value shows no
				// trophy or payout.
				String winner = intent.getStringExtra("winner");
				// Only this branch changes the chip balance. With botValue 1000 the user's box
				// shows 1000, each robot shows -250, and 1000 is added to the stored chips.
				if (winner.equals("user")) {
					musicManager.winSound();
					AppData.WinLossFiveTimeArray.add("W");
					Dashboard.savedGamesUpdate();
					ResponseCode.WIN_PLAYER = true;
					LostChips = botValue - MainActivity.roundCounter;

					playeronetrophy.setVisibility(View.VISIBLE);
					winnerAnimation(playeronetrophy);

					player1Score.setText(PreferenceManager
							.numDifferentiation(botValue));
					player2Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player3Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player4Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));

					setWhiteColor(1);
					// The balance is read and written back in one expression, so the new total is
					// the old balance plus the full stake.
					PreferenceManager.SetChips(PreferenceManager.GetChips()
							+ botValue);
					appData.updateSoloData(0, 1, 0, 0);
					 
				} else if (winner.equals("left")) {
					AppData.WinLossFiveTimeArray.add("L");
					ResponseCode.WIN_PLAYER = false;
					LostChips = MainActivity.roundCounter;

					playertwotrophy.setVisibility(View.VISIBLE);
					winnerAnimation(playertwotrophy);

					player2Score.setText(PreferenceManager
							.numDifferentiation(botValue));
					player1Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player3Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player4Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					setWhiteColor(2);

				}

				else if (winner.equals("top")) {
					// "top" maps to seat 3, matching the avatarIndexOne mapping used for seat 3's
					// image and name.
					AppData.WinLossFiveTimeArray.add("L");
					ResponseCode.WIN_PLAYER = false;
					LostChips = MainActivity.roundCounter;

					playerthreetrophy.setVisibility(View.VISIBLE);
					winnerAnimation(playerthreetrophy);
					player3Score.setText(PreferenceManager
							.numDifferentiation(botValue));
					player2Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player1Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player4Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					setWhiteColor(3);

				}

				else if (winner.equals("right")) {

					// "right" maps to seat 4, matching the avatarIndexTwo mapping used for seat
					// 4's image and name.
					AppData.WinLossFiveTimeArray.add("L");
					ResponseCode.WIN_PLAYER = false;
					LostChips = MainActivity.roundCounter;

					playerfourtrophy.setVisibility(View.VISIBLE);
					winnerAnimation(playerfourtrophy);
					player4Score.setText(PreferenceManager
							.numDifferentiation(botValue));
					player2Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player3Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					player1Score.setText("-"
							+ PreferenceManager
									.numDifferentiation(botValue / 4));
					setWhiteColor(4);
				}
			}

		}

		// Reverses a copy, so the shared AppData.WinLossFiveTimeArray keeps its order.
		ArrayList<String> history = new ArrayList<String>(AppData.WinLossFiveTimeArray);
		Collections.reverse(history);

		// Count consecutive wins at the start of the reversed history
		int count = 0;
		// For a history of L, W, W, W the reversed copy is W, W, W, L, so the loop counts 3 and
		// stops at the first L.
		for (int index = 0; index < history.size(); index++) {
			if (history.get(index).equalsIgnoreCase("W")) {
				count = count + 1;
			} else {
				break;
			}
		}
		// The prompt appears at streaks of 3, 6, 9 and so on. count != 0 is needed because 0 % 3
		// is also 0. A tie adds nothing to the history, so a tied game shows the result of the
		// history as it already was.
		if (count % 3 == 0 && count != 0 && !PreferenceManager.GetIsRated()) {
			JustOk1(getString(R.string.rate_us_title),
					getString(R.string.rate_us_msg), "Rate Us");
		}

		// Exit notifies MainActivity through its handler when one exists and then closes the
		// screen. It also clears AppData.SHOWADDFROMWINLOSS before doing so.
		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppData.SHOWADDFROMWINLOSS = false;
				if (MainActivity.handler != null) {
					MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_FINISH);
				}
				finish();
			}
		});
		continueButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Continuing needs enough chips to cover a quarter of the stake. For example, 200
				// chips against a botValue of 1000 gives 200 - 250 < 0, so the screen sends
				// GAME_FINISH, the same message as the exit button.
				if ((PreferenceManager.GetChips()
						- (botValue / 4) < 0)) {
					if (MainActivity.handler != null) {
						MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_FINISH);
					}
					finish();
				} else {
					if (MainActivity.handler != null) {
						// GAME_CONTINUE is sent only on the path where the balance covers the
						// quarter stake. The exit transition animation is applied only on this path.
						MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_CONTINUE);
					}
					finish();
					overridePendingTransition(0, R.anim.activity_transition_out);
				}
			}
		});
	}

	/**
	 * Makes the winner's trophy pulse and tilt without end. A 2000 ms linear scale from 1 to 1.2
	 * around the center runs back and forth, and a 1000 ms tilt to -20 degrees starts 1000 ms in
	 * and also reverses.
	 */
	public void winnerAnimation(ImageView target) {
		ScaleAnimation anim = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(2000);
		// With fill-after off, the view returns to its normal scale and angle whenever the
		// animation stops.
		anim.setFillAfter(false);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);

		RotateAnimation rotateAnimation = new RotateAnimation(0f, -20f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setStartOffset(1000);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.REVERSE);

		// Passing true makes the set share one interpolator across both child animations instead
		// of using each child's own.
		final AnimationSet set = new AnimationSet(true);
		set.addAnimation(anim);
		set.addAnimation(rotateAnimation);

		// startAnimation replaces any animation already running on the target, so calling this
		// again restarts the pulse rather than stacking a second one.
		target.startAnimation(set);
	}

	/**
	 * Returns true as soon as any network reported by the system is CONNECTED. A missing
	 * ConnectivityManager, a null array or no connected entry all give false.
	 */
	public boolean isInternetConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
