package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.CircularImageView;

/**
 * Main game screen; the table views are sized from screen-scaled design values in drawScreen.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * These text views are static, so they outlive any one instance of this activity.
     */
    public static TextView betpoint, bettxt, pointtxt, pointrtext, pointltext, modetxt;
    public ImageView topThrowCard, leftThrowCard, rightThrowCard, userThrowCard;
    CircularImageView avatarOne, avatarThree, avatarTwo, bottomUserProfile;
    LinearLayout leftHandLayout, leftSeatLayout, screenRightLayout, betLayout, actionBar;
    FrameLayout cardThrowFrame, centerThrowFrame, tableLayout, leftPlayerFrame, rightPlayerFrame;
    FrameLayout leftBidFrame, bottomPlayerFrame, bottomBidFrame, leftDealTarget, blindFrame, pointFrame, bidRow;
    FrameLayout leftPlayFrame, cardArea;
    ImageView rightThinkingIcon, leftHandCard, bottomTurnView, bottomDealerIcon;
    ImageView cardOne, cardTwo, cardThree, flyingCard, rightFlyingCard, buchIcon, eastPortrait, topDealerIcon, dealerImage, dealerTokenImage;
    ImageView rightDealerIcon, leftDealerIcon, actionButton;
    ImageView bottomDeckCard, deckImage, centerCardImage, dealCardBottom, dealCardLeft, dealCardRight;
    ImageView bottomUserThrowCardPopup;
    CheckBox avatarCheckBox;
    Button bidButton;
    TextView eastTopLabel, lossTextThree, eastStatusText, info2Text, info3Text, rightTrickCountText;
    TextView leftTrickText, bidText, bottomTricksText, bidValueText;
    TextView bidValueView, bidTipText, bottomScoreText, leftScoreText, leftBidText;
    TextView topBidLabel, leftBidLabel, rightBidLabel, leftUserName, bottomUserName, bottomNameText;
    /**
     * Derived from tableWidth in drawScreen; it keeps the 513:845 ratio to the table width.
     */
    int nextSeatIndex;
    /**
     * Scaled table width in pixels, set in drawScreen from a 1280-wide reference.
     */
    int tableWidth;
    private AppData myData = AppData.getInstance();
    AppFonts appFonts;

    // Scales and positions the table views relative to the screen size.
    @SuppressLint("WrongViewCast")
    public void drawScreen() {
        // Maps 845 of a 1280-wide reference onto the real width, rounding up. For example, Width
        // 1920 gives 845 * 1.5 = 1267.5, which becomes 1268.
        tableWidth = (int) Math.ceil(845.0F * myData.Width / 1280.0F);
        // Keeps 513/845 of the table width, rounding up. For example, a tableWidth of 1268 gives
        // 513 * 1268 / 845 = 769.8, which becomes 770.
        nextSeatIndex = (int) Math.ceil(513.0F * tableWidth / 845.0F);
        myData.setParams(rightFlyingCard, 178, 130, 0.0F, 0.0F, 0.0F, 0.0F);
        myData.setParams(flyingCard, 178, 130, 0.0F, 0.0F, 0.0F, 0.0F);
        // buchIcon's parent must be a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) buchIcon.getLayoutParams();
        p.width = myData.getwidthMK(120);
        p.height = myData.getheightMK(146);
        // A negative margin pushes the icon slightly past its parent's left edge.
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
        FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) bottomDeckCard.getLayoutParams();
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
        // The three rows sit inside a LinearLayout, so their params are LinearLayout.LayoutParams
        // rather than FrameLayout ones.
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) findViewById(R.id.row_linear1).getLayoutParams();
        l.topMargin = myData.getheightMK(14);
        // Equal left and right margins keep each row centred.
        l.leftMargin = l.rightMargin = myData.getwidthMK(12);
        LinearLayout.LayoutParams o = (LinearLayout.LayoutParams) findViewById(R.id.row_linear2).getLayoutParams();
        o.leftMargin = o.rightMargin = myData.getwidthMK(12);
        LinearLayout.LayoutParams u = (LinearLayout.LayoutParams) findViewById(R.id.row_linear3).getLayoutParams();
        u.leftMargin = u.rightMargin = myData.getwidthMK(12);
        // The checkbox gets the same scaled 80x80 size used by the other round icons.
        int cw = myData.getwidthMK(80);
        int ch = myData.getheightMK(80);
        LinearLayout.LayoutParams cp = (LinearLayout.LayoutParams) avatarCheckBox.getLayoutParams();
        cp.width = cw;
        cp.height = ch;
        cp.topMargin = myData.getheightMK(1);
        FrameLayout.LayoutParams o1 = (FrameLayout.LayoutParams) centerThrowFrame.getLayoutParams();
        o1.gravity = Gravity.CENTER;
        o1.width = myData.getwidthMK(1026);
        o1.height = myData.getheightMK(609);
        o1.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams txtParam3 = (FrameLayout.LayoutParams) rightTrickCountText.getLayoutParams();
        txtParam3.width = myData.getwidthMK(400);
        txtParam3.height = myData.getheightMK(50);
        txtParam3.gravity = Gravity.CENTER;
        // The top padding uses getheight rather than getheightMK, so it follows whatever scale
        // that method applies.
        rightTrickCountText.setPadding(0, myData.getheight(5), 0, 0);
        // The unit argument 0 is TypedValue.COMPLEX_UNIT_PX, so this size is in raw pixels and
        // does not follow the user's font scale. The same holds for every setTextSize(0, ...) call
        // below.
        rightTrickCountText.setTextSize(0, myData.getSize((float) 25.0));
        rightTrickCountText.setTypeface(AppFonts.PoetsenOne, Typeface.BOLD);
        FrameLayout.LayoutParams txtParam5 = (FrameLayout.LayoutParams) leftSeatLayout.getLayoutParams();
        // WRAP_CONTENT is a negative constant, so this view takes its size from its children, not
        // from a scaled value.
        txtParam5.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam5.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam5.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams bidlabelParam = (FrameLayout.LayoutParams) topBidLabel.getLayoutParams();
        bidlabelParam.gravity = Gravity.CENTER_HORIZONTAL;
        bidlabelParam.width = myData.getwidthMK(133);
        bidlabelParam.height = myData.getheightMK(75);
        // With CENTER_HORIZONTAL gravity, a negative left margin shifts the label left of centre.
        bidlabelParam.leftMargin = myData.getwidthMK(-130);
        bidlabelParam.topMargin = myData.getheightMK(10);
        FrameLayout.LayoutParams txtParam40 = (FrameLayout.LayoutParams) tableLayout.getLayoutParams();
        txtParam40.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam40.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam40.gravity = Gravity.CENTER_HORIZONTAL;
        // A negative top margin lifts the table up into the space above it.
        txtParam40.topMargin = myData.getheightMK(-40);
        FrameLayout.LayoutParams txtParam6 = (FrameLayout.LayoutParams) leftHandCard.getLayoutParams();
        txtParam6.gravity = Gravity.CENTER_HORIZONTAL;
        txtParam6.width = myData.getwidthMK(120);
        txtParam6.height = myData.getheightMK(120);
        txtParam6.leftMargin = myData.getwidthMK(-2);
        txtParam6.topMargin = myData.getheightMK(-9);
        // The avatar sits in a LinearLayout, so gravity here aligns it inside that row only.
        LinearLayout.LayoutParams txtParam7 = (LinearLayout.LayoutParams) avatarOne.getLayoutParams();
        txtParam7.width = myData.getwidthMK(120);
        txtParam7.height = myData.getheightMK(121);
        txtParam7.gravity = Gravity.CENTER_HORIZONTAL;
        txtParam7.topMargin = myData.getheightMK(-10);
        FrameLayout.LayoutParams frameLayoutParam = (FrameLayout.LayoutParams) leftPlayerFrame.getLayoutParams();
        frameLayoutParam.width = myData.getwidthMK(145);
        frameLayoutParam.height = myData.getheightMK(90);
        frameLayoutParam.topMargin = myData.getheightMK(70);
        FrameLayout.LayoutParams scoreLP = (FrameLayout.LayoutParams) leftScoreText.getLayoutParams();
        scoreLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        scoreLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        scoreLP.leftMargin = myData.getwidthMK(44);
        scoreLP.topMargin = myData.getheightMK(42);
        FrameLayout.LayoutParams bidViewLP = (FrameLayout.LayoutParams) bidValueView.getLayoutParams();
        bidViewLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidViewLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidViewLP.leftMargin = myData.getwidthMK(95);
        bidViewLP.topMargin = myData.getheightMK(42);
        FrameLayout.LayoutParams bidTipLP = (FrameLayout.LayoutParams) bidTipText.getLayoutParams();
        bidTipLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTipLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTipLP.topMargin = myData.getheightMK(80);
        bidTipText.setTextColor(Color.RED);
        leftScoreText.setTextSize(0, myData.getSize((float) 22.0));
        leftScoreText.setTypeface(AppFonts.PoetsenOne);
        bidValueView.setTextSize(0, myData.getSize((float) 22.0));
        bidValueView.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams originLP = (FrameLayout.LayoutParams) topDealerIcon.getLayoutParams();
        originLP.width = myData.getwidthMK(80);
        originLP.height = myData.getheightMK(80);
        // A negative right margin lets the dealer icon overhang the right edge of its parent.
        originLP.rightMargin = myData.getwidthMK(-10);
        originLP.topMargin = myData.getheightMK(-20);
        originLP.gravity = Gravity.RIGHT;
        int handWidth = myData.getwidthMK(180);
        int handHeight = myData.getheightMK(180);
        FrameLayout.LayoutParams lefthandLP = (FrameLayout.LayoutParams) leftHandLayout.getLayoutParams();
        lefthandLP.width = handWidth;
        lefthandLP.height = handHeight;
        lefthandLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams rightBidLabelLP = (FrameLayout.LayoutParams) rightBidLabel.getLayoutParams();
        // With RIGHT | CENTER_VERTICAL gravity, the top margin of -50 moves the label above the
        // vertical centre.
        rightBidLabelLP.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightBidLabelLP.width = myData.getwidthMK(133);
        rightBidLabelLP.height = myData.getheightMK(75);
        rightBidLabelLP.topMargin = myData.getheightMK(-50);
        rightBidLabelLP.rightMargin = myData.getwidthMK(85);
        FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) rightPlayerFrame.getLayoutParams();
        rightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightParams.width = myData.getwidthMK(180);
        rightParams.height = myData.getheightMK(180);
        // A negative right margin pushes the right player frame partly off its parent's right
        // edge.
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
        FrameLayout.LayoutParams frameL = (FrameLayout.LayoutParams) leftBidFrame.getLayoutParams();
        frameL.width = myData.getwidthMK(145);
        frameL.height = myData.getheightMK(90);
        frameL.topMargin = myData.getheightMK(10);
        frameL.leftMargin = myData.getwidthMK(40);
        FrameLayout.LayoutParams lefttopLabelLP = (FrameLayout.LayoutParams) eastTopLabel.getLayoutParams();
        lefttopLabelLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        lefttopLabelLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        lefttopLabelLP.leftMargin = myData.getwidthMK(45);
        lefttopLabelLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams bidTxtLP = (FrameLayout.LayoutParams) bidText.getLayoutParams();
        bidTxtLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTxtLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bidTxtLP.leftMargin = myData.getwidthMK(90);
        bidTxtLP.topMargin = myData.getheightMK(20);
        FrameLayout.LayoutParams ritIconLP = (FrameLayout.LayoutParams) rightDealerIcon.getLayoutParams();
        ritIconLP.width = myData.getwidthMK(80);
        ritIconLP.height = myData.getheightMK(80);
        ritIconLP.rightMargin = myData.getwidthMK(-30);
        // Top margins have no effect on RIGHT gravity's horizontal position; this only moves the
        // icon down.
        ritIconLP.topMargin = myData.getheightMK(110);
        ritIconLP.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams txtParam35 = (FrameLayout.LayoutParams) lossTextThree.getLayoutParams();
        txtParam35.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam35.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        txtParam35.topMargin = myData.getheightMK(100);
        txtParam35.leftMargin = myData.getwidthMK(32);
        lossTextThree.setTextColor(Color.RED);
        eastTopLabel.setTextSize(0, myData.getSize((float) 22.0));
        eastTopLabel.setTypeface(AppFonts.PoetsenOne);
        bidText.setTextSize(0, myData.getSize((float) 22.0));
        bidText.setTypeface(AppFonts.PoetsenOne);

        FrameLayout.LayoutParams leftbidParams = (FrameLayout.LayoutParams) leftBidText.getLayoutParams();
        leftbidParams.leftMargin = myData.getwidthMK(115);
        leftbidParams.topMargin = myData.getheightMK(420);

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
        // The WRAP_CONTENT constants have the same value in both LinearLayout and FrameLayout
        // params, so using the LinearLayout one here has the same result.
        bottomscoreLP.height = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomscoreLP.width = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomscoreLP.leftMargin = myData.getwidthMK(47);
        // This vertical margin is scaled with getwidthMK, so it follows width rather than height.
        bottomscoreLP.topMargin = myData.getwidthMK(12);
        FrameLayout.LayoutParams bootombidLP = (FrameLayout.LayoutParams) bidValueText.getLayoutParams();
        bootombidLP.gravity = Gravity.CENTER_VERTICAL;
        bootombidLP.width = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bootombidLP.height = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
        bootombidLP.leftMargin = myData.getwidthMK(112);
        // This vertical margin is also scaled by width.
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
        bottomTricksText.setTextSize(0, myData.getSize((float) 22.0));
        bottomTricksText.setTypeface(AppFonts.PoetsenOne);
        bidValueText.setTextSize(0, myData.getSize((float) 22.0));
        bidValueText.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams leftBidLP = (FrameLayout.LayoutParams) leftBidLabel.getLayoutParams();
        leftBidLP.leftMargin = myData.getwidthMK(120);
        leftBidLP.topMargin = myData.getheightMK(90);
        FrameLayout.LayoutParams leftDealLP = (FrameLayout.LayoutParams) leftDealTarget.getLayoutParams();
        leftDealLP.width = myData.getwidthMK(180);
        leftDealLP.height = myData.getheightMK(180);
        leftDealLP.leftMargin = myData.getwidthMK(-40);
        leftDealLP.topMargin = myData.getheightMK(160);
        FrameLayout.LayoutParams eastPortraitLP = (FrameLayout.LayoutParams) eastPortrait.getLayoutParams();
        eastPortraitLP.gravity = Gravity.CENTER_HORIZONTAL;
        eastPortraitLP.width = myData.getwidthMK(120);
        eastPortraitLP.height = myData.getheightMK(120);
        eastPortraitLP.leftMargin = myData.getwidthMK(-2);
        eastPortraitLP.topMargin = myData.getheightMK(-9);
        FrameLayout.LayoutParams blindParam = (FrameLayout.LayoutParams) blindFrame.getLayoutParams();
        blindParam.width = myData.getwidthMK(145);
        blindParam.height = myData.getheightMK(90);
        blindParam.gravity = Gravity.CENTER_HORIZONTAL;
        blindParam.topMargin = myData.getheightMK(-57);
        FrameLayout.LayoutParams leftscoreLP = (FrameLayout.LayoutParams) bottomScoreText.getLayoutParams();
        leftscoreLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftscoreLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftscoreLP.leftMargin = myData.getwidthMK(45);
        leftscoreLP.topMargin = myData.getheightMK(22);
        FrameLayout.LayoutParams bottomNameLP = (FrameLayout.LayoutParams) bottomNameText.getLayoutParams();
        bottomNameLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bottomNameLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bottomNameLP.leftMargin = myData.getwidthMK(90);
        bottomNameLP.topMargin = myData.getheightMK(22);
        FrameLayout.LayoutParams leftUserLP = (FrameLayout.LayoutParams) leftUserName.getLayoutParams();
        leftUserLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftUserLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftUserLP.topMargin = myData.getheightMK(80);
        leftUserName.setTextColor(Color.RED);
        bottomScoreText.setTextSize(0, myData.getSize((float) 22.0));
        bottomScoreText.setTypeface(AppFonts.PoetsenOne);
        bottomNameText.setTextSize(0, myData.getSize((float) 22.0));
        bottomNameText.setTypeface(AppFonts.PoetsenOne);

        LinearLayout.LayoutParams avatarThreeLP = (LinearLayout.LayoutParams) avatarThree.getLayoutParams();
        avatarThreeLP.width = myData.getwidthMK(120);
        avatarThreeLP.height = myData.getheightMK(121);
        avatarThreeLP.gravity = Gravity.CENTER_HORIZONTAL;
        avatarThreeLP.topMargin = myData.getheightMK(-10);
        FrameLayout.LayoutParams leftIconLP = (FrameLayout.LayoutParams) leftDealerIcon.getLayoutParams();
        leftIconLP.width = myData.getwidthMK(80);
        leftIconLP.height = myData.getheightMK(80);
        leftIconLP.rightMargin = myData.getwidthMK(85);
        // This vertical margin is also scaled by width.
        leftIconLP.topMargin = myData.getwidthMK(50);
        leftIconLP.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams rigLP = (FrameLayout.LayoutParams) screenRightLayout.getLayoutParams();
        rigLP.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rigLP.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        rigLP.topMargin = myData.getheightMK(12);
        // The bid row size is computed once and given to the LinearLayout params below.
        int bidWidth = myData.getwidthMK(190);
        int bidHt = myData.getheightMK(87);
        LinearLayout.LayoutParams bidRowLP = (LinearLayout.LayoutParams) bidRow.getLayoutParams();
        bidRowLP.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowLP.height = bidHt;
        bidRowLP.width = bidWidth;
        FrameLayout.LayoutParams modLP = (FrameLayout.LayoutParams) modetxt.getLayoutParams();
        modLP.leftMargin = myData.getwidthMK(300);
        modLP.topMargin = myData.getheightMK(220);
        // The mode text is drawn at 36px before scaling, larger than the other labels.
        modetxt.setTextSize(0, myData.getSize((float)36));
        modetxt.setTypeface(AppFonts.PoetsenOne);

        // The pointFrame's width wraps its content while its height is scaled from 320.
        myData.setParams(pointFrame, (int) FrameLayout.LayoutParams.WRAP_CONTENT, 320, (float) 0, (float) 3, (float) 20, (float) 0);
        // Integer math on Height against a 1280 reference truncates the result. For example,
        // Height 1080 gives 354 * 1080 / 1280 = 298.
        int pRel = ((354 * myData.Height / 1280));
        // Keeps the 90:354 ratio of pRel. With pRel 298, this gives 26820 / 354 = 75, after
        // truncation.
        int pRelY = ((90 * pRel / 354));
        // The constructor size is replaced by WRAP_CONTENT a few lines below, so pRel and pRelY do
        // not set this view's final size.
        FrameLayout.LayoutParams pLParams = new FrameLayout.LayoutParams(pRel, pRelY);
        pLParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        pLParams.topMargin = myData.getheightMK(3);
        pLParams.leftMargin = myData.getwidthMK(220);
        pLParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pLParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        // A new params object replaces the one from the XML, so any layout attributes not set here
        // are lost.
        pointltext.setLayoutParams(pLParams);
        FrameLayout.LayoutParams pRParams = new FrameLayout.LayoutParams(pRel, pRelY);
        pLParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        pRParams.topMargin = myData.getheightMK(30);
        pRParams.leftMargin = myData.getwidthMK(150);
        pRParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        pRParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        // This view's margins come only from this new params object.
        pointrtext.setLayoutParams(pRParams);
        FrameLayout.LayoutParams bLParams = new FrameLayout.LayoutParams(pRel, pRelY);
        bLParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        bLParams.topMargin = myData.getheightMK(3);
        // Horizontal margins in this block are scaled with getheightMK rather than getwidthMK.
        bLParams.leftMargin = myData.getheightMK(90);
        bLParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        bLParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams brRParams = new FrameLayout.LayoutParams(pRel, pRelY);
        brRParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        brRParams.topMargin = myData.getheightMK(3);
        brRParams.leftMargin = myData.getheightMK(25);
        brRParams.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        brRParams.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        // betLayout takes brRParams as its params, replacing the XML values.
        betLayout.setLayoutParams(brRParams);
        // pointtxt gets a leading offset of 20 and wraps its content in both directions.
        myData.setParams(pointtxt, (int) FrameLayout.LayoutParams.WRAP_CONTENT, (int) FrameLayout.LayoutParams.WRAP_CONTENT,
                (float) 20, (float) 0, (float) 0, (float) 0);

        // All five score and bet labels share the same 28px base size so they line up.
        betpoint.setTextSize(0, myData.getSize((float) 28));
        betpoint.setTypeface(AppFonts.PoetsenOne);
        bettxt.setTextSize(0, myData.getSize((float) 28));
        bettxt.setTypeface(AppFonts.PoetsenOne);
        pointtxt.setTextSize(0, myData.getSize((float) 28));
        pointtxt.setTypeface(AppFonts.PoetsenOne);
        pointrtext.setTextSize(0, myData.getSize((float) 28));
        pointrtext.setTypeface(AppFonts.PoetsenOne);
        pointltext.setTextSize(0, myData.getSize((float) 28));
        pointltext.setTypeface(AppFonts.PoetsenOne);

        // The throw frame is square in design units (330x330). The four thrown cards below sit at
        // its top, bottom, left and right edges.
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

        // The bid labels are drawn in white at 25 base size and use the shared font.
        topBidLabel.setTextSize(0, myData.getSize((float) 25));
        topBidLabel.setTextColor(Color.WHITE);
        topBidLabel.setTypeface(AppFonts.PoetsenOne);
        rightBidLabel.setTextSize(0, myData.getSize((float) 25));
        rightBidLabel.setTextColor(Color.WHITE);
        rightBidLabel.setTypeface(AppFonts.PoetsenOne);
        leftBidLabel.setTextSize(0, myData.getSize((float) 25));
        leftBidLabel.setTextColor(Color.WHITE);
        leftBidLabel.setTypeface(AppFonts.PoetsenOne);
        leftBidText.setTextSize(0, myData.getSize((float) 25));
        leftBidText.setTextColor(Color.WHITE);
        leftBidText.setTypeface(AppFonts.PoetsenOne);

        leftTrickText.setTextSize(0, myData.getSize((float) 30));
        eastStatusText.setTextSize(0, myData.getSize((float) 30));
        info2Text.setTextSize(0, myData.getSize((float) 30));
        info3Text.setTextSize(0, myData.getSize((float) 30));
        bidButton.setTextSize(0, myData.getSize((float) 30));
        leftTrickText.setTypeface(AppFonts.PoetsenOne);
        eastStatusText.setTypeface(AppFonts.PoetsenOne);
        info2Text.setTypeface(AppFonts.PoetsenOne);
        info3Text.setTypeface(AppFonts.PoetsenOne);
        bidButton.setTypeface(AppFonts.PoetsenOne);
        FrameLayout.LayoutParams leftPlayParams = (FrameLayout.LayoutParams) leftPlayFrame.getLayoutParams();
        leftPlayParams.width = myData.getwidthMK(620);
        leftPlayParams.height = myData.getheightMK(348);
        leftPlayParams.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams leftTrickTxT = (FrameLayout.LayoutParams) leftTrickText.getLayoutParams();
        leftTrickTxT.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftTrickTxT.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        leftTrickTxT.topMargin = myData.getheightMK(35);
        leftTrickTxT.gravity = Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams dealerTPar = (FrameLayout.LayoutParams) dealerTokenImage.getLayoutParams();
        dealerTPar.width = myData.getwidthMK(47);
        dealerTPar.height = myData.getheightMK(47);
        dealerTPar.rightMargin = myData.getwidthMK(35);
        dealerTPar.topMargin = myData.getheightMK(30);
        dealerTPar.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams eastPar = (FrameLayout.LayoutParams) eastStatusText.getLayoutParams();
        eastPar.height = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        eastPar.width = (int) FrameLayout.LayoutParams.WRAP_CONTENT;
        eastPar.gravity = Gravity.CENTER_HORIZONTAL;
        eastPar.topMargin = myData.getheightMK(130);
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
        // Unlike most setParams calls in this method, this one passes four extra trailing values.
        myData.setParams(bidButton, 75, 200, (float) 0, (float) 0, (float) 0, (float) 30, 0, 0, 0, 15);
        myData.setParams(dealerImage, 78, 130, (float) 30, (float) 150, (float) 0, (float) 0);
        FrameLayout.LayoutParams cParams = (FrameLayout.LayoutParams) cardArea.getLayoutParams();
        cParams.width = myData.getwidthMK(580);
        cParams.height = myData.getheightMK(348);
        FrameLayout.LayoutParams centerImage = (FrameLayout.LayoutParams) centerCardImage.getLayoutParams();
        centerImage.width = myData.getwidthMK(47);
        centerImage.height = myData.getheightMK(47);
        centerImage.topMargin = myData.getheightMK(40);
        centerImage.rightMargin = myData.getwidthMK(40);
        FrameLayout.LayoutParams cTwoParams = (FrameLayout.LayoutParams) cardTwo.getLayoutParams();
        cTwoParams.width = myData.getwidthMK(110);
        cTwoParams.height = myData.getheightMK(150);
        cTwoParams.topMargin = myData.getheightMK(40);
        // Equal padding on every side insets the card image inside its scaled box.
        cardTwo.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        FrameLayout.LayoutParams atterLayty = (FrameLayout.LayoutParams) bottomUserThrowCardPopup.getLayoutParams();
        atterLayty.width = myData.getwidthMK(110);
        atterLayty.height = myData.getheightMK(150);
        atterLayty.bottomMargin = myData.getheightMK(40);
        bottomUserThrowCardPopup.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        FrameLayout.LayoutParams cOneParams = (FrameLayout.LayoutParams) cardOne.getLayoutParams();
        cOneParams.width = myData.getwidthMK(110);
        cOneParams.height = myData.getheightMK(150);
        // The horizontal offset here is scaled by height. cardOne and cardThree mirror each other
        // with left and right margins of the same size.
        cOneParams.leftMargin = myData.getheightMK(140);
        cardOne.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));
        FrameLayout.LayoutParams cThreeParams = (FrameLayout.LayoutParams) cardThree.getLayoutParams();
        cThreeParams.width = myData.getwidthMK(110);
        cThreeParams.height = myData.getheightMK(150);
        cThreeParams.rightMargin = myData.getheightMK(140);
        cardThree.setPadding(myData.getwidthMK(6), myData.getheightMK(6), myData.getwidthMK(6), myData.getheightMK(6));

        // deckImage sits in a LinearLayout, so only LinearLayout params fit here.
        LinearLayout.LayoutParams dLP = (LinearLayout.LayoutParams) deckImage.getLayoutParams();
        dLP.width = myData.getwidthMK(80);
        dLP.height = myData.getheightMK(80);
        dLP.topMargin = myData.getheightMK(4);
    }

}
