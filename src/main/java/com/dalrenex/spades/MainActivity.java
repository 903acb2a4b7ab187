/*
 * Runs a game of spades for one user against three robot seats, from the stake countdown through
 * dealing, bidding, trick play and scoring each hand. onCreate binds and sizes the views and
 * starts a 5-second countdown. When it ends, the stake is collected and a ring of deal animations
 * plays; sendPlayingCard then shuffles the 52 codes into four sorted hands, and startBidplaceRound
 * passes the bid from seat to seat until playerbid holds four entries. Play moves seat to seat
 * through the robot turn methods and userTurn, each appending to uttarcard and seatNames; bit
 * settles a full trick and calls nextRound, which after 13 tricks scores the hand into
 * AppData.modelArray and opens WinnerScreen. Most steps are posted through the static handler with
 * fixed delays, and most posts check it for null first, so finish stops the chain by clearing it.
 */
package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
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
import com.dalrenex.spades.util.ResponseCode;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Game screen for one hand of spades: seats are left, top, right and the user at the bottom, each
 * holding up to 13 cards shown through fixed arrays of 13 image views.
 * <p>
 * Game screen: binds the table views, shows the dealer seat, opens the score and profile screens
 * and runs the countdown to a new game. Several views are held in public static fields, so they
 * outlive any one instance until replaced.
 * <p>
 * Main game screen; the table views are sized from screen-scaled design values in drawScreen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	// Seat indexes
	public static int LeftSeatIndex = 2;
	/**
	 * Seat numbers run 1 bottom, 2 left, 3 top, 4 right, and turns move in that order and wrap:
	 * the user's throw hands off to the left seat, left to top, top to right and right back to
	 * userTurn. bit and setPreviousCardData use the literal numbers 1 to 4 rather than these
	 * fields, so changing a value here would separate them from the trick winner and the
	 * last-trick panel.
	 */
	public static int MySeatIndex = 1;
	public static int RightSeatIndex = 4;
	public static int TopSeatIndex = 3;
	/**
	 * Cards played so far in the current hand: bit appends the four cards of each settled trick,
	 * and nextRound clears the list after the thirteenth. It is static and is created anew in
	 * onCreate.
	 */
	public static ArrayList<String> allThrownCard;

	/**
	 * Bound by findViewByIds. The text of modetxt, taken from the modetype extra in onCreate,
	 * selects the rules throughout: the bid and play methods compare it, ignoring case, with
	 * normal, solo, whiz, mirror and suicide.
	 */
	public static TextView betpoint, bettxt, bidselect_tag,
			modetxt, pointltext, pointrtext, pointtxt, soundtxt,
			timetxt, vibratetxt;
	/**
	 * Per-seat nil and blind-nil flags for the current hand. The bid methods and onClick set them,
	 * onCreate and initialize clear them, and setPartnershipResult and setSoloData read them to
	 * add or charge the nil and blind bonuses when the hand ends.
	 */
	public static boolean blindleft, blindright, blindtop, blinduser,
			nillleft, nillright, nilltop, nilluser;
	/**
	 * Indexes into AppData.avatarImages for the three robot seats. setRobotData draws them from 0
	 * to 25 and keeps them distinct from one another.
	 */
	static int avatarIndexOne, avatarIndexTwo, avatarIndexThree;
	/**
	 * Created by initHandler. It posts most timed steps of dealing, bidding and play, and it
	 * receives the GAME_NEW_ROUND, GAME_CONTINUE and GAME_FINISH messages. finish sets it to null,
	 * and most chained steps test for null before posting the next one, so a cleared handler halts
	 * the game loop.
	 */
	public static Handler handler;
	/**
	 * Copied once, when the class loads. Later changes to MySeatIndex do not update it.
	 * Seats run from 1 to 4 once findDealer has run; before that this holds whatever MySeatIndex
	 * held when the class was loaded.
	 */
	public static int firstSeatIndex = MainActivity.MySeatIndex;
	/**
	 * Suit letter of the card that led the current trick, or N while no card has been played in
	 * it. The first throw of a trick sets it through getCardColor, clickable reads it to restrict
	 * the user's cards, and nextRound resets it to N before the next trick.
	 */
	public static String currentColor = "N";
	/**
	 * Raw point extra from the intent. When it holds a slash, onCreate splits it into the left and
	 * right point labels and the two AppData point values.
	 */
	public static String point = "";
	static int roundCount = 0, gameCount = 0;

	/**
	 * Spade count of each hand that playerBid estimates, in the order the robots bid; placeBid
	 * reads the entry at bidRoundIndex. initialize clears it for each new hand.
	 */
	ArrayList<Integer> bidCounts;
	TextView leftBidText, bidText, topUserName, rightTricksText,
			rightBidLabel, countdownText, redPointsText,
			topBidLabel;
	AppFonts appFonts;
	private Dialog RateUsDialog;
	CheckBox backCheckBox;
	FrameLayout rootContainer;
	/**
	 * Score record for the hand in progress. initialize replaces it with a fresh object. At the
	 * end of the hand, setPartnershipResult or setSoloData fills it and appends it to
	 * AppData.modelArray, so this class does not alter entries from earlier hands.
	 */
	PartnershipWinnermodel partnershipWinnerModel;
	MusicManager musicManager;
	TextView leftBidLabel, redBagsText;
	ImageView topTurnView, rightThinkingIcon, bottomTurnView, dealCardLeft;
	FrameLayout cardArea, bottomPlayerFrame, tableInfoFrame, rightPlayerFrame,
			bidRow, penaltyContainer, betFrame, pointFrame;
	CircularImageView avatarOne, avatarTwo, avatarThree, bottomUserProfile;
	TextView greenBagsText, pointScore, penaltyMsg;
	LinearLayout bottomLayout;
	Button closeTableInfoButton;
	/**
	 * The new-game countdown. increase_splash_bar replaces it, and ExitConfirm and finish cancel
	 * it.
	 */
	CountDownTimer splashTimer;
	LinearLayout topLeftLayout,
			screenRightLayout;
	FrameLayout topPlayerFrame, topBidFrame, bidPanel, centerThrowFrame,
			rightBidFrame, bottomBidFrame;
	/**
	 * The fourteen bid buttons bid0 to bid13, created by BidPopUpAll. Each tag holds its bid
	 * number as text, and onClick parses it as the user's bid.
	 */
	Button[] bidButtons;
	TextView rightBidText, bagScore, greenPointsText,
			bottomUserName;
	ImageView dealCardRight, penaltyLeftImage, penaltyRightImage;
	FrameLayout leftBidFrame;
	/**
	 * Scratch coordinates for the deal flights. Each of the four dealing methods overwrites them
	 * from its own pile view and seat frame just before building its animation, so they hold only
	 * the most recent flight.
	 */
	int dealEndX, dealEndY, dealStartX, dealStartY;
	/**
	 * Pulsing ring animation, 1.0 to 1.2 scale over 1000 ms, reversing without end. onCreate
	 * builds it, and the robot turn methods and userTurn start this one shared instance on the
	 * turn ring of the seat that is to play.
	 */
	ScaleAnimation cardScaleAnim;
	Animation slideInAnim, slideInRightAnim;
	/**
	 * flyingCard is the top robot's flying card. cardOne, cardTwo and, below, cardThree show the
	 * left, top and right seats' cards in the last-trick panel.
	 */
	ImageView dealCardBottom, leftTurnView, lastWinnerIcon, flyingCard,
			cardOne, cardTwo;
	LinearLayout bidButtonRowOne;
	TextView leftUserName, info1Text, info2Text, info3Text, bottomBidLabel,
			rightUserName, bottomTricksText, tableInfoText;
	/**
	 * leftThrowAnimCard and rightFlyingCard are the cards that fly from the side robots to the
	 * table, and leftCard1 is the point the left flight is measured from.
	 */
	ImageView cardThree, leftsideThrowCard, tableCloseImage, leftThrowAnimCard,
			dealCardTop, rightFlyingCard, leftCard1, cardBg,
			closeSeeCardImage;
	FrameLayout cardThrowFrame;
	/**
	 * Created on first use by CardOpenAnimation to pace the card flips.
	 */
	Handler cardOpenHandler;
	FrameLayout rootFrame;
	ImageView lastWinnerButton, topDealerIcon, leftDealerIcon, rightDealerIcon,
			bottomDealerIcon, deckCenterCard;
	TextView seeCardText, bidBlindText;
	FrameLayout bidSelectionPanel;
	/**
	 * Thirteen-slot view arrays for the hands. initialize and onCreate replace topCardViews,
	 * rightCardViews, userCardViews and cardImages with empty arrays. setCard fills the robot
	 * views (the left seat's live in cardImages) and usercardUnVisible fills userCardViews, so
	 * nothing that touches these views may run between a reset and the next deal.
	 */
	ImageView[] leftCardViews, topCardViews, rightCardViews, userCardViews;
	private Dialog justOkDialog;
	LinearLayout bidButtonRowTwo, bidTotalLayout;
	public ImageView leftThrowCard;
	LinearLayout betLayout;
	/**
	 * Time of the last accepted non-card click; onClick ignores clicks that come within 1000 ms of
	 * it. Card taps are handled before this check, so it does not slow them down.
	 */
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
	/**
	 * Robot hands and the user's hand, as card codes such as k-14. setValue fills them from the
	 * shuffled deck and replaces each with its sorted copy.
	 */
	ArrayList<String> topHand;
	public ImageView userThrowCard;
	ArrayList<String> leftHand, userHand;

	/**
	 * Images for the eleven fragments of the spades-broken burst; findViewByIds assigns them to
	 * brokenSpades in order.
	 */
	final int[] cardDrawableIds = { R.drawable.bs1, R.drawable.bs2,
			R.drawable.bs3, R.drawable.bs4, R.drawable.bs5, R.drawable.bs6,
			R.drawable.bs7, R.drawable.bs8, R.drawable.bs9, R.drawable.bs10,
			R.drawable.bs11 };

	/**
	 * Tilt in degrees for each card of the user's fan. Row r serves a hand of 13 - r cards and has
	 * that many entries, so reDraw picks row 13 - userHand.size(). Thirteen cards use row 0, from
	 * -8.5 to 8.5; ten cards use row 3, from -6.5 to 6.5; a single card uses row 12, which is 0.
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
	 * Downward offset per card of the user's fan, in design units, indexed like cardAngle. Each
	 * value goes through getheightMK and becomes a negative bottom margin, so edge cards sink
	 * lower than middle ones. With thirteen cards the ends drop 54 units and the centre 15, which
	 * bends the row into an arc.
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
	 * Holds k, the letter that AllSpades and the spades-broken checks treat as the spade suit.
	 */
	public String hukamColor = "k";
	/**
	 * Tricks each seat has won this hand. bit increments the winner's count and writes it into
	 * that seat's tricks label, and the scoring methods later parse those labels back.
	 */
	public int tophath = 0, lefthath = 0, righthath = 0, userhath = 0;

	boolean isAnimating = false;

	/**
	 * The 52 card codes, each a suit letter and a value from 2 to 14 joined by a dash.
	 * sendPlayingCard copies and shuffles them for each deal, and getDefaultCard and
	 * getDisableCard turn a code into a drawable name.
	 */
	String[] cardCodes = { "c-14", "c-2", "c-3", "c-4", "c-5",
			"c-6", "c-7", "c-8", "c-9", "c-10", "c-11", "c-12", "c-13",

			"f-14", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8", "f-9",
			"f-10", "f-11", "f-12", "f-13",

			"k-14", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8", "k-9",
			"k-10", "k-11", "k-12", "k-13",

			"l-14", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8", "l-9",
			"l-10", "l-11", "l-12", "l-13", };

	/**
	 * Running score of the suit that placeBid is estimating; it is reset at the start of each
	 * call.
	 */
	int bidScore = 0;
	ArrayList<Integer> bidScores = new ArrayList<Integer>();
	/**
	 * Position in bidCounts of the hand being estimated. playerBid adds one after each full
	 * estimate, initialize sets it to 0, and SortMyCards wraps it back to 0 once it reaches 4.
	 */
	int bidRoundIndex = 0;
	boolean teamRedPenalized = false;
	ArrayList<String> seatNames = new ArrayList<String>();
	/**
	 * Both helpers take this activity while it is being constructed, before onCreate has bound any
	 * view.
	 */
	Sosyo sosyoHelper = new Sosyo(this);
	RobotTurn robotTurn = new RobotTurn(this);
	/**
	 * trickCount counts the settled tricks of the current hand, 1 to 13. currentRound counts
	 * hands: it starts at 1 and nextRound raises it after the thirteenth trick. The countdown's
	 * onFinish collects the stake only while currentRound is 1.
	 */
	int trickCount = 0, currentRound = 1;
	int bottomUserBags = 0;
	/**
	 * Pause in ms between a bid and the next bidder, and after the user's automatic last-card
	 * throw.
	 */
	long bidDelay = 500;
	/**
	 * Bids of the four seats for the current hand. Partners cap against each other: top against
	 * userBid, left against rightBid and right against leftBid. initialize resets all four to 0.
	 */
	double topBid = 0, userBid = 0, leftBid = 0, rightBid = 0;
	String botValueText = "";
	/**
	 * Seconds that ExitConfirm restarts the countdown with. onTick sets it to one less than the
	 * countdown's starting length, so a 5-second countdown leaves 4.
	 */
	int countdownSeconds = 0;
	/**
	 * Set when the first countdown finishes. Before that, closing the exit dialog with No restarts
	 * the countdown.
	 */
	boolean gameStarted = false;
	int bidStage = 0, dealingCount = 0;
	/**
	 * dealAnimDuration is the 150 ms flight of one dealt card, and the next seat's card starts
	 * halfway through, after 75 ms. selectedCardIndex is the raised card of the user's fan, or -1
	 * when none is raised: the first tap on a card raises it, and a second tap on the same card
	 * plays it.
	 */
	int cardWidth = 0, cardHeight = 0, cardSpacing = 0, dealAnimCount = 0,
			dealAnimDuration = 150, selectedCardIndex = -1;
	Random random = new Random();
	/**
	 * Deal counters, each raised when one of that seat's flights ends; a seat's dealing stops once
	 * its counter reaches 13. dealtCardCount counts the right seat and bottomDealtCount the bottom
	 * seat, while dealingCount counts the left seat and dealAnimCount the top seat.
	 */
	int dealtCardCount = 0, bottomDealtCount = 0;
	boolean isBidPlaced = false;
	boolean isBlindBid = false;

	// Durations in milliseconds: 5, 10, 20, 45, 90 and 120 minutes
	long[] timerDurations = { 300000L, 600000L, 1200000L, 2700000L,
			5400000L, 7200000L };

	Dialog pauseDialog = null;
	Dialog exitDialog = null;

	int touchStartX = 0, touchStartY = 0, touchEndX = 0, touchEndY = 0;

	/**
	 * Set once a seat has lost 5 bags in solo scoring. From then on, in hands without a new
	 * penalty, setSoloData rewrites that seat's bag total modulo 5. Nothing here clears them, so
	 * they last as long as this activity.
	 */
	boolean leftUserPenalized = false, topUserPenalized = false,
			rightUserPenalized = false, bottomUserPenalized = false,
			playingCardSent = false;

	/**
	 * openAnimDuration is the half-flip time in CardOpenAnimation. openCardIndex is the next card
	 * it flips, counting 0 to 12 and reset to 0 when the fan is done.
	 */
	long openAnimDuration = 0;
	int openCardIndex = 0;
	long turnDelay = 1500;
	boolean isBlindOpened = false, isDealing = false, isRoundStarted = false;
	private int cardAnimDuration = 200;
	/**
	 * Shared AppData instance. Its getwidthMK, getheightMK, getSize and setParams calls turn
	 * design-unit sizes into screen pixels, and AppData.modelArray keeps the score record of each
	 * finished hand.
	 */
	private AppData myData = AppData.getInstance();
	/**
	 * Sized to match the 11 entries of cardDrawableIds.
	 * This holds eleven fragments for the broken-spades burst. Its length sets how many rows of
	 * the offset table are used.
	 */
	private ImageView[] brokenSpades = new ImageView[11];
	/**
	 * While true, a settled trick skips the collect animation and robot throws skip the flying
	 * card, placing cards at once.
	 */
	private boolean isGameinBackGround = false;
	/**
	 * While true, the dealing methods skip their flights and send the cards straight away, with
	 * playingCardSent guarding the bottom, left and right paths; initialize clears it.
	 */
	private boolean CardDealingBackground = false;
	/**
	 * Dims a tapped dialog button from full to half opacity.
	 */
	private AlphaAnimation buttonClick = new AlphaAnimation(1.0f, 0.5f);

	// "k" marks a spade; an empty hand does not count as all spades
	public static boolean AllSpades(ArrayList<String> array) {
		boolean hasCards = false;
		for (int i = 0; i < array.size(); i++) {
			// contains matches anywhere in the code, but the rest of a code is a dash and digits,
			// so only the suit letter can match.
			if (!array.get(i).contains("k")) {

				return false;
			}
			hasCards = true;
		}
		return hasCards;
	}

	/**
	 * Shows the choice between looking at the cards and bidding blind nil, which userBidturn
	 * offers only in normal mode. It binds the same three views that findViewByIds binds, sizes
	 * them from design units, and routes both labels to onClick, which tells them apart by
	 * identity with seeCardText and bidBlindText.
	 */
	private void BlindSeeFrm() {
		Logger.Print();
		bidSelectionPanel = (FrameLayout) findViewById(R.id.see_blind);
		seeCardText = (TextView) findViewById(R.id.seed_card);
		bidBlindText = (TextView) findViewById(R.id.bid_blind);

		myData.setParams(bidSelectionPanel, 212, 660, 0, 0, 0, 0, 0, 10, 0, 0);
		myData.setParams(seeCardText, 90, 250, 50, 0, 0, 0, 0, 0, 0, 15);
		myData.setParams(bidBlindText, 90, 250, 0, 0, 50, 0, 0, 0, 0, 15);

		seeCardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(35));
		seeCardText.setTypeface(appFonts.PoetsenOne);
		bidBlindText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(35));
		bidBlindText.setTypeface(appFonts.PoetsenOne);

		seeCardText.setOnClickListener(MainActivity.this);
		bidBlindText.setOnClickListener(MainActivity.this);

		Animation animcVisibleButton = AnimationUtils.loadAnimation(this,
				R.anim.from_righttoleft);
		// setAnimation only attaches the slide-in. It plays when the panel is next drawn, which
		// the visibility change just below brings about.
		bidSelectionPanel.setAnimation(animcVisibleButton);
		bidSelectionPanel.setVisibility(View.VISIBLE);

	}

	// Flips the user's cards face up one by one, then shows the bid pop-up
	private void CardOpenAnimation(final boolean IsFirstBlindOpen) {
		// Each call flips one card: the scale squeezes it to zero width and, through the single
		// reverse repeat, back out. Halfway, after 100 ms, the post swaps in the face art and
		// calls this method again for the next card, so the flips overlap and the thirteenth face
		// appears about 1.3 s after the first call. When openCardIndex passes the last view, it
		// returns to 0, the fan is laid out again and the bid panel opens.
		if (IsFirstBlindOpen) {
			openAnimDuration = 200;
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f,
					1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(openAnimDuration);
			// The card shrinks to zero width, then grows back as the animation runs once in
			// reverse. Each card takes 2 × 200 = 400 ms.
			scaleAnimation.setRepeatCount(1);
			scaleAnimation.setRepeatMode(Animation.REVERSE);
			scaleAnimation.setFillAfter(false);
			userCardViews[openCardIndex].startAnimation(scaleAnimation);

			if (cardOpenHandler == null)
				cardOpenHandler = new Handler();

			cardOpenHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {

						userCardViews[openCardIndex]
								.setBackgroundResource(getDefaultCard(userHand
										.get(openCardIndex)));

						openCardIndex++;
						if (openCardIndex < userCardViews.length) {
							CardOpenAnimation(true);
							Logger.Print();
						} else {
							openCardIndex = 0;
							reDraw("bottom", userHand);
							BidPopUpAll();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, openAnimDuration / 2);
		} else {
			// With false, the cards stay as they are and the bid panel opens at once.
			BidPopUpAll();
		}
	}

	/**
	 * Starts the turn of the given seat after recording it in currentturn; nextRound calls this
	 * with the trick winner. A value outside the four seat numbers matches no branch, and play
	 * stops there.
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
	 * Asks whether to leave the table, reusing one dialog. The first call builds the dialog; later
	 * calls show nothing while the activity is finishing or destroyed or the dialog is already up,
	 * and the version split is there because isDestroyed needs API 17. Yes asks Dashboard to show
	 * ads and finishes; No resumes the countdown if the game has not started.
	 */
	private void ExitConfirm(String msg) {
		// Stop the running timer while the dialog is shown
		if (splashTimer != null) {
			// The countdown is cancelled only while countdownSeconds is above 0, which is after it
			// has ticked at least once.
			if (countdownSeconds > 0) {
				splashTimer.cancel();
			}
		}

		boolean success = true;
		try {
			// A dialog that already exists and is not showing reaches the set-up below with
			// success still true, so its views are sized and labelled again on each showing.
			if (exitDialog != null) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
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

		// Sizes are design units passed through AppData, so the dialog keeps its proportions
		// across screen sizes. Each cast must match the LayoutParams class of that view's parent.
		FrameLayout.LayoutParams mainFrameParams = (FrameLayout.LayoutParams) linderMainFrame
				.getLayoutParams();
		mainFrameParams.width = myData.getwidthMK(900);
		mainFrameParams.height = myData.getheightMK(520);
		mainFrameParams.gravity = Gravity.CENTER;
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

				if (Dashboard.handler != null) {
					Dashboard.handler.sendEmptyMessage(ResponseCode.SHOW_ADS);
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
				if (!gameStarted) {
					// Starts a fresh countdown of countdownSeconds seconds rather than resuming
					// the cancelled one. After a 5-second start this is 4 seconds, however far the
					// first countdown had run.
					increase_splash_bar(countdownSeconds);
					Logger.Print();
				}
			}
		});

		PreferenceManager.showDialog(exitDialog);

	}

	/**
	 * Returns true when the top activity of any task that getRunningTasks reports belongs to this
	 * package. Since API 21, the platform limits that list for ordinary apps mostly to their own
	 * tasks. userTurn consults PreferenceManager.GameisOn rather than this method.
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

    /**
     * The left seat's thirteen card views, built by setCard and shown or hidden by reDraw with
     * left.
     */
    ImageView[] cardImages;
    /**
     * Set once the user presses Rate Us, so that for the rest of this activity the OK dialog stops
     * offering the rate prompt.
     */
    boolean rateUsPressed = false;

    /**
     * Shows a one-button message, reusing one dialog. A newly built dialog always goes ahead. An
     * existing one is skipped while the activity is finishing or destroyed or the dialog is
     * showing, so a second message sent while one is up is dropped. Back and outside taps cannot
     * close it.
     */
    private void JustOk(String str, String str2, String btnText) {
        boolean isalertcreateOrClose = false;
        try {
            if (justOkDialog != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isalertcreateOrClose = (isFinishing() || isDestroyed() || justOkDialog.isShowing()) ? false : true;
                }else{
                    isalertcreateOrClose = (isFinishing() || justOkDialog.isShowing()) ? false : true;
                }
            } else {
                justOkDialog = new Dialog(MainActivity.this,R.style.Theme_Transparent);
                justOkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                justOkDialog.setContentView(R.layout.alert);
                justOkDialog.setCancelable(false);
                justOkDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                isalertcreateOrClose = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isalertcreateOrClose = false;
        }
        if (!isalertcreateOrClose) {
            return;
        }
        FrameLayout mainframe = (FrameLayout) justOkDialog.findViewById(R.id.main_frame);
        LinearLayout centerlinear = (LinearLayout) justOkDialog.findViewById(R.id.center_linear);
        TextView title = (TextView) justOkDialog.findViewById(R.id.title);
        TextView msg = (TextView) justOkDialog.findViewById(R.id.msg);
        Button btn1 = (Button) justOkDialog.findViewById(R.id.button1);
        LinearLayout buttonLinear2 = (LinearLayout) justOkDialog.findViewById(R.id.button_linear);

        LinearLayout.LayoutParams linearlp;

        FrameLayout.LayoutParams fmlp = (FrameLayout.LayoutParams) mainframe.getLayoutParams();
        fmlp.width = myData.getwidthMK(900);
        fmlp.height = myData.getheightMK(520);
        fmlp.gravity = Gravity.CENTER;

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(40));
        FrameLayout.LayoutParams fmlp4 = (FrameLayout.LayoutParams) title.getLayoutParams();
        fmlp4.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp4.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp4.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp4.topMargin = myData.getheightMK(55);

        FrameLayout.LayoutParams fmlp8 = (FrameLayout.LayoutParams) centerlinear.getLayoutParams();
        fmlp8.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp8.height = myData.getheightMK(322);
        fmlp8.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp8.topMargin = myData.getheightMK(155);

        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) msg.getLayoutParams();
        llp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llp.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        msg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

        linearlp = (LinearLayout.LayoutParams) buttonLinear2.getLayoutParams();
        linearlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearlp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearlp.topMargin = myData.getheightMK(60);

        linearlp = (LinearLayout.LayoutParams) btn1.getLayoutParams();
        linearlp.width = myData.getwidthMK(213);
        linearlp.height = myData.getheightMK(75);
        btn1.setPadding(0, 0, 0, myData.getheightMK(8));
        btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        btn1.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        title.setText(str);
        btn1.setText(btnText);
        msg.setText(str2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(justOkDialog);
                // After the OK button dismisses this dialog, the rate-us prompt is offered only
                // when the bonus timer count is exactly 3, the user has not rated yet, and
                // rateUsPressed is still false; it is set once the rate button is pressed.
                if (PreferenceManager.getBonusTimerCount() == 3 && !PreferenceManager.GetIsRated() && !rateUsPressed) {
                    Logger.Print();
                    JustOk1(getString(R.string.rate_us_title), getString(R.string.rate_us_msg), "Rate Us");
                }
            }
        });
        PreferenceManager.showDialog(justOkDialog);
    }

    /**
     * Rate-us prompt on the same alert layout, with a close button shown as well; it follows the
     * same reuse and skip rules as JustOk.
     */
    private void JustOk1(String str, String str2, String btnText) {
        boolean isalertcreateOrClose = false;
        try {
            if (RateUsDialog != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isalertcreateOrClose = (isFinishing() || isDestroyed() || RateUsDialog.isShowing()) ? false : true;
                }else{
                    isalertcreateOrClose = (isFinishing() || RateUsDialog.isShowing()) ? false : true;
                }
            } else {
                RateUsDialog = new Dialog(MainActivity.this,R.style.Theme_Transparent);
                RateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                RateUsDialog.setContentView(R.layout.alert);
                RateUsDialog.setCancelable(false);
                RateUsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                isalertcreateOrClose = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isalertcreateOrClose = false;
        }
        if (!isalertcreateOrClose) {
            return;
        }
        FrameLayout mainframe = (FrameLayout) RateUsDialog.findViewById(R.id.main_frame);
        LinearLayout centerlinear = (LinearLayout) RateUsDialog.findViewById(R.id.center_linear);
        TextView title = (TextView) RateUsDialog.findViewById(R.id.title);
        TextView msg = (TextView) RateUsDialog.findViewById(R.id.msg);
        Button btn1 = (Button) RateUsDialog.findViewById(R.id.button1);
        ImageView closeBtn = (ImageView) RateUsDialog.findViewById(R.id.close_btn);
        closeBtn.setVisibility(View.VISIBLE);
        LinearLayout buttonLinear2 = (LinearLayout) RateUsDialog.findViewById(R.id.button_linear);

        LinearLayout.LayoutParams linearlp;

        FrameLayout.LayoutParams fmlp = (FrameLayout.LayoutParams) mainframe.getLayoutParams();
        fmlp.width = myData.getwidthMK(900);
        fmlp.height = myData.getheightMK(520);
        fmlp.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams flp6 = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        flp6.width = myData.getwidthMK(65);
        flp6.height = myData.getheightMK(65);
        flp6.topMargin = myData.getheightMK(46);
        flp6.rightMargin = myData.getwidthMK(60);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(40));
        FrameLayout.LayoutParams fmlp4 = (FrameLayout.LayoutParams) title.getLayoutParams();
        fmlp4.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp4.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp4.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp4.topMargin = myData.getheightMK(60);

        FrameLayout.LayoutParams fmlp8 = (FrameLayout.LayoutParams) centerlinear.getLayoutParams();
        fmlp8.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        fmlp8.height = myData.getheightMK(322);
        fmlp8.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp8.topMargin = myData.getheightMK(155);

        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) msg.getLayoutParams();
        llp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llp.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        msg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

        linearlp = (LinearLayout.LayoutParams) buttonLinear2.getLayoutParams();
        linearlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearlp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearlp.topMargin = myData.getheightMK(60);

        linearlp = (LinearLayout.LayoutParams) btn1.getLayoutParams();
        linearlp.width = myData.getwidthMK(213);
        linearlp.height = myData.getheightMK(75);
        btn1.setPadding(0, 0, 0, myData.getheightMK(8));
        btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        btn1.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        title.setText(str);
        btn1.setText(btnText);
        msg.setText(str2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(RateUsDialog);
                // rateUsPressed is set before the connectivity check. A no-internet dialog shown
                // afterwards therefore will not offer the rate prompt again from its OK button.
                rateUsPressed = true;
                // Only a connected device goes to the store page and is marked as rated. Without a
                // connection the user sees a no-internet message and the rated flag stays unset.
                if(isInternetConnected()) {
                    gotoOfflineSpades();
                    PreferenceManager.SetIsRated(true);
                }else{
                    JustOk(getString(R.string.No_internet_title),getString(R.string.No_internet_msg),"OK");
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                PreferenceManager.dismissDialog(RateUsDialog);
            }
        });
        PreferenceManager.showDialog(RateUsDialog);
    }


    /**
     * Vibrates for 400 ms when the vibrate preference is on; the platform requires the VIBRATE
     * permission for this.
     */
    private void doVibrate() {
        if (PreferenceManager.GetVibrate()) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
        }
    }

    /**
     * Turns a card code into its face drawable by name, so k-14 becomes card_k_14. getIdentifier
     * returns 0 when no drawable has that name, and setting a background resource of 0 clears the
     * background.
     */
    private int getDefaultCard(String s) {
        return getResources().getIdentifier("card_" + s.replace("-", "_"), "drawable", getPackageName());
    }

    /**
     * Same lookup with the dcard_ prefix, giving the greyed art that clickable shows for cards
     * that may not be played.
     */
    private int getDisableCard(String s) {
        return getResources().getIdentifier("dcard_" + s.replace("-", "_"), "drawable", getPackageName());
    }

    /**
     * Left edge relative to the root view: adds each ancestor's left offset until the parent is
     * the root, so a view at 30 inside a frame at 200 gives 230. The animations subtract two such
     * values to move a card between views in different containers, which works only once layout
     * has run.
     */
    private int getRelativeLeft(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getRelativeLeft((View) view.getParent());
        }
    }

    private int getRelativeTop(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getRelativeTop((View) view.getParent());
        }
    }

    /**
     * Position on the whole screen, not relative to the root. The dealing methods subtract it from
     * a root-relative getRelativeLeft or getRelativeTop value to size each flight.
     */
    private int getX(ImageView bid) {
        int[] buttonLocation = new int[2];
        bid.getLocationOnScreen(buttonLocation);
        return buttonLocation[0];
    }

    private int getY(ImageView bid) {
        int[] buttonLocation = new int[2];
        bid.getLocationOnScreen(buttonLocation);
        return buttonLocation[1];
    }

    // Pads values below 10 with a leading zero
    private String getinNumFormat(long time) {
        // For example, 7 gives 07 and 12 stays 12.
        return (time < 10 ? "0" : "") + time;
    }

    // Opens the app's store page, falling back to the web page
    private void gotoOfflineSpades() {
        try {
            // The market scheme opens the store app. With no app to handle it, startActivity
            // throws ActivityNotFoundException and the catch opens the store web page instead.
            Uri uri = Uri.parse("market://details?id=" + "com.dalrenex.spades");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.dalrenex.spades")));
        }
    }

    /**
     * Builds the turn reminder. The large icon is added only from API 21, getNotification produces
     * the notification, and the flags make it disappear when tapped and play the default sound and
     * vibration.
     */
    private Notification prepareNotification(Context context, String str, PendingIntent pendingIntent) {
        Notification notification;
        Notification.Builder builder;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon2);
                builder = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.app_icon2)
                        .setLargeIcon(bm);
            }else{
                builder = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.app_icon2);
            }

            notification = builder.setContentTitle("Spade Offline")
                    .setContentText(str).setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent).getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        return notification;
    }

    private void showNotification(String str) {
        if (PreferenceManager.GetPushNoti()) {
            musicManager.userTurnCome();
            Logger.Print();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Tapping the reminder brings this activity back to the front. With request code 0 and
            // notify id 0, each new reminder replaces the previous one.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
            Notification prepareNotification = prepareNotification(this, str, contentIntent);
            prepareNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, prepareNotification);
        }
    }

    /*------Keeps the card values from 0 to 14 found in the list, in ascending order------*/
    private ArrayList<Integer> sortCardData(ArrayList<Integer> num) {
        // Scans 0 to 14 in order and keeps each value the list contains, so the result is
        // ascending, duplicates collapse and anything outside 0 to 14 is dropped: [13, 2, 14]
        // gives [2, 13, 14].
        ArrayList<Integer> mylist = new ArrayList<Integer>();
        for (int i = 0; i <= 14; i++) {
            int check = i;
            if (num.contains(check)) {
                mylist.add(i);
            }
        }
        return mylist;
    }

    /*------ To sort our cards by suit, then by value ------*/
    private ArrayList<String> SortMyCards(ArrayList<String> mycards) {
        // setValue sorts the four hands right after each deal, before bidding. Wrapping
        // bidRoundIndex at 4 returns it to 0 once four hands have been estimated.
        if(bidRoundIndex ==4){
            bidRoundIndex = 0;
        }
        ArrayList<String> sortedCards = new ArrayList<String>();
        try {
            // Suits come out in the order k, c, f, l, each ascending by value, so k-9, c-2, k-3
            // becomes k-3, k-9, c-2. The value is everything after the dash. A code whose value is
            // not a number throws, and the catch returns only the suits already built.
            ArrayList<Integer> spade = new ArrayList<Integer>();
            for (int i = 0; i < mycards.size(); i++) {
                if (mycards.get(i).startsWith("k")) {
                    spade.add(Integer.valueOf(mycards.get(i).replace("k-", "")));
                }
            }
            spade = sortCardData(spade);
            for (int i = 0; i < spade.size(); i++) {
                sortedCards.add("k" + "-" + spade.get(i));
            }

            ArrayList<Integer> hearts = new ArrayList<Integer>();
            for (int i = 0; i < mycards.size(); i++) {
                if (mycards.get(i).startsWith("c")) {
                    hearts.add(Integer.valueOf(mycards.get(i).replace("c-", "")));
                }
            }

            hearts = sortCardData(hearts);
            for (int i = 0; i < hearts.size(); i++) {
                sortedCards.add("c" + "-" + hearts.get(i));
            }
            ArrayList<Integer> diamond = new ArrayList<Integer>();
            for (int i = 0; i < mycards.size(); i++) {
                if (mycards.get(i).startsWith("f")) {
                    diamond.add(Integer.valueOf(mycards.get(i).replace("f-", "")));
                }
            }
            diamond = sortCardData(diamond);
            for (int i = 0; i < diamond.size(); i++) {
                sortedCards.add("f" + "-" + diamond.get(i));
            }
            ArrayList<Integer> club = new ArrayList<Integer>();
            for (int i = 0; i < mycards.size(); i++) {
                if (mycards.get(i).startsWith("l")) {
                    club.add(Integer.valueOf(mycards.get(i).replace("l-", "")));
                }
            }
            club = sortCardData(club);
            for (int i = 0; i < club.size(); i++) {
                sortedCards.add("l" + "-" + club.get(i));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sortedCards;
    }



    /**
     * Plays the spades-broken effect with nineoldandroids animators. The spade icon grows from
     * nothing to full size over 650 ms and then hides, and each of the eleven fragments flies to
     * its own offset while fading out over 550 ms.
     */
    private void spadesBrokenAnim() {
        spadesIcon1.setVisibility(View.VISIBLE);
        spadesBrokenAnimFrame.setVisibility(View.VISIBLE);
        spadesIcon1.bringToFront();
        spadesBrokenAnimFrame.bringToFront();

        AnimatorSet spadesAnimShow = new AnimatorSet();

        spadesAnimShow.playTogether(
                ObjectAnimator.ofFloat(spadesIcon1, "scaleX", 0f, 1),
                ObjectAnimator.ofFloat(spadesIcon1, "scaleY", 0f, 1)
        );
        spadesAnimShow.setDuration(650).start();

        spadesAnimShow.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                spadesIcon1.setVisibility(View.GONE);
                // Fragment end offsets in pixels. The x values are scaled by getSize and the y
                // values by getSizeRelToHeight, except two entries written as plain 0 and -100,
                // which stay unscaled.
                int mArray[][] = {
                        {(int) myData.getSize(600), (int) myData.getSizeRelToHeight(250)},
                        {(int) myData.getSize(400), (int) myData.getSizeRelToHeight(300)},
                        {(int) myData.getSize(200), (int) myData.getSizeRelToHeight(350)},
                        {(int) myData.getSize(-200), (int) myData.getSizeRelToHeight(250)},
                        {(int) myData.getSize(-400), (int) myData.getSizeRelToHeight(300)},
                        {(int) myData.getSize(-600), (int) myData.getSizeRelToHeight(350)},
                        {(int) myData.getSize(-350), (int) myData.getSizeRelToHeight(0)},
                        {(int) 0, (int) myData.getSizeRelToHeight(-300)},
                        {(int) myData.getSize(-400), (int) myData.getSizeRelToHeight(-200)},
                        {(int) -100, (int) myData.getSizeRelToHeight(350)},
                        {(int) myData.getSize(600), (int) myData.getSizeRelToHeight(0)},
                        {(int) myData.getSize(300), (int) myData.getSizeRelToHeight(-280)}
                };
                for (int i = 0; i < brokenSpades.length; i++) {
                    int arcX = mArray[i][0];
                    int arcY = mArray[i][1];
                    AnimatorSet diamondLeftFashion11 = new AnimatorSet();
                    diamondLeftFashion11.playTogether(
                            ObjectAnimator.ofFloat(brokenSpades[i], "translationX", 0f, arcX),
                            ObjectAnimator.ofFloat(brokenSpades[i], "translationY", 0f, arcY),
                            ObjectAnimator.ofFloat(brokenSpades[i], "alpha", 1.0f, 0.0f)
                    );
                    brokenSpades[i].setVisibility(View.VISIBLE);
                    // These two posts run once per fragment, eleven times over, and all act on the
                    // one spades_broken view: it appears 65 ms after the burst starts and hides
                    // again at 1200 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spades_broken.setVisibility(View.VISIBLE);
                        }
                    }, 65);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spades_broken.setVisibility(View.GONE);
                        }
                    }, 1200);
                    diamondLeftFashion11.setInterpolator(new AccelerateDecelerateInterpolator());
                    diamondLeftFashion11.setDuration(550).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /*------ To move the bid place to the next user ------*/
    private void startBidplaceRound(int s) {
        Log.e("method", "change-card-sequence");

        // The argument is the dealer seat, and bidding opens with the seat after it in turn order.
        // With dealer 3, the top seat, the right seat bids first and the top seat bids last. Each
        // bid method then hands on to the next seat until playerbid holds four bids.
        if (s == MySeatIndex) {
            leftRobotbidTurn();
        } else if (s == LeftSeatIndex) {
            topRobotbidTurn();
        } else if (s == TopSeatIndex) {
            rightRobotbidTurn();
        } else if (s == RightSeatIndex) {
            userBidturn();
        }
    }

    /**
     * Gate for card taps in onClick. userTurn sets it, and bit sets it when the bottom seat wins a
     * trick. clickable then limits the playable cards, since disabled views receive no clicks.
     */
    boolean cardTapsEnabled = false;

    /**
     * betAmount starts as the per-seat stake from the botvalue extra. botValueCollectAnimation
     * charges it to the user's chips, adds it to roundCounter and multiplies it by 4 for the pot
     * shown; GAME_CONTINUE divides by 4 to get the stake back. A stake of 100 shows -100 on each
     * seat, costs 100 chips and makes a pot of 400.
     */
    static int roundCounter = 0, betAmount = 0;

    Dialog bidDialog = null;

    TextView topTricksText, bidValueText, leftTricksText;

    /**
     * Set when BidPopUpAll shows the panel; onClick clears it on the next click that reaches its
     * bid branch.
     */
    boolean awaitingBidChoice = false;

    /**
     * True once the stake has been collected for the hand, which makes the exit dialog show the
     * in-game message; initialize clears it.
     */
    boolean handStarted = false;

    /**
     * Prepares the user's bid: binds and sizes the bid panel, builds the fourteen buttons and
     * enables the ones the mode allows. In suicide, whiz and mirror mode it may bid for the user
     * instead, hand on to the next bidder and return without showing the panel.
     */
    public void BidPopUpAll() {
        Logger.Print();
        bidPanel = (FrameLayout) findViewById(R.id.bid_popup);
        bidselect_tag = (TextView) findViewById(R.id.bid_select_text);
        bidTotalLayout = (LinearLayout) findViewById(R.id.bidtotal);
        bidButtonRowOne = (LinearLayout) findViewById(R.id.btn_row_1);
        bidButtonRowTwo = (LinearLayout) findViewById(R.id.btn_row_2);
        FrameLayout.LayoutParams bidSelectParams = (FrameLayout.LayoutParams) MainActivity.bidselect_tag.getLayoutParams();
        bidSelectParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        bidSelectParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        bidSelectParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidSelectParams.topMargin = myData.getheightMK(35);

        FrameLayout.LayoutParams bidPanelParams = (FrameLayout.LayoutParams) bidPanel.getLayoutParams();
        bidPanelParams.height = myData.getheightMK(400);
        bidPanelParams.width = myData.getwidthMK(826);
        bidPanelParams.leftMargin = myData.getwidthMK(20);

        FrameLayout.LayoutParams bidTotalParams = (FrameLayout.LayoutParams) bidTotalLayout.getLayoutParams();
        bidTotalParams.width = myData.getwidthMK(826);
        bidTotalParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTotalParams.leftMargin = myData.getwidthMK(20);
        bidTotalParams.topMargin = myData.getheightMK(30);
        bidTotalParams.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout.LayoutParams bidRowOneParams = (LinearLayout.LayoutParams) bidButtonRowOne.getLayoutParams();
        bidRowOneParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowOneParams.width = myData.getwidthMK(720);
        bidRowOneParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        bidRowOneParams.leftMargin = myData.getwidthMK(-15);

        LinearLayout.LayoutParams bidRowTwoParams = (LinearLayout.LayoutParams) bidButtonRowTwo.getLayoutParams();
        bidRowTwoParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowTwoParams.width = myData.getwidthMK(720);
        bidRowTwoParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        bidRowTwoParams.leftMargin = myData.getwidthMK(-15);
        bidRowTwoParams.topMargin = myData.getheightMK(15);

        bidselect_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                myData.getSize(35));
        bidselect_tag.setTypeface(AppFonts.PoetsenOne);
        bidButtons = new Button[14];

        awaitingBidChoice = true;

        for (int i = 0; i < bidButtons.length; i++) {
            bidButtons[i] = (Button) findViewById(getResources().getIdentifier("bid" + i, "id", getPackageName()));
            bidButtons[i].setTag("" + i);
            LinearLayout.LayoutParams bidButtonParams = (LinearLayout.LayoutParams) bidButtons[i].getLayoutParams();
            bidButtonParams.height = myData.getheightMK(92);
            bidButtonParams.width = myData.getwidthMK(0);
            bidButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    myData.getSize(35));
            bidButtons[i].setTypeface(AppFonts.PoetsenOne);
            bidButtons[i].setPadding(0, 0, 0, 15);
            bidButtons[i].setOnClickListener(this);
        }
        double partnerBid = 0;

        // topBid is the partner's bid, and it is 0 until the top seat has bid this hand. With
        // topBid 5 in normal mode, the loop below disables buttons 9 to 13, since 5 + 8 = 13 is
        // the most the team may bid.
        if (topBid != 0)
            partnerBid = topBid;

        Logger.Print();
        for (int i = 0; i < bidButtons.length; i++) {

            // This check runs on every loop pass but only ever touches button 0. The else branch
            // below re-enables button 0 whenever 0 < 14 - partnerBid, so the disable applied here
            // is undone within the same pass.
            if (userHand.contains("k-14")) {
                bidButtons[0].setEnabled(false);
            }

            // Outside solo mode, bids that would push the total past 13 are disabled
            if (i >= (14 - partnerBid) && !modetxt.getText().toString().equalsIgnoreCase("solo")) {
                bidButtons[i].setEnabled(false);
            } else {
                bidButtons[i].setEnabled(true);
            }
        }

        // A bid of 13 needs the user to hold k-14.
        if (!userHand.contains("k-14"))
            bidButtons[13].setEnabled(false);


        // Suicide: once at least two bids are in and the partner bid more than 0, the user is put
        // on nil without a choice. Otherwise buttons 0 to 3 are off, so the bid is 4 or more, and
        // bid 13 needs k-14. Before two bids are in, a user without k-14 may also choose nil.
        if (modetxt.getText().toString().equalsIgnoreCase("suicide")) {
            if (playerbid.size() >= 2) {
                if (topBid > 0) {
                    PreferenceManager.dismissDialog(bidDialog);
                    nilluser = true;
                    playerbid.put("userbid", 0.0);
                    bottomBidLabel.setVisibility(View.VISIBLE);
                    bottomBidLabel.bringToFront();
                    bottomBidLabel.setText("I Bid " + 0);

                    if (handler != null) {
                        // Same hand-off as after a tapped bid. The left seat bids next unless all
                        // four bids are in; in that case the bid labels are cleared and play
                        // starts with the left seat, the seat after the user.
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (playerbid.size() != 4) {
                                    leftRobotbidTurn();
                                } else {
                                    bottomBidLabel.setVisibility(View.GONE);
                                    leftBidLabel.setVisibility(View.GONE);
                                    topBidLabel.setVisibility(View.GONE);
                                    rightBidLabel.setVisibility(View.GONE);
                                    leftRobotTurn();
                                }

                            }
                        }, 1500);
                    }

                    return;
                }

                for (int i = 0; i < bidButtons.length; i++) {
                    if (i < 4)
                        bidButtons[i].setEnabled(false);
                    else
                        bidButtons[i].setEnabled(true);

                }

                if (!userHand.contains("k-14")) {
                    bidButtons[13].setEnabled(false);
                }

            } else {
                for (int i = 0; i < bidButtons.length; i++) {
                    if (i < 4)
                        bidButtons[i].setEnabled(false);
                    else
                        bidButtons[i].setEnabled(true);

                }

                if (!userHand.contains("k-14")) {

                    bidButtons[0].setEnabled(true);
                    bidButtons[13].setEnabled(false);
                }
            }
        }


        // Values of the user's spades; whiz and mirror mode base the bid on how many there are.
        final ArrayList<Integer> suitCards = robotTurn.sameSuit("k", userHand);

        Logger.Print();

        // Whiz: with no spades the user bids nil, and with spade 14 the user bids the spade count.
        // Otherwise, among buttons 1 to 13, only the one equal to the spade count stays on; four
        // spades without 14 leave bid4 as the one choice there. Button 0 keeps the state set
        // above.
        if (modetxt.getText().toString().equalsIgnoreCase("whiz")) {
            if (suitCards.size() == 0) {

                Logger.Print();
                PreferenceManager.dismissDialog(bidDialog);
                bottomBidLabel.setVisibility(View.VISIBLE);
                bottomBidLabel.bringToFront();
                bottomBidLabel.setText("I Bid " + 0);
                nilluser = true;
                // The same call onClick makes when the user picks nil.
                myData.updatePartnershipData(0, 0, 1, 0, 0, 0);
                bidValueText.setText("0");

                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            playerbid.put("user", 0.0);
                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();
                            } else {
                                bottomBidLabel.setVisibility(View.GONE);
                                leftBidLabel.setVisibility(View.GONE);
                                topBidLabel.setVisibility(View.GONE);
                                rightBidLabel.setVisibility(View.GONE);
                                leftRobotTurn();
                            }

                        }
                    }, 1500);
                }


                return;
            } else if (suitCards.contains(14)) {

                Logger.Print();
                PreferenceManager.dismissDialog(bidDialog);
                bottomBidLabel.setVisibility(View.VISIBLE);
                bottomBidLabel.bringToFront();
                bottomBidLabel.setText("I Bid " + suitCards.size());
                bidValueText.setText("" + suitCards.size());

                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            playerbid.put("userbid", (double) (suitCards.size()));

                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();
                            } else {
                                bottomBidLabel.setVisibility(View.GONE);
                                leftBidLabel.setVisibility(View.GONE);
                                topBidLabel.setVisibility(View.GONE);
                                rightBidLabel.setVisibility(View.GONE);
                                leftRobotTurn();
                            }

                        }
                    }, 1500);
                }


                return;
            } else {

                Logger.Print();
                for (int i = 1; i < bidButtons.length; i++) {
                    if (i == suitCards.size())
                        bidButtons[i].setEnabled(true);
                    else
                        bidButtons[i].setEnabled(false);
                }

            }
        }


        // Mirror: the bid is the spade count, placed automatically, and no spades means nil.
        if (modetxt.getText().toString().equalsIgnoreCase("mirror")) {
            userBid = suitCards.size();
            bottomBidLabel.setVisibility(View.VISIBLE);
            if (userBid == 0) {
                nilluser = true;
                myData.updatePartnershipData(0, 0, 1, 0, 0, 0);
            }

            bottomBidLabel.bringToFront();
            bottomBidLabel.setText("I Bid " + (int) userBid);
            bidValueText.setText("" + (int) userBid);
            if (handler != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The value stored for the user here is 0.0 regardless of userBid; only
                        // the text shows the count.
                        playerbid.put("userbid", 0.0);
                        if (playerbid.size() != 4) {
                            leftRobotbidTurn();
                        } else {
                            bottomBidLabel.setVisibility(View.GONE);
                            leftBidLabel.setVisibility(View.GONE);
                            topBidLabel.setVisibility(View.GONE);
                            rightBidLabel.setVisibility(View.GONE);
                            leftRobotTurn();
                        }

                    }
                }, 1500);
            }


            return;
        }

        Animation bidPopAnimation = AnimationUtils.loadAnimation(
                MainActivity.this, R.anim.from_righttoleft);
        // Reached in normal and solo mode, and in whiz or suicide mode when no bid was placed
        // automatically; the user then picks from the panel.
        bidPanel.startAnimation(bidPopAnimation);

        bidPanel.bringToFront();
        bidPanel.setVisibility(View.VISIBLE);

    }


    /**
     * Sweeps the four cards of a finished trick toward the winner's avatar, passed in as v. Each
     * throw card slides by v's position minus its own while fading over 400 ms, and is hidden at
     * the end. The end of the left card's slide clears the trick lists and calls nextRound with
     * firstSeatIndex, which bit has already set to the winner.
     */
    public void CollectCardAnimation(ImageView v) {
        // Resetting selectedCardIndex to -1 marks that no card of the hand is selected.
        selectedCardIndex = -1;
        Logger.Print();
        AnimationSet set1 = new AnimationSet(true);
        AnimationSet set2 = new AnimationSet(true);
        AnimationSet set3 = new AnimationSet(true);
        AnimationSet set4 = new AnimationSet(true);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(400);
        fade.setFillAfter(false);

        TranslateAnimation anitop, anibottom, aniright, anileft;
        // For example, with v's left edge at 600 and the top throw card at 500, the top card
        // slides 100 pixels right.
        anitop = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(topThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(topThrowCard));
        anitop.setDuration(400);
        anitop.setFillAfter(false);

        aniright = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(rightThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(rightThrowCard));
        aniright.setDuration(400);
        aniright.setFillAfter(false);

        anileft = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(leftThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(leftThrowCard));
        anileft.setDuration(400);
        anileft.setFillAfter(false);

        anibottom = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(userThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(userThrowCard));
        anibottom.setDuration(400);
        anibottom.setFillAfter(false);

        set1.addAnimation(fade);
        set1.addAnimation(anitop);
        set2.addAnimation(fade);
        set2.addAnimation(aniright);
        set3.addAnimation(fade);
        set3.addAnimation(anibottom);
        set4.addAnimation(fade);
        set4.addAnimation(anileft);

        set1.getAnimations().get(1)
                .setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        topThrowCard.setVisibility(View.GONE);
                    }
                });
        topThrowCard.startAnimation(set1);

        set2.getAnimations().get(1)
                .setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        musicManager.hathComing();
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        rightThrowCard.setVisibility(View.GONE);
                    }
                });
        rightThrowCard.startAnimation(set2);

        set3.getAnimations().get(1)
                .setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        userThrowCard.setVisibility(View.INVISIBLE);
                    }
                });
        userThrowCard.startAnimation(set3);

        set4.getAnimations().get(1)
                .setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {

                        Logger.Print();

                        // Last card collected: reset the trick and start the next round
                        leftThrowCard.setVisibility(View.GONE);
                        seatNames.clear();
                        uttarcard.clear();
                        nextRound(firstSeatIndex);
                    }
                });
        leftThrowCard.startAnimation(set4);
    }

    /**
     * Settles a full trick. sosyoHelper picks the winning code, and an empty result falls back to
     * the first card. Its index in cards is also the winner's index in seatNames, because each
     * throw appends to both lists together. The winner's trick count goes up, firstSeatIndex
     * becomes the winner's seat number, and the collect animation, or nextRound straight away in
     * the background, carries play on.
     */
    public void bit(ArrayList<String> cards) {
        Logger.Print();
        if (cards.size() != 0) {
            String highestCard = sosyoHelper.getHighestCardInChaal(cards);
            int highestIndex;
            highestIndex = cards
                    .indexOf((highestCard.equals("")) ? cards.get(0)
                            : highestCard);
            Logger.Print();
            // currentturn still names the seat that threw the fourth card, which is how
            // setPreviousCardData knows which seat played each card of the list.
            setPreviousCardData(uttarcard, currentturn, highestIndex);
            Logger.Print();
            if (highestIndex < cards.size()) {
                String winnerSeat = seatNames.get(highestIndex);
                Logger.Print();

                switch (winnerSeat) {
                    case "bottom":

                        userhath++;
                        bottomTricksText.setText(String.valueOf(userhath));
                        firstSeatIndex = 1;
                        // Card taps are allowed again so the user, who won the trick, can lead the
                        // next one.
                        cardTapsEnabled = true;

                        Logger.Print();
                        if (isGameinBackGround) {
                            nextRound(1);
                        } else {
                            CollectCardAnimation(bottomUserProfile);

                        }

                        break;
                    case "left":
                        lefthath++;
                        leftTricksText.setText(String.valueOf(lefthath));
                        firstSeatIndex = 2;

                        Logger.Print();
                        if (isGameinBackGround) {
                            nextRound(2);
                        } else {
                            CollectCardAnimation(avatarThree);

                        }
                        break;
                    case "top":
                        tophath++;
                        topTricksText.setText(String.valueOf(tophath));
                        firstSeatIndex = 3;


                        Logger.Print();
                        if (isGameinBackGround) {
                            nextRound(3);
                        } else {
                            CollectCardAnimation(avatarOne);
                        }

                        break;
                    case "right":
                        righthath++;
                        rightTricksText.setText(String.valueOf(righthath));
                        firstSeatIndex = 4;

                        Logger.Print();

                        if (isGameinBackGround) {
                            nextRound(4);
                        } else {
                            CollectCardAnimation(avatarTwo);
                        }

                        break;
                }
            }

            // This copy and clear run right after the collect animation starts and before its end
            // listener, so the listener's own clear finds the list already empty.
            for (int i = 0; i < uttarcard.size(); i++) {
                allThrownCard.add(uttarcard.get(i));

            }
            uttarcard.clear();
            Logger.Print();
        }

    }

    // True when no card in the list has a value of 9 or more
    public boolean blindNill(ArrayList<String> cards) {
        // For example, a hand whose highest value is 8 gives true, and one holding any card of 9
        // or higher gives false; an empty list gives true. The robot bid methods use this in
        // normal mode to bid blind nil.
        boolean blindnill = true;
        for (int i = 0; i < cards.size(); i++) {
            if (getCardValue(cards.get(i)) >= 9) {
                blindnill = false;
                break;
            } else {
                blindnill = true;
            }
        }

        return blindnill;
    }

    /**
     * Collects the stake at the start of a game. Each of the four seat labels shows -betAmount and
     * drifts 250 px up while fading over 3 s. When the drift ends, the chips are charged,
     * statistics are updated, the pot is shown and dealing starts with a newly drawn dealer.
     */
    public void botValueCollectAnimation() {

        AnimationSet uservalueset = new AnimationSet(true);

        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(3000);
        fade.setFillAfter(true);
        TranslateAnimation anibottom;

        anibottom = new TranslateAnimation(0, 0, 0, -250);
        anibottom.setDuration(3000);
        anibottom.setFillAfter(true);

        uservalueset.addAnimation(fade);
        uservalueset.addAnimation(anibottom);

        uservalueset.getAnimations().get(1)
                .setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The stake comes off the user's chips when the drift ends, not when it
                        // starts.
                        PreferenceManager.SetChips(PreferenceManager.GetChips()
                                - betAmount);
                        handStarted = true;

                        if (modetxt.getText().toString().equalsIgnoreCase("solo")) {

                            myData.updateSoloData(1, 0, 0, 0);
                        } else {
                            myData.updatePartnershipData(1, 0, 0, 0, 0, 0);
                        }

                        Log.e("userchips", " " + PreferenceManager.GetChips());

                        bottomUserName.setVisibility(View.GONE);
                        topUserName.setVisibility(View.GONE);
                        rightUserName.setVisibility(View.GONE);

                        leftUserName.setVisibility(View.GONE);
                        // roundCounter adds up the stakes collected in this game; GAME_FINISH
                        // resets it.
                        roundCounter = betAmount + roundCounter;
                        Logger.Print();
                        betAmount = betAmount * 4;


                        Logger.Print();
                        betpoint.setText(PreferenceManager
                                .numDifferentiation(betAmount));
                        // findDealer returns 1 to 4, so % 5 leaves the value unchanged.
                        cardDealingAnimation(findDealer() % 5);

                        myData.GOOGLEPOPUPCOUNT++;
                        myData.RATEUSPOPUPCOUNT++;

                        Logger.Print();

                        // The deal flights do not hand out the cards; this post does, 5.5 s later,
                        // unless a background deal has already sent them. The 52 flights start 75
                        // ms apart, so the last one ends about 4 s in, before the cards arrive.
                        if (handler != null) {
                            if (!isGameinBackGround) {
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!playingCardSent) {

                                            Logger.Print();
                                            sendPlayingCard();

                                        }
                                    }
                                }, 5500);

                            }
                        }

                        Dashboard.savedGamesUpdate();
                        countdownText.setVisibility(View.GONE);
                        try {
                            PreferenceManager
                                    .SetGamePlayedCount((long) (PreferenceManager
                                            .GetGamePlayedCount() + 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        musicManager.magicCollect();
        leftUserName.setVisibility(View.VISIBLE);
        topUserName.setVisibility(View.VISIBLE);
        rightUserName.setVisibility(View.VISIBLE);
        bottomUserName.setVisibility(View.VISIBLE);

        leftUserName.setText("-" + PreferenceManager.FormatNum(betAmount));
        rightUserName.setText("-" + PreferenceManager.FormatNum(betAmount));
        topUserName.setText("-" + PreferenceManager.FormatNum(betAmount));
        bottomUserName.setText("-" + PreferenceManager.FormatNum(betAmount));

        leftUserName.startAnimation(uservalueset);
        topUserName.startAnimation(uservalueset);
        rightUserName.startAnimation(uservalueset);
        bottomUserName.startAnimation(uservalueset);

    }

    ImageView buchIcon;

    /**
     * Flies one card back from the bottom pile to the bottom frame, turning 180 degrees in 150 ms.
     * Halfway through it starts the left seat's next card while the left count is under 13. The
     * deal therefore runs bottom, left, top, right in a ring, each seat checking the count of the
     * seat after it, and each pile view hides once its own seat has taken 13.
     */
    public void bottomCardDealing() {
        Logger.Print();


        dealStartX = getX(dealCardBottom);
        dealEndX = getRelativeLeft(bottomPlayerFrame);
        dealStartY = getY(dealCardBottom);
        dealEndY = getRelativeTop(bottomPlayerFrame);

        AnimationSet animationset = new AnimationSet(true);
        TranslateAnimation translateAnim = new TranslateAnimation(
                0, (dealEndX - dealStartX),
                0, (dealEndY - dealStartY));
        translateAnim.setInterpolator(new LinearInterpolator());
        translateAnim.setFillAfter(false);
        translateAnim.setDuration(dealAnimDuration);

        RotateAnimation rotation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setFillAfter(false);
        rotation.setDuration(dealAnimDuration);

        animationset.addAnimation(rotation);
        animationset.addAnimation(translateAnim);

        animationset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                musicManager.dealtCard();
                if (handler != null)
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (dealingCount < 13) {
                                leftCardDealing();
                            }
                        }
                    }, dealAnimDuration / 2);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                bottomDealtCount++;
                if (bottomDealtCount == 13) {
                    dealCardBottom.setVisibility(View.INVISIBLE);
                }
            }
        });
        dealCardBottom.setVisibility(View.VISIBLE);


        dealCardBottom.bringToFront();

        // In background dealing the flight is skipped and the cards are sent at once, and
        // playingCardSent prevents a second send.
        if (!CardDealingBackground)
            dealCardBottom.startAnimation(animationset);
        else if (!playingCardSent) {
            playingCardSent = true;


            sendPlayingCard();
        }

    }


    /**
     * Shows the pile and starts the dealing ring at the given seat; a value outside 1 to 4 starts
     * nothing.
     */
    public void cardDealingAnimation(int player_number) {
        Logger.Print();

        buchIcon.setVisibility(View.VISIBLE);


        if (player_number == MySeatIndex) {
            bottomCardDealing();
        } else if (player_number == LeftSeatIndex) {
            leftCardDealing();
        } else if (player_number == RightSeatIndex) {
            rightCardDealing();
        } else if (player_number == TopSeatIndex) {
            topCardDealing();
        }

    }

    // Enables the cards of the hand that may be played and greys out the rest
    public void clickable(ImageView[] card_image) {

        Logger.Print();


        // When a suit has been led and the user holds it, only that suit stays enabled. When the
        // user leads and the hand is not all spades, spades stay disabled until spadecounter shows
        // spades have been broken. Disabled cards get their greyed art here; enabled ones are not
        // redrawn, and reDraw restores their faces later.
        boolean AllSpades = AllSpades(userHand);

        boolean hasCurrentColor = sosyoHelper.hasColorCard(userHand, currentColor);
        Logger.Print();
        for (int k = 0; k < userHand.size(); k++) {

            if (!currentColor.equals("N")) {
                if (hasCurrentColor) {
                    // contains works because the suit letter appears only at the front of a code.
                    if (!userHand.get(k).contains(currentColor)) {
                        card_image[k].setBackgroundResource(getDisableCard(userHand.get(k)));
                        card_image[k].setEnabled(false);
                    } else {
                        card_image[k].setEnabled(true);
                    }
                } else if (Sosyo.spadecounter >= 0) {
                    card_image[k].setEnabled(true);

                } else if (userHand.get(k).contains("k")) {

                    card_image[k].setBackgroundResource(getDisableCard(userHand.get(k)));
                    card_image[k].setEnabled(false);
                } else {
                    card_image[k].setEnabled(true);
                }

            } else if (AllSpades) {

                card_image[k].setEnabled(true);
            } else {

                if (Sosyo.spadecounter > 0) {
                    card_image[k].setEnabled(true);

                } else if (userHand.get(k).contains("k")) {

                    card_image[k].setEnabled(false);

                    card_image[k].setBackgroundResource(getDisableCard(userHand.get(k)));
                } else
                    card_image[k].setEnabled(true);
            }
        }


    }






    LinearLayout actionBar;
    FrameLayout leftPlayerFrame;
    ImageView actionButton;
    ImageView bottomUserThrowCardPopup;
    TextView bidValueView;
    int base_height;
    int tableWidth;

    // Scales and positions the table views relative to the screen size.
    @SuppressLint("WrongViewCast")
    public void drawScreen() {
        // Table size derived from the screen width. A width of 1920 pixels gives ceil(845 × 1920 /
        // 1280) = 1268, and base_height becomes ceil(513 × 1268 / 845) = 770, keeping the 845 by
        // 513 proportion.
        tableWidth = (int) Math.ceil(845.0F * myData.Width / 1280.0F);
        base_height = (int) Math.ceil(513.0F * tableWidth / 845.0F);
        // Sizes below are design values converted by AppData. findViewByIds must already have
        // bound these views, and each cast has to match the LayoutParams class of the view's
        // parent.
        myData.setParams(rightFlyingCard, 178, 130, 0.0F, 0.0F, 0.0F, 0.0F);
        myData.setParams(flyingCard, 178, 130, 0.0F, 0.0F, 0.0F, 0.0F);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) buchIcon.getLayoutParams();
        p.width = myData.getwidthMK(120);
        p.height = myData.getheightMK(146);
        p.leftMargin = myData.getwidthMK(-5);
        p.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams m = (FrameLayout.LayoutParams) dealCardRight.getLayoutParams();
        m.width = myData.getwidthMK(102);
        m.height = myData.getheightMK(140);
        m.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams n = (FrameLayout.LayoutParams) dealCardLeft.getLayoutParams();
        n.width = myData.getwidthMK(102);
        n.height = myData.getheightMK(140);
        n.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams q = (FrameLayout.LayoutParams) dealCardBottom.getLayoutParams();
        q.width = myData.getwidthMK(102);
        q.height = myData.getheightMK(140);
        q.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) dealCardTop.getLayoutParams();
        r.width = myData.getwidthMK(102);
        r.height = myData.getheightMK(140);
        r.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams h = (FrameLayout.LayoutParams) actionButton.getLayoutParams();
        h.width = myData.getwidthMK(80);
        h.height = myData.getheightMK(80);
        h.leftMargin = myData.getwidthMK(10);
        h.topMargin = myData.getheightMK(90);
        FrameLayout.LayoutParams j = (FrameLayout.LayoutParams) actionBar.getLayoutParams();
        j.width = myData.getwidthMK(239);
        j.height = myData.getheightMK(125);
        j.topMargin = myData.getheightMK(102);
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) findViewById(R.id.row_linear1).getLayoutParams();
        l.topMargin = myData.getheightMK(14);
        l.leftMargin = l.rightMargin = myData.getwidthMK(12);
        LinearLayout.LayoutParams o = (LinearLayout.LayoutParams) findViewById(R.id.row_linear2).getLayoutParams();
        o.leftMargin = o.rightMargin = myData.getwidthMK(12);
        LinearLayout.LayoutParams u = (LinearLayout.LayoutParams) findViewById(R.id.row_linear3).getLayoutParams();
        u.leftMargin = u.rightMargin = myData.getwidthMK(12);
        int cw = myData.getwidthMK(80);
        int ch = myData.getheightMK(80);
        LinearLayout.LayoutParams cp = (LinearLayout.LayoutParams) backCheckBox.getLayoutParams();
        cp.width = cw;
        cp.height = ch;
        cp.topMargin = myData.getheightMK(1);
        FrameLayout.LayoutParams o1 = (FrameLayout.LayoutParams) centerThrowFrame.getLayoutParams();
        o1.gravity = Gravity.CENTER;
        o1.width = myData.getwidthMK(1026);
        o1.height = myData.getheightMK(609);
        o1.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams txtParam3 = (FrameLayout.LayoutParams) countdownText.getLayoutParams();
        txtParam3.width = myData.getwidthMK(400);
        txtParam3.height = myData.getheightMK(50);
        txtParam3.gravity = Gravity.CENTER;
        countdownText.setPadding(0, myData.getheight(5), 0, 0);
        // COMPLEX_UNIT_PX sets this size in raw pixels, so it does not follow the user's font
        // scale. The same holds for every setTextSize call below.
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25));
        countdownText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
        FrameLayout.LayoutParams txtParam5 = (FrameLayout.LayoutParams) topLeftLayout.getLayoutParams();
        txtParam5.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam5.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam5.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams bidlabelParam = (FrameLayout.LayoutParams) topBidLabel.getLayoutParams();
        bidlabelParam.gravity = Gravity.CENTER_HORIZONTAL;
        bidlabelParam.width = myData.getwidthMK(133);
        bidlabelParam.height = myData.getheightMK(75);
        bidlabelParam.leftMargin = myData.getwidthMK(-130);
        bidlabelParam.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams txtParam40 = (FrameLayout.LayoutParams) topPlayerFrame.getLayoutParams();
        txtParam40.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam40.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam40.gravity = Gravity.CENTER_HORIZONTAL;
        txtParam40.topMargin = myData.getheightMK(-40);
        FrameLayout.LayoutParams txtParam6 = (FrameLayout.LayoutParams) topTurnView.getLayoutParams();
        txtParam6.gravity = Gravity.CENTER_HORIZONTAL;
        txtParam6.width = myData.getwidthMK(120);
        txtParam6.height = myData.getheightMK(120);
        txtParam6.leftMargin = myData.getwidthMK(-2);
        txtParam6.topMargin = myData.getheightMK(-9);
        LinearLayout.LayoutParams txtParam7 = (LinearLayout.LayoutParams) avatarOne.getLayoutParams();
        txtParam7.width = myData.getwidthMK(120);
        txtParam7.height = myData.getheightMK(121);
        txtParam7.gravity = Gravity.CENTER_HORIZONTAL;
        txtParam7.topMargin = myData.getheightMK(-10);
        FrameLayout.LayoutParams frameLayoutParam = (FrameLayout.LayoutParams) topBidFrame.getLayoutParams();
        frameLayoutParam.width = myData.getwidthMK(145);
        frameLayoutParam.height = myData.getheightMK(90);
        frameLayoutParam.topMargin = myData.getheightMK(70);
        FrameLayout.LayoutParams scoreLP = (FrameLayout.LayoutParams) topTricksText.getLayoutParams();
        scoreLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        scoreLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        scoreLP.leftMargin = myData.getwidthMK(44);
        scoreLP.topMargin = myData.getheightMK(42);
        FrameLayout.LayoutParams bidViewLP = (FrameLayout.LayoutParams) bidValueView.getLayoutParams();
        bidViewLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidViewLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidViewLP.leftMargin = myData.getwidthMK(95);
        bidViewLP.topMargin = myData.getheightMK(42);
        FrameLayout.LayoutParams topUserNameLP = (FrameLayout.LayoutParams) topUserName.getLayoutParams();
        topUserNameLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        topUserNameLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        topUserNameLP.topMargin = myData.getheightMK(80);
        topUserName.setTextColor(Color.RED);
        topTricksText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        topTricksText.setTypeface(AppFonts.PoetsenOne);
        bidValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        bidValueView.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams originLP = (FrameLayout.LayoutParams) topDealerIcon.getLayoutParams();
        originLP.width = myData.getwidthMK(80);
        originLP.height = myData.getheightMK(80);
        originLP.rightMargin = myData.getwidthMK(-10);
        originLP.topMargin = myData.getheightMK(-20);
        originLP.gravity = Gravity.RIGHT;
        int handWidth = myData.getwidthMK(180);
        int handHeight = myData.getheightMK(180);
        FrameLayout.LayoutParams topCardsLP = (FrameLayout.LayoutParams) topCardsLayout.getLayoutParams();
        topCardsLP.width = handWidth;
        topCardsLP.height = handHeight;
        topCardsLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams rightBidLabelLP = (FrameLayout.LayoutParams) rightBidLabel.getLayoutParams();
        rightBidLabelLP.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightBidLabelLP.width = myData.getwidthMK(133);
        rightBidLabelLP.height = myData.getheightMK(75);
        rightBidLabelLP.topMargin = myData.getheightMK(-50);
        rightBidLabelLP.rightMargin = myData.getwidthMK(85);
        FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) rightPlayerFrame.getLayoutParams();
        rightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightParams.width = myData.getwidthMK(180);
        rightParams.height = myData.getheightMK(180);
        rightParams.rightMargin = myData.getwidthMK(-30);
        FrameLayout.LayoutParams rightThinkingLP = (FrameLayout.LayoutParams) rightThinkingIcon.getLayoutParams();
        rightThinkingLP.gravity = Gravity.CENTER_HORIZONTAL;
        rightThinkingLP.width = myData.getwidthMK(120);
        rightThinkingLP.height = myData.getheightMK(120);
        rightThinkingLP.leftMargin = myData.getwidthMK(40);
        rightThinkingLP.topMargin = myData.getheightMK(60);

        LinearLayout.LayoutParams avatarTwoLP = (LinearLayout.LayoutParams) avatarTwo.getLayoutParams();
        avatarTwoLP.width = myData.getwidthMK(120);
        avatarTwoLP.height = myData.getheightMK(121);
        avatarTwoLP.topMargin = myData.getheightMK(-10);
        FrameLayout.LayoutParams frameL = (FrameLayout.LayoutParams) rightBidFrame.getLayoutParams();
        frameL.width = myData.getwidthMK(145);
        frameL.height = myData.getheightMK(90);
        frameL.topMargin = myData.getheightMK(10);
        frameL.leftMargin = myData.getwidthMK(40);
        FrameLayout.LayoutParams rightTricksLP = (FrameLayout.LayoutParams) rightTricksText.getLayoutParams();
        rightTricksLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rightTricksLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rightTricksLP.leftMargin = myData.getwidthMK(45);
        rightTricksLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams bidTxtLP = (FrameLayout.LayoutParams) bidText.getLayoutParams();
        bidTxtLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTxtLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTxtLP.leftMargin = myData.getwidthMK(90);
        bidTxtLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams ritIconLP = (FrameLayout.LayoutParams) rightDealerIcon.getLayoutParams();
        ritIconLP.width = myData.getwidthMK(80);
        ritIconLP.height = myData.getheightMK(80);
        ritIconLP.rightMargin = myData.getwidthMK(-30);
        ritIconLP.topMargin = myData.getheightMK(110);
        ritIconLP.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams txtParam35 = (FrameLayout.LayoutParams) rightUserName.getLayoutParams();
        txtParam35.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam35.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam35.topMargin = myData.getheightMK(100);
        txtParam35.leftMargin = myData.getwidthMK(32);
        rightUserName.setTextColor(Color.RED);
        rightTricksText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        rightTricksText.setTypeface(AppFonts.PoetsenOne);
        bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        bidText.setTypeface(AppFonts.PoetsenOne);

        FrameLayout.LayoutParams bottomBidParams = (FrameLayout.LayoutParams) bottomBidLabel.getLayoutParams();
        bottomBidParams.leftMargin = myData.getwidthMK(115);
        bottomBidParams.topMargin = myData.getheightMK(420);

        FrameLayout.LayoutParams frameL2 = (FrameLayout.LayoutParams) bottomPlayerFrame.getLayoutParams();
        frameL2.width = myData.getwidthMK(230);
        frameL2.height = myData.getheightMK(180);
        frameL2.topMargin = myData.getheightMK(330);
        frameL2.leftMargin = myData.getwidthMK(-70);
        FrameLayout.LayoutParams bottomTurnLP = (FrameLayout.LayoutParams) bottomTurnView.getLayoutParams();
        bottomTurnLP.gravity = Gravity.CENTER_HORIZONTAL;
        bottomTurnLP.width = myData.getwidthMK(155);
        bottomTurnLP.height = myData.getheightMK(155);
        bottomTurnLP.topMargin = myData.getheightMK(-3);
        LinearLayout.LayoutParams bottomUserLP = (LinearLayout.LayoutParams) bottomUserProfile.getLayoutParams();
        bottomUserLP.width = myData.getwidthMK(155);
        bottomUserLP.height = myData.getheightMK(156);
        bottomUserLP.gravity = Gravity.CENTER_HORIZONTAL;
        bottomUserLP.topMargin = myData.getheightMK(-5);
        FrameLayout.LayoutParams bottombidLP = (FrameLayout.LayoutParams) bottomBidFrame.getLayoutParams();
        bottombidLP.width = myData.getwidthMK(170);
        bottombidLP.height = myData.getheightMK(100);
        bottombidLP.gravity = Gravity.CENTER_HORIZONTAL;
        bottombidLP.topMargin = myData.getheightMK(105);
        FrameLayout.LayoutParams bottomscoreLP = (FrameLayout.LayoutParams) bottomTricksText.getLayoutParams();
        bottomscoreLP.gravity = Gravity.CENTER_VERTICAL;
        bottomscoreLP.height = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomscoreLP.width = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomscoreLP.leftMargin = myData.getwidthMK(47);
        bottomscoreLP.topMargin = myData.getwidthMK(12);
        FrameLayout.LayoutParams bootombidLP = (FrameLayout.LayoutParams) bidValueText.getLayoutParams();
        bootombidLP.gravity = Gravity.CENTER_VERTICAL;
        bootombidLP.width = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bootombidLP.height = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bootombidLP.leftMargin = myData.getwidthMK(112);
        bootombidLP.topMargin = myData.getwidthMK(12);
        FrameLayout.LayoutParams botomdelLP = (FrameLayout.LayoutParams) bottomDealerIcon.getLayoutParams();
        botomdelLP.width = myData.getwidthMK(80);
        botomdelLP.height = myData.getheightMK(80);
        botomdelLP.rightMargin = myData.getwidthMK(15);
        botomdelLP.gravity = Gravity.RIGHT;

        FrameLayout.LayoutParams layUser = (FrameLayout.LayoutParams) bottomUserName.getLayoutParams();
        layUser.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        layUser.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        layUser.topMargin = myData.getheightMK(80);
        bottomUserName.setTextColor(Color.RED);
        bottomTricksText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        bottomTricksText.setTypeface(AppFonts.PoetsenOne);
        bidValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        bidValueText.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams leftBidLP = (FrameLayout.LayoutParams) leftBidLabel.getLayoutParams();
        leftBidLP.leftMargin = myData.getwidthMK(120);
        leftBidLP.topMargin = myData.getheightMK(90);
        FrameLayout.LayoutParams leftDealLP = (FrameLayout.LayoutParams) leftPlayerFrame.getLayoutParams();
        leftDealLP.width = myData.getwidthMK(180);
        leftDealLP.height = myData.getheightMK(180);
        leftDealLP.leftMargin = myData.getwidthMK(-40);
        leftDealLP.topMargin = myData.getheightMK(160);
        FrameLayout.LayoutParams leftTurnLP = (FrameLayout.LayoutParams) leftTurnView.getLayoutParams();
        leftTurnLP.gravity = Gravity.CENTER_HORIZONTAL;
        leftTurnLP.width = myData.getwidthMK(120);
        leftTurnLP.height = myData.getheightMK(120);
        leftTurnLP.leftMargin = myData.getwidthMK(-2);
        leftTurnLP.topMargin = myData.getheightMK(-9);
        FrameLayout.LayoutParams leftBidFrameLP = (FrameLayout.LayoutParams) leftBidFrame.getLayoutParams();
        leftBidFrameLP.width = myData.getwidthMK(145);
        leftBidFrameLP.height = myData.getheightMK(90);
        leftBidFrameLP.gravity = Gravity.CENTER_HORIZONTAL;
        leftBidFrameLP.topMargin = myData.getheightMK(-57);
        FrameLayout.LayoutParams leftscoreLP = (FrameLayout.LayoutParams) leftTricksText.getLayoutParams();
        leftscoreLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftscoreLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftscoreLP.leftMargin = myData.getwidthMK(45);
        leftscoreLP.topMargin = myData.getheightMK(22);
        FrameLayout.LayoutParams leftBidTextLP = (FrameLayout.LayoutParams) leftBidText.getLayoutParams();
        leftBidTextLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftBidTextLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftBidTextLP.leftMargin = myData.getwidthMK(90);
        leftBidTextLP.topMargin = myData.getheightMK(22);
        FrameLayout.LayoutParams leftUserLP = (FrameLayout.LayoutParams) leftUserName.getLayoutParams();
        leftUserLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftUserLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftUserLP.topMargin = myData.getheightMK(80);
        leftUserName.setTextColor(Color.RED);
        leftTricksText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        leftTricksText.setTypeface(AppFonts.PoetsenOne);
        leftBidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(22));
        leftBidText.setTypeface(AppFonts.PoetsenOne);

        LinearLayout.LayoutParams avatarThreeLP = (LinearLayout.LayoutParams) avatarThree.getLayoutParams();
        avatarThreeLP.width = myData.getwidthMK(120);
        avatarThreeLP.height = myData.getheightMK(121);
        avatarThreeLP.gravity = Gravity.CENTER_HORIZONTAL;
        avatarThreeLP.topMargin = myData.getheightMK(-10);
        FrameLayout.LayoutParams leftIconLP = (FrameLayout.LayoutParams) leftDealerIcon.getLayoutParams();
        leftIconLP.width = myData.getwidthMK(80);
        leftIconLP.height = myData.getheightMK(80);
        leftIconLP.rightMargin = myData.getwidthMK(85);
        leftIconLP.topMargin = myData.getwidthMK(50);
        leftIconLP.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams rigLP = (FrameLayout.LayoutParams) screenRightLayout.getLayoutParams();
        rigLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rigLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rigLP.topMargin = myData.getheightMK(12);
        int bidWidth = myData.getwidthMK(190);
        int bidHt = myData.getheightMK(87);
        LinearLayout.LayoutParams bidRowLP = (LinearLayout.LayoutParams) bidRow.getLayoutParams();
        bidRowLP.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowLP.height = bidHt;
        bidRowLP.width = bidWidth;
        FrameLayout.LayoutParams modLP = (FrameLayout.LayoutParams) modetxt.getLayoutParams();
        modLP.leftMargin = myData.getwidthMK(300);
        modLP.topMargin = myData.getheightMK(220);
        modetxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(36));
        modetxt.setTypeface(AppFonts.PoetsenOne);

        myData.setParams(pointFrame, FrameLayout.LayoutParams.WRAP_CONTENT, 320, 0, 3, 20, 0);
        // Integer arithmetic: a height of 1080 pixels gives pRel = 354 × 1080 / 1280 = 298 and
        // pRelY = 90 × 298 / 354 = 75. The width and height are then replaced by WRAP_CONTENT, so
        // only the gravity and margins of these params take effect.
        int pRel = ((354 * myData.Height / 1280));
        int pRelY = ((90 * pRel / 354));
        FrameLayout.LayoutParams pLParams = new FrameLayout.LayoutParams(pRel, pRelY);
        pLParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        pLParams.topMargin = myData.getheightMK(3);
        pLParams.leftMargin = myData.getwidthMK(220);
        pLParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pLParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pointltext.setLayoutParams(pLParams);
        FrameLayout.LayoutParams pRParams = new FrameLayout.LayoutParams(pRel, pRelY);
        // Left, at the top: centred, its 30 top margin would push the label out of the wrap-content frame.
        pRParams.gravity = Gravity.LEFT;
        pRParams.topMargin = myData.getheightMK(30);
        pRParams.leftMargin = myData.getwidthMK(150);
        pRParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pRParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pointrtext.setLayoutParams(pRParams);
        FrameLayout.LayoutParams bLParams = new FrameLayout.LayoutParams(pRel, pRelY);
        bLParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        bLParams.topMargin = myData.getheightMK(3);
        bLParams.leftMargin = myData.getheightMK(90);
        bLParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bLParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams brRParams = new FrameLayout.LayoutParams(pRel, pRelY);
        brRParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        brRParams.topMargin = myData.getheightMK(3);
        brRParams.leftMargin = myData.getheightMK(25);
        brRParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        brRParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        betLayout.setLayoutParams(brRParams);
        myData.setParams(pointtxt, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                20, 0, 0, 0);

        betpoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(28));
        betpoint.setTypeface(AppFonts.PoetsenOne);
        bettxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(28));
        bettxt.setTypeface(AppFonts.PoetsenOne);
        pointtxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(28));
        pointtxt.setTypeface(AppFonts.PoetsenOne);
        pointrtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(28));
        pointrtext.setTypeface(AppFonts.PoetsenOne);
        pointltext.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(28));
        pointltext.setTypeface(AppFonts.PoetsenOne);

        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) cardThrowFrame.getLayoutParams();
        parms.width = myData.getwidthMK(330);
        parms.height = myData.getheightMK(330);
        parms.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topThrowCard.getLayoutParams();
        topParams.width = myData.getwidthMK(110);
        topParams.height = myData.getheightMK(150);
        topParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        FrameLayout.LayoutParams userParams = (FrameLayout.LayoutParams) userThrowCard.getLayoutParams();
        userParams.width = myData.getwidthMK(110);
        userParams.height = myData.getheightMK(150);
        userParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        FrameLayout.LayoutParams lefParams = (FrameLayout.LayoutParams) leftThrowCard.getLayoutParams();
        lefParams.width = myData.getwidthMK(110);
        lefParams.height = myData.getheightMK(150);
        lefParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        FrameLayout.LayoutParams rigParams = (FrameLayout.LayoutParams) rightThrowCard.getLayoutParams();
        rigParams.width = myData.getwidthMK(110);
        rigParams.height = myData.getheightMK(150);
        rigParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        topBidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25));
        topBidLabel.setTextColor(Color.WHITE);
        topBidLabel.setTypeface(AppFonts.PoetsenOne);
        rightBidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25));
        rightBidLabel.setTextColor(Color.WHITE);
        rightBidLabel.setTypeface(AppFonts.PoetsenOne);
        leftBidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25));
        leftBidLabel.setTextColor(Color.WHITE);
        leftBidLabel.setTypeface(AppFonts.PoetsenOne);
        bottomBidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25));
        bottomBidLabel.setTextColor(Color.WHITE);
        bottomBidLabel.setTypeface(AppFonts.PoetsenOne);

        tableInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(30));
        info1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(30));
        info2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(30));
        info3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(30));
        closeTableInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(30));
        tableInfoText.setTypeface(AppFonts.PoetsenOne);
        info1Text.setTypeface(AppFonts.PoetsenOne);
        info2Text.setTypeface(AppFonts.PoetsenOne);
        info3Text.setTypeface(AppFonts.PoetsenOne);
        closeTableInfoButton.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams tableInfoParams = (FrameLayout.LayoutParams) tableInfoFrame.getLayoutParams();
        tableInfoParams.width = myData.getwidthMK(620);
        tableInfoParams.height = myData.getheightMK(348);
        tableInfoParams.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams tableInfoTextLP = (FrameLayout.LayoutParams) tableInfoText.getLayoutParams();
        tableInfoTextLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        tableInfoTextLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        tableInfoTextLP.topMargin = myData.getheightMK(35);
        tableInfoTextLP.gravity = Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams tableCloseLP = (FrameLayout.LayoutParams) tableCloseImage.getLayoutParams();
        tableCloseLP.width = myData.getwidthMK(47);
        tableCloseLP.height = myData.getheightMK(47);
        tableCloseLP.rightMargin = myData.getwidthMK(35);
        tableCloseLP.topMargin = myData.getheightMK(30);
        tableCloseLP.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams info1Params = (FrameLayout.LayoutParams) info1Text.getLayoutParams();
        info1Params.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info1Params.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info1Params.gravity = Gravity.CENTER_HORIZONTAL;
        info1Params.topMargin = myData.getheightMK(130);
        FrameLayout.LayoutParams info2Params = (FrameLayout.LayoutParams) info2Text.getLayoutParams();
        info2Params.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info2Params.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info2Params.gravity = Gravity.CENTER_HORIZONTAL;
        info2Params.topMargin = myData.getheightMK(180);
        FrameLayout.LayoutParams info3Params = (FrameLayout.LayoutParams) info3Text.getLayoutParams();
        info3Params.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info3Params.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        info3Params.gravity = Gravity.CENTER_HORIZONTAL;
        info3Params.topMargin = myData.getheightMK(230);
        myData.setParams(closeTableInfoButton, 75, 200, 0, 0, 0, 30, 0, 0, 0, 15);
        myData.setParams(leftsideThrowCard, 78, 130, 30, 150, 0, 0);
        FrameLayout.LayoutParams cParams = (FrameLayout.LayoutParams) cardArea.getLayoutParams();
        cParams.width = myData.getwidthMK(580);
        cParams.height = myData.getheightMK(348);
        FrameLayout.LayoutParams centerImage = (FrameLayout.LayoutParams) closeSeeCardImage.getLayoutParams();
        centerImage.width = myData.getwidthMK(47);
        centerImage.height = myData.getheightMK(47);
        centerImage.topMargin = myData.getheightMK(40);
        centerImage.rightMargin = myData.getwidthMK(40);
        FrameLayout.LayoutParams cTwoParams = (FrameLayout.LayoutParams) cardTwo.getLayoutParams();
        cTwoParams.width = myData.getwidthMK(110);
        cTwoParams.height = myData.getheightMK(150);
        cTwoParams.topMargin = myData.getheightMK(40);
        cardTwo.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        FrameLayout.LayoutParams atterLayty = (FrameLayout.LayoutParams) bottomUserThrowCardPopup.getLayoutParams();
        atterLayty.width = myData.getwidthMK(110);
        atterLayty.height = myData.getheightMK(150);
        atterLayty.bottomMargin = myData.getheightMK(40);
        bottomUserThrowCardPopup.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        FrameLayout.LayoutParams cOneParams = (FrameLayout.LayoutParams) cardOne.getLayoutParams();
        cOneParams.width = myData.getwidthMK(110);
        cOneParams.height = myData.getheightMK(150);
        cOneParams.leftMargin = myData.getheightMK(140);
        cardOne.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));
        FrameLayout.LayoutParams cThreeParams = (FrameLayout.LayoutParams) cardThree.getLayoutParams();
        cThreeParams.width = myData.getwidthMK(110);
        cThreeParams.height = myData.getheightMK(150);
        cThreeParams.rightMargin = myData.getheightMK(140);
        cardThree.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        // lastWinnerButton sits in a LinearLayout, so only LinearLayout params fit here.
        LinearLayout.LayoutParams dLP = (LinearLayout.LayoutParams) lastWinnerButton.getLayoutParams();
        dLP.width = myData.getwidthMK(80);
        dLP.height = myData.getheightMK(80);
        dLP.topMargin = myData.getheightMK(4);
    }

	FrameLayout autoHideMagicBox;
	ImageView seeCardIcon;

	/**
	 * Disables every view in the array. A slot that is still null, as after initialize and before
	 * the next deal, throws.
	 */
	public void enablefalse(ImageView[] images) {
		for (int i = 0; i < images.length; i++) {
			images[i].setEnabled(false);
		}
	}

	/**
	 * Draws the dealer, seat 1 to 4 with equal chance, stores it in firstSeatIndex and shows that
	 * seat's dealer icon. Icons from an earlier hand are hidden by initialize, not here.
	 */
	public int findDealer() {
		Random r = new Random();
		firstSeatIndex = r.nextInt(4) + 1;
		Logger.Print();
		setDealerIconVisible();
		return firstSeatIndex;
	}

	/**
	 * Binds the table views and wires their listeners. It must run after setContentView and before
	 * drawScreen and setRobotData, which use these fields.
	 */
	public void findViewByIds() {

		rootFrame = (FrameLayout) findViewById(R.id.parent_playing);
		autoHideMagicBox = (FrameLayout) findViewById(R.id.clikcAutoHideMagicBox);
		cardArea = (FrameLayout) findViewById(R.id.center_card_back_ground);
		bottomUserThrowCardPopup = (ImageView) findViewById(R.id.bottom_user_throw_card_popup);
		cardOne = (ImageView) findViewById(R.id.left_user_throw_card_popup);
		cardThree = (ImageView) findViewById(R.id.right_user_throw_card_popup);
		cardTwo = (ImageView) findViewById(R.id.top_user_throw_card_popup);
		closeSeeCardImage = (ImageView) findViewById(R.id.close_see_card);
		lastWinnerButton = (ImageView) findViewById(R.id.last_winner);
		// The last-trick button starts dimmed and disabled; nextRound enables it after the first
		// trick of a hand.
		lastWinnerButton.setAlpha(0.5f);
		lastWinnerButton.setEnabled(false);
		lastWinnerButton.setOnClickListener(this);
		closeSeeCardImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim1 = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.from_lefttoright);
				cardArea.startAnimation(anim1);
				cardArea.setVisibility(View.GONE);

			}
		});

		flyingCard = (ImageView) findViewById(R.id.top_throw_anima_card);
		rightFlyingCard = (ImageView) findViewById(R.id.right_throw_anima_card);
		leftThrowAnimCard = (ImageView) findViewById(R.id.left_throw_anim_card);
		spadesBrokenAnimFrame = (FrameLayout) findViewById(R.id.spades_broken_anim);

		spadesIcon1 = (ImageView) findViewById(R.id.spades_icon1);

		// views sb1..sb11 are looked up by name
		for (int i = 0; i < brokenSpades.length; i++) {
			brokenSpades[i] = (ImageView) findViewById(getResources()
					.getIdentifier("sb" + (i + 1), "id", getPackageName()));
			brokenSpades[i].setVisibility(View.GONE);
			brokenSpades[i].setImageResource(cardDrawableIds[i]);
		}

		spades_broken = (ImageView) findViewById(R.id.spades_broken);

		spades_broken.setVisibility(View.GONE);
		spadesBrokenAnimFrame.setVisibility(View.GONE);
		spadesIcon1.setVisibility(View.GONE);

		seeCardIcon = (ImageView) findViewById(R.id.you_tag);
		leftUserName = (TextView) findViewById(R.id.left_user_name);
		rightUserName = (TextView) findViewById(R.id.right_user_name);
		topUserName = (TextView) findViewById(R.id.top_user_name);
		bottomUserName = (TextView) findViewById(R.id.bottom_user_name);
		leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		leftUserName.setTypeface(appFonts.PoetsenOne);
		rightUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		rightUserName.setTypeface(appFonts.PoetsenOne);
		topUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25f));
		topUserName.setTypeface(appFonts.PoetsenOne);
		bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		bottomUserName.setTypeface(appFonts.PoetsenOne);
		buchIcon = (ImageView) findViewById(R.id.buch);

		dealCardRight = (ImageView) findViewById(R.id.d_card_right);
		dealCardBottom = (ImageView) findViewById(R.id.d_card_bottom);
		dealCardLeft = (ImageView) findViewById(R.id.d_card_left);
		dealCardTop = (ImageView) findViewById(R.id.d_card_top);

		leftCard1 = (ImageView) findViewById(R.id.left_card1);
		leftsideThrowCard = (ImageView) findViewById(R.id.leftsideThrowCard);
		cardThrowFrame = (FrameLayout) findViewById(R.id.cardthrow_frm);
		actionButton = (ImageView) findViewById(R.id.scorboard_btn);
		actionBar = (LinearLayout) findViewById(R.id.scorboard);

		pointScore = (TextView) findViewById(R.id.point_score);
		bagScore = (TextView) findViewById(R.id.bag_score);
		greenBagsText = (TextView) findViewById(R.id.tean_green_bag);
		greenPointsText = (TextView) findViewById(R.id.team_green_total);
		redBagsText = (TextView) findViewById(R.id.red_green_bag);
		redPointsText = (TextView) findViewById(R.id.red_green_total);

		pointScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		pointScore.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		bagScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25f));
		bagScore.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		greenBagsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		greenBagsText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		greenPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		greenPointsText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		redBagsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25f));
		redBagsText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
		redPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		redPointsText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		// The score bar and the scoreboard button open the same running-score screen, with flag
		// and isScoreScreen both true.
		actionBar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				Intent intent = new Intent(getApplication(),
						WinnerScreen.class);
				intent.putExtra("mode", modetxt.getText());
				intent.putExtra("isScoreScreen", true);
				intent.putExtra("flag", true);
				startActivity(intent);
				overridePendingTransition(R.anim.from_righttoleft, 0);

			}
		});

		actionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				Intent intent = new Intent(getApplication(),
						WinnerScreen.class);
				intent.putExtra("mode", modetxt.getText());
				intent.putExtra("isScoreScreen", true);
				intent.putExtra("flag", true);
				startActivity(intent);
				overridePendingTransition(R.anim.from_righttoleft, 0);
			}
		});

		countdownText = (TextView) findViewById(R.id.start_strip);
		topTurnView = (ImageView) findViewById(R.id.top_user_ring);
		rightThinkingIcon = (ImageView) findViewById(R.id.right_user_ring);
		leftTurnView = (ImageView) findViewById(R.id.left_user_ring);
		bottomTurnView = (ImageView) findViewById(R.id.bottom_user_ring);
		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_left);
		slideInRightAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_right);
		topBidLabel = (TextView) findViewById(R.id.topuser_tool_tip);
		rightBidLabel = (TextView) findViewById(R.id.rightuser_tool_tip);
		leftBidLabel = (TextView) findViewById(R.id.left_user_tooltip);
		bottomBidLabel = (TextView) findViewById(R.id.bottom_user_tootip);
		screenRightLayout = (LinearLayout) findViewById(R.id.screen_right);
		bidRow = (FrameLayout) findViewById(R.id.playing_mode_frm);
		modetxt = (TextView) findViewById(R.id.mode_text);

		pointFrame = (FrameLayout) findViewById(R.id.point_frm);
		pointtxt = (TextView) findViewById(R.id.point_text);
		pointltext = (TextView) findViewById(R.id.point_left_text);
		pointrtext = (TextView) findViewById(R.id.point_right_text);
		betFrame = (FrameLayout) findViewById(R.id.bet_frm);
		bettxt = (TextView) findViewById(R.id.bet);
		betpoint = (TextView) findViewById(R.id.point);
		betLayout = (LinearLayout) findViewById(R.id.bet_layout);
		topLeftLayout = (LinearLayout) findViewById(R.id.top_left);
		backCheckBox = (CheckBox) findViewById(R.id.btn_back);
		// Acts on taps that leave the box unchecked. The exit dialog shows the in-game message
		// once the stake has been collected, and the confirmation message before that. setChecked
		// in onBackPressed does not call this listener, so the dialog comes only from a tap.
		backCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!backCheckBox.isChecked()) {
					musicManager.buttonClick();
					if (v.getId() == R.id.btn_back) {
						if (handStarted)
							ExitConfirm(getString(R.string.exit_msg));
						else
							ExitConfirm(getString(R.string.confirmation_msg));
					}
				}
			}
		});

		timetxt = (TextView) findViewById(R.id.time);
		centerThrowFrame = (FrameLayout) findViewById(R.id.play_table);
		topPlayerFrame = (FrameLayout) findViewById(R.id.top_user_frame);
		avatarOne = (CircularImageView) findViewById(R.id.top_user_profie);
		topBidFrame = (FrameLayout) findViewById(R.id.bid_frm);
		bidValueView = (TextView) findViewById(R.id.top_user_bid);
		topTricksText = (TextView) findViewById(R.id.top_user_hath);
		rightPlayerFrame = (FrameLayout) findViewById(R.id.right_player_frm);
		avatarTwo = (CircularImageView) findViewById(R.id.right_user_profie);
		rightBidFrame = (FrameLayout) findViewById(R.id.right_bid_frm);
		bidText = (TextView) findViewById(R.id.right_user_bid);
		rightTricksText = (TextView) findViewById(R.id.right_user_hath);
		bottomPlayerFrame = (FrameLayout) findViewById(R.id.bottom_user_frm);
		bottomUserProfile = (CircularImageView) findViewById(R.id.bottom_user_profie);
		bottomBidFrame = (FrameLayout) findViewById(R.id.bottom_bid_frm);
		bidValueText = (TextView) findViewById(R.id.bottom_user_bid);
		bottomTricksText = (TextView) findViewById(R.id.bottom_user_hath);
		leftPlayerFrame = (FrameLayout) findViewById(R.id.left_player_frm);
		avatarThree = (CircularImageView) findViewById(R.id.left_user_profie);
		leftBidFrame = (FrameLayout) findViewById(R.id.left_bid_frm);
		leftBidText = (TextView) findViewById(R.id.left_user_bid);
		leftTricksText = (TextView) findViewById(R.id.left_user_hath);
		bidSelectionPanel = (FrameLayout) findViewById(R.id.see_blind);
		seeCardText = (TextView) findViewById(R.id.seed_card);
		bidBlindText = (TextView) findViewById(R.id.bid_blind);
		topCardsLayout = (LinearLayout) findViewById(R.id.topUserCardLinear);
		topCardsLayout.bringToFront();
		leftPanel = (LinearLayout) findViewById(R.id.leftUserCardLinear);
		rightHandLayout = (LinearLayout) findViewById(R.id.rightUserCardLinear);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom);
		userThrowCard = (ImageView) findViewById(R.id.bottom_user);
		leftThrowCard = (ImageView) findViewById(R.id.left_user);
		topThrowCard = (ImageView) findViewById(R.id.top_user);
		rightThrowCard = (ImageView) findViewById(R.id.right_user);
		spadeviewImage = (ImageView) findViewById(R.id.spadeview);
		leftDealerIcon = (ImageView) findViewById(R.id.left_dealer);
		topDealerIcon = (ImageView) findViewById(R.id.top_dealer);
		rightDealerIcon = (ImageView) findViewById(R.id.right_dealer);
		bottomDealerIcon = (ImageView) findViewById(R.id.bottom_dealer);
		tableInfoFrame = (FrameLayout) findViewById(R.id.table_info_frame);
		tableInfoText = (TextView) findViewById(R.id.tv_table_info);
		info1Text = (TextView) findViewById(R.id.info1);
		info2Text = (TextView) findViewById(R.id.info2);
		info3Text = (TextView) findViewById(R.id.info3);
		tableCloseImage = (ImageView) findViewById(R.id.table_close);
		closeTableInfoButton = (Button) findViewById(R.id.btnclosetableinfo);
		// Must follow the binding of the four throw slots just above, whose art it clears.
		setUnVisible();

		// Tapping the user's own frame opens the profile screen unless the back box is checked.
		// initialize makes the frame clickable, and nextRound stops it being clickable near the
		// end of the second and later hands.
		bottomPlayerFrame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!backCheckBox.isChecked()) {
					musicManager.buttonClick();
					Intent intent1 = new Intent(MainActivity.this,
							Profile.class);
					intent1.putExtra("where", true);
					startActivity(intent1);
					overridePendingTransition(R.anim.from_righttoleft, 0);
				}
			}
		});
		// This is the same view as lastWinnerButton; both are bound from last_winner.
		lastWinnerIcon = (ImageView) findViewById(R.id.last_winner);
	}

	@Override
	public void finish() {
		// The cleanup below runs after super.finish has asked for the activity to close.
		super.finish();
		if (PreferenceManager.get_FirstTimeToolTip()) {
			AppData.FROMPLAYING = true;
		}
		// The new-game countdown does not outlive the screen.
		if (splashTimer != null)
			splashTimer.cancel();
		// Runnables already queued still run, but most of them test handler for null before
		// posting the next step, so clearing it ends the chain of turns.
		if (handler != null) {
			handler.removeCallbacks(null);
			handler = null;
		}
		// Walks the root view's children through AppData; rootFrame must have been bound by
		// findViewByIds before finish is called.
		AppData.recursiveLoopChildren(rootFrame);
		Logger.Print();
	}

	public String getCardColor(String name)
	{
		// For example, f-10 gives f.
		String cardtype;
		String[] parts = name.split("-");
		cardtype = parts[0];
		Log.e("color", cardtype);
		return cardtype;

	}

	public int getCardValue(String name)
	{
		// For example, k-14 gives 14. A code without a dash throws ArrayIndexOutOfBoundsException,
		// and one with a non-numeric value throws NumberFormatException.
		int cardvalue;
		String[] parts = name.split("-");
		cardvalue = Integer.parseInt(parts[1]);
		return cardvalue;
	}

	/**
	 * The argument is in seconds: it is multiplied by 1000 for the timer. For
	 * example, 5 gives a 5000 ms countdown that ticks once a second.
	 */
	public void increase_splash_bar(final long seconds) {
		final long millis = seconds * 1000;
		// A countdown still running is stopped, so only one ever starts the game.
		if (splashTimer != null)
			splashTimer.cancel();
		splashTimer = new CountDownTimer(millis, 1000) {

			public void onTick(long millisUntilFinished) {
				// Each tick writes the same value, seconds - 1, rather than the time left.
				countdownSeconds = (int) seconds - 1;
				// Whole seconds remaining, so 3.6 s left reads 3.
				String newgame = "New Game Start in "
						+ millisUntilFinished / 1000 + " Seconds...";
				countdownText.setText(newgame);

			}

			public void onFinish() {
				// Only the first hand starts from this countdown, by collecting the stake, which
				// also starts dealing. In this class, later hands start from the GAME_NEW_ROUND
				// and GAME_CONTINUE messages.
				if (currentRound==1) {
					botValueCollectAnimation();
					gameStarted = true;
				}
				countdownText.setVisibility(View.GONE);
			}
		}.start();

	}

    int[] cardValuesLeft, cardValuesTop, cardValuesRight, cardValuesUser;

    long robotTurnDelay = 1500;

    /**
     * Handles three messages. GAME_NEW_ROUND resets the hand and deals again from a new dealer,
     * posting the card hand-out 7.5 s later. GAME_CONTINUE turns the pot back into the per-seat
     * stake, returns to round 1, clears the score history, resets and collects the stake again,
     * which deals. GAME_FINISH zeroes roundCounter and closes the screen. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    public void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (ResponseCode.GAME_NEW_ROUND == msg.what) {
                    Logger.Print();
                    initialize();
                    cardDealingAnimation(findDealer() % 5);

                    if (null != handler) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!playingCardSent) {
                                    sendPlayingCard();
                                }
                            }
                        }, 7500);
                    }

                } else if (ResponseCode.GAME_CONTINUE == msg.what) {
                    Logger.Print();
                    betpoint.setText("0");
                    // Pot back to stake: a pot of 400 gives 100, which botValueCollectAnimation
                    // charges and multiplies by 4 again.
                    betAmount = betAmount / 4;
                    currentRound = 1;
                    AppData.modelArray.clear();
                    lastWinnerButton.setEnabled(false);
                    lastWinnerButton.setAlpha(0.5f);
                    initialize();
                    botValueCollectAnimation();
                    actionBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);

                } else if (ResponseCode.GAME_FINISH == msg.what) {
                    Logger.Print();
                    roundCounter = 0;
                    finish();
                }
                return false;
            }
        });
    }

    /**
     * Resets all per-hand state before a new deal. From the second hand on it also shows the
     * scoreboard for the mode and fills the team totals from the last entry of AppData.modelArray,
     * which must not be empty by then.
     */
    public void initialize() {
        handStarted = false;

        if (currentRound >= 2) {
            Logger.Print();
            if (!modetxt.getText().toString().equalsIgnoreCase("solo")) {
                Logger.Print();
                actionBar.setEnabled(true);
                actionBar.setVisibility(View.VISIBLE);
                actionBar.setAlpha(1.0f);
            } else {
                Logger.Print();
                actionButton.setEnabled(true);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setAlpha(1.0f);
            }
            lastWinnerButton.setEnabled(false);
            lastWinnerButton.setAlpha(0.5f);
            greenPointsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamGreenTotalPoint());
            redPointsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamRedTotalPoint());
            greenBagsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamGreenTotalBag());
            redBagsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamRedTotalBag());
        }

        // With playingCardSent false again, the delayed hand-out sends the next deal's cards.
        playingCardSent = false;
        CardDealingBackground = false;
        topBid = 0;
        userBid = 0;
        leftBid = 0;
        rightBid = 0;
        trickCount = 0;
        bidRoundIndex = 0;
        playerbid.clear();
        // The hands are emptied and the view arrays replaced with new, empty ones; setCard and
        // usercardUnVisible fill them again when the cards are sent.
        cardValuesLeft = new int[13];
        cardValuesTop = new int[13];
        cardValuesRight = new int[13];
        cardValuesUser = new int[13];

        leftHand.clear();
        topHand.clear();
        rightHand.clear();
        userHand.clear();

        topCardViews = new ImageView[13];

        cardImages = new ImageView[13];

        rightCardViews = new ImageView[13];

        userCardViews = new ImageView[13];

        partnershipWinnerModel = new PartnershipWinnermodel();

        seatNames.clear();
        uttarcard.clear();

        currentColor = "N";
        currentturn = 0;
        dealtCardCount = 0;
        bottomDealtCount = 0;
        dealingCount = 0;
        dealAnimCount = 0;

        nilluser = false;
        nilltop = false;
        nillright = false;
        nillleft = false;
        blinduser = false;
        blindtop = false;
        blindright = false;
        blindleft = false;

        bidScores.clear();
        bidCounts.clear();

        userhath = 0;
        lefthath = 0;
        righthath = 0;
        tophath = 0;

        bidStage = 0;
        leftBid = 0;
        rightBid = 0;
        topBid = 0;
        bidText.setText("0");
        leftBidText.setText("0");
        bidValueView.setText("0");
        bidValueText.setText("0");
        leftTricksText.setText("0");
        rightTricksText.setText("0");
        topTricksText.setText("0");
        bottomTricksText.setText("0");

        leftDealerIcon.setVisibility(View.GONE);
        rightDealerIcon.setVisibility(View.GONE);
        topDealerIcon.setVisibility(View.GONE);
        bottomDealerIcon.setVisibility(View.GONE);


        // Spades are unbroken again for the new hand, so leading spades is restricted until one
        // has been played.
        Sosyo.spadecounter = 0;
        bottomPlayerFrame.setClickable(true);
    }

    /**
     * True when any network that ConnectivityManager reports is in the CONNECTED state; reading
     * this needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isInternetConnected() {

        boolean connectivity = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connectivity = true;
                        break;
                    }
                }
            }
        }
        return connectivity;

    }

    /**
     * Plays the user's card at index without a tap; userTurn calls it with 0 when one card is
     * left. The card joins the trick under the bottom seat. The turn then passes to the left seat
     * after bidDelay, or bit settles the trick if it is now full.
     */
    public void lastCardAutoThrow(final int index) {
        musicManager.throwCard();
        userThrowCard.setBackgroundResource(getDefaultCard(userHand.get(0)));
        allThrownCard.add(userHand.get(index));
        uttarcard.add(userHand.get(index));
        // As on the robot path, only the first card of a trick sets the led suit.
        if (currentColor.equals("N"))
            currentColor = getCardColor(userHand.get(index));
        AnimationSet animationSet = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setStartOffset(50);
        rotateAnimation.setDuration(cardAnimDuration - 50);
        rotateAnimation.setFillAfter(false);
        animationSet.addAnimation(rotateAnimation);

        ScaleAnimation scaleAnimationZoom = new ScaleAnimation(1, 1.1f, 1, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationZoom.setDuration(400);
        scaleAnimationZoom.setFillAfter(false);
        animationSet.addAnimation(scaleAnimationZoom);

        ScaleAnimation scaleAnimationNormal = new ScaleAnimation(1.1f, 1, 1.1f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationNormal.setDuration(100);
        scaleAnimationNormal.setStartOffset(600);
        scaleAnimationNormal.setFillAfter(false);


        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimationNormal);
        animationSet.setFillAfter(false);

        // Removing the card before reDraw makes the fan shrink to the remaining count.
        userHand.remove(index);
        userThrowCard.bringToFront();
        userThrowCard.setVisibility(View.VISIBLE);
        userThrowCard.startAnimation(animationSet);
        seatNames.add("bottom");
        reDraw("bottom", userHand);
        enablefalse(userCardViews);

        if (uttarcard.size() != 4) {
            if (null == handler) return;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    leftRobotTurn();
                    bottomTurnView.clearAnimation();
                    bottomTurnView.setVisibility(View.GONE);
                }
            }, bidDelay);
        } else {
            if (null == handler) return;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    bit(uttarcard);
                    bottomTurnView.clearAnimation();
                    bottomTurnView.setVisibility(View.GONE);
                }
            }, bidDelay);
        }

    }

    /**
     * Same flight as bottomCardDealing, for the left seat. Halfway through it starts the top
     * seat's card while the top count, dealAnimCount, is under 13.
     */
    public void leftCardDealing() {
        Logger.Print();
        AnimationSet animationSet = new AnimationSet(true);

        dealStartX = getX(dealCardLeft);
        dealEndX = getRelativeLeft(leftPlayerFrame);
        dealStartY = getY(dealCardLeft);
        dealEndY = getRelativeTop(leftPlayerFrame);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, dealEndX - dealStartX, 0, dealEndY - dealStartY);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(dealAnimDuration);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(dealAnimDuration);

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                musicManager.dealtCard();

                if (null != handler) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dealAnimCount < 13) {
                                topCardDealing();
                            }
                        }
                    }, dealAnimDuration / 2);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                dealingCount++;
                if (dealingCount == 13) {
                    dealCardLeft.setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dealCardLeft.setVisibility(View.VISIBLE);
        dealCardLeft.bringToFront();
        if (!CardDealingBackground) {
            dealCardLeft.startAnimation(animationSet);
        } else if (!playingCardSent) {
            playingCardSent = true;
            sendPlayingCard();
        }
    }

    /**
     * Plays the left robot's turn after a pause. While the trick is open the pause is 1500 ms and
     * the turn ring pulses. When the trick is already full the pause is 350 ms, and bit settles
     * the trick 100 ms later instead of a card being thrown.
     */
    public void leftRobotTurn() {
        if (!showRobotCards) {
            leftPanel.setVisibility(View.GONE);
        } else {
            leftPanel.setVisibility(View.VISIBLE);
        }
        if (uttarcard.size() != 4) {
            leftTurnView.setVisibility(View.VISIBLE);
            leftTurnView.startAnimation(cardScaleAnim);
            robotTurnDelay = 1500;
        } else {
            robotTurnDelay = 350;
        }
        if (null == handler) return;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                String cardOnDeck;
                final String thrownCard;
                if (uttarcard.size() != 4) {
                    musicManager.throwCard();
                    currentturn = LeftSeatIndex;
                    Logger.Print();
                    // With one card left, that card is played without asking the strategy;
                    // otherwise robotTurn picks the card, using its own method in solo mode.
                    if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                        if (!(leftHand.size() == 1)) {
                            cardOnDeck = robotTurn.soloModeThrowCard(leftHand);
                        } else {
                            cardOnDeck = leftHand.get(0);
                        }
                    } else {
                        if (!(leftHand.size() == 1)) {
                            cardOnDeck = robotTurn.throwcard(leftHand);
                        } else {
                            cardOnDeck = leftHand.get(0);
                        }
                    }


                    uttarcard.add(cardOnDeck);
                    seatNames.add("left");
                    // The first spade of a hand raises spadecounter from 0 and plays the
                    // spades-broken effect; nextRound sets the counter back to 0 after the
                    // thirteenth trick.
                    if (uttarcard.get(uttarcard.size() - 1).contains("k")) {
                        if (Sosyo.spadecounter == 0) {
                            Sosyo.spadecounter++;
                            musicManager.spadeBroken();
                            spadesBrokenAnim();

                        }
                    }
                    thrownCard = cardOnDeck;
                    if (currentColor.equals("N")) {

                        currentColor = getCardColor(cardOnDeck);
                        Logger.Print();
                    }
                    AnimationSet animationSet = new AnimationSet(true);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(cardAnimDuration);
                    rotateAnimation.setFillAfter(false);
                    animationSet.addAnimation(rotateAnimation);
                    // The flight's distance is measured from where leftCard1 sits to the left
                    // throw slot, as the difference of their root-relative positions.
                    Animation translateAnimation = new TranslateAnimation(0, (getRelativeLeft(leftThrowCard) - getRelativeLeft(leftCard1)), 0, (getRelativeTop(leftThrowCard) - getRelativeTop(leftCard1)));
                    translateAnimation.setDuration(cardAnimDuration);
                    translateAnimation.setFillAfter(false);
                    animationSet.addAnimation(rotateAnimation);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillAfter(false);
                    // Index 1 holds the rotation, which the set contains twice. It has the same
                    // 200 ms as the slide, so its end marks the landing: the flying card hides and
                    // the table card shows the thrown code.
                    animationSet.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            leftThrowAnimCard.setVisibility(View.GONE);
                            leftThrowCard.setBackgroundResource(getDefaultCard(thrownCard));
                            leftThrowCard.bringToFront();
                            leftThrowCard.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    // The card leaves the hand before the redraw, so one fewer of the left seat's
                    // views is shown.
                    leftHand.remove(leftHand.indexOf(cardOnDeck));
                    enablefalse(cardImages);

                    reDraw("left", leftHand);
                    if (isGameinBackGround) {
                        leftThrowCard.setBackgroundResource(getDefaultCard(cardOnDeck));
                        leftThrowCard.bringToFront();
                        leftThrowCard.setVisibility(View.VISIBLE);
                    } else {
                        leftThrowAnimCard.setVisibility(View.VISIBLE);
                        leftThrowAnimCard.setBackgroundResource(getDefaultCard(cardOnDeck));
                        leftThrowAnimCard.startAnimation(animationSet);
                    }

                    if (null == handler) return;
                    // The top seat plays next, straight away; its own pause comes from
                    // topRobotTurn.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            topRobotTurn();
                            leftTurnView.setVisibility(View.GONE);
                            leftTurnView.clearAnimation();
                        }
                    }, 0);
                } else {
                    if (null == handler) return;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            bit(uttarcard);
                            leftTurnView.setVisibility(View.GONE);
                            leftTurnView.clearAnimation();
                        }
                    }, 100);
                }
            }

        }, robotTurnDelay);

    }

    /**
     * Left robot's bid. In normal mode, a hand with no card of 9 or more bids blind nil. Otherwise
     * the estimate from playerBid is adjusted for the mode, and a result of 0 marks nil. The bid
     * is shown on the label and the top seat bids next; once four bids are in, play starts at the
     * top seat instead.
     */
    public void leftRobotbidTurn() {

        if ((blindNill(leftHand) && modetxt.getText().toString().equalsIgnoreCase("normal"))) {
            blindleft = true;
            playerbid.put("leftrobotbid", 0.0d);
        } else {
            leftBid = (double) playerBid(leftHand);
            ArrayList<Integer> highspade = robotTurn.sameSuit("k", leftHand);
            Logger.Print();
            // Normal mode with two or more bids placed: the partner, the right seat, caps the team
            // at 13, so rightBid 6 and an estimate of 9 make a bid of 7.
            if (playerbid.size() >= 2 && modetxt.getText().toString().equalsIgnoreCase("normal") && (rightBid + leftBid) > 13.0d) {
                leftBid = 13.0d - rightBid;
            }
            if (leftBid == 0.0d && modetxt.getText().toString().equalsIgnoreCase("mirror")) {
                nillleft = true;
            } else {
                // Whiz: holding spade 14, or an estimate of at least the spade count, bids the
                // spade count. Otherwise, with more than one spade, an estimate above 45% of the
                // spade count still bids that count (2 of 4 is 50%), and anything less (1 of 3 is
                // 33%) bids nil.
                if (modetxt.getText().toString().equalsIgnoreCase("WHIZ")) {
                    if (leftHand.contains("k-14") || leftBid >= ((double) highspade.size())) {
                        Logger.Print();
                        leftBid = (double) highspade.size();
                    }
                    else if (highspade.size() > 1) {
                        if ((leftBid / ((double) highspade.size())) * 100.0d > 45.0d) {
                            Logger.Print();
                            leftBid = (double) highspade.size();
                        } else {
                            Logger.Print();
                            leftBid = 0.0d;
                            nillleft = true;
                        }
                    } else {
                        Logger.Print();
                        leftBid = 0.0d;
                        nillleft = true;
                    }
                } else if (modetxt.getText().toString().equalsIgnoreCase("SUICIDE")) {
                    if (playerbid.size() < 2) {
                        if (!(playerbid.size() < 2 && leftBid >= 4.0d)) {
                            leftBid = 0.0d;
                            nillleft = true;
                        }
                    } else if (rightBid > 0.0d) {
                        nillleft = true;
                        leftBid = 0.0d;
                    } else if (leftBid < 4.0d) {
                        leftBid = 4.0d;
                    }
                }
            }
            if (leftBid == 0.0d) {
                nillleft = true;
            }
            playerbid.put("leftRobotBid", Double.valueOf(leftBid));
        }
        leftBidText.setText(String.valueOf((int) leftBid));
        leftBidLabel.bringToFront();
        leftBidLabel.setVisibility(View.VISIBLE);
        leftBidLabel.setText("I BID " + leftBidText.getText());
        Logger.Print();

        if (null == handler) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playerbid.size() != 4) {
                    topRobotbidTurn();
                } else {
                    bottomBidLabel.setVisibility(View.GONE);
                    leftBidLabel.setVisibility(View.GONE);
                    topBidLabel.setVisibility(View.GONE);
                    rightBidLabel.setVisibility(View.GONE);
                    topRobotTurn();
                }
            }
        }, bidDelay);
    }

    static int counter;
    /**
     * True while playerBid estimates spades, which switches placeBid to its spade rules.
     */
    boolean bidsingle = false;

    /**
     * Called after each trick; trickCount counts tricks, so the thirteenth call ends the hand and
     * the others start the next trick with winnerSeat leading.
     */
    public void nextRound(int winnerSeat) {
        Logger.Print();

        // In the background the trick is not swept away by animation, so the four throw cards are
        // hidden here.
        if (isGameinBackGround) {

            leftThrowCard.setVisibility(View.INVISIBLE);
            rightThrowCard.setVisibility(View.INVISIBLE);
            topThrowCard.setVisibility(View.INVISIBLE);
            userThrowCard.setVisibility(View.INVISIBLE);
        }

        trickCount++;
        // From the second hand on, the scoreboard and the profile frame are locked from the
        // eleventh trick, which keeps the score and profile screens from opening as the hand ends.
        if (trickCount == 11 && currentRound >= 2) {
            actionBar.setEnabled(false);
            actionButton.setEnabled(false);
            bottomPlayerFrame.setClickable(false);
        }
        if (trickCount == 1) {
            lastWinnerButton.setEnabled(true);
            lastWinnerButton.setAlpha(1f);
            Logger.Print();
        }
        // After the thirteenth trick, the user's bid is read back into bidStage, spades return to
        // unbroken, the hand's played cards are cleared and the hand is scored for its mode. A nil
        // kept with no tricks also counts toward the user's statistics, and outside solo so does a
        // kept blind nil. currentRound then moves on and WinnerScreen opens one second later.
        if (trickCount == 13) {
            selectedCardIndex = -1;
            // A blind bid is shown as 00, which parses to 0.
            bidStage = Integer.parseInt(bidValueText.getText().toString());

            sosyoHelper.spadebroken = false;
            sosyoHelper.spadecounter = 0;
            allThrownCard.clear();
            if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                setSoloData();
                if (nilluser) {
                    if (bottomTricksText.getText().equals("0")) {
                        myData.updateSoloData(0, 0, 0, 1);
                    }
                }
            } else {
                setPartnershipResult();
                if (nilluser && bottomTricksText.getText().equals("0")) {
                    myData.updatePartnershipData(0, 0, 0, 0, 1, 0);
                } else if (blinduser && bottomTricksText.getText().equals("0")) {
                    myData.updatePartnershipData(0, 0, 0, 0, 0, 1);
                }
            }

            currentRound++;
            if (handler == null) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent wn = new Intent(getApplication(), WinnerScreen.class);
                    wn.putExtra("flag", false);
                    wn.putExtra("isScoreScreen", false);
                    wn.putExtra("mode", modetxt.getText().toString());
                    startActivity(wn);
                    overridePendingTransition(R.anim.from_righttoleft, 0);
                }
            }, 1000);
        } else {
            // The winner leads the next trick after 100 ms, with no suit led yet.
            currentColor = "N";
            firstSeatIndex = winnerSeat;
            if (handler == null) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChangeCardSequence(firstSeatIndex);
                }
            }, 100);

        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it only toggles the back (exit) checkbox.
        backCheckBox.setChecked(!backCheckBox.isChecked());
    }

    @Override
    public void onClick(View view) {

        if (view instanceof ImageView) {

            if (cardTapsEnabled) {

                if (backCheckBox.isChecked()) {
                    backCheckBox.setChecked(false);
                }

                for (int i = 0; i < userHand.size(); i++) {

                    if (view == userCardViews[i]) {

                        if (selectedCardIndex == i) {

                            // All cards are disabled at once so that no second card can be played
                            // before the next turn.
                            enablefalse(userCardViews);

                            musicManager.throwCard();

                            uttarcard.add(userHand.get(i));

                            seatNames.add("bottom");

                            if (uttarcard.get(uttarcard.size() - 1).contains("k")) {
                                if (sosyoHelper.spadecounter == 0) {

                                    sosyoHelper.spadecounter++;
                                    musicManager.spadeBroken();
                                    spadesBrokenAnim();

                                }
                            }

                            if (currentColor.equals("N")) {
                                currentColor = getCardColor(userHand.get(i));
                            }

                            AnimationSet animationSet = new AnimationSet(true);

                            // The card turns from upside down, less its tilt in the fan, to
                            // upright while it slides from its place in the hand to the throw
                            // slot. The translation runs from the offset to 0 because the
                            // animation plays on the throw slot itself.
                            RotateAnimation rotate = new RotateAnimation(-180f - userCardViews[i].getRotation(), 0,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(cardAnimDuration);
                            rotate.setFillAfter(false);
                            animationSet.addAnimation(rotate);

                            TranslateAnimation animation = new TranslateAnimation(
                                    getRelativeLeft(userCardViews[i]) - getRelativeLeft(userThrowCard), 0,
                                    getRelativeTop(userCardViews[i]) - getRelativeTop(userThrowCard), 0);

                            animation.setDuration(cardAnimDuration);
                            animation.setFillAfter(false);
                            animationSet.addAnimation(animation);

                            animationSet.setFillAfter(false);

                            // The code leaves the hand here, and the fan is redrawn when the slide
                            // ends.
                            int res = getDefaultCard(userHand.remove(i));

                            selectedCardIndex = -1;
                            ((Animation) animationSet.getAnimations().get(1)).setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    selectedCardIndex = -1;
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    reDraw("bottom", userHand);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            // Hiding the tapped view now leaves a gap in the fan until the redraw
                            // at the end of the slide.
                            userCardViews[i].setVisibility(View.GONE);

                            userThrowCard.bringToFront();

                            userThrowCard.setBackgroundResource(res);

                            userThrowCard.setVisibility(View.VISIBLE);

                            userThrowCard.startAnimation(animationSet);

                            // The left seat plays next after 650 ms, or bit settles the trick if
                            // this card completed it.
                            if (uttarcard.size() != 4) {
                                if (handler == null) {
                                    break;
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        leftRobotTurn();
                                        bottomTurnView.clearAnimation();
                                        bottomTurnView.setVisibility(View.GONE);

                                    }
                                }, 650);
                            } else {
                                if (handler == null) {
                                    break;
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bit(uttarcard);
                                        bottomTurnView.clearAnimation();
                                        bottomTurnView.setVisibility(View.GONE);

                                    }
                                }, 650);
                            }
                        } else {

                            selectedCardIndex = i;
                            Logger.Print();
                            reDraw("bottom", userHand);
                        }

                        break;
                    }

                }
            }

        }

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        // The last-trick button toggles the review panel, sliding it in or out.
        if (view == lastWinnerButton) {
            musicManager.buttonClick();
            if (cardArea.getVisibility() != View.VISIBLE) {
                cardArea.bringToFront();
                cardArea.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_righttoleft);
                cardArea.startAnimation(animation);
            } else {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                cardArea.startAnimation(animation);

                cardArea.startAnimation(animation);

                cardArea.setVisibility(View.GONE);
            }
        } else if (view == seeCardText) {
            musicManager.buttonClick();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
            bidSelectionPanel.setAnimation(animation);
            bidSelectionPanel.setVisibility(View.GONE);
            CardOpenAnimation(true);
        } else if (view == bidBlindText) {
            musicManager.buttonClick();
            bottomBidLabel.bringToFront();
            bottomBidLabel.setText("I BID 00");
            bottomBidLabel.setVisibility(View.VISIBLE);
            bidValueText.setText("00");
            myData.setParams(bidValueText, -2, -2, 98, 0, 0, 0);
            myData.updatePartnershipData(0, 0, 0, 1, 0, 0);
            blinduser = true;
            bidSelectionPanel.setVisibility(View.GONE);
            reDraw("bottom", userHand);
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerbid.put("userbid", 0.0);

                        if (playerbid.size() != 4) {
                            leftRobotbidTurn();

                        } else {
                            bottomBidLabel.setVisibility(View.GONE);
                            leftBidLabel.setVisibility(View.GONE);
                            rightBidLabel.setVisibility(View.GONE);
                            topBidLabel.setVisibility(View.GONE);
                            leftRobotTurn();
                        }
                    }
                }, bidDelay);
            }


            Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
            bidSelectionPanel.setAnimation(animation);
            bidSelectionPanel.setVisibility(View.GONE);
        } else if (awaitingBidChoice) {
            awaitingBidChoice = false;
            if (bidButtons.length > 0) {
                if (view instanceof Button) {
                    musicManager.buttonClick();
                    Button b = ((Button) view);
                    userBid = Integer.parseInt(b.getTag().toString());
                    Logger.Print();
                    bottomBidLabel.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                    bidPanel.startAnimation(animation);
                    bidPanel.setVisibility(View.GONE);
                    if (b.getTag().toString().equals("0")) {
                        nilluser = true;
                        if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                            Logger.Print();
                            myData.updateSoloData(0, 0, 1, 0);
                        } else {
                            Logger.Print();
                            myData.updatePartnershipData(0, 0, 1, 0, 0, 0);
                        }

                    }
                    bottomBidLabel.bringToFront();
                    bottomBidLabel.setText("I BID " + b.getTag().toString());
                    bidValueText.setText("" + b.getTag().toString());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playerbid.put("userbid", userBid);

                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();

                            } else {
                                bottomBidLabel.setVisibility(View.GONE);
                                leftBidLabel.setVisibility(View.GONE);
                                topBidLabel.setVisibility(View.GONE);
                                rightBidLabel.setVisibility(View.GONE);
                                leftRobotTurn();
                            }
                        }
                    }, 1500);
                }
            }
        } else {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.Print();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);


        musicManager = MusicManager.getInstance(this);

        nilluser = false;
        nilltop = false;
        nillright = false;
        nillleft = false;
        blinduser = false;
        blindtop = false;
        blindright = false;
        blindleft = false;
        bidsingle = false;
        currentRound = 1;
        currentColor = "N";
        sosyoHelper.spadecounter = 0;
        roundCounter = 0;
        playerbid = new HashMap<String, Double>();
        AppData.modelArray.clear();

        Logger.Print();
        appFonts = new AppFonts(getApplicationContext());
        cardValuesLeft = new int[13];
        cardValuesTop = new int[13];
        cardValuesRight = new int[13];
        cardValuesUser = new int[13];
        leftHand = new ArrayList<String>();
        topHand = new ArrayList<String>();
        rightHand = new ArrayList<String>();

        userHand = new ArrayList<String>();
        allThrownCard = new ArrayList<String>();
        uttarcard = new ArrayList<>();
        bidCounts = new ArrayList<Integer>();

        topCardViews = new ImageView[13];
        cardImages = new ImageView[13];
        rightCardViews = new ImageView[13];
        userCardViews = new ImageView[13];


        partnershipWinnerModel = new PartnershipWinnermodel();
        findViewByIds();

        drawScreen();

        // Extras: modetype becomes the mode label; point a/b fills the point labels, with
        // pointMinus from the left part and pointPlus from the right; botvalue is the stake. The
        // whole block shares one catch, so a failure such as an absent point extra skips the
        // remaining extras and leaves betAmount at its earlier static value.
        Intent in = getIntent();
        if (in != null) {
            try {
                modetxt.setText("" + in.getStringExtra("modetype"));
                point = in.getStringExtra("point");
                if (point.contains("/")) {
                    String[] points = point.split("/");
                    pointltext.setText(points[0]);
                    pointrtext.setText(points[1]);
                    AppData.pointPlus = Integer.parseInt(pointrtext.getText().toString());
                    AppData.pointMinus = Integer.parseInt(pointltext.getText().toString());
                    Logger.Print();
                }
                botValueText = in.getStringExtra("botvalue");
                betAmount = Integer.parseInt(botValueText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setRobotData();
        initHandler();
        // The ring pulse must exist before any turn method runs, since they all start it.
        cardScaleAnim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        cardScaleAnim.setDuration(1000);
        cardScaleAnim.setRepeatMode(Animation.REVERSE); // animation will start from end point once ended.
        cardScaleAnim.setRepeatCount(Animation.INFINITE);
        cardScaleAnim.setInterpolator(new LinearInterpolator());
        cardScaleAnim.setFillAfter(false);

        // The first hand starts when this countdown ends.
        increase_splash_bar(5);
    }


    // Estimates the tricks for one suit; bidsingle marks the spade suit.
    public int placeBid(ArrayList<Integer> list) {
        // Estimates tricks from one suit's values. Outside spades: 14 and 13 in a suit of at most
        // six cards give 2, otherwise 14 gives 1, otherwise 13 with another card gives 1. A suit
        // shorter than two cards adds 1 when the hand's spade count exceeds this suit's score by 2
        // or more, and a void adds 1 more. A singleton 14 with three spades scores 1, then 3 - 1 =
        // 2 adds 1, making 2.
        bidScore = 0;
        if (!bidsingle) {
            if (list.contains(14) && list.contains(13) && list.size() <= 6) {
                Logger.Print();
                bidScore = bidScore + 2;
            } else if (list.contains(14)) {
                Logger.Print();
                bidScore = 1;
            } else if (list.contains(13) && list.size() >= 2) {
                Logger.Print();
                bidScore = bidScore + 1;
            }
        } else {
            // Spades: the run 14, 13, 12, 11 gives 4; 14 to 12 gives 3; 14 and 13 give 2; 13 with
            // another spade, or a 14 alone, gives 1, since && binds before ||. Holding 12 among
            // three or more spades adds 1, 11 among four or more adds 1, and each spade past six
            // adds 1. Seven spades 2, 5, 9, 11, 12, 13, 14 score 4 + 1 + 1 + 1 = 7.
            if (list.contains(14) && list.contains(13) && list.contains(12) && list.contains(11)) {
                Logger.Print();
                bidScore = bidScore + 4;
            } else if (list.contains(14) && list.contains(13) && list.contains(12)) {
                Logger.Print();
                bidScore = bidScore + 3;
            } else if (list.contains(14) && list.contains(13)) {
                Logger.Print();
                bidScore = bidScore + 2;
            } else if (list.contains(13) && list.size() >= 2 || list.contains(14)) {
                Logger.Print();
                bidScore = bidScore + 1;
            }
            if (list.size() >= 3 && list.contains(12)) {
                bidScore++;
                Logger.Print();
            }
            if (list.size() >= 4 && list.contains(11)) {
                bidScore++;
                Logger.Print();
            }
            // Each spade beyond six adds one trick; bidCounts holds the spade count of each hand
            // in order, and bidRoundIndex selects the current one.
            if (bidCounts.get(bidRoundIndex) > 6 && bidsingle) {
                bidScore = bidCounts.get(bidRoundIndex) - 6 + bidScore;
                Logger.Print();
            }
        }
        if (list.size() < 2 && bidCounts.get(bidRoundIndex) - bidScore >= 2 && !bidsingle) {
            bidScore++;
            Logger.Print();
            if (list.size() == 0) {
                Logger.Print();
                bidScore++;
            }
        }
        // bidScores keeps every suit score in order, and only initialize clears it.
        bidScores.add(bidScore);
        Logger.Print();
        return bidScore;
    }


    /**
     * Estimates a hand's bid as the sum of the four suit scores. Spades come first because that
     * call reads the spade count just recorded in bidCounts. In mirror mode it returns the spade
     * count alone, without touching bidCounts or bidRoundIndex.
     */
    public int playerBid(ArrayList<String> filterlist) {
        ArrayList hashAllBids = new ArrayList<>();
        ArrayList allS = new ArrayList<>();
        allS = robotTurn.sameSuit("k", filterlist);
        bidsingle = true;

        if (modetxt.getText().toString().equalsIgnoreCase("mirror")) {
            return allS.size();
        }

        // This entry must be added before placeBid on spades, which reads bidCounts at bidRoundIndex.
        bidCounts.add(allS.size());
        int i, j, k, l;
        i = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }
        bidsingle = false;
        allS = robotTurn.sameSuit("c", filterlist);
        j = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }

        allS = robotTurn.sameSuit("f", filterlist);
        k = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }


        allS = robotTurn.sameSuit("l", filterlist);
        l = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }

        // One entry per hand bid on, so bidRoundIndex stays in step with bidCounts.
        bidRoundIndex++;
        return (i + j + k + l);
    }


    /**
     * Lays out a hand after it changes. For a robot seat, the first list.size() views show the
     * remaining codes and the rest are hidden. For the bottom seat, each shown card is tilted and
     * lowered using the cardAngle and cardYPos row for the hand's size, overlaps its neighbour by
     * a third of a card width, and the raised card is drawn 1.2 times as large.
     */
    public void reDraw(String str, ArrayList<String> list) {
        Logger.Print();
        switch (str) {
            case "left":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        cardImages[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        cardImages[i].setVisibility(View.VISIBLE);
                    } else {
                        cardImages[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "top":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        topCardViews[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        topCardViews[i].setVisibility(View.VISIBLE);
                    } else {
                        topCardViews[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "right":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        rightCardViews[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        rightCardViews[i].setVisibility(View.VISIBLE);
                    } else {
                        rightCardViews[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "bottom":
                Logger.Print();
                Logger.Print();

                for (int i = 0; i < 13; i++) {

                    if (i < list.size()) {
                        userCardViews[i].setVisibility(View.VISIBLE);
                        // Rows are chosen by the size of userHand, not of list; the callers pass
                        // userHand.
                        userCardViews[i].setRotation(cardAngle[13 - userHand.size()][i]);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        params.gravity = Gravity.BOTTOM;

                        // Face art is reassigned only when no card is raised. While one is raised,
                        // the views keep their current art, including any greyed art from
                        // clickable.
                        if (selectedCardIndex == -1) {
                            userCardViews[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        } else {
                            if (selectedCardIndex == i) {
                                params.width = (int) (cardWidth * 1.2f);
                                params.height = (int) (cardHeight * 1.2f);
                            }
                        }

                        // Every card, the first included, overlaps its left neighbour by a third
                        // of its width; a card width of 121 px gives -40.
                        params.leftMargin = -cardWidth / 3;

                        params.bottomMargin = -myData.getheightMK(cardYPos[13 - userHand.size()][i]);

                        userCardViews[i].setLayoutParams(params);
                    } else {
                        userCardViews[i].setVisibility(View.GONE);
                    }
                }


                break;
        }

    }

    LinearLayout topCardsLayout;//this is TOP
    LinearLayout leftPanel;  //this is MIDDLE left
    LinearLayout rightHandLayout;   //this is MIDDLE Right

    /**
     * Same flight for the right seat. Halfway through it starts the bottom seat's card while
     * bottomDealtCount is under 13.
     */
    public void rightCardDealing() {
        Logger.Print();
        AnimationSet dealtCardsAnimationSet = new AnimationSet(true);

        dealStartX = getX(dealCardRight);
        dealEndX = getRelativeLeft(rightPlayerFrame);
        dealStartY = getY(dealCardRight);
        dealEndY = getRelativeTop(rightPlayerFrame);

        Animation dealtCardsAnim = new TranslateAnimation(0, dealEndX - dealStartX, 0, dealEndY - dealStartY);
        dealtCardsAnim.setInterpolator(new LinearInterpolator());
        dealtCardsAnim.setFillAfter(false);
        dealtCardsAnim.setDuration(dealAnimDuration);

        Animation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(dealAnimDuration);

        dealtCardsAnimationSet.addAnimation(rotateAnimation);
        dealtCardsAnimationSet.addAnimation(dealtCardsAnim);

        dealtCardsAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                musicManager.dealtCard();
                if(handler!=null)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(bottomDealtCount<13)
                                bottomCardDealing();
                        }
                    },dealAnimDuration/2);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dealtCardCount++;
                if (dealtCardCount == 13) {
                    dealCardRight.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dealCardRight.setVisibility(View.VISIBLE);
        dealCardRight.bringToFront();

        if(!CardDealingBackground)//not in background
            dealCardRight.startAnimation(dealtCardsAnimationSet);
        else if (!playingCardSent) {
            playingCardSent = true;
            sendPlayingCard();
        }

    }
    
    /**
     * Plays the right robot's turn with the same pauses and card choice as leftRobotTurn; after a
     * throw the turn passes straight to userTurn.
     */
    public void rightRobotTurn() {
        long throwDelay;
        if (!showRobotCards)
            rightHandLayout.setVisibility(View.GONE);
        else
            rightHandLayout.setVisibility(View.VISIBLE);
        if (uttarcard.size() != 4) {
            rightThinkingIcon.setVisibility(View.VISIBLE);
            rightThinkingIcon.startAnimation(cardScaleAnim);
            throwDelay = 1500;
        } else {
            throwDelay = 350;
        }
        // robotTurnDelay is reassigned before postDelayed reads it, so the wait is 1500ms while
        // cards are still to be thrown and 350ms once the trick holds four cards.
        robotTurnDelay = throwDelay;

        if(handler!=null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (uttarcard.size() != 4) {

                        musicManager.throwCard();
                        currentturn = RightSeatIndex;
                        Logger.Print();
                        //game mode
                        String card;
                        if (modetxt.getText().toString().equalsIgnoreCase("solo"))
                            card = rightHand.size() == 1 ? rightHand.get(0) : robotTurn.soloModeThrowCard(rightHand);
                        else
                            card = rightHand.size() == 1 ? rightHand.get(0) : robotTurn.throwcard(rightHand);

                        uttarcard.add(card);
                        seatNames.add("right");
                        if (currentColor.equals("N")) {
                            currentColor = getCardColor(card);
                            Logger.Print();
                        }
                        if (uttarcard.get(uttarcard.size() - 1).contains("k")&&Sosyo.spadecounter==0){
                            Sosyo.spadecounter++;
                            musicManager.spadeBroken();
                            spadesBrokenAnim();
                        }
                        AnimationSet rightThrowCardAnim = new AnimationSet(true);

                        Animation rotateAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setStartOffset(50);//wait for 50ms to start the rotate
                        rotateAnimation.setDuration(cardAnimDuration - 50);
                        rotateAnimation.setFillAfter(false);

                        Animation rightThrowCardTranslateAnim = new TranslateAnimation(0, getRelativeLeft(rightThrowCard) - getRelativeLeft(rightFlyingCard), 0, getRelativeTop(rightThrowCard) - getRelativeTop(rightFlyingCard));
                        rightThrowCardTranslateAnim.setDuration(cardAnimDuration);
                        rightThrowCardTranslateAnim.setFillAfter(false);

                        rightThrowCardAnim.addAnimation(rotateAnimation);
                        rightThrowCardAnim.addAnimation(rightThrowCardTranslateAnim);
                        rightThrowCardAnim.setFillAfter(false);
                        // Here index 1 is the slide, so its end listener fires as the card lands.
                        rightThrowCardTranslateAnim = rightThrowCardAnim.getAnimations().get(1);
                        rightThrowCardTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {


                                rightFlyingCard.setVisibility(View.INVISIBLE);
                                rightThrowCard.setBackgroundResource(getDefaultCard(card));
                                rightThrowCard.bringToFront();
                                rightThrowCard.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });


                        rightHand.remove(rightHand.indexOf(card));
                        enablefalse(rightCardViews);
                        reDraw("right", rightHand);
                        if (isGameinBackGround) {
                            rightThrowCard.setBackgroundResource(getDefaultCard(card));
                            rightThrowCard.bringToFront();
                            rightThrowCard.setVisibility(View.VISIBLE);
                        } else {
                            rightFlyingCard.setVisibility(View.VISIBLE);
                            rightFlyingCard.setBackgroundResource(getDefaultCard(card));
                            rightFlyingCard.startAnimation(rightThrowCardAnim);

                        }
                        if(handler==null)return;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                userTurn();
                                rightThinkingIcon.setVisibility(View.GONE);
                                rightThinkingIcon.clearAnimation();
                            }
                        }, 0);
                    }
                    else {
                        if(handler==null)return;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bit(uttarcard);
                                rightThinkingIcon.setVisibility(View.GONE);
                                rightThinkingIcon.clearAnimation();
                            }
                        }, 100);
                    }
                }
            }, robotTurnDelay);

    }
    
    /**
     * Right robot's bid. In normal mode with two or more bids in, the team is capped at 13 against
     * the partner's leftBid: leftBid 5 and an estimate of 10 become 8. Other cases go through the
     * mirror, whiz and suicide rules, which match leftRobotbidTurn except that the suicide partner
     * check reads leftBid. A bid of 0 marks nil.
     */
    public void rightRobotbidTurn() {
        if (blindNill(rightHand) && modetxt.getText().toString().equalsIgnoreCase("normal")) {
            blindright = true;
            playerbid.put("rightrobotbid", 0.0);

        } else {

            rightBid = playerBid(rightHand);
            ArrayList<Integer> spadeCards = robotTurn.sameSuit("k", rightHand);
            Logger.Print();
            if (!(playerbid.size() >= 2 && modetxt.getText().toString().equalsIgnoreCase("normal"))) {
                if (rightBid == 0 && modetxt.getText().toString().equalsIgnoreCase("mirror"))
                    nillright = true;
                else if ((modetxt.getText().toString().equalsIgnoreCase("whiz"))) {
                    if (rightHand.contains("k-14") || (rightBid >= spadeCards.size())) {
                        Logger.Print();
                        rightBid = spadeCards.size();
                    } else if (spadeCards.size() > 1 && ((rightBid / spadeCards.size()) * 100) > 45) {
                        Logger.Print();
                        rightBid = spadeCards.size();
                    } else {
                        rightBid = 0;
                        nillright = true;
                    }
                } else if (modetxt.getText().toString().equalsIgnoreCase("SUICIDE"))
                    if (playerbid.size() >= 2) {
                        if (leftBid > 0) {
                            nillright = true;
                            rightBid = 0;
                        } else if (rightBid < 4)
                            rightBid = 4;

                    } else if (playerbid.size() < 2 && rightBid < 4) {
                        rightBid = 0;
                        nillright = true;
                    }
            } else {
                if ((rightBid + leftBid) > 13)
                    rightBid = 13 - leftBid;
            }
            if (rightBid == 0)
                nillright = true;
            playerbid.put("rightRobotBid", rightBid);
        }
        bidText.setText(String.valueOf((int) rightBid));
        rightBidLabel.setVisibility(View.VISIBLE);
        rightBidLabel.bringToFront();
        rightBidLabel.setText("I Bid " + bidText.getText());
        Logger.Print();
       if(handler!=null)
           handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   // The user bids next; once all four bids are in, play begins with the user
                   // instead, the seat after the right.
                   if (playerbid.size() != 4) {
                       userBidturn();
                   } else {
                       bottomBidLabel.setVisibility(View.GONE);
                       leftBidLabel.setVisibility(View.GONE);
                       topBidLabel.setVisibility(View.GONE);
                       rightBidLabel.setVisibility(View.GONE);

                       userTurn();
                   }
               }
           }, bidDelay);
    }

    /**
     * Sends the cards: hides the four pile cards and the pile icon, shuffles a copy of the 52
     * codes, splits it into four sorted hands and builds the hand views, which starts bidding. It
     * does not set playingCardSent itself; the background paths set it before calling.
     */
    public void sendPlayingCard() {
        Logger.Print();

        dealCardTop.setVisibility(View.INVISIBLE);
        dealCardLeft.setVisibility(View.INVISIBLE);
        dealCardRight.setVisibility(View.INVISIBLE);
        dealCardBottom.setVisibility(View.INVISIBLE);
        buchIcon.setVisibility(View.INVISIBLE);
        
        ArrayList<String> carddeck = new ArrayList<String>();
        int index = 0;
        while (index < cardCodes.length) {
            carddeck.add(cardCodes[index]);
            index++;
        }

        Collections.shuffle(carddeck);
        setValue(carddeck);
        setCard();

    }

    /**
     * Builds the three robot hands as small overlapping views and the user's face-down fan, then
     * starts bidding with the seat after the dealer. Each robot hand must already hold 13 codes.
     */
    public void setCard() {
        topCardsLayout.removeAllViews();
        leftPanel.removeAllViews();
        rightHandLayout.removeAllViews();
        int cardimagewidth = (int) myData.getSize(60);
        // The height is the rounded width times the width over 60, so a width of 90 px gives 90 ×
        // 90 / 60 = 135. Each view after the first overlaps the one before it by half its width.
        int cardimageheight = (int) (myData.getSize(60)) * cardimagewidth / 60;
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);

        int currentCardIndex=0;
        for (int i = 0; i < topCardViews.length; i++) {

            if (i == 0)
                parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);

            else {
                parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);
                parames.leftMargin = -(cardimagewidth / 2);
            }
            topCardViews[i] = new ImageView(this.getApplicationContext());
            cardImages[i] = new ImageView(this.getApplicationContext());
            rightCardViews[i] = new ImageView(this.getApplicationContext());

            topCardViews[i].setLayoutParams(parames);
            cardImages[i].setLayoutParams(parames);
            rightCardViews[i].setLayoutParams(parames);

            topCardViews[i].setBackgroundResource(getDefaultCard(topHand.get(i)));
            cardImages[i].setBackgroundResource(getDefaultCard(leftHand.get(i)));
            rightCardViews[i].setBackgroundResource(getDefaultCard(rightHand.get(i)));

            if (this.topCardsLayout != null)
               this.topCardsLayout.addView(topCardViews[i]);

            if (this.leftPanel != null)
               this.leftPanel.addView(cardImages[i]);

            if (this.rightHandLayout != null)
               this.rightHandLayout.addView(rightCardViews[i]);
        }
        usercardUnVisible();

        while (currentCardIndex < topCardViews.length) {
            userCardViews[currentCardIndex].setOnClickListener(this);
            currentCardIndex++;
        }
        // The user's cards stay disabled through bidding; userTurn enables the legal ones.
        enablefalse(userCardViews);
        startBidplaceRound(firstSeatIndex);
    }
    /**
     * Shows the dealer icon of the seat that starts the round
     */
    public void setDealerIconVisible() {
        ImageView currentDealerIcon = null;
        if (firstSeatIndex == MySeatIndex)
            currentDealerIcon = bottomDealerIcon;
        else if (firstSeatIndex == LeftSeatIndex)
            currentDealerIcon = leftDealerIcon;
        else if (firstSeatIndex == RightSeatIndex)
            currentDealerIcon = rightDealerIcon;
        else if (firstSeatIndex == TopSeatIndex)
            currentDealerIcon = topDealerIcon;
        //check if it is not null then only update
        if (currentDealerIcon != null)
            currentDealerIcon.setVisibility(View.VISIBLE);
    }

    int teamRedBags = 0, topUserBags = 0, rightUserBags = 0;
    boolean teamGreenPenalized = false;
    int leftUserBags = 0, teamGreenBags = 0;

    /**
     * Scores a partnership hand from the bid and tricks labels, so they must hold integers; a
     * blind 00 reads as 0. Green is bottom plus top, red is left plus right, and tricks over the
     * team bid are bags. A made bid scores bid × 10 plus one per overtrick, and a missed one loses
     * 10 per trick bid: green bidding 7 and taking 9 scores 72 with 2 bags, while taking 5 scores
     * -70.
     */
    public void setPartnershipResult() {
        partnershipWinnerModel.setBottombid(Integer.parseInt(bidValueText.getText().toString()));
        partnershipWinnerModel.setLeftbid(Integer.parseInt(leftBidText.getText().toString()));
        partnershipWinnerModel.setTopbid(Integer.parseInt(bidValueView.getText().toString()));
        partnershipWinnerModel.setRightbid(Integer.parseInt(bidText.getText().toString()));
        partnershipWinnerModel.setTeamrtbid(partnershipWinnerModel.getLeftbid() + partnershipWinnerModel.getRightbid());
        partnershipWinnerModel.setTeamgtbid(partnershipWinnerModel.getBottombid() + partnershipWinnerModel.getTopbid());

        partnershipWinnerModel.setBottomhath(Integer.parseInt(bottomTricksText.getText().toString()));
        partnershipWinnerModel.setLefthath(Integer.parseInt(leftTricksText.getText().toString()));
        partnershipWinnerModel.setTophath(Integer.parseInt(topTricksText.getText().toString()));
        partnershipWinnerModel.setRighthath(Integer.parseInt(rightTricksText.getText().toString()));
        partnershipWinnerModel.setTeamrmade(partnershipWinnerModel.getLefthath() + partnershipWinnerModel.getRighthath());
        partnershipWinnerModel.setTeamgmade(partnershipWinnerModel.getBottomhath() + partnershipWinnerModel.getTophath());

        if (partnershipWinnerModel.getBottomhath() > partnershipWinnerModel.getBottombid()) {
            partnershipWinnerModel.setBottomrbag(partnershipWinnerModel.getBottomhath() - partnershipWinnerModel.getBottombid());
        }
        if (partnershipWinnerModel.getLefthath() > partnershipWinnerModel.getLeftbid()) {
            partnershipWinnerModel.setLeftrbag(partnershipWinnerModel.getLefthath() - partnershipWinnerModel.getLeftbid());
        }
        if (partnershipWinnerModel.getTophath() > partnershipWinnerModel.getTopbid()) {
            partnershipWinnerModel.setToprbag(partnershipWinnerModel.getTophath() - partnershipWinnerModel.getTopbid());
        }
        if (partnershipWinnerModel.getRighthath() > partnershipWinnerModel.getRightbid()) {
            partnershipWinnerModel.setRightrbag(partnershipWinnerModel.getRighthath() - partnershipWinnerModel.getRightbid());
        }
        if (partnershipWinnerModel.getTeamgmade() > partnershipWinnerModel.getTeamgtbid()) {
            partnershipWinnerModel.setTeamGreenRoundBag(partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtbid());
        }
        if (partnershipWinnerModel.getTeamrmade() > partnershipWinnerModel.getTeamrtbid()) {
            partnershipWinnerModel.setTeamrbag(partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());
        }

        // nil bonous
        if (nilluser && partnershipWinnerModel.getBottomhath() == 0) {
            // A kept nil adds 100 and a broken one costs 100. The blind checks below run later and
            // would overwrite these for a seat flagged blind as well.
            partnershipWinnerModel.setBottombonous(100);
        } else if (nilluser && partnershipWinnerModel.getBottomhath() > 0) {

            partnershipWinnerModel.setBottombonous(-100);
        }
        if (nillleft && partnershipWinnerModel.getLefthath() == 0) {

            partnershipWinnerModel.setLeftbonous(100);
        } else if (nillleft && partnershipWinnerModel.getLefthath() > 0) {

            partnershipWinnerModel.setLeftbonous(-100);
        }
        if (nilltop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(100);
        } else if (nilltop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-100);
        }
        if (nillright && partnershipWinnerModel.getRighthath() == 0) {

            partnershipWinnerModel.setRightbonous(100);
        } else if (nillright && partnershipWinnerModel.getRighthath() > 0) {

            partnershipWinnerModel.setRightbonous(-100);
        }

        // blind bonous
        if (blinduser && partnershipWinnerModel.getBottomhath() == 0) {
            // A blind nil is worth 200 when kept and -200 when broken.
            partnershipWinnerModel.setBottombonous(200);
        } else if (blinduser && partnershipWinnerModel.getBottomhath() > 0) {
            partnershipWinnerModel.setBottombonous(-200);
        }
        if (blindleft && partnershipWinnerModel.getLefthath() == 0) {
            partnershipWinnerModel.setLeftbonous(200);
        } else if (blindleft && partnershipWinnerModel.getLefthath() > 0) {
            partnershipWinnerModel.setLeftbonous(-200);
        }
        if (blindtop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(200);
        } else if (blindtop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-200);
        }
        if (blindright && partnershipWinnerModel.getRighthath() == 0) {
            partnershipWinnerModel.setRightbonous(200);
        } else if (blindright && partnershipWinnerModel.getRighthath() > 0) {
            partnershipWinnerModel.setRightbonous(-200);
        }


        partnershipWinnerModel.setTeamgbonous(partnershipWinnerModel.getBottombonous() + partnershipWinnerModel.getTopbonous());
        partnershipWinnerModel.setTeamrbonous(partnershipWinnerModel.getLeftbonous() + partnershipWinnerModel.getRightbonous());


        Logger.Print();
        int point = 0;
        if (partnershipWinnerModel.getTeamgmade() >= partnershipWinnerModel.getTeamgtbid()) {
            point = (partnershipWinnerModel.getTeamgtbid() * 10) + (partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtbid());
        } else {
            point = (partnershipWinnerModel.getTeamgtbid() * -10);
        }
        point = point + partnershipWinnerModel.getTeamgbonous();
        partnershipWinnerModel.setTeamGreenRoundPoint(point);


        int redpoint = 0;
        if (partnershipWinnerModel.getTeamrmade() >= partnershipWinnerModel.getTeamrtbid()) {

            redpoint = (partnershipWinnerModel.getTeamrtbid() * 10) + (partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());


        } else {
            redpoint = (partnershipWinnerModel.getTeamrtbid() * -10);
        }
        redpoint = redpoint + partnershipWinnerModel.getTeamrbonous();
        partnershipWinnerModel.setTeamRedRoundPoint(redpoint);
        Logger.Print();

        // Totals carry on from the last recorded hand; on the first hand, the totals are just this
        // hand's values.
        if (myData.modelArray.size() == 0) {
            partnershipWinnerModel.setTeamGreenTotalBag(partnershipWinnerModel.getTeamGreenRoundBag());
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenRoundPoint());
            partnershipWinnerModel.setTeamRedTotalBag(partnershipWinnerModel.getTeamrbag());
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedRoundPoint());
            Logger.Print();
        } else {
            partnershipWinnerModel.setTeamGreenTotalBag(partnershipWinnerModel.getTeamGreenRoundBag() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamGreenTotalBag());
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenRoundPoint() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamGreenTotalPoint());


            partnershipWinnerModel.setTeamRedTotalBag(partnershipWinnerModel.getTeamrbag() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamRedTotalBag());
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedRoundPoint() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamRedTotalPoint());

        }
        teamGreenBags = partnershipWinnerModel.getTeamGreenTotalBag();
        teamRedBags = partnershipWinnerModel.getTeamRedTotalBag();
        Logger.Print();
        // Ten or more bags cost 100 points and leave the excess: 8 carried bags plus 3 new make
        // 11, which becomes 1 bag and -100 on the green total.
        if (teamGreenBags >= 10) {
            teamGreenBags -= 10;
            teamGreenPenalized = true;
            partnershipWinnerModel.setTeamGreenPanalty(-100);
            partnershipWinnerModel.setTeamGreenTotalBag(teamGreenBags);
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenTotalPoint() + partnershipWinnerModel.getTeamGreenPanalty());
        } else if (teamGreenPenalized) {
            partnershipWinnerModel.setTeamGreenPanalty(0);
            partnershipWinnerModel.setTeamGreenTotalBag(teamGreenBags % 10);
        } else {
            partnershipWinnerModel.setTeamGreenPanalty(0);
            Logger.Print();
        }
        // Red team bags follow the same 10-bag rule as green: 13 bags become 3 carried forward and
        // -100 on the red total. teamRedPenalized only acts here as the marker that red has been
        // penalized at least once.
        if (teamRedBags >= 10) {
            teamRedBags -= 10;
            teamRedPenalized = true;
            partnershipWinnerModel.setTeamRedPanalty(-100);
            partnershipWinnerModel.setTeamRedTotalBag(teamRedBags);
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedTotalPoint() + partnershipWinnerModel.getTeamRedPanalty());
        } else if (teamRedPenalized) {
            partnershipWinnerModel.setTeamRedPanalty(0);
            partnershipWinnerModel.setTeamRedTotalBag(teamRedBags % 10);
        } else {
            partnershipWinnerModel.setTeamRedPanalty(0);
            Logger.Print();
        }
        // This is appended last, so the bag and penalty adjustments above are already in the
        // totals that the next round reads back. initialize() gives each hand a new model, so
        // every entry keeps its own hand.
        myData.modelArray.add(partnershipWinnerModel);

    }


    /**
     * Fills the last-trick panel. The list is in throw order, and previousBaseSuit is the seat
     * that threw the fourth card, which fixes who threw each one. With the bottom seat last, cards
     * 0 to 3 came from left, top, right and bottom, and go to cardOne, cardTwo, cardThree and the
     * bottom view. The winner's index gets the border after setnullBorder clears the old one.
     */
    public void setPreviousCardData(ArrayList<String> previousArrayList, int previousBaseSuit, int previousWinner) {

        setnullBorder();
        Logger.Print();
        switch (previousBaseSuit) {
            case 1: {
                Logger.Print();
                cardOne.setImageResource(getDefaultCard(previousArrayList.get(0)));
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(3)));
                bottomUserThrowCardPopup.bringToFront();

                if (previousWinner == 0) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                }


                break;

            }
            // The left seat threw last, so the order was top, right, bottom, left.
            case 2: {
                Logger.Print();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(0)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(2)));
                bottomUserThrowCardPopup.bringToFront();

                cardOne.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardOne.bringToFront();


                if (previousWinner == 0) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            // The top seat threw last: right, bottom, left, top.
            case 3: {
                Logger.Print();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(0)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(1)));
                bottomUserThrowCardPopup.bringToFront();

                cardOne.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardTwo.bringToFront();


                if (previousWinner == 0) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            // The right seat threw last: bottom, left, top, right.
            case 4: {
                Logger.Print();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(0)));
                bottomUserThrowCardPopup.bringToFront();
                cardOne.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardThree.bringToFront();


                if (previousWinner == 0) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            // Any other seat value leaves the panel's images unchanged, with the borders cleared.
            default:


                break;
        }


    }

    /**
     * Draws three distinct avatar indexes from 0 to 25, redrawing on a clash, and sets the robot
     * pictures, so AppData.avatarImages needs at least 26 entries. With no stored picture path the
     * user gets the default profile picture; otherwise the stored file is scaled to 120 by 121. If
     * the file cannot be decoded, the catch leaves the layout's picture in place.
     */
    public void setRobotData() {
        try {
            avatarIndexOne = random.nextInt(26);
            avatarIndexThree = random.nextInt(26);

            while (avatarIndexThree == avatarIndexOne) {
                avatarIndexThree = random.nextInt(26);
            }
            avatarIndexTwo = random.nextInt(26);
            while (avatarIndexThree == avatarIndexTwo || avatarIndexTwo == avatarIndexOne) {
                avatarIndexTwo = random.nextInt(26);
            }


            avatarThree.setImageResource(AppData.avatarImages[avatarIndexThree]);
            avatarOne.setImageResource(AppData.avatarImages[avatarIndexOne]);
            avatarTwo.setImageResource(AppData.avatarImages[avatarIndexTwo]);
            if (PreferenceManager.GetUserPicture().equals("")) {
                bottomUserProfile.setImageResource(PreferenceManager.getProfile_pic());
            } else {

                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager
                            .GetUserPicture());
                    Bitmap bitmapReSize = Bitmap.createScaledBitmap(bitmap, 120,
                            121, false);
                    bottomUserProfile.setImageBitmap(bitmapReSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scores a solo hand seat by seat from the labels. Bags are tricks over the bid; a kept nil
     * adds 50, and a broken one costs 50 and wipes that seat's bags. A made bid that is not nil
     * scores bid × 10 plus overtricks, and otherwise the seat loses 10 per trick bid: bidding 4
     * and taking 6 gives 42 and 2 bags, and a nil taking 2 gives 0 - 50 = -50.
     */
    public void setSoloData() {
        Logger.Print();
        partnershipWinnerModel.setBottombid(Integer.parseInt(bidValueText.getText().toString()));
        partnershipWinnerModel.setLeftbid(Integer.parseInt(leftBidText.getText().toString()));
        partnershipWinnerModel.setTopbid(Integer.parseInt(bidValueView.getText().toString()));
        partnershipWinnerModel.setRightbid(Integer.parseInt(bidText.getText().toString()));

        partnershipWinnerModel.setBottomhath(Integer.parseInt(bottomTricksText.getText().toString()));
        partnershipWinnerModel.setLefthath(Integer.parseInt(leftTricksText.getText().toString()));
        partnershipWinnerModel.setTophath(Integer.parseInt(topTricksText.getText().toString()));
        partnershipWinnerModel.setRighthath(Integer.parseInt(rightTricksText.getText().toString()));
        if (partnershipWinnerModel.getBottomhath() > partnershipWinnerModel.getBottombid()) {
            partnershipWinnerModel.setBottomrbag(partnershipWinnerModel.getBottomhath() - partnershipWinnerModel.getBottombid());
        }
        if (partnershipWinnerModel.getLefthath() > partnershipWinnerModel.getLeftbid()) {
            partnershipWinnerModel.setLeftrbag(partnershipWinnerModel.getLefthath() - partnershipWinnerModel.getLeftbid());
        }
        if (partnershipWinnerModel.getTophath() > partnershipWinnerModel.getTopbid()) {
            partnershipWinnerModel.setToprbag(partnershipWinnerModel.getTophath() - partnershipWinnerModel.getTopbid());
        }
        if (partnershipWinnerModel.getRighthath() > partnershipWinnerModel.getRightbid()) {
            partnershipWinnerModel.setRightrbag(partnershipWinnerModel.getRighthath() - partnershipWinnerModel.getRightbid());
        }
        if (partnershipWinnerModel.getTeamgmade() > partnershipWinnerModel.getTeamgtbid()) {
            partnershipWinnerModel.setTeamGreenRoundBag(partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtbid());
        }
        if (partnershipWinnerModel.getTeamrmade() > partnershipWinnerModel.getTeamrtbid()) {
            partnershipWinnerModel.setTeamrbag(partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());
        }

        // nil bonous
        if (nilluser && partnershipWinnerModel.getBottomhath() == 0) {
            partnershipWinnerModel.setBottombonous(50);
        } else if (nilluser && partnershipWinnerModel.getBottomhath() > 0) {

            partnershipWinnerModel.setBottombonous(-50);

            partnershipWinnerModel.setBottomrbag(0);
        }
        if (nillleft && partnershipWinnerModel.getLefthath() == 0) {

            partnershipWinnerModel.setLeftbonous(50);
        } else if (nillleft && partnershipWinnerModel.getLefthath() > 0) {

            partnershipWinnerModel.setLeftbonous(-50);

            partnershipWinnerModel.setLeftrbag(0);
        }
        if (nilltop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(50);
        } else if (nilltop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-50);

            partnershipWinnerModel.setToprbag(0);
        }
        if (nillright && partnershipWinnerModel.getRighthath() == 0) {

            partnershipWinnerModel.setRightbonous(50);
        } else if (nillright && partnershipWinnerModel.getRighthath() > 0) {

            partnershipWinnerModel.setRightbonous(-50);

            partnershipWinnerModel.setRightrbag(0);
        }

        int point = 0;
        if (partnershipWinnerModel.getBottomhath() >= partnershipWinnerModel.getBottombid()
                && !nilluser) {
            point = (partnershipWinnerModel.getBottombid() * 10)
                    + (partnershipWinnerModel.getBottomhath() - partnershipWinnerModel
                    .getBottombid());
        } else {
            point = partnershipWinnerModel.getBottombid() * -10;
        }
        point = point + partnershipWinnerModel.getBottombonous();
        partnershipWinnerModel.setPlayeronerpoint(point);

        int player2point = 0;
        if (partnershipWinnerModel.getLefthath() >= partnershipWinnerModel
                .getLeftbid() && !nillleft) {

            player2point = (partnershipWinnerModel.getLeftbid() * 10)
                    + (partnershipWinnerModel.getLefthath() - partnershipWinnerModel
                    .getLeftbid());
        } else {
            player2point = partnershipWinnerModel.getLeftbid() * -10;
        }
        player2point = player2point + partnershipWinnerModel.getLeftbonous();
        partnershipWinnerModel.setPlayertworpoint(player2point);

        int player3point = 0;
        if (partnershipWinnerModel.getTophath() >= partnershipWinnerModel.getTopbid()
                && !nilltop) {
            player3point = (partnershipWinnerModel.getTopbid() * 10)
                    + (partnershipWinnerModel.getTophath() - partnershipWinnerModel
                    .getTopbid());
        } else {
            player3point = partnershipWinnerModel.getTopbid() * -10;
        }
        player3point = player3point + partnershipWinnerModel.getTopbonous();
        partnershipWinnerModel.setPlayerthreerpoint(player3point);

        int player4point = 0;
        if (partnershipWinnerModel.getRighthath() >= partnershipWinnerModel
                .getRightbid()
                && !nillright) {
            player4point = (partnershipWinnerModel.getRightbid() * 10)
                    + (partnershipWinnerModel.getRighthath() - partnershipWinnerModel
                    .getRightbid());
        } else {
            player4point = partnershipWinnerModel.getRightbid() * -10;
        }
        player4point = player4point + partnershipWinnerModel.getRightbonous();
        partnershipWinnerModel.setPlayerfourrpoint(player4point);

        // Running totals add the last recorded hand's totals, or start from this hand's values on
        // the first hand.
        if (myData.modelArray.size() == 0) {
            partnershipWinnerModel.setUsertbag(partnershipWinnerModel
                    .getBottomrbag());
            partnershipWinnerModel.setLefttbag(partnershipWinnerModel
                    .getLeftrbag());
            partnershipWinnerModel
                    .setToptbag(partnershipWinnerModel.getToprbag());
            partnershipWinnerModel.setRighttbag(partnershipWinnerModel
                    .getRightrbag());

            partnershipWinnerModel.setUsertpoint(partnershipWinnerModel
                    .getPlayeronerpoint());
            partnershipWinnerModel.setLefttpoint(partnershipWinnerModel
                    .getPlayertworpoint());
            partnershipWinnerModel.setToptpoint(partnershipWinnerModel
                    .getPlayerthreerpoint());
            partnershipWinnerModel.setRighttpoint(partnershipWinnerModel
                    .getPlayerfourrpoint());


        } else {

            partnershipWinnerModel.setUsertbag(partnershipWinnerModel
                    .getBottomrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getUsertbag());
            partnershipWinnerModel.setLefttbag(partnershipWinnerModel
                    .getLeftrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getLefttbag());
            partnershipWinnerModel.setToptbag(partnershipWinnerModel
                    .getToprbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getToptbag());
            partnershipWinnerModel.setRighttbag(partnershipWinnerModel
                    .getRightrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getRighttbag());

            partnershipWinnerModel.setUsertpoint(partnershipWinnerModel
                    .getPlayeronerpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getUsertpoint());
            partnershipWinnerModel.setLefttpoint(partnershipWinnerModel
                    .getPlayertworpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getLefttpoint());
            partnershipWinnerModel.setToptpoint(partnershipWinnerModel
                    .getPlayerthreerpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getToptpoint());
            partnershipWinnerModel.setRighttpoint(partnershipWinnerModel
                    .getPlayerfourrpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getRighttpoint());
        }

        // Each seat's running bag total feeds that seat's 5-bag check below.
        leftUserBags = partnershipWinnerModel.getLefttbag();
        rightUserBags = partnershipWinnerModel.getRighttbag();
        topUserBags = partnershipWinnerModel.getToptbag();
        bottomUserBags = partnershipWinnerModel.getUsertbag();
        // Five or more bags cost 50 points and leave the excess: 3 carried bags plus 2 new make 5,
        // which becomes 0 bags and -50.
        if (bottomUserBags >= 5) {
            Logger.Print();
            bottomUserBags -= 5;
            bottomUserPenalized = true;
            partnershipWinnerModel.setUserpanalty(-50);
            partnershipWinnerModel.setUsertbag(bottomUserBags);

            partnershipWinnerModel
                    .setUsertpoint(partnershipWinnerModel.getUsertpoint() - 50);

        } else if (bottomUserPenalized) {
            Logger.Print();
            partnershipWinnerModel.setUserpanalty(0);
            partnershipWinnerModel.setUsertbag(bottomUserBags % 5);
        } else {
            Logger.Print();
            partnershipWinnerModel.setUserpanalty(0);
        }
        // Two player

        if (leftUserBags >= 5) {
            leftUserBags -= 5;
            leftUserPenalized = true;
            partnershipWinnerModel.setLeftuserpanalty(-50);
            partnershipWinnerModel.setLefttbag(leftUserBags);
            partnershipWinnerModel
                    .setLefttpoint(partnershipWinnerModel.getLefttpoint() - 50);
        } else if (leftUserPenalized) {
            partnershipWinnerModel.setLeftuserpanalty(0);
            partnershipWinnerModel.setLefttbag(leftUserBags % 5);
        } else {
            partnershipWinnerModel.setLeftuserpanalty(0);
        }


        // The top seat's bag check is driven by topUserBags, which holds the top seat's total
        // bags.
        if (topUserBags >= 5) {
            topUserBags -= 5;
            topUserPenalized = true;
            partnershipWinnerModel.setTopuserpanalty(-50);
            partnershipWinnerModel.setToptbag(topUserBags);
            partnershipWinnerModel
                    .setToptpoint(partnershipWinnerModel.getToptpoint() - 50);
        } else if (topUserPenalized) {
            partnershipWinnerModel.setTopuserpanalty(0);
            partnershipWinnerModel.setToptbag(topUserBags % 5);
        } else {
            partnershipWinnerModel.setTopuserpanalty(0);
        }
        if (rightUserBags >= 5) {
            rightUserBags -= 5;
            rightUserPenalized = true;
            partnershipWinnerModel.setRightuserpanalty(-50);
            partnershipWinnerModel.setRighttbag(rightUserBags);

            partnershipWinnerModel
                    .setRighttpoint(partnershipWinnerModel.getRighttpoint() - 50);


        } else if (rightUserPenalized) {
            partnershipWinnerModel.setRightuserpanalty(0);
            partnershipWinnerModel.setRighttbag(rightUserBags % 5);
        } else {
            partnershipWinnerModel.setRightuserpanalty(0);
        }

        // Appended after the penalties, so the next hand adds to totals that already include them.
        myData.modelArray.add(partnershipWinnerModel);

    }

	static int sharedCounter = 0;
    
    /**
     * Cards of the trick in progress, in throw order, kept parallel to seatNames because each
     * throw appends to both; a size of 4 means the trick is complete. By the time bit runs,
     * currentturn below holds the seat that threw the fourth card, and bit passes it on to the
     * last-trick panel.
     */
    public ArrayList<String> uttarcard;            //user put card in this array list [round card]
    /**
     * Read at each robot turn to show or hide that robot's hand.
     */
    boolean showRobotCards = false ;                                              //the robots' hands are shown only when true

	// seat index of the player whose turn it is
	public static int currentturn = 0;

    /*
    * clear the thrown card of every seat
    * */
    public void setUnVisible()
    {
        // Clears the card art from the four throw slots; findViewByIds calls this once they are
        // bound.
        userThrowCard.setBackgroundResource(0);
        leftThrowCard.setBackgroundResource(0);
        rightThrowCard.setBackgroundResource(0);
        topThrowCard.setBackgroundResource(0);
    }

/*
* after get all divided card's split in separate list
* */
    public void setValue(ArrayList<String> meldcards) {

        // Deals by position: 0 to 12 go to left, 13 to 25 to top, 26 to 38 to right and 39 to 51
        // to the user, so a 52-code deck gives 13 cards each. Cards are appended, so the hands
        // must be empty beforehand, as initialize and onCreate leave them.
        for(int i = 0 ; i < meldcards.size() ; i++)
        {
            if (i < 13) {
                leftHand.add(meldcards.get(i));
            }
            else if ((i >= 13 )&&( i < 26)) {
                topHand.add(meldcards.get(i));
            }
            else if ((i >= 26 )&&( i < 39))
            {
                rightHand.add(meldcards.get(i));
            }
            else if ((i >= 39 )&&( i < 52))
            {
                userHand.add(meldcards.get(i));
            }

        }
        // Each hand is replaced with a new sorted list, so references to the old lists no longer
        // follow it.
        leftHand = SortMyCards(leftHand);
        topHand = SortMyCards(topHand);
        rightHand = SortMyCards(rightHand);
        userHand = SortMyCards(userHand);

        Log.e("All_user_card",  leftHand.size() + " " + topHand.size() + " " + rightHand.size() + " " + userHand.size() + " ");

    }

    /**
     * Removes the winner border from the four last-trick views before a new one is drawn.
     */
    public void setnullBorder() {
        bottomUserThrowCardPopup.setBackgroundResource(0);
        cardOne.setBackgroundResource(0);
        cardTwo.setBackgroundResource(0);
        cardThree.setBackgroundResource(0);
    }

    /**
     * Same flight for the top seat. Halfway through it starts the right seat's card while
     * dealtCardCount is under 13.
     */
    public void topCardDealing() {
        Logger.Print();
	    AnimationSet animSet = new AnimationSet(true);
        //Start and end X & Y
        dealStartX = getX(dealCardTop);
        dealEndX = getRelativeLeft(topPlayerFrame);
        dealStartY = getY(dealCardTop);
        dealEndY = getRelativeTop(topPlayerFrame);
        int toXDelta = dealEndX - dealStartX;
        int toYDelta = dealEndY - dealStartY;

        TranslateAnimation anim = new TranslateAnimation(0,toXDelta,0,toYDelta);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        anim.setDuration(dealAnimDuration);

        RotateAnimation anim2 = new RotateAnimation(0,180,RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setFillAfter(false);
        anim2.setDuration(dealAnimDuration);

        animSet.addAnimation(anim2);
        animSet.addAnimation(anim);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Music
                musicManager.dealtCard();
                if(handler != null){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(dealtCardCount < 13)
                                rightCardDealing();
                        }
                    }, dealAnimDuration/2);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dealAnimCount++ ;
                if(dealAnimCount == 13)
                    dealCardTop.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dealCardTop.setVisibility(View.VISIBLE);
        dealCardTop.bringToFront();
        // In background dealing the flight is skipped and the cards are sent at once.
        if(!CardDealingBackground) {
            dealCardTop.startAnimation(animSet);
        } else {

            playingCardSent = true;
            sendPlayingCard();
        }
    }

/*
* Top robot's turn: throws a card while the round is not complete,
* otherwise the complete round [round card's] is scored
* */
    public void topRobotTurn() {
        // Plays the top robot's turn with the same pauses and card choice as leftRobotTurn; after
        // a throw, the right seat plays next.
        if(!showRobotCards) {
            topCardsLayout.setVisibility(View.GONE);
        }
        else{
            topCardsLayout.setVisibility(View.VISIBLE);
        }

        if(uttarcard.size() != 4) {
            topTurnView.setVisibility(View.VISIBLE);
            topTurnView.startAnimation(cardScaleAnim);
            robotTurnDelay = 1500;
        }
        else{
            robotTurnDelay = 350;
        }
        if(handler!=null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //round not complete yet
                    if(uttarcard.size() != 4){
                        musicManager.throwCard();
                        //Give turn to top
                        currentturn = TopSeatIndex;
                        Logger.Print();
                        //BOT select card
                        final String card;
                        if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                            if (topHand.size()!=1) {
                                card = robotTurn.soloModeThrowCard(topHand);
                            }
                            else {
                                card = topHand.get(0) ;
                            }
                        }
                        else {
                            if (topHand.size()!=1) {
                                card = robotTurn.throwcard(topHand);

                            }
                            else {
                                card = topHand.get(0) ;
                            }
                        }

                        //add into currentturn list
                        uttarcard.add(card);
                        seatNames.add("top");
                        //set round color and check spade broken
                        if (currentColor.equals("N")) {
                            currentColor = getCardColor(card);
                            Logger.Print();
                        }
                        // sosyoHelper.spadecounter is the same static counter that is tested
                        // elsewhere as Sosyo.spadecounter.
                        if (uttarcard.get(uttarcard.size()-1).contains("k")) {
                            if (sosyoHelper.spadecounter == 0) {
                                sosyoHelper.spadecounter+=1;
                                musicManager.spadeBroken();
                                spadesBrokenAnim();
                            }
                        }
                        AnimationSet throwAnim = new AnimationSet(true);
                        RotateAnimation throwRotAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        throwRotAnim.setStartOffset(50);
                        throwRotAnim.setDuration(cardAnimDuration);

                        //Top Animation
                        int toXDelta = getRelativeLeft(topThrowCard)-getRelativeLeft(flyingCard);
                        int toYDelta = getRelativeTop(topThrowCard) - getRelativeTop(flyingCard);
                        TranslateAnimation throwTopAnim = new TranslateAnimation(0, toXDelta, 0, toYDelta);
                        throwTopAnim.setDuration(cardAnimDuration);
                        throwTopAnim.setFillAfter(false);
                        throwAnim.setFillAfter(false);
                        throwAnim.addAnimation(throwRotAnim);
                        throwAnim.addAnimation(throwTopAnim);
                        // Index 1 is the slide, whose end swaps the flying card for the table
                        // card.
                        throwAnim.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                flyingCard.setVisibility(View.GONE);
                                topThrowCard.setBackgroundResource(getDefaultCard(card));
                                //Top
                                topThrowCard.bringToFront();
                                topThrowCard.setVisibility(View.VISIBLE);
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {}
                        });

                        // rest hand
                        topHand.remove(topHand.indexOf(card));
                        enablefalse(topCardViews);
                        reDraw("top",topHand);
                        if(!isGameinBackGround){
                            flyingCard.setBackgroundResource(getDefaultCard(card));
                            flyingCard.setVisibility(View.VISIBLE);
                            flyingCard.startAnimation(throwAnim);
                        } else {
                            topThrowCard.setBackgroundResource(getDefaultCard(card));
                            topThrowCard.bringToFront();
                            topThrowCard.setVisibility(View.VISIBLE);

                        }
                        if(handler != null){
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightRobotTurn();
                                    topTurnView.clearAnimation();
                                    topTurnView.setVisibility(View.GONE);
                                }
                            }, 0);
                        }
                    }
                    else{
                        if(handler != null){
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bit(uttarcard);
                                    topTurnView.clearAnimation();
                                    topTurnView.setVisibility(View.GONE);
                                }
                            }, 100);
                        }
                    }
                }
            }, robotTurnDelay);
        }
    }

//***Bid Play Game****

    public void topRobotbidTurn() {

        //for blod nil
        boolean blindnill = blindNill(topHand);
        // Top robot's bid: blind nil in normal mode when no card is 9 or higher. Otherwise the
        // estimate goes through the normal cap against userBid or through the mirror, whiz and
        // suicide rules, and any 0 becomes nil. The right seat bids next; once four bids are in,
        // play starts with the right seat instead.
        if(blindnill && modetxt.getText().toString().equalsIgnoreCase("normal")) {
            blindtop = true;
            topBid = 0;
            playerbid.put("toprobotbid", topBid);
        }
        else {
            topBid = playerBid(topHand);
            ArrayList<Integer> spadeCards = robotTurn.sameSuit("k",topHand);
            Logger.Print();
        // In normal mode, once at least two bids exist, the bid is capped so that userBid plus
        // this bid is at most 13. For example, userBid 9 and a bid of 5 become 4. A userBid of
        // 13 forces 0, which is nil.
        if(playerbid.size()>=2 && modetxt.getText().toString().equalsIgnoreCase("normal")) {
                if ((userBid+topBid) >= 13) {
                    topBid = 13 - userBid;
                    if(topBid==0) {
                        nilltop = true;
                    }
                }
            }

        else if ((topBid==0) && modetxt.getText().toString().equalsIgnoreCase("mirror")) {
                nilltop = true;
            }
            else {
                //for whiz nill
                if (modetxt.getText().toString().equalsIgnoreCase("whiz")) {
                    // Whiz works as for the left seat. Holding 14, or an estimate of at least the
                    // spade count, bids the count; with two or more spades, an estimate above 45%
                    // of the count bids it too; anything else bids nil. Three of five spades is
                    // 60% and bids 5.
                    if (topHand.contains("k-14") || topBid >= spadeCards.size()) {
                        topBid = spadeCards.size();
                        Logger.Print();
                    }

                    else if (spadeCards.size() > 1 && (((double)topBid / spadeCards.size()) * 100) > 45) {
                        topBid = spadeCards.size();
                        Logger.Print();

                    } else {
                        //else if whiz nill expire
                        Logger.Print();
                        nilltop = true;
                        topBid =0;
                    }
                }
                // for suicide
                else if (modetxt.getText().toString().equalsIgnoreCase("SUICIDE")) {
                    Logger.Print();
                    // Suicide before two bids are in: an estimate under 4 becomes nil, and higher
                    // ones stand.
                    if(playerbid.size()<2) {
                        if (playerbid.size()<2) {
                            Logger.Print();
                            if (topBid<4) {
                                Logger.Print();
                                topBid = 0;
                                nilltop = true;
                            }
                        }
                    }
                    else {
                        Logger.Print();
                        // With two or more bids placed, a positive userBid forces nil. Otherwise
                        // the bid is raised to at least 4.
                        if ((userBid>0)) {
                            Logger.Print();
                            nilltop = true;
                            topBid = 0;
                        }
                        else {
                            Logger.Print();
                            if (topBid<4) {
                                topBid = 4;
                            }
                        }
                    }
                }
            }
            if ((topBid==0)) {
                nilltop = true;
            }
            playerbid.put("toprobotbid", topBid);
        }
        bidValueView.setText(String.valueOf((int) topBid));
        topBidLabel.bringToFront();
        topBidLabel.setVisibility(View.VISIBLE);
        topBidLabel.setText("I Bid "+bidValueView.getText());
        Logger.Print();

        if(handler!=null ){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(playerbid.size() != 4)
                        rightRobotbidTurn();
                    else
                        {
                            bottomBidLabel.setVisibility(View.GONE);
                            leftBidLabel.setVisibility(View.GONE);
                            topBidLabel.setVisibility(View.GONE);
                            rightBidLabel.setVisibility(View.GONE);
                            rightRobotTurn();
                        }
                }
            }, bidDelay);
        }
    }

    /**
     * Normal mode first offers the choice of seeing the cards or bidding blind nil; the other
     * modes flip the cards face up and open the bid panel.
     */
    public void userBidturn() {
        if(modetxt.getText().toString().equalsIgnoreCase("normal"))
            BlindSeeFrm();    ///  in this function we decide card view stay or not
        else
            CardOpenAnimation(true);
    }
    /**
     * Starts the user's turn. With the trick open and two or more cards in hand, the legal cards
     * are enabled, the phone vibrates if that is enabled, and the ring pulses. With the trick
     * full, bit settles it. With one card left and the trick open, that card is played
     * automatically after 200 ms.
     */
    public void userTurn() {
        cardTapsEnabled = true;
        // The reminder appears only in an unfinished round, with trickCount under 12 and when
        // GameisOn is false.
        if(uttarcard.size() != 4 && trickCount < 12 && !PreferenceManager.GameisOn(this) )
            showNotification("Take your turn...");
        if(uttarcard.size() != 4 && userHand.size() >1){
        	doVibrate();
            musicManager.userTurnCome();
            currentturn = MySeatIndex;
            Logger.Print();
            //enable clicking
                clickable(userCardViews);
                bottomTurnView.setVisibility(View.VISIBLE);
                bottomTurnView.startAnimation(cardScaleAnim);
        }

        else if(uttarcard.size() == 4 && userHand.size() >= 1) {
            // Here bit runs after 500 ms, and the trick lists are cleared once more after it
            // returns.
            if(handler != null)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bit(uttarcard);
                        uttarcard.clear();
                        seatNames.clear();
                    }
                }, 500 );
        }
        else if (userHand.size()==1) {
            currentturn = MySeatIndex;
            if(handler != null)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastCardAutoThrow(0);
                    }
                }, 200);
        }
        else if(uttarcard.size() == 4 && userHand.size() ==0 ) {
             if(handler != null)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bit(uttarcard);
                        bottomTurnView.clearAnimation();
                        bottomTurnView.setVisibility(View.GONE);
                    }
                }, 100);

        }
    }

    /**
     * Builds the user's thirteen card views face down in the bottom layout, at 121 by 165 design
     * units. Each card after the first overlaps the previous one by a third of its width and is
     * fanned with row 0 of cardAngle and cardYPos; onClick is the listener, and all start
     * disabled. It also sets cardWidth and cardHeight, which reDraw uses.
     */
    public void usercardUnVisible(){
        bottomLayout.removeAllViews();
        cardWidth = myData.getwidthMK(121);
        cardHeight = myData.getheightMK(165);

        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerLayoutParams.gravity = Gravity.BOTTOM;

        for(int i = 0 ; i < userCardViews.length ; i++) {
            LinearLayout.LayoutParams cardParam;
            if(i == 0)
                cardParam = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            else {
                cardParam = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                cardParam.leftMargin = - (cardWidth / 3);
            }
            cardParam.gravity = Gravity.BOTTOM;
            Logger.Print();
            cardParam.bottomMargin = -myData.getheightMK(cardYPos[0][i]);

            userCardViews[i] = new ImageView(getApplicationContext());
            userCardViews[i].setLayoutParams(cardParam);

            userCardViews[i].setRotation(cardAngle[0][i]);


            // Both sides of the condition pick the same view, so every mode gets the card back.
            ImageView current = modetxt.getText().toString().equalsIgnoreCase("normal") ?
                    userCardViews[i] : userCardViews[i];
            current.setBackgroundResource(R.drawable.card_back);

            //Listener
            userCardViews[i].setOnClickListener(this);

            bottomLayout.addView(userCardViews[i]);
        }
        modetxt.getText().toString().equalsIgnoreCase("normal");
        enablefalse(userCardViews);
    }
}
