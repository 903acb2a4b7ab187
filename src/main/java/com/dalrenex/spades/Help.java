/*
 * Shows a seven-page illustrated rules tutorial in a full-screen activity and, from its last page,
 * can start a game at a stake chosen from the player's chip count. onCreate binds the fixed chrome
 * (title, close button, dot indicators, previous and next arrows, play button), sizes it through
 * setscreen and attaches HelpAdapter to the ViewPager. The adapter inflates each page on demand
 * and passes it to setScreenForViewPager, which looks up that page's views into shared fields and
 * scales them for the screen. Page changes drive ChangeDotBackground and the arrow visibility, and
 * the showSpadeBroken field carries a one-shot signal from instantiateItem to
 * setScreenForViewPager for the second copy of the help4 layout. Pressing the play button runs
 * decideBotvalue, which stores the stake in the static tablebotValue that is then passed to
 * MainActivity as an intent extra.
 */
package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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

/**
 * The activity is itself the click listener only for letsPlayButton, which setscreen registers.
 * The close button and the two arrows use their own anonymous listeners, so onClick ignores every
 * other view.
 */
public class Help extends Activity implements  OnClickListener {
	
	/**
	 * Written by decideBotvalue and read right after it in onClick to build the MainActivity
	 * extra. Because it is static, it is shared by all instances and keeps its value between calls
	 * and between openings of this screen. It starts at 0.
	 */
	public static long tablebotValue ;
	/**
	 * Entry i names the level whose stakes are row i of levelChipThresholds. decideBotvalue reads
	 * only this array's length as the row count, so both arrays must stay the same length, which
	 * is eight now.
	 */
	static String[] levelNames = {"Rookie" , "Talented" , "Big Dog" ,  "Expert" ,  "Master",  "Star" ,  "Pro" , "Whales"};
	/**
	 * There are eight rows of four stakes. Every value is larger than the one before it, both
	 * within a row and from the end of one row to the start of the next, so the whole table reads
	 * as one ascending list. decideBotvalue depends on this order: scanning from the last row and
	 * the last column, the first entry it finds is the largest one that fits.
	 */
	static long[][] levelChipThresholds =
        { { 500, 1000, 1500, 2000 },   { 3000, 4000, 5000, 6000 },     {7000, 9500, 12000, 14500}, { 15000, 20000, 25000, 30000 },
        { 40000, 50000, 60000, 70000 },{ 75000, 100000, 125000, 150000 },
        { 200000, 250000, 300000, 350000 },  {400000, 500000, 600000, 700000} };
	
	/**
	 * Set only by the fallback branch of decideBotvalue, and then to the fixed text "Rookie". It
	 * is not looked up from levelNames.
	 */
	static String botLevelName = "";
	

	/**
	 * closeButtonFrame and helpBackgroundFrame are bound once in onCreate. The other frames, like
	 * the seat and card fields below, are reassigned every time setScreenForViewPager runs.
	 * Several pages reuse the same view ids, so these fields point at the views of whichever page
	 * was inflated last.
	 */
	FrameLayout bottomBidFrame,bottomUserFrame, topBidFrame, topUserFrame, leftPlayerFrame, leftBidFrame,
			helpBackgroundFrame, rightPlayerFrame, rightBidFrame, closeButtonFrame, uttarCardFrame, bidPopupFrame, leftPlayerBidFrame, leftPlayerBidFrame1,
			rightPlayerBidFrame;
	CircularImageView bottomUserAvatar, leftUserAvatar, rightUserAvatar, topUserAvatar;
	TextView bottomUserName, bottomUserHath, bottomUserBid, leftUserName, leftUserHath, leftUserBid, topUserName, topUserHath, topUserBid, rightUserBid,
			rightUserName, rightUserHath, titleText, ruleOneText, ruleTwoText, bidOptionText, seeCardText, bidBlindText, bidBlindText1, bidOptionText1, seeCardText1,nillText;
			
	ImageView titleIcon, scoreTableImage, spadeLogoImage, seriesImage, arrowThreeImage, nillArrowImage, leftArrowImage, rightArrowImage, plusImage, cardImage, spadeBrokenText, spadeBrokenImage,
	cardImage1, cardImage2, cardImage3, cardImage4, soloTagImage, mirrorTagImage, whizeTagImage, suicideTagImage, soloArrowImage, mirrorArrowImage, whizeArrowImage, suicideArrowImage;
	/**
	 * Holds one indicator per page, filled in onCreate in page order. ChangeDotBackground indexes
	 * it by pager position, so its size must match the adapter's page count of 7.
	 */
	ImageView[] dotIndicators = new ImageView[7];
	ViewPager helpPager;
	/**
	 * Created in onCreate before setscreen runs and before any page is inflated. Every setTypeface
	 * call below dereferences it, so it must exist by then.
	 */
	AppFonts fonts;
	MusicManager musicManager;
	/**
	 * A shared singleton whose Width and Height are the screen size that getwidth, getheight and
	 * the inline pager sizing scale against.
	 */
	AppData appData = AppData.getInstance();
	Button letsPlayButton;
	LinearLayout bottomLinear, middleLinear, middleLinearLeft, middleLinearRight, spadeLinear, teamPlayerLinear, bidLinear, linearSecond,
	blindBidLinear;
	TextView oneStatementText, team1Text, team2Text, vsText, spadeText, bottomText, variationText, soloRuleText, mirrorRuleText, whizeRuleText,
			suicideRuleText, stmtOneText, stmtTwoStarText, stmtTwoEndText,teamText;
	ImageView previousButton, nextButton;
	/**
	 * help4 is listed twice because positions 3 and 4 both use it. The shown code reads only this
	 * array's length, through getCount. instantiateItem hard-codes the same position-to-layout
	 * mapping in its switch, so a change to the page list must be made in both places and in
	 * dotIndicators.
	 */
	int[] pageLayouts =
	{ R.layout.help1, R.layout.help2, R.layout.help3, R.layout.help4, R.layout.help4, R.layout.help5, R.layout.help6 };
	TextView firstText, secondText, trickText, msgText;
	private long mLastClickTime = 0;
	/**
	 * A one-shot handshake. instantiateItem sets it for position 4 just before calling
	 * setScreenForViewPager, and the help4 branch there reads it and clears it. Only the help4
	 * page being set up in that same call gets the spades-broken extras.
	 */
	boolean showSpadeBroken = false;

	/**
	 * Sizes the activity's fixed chrome in pixels from a 1280 by 720 design grid. It must run
	 * after onCreate has bound titleText, closeButtonFrame and letsPlayButton and created fonts.
	 * It runs before the first layout pass, so changing the existing LayoutParams objects in place
	 * takes effect without calling setLayoutParams.
	 */
	@SuppressLint("WrongViewCast")
	private void setscreen() {

		// Each cast must match the type of the view's parent in the help layout. A parent of
		// another type would make the cast throw ClassCastException.
		LinearLayout.LayoutParams titleParams =(LinearLayout.LayoutParams) findViewById(R.id.help_title_back).getLayoutParams();
		titleParams.height = getheight(23);
		// On a 1920 by 1080 screen the title strip becomes 1920*850/1280 = 1275 px wide and
		// 1080*23/720 = 34 px high.
		titleParams.width = getwidth(850);

		FrameLayout.LayoutParams helpbkParams =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.help_bk).getLayoutParams();
		// Full design size, so this comes out exactly equal to the screen: getheight(720) is
		// Height and getwidth(1280) is Width.
		helpbkParams.height = getheight(720);
		helpbkParams.width = getwidth(1280);

		LinearLayout.LayoutParams titleParams1 =(LinearLayout.LayoutParams) findViewById(R.id.activity_help_ctitle).getLayoutParams();
		titleParams1.topMargin = getheight(20);

		appData.setParams(titleText, -2, -2, 0, 0, 0, 0, 0, 0, 0, 10);

		FrameLayout.LayoutParams closeButtonFrameParams =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.activity_help_closebtn).getLayoutParams();
		closeButtonFrameParams.width = getwidth(110);
		closeButtonFrameParams.height = getheight(110);
		closeButtonFrameParams.topMargin = getheight(-5);
		closeButtonFrameParams.rightMargin = getwidth(20);
		appData.setParams(closeButtonFrame, -2, -2, 0, 7, 5, 0);

		appData.setParams(titleIcon, 110, 110, 0, 0, 0, 0, 0, 0, 0, 0);

		// The play button is sized through appData's getwidthMK and getheightMK helpers rather
		// than the local getwidth and getheight.
		FrameLayout.LayoutParams letsPlayButtonParams =(android.widget.FrameLayout.LayoutParams) letsPlayButton.getLayoutParams();
		letsPlayButtonParams.width = appData.getwidthMK(174);
		letsPlayButtonParams.height = appData.getheightMK(61);
		letsPlayButtonParams.bottomMargin = appData.getheightMK(20);
		
		// Clicks come back to onClick, which acts only when the clicked view is letsPlayButton.
		letsPlayButton.setOnClickListener(this);
		letsPlayButton.setPadding(0, 0, 0, 10);
		// COMPLEX_UNIT_PX takes the value as raw pixels, so the scaled size from appData is not
		// scaled again by screen density.
		letsPlayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		letsPlayButton.setTypeface(fonts.PoetsenOne);

		FrameLayout.LayoutParams HELPFRM1Params =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.help_frm1).getLayoutParams();
		HELPFRM1Params.topMargin = getheight(20);
		HELPFRM1Params.leftMargin =getheight(100);
		HELPFRM1Params.rightMargin =getheight(100);
		

		FrameLayout.LayoutParams HELPLINParams =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.help_lin1).getLayoutParams();
		HELPLINParams.topMargin =getheight(40);

		LinearLayout.LayoutParams HELPFRM2Params =(LinearLayout.LayoutParams) findViewById(R.id.help_frm2).getLayoutParams();
		HELPFRM2Params.bottomMargin = getheight(10);

		FrameLayout.LayoutParams HELPVPParams =(FrameLayout.LayoutParams) findViewById(R.id.activity_help_pager).getLayoutParams();
		// Uses the same formulas as getheight and getwidth, written inline. On 1920 by 1080 the
		// pager is 1080*600/720 = 900 px high and 1920*1200/1280 = 1800 px wide, with a top margin
		// of 1080*80/720 = 120 px.
		HELPVPParams.height = appData.Height * 600 / 720;
		HELPVPParams.width = appData.Width * 1200 / 1280;
		HELPVPParams.topMargin = appData.Height * 80 / 720;

		LinearLayout.LayoutParams HELPDOT1Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_1).getLayoutParams();
		// Both sides of each dot use the width scale, so the dots stay square on any aspect ratio.
		// On a 1920 px wide screen, 23*1920/1280 = 34.5 truncates to 34 px.
		HELPDOT1Params.height =getwidth(23);
		HELPDOT1Params.width =getwidth(23);
		HELPDOT1Params.rightMargin =getwidth(10);

		LinearLayout.LayoutParams HELPDOT2Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_2).getLayoutParams();
		HELPDOT2Params.height = getwidth(23);
		HELPDOT2Params.width = getwidth(23);
		HELPDOT2Params.rightMargin =getwidth(10);

		LinearLayout.LayoutParams HELPDOT3Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_3).getLayoutParams();
		HELPDOT3Params.height =getwidth(23);
		HELPDOT3Params.width = getwidth(23);
		HELPDOT3Params.rightMargin =getwidth(10);

		LinearLayout.LayoutParams HELPDOT4Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_4).getLayoutParams();
		HELPDOT4Params.height =getwidth(23);
		HELPDOT4Params.width =getwidth(23);
		HELPDOT4Params.rightMargin =getwidth(10);

		LinearLayout.LayoutParams HELPDOT5Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_5).getLayoutParams();
		HELPDOT5Params.height = getwidth(23);
		HELPDOT5Params.width = getwidth(23);
		HELPDOT5Params.rightMargin = getwidth(10);

		LinearLayout.LayoutParams HELPDOT6Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_6).getLayoutParams();
		HELPDOT6Params.height = getwidth(23);
		HELPDOT6Params.width =getwidth(23);
		HELPDOT6Params.rightMargin = getwidth(10);

		LinearLayout.LayoutParams HELPDOT7Params =(LinearLayout.LayoutParams) findViewById(R.id.help_dot_7).getLayoutParams();
		HELPDOT7Params.height =getwidth(23);
		HELPDOT7Params.width =getwidth(23);
		HELPDOT7Params.rightMargin =getwidth(10);

		FrameLayout.LayoutParams IMGPreviousParams =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.imgPrvious).getLayoutParams();
		// The arrows are also sized from the width scale alone to stay square. On a 1920 px wide
		// screen 91 becomes 136 px.
		IMGPreviousParams.width = getwidth(91);
		IMGPreviousParams.height =getwidth(91);

		FrameLayout.LayoutParams IMGNextParams =(android.widget.FrameLayout.LayoutParams) findViewById(R.id.imgNext).getLayoutParams();
		IMGNextParams.width = getwidth(91);
		IMGNextParams.height =getwidth(91);

		// Raises the play button above its siblings in the parent frame, so the pager does not
		// cover it when it is shown on the last page.
		letsPlayButton.bringToFront();
	}

	/**
	 * Maps a length on the 1280-wide design to screen pixels. It multiplies before dividing so the
	 * integer division truncates only once: with Width 1920, getwidth(110) = 211200/1280 = 165.
	 */
	private int getwidth(int width) {

		return appData.Width * width / 1280;
	}

	/**
	 * The same mapping against the 720-high design: with Height 1080, getheight(20) = 21600/720 =
	 * 30 and getheight(-5) = -7, because integer division truncates toward zero.
	 */
	private int getheight(int height) {
		return appData.Height * height / 720;
	}

	/**
	 * Supplies the tutorial pages to the ViewPager. The pager keeps only pages near the current
	 * one and calls destroyItem for the rest, so a page can be inflated again later. Each
	 * inflation reruns setScreenForViewPager and repoints the shared view fields.
	 */
	private class HelpAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			// Removes exactly the view object that instantiateItem returned for this position.
			collection.removeView((View) view);
		}

		@Override
		public int getCount() {
			// Returns 7, so the pager asks only for positions 0 through 6.
			return pageLayouts.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int resId = R.layout.help4;
			switch (position) {
				case 0:
					resId = R.layout.help1;
					break;
				case 1:
					resId = R.layout.help2;
					break;
				case 2:
					resId = R.layout.help3;
					break;
				case 3:
					resId = R.layout.help4;
					break;
				case 4:
					// second help4 page shows the "spades broken" variant
					resId = R.layout.help4;
					// Must be set before setScreenForViewPager below, which consumes and clears it
					// while setting up this same page. Position 3 inflates the same layout without
					// the flag and so gets the plain version.
					showSpadeBroken = true;
					break;
				case 5:
					resId = R.layout.help5;
					break;
				case 6:
					resId = R.layout.help6;
					break;
				default:
					// Not reached while getCount returns 7, since the pager requests only
					// positions in range.
					resId = 0;
					break;
			}
			// With a null root, the layout_ attributes on the page's root element are not turned
			// into LayoutParams here. addView then gives the page the container's default params.
			View view = inflater.inflate(resId, null);
			setScreenForViewPager(resId, view);
			if (container != null) {
				// Index 0 puts the new page first among the container's children. The ViewPager
				// positions its pages itself, so child order does not decide where a page appears.
				container.addView(view, 0);
			}

			return view;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// An identity check works because instantiateItem returns the page view as its key
			// object.
			return view == ((View) object);
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves nothing, so no page state is restored after
			// the activity is recreated.
			return null;
		}
	}

	/**
	 * Uses the layout id to decide which views to look up and scale, searching within the given
	 * page view. Each branch expects every id it looks up to exist in that layout; a missing one
	 * gives null from findViewById, and the next call on it throws NullPointerException. The
	 * help1, help2 and help4 branches write the same seat fields, so those fields end up holding
	 * the most recently set-up page's views.
	 */
	private void setScreenForViewPager(int resId, View view) {
		// The table overview page: four player seats (left, top, bottom, right), the team texts, a
		// spade logo and a series image.
		if (resId == R.layout.help1) {
			oneStatementText = (TextView) view.findViewById(R.id.onestmt);
			teamPlayerLinear = (LinearLayout) view.findViewById(R.id.team_player);
			vsText = (TextView) view.findViewById(R.id.vs_txt);
			team1Text = (TextView) view.findViewById(R.id.team1);
			team2Text = (TextView) view.findViewById(R.id.team2);
			appData.setParams(team1Text, -2, -2, -10, 0, 0, 0);
			appData.setParams(team2Text, -2, -2, 10, 0, 0, 0);
			middleLinear = (LinearLayout) view.findViewById(R.id.middle_linear);
			appData.setParams(middleLinear, -2, -1, 50, 30, 0, 0);
			middleLinearLeft = (LinearLayout) view.findViewById(R.id.middleLinear_left);
			middleLinearRight = (LinearLayout) view.findViewById(R.id.middleLinear_right);
			appData.setParams(middleLinearLeft, -2, 700, 0, 0, 0, 0);
			appData.setParams(middleLinearRight, -2, 0, 300, 0, 0, 0);

			// vsText's parent must be a LinearLayout for this cast to work. The negative left
			// margin pulls it 30 design units toward the view before it.
			LinearLayout.LayoutParams HELPVSParams =(LinearLayout.LayoutParams) vsText.getLayoutParams();
			HELPVSParams.width = appData.getwidthMK(50);
			HELPVSParams.height = -2;
			HELPVSParams.leftMargin = appData.getwidthMK(-30);

			oneStatementText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			oneStatementText.setTypeface(fonts.PoetsenOne);

			vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			vsText.setTypeface(fonts.PoetsenOne);

			team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			team1Text.setTypeface(fonts.PoetsenOne);

			team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			team2Text.setTypeface(fonts.PoetsenOne);

			appData.setParams(teamPlayerLinear, -2, -2, 0, 20, 0, 0);
			// This looks up the same id as middleLinearRight, so both fields name one view. The
			// setParams call on spadeLinear below runs after, and on top of, the earlier one on
			// middleLinearRight.
			spadeLinear = (LinearLayout) view.findViewById(R.id.middleLinear_right);
			spadeText = (TextView) view.findViewById(R.id.spadetxt);
			spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			spadeText.setTypeface(fonts.PoetsenOne);

			appData.setParams(spadeLinear, -2, -2, 0, 30, 0, 0);

			spadeLogoImage = (ImageView) view.findViewById(R.id.spade_logo);
			appData.setParams(spadeLogoImage, 169, 159, 0, 30, 0, 0);

			bottomLinear = (LinearLayout) view.findViewById(R.id.bottom_linear);
			bottomText = (TextView) view.findViewById(R.id.bottom_txt);
			seriesImage = (ImageView) view.findViewById(R.id.series);

			bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomText.setTypeface(fonts.PoetsenOne);

			appData.setParams(bottomLinear, -2, -2, 0, 160, 0, 0);
			appData.setParams(seriesImage, 104, 1129, 0, 50, 0, 0);

			leftPlayerFrame = (FrameLayout) view.findViewById(R.id.left_player_frm);

			leftUserName = (TextView) view.findViewById(R.id.left_user_name);
			leftBidFrame = (FrameLayout) view.findViewById(R.id.left_bid_frm);
			leftUserHath = (TextView) view.findViewById(R.id.left_user_hath);
			leftUserBid = (TextView) view.findViewById(R.id.left_user_bid);

			leftUserAvatar = (CircularImageView) view.findViewById(R.id.left_user_profie);
			appData.setParams(leftPlayerFrame, -2, -2, 0, 0, 0, 0);
			leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			leftUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(leftUserAvatar, 120, 121, 0, -10, 0, 0);

			// The negative top margin makes the bid frame overlap the bottom of the view above it
			// in the LinearLayout by 29 scaled units.
			LinearLayout.LayoutParams HELPLFParams =(LinearLayout.LayoutParams) leftBidFrame.getLayoutParams();
			HELPLFParams.width = appData.getwidthMK(145);
			HELPLFParams.height = appData.getheightMK(75);
			HELPLFParams.topMargin = appData.getheightMK(-29);

			// Inside the bid frame, the hath count and the bid are each placed by margins, at 45
			// and at 90 design units from the left, giving two slots side by side at the same
			// height.
			FrameLayout.LayoutParams HELPLHParams =(FrameLayout.LayoutParams) leftUserHath.getLayoutParams();
			HELPLHParams.height =-2;
			HELPLHParams.width =-2;
			HELPLHParams.leftMargin = appData.getwidthMK(45);
			HELPLHParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPLBParams =(FrameLayout.LayoutParams) leftUserBid.getLayoutParams();
			HELPLBParams.height =-2;
			HELPLBParams.width =-2;
			HELPLBParams.leftMargin = appData.getwidthMK(90);
			HELPLBParams.topMargin = appData.getheightMK(22);
			leftUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserBid.setTypeface(fonts.PoetsenOne);

			topUserFrame = (FrameLayout) view.findViewById(R.id.top_user_frame);
			topUserName = (TextView) view.findViewById(R.id.top_user_name);
			topBidFrame = (FrameLayout) view.findViewById(R.id.bid_frm);
			topUserHath = (TextView) view.findViewById(R.id.top_user_hath);
			topUserBid = (TextView) view.findViewById(R.id.top_user_bid);

			topUserAvatar = (CircularImageView) view.findViewById(R.id.top_user_profie);
			appData.setParams(topUserFrame, -2, -2, 0, 0, 0, 0);

			topUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			topUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(topUserAvatar, 120, 121, 0, -10, 0, 0);
			LinearLayout.LayoutParams HELPTFParams =(LinearLayout.LayoutParams) topBidFrame.getLayoutParams();
			HELPTFParams.width = appData.getwidthMK(145);
			HELPTFParams.height = appData.getheightMK(75);
			HELPTFParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPTHParams =(FrameLayout.LayoutParams) topUserHath.getLayoutParams();
			HELPTHParams.height =-2;
			HELPTHParams.width =-2;
			HELPTHParams.leftMargin = appData.getwidthMK(45);
			HELPTHParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPTBParams =(FrameLayout.LayoutParams) topUserBid.getLayoutParams();
			HELPTBParams.height =-2;
			HELPTBParams.width =-2;
			HELPTBParams.leftMargin = appData.getwidthMK(90);
			HELPTBParams.topMargin = appData.getheightMK(22);
			topUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			topUserHath.setTypeface(fonts.PoetsenOne);

			topUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			topUserBid.setTypeface(fonts.PoetsenOne);

			bottomUserFrame = (FrameLayout) view.findViewById(R.id.bottom_user_frm);

			bottomUserName = (TextView) view.findViewById(R.id.bottom_user_name);
			bottomBidFrame = (FrameLayout) view.findViewById(R.id.bottom_bid_frm);
			bottomUserHath = (TextView) view.findViewById(R.id.bottom_user_hath);
			bottomUserBid = (TextView) view.findViewById(R.id.bottom_user_bid);

			bottomUserAvatar = (CircularImageView) view.findViewById(R.id.bottom_user_profie);

			appData.setParams(bottomUserFrame, -2, -2, 0, 0, 0, 0);
			bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomUserName.setTypeface(fonts.PoetsenOne);
			appData.setParams(bottomUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams HELPBFParams =(LinearLayout.LayoutParams) bottomBidFrame.getLayoutParams();
			HELPBFParams.width = appData.getwidthMK(145);
			HELPBFParams.height = appData.getheightMK(75);
			HELPBFParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPBHParams =(FrameLayout.LayoutParams) bottomUserHath.getLayoutParams();
			HELPBHParams.height =-2;
			HELPBHParams.width =-2;
			HELPBHParams.leftMargin = appData.getwidthMK(45);
			HELPBHParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPBB =(FrameLayout.LayoutParams) bottomUserBid.getLayoutParams();
			HELPBB.height =-2;
			HELPBB.width =-2;
			HELPBB.leftMargin = appData.getwidthMK(90);
			HELPBB.topMargin = appData.getheightMK(22);
			bottomUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			bottomUserHath.setTypeface(fonts.PoetsenOne);

			bottomUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			bottomUserBid.setTypeface(fonts.PoetsenOne);

			rightPlayerFrame = (FrameLayout) view.findViewById(R.id.right_player_frm);
			rightUserName = (TextView) view.findViewById(R.id.right_user_name);
			rightBidFrame = (FrameLayout) view.findViewById(R.id.right_bid_frm);
			rightUserHath = (TextView) view.findViewById(R.id.right_user_hath);
			rightUserBid = (TextView) view.findViewById(R.id.right_user_bid);
			rightUserAvatar = (CircularImageView) view.findViewById(R.id.right_user_profie);

			appData.setParams(rightPlayerFrame, -2, -2, 0, 0, 50, 0);
			rightUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			rightUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(rightUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams HELPRBParams =(LinearLayout.LayoutParams) rightBidFrame.getLayoutParams();
			HELPRBParams.width = appData.getwidthMK(145);
			HELPRBParams.height = appData.getheightMK(75);
			HELPRBParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPRHParams =(FrameLayout.LayoutParams) rightUserHath.getLayoutParams();
			HELPRHParams.height =-2;
			HELPRHParams.width =-2;
			HELPRHParams.leftMargin = appData.getwidthMK(45);
			HELPRHParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPRBParams1 =(FrameLayout.LayoutParams) rightUserBid.getLayoutParams();
			HELPRBParams1.height =-2;
			HELPRBParams1.width =-2;
			HELPRBParams1.leftMargin = appData.getwidthMK(90);
			HELPRBParams1.topMargin = appData.getheightMK(22);

			rightUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			rightUserHath.setTypeface(fonts.PoetsenOne);

			rightUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			rightUserBid.setTypeface(fonts.PoetsenOne);

		} else if (resId == R.layout.help2) {

			firstText = (TextView) view.findViewById(R.id.firsttxt);
			secondText = (TextView) view.findViewById(R.id.secondtxt);

			firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			firstText.setTypeface(fonts.PoetsenOne);
			secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			secondText.setTypeface(fonts.PoetsenOne);

			bidLinear = (LinearLayout) view.findViewById(R.id.bid_linear);
			appData.setParams(bidLinear, -2, -2, 0, 20, 0, 0);

			leftPlayerBidFrame = (FrameLayout) view.findViewById(R.id.leftplayer_bid);
			rightPlayerBidFrame = (FrameLayout) view.findViewById(R.id.rightplayer_bid);
			appData.setParams(leftPlayerBidFrame, 210, 382, 0, 0, 0, 0);
			appData.setParams(rightPlayerBidFrame, 210, 382, 0, 0, 0, 0);

			leftArrowImage = (ImageView) view.findViewById(R.id.left_arrow);
			rightArrowImage = (ImageView) view.findViewById(R.id.right_arrow);

			appData.setParams(leftArrowImage, 41, 71, 0, 0, 0, 0);
			appData.setParams(rightArrowImage, 41, 71, 0, 0, 0, 0);

			plusImage = (ImageView) view.findViewById(R.id.plus);
			appData.setParams(plusImage, 29, 28, 0, 0, 0, 0);

			trickText = (TextView) view.findViewById(R.id.trick_txt);
			msgText = (TextView) view.findViewById(R.id.msg_txt);

			trickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			trickText.setTypeface(fonts.PoetsenOne);
			msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			msgText.setTypeface(fonts.PoetsenOne);

			cardImage = (ImageView) view.findViewById(R.id.card);
			appData.setParams(cardImage, 243, 980, 0, 0, 0, 0);

			bottomUserFrame = (FrameLayout) view.findViewById(R.id.bottom_user_frm);

			bottomUserName = (TextView) view.findViewById(R.id.bottom_user_name);
			bottomBidFrame = (FrameLayout) view.findViewById(R.id.bottom_bid_frm);
			bottomUserHath = (TextView) view.findViewById(R.id.bottom_user_hath);
			bottomUserBid = (TextView) view.findViewById(R.id.bottom_user_bid);
			bottomUserAvatar = (CircularImageView) view.findViewById(R.id.bottom_user_profie);

			appData.setParams(bottomUserFrame, -2, -2, 0, 0, 0, 0);
			bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(bottomUserAvatar, 120, 121, 0, -10, 0, 0);
			// The same 145 by 75 bid frame size and -29 overlap used for every seat, so the seats
			// look the same on every page.
			LinearLayout.LayoutParams HELPBF =(LinearLayout.LayoutParams) bottomBidFrame.getLayoutParams();
			HELPBF.width = appData.getwidthMK(145);
			HELPBF.height = appData.getheightMK(75);
			HELPBF.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPBHParams =(FrameLayout.LayoutParams) bottomUserHath.getLayoutParams();
			HELPBHParams.height =  -2;
			HELPBHParams.width =  -2;
			HELPBHParams.leftMargin = appData.getwidthMK(45);
			HELPBHParams.topMargin = appData.getheightMK(22);
			bottomUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			bottomUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPBBParams =(FrameLayout.LayoutParams) bottomUserBid.getLayoutParams();
			HELPBBParams.height =  -2;
			HELPBBParams.width =  -2;
			HELPBBParams.leftMargin = appData.getwidthMK(90);
			HELPBBParams.topMargin = appData.getheightMK(22);
			bottomUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			bottomUserHath.setTypeface(fonts.PoetsenOne);

			bottomUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			bottomUserBid.setTypeface(fonts.PoetsenOne);

			leftPlayerFrame = (FrameLayout) view.findViewById(R.id.left_player_frm);

			leftUserName = (TextView) view.findViewById(R.id.left_user_name);
			leftBidFrame = (FrameLayout) view.findViewById(R.id.left_bid_frm);
			leftUserHath = (TextView) view.findViewById(R.id.left_user_hath);
			leftUserBid = (TextView) view.findViewById(R.id.left_user_bid);
			leftUserAvatar = (CircularImageView) view.findViewById(R.id.left_user_profie);

			appData.setParams(leftPlayerFrame, -2, -2, 0, 0, 0, 0);
			leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			leftUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(leftUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams HELPLF =(LinearLayout.LayoutParams) leftBidFrame.getLayoutParams();

			HELPLF.width = appData.getwidthMK(145);
			HELPLF.height = appData.getheightMK(75);
			HELPLF.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPLFParams =(FrameLayout.LayoutParams) leftUserHath.getLayoutParams();
			HELPLFParams.height =-2;
			HELPLFParams.width = -2;
			HELPLFParams.leftMargin = appData.getwidthMK(45);
			HELPLFParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			FrameLayout.LayoutParams HELPLF1Params =(FrameLayout.LayoutParams) leftUserBid.getLayoutParams();
			HELPLF1Params.height =-2;
			HELPLF1Params.width =-2;
			HELPLF1Params.leftMargin = appData.getwidthMK(90);
			HELPLF1Params.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			leftUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
			leftUserBid.setTypeface(fonts.PoetsenOne);

		} else if (resId == R.layout.help3) {

			ruleOneText = (TextView) view.findViewById(R.id.rule_one);
			ruleTwoText = (TextView) view.findViewById(R.id.rule_two);
			bidOptionText = (TextView) view.findViewById(R.id.bid_option);

			ruleOneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			ruleOneText.setTypeface(fonts.PoetsenOne);
			ruleTwoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			ruleTwoText.setTypeface(fonts.PoetsenOne);
			bidOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bidOptionText.setTypeface(fonts.PoetsenOne);

			blindBidLinear = (LinearLayout) view.findViewById(R.id.blind_bid_linear);
			leftPlayerBidFrame = (FrameLayout) view.findViewById(R.id.leftplayer_bid);

			seeCardText = (TextView) view.findViewById(R.id.btn_see_card);
			seeCardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			seeCardText.setTypeface(fonts.PoetsenOne);
			bidBlindText = (TextView) view.findViewById(R.id.btn_bid_blind);
			bidBlindText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bidBlindText.setTypeface(fonts.PoetsenOne);

			appData.setParams(blindBidLinear, -2, -2, 0, 140, 0, 0);
			appData.setParams(leftPlayerBidFrame, 208, 405, 0, -10, 0, 0);
			appData.setParams(seeCardText, 60, 169, 30, 30, 0, 0, 0, 0, 0, 10);
			appData.setParams(bidBlindText, 60, 169, 0, 30, 30, 0, 0, 0, 0, 10);
			arrowThreeImage = (ImageView) view.findViewById(R.id.arraow_three);
			bidPopupFrame = (FrameLayout) view.findViewById(R.id.bid_popup);

			// The large negative second argument moves the arrow up over the panel placed before
			// it. The meaning of each setParams argument is defined in AppData.
			appData.setParams(arrowThreeImage, 88, 153, 150, -400, 0, 0);
			appData.setParams(bidPopupFrame, 208, 405, 130, -10, 20, 0);

			nillArrowImage = (ImageView) view.findViewById(R.id.nill_arrow);
			nillText = (TextView) view.findViewById(R.id.nill_txt);
			appData.setParams(nillArrowImage, 98, 56, 130, 130, 0, 0);
			appData.setParams(nillText, -2, -2, 200, 100, 0, 0);
			nillText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25	));
			nillText.setTypeface(fonts.PoetsenOne);

			bidOptionText1 = (TextView) view.findViewById(R.id.bid_option1);

			bidOptionText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bidOptionText1.setTypeface(fonts.PoetsenOne);
			leftPlayerBidFrame1 = (FrameLayout) view.findViewById(R.id.leftplayer_bid1);

			seeCardText1 = (TextView) view.findViewById(R.id.btn_see_card1);
			bidBlindText1 = (TextView) view.findViewById(R.id.btn_bid_blind1);

			seeCardText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			seeCardText1.setTypeface(fonts.PoetsenOne);
			bidBlindText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bidBlindText1.setTypeface(fonts.PoetsenOne);

			appData.setParams(leftPlayerBidFrame1, 208, 405, 0, 190, 0, 0);
			appData.setParams(seeCardText1, 60, 169, 30, 30, 0, 0, 0, 0, 0, 10);
			appData.setParams(bidBlindText1, 60, 169, 0, 30, 30, 0, 0, 0, 0, 10);
			appData.setParams(ruleTwoText, -2, -2, 0, 60, 0, 0);

		} else if (resId == R.layout.help4) {

			leftPlayerFrame = (FrameLayout) view.findViewById(R.id.left_player_frm);

			leftUserName = (TextView) view.findViewById(R.id.left_user_name);
			leftBidFrame = (FrameLayout) view.findViewById(R.id.left_bid_frm);
			leftUserHath = (TextView) view.findViewById(R.id.left_user_hath);
			leftUserBid = (TextView) view.findViewById(R.id.left_user_bid);

			leftUserAvatar = (CircularImageView) view.findViewById(R.id.left_user_profie);

			appData.setParams(leftPlayerFrame, -2, -2, 80, 0, 0, 80);
			leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			leftUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(leftUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams FRMLFParams =(LinearLayout.LayoutParams) leftBidFrame.getLayoutParams();
			FRMLFParams.width = appData.getwidthMK(145);
			FRMLFParams.height = appData.getheightMK(75);
			FRMLFParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams FRMLFHParams =(FrameLayout.LayoutParams) leftUserHath.getLayoutParams();
			FRMLFHParams.height = -2;
			FRMLFHParams.width =-2;
			FRMLFHParams.leftMargin = appData.getwidthMK(45);
			FRMLFHParams.topMargin = appData.getheightMK(22);

			FrameLayout.LayoutParams FRMLFBParams =(FrameLayout.LayoutParams) leftUserBid.getLayoutParams();
			FRMLFBParams.height =-2;
			FRMLFBParams.width =-2;
			FRMLFBParams.leftMargin = appData.getwidthMK(90);
			FRMLFBParams.topMargin = appData.getheightMK(22);
			leftUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			leftUserHath.setTypeface(fonts.PoetsenOne);

			leftUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			leftUserBid.setTypeface(fonts.PoetsenOne);

			topUserFrame = (FrameLayout) view.findViewById(R.id.top_user_frame);
			topUserName = (TextView) view.findViewById(R.id.top_user_name);
			topBidFrame = (FrameLayout) view.findViewById(R.id.top_bid_frm);

			topUserHath = (TextView) view.findViewById(R.id.top_user_hath);
			topUserBid = (TextView) view.findViewById(R.id.top_user_bid);
			topUserAvatar = (CircularImageView) view.findViewById(R.id.top_user_profie);

			// The top seat is offset differently on this page than on help1, so the four seats sit
			// around the card frame in the middle.
			appData.setParams(topUserFrame, -2, -2, 0, -80, 100, 0);
			topUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			topUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(topUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams HELPFT =(LinearLayout.LayoutParams) topBidFrame.getLayoutParams();
			HELPFT.width = appData.getwidthMK(145);
			HELPFT.height = appData.getheightMK(75);
			HELPFT.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPFHParams =(FrameLayout.LayoutParams) topUserHath.getLayoutParams();
			HELPFHParams.height = -2;
			HELPFHParams.width = -2;
			HELPFHParams.leftMargin = appData.getwidthMK(45);
			HELPFHParams.topMargin = appData.getheightMK(22);

			FrameLayout.LayoutParams HELP1Params =(FrameLayout.LayoutParams) topUserBid.getLayoutParams();
			HELP1Params.height = -2;
			HELP1Params.width =  -2;

			HELP1Params.leftMargin = appData.getwidthMK(90);
			HELP1Params.topMargin = appData.getheightMK(22);

			topUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			topUserHath.setTypeface(fonts.PoetsenOne);

			topUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			topUserBid.setTypeface(fonts.PoetsenOne);

			bottomUserFrame = (FrameLayout) view.findViewById(R.id.bottom_user_frm);

			bottomUserName = (TextView) view.findViewById(R.id.bottom_user_name);
			bottomBidFrame = (FrameLayout) view.findViewById(R.id.bottom_bid_frm);
			bottomUserHath = (TextView) view.findViewById(R.id.bottom_user_hath);
			bottomUserBid = (TextView) view.findViewById(R.id.bottom_user_bid);

			bottomUserAvatar = (CircularImageView) view.findViewById(R.id.bottom_user_profie);

			appData.setParams(bottomUserFrame, -2, -2, 0, 0, 100, 100);
			bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(bottomUserAvatar, 120, 121, 0, -10, 0, 0);
			LinearLayout.LayoutParams HELPBFParams =(LinearLayout.LayoutParams) bottomBidFrame.getLayoutParams();
			HELPBFParams.width = appData.getwidthMK(145);
			HELPBFParams.height = appData.getheightMK(75);
			HELPBFParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams HELPBFHParams =(FrameLayout.LayoutParams) bottomUserHath.getLayoutParams();
			HELPBFHParams.height =-2;
			HELPBFHParams.width =-2;
			HELPBFHParams.leftMargin = appData.getwidthMK(45);
			HELPBFHParams.topMargin = appData.getheightMK(22);

			FrameLayout.LayoutParams HELPBFBParams =(FrameLayout.LayoutParams) bottomUserBid.getLayoutParams();
			HELPBFBParams.height =-2;
			HELPBFBParams.width =-2;
			HELPBFBParams.leftMargin = appData.getwidthMK(90);
			HELPBFBParams.topMargin = appData.getheightMK(22);
			bottomUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomUserHath.setTypeface(fonts.PoetsenOne);

			bottomUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			bottomUserBid.setTypeface(fonts.PoetsenOne);

			rightPlayerFrame = (FrameLayout) view.findViewById(R.id.right_player_frm);
			rightUserName = (TextView) view.findViewById(R.id.right_user_name);
			rightBidFrame = (FrameLayout) view.findViewById(R.id.right_bid_frm);
			rightUserHath = (TextView) view.findViewById(R.id.right_user_hath);

			rightUserBid = (TextView) view.findViewById(R.id.right_user_bid);
			rightUserAvatar = (CircularImageView) view.findViewById(R.id.right_user_profie);
			appData.setParams(rightPlayerFrame, -2, -2, 200, 130, 0, 0);
			rightUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			rightUserName.setTypeface(fonts.PoetsenOne);

			appData.setParams(rightUserAvatar, 120, 121, 0, -10, 0, 0);

			LinearLayout.LayoutParams LRFParams =(LinearLayout.LayoutParams) rightBidFrame.getLayoutParams();
			LRFParams.width = appData.getwidthMK(145);
			LRFParams.height = appData.getheightMK(75);
			LRFParams.topMargin = appData.getheightMK(-29);

			FrameLayout.LayoutParams LRFHParams =(FrameLayout.LayoutParams) rightUserHath.getLayoutParams();
			LRFHParams.height =-2;
			LRFHParams.width =-2;
			LRFHParams.leftMargin = appData.getwidthMK(45);
			LRFHParams.topMargin = appData.getheightMK(22);

			FrameLayout.LayoutParams LRBParams =(FrameLayout.LayoutParams) rightUserBid.getLayoutParams();
			LRBParams.height =-2;
			LRBParams.width =-2;
			LRBParams.leftMargin = appData.getwidthMK(90);
			LRBParams.topMargin = appData.getheightMK(22);

			LinearLayout.LayoutParams LRFParams1 =(LinearLayout.LayoutParams) rightBidFrame.getLayoutParams();
			LRFParams1.width = appData.getwidthMK(145);
			LRFParams1.height = appData.getheightMK(75);
			LRFParams1.topMargin = appData.getheightMK(-29);

			rightUserHath.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			rightUserHath.setTypeface(fonts.PoetsenOne);

			rightUserBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			rightUserBid.setTypeface(fonts.PoetsenOne);
			uttarCardFrame = (FrameLayout) view.findViewById(R.id.uttar_card);

			cardImage1 = (ImageView) view.findViewById(R.id.card1);
			cardImage2 = (ImageView) view.findViewById(R.id.card2);
			cardImage3 = (ImageView) view.findViewById(R.id.card3);
			cardImage4 = (ImageView) view.findViewById(R.id.card4);

			// The card frame and the four cards are sized here on every pass. Only the
			// spades-broken case below changes one card's picture.
			appData.setParams(uttarCardFrame, 380, 405, 0, 0, 0, 0);
			appData.setParams(cardImage1, 178, 130, 0, 0, 0, 0);
			appData.setParams(cardImage2, 178, 130, 0, 0, 20, 0);
			appData.setParams(cardImage3, 178, 130, 0, 0, 0, 0);
			appData.setParams(cardImage4, 178, 130, 20, 0, 0, 0);
			// True only when instantiateItem set the flag for position 4. The fourth card's
			// picture is replaced and the two spades-broken views are scaled and shown. Clearing
			// the flag here keeps a later re-inflation of position 3 in its plain form.
			if (showSpadeBroken == true) {
				cardImage4.setBackgroundResource(R.drawable.card_k_10);
				spadeBrokenText = (ImageView) view.findViewById(R.id.spade_broken_text);
				appData.setParams(spadeBrokenText, 102, 699, 0, 0, 0, 0);
				spadeBrokenImage = (ImageView) view.findViewById(R.id.spade_broken_image);
				appData.setParams(spadeBrokenImage, 306, 300, 0, 0, 0, 0);
				spadeBrokenImage.setVisibility(View.VISIBLE);
				spadeBrokenText.setVisibility(View.VISIBLE);
				showSpadeBroken = false;
			}

		} else if (resId == R.layout.help5) {

			stmtOneText = (TextView) view.findViewById(R.id.stmtone);
			stmtTwoStarText = (TextView) view.findViewById(R.id.stmttwostar);
			stmtTwoEndText = (TextView) view.findViewById(R.id.stmttwoend);
			teamText = (TextView) view.findViewById(R.id.team_txt);
			linearSecond = (LinearLayout) view.findViewById(R.id.linear_second);
			scoreTableImage = (ImageView) view.findViewById(R.id.score_table);

			stmtOneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			stmtOneText.setTypeface(fonts.PoetsenOne);
			stmtTwoStarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			stmtTwoStarText.setTypeface(fonts.PoetsenOne);
			stmtTwoEndText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			stmtTwoEndText.setTypeface(fonts.PoetsenOne);
			teamText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			teamText.setTypeface(fonts.PoetsenOne);

			appData.setParams(linearSecond, -2, -2, 0, 30, 0, 0);
			appData.setParams(stmtTwoEndText, -2, -2, 20, 0, 0, 0);
			appData.setParams(teamText, -2, -2, 0, 0, 0, 0);
			appData.setParams(scoreTableImage, 393, 1011, 0, 0, 0, 10);

		} else if (resId == R.layout.help6) {

			variationText = (TextView) view.findViewById(R.id.variation_txt);
			soloTagImage = (ImageView) view.findViewById(R.id.solo_tag_imag);
			soloRuleText = (TextView) view.findViewById(R.id.solo_rule);
			suicideTagImage = (ImageView) view.findViewById(R.id.suicide_tag_imag);
			suicideRuleText = (TextView) view.findViewById(R.id.suicide_rule);
			whizeTagImage = (ImageView) view.findViewById(R.id.whize_tag_imag);
			whizeRuleText = (TextView) view.findViewById(R.id.whize_rule);
			mirrorTagImage = (ImageView) view.findViewById(R.id.mirror_tag_imag);
			mirrorRuleText = (TextView) view.findViewById(R.id.mirror_rule);

			variationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			variationText.setTypeface(fonts.PoetsenOne);
			soloRuleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			soloRuleText.setTypeface(fonts.PoetsenOne);
			whizeRuleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			whizeRuleText.setTypeface(fonts.PoetsenOne);
			suicideRuleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			suicideRuleText.setTypeface(fonts.PoetsenOne);
			mirrorRuleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			mirrorRuleText.setTypeface(fonts.PoetsenOne);

			appData.setParams(soloTagImage, 95, 223, 0, 30, 0, 0);
			appData.setParams(soloArrowImage, 89, 83, 0, -17, 0, 0);
			appData.setParams(suicideTagImage, 95, 223, 0, 30, 0, 0);
			appData.setParams(suicideArrowImage, 62, 76, 0, 0, 0, 0);
			appData.setParams(whizeTagImage, 95, 223, 0, 30, 0, 0);
			appData.setParams(whizeArrowImage, 65, 91, 0, 0, 0, 0);
			appData.setParams(mirrorTagImage, 95, 223, 0, 30, 0, 5);
			appData.setParams(mirrorArrowImage, 65, 92, 0, 0, 0, 0);
		}
	}

	/**
	 * Marks the dot for the given page blue and every other dot black, and decides whether the
	 * play button is shown. The button is hidden and its animation cleared on every call, so it
	 * stays visible only while page 6 is selected. For a position outside 0..6 no index matches,
	 * so every dot turns black and no exception is thrown.
	 */
	private void ChangeDotBackground(int position) {
		Logger.Print();
		// Clearing the running animation first stops a pulse started on page 6 from going on after
		// the user leaves that page.
		if(letsPlayButton.getAnimation() != null){
			letsPlayButton.clearAnimation();
		}
		letsPlayButton.setVisibility(View.GONE);
		for (int i = 0; i < dotIndicators.length; i++) {
			if (i == position) {
				dotIndicators[position].setBackgroundResource(R.drawable.help_dot_blue);
				// on the last page, pulse the play button when no game is running
				if (position == 6 && MainActivity.handler == null) {
					letsPlayButton.setVisibility(View.VISIBLE);
					Logger.Print();
					ScaleAnimation scale;
					// Scales both axes from 80% to full size.
					scale = new ScaleAnimation(0.8f, 1, 0.8f, 1, 0.5f, 0.5f);
					// Each pass takes 1000 ms, and the animation reverses and repeats with no end,
					// so the button keeps pulsing until the next ChangeDotBackground call clears
					// it.
					scale.setDuration(1000);
					scale.setRepeatMode(Animation.REVERSE);
					scale.setRepeatCount(Animation.INFINITE);
					letsPlayButton.setAnimation(scale);
				}
			} else {
				dotIndicators[i].setBackgroundResource(R.drawable.help_dot_black);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);
		// Used by every click handler on this screen to play the button click sound.
		musicManager = MusicManager.getInstance(getApplicationContext());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		fonts = new AppFonts(getApplicationContext());
		titleText = (TextView) findViewById(R.id.activity_help_ctitle);
		// Raw pixels from the width scale: 40 design units are 60 px on a 1920 px wide screen.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getwidth(40));
		titleText.setTypeface(fonts.PoetsenOne);

		closeButtonFrame = (FrameLayout) findViewById(R.id.activity_help_closebtn);
		helpPager = (ViewPager) findViewById(R.id.activity_help_pager);
		helpBackgroundFrame = (FrameLayout) findViewById(R.id.help_bk);
		// The array order must follow page order, because ChangeDotBackground uses the pager
		// position as the index.
		dotIndicators[0] = (ImageView) findViewById(R.id.help_dot_1);
		dotIndicators[1] = (ImageView) findViewById(R.id.help_dot_2);
		dotIndicators[2] = (ImageView) findViewById(R.id.help_dot_3);
		dotIndicators[3] = (ImageView) findViewById(R.id.help_dot_4);
		dotIndicators[4] = (ImageView) findViewById(R.id.help_dot_5);
		dotIndicators[5] = (ImageView) findViewById(R.id.help_dot_6);
		dotIndicators[6] = (ImageView) findViewById(R.id.help_dot_7);
		previousButton = (ImageView) findViewById(R.id.imgPrvious);
		nextButton = (ImageView) findViewById(R.id.imgNext);
		letsPlayButton = ((Button) findViewById(R.id.letsplay));

		// Shown only when isFirstTime returns true. Otherwise the close button keeps whatever
		// visibility the layout gives it.
		if (PreferenceManager.isFirstTime() == true) {
			closeButtonFrame.setVisibility(View.VISIBLE);
		}
		closeButtonFrame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				// ShowAvatarToolTips is sent to the dashboard only when its handler exists, so closing help
				// with no dashboard skips the message.
				if (PreferenceManager.get_FirstTimeToolTip() == true) {
					if (Dashboard.handler != null)
						Dashboard.handler.sendEmptyMessage(ResponseCode.ShowAvatarToolTips);
				}
				// overridePendingTransition must come right after finish for the slide-out
				// animation to apply to this exit.
				finish();
				overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			}
		});

		PreferenceManager.get_FirstTime();
		// The page-change listener reacts only to later selections, so the dots and play button
		// are set for the starting page 0 here.
		ChangeDotBackground(0);

		// Declared final so the anonymous listeners below can read its page count.
		final HelpAdapter adapter = new HelpAdapter();
		helpPager.setAdapter(adapter);
		helpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				ChangeDotBackground(position);
				// The previous arrow is hidden on the first page, and the next arrow on the last
				// one, which is position 6 with seven pages.
				if (position == 0) {
					previousButton.setVisibility(View.GONE);
				} else {
					previousButton.setVisibility(View.VISIBLE);
				}
				if (adapter.getCount() - 1 == position) {
					nextButton.setVisibility(View.GONE);
				} else {
					nextButton.setVisibility(View.VISIBLE);
				}
			}
		});

		// Runs after every view setscreen touches is bound and after fonts exists.
		setscreen();
		// Adds one to the stored counter each time onCreate runs, including when the activity is
		// created again.
		PreferenceManager.SetFirstTimeWifi(PreferenceManager.GetFirstTimeWifi() + 1);

		this.previousButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				// Keeps the previous arrow from asking for a position below 0. Passing true makes
				// the pager scroll smoothly to the new page.
				if (helpPager.getCurrentItem() != 0) {
					helpPager.setCurrentItem(helpPager.getCurrentItem() - 1, true);
					Logger.Print();
				}
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				// Keeps the next arrow from going past the last page, adapter.getCount() - 1.
				if (helpPager.getCurrentItem() != adapter.getCount() - 1) {
					helpPager.setCurrentItem(helpPager.getCurrentItem() + 1, true);
				}
			}
		});

		// The screen opens on page 0, so the previous arrow starts hidden, matching what
		// onPageSelected would set.
		this.previousButton.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	public void onClick(View v) {
		if (v == letsPlayButton) {
			musicManager.buttonClick();
			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			  
			// decideBotvalue must run before the extras are built, since it writes tablebotValue,
			// which is read two lines below. It returns true in every case, so the game is always
			// started.
			if(decideBotvalue()){
				 Intent mainintent = new Intent(getApplication(), MainActivity.class);
				 mainintent.putExtra("modetype", "NORMAL");
				 mainintent.putExtra("point", "-150/100");
				 // The stake is passed as a decimal string, for example "15000", not as a long
				 // extra.
				 mainintent.putExtra("botvalue", tablebotValue+"");
				 startActivity(mainintent);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				
			}
		
	}
	}

	@Override
	protected void onDestroy() {
		// Setting each background resource to 0 removes that background, so the frames stop
		// holding their drawables. The try block keeps any exception here, such as a field left
		// null by an onCreate that did not finish, from escaping onDestroy; it is only printed.
		super.onDestroy();
		try {
			helpBackgroundFrame.setBackgroundResource(0);
			closeButtonFrame.setBackgroundResource(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

/**
 * Picks the stake for a quick game: the largest table entry whose triple the player's chips cover.
 * Example with 50,000 chips: rows 7 down to 4 fail, since 3 * 40000 = 120000 > 50000. In row 3,
 * 90000, 75000 and 60000 fail, and 3 * 15000 = 45000 <= 50000 succeeds, so the stake is 15000. If
 * no entry fits, the static field keeps its earlier value.
 */
public boolean decideBotvalue(){
	long currentchip = PreferenceManager.GetChips();
	// pick the highest table value the player can cover three times over
	for (int i = levelNames.length - 1; i >= 0; i--) {
		// Within a row, columns are tried from the highest stake down, and break ends the scan at
		// the first fit. Because the table ascends throughout, that first fit is the largest
		// possible.
		if (3 * levelChipThresholds[i][3] <= currentchip) {
			tablebotValue = levelChipThresholds[i][3];
			break;
		} else if (3 * levelChipThresholds[i][2] <= currentchip) {
			tablebotValue = levelChipThresholds[i][2];
			break;
		} else if (3 * levelChipThresholds[i][1] <= currentchip) {
			tablebotValue = levelChipThresholds[i][1];
			break;
		} else if (3 * levelChipThresholds[i][0] <= currentchip) {
			tablebotValue = levelChipThresholds[i][0];
			break;
		} else
			continue;
	}
	// Covers players with 500 to 1499 chips, for whom even 3 * 500 = 1500 is too much. If no
	// earlier call set a stake, they get 250 at the Rookie level. Example: 1000 chips matches no
	// row, so the stake becomes 250. With fewer than 500 chips and no earlier value, it stays 0.
	if((tablebotValue==0)&&(currentchip>=500)){
		tablebotValue=250;
		botLevelName="Rookie";
	}
	// Logs the chosen stake at error level under the tag bootvaluedecide.
	Log.e("bootvaluedecide",tablebotValue+" ");

	// Always returns true, as the Dashboard's does, so PLAY NOW in onClick starts the game.
	return (true);
}


}
