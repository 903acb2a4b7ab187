package com.dalrenex.spades;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrenex.spades.spadeMind.RobotTurn;
import com.dalrenex.spades.spadeMind.Sosyo;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.CircularImageView;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {
	// Seat indexes
	public static int LeftSeatIndex = 2;
	public static int MySeatIndex = 1;
	public static int RightSeatIndex = 4;
	public static int TopSeatIndex = 3;
	public static ArrayList<String> allThrownCard;

	public static TextView betpoint, bettxt, bidselect_tag, blindnilltxt,
			modetxt, pointltext, pointrtext, pointtxt, seecardtxt, soundtxt,
			timetxt, vibratetxt;
	public static boolean blindleft, blindright, blindtop, blinduser,
			nillleft, nillright, nilltop, nilluser;
	static int avatarIndexOne, avatarIndexTwo, avatarIndexThree;
	public static Handler handler;
	/**
	 * Copied once, when the class loads. Later changes to MySeatIndex do not update it.
	 */
	public static int firstSeatIndex = MainActivity.MySeatIndex;
	public static int currentturn = 0;
	public static String currentColor = "N";
	public static String point = "";
	static int roundCount = 0, gameCount = 0;

	ArrayList<Integer> bidCounts;
	TextView bottomNameText, bidText, bidTipText, eastTopLabel,
			rightBidLabel, rightTrickCountText, leftTrickCountText,
			topBidLabel;
	AppFonts appFonts;
	private Dialog RateUsDialog;
	CheckBox avatarCheckBox;
	FrameLayout rootContainer;
	PartnershipWinnermodel partnershipWinnerModel;
	MusicManager musicManager;
	TextView leftBidLabel, redBagsText;
	ImageView leftHandCard, rightThinkingIcon, bottomTurnView, dealCardLeft;
	FrameLayout cardArea, bottomPlayerFrame, leftPlayFrame, rightPlayerFrame,
			bidRow, penaltyContainer, blindBidPanel, betFrame, pointFrame;
	CircularImageView avatarOne, avatarTwo, avatarThree, bottomUserProfile;
	TextView greenBagsText, leftBidValueText, leftRoundScore, penaltyMsg;
	LinearLayout bottomLayout, leftPanel;
	Button bidButton;
	CountDownTimer splashTimer;
	int tableWidth, base_height;
	LinearLayout rightHandLayout, leftHandLayout, leftSeatLayout,
			screenRightLayout;
	FrameLayout tableLayout, leftPlayerFrame, bidPanel, centerThrowFrame,
			leftBidFrame, bottomBidFrame;
	Button[] bidButtons;
	TextView rightRoundScore, rightBidText, bagScore, greenPointsText,
			bottomUserName;
	ImageView dealCardRight, penaltyLeftImage, penaltyRightImage;
	FrameLayout blindFrame;
	int dealEndX, dealEndY, dealStartX, dealStartY;
	ScaleAnimation cardScaleAnim;
	Animation slideInAnim, slideInRightAnim;
	ImageView dealCardBottom, eastPortrait, lastWinnerIcon, flyingCard,
			cardOne, cardTwo;
	LinearLayout bidButtonRowOne;
	TextView leftUserName, eastStatusText, info2Text, info3Text, leftBidText,
			lossTextThree, bottomTricksText, leftTrickText;
	ImageView cardThree, dealerImage, dealerTokenImage, leftThrowAnimCard,
			bottomDeckCard, rightFlyingCard, leftCard1, cardBg,
			centerCardImage;
	FrameLayout cardThrowFrame;
	Handler cardOpenHandler;
	FrameLayout blindBidFrame;
	ImageView deckImage, topDealerIcon, leftDealerIcon, rightDealerIcon,
			bottomDealerIcon, deckCenterCard;
	TextView seeCardText, bidBlindText;
	FrameLayout bidSelectionPanel;
	ImageView[] leftCardViews, topCardViews, rightCardViews, userCardViews;
	private Dialog justOkDialog;
	LinearLayout bidButtonRowTwo, bidTotalLayout;
	public ImageView leftThrowCard;
	LinearLayout betLayout;
	private long mLastClickTime;
	LinearLayout topHandLayout;
	private NotificationManager notificationManager;
	int[] cardPositionsX, cardPositionsY;

	/** + Players Bidding > Result === Array **/
	public HashMap<String, Double> playerbid;
	int[] throwPositionsX, throwPositionsY;
	public ImageView rightThrowCard;
	private FrameLayout spadesBrokenAnimFrame;
	private ImageView spadesIcon1, spades_broken;
	public ImageView spadeviewImage;

	/** + Hand > Array **/
	ArrayList<String> rightHand;
	public ImageView topThrowCard;
	ArrayList<String> topHand;
	public ImageView userThrowCard;
	public ArrayList<String> uttarcard;
	ArrayList<String> leftHand, userHand;

	final int[] cardDrawableIds = { R.drawable.bs1, R.drawable.bs2,
			R.drawable.bs3, R.drawable.bs4, R.drawable.bs5, R.drawable.bs6,
			R.drawable.bs7, R.drawable.bs8, R.drawable.bs9, R.drawable.bs10,
			R.drawable.bs11 };

	/**
	 * Row r is used for a hand of 13 - r cards. Rows shrink from 13 entries to 1, and each row is
	 * symmetric around the middle. For example, a 5-card hand uses row 8: -2.5, -1, 0, 1, 2.5.
	 */
	private final float cardAngle[][] = {
			{ -8.5f, -7f, -5.5f, -4f, -2.5f, -1.5f, 0f, 1.5f, 2.5f, 4f, 5.5f,
					7f, 8.5f },
			{ -7.5f, -6f, -4.5f, -3f, -1.5f, -.5f, .5f, 1.5f, 3f, 4.5f, 6f,
					7.5f },
			{ -7.5f, -6f, -4.5f, -3f, -1f, 0f, 1f, 3f, 4.5f, 6f, 7.5f },
			{ -6.5f, -5f, -3.5f, -2f, -.5f, .5f, 2f, 3.5f, 5f, 6.5f },
			{ -5.5f, -4f, -2.5f, -1f, 0f, 1f, 2.5f, 4f, 5.5f },
			{ -4.5f, -3f, -1.5f, -.5f, .5f, 1.5f, 3f, 4.5f },
			{ -4f, -2.5f, -1f, 0f, 1f, 2.5f, 4f }, { -3f, -1.5f, -.5f, .5f, 1.5f, 3f },
			{ -2.5f, -1f, 0f, 1f, 2.5f }, { -2.5f, -1f, 1f, 2.5f },
			{ -2.5f, 0f, 2.5f }, { -1.5f, 1.5f }, { 0f } };
	/**
	 * Vertical offsets pair with cardAngle by row and column, so both arrays must keep the same
	 * shape. Edge cards sit lower (54) than middle cards (15), which gives the fan its arc.
	 */
	private final int cardYPos[][] = {
			{ 54, 42, 32, 24, 18, 15, 15, 15, 18, 24, 32, 42, 54 },
			{ 42, 32, 24, 19, 16, 15, 15, 16, 19, 24, 32, 42 },
			{ 46, 35, 26, 20, 16, 15, 16, 20, 26, 35, 46 },
			{ 40, 30, 23, 18, 15, 15, 18, 23, 30, 40 },
			{ 32, 24, 19, 16, 15, 16, 19, 24, 32 },
			{ 27, 21, 17, 15, 15, 17, 21, 27 },
			{ 24, 19, 16, 15, 16, 19, 24 }, { 21, 17, 15, 15, 17, 21 },
			{ 19, 16, 15, 16, 19 }, { 18, 15, 15, 18 }, { 18, 15, 18 },
			{ 18, 18 }, { 15 } };

	/**
	 * "k" is the spade prefix used in cardCodes and AllSpades.
	 */
	public String hukamColor = "k";
	public int tophath = 0, lefthath = 0, righthath = 0, userhath = 0;

	boolean isAnimating = false;

	/**
	 * There are 52 codes in four groups of 13, one group per suit prefix. Rank 14 comes first in
	 * each group, so the ace ranks high. The index is suit × 13 + (rank == 14 ? 0 : rank - 1); for
	 * example, "k-2" is 2 × 13 + 1 = 27.
	 */
	String[] cardCodes = { "c-14", "c-2", "c-3", "c-4", "c-5",
			"c-6", "c-7", "c-8", "c-9", "c-10", "c-11", "c-12", "c-13",

			"f-14", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8", "f-9",
			"f-10", "f-11", "f-12", "f-13",

			"k-14", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8", "k-9",
			"k-10", "k-11", "k-12", "k-13",

			"l-14", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8", "l-9",
			"l-10", "l-11", "l-12", "l-13", };

	int bidScore = 0;
	ArrayList<Integer> bidScores = new ArrayList<Integer>();
	int bidRoundIndex = 0;
	boolean isNilRound = false;
	ArrayList<String> seatNames = new ArrayList<String>();
	boolean isFirstLaunch = false;
	Sosyo sosyoHelper = new Sosyo(this);
	RobotTurn robotTurn = new RobotTurn(this);
	int biddingCount = 0, currentRound = 1;
	int bottomUserBags = 0;
	long bidDelay = 500;
	double leftBidAmount = 0, mirrorBid = 0, leftBid = 0, rightBid = 0;
	String botValueText = "";
	int countdownSeconds = 0;
	boolean isExiting = false;
	int bidStage = 0, dealingCount = 0;
	int cardWidth = 0, cardHeight = 0, cardSpacing = 0, dealAnimCount = 0,
			dealAnimDuration = 150, lastPlayedSeat = -1;
	Random random = new Random();
	int dealtCardCount = 0, bottomDealtCount = 0;
	boolean isBidPlaced = false;
	boolean isBlindBid = false;

	// Durations in milliseconds: 5, 10, 20, 45, 90 and 120 minutes
	long[] timerDurations = { 300000L, 600000L, 1200000L, 2700000L,
			5400000L, 7200000L };

	Dialog pauseDialog = null;
	Dialog exitDialog = null;

	int touchStartX = 0, touchStartY = 0, touchEndX = 0, touchEndY = 0;

	boolean isLeftTurnDone = false, isTopTurnDone = false,
			isRightTurnDone = false, bottomUserPenalized = false,
			playingCardSent = false;

	long openAnimDuration = 0;
	int openCardIndex = 0;
	long turnDelay = 1500;
	boolean isBlindOpened = false, isDealing = false, isRoundStarted = false;
	private int cardAnimDuration = 200;
	private AppData myData = AppData.getInstance();
	/**
	 * Sized to match the 11 entries of cardDrawableIds.
	 */
	private ImageView[] brokenSpades = new ImageView[11];
	private boolean isGameinBackGround = false;
	private boolean CardDealingBackground = false;
	/**
	 * Shared by every button press in the dialogs. It dims the pressed view to half opacity.
	 */
	private AlphaAnimation buttonClick = new AlphaAnimation(1.0f, 0.5f);

	// "k" marks a spade; an empty hand does not count as all spades
	public static boolean AllSpades(ArrayList<String> array) {
		boolean hasCards = false;
		for (int i = 0; i < array.size(); i++) {
			if (!array.get(i).contains("k")) {

				return false;
			}
			// Reached only when this card is a spade.
			hasCards = true;
		}
		// False for an empty list, true only when every card holds "k".
		return hasCards;
	}

	/**
	 * Slides in the panel where the user picks between seeing the cards and bidding blind.
	 */
	private void BlindSeeFrm() {
		Logger.Print();
		bidSelectionPanel = (FrameLayout) findViewById(R.id.see_blind);
		seeCardText = (TextView) findViewById(R.id.seed_card);
		bidBlindText = (TextView) findViewById(R.id.bid_blind);

		myData.setParams(bidSelectionPanel, 212, 660, 0, 0, 0, 0, 0, 10, 0, 0);
		myData.setParams(seeCardText, 90, 250, 50, 0, 0, 0, 0, 0, 0, 15);
		myData.setParams(bidBlindText, 90, 250, 0, 0, 50, 0, 0, 0, 0, 15);

		// Unit 0 is TypedValue.COMPLEX_UNIT_PX.
		seeCardText.setTextSize(0, myData.getSize(35));
		seeCardText.setTypeface(appFonts.PoetsenOne);
		bidBlindText.setTextSize(0, myData.getSize(35));
		bidBlindText.setTypeface(appFonts.PoetsenOne);

		seeCardText.setOnClickListener(MainActivity.this);
		bidBlindText.setOnClickListener(MainActivity.this);

		// The animation is attached before the panel becomes visible, so it plays as the panel
		// appears.
		Animation animcVisibleButton = AnimationUtils.loadAnimation(this,
				R.anim.from_righttoleft);
		bidSelectionPanel.setAnimation(animcVisibleButton);
		bidSelectionPanel.setVisibility(View.VISIBLE);

	}

	// Flips the user's cards face up one by one, then shows the bid pop-up
	private void CardOpenAnimation(final boolean IsFirstBlindOpen) {
		if (IsFirstBlindOpen) {
			openAnimDuration = 200;
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f,
					1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(openAnimDuration);
			// The card shrinks to zero width, then grows back as the animation runs once in
			// reverse (mode 2 is REVERSE). Each card takes 2 × 200 = 400 ms.
			scaleAnimation.setRepeatCount(1);
			scaleAnimation.setRepeatMode(2);
			scaleAnimation.setFillAfter(false);
			userCardViews[openCardIndex].startAnimation(scaleAnimation);

			if (cardOpenHandler == null)
				cardOpenHandler = new Handler();

			// The face is swapped at openAnimDuration / 2 = 100 ms, while the card is still
			// narrow, so the change is hard to see.
			cardOpenHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {

						// userHand must hold at least userCardViews.length cards. A shorter hand
						// throws here, and the catch below stops the chain without opening the bid
						// pop-up.
						userCardViews[openCardIndex]
								.setBackgroundResource(getDefaultCard(userHand
										.get(openCardIndex)));

						// openCardIndex is a field shared across the chained calls. It is reset to
						// 0 only after the last card, so a second chain started mid-way would skip
						// cards.
						openCardIndex++;
						if (openCardIndex < userCardViews.length) {
							CardOpenAnimation(true);
							Logger.Print();
						} else {
							openCardIndex = 0;
							// Redraws the whole hand once every face is shown, before bidding
							// begins.
							reDraw("bottom", userHand);
							BidPopUpAll();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, openAnimDuration / 2);
		} else {
			BidPopUpAll();
		}
	}

	/**
	 * currentturn is set before the turn method runs, so that method sees the right seat. An index
	 * other than the four seats is ignored.
	 */
	private void ChangeCardSequence(int seatIndex) {
		Logger.Print();
		if (seatIndex == MySeatIndex) {
			currentturn = MySeatIndex;
			userTurn();
		} else if (seatIndex == LeftSeatIndex) {
			currentturn = LeftSeatIndex;
			leftRobotTurn();
		} else if (seatIndex == TopSeatIndex) {
			currentturn = TopSeatIndex;
			topRobotTurn();
		} else if (seatIndex == RightSeatIndex) {
			currentturn = RightSeatIndex;
			rightRobotTurn();
		}
	}

	/**
	 * Pauses the running countdown and asks whether to leave the game. "Yes" finishes the
	 * activity. "No" resumes the countdown from countdownSeconds.
	 */
	private void ExitConfirm(String msg) {
		// Stop the running timer while the dialog is shown
		if (splashTimer != null) {
			if (countdownSeconds > 0) {
				splashTimer.cancel();
			}
		}

		boolean success = true;
		try {
			// The dialog is built once and reused. If it is already showing, or the activity is
			// finishing or destroyed, the method returns without showing it again. The timer stays
			// cancelled in that case.
			if (exitDialog != null) {

				// Activity.isDestroyed() exists only from API 17, so older devices check
				// isFinishing() alone.
				if (Build.VERSION.SDK_INT >= 17) {
					if (isFinishing() || isDestroyed()
							|| exitDialog.isShowing()) {
						success = false;
					}

				} else {
					if (isFinishing() || exitDialog.isShowing()) {
						success = false;
					}
				}
			} else {
				exitDialog = new Dialog(this, R.style.Theme_Transparent);
				exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				exitDialog.setContentView(R.layout.alert);
				exitDialog.setCancelable(true);
				exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			}

		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		if (!success) {
			return;
		}

		FrameLayout linderMainFrame = (FrameLayout) exitDialog
				.findViewById(R.id.main_frame);
		LinearLayout centerLinear = (LinearLayout) exitDialog
				.findViewById(R.id.center_linear);

		TextView title = (TextView) exitDialog.findViewById(R.id.title);
		TextView text = (TextView) exitDialog.findViewById(R.id.msg);
		Button mFirstButton = (Button) exitDialog.findViewById(R.id.button1);
		Button mSecondButton = (Button) exitDialog.findViewById(R.id.button2);
		LinearLayout buttonLinear = (LinearLayout) exitDialog
				.findViewById(R.id.button_linear);

		FrameLayout.LayoutParams mainFrameParams = (FrameLayout.LayoutParams) linderMainFrame
				.getLayoutParams();
		mainFrameParams.width = myData.getwidthMK(900);
		mainFrameParams.height = myData.getheightMK(520);
		mainFrameParams.gravity = Gravity.CENTER;
		// Text sizes here are raw pixels taken from myData.getSize, so they follow the screen
		// scaling rather than sp.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(40));

		FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) title
				.getLayoutParams();
		titleParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		titleParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		titleParams.gravity = Gravity.CENTER_HORIZONTAL;
		titleParams.topMargin = myData.getheightMK(60);

		FrameLayout.LayoutParams centerLinearParm = (FrameLayout.LayoutParams) centerLinear
				.getLayoutParams();
		centerLinearParm.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		centerLinearParm.height = myData.getheightMK(322);
		centerLinearParm.gravity = Gravity.CENTER_HORIZONTAL;
		centerLinearParm.topMargin = myData.getheightMK(155);

		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));

		LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) text
				.getLayoutParams();
		msgParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		msgParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;

		title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		text.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams buttonLinearParm = (LinearLayout.LayoutParams) buttonLinear
				.getLayoutParams();
		buttonLinearParm.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		buttonLinearParm.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		buttonLinearParm.topMargin = myData.getheightMK(60);

		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) mFirstButton
				.getLayoutParams();
		buttonParams.width = myData.getwidthMK(213);
		buttonParams.height = myData.getheightMK(75);

		mFirstButton.setPadding(0, 0, 0, myData.getheightMK(8));
		mFirstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(32));
		mFirstButton.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		LinearLayout.LayoutParams buttonParams1 = (LinearLayout.LayoutParams) mSecondButton
				.getLayoutParams();
		buttonParams1.width = myData.getwidthMK(213);
		buttonParams1.height = myData.getheightMK(75);
		mSecondButton.setPadding(0, 0, 0, myData.getheightMK(8));
		mSecondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(32));
		mSecondButton.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		mSecondButton.setBackgroundResource(R.drawable.btn);
		mSecondButton.setVisibility(View.VISIBLE);

		title.setText(getString(R.string.exit_title));
		mFirstButton.setText("Yes");
		mSecondButton.setText("No");
		text.setText(msg);

		mFirstButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClick);
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(exitDialog);

				// Tells Dashboard that the game is being left, before this activity finishes. The
				// handler may be null when Dashboard is not running, so no message is sent then.
				if (Dashboard.handler != null) {
					Dashboard.handler.sendEmptyMessage(10001);
				}
				finish();
				overridePendingTransition(R.anim.from_righttoleft,
						R.anim.activity_transition_out);
			}

		});
		mSecondButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClick);
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(exitDialog);
				if (!isExiting) {
					increase_splash_bar(countdownSeconds);
					Logger.Print();
				}
			}
		});

		PreferenceManager.showDialog(exitDialog);

	}

	/**
	 * Returns true when the top activity of any running task belongs to this app's package. Since
	 * API 21, getRunningTasks returns only the caller's own tasks.
	 */
	public static boolean GameisOn(Context con) {

		boolean isInBgd = false;

		ActivityManager mActivityManager = (ActivityManager) con
				.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> taskInfo = mActivityManager
				.getRunningTasks(Integer.MAX_VALUE);

		for (int i = 0; i < taskInfo.size(); i++) {
			if (taskInfo.get(i).topActivity.getPackageName().toString()
					.equalsIgnoreCase(con.getPackageName().toString())) {
				isInBgd = true;
				break;
			}
		}

		return isInBgd;
	}


}
