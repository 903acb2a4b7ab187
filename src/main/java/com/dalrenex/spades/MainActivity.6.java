package com.dalrenex.spades;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.util.Random;

/**
 * Game screen: binds the table views, shows the dealer seat, opens the score and profile screens
 * and runs the countdown to a new game. Several views are held in public static fields, so they
 * outlive any one instance until replaced.
 */
public class MainActivity extends Activity implements OnClickListener {
	TextView greenPointsText;
	TextView leftTrickCountText;
	TextView greenBagsText;
	TextView redBagsText;
	TextView bagScore;
	TextView leftBidValueText;
	public ImageView topThrowCard;
	public ImageView rightThrowCard;
	public ImageView leftThrowCard;
	public ImageView userThrowCard;
	private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.5F);
	public ImageView spadeviewImage;
	int currentRound = 1, countdownSeconds = 0;
	boolean isFirstLaunch = false;
	private AppData myData = AppData.getInstance();
	boolean handStarted = false;
	/**
	 * Seats run from 1 to 4 once findDealer has run; before that this holds whatever MySeatIndex
	 * held when the class was loaded.
	 */
	public static int firstSeatIndex = MySeatIndex;
	public static String point = "";
	public static TextView bettxt, blindnilltxt, seecardtxt, pointltext,
			pointrtext;
	public static TextView timetxt, betpoint;
	public static Handler handler;
	public static TextView modetxt;
	private ImageView spadesIcon1, spades_broken;
	private ImageView[] brokenSpades = new ImageView[11];
	private FrameLayout spadesBrokenAnimFrame;
	FrameLayout blindBidPanel, blindBidFrame, centerThrowFrame,
			leftPlayerFrame, rightPlayerFrame, leftBidFrame, bottomPlayerFrame,
			bottomBidFrame, leftDealTarget, blindFrame, betFrame, pointFrame,
			bidRow, tableLayout, cardThrowFrame, tableInfoFrame, cardArea;
	FrameLayout autoHideMagicBox;
	LinearLayout leftSeatLayout, screenRightLayout, betLayout;
	ImageView eastPortrait, bottomTurnView, rightThinkingIcon, leftHandCard;
	LinearLayout leftHandLayout, bottomLayout, rightHandLayout, leftPanel;
	AppFonts appFonts;
	ImageView leftCard1, bottomDeckCard, dealCardLeft, dealerImage,
			dealCardBottom, cardTwo, cardOne, cardThree, seeCardIcon,
			dealCardRight, dealerTokenImage;
	ImageView buchImage;
	ImageView bottomUserThrowCardPopup;
	ImageView centerCardImage;
	Animation slideInAnim, slideInRightAnim;
	TextView leftUserName, lossTextThree, bidTipText, bottomUserName,
			bottomScoreText, bottomNameText, leftScoreText, eastTopLabel,
			leftTrickText, eastStatusText, info2Text, info3Text,
			bidText, bidValueText, bottomTricksText, bidValueView,
			rightTrickCountText, topBidLabel, rightBidLabel, leftBidText,
			leftBidLabel;
	Button bidButton;
	CheckBox avatarCheckBox;
	CircularImageView avatarOne, avatarTwo, bottomUserProfile, avatarThree;
	boolean isExiting = false;
	ImageView leftDealerIcon, topDealerIcon, rightDealerIcon, bottomDealerIcon;
	ImageView flyingCard;
	ImageView rightFlyingCard;
	ImageView leftThrowAnimCard;
	public static TextView pointtxt;
	CountDownTimer splashTimer;
	ImageView lastWinnerIcon;
	ImageView actionButton;
	LinearLayout actionBar;
	ImageView deckImage;
	ImageView[] cardImages;
	MusicManager musicManager;

	/**
	 * Disables every image in the array. A null array or a null element throws
	 * NullPointerException; an empty array does nothing.
	 */
	public void enablefalse(ImageView[] images) {
		for (int i = 0; i < images.length; i++) {
			images[i].setEnabled(false);
		}
	}

	/**
	 * Picks the dealer seat at random and shows the matching dealer icon. nextInt(4) gives 0 to 3,
	 * so the +1 yields a seat from 1 to 4. The seat is stored before setDealerIconVisible runs,
	 * which reads it.
	 */
	public int findDealer() {
		Random r = new Random();
		firstSeatIndex = r.nextInt(4) + 1;
		Logger.Print();
		setDealerIconVisible();
		return firstSeatIndex;
	}

	/**
	 * Looks up and styles every table view. appFonts, myData and cardDrawableIds must be ready
	 * before this runs, or the typeface and image calls fail.
	 */
	public void findViewbyIds() {

		blindBidFrame = (FrameLayout) findViewById(R.id.parent_playing);
		autoHideMagicBox = (FrameLayout) findViewById(R.id.clikcAutoHideMagicBox);
		cardArea = (FrameLayout) findViewById(R.id.center_card_back_ground);
		bottomUserThrowCardPopup = (ImageView) findViewById(R.id.bottom_user_throw_card_popup);
		cardOne = (ImageView) findViewById(R.id.left_user_throw_card_popup);
		cardThree = (ImageView) findViewById(R.id.right_user_throw_card_popup);
		cardTwo = (ImageView) findViewById(R.id.top_user_throw_card_popup);
		centerCardImage = (ImageView) findViewById(R.id.close_see_card);
		deckImage = (ImageView) findViewById(R.id.last_winner);
		// The same view is looked up again as lastWinnerIcon at the end of this method. It starts
		// half transparent and disabled, and its clicks go to this activity's onClick.
		deckImage.setAlpha(0.5f);
		deckImage.setEnabled(false);
		deckImage.setOnClickListener(this);
		centerCardImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim1 = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.from_lefttoright);
				// The animation is started on a view that is hidden on the next line, so the view
				// leaves the layout at once.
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
		lossTextThree = (TextView) findViewById(R.id.right_user_name);
		bidTipText = (TextView) findViewById(R.id.top_user_name);
		bottomUserName = (TextView) findViewById(R.id.bottom_user_name);
		// Sizes pass through myData.getSize and are set in raw pixels, so the 25f base is scaled
		// by AppData rather than by the system font scale.
		leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		leftUserName.setTypeface(appFonts.PoetsenOne);
		lossTextThree.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		lossTextThree.setTypeface(appFonts.PoetsenOne);
		bidTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(25f));
		bidTipText.setTypeface(appFonts.PoetsenOne);
		bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		bottomUserName.setTypeface(appFonts.PoetsenOne);
		buchImage = (ImageView) findViewById(R.id.buch);

		dealCardRight = (ImageView) findViewById(R.id.d_card_right);
		dealCardBottom = (ImageView) findViewById(R.id.d_card_bottom);
		dealCardLeft = (ImageView) findViewById(R.id.d_card_left);
		bottomDeckCard = (ImageView) findViewById(R.id.d_card_top);

		leftCard1 = (ImageView) findViewById(R.id.left_card1);
		dealerImage = (ImageView) findViewById(R.id.leftsideThrowCard);
		cardThrowFrame = (FrameLayout) findViewById(R.id.cardthrow_frm);
		actionButton = (ImageView) findViewById(R.id.scorboard_btn);
		actionBar = (LinearLayout) findViewById(R.id.scorboard);

		leftBidValueText = (TextView) findViewById(R.id.point_score);
		bagScore = (TextView) findViewById(R.id.bag_score);
		greenBagsText = (TextView) findViewById(R.id.tean_green_bag);
		greenPointsText = (TextView) findViewById(R.id.team_green_total);
		redBagsText = (TextView) findViewById(R.id.red_green_bag);
		leftTrickCountText = (TextView) findViewById(R.id.red_green_total);

		leftBidValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		leftBidValueText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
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
		leftTrickCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				myData.getSize(25f));
		leftTrickCountText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

		// The scoreboard bar and its button open the same score screen with the same extras. Keep
		// the two handlers in step when one changes.
		actionBar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				musicManager.buttonClick();
				Intent intent = new Intent(getApplication(),
						WinnerScreen.class);
				// Passes the current mode label on; modetxt is found further down this method,
				// which has run by the time a click comes in.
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

		rightTrickCountText = (TextView) findViewById(R.id.start_strip);
		leftHandCard = (ImageView) findViewById(R.id.top_user_ring);
		rightThinkingIcon = (ImageView) findViewById(R.id.right_user_ring);
		eastPortrait = (ImageView) findViewById(R.id.left_user_ring);
		bottomTurnView = (ImageView) findViewById(R.id.bottom_user_ring);
		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_left);
		slideInRightAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_right);
		topBidLabel = (TextView) findViewById(R.id.topuser_tool_tip);
		rightBidLabel = (TextView) findViewById(R.id.rightuser_tool_tip);
		leftBidLabel = (TextView) findViewById(R.id.left_user_tooltip);
		leftBidText = (TextView) findViewById(R.id.bottom_user_tootip);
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
		leftSeatLayout = (LinearLayout) findViewById(R.id.top_left);
		avatarCheckBox = (CheckBox) findViewById(R.id.btn_back);
		avatarCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only while the box is unchecked. The message shown depends on whether a
				// hand has started.
				if (!avatarCheckBox.isChecked()) {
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
		tableLayout = (FrameLayout) findViewById(R.id.top_user_frame);
		avatarOne = (CircularImageView) findViewById(R.id.top_user_profie);
		leftPlayerFrame = (FrameLayout) findViewById(R.id.bid_frm);
		bidValueView = (TextView) findViewById(R.id.top_user_bid);
		leftScoreText = (TextView) findViewById(R.id.top_user_hath);
		rightPlayerFrame = (FrameLayout) findViewById(R.id.right_player_frm);
		avatarTwo = (CircularImageView) findViewById(R.id.right_user_profie);
		leftBidFrame = (FrameLayout) findViewById(R.id.right_bid_frm);
		bidText = (TextView) findViewById(R.id.right_user_bid);
		eastTopLabel = (TextView) findViewById(R.id.right_user_hath);
		bottomPlayerFrame = (FrameLayout) findViewById(R.id.bottom_user_frm);
		bottomUserProfile = (CircularImageView) findViewById(R.id.bottom_user_profie);
		bottomBidFrame = (FrameLayout) findViewById(R.id.bottom_bid_frm);
		bidValueText = (TextView) findViewById(R.id.bottom_user_bid);
		bottomTricksText = (TextView) findViewById(R.id.bottom_user_hath);
		leftDealTarget = (FrameLayout) findViewById(R.id.left_player_frm);
		avatarThree = (CircularImageView) findViewById(R.id.left_user_profie);
		blindFrame = (FrameLayout) findViewById(R.id.left_bid_frm);
		bottomNameText = (TextView) findViewById(R.id.left_user_bid);
		bottomScoreText = (TextView) findViewById(R.id.left_user_hath);
		blindBidPanel = (FrameLayout) findViewById(R.id.see_blind);
		seecardtxt = (TextView) findViewById(R.id.seed_card);
		blindnilltxt = (TextView) findViewById(R.id.bid_blind);
		leftHandLayout = (LinearLayout) findViewById(R.id.topUserCardLinear);
		leftHandLayout.bringToFront();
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
		leftTrickText = (TextView) findViewById(R.id.tv_table_info);
		eastStatusText = (TextView) findViewById(R.id.info1);
		info2Text = (TextView) findViewById(R.id.info2);
		info3Text = (TextView) findViewById(R.id.info3);
		dealerTokenImage = (ImageView) findViewById(R.id.table_close);
		bidButton = (Button) findViewById(R.id.btnclosetableinfo);
		// Hides the views that setUnVisible covers. It runs after all lookups above it, since it
		// may touch any of them.
		setUnVisible();

		bottomPlayerFrame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The own-player profile opens only while the back check box is unchecked, the
				// same guard the back box uses.
				if (!avatarCheckBox.isChecked()) {
					musicManager.buttonClick();
					Intent intent1 = new Intent(MainActivity.this,
							Profile.class);
					intent1.putExtra("where", true);
					startActivity(intent1);
					overridePendingTransition(R.anim.from_righttoleft, 0);
				}
			}
		});
		lastWinnerIcon = (ImageView) findViewById(R.id.last_winner);
	}

	@Override
	public void finish() {
		super.finish();
		if (PreferenceManager.get_FirstTimeToolTip()) {
			AppData.FROMPLAYING = true;
		}
		if (handler != null) {
			// removeCallbacks(null) with a null Runnable matches no posted task, so the handler is
			// not emptied here. Pending tasks are only cut off from the static field, which is
			// cleared next.
			handler.removeCallbacks(null);
			handler = null;
		}
		// Walks the root view's children through AppData; blindBidFrame must have been bound by
		// findViewbyIds before finish is called.
		AppData.recursiveLoopChildren(blindBidFrame);
		Logger.Print();
	}

	/**
	 * Returns the text before the first "-" in a card name such as "spade-12". A name with no "-"
	 * comes back unchanged.
	 */
	public String getCardColor(String name)
	{
		String cardtype;
		String[] parts = name.split("-");
		cardtype = parts[0];
		Log.e("color", cardtype);
		return cardtype;

	}

	/**
	 * Parses the part after the first "-" as the card value, so "spade-12" gives 12. A name with
	 * no "-" throws ArrayIndexOutOfBoundsException, and a part that is not a number throws
	 * NumberFormatException.
	 */
	public int getCardValue(String name)
	{
		int cardvalue;
		String[] parts = name.split("-");
		cardvalue = Integer.parseInt(parts[1]);
		return cardvalue;
	}

	/**
	 * Despite its name, the argument is in seconds: it is multiplied by 1000 for the timer. For
	 * example, 5 gives a 5000 ms countdown that ticks once a second.
	 */
	public void increase_splash_bar(final long milisec) {
		long secTemp = milisec;
		final long percTemp = secTemp * 1000;
		splashTimer = new CountDownTimer(percTemp, 1000) {

			public void onTick(long millisUntilFinished) {
				// This sets the same value on every tick, one less than the seconds passed in,
				// rather than counting down.
				countdownSeconds = (int) milisec - 1;
				String newgame = (String) "New Game Start in "
						+ millisUntilFinished / 1000 + " Seconds...";
				rightTrickCountText.setText(newgame);

			}

			public void onFinish() {
				// Only the first round starts the collect animation and marks the screen as
				// exiting. The countdown label is hidden in every round.
				if (currentRound==1) {
					botValueCollectAnimation();
					isExiting = true;
				}
				rightTrickCountText.setVisibility(View.GONE);
			}
		}.start();

	}
}
