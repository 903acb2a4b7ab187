package com.dalrenex.spades;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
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

public class MainActivity extends Activity implements View.OnClickListener {

    static int avatarIndexTwo;

    ImageView[] cardImages;

    ArrayList<String> userHand;
    public static ArrayList<String> allThrownCard;
    public ArrayList<String> uttarcard;

    public static TextView modetxt;
    FrameLayout bidPanel;
    public static TextView bidselect_tag;

    LinearLayout bidTotalLayout, bidButtonRowOne, bidButtonRowTwo;

    Button[] bidButtons;

    public HashMap<String, Double> playerbid;

    public ImageView topThrowCard, rightThrowCard, leftThrowCard, userThrowCard;
    public int tophath = 0;
    public int lefthath = 0;
    public int righthath = 0;
    public int userhath = 0;
    boolean isFirstLaunch = false;
    ArrayList<String> seatNames = new ArrayList<String>();

    boolean isGameOver = false;

    Sosyo sosyoHelper = new Sosyo(this);
    RobotTurn robotTurn = new RobotTurn(this);

    double leftBidAmount = 0, mirrorBid = 0;

    int lastPlayedSeat = -1;

    public static int firstSeatIndex = MySeatIndex, currentturn = 0;

    static int roundCounter = 0, betAmount = 0;

    public static Handler handler;

    Dialog bidDialog = null;

    TextView leftBidText, leftBidLabel, topBidLabel, rightBidLabel, leftUserName, leftScoreText, eastTopLabel, rightTrickCountText, lossTextThree, bottomTricksText, bidValueText, bidTipText, bottomScoreText, bottomUserName;

    public static TextView betpoint;

    CircularImageView avatarOne, avatarTwo, bottomUserProfile, avatarThree;

    boolean playingCardSent = false;

    public static boolean nilluser;

    MusicManager musicManager;

    boolean awaitingBidChoice = false;

    boolean handStarted = false;

    AppFonts appFonts;

    private AppData myData = AppData.getInstance();

    private boolean isGameinBackGround = false;


    public void BidPopUpAll() {
        Logger.Print();
        bidPanel = (FrameLayout) findViewById(R.id.bid_popup);
        bidselect_tag = (TextView) findViewById(R.id.bid_select_text);
        bidTotalLayout = (LinearLayout) findViewById(R.id.bidtotal);
        bidButtonRowOne = (LinearLayout) findViewById(R.id.btn_row_1);
        bidButtonRowTwo = (LinearLayout) findViewById(R.id.btn_row_2);
        LayoutParams bidSelectParams = (LayoutParams) MainActivity.bidselect_tag.getLayoutParams();
        bidSelectParams.height = LayoutParams.WRAP_CONTENT;
        bidSelectParams.width = LayoutParams.WRAP_CONTENT;
        bidSelectParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidSelectParams.topMargin = myData.getheightMK(35);

        LayoutParams bidPanelParams = (LayoutParams) bidPanel.getLayoutParams();
        bidPanelParams.height = myData.getheightMK(400);
        bidPanelParams.width = myData.getwidthMK(826);
        bidPanelParams.leftMargin = myData.getwidthMK(20);

        LayoutParams bidTotalParams = (LayoutParams) bidTotalLayout.getLayoutParams();
        bidTotalParams.width = myData.getwidthMK(826);
        bidTotalParams.height = LayoutParams.WRAP_CONTENT;
        bidTotalParams.leftMargin = myData.getwidthMK(20);
        bidTotalParams.topMargin = myData.getheightMK(30);
        bidTotalParams.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout.LayoutParams bidRowOneParams = (LinearLayout.LayoutParams) bidButtonRowOne.getLayoutParams();
        bidRowOneParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowOneParams.width = myData.getwidthMK(720);
        bidRowOneParams.height = LayoutParams.WRAP_CONTENT;
        bidRowOneParams.leftMargin = myData.getwidthMK(-15);

        LinearLayout.LayoutParams bidRowTwoParams = (LinearLayout.LayoutParams) bidButtonRowTwo.getLayoutParams();
        bidRowTwoParams.gravity = Gravity.CENTER_HORIZONTAL;
        bidRowTwoParams.width = myData.getwidthMK(720);
        bidRowTwoParams.height = LayoutParams.WRAP_CONTENT;
        bidRowTwoParams.leftMargin = myData.getwidthMK(-15);
        bidRowTwoParams.topMargin = myData.getheightMK(15);

        bidselect_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                myData.getSize(35));
        bidselect_tag.setTypeface(AppFonts.PoetsenOne);
        bidButtons = new Button[14];

        // This is set before any of the auto-bid branches below return. It therefore stays true
        // even when the panel is never shown.
        awaitingBidChoice = true;

        for (int i = 0; i < bidButtons.length; i++) {
            // The buttons are looked up by the resource names "bid0" through "bid13". The layout
            // must define all fourteen, or the cast or the calls below fail on a null view.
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
        double bidPadding = 0;

        if (leftBidAmount != 0)
            bidPadding = leftBidAmount;

        Logger.Print();
        for (int i = 0; i < bidButtons.length; i++) {

            // This check runs on every loop pass but only ever touches button 0. The else branch
            // below re-enables button 0 whenever 0 < 14 - bidPadding, so the disable applied here
            // is undone within the same pass.
            if (userHand.contains("k-14")) {
                bidButtons[0].setEnabled(false);
            }

            // Outside solo mode, bids that would push the total past 13 are disabled
            if (i >= (14 - bidPadding) && !modetxt.getText().toString().equalsIgnoreCase("solo")) {
                bidButtons[i].setEnabled(false);
            } else {
                bidButtons[i].setEnabled(true);
            }
        }

        // Bid 13 is offered only to a hand holding "k-14". This overrides the enabling done by the
        // loop above, including in solo mode.
        if (!userHand.contains("k-14"))
            bidButtons[13].setEnabled(false);


        // In suicide mode with at least two bids already placed and a positive left bid, the user
        // is forced to bid 0. In every other suicide case, bids 1-3 are disabled so the user bids
        // either 0 or at least 4.
        if (modetxt.getText().toString().equalsIgnoreCase("suicide")) {
            if (playerbid.size() >= 2) {
                if (leftBidAmount > 0) {
                    PreferenceManager.dismissDialog(bidDialog);
                    nilluser = true;
                    // The forced nil is stored under "userbid" before the delay. This way the size
                    // check in the delayed task already counts the user.
                    playerbid.put("userbid", 0.0);
                    leftBidText.setVisibility(View.VISIBLE);
                    leftBidText.bringToFront();
                    leftBidText.setText("I Bid " + 0);

                    if (handler != null) {
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Four entries in playerbid means every seat has bid. At that
                                // point the bid labels are hidden and play starts with the left
                                // robot; otherwise bidding moves to the left robot.
                                if (playerbid.size() != 4) {
                                    leftRobotbidTurn();
                                } else {
                                    leftBidText.setVisibility(View.GONE);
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

                    // Without "k-14" in hand, bid 0 is re-enabled here after the loop disabled it.
                    bidButtons[0].setEnabled(true);
                    bidButtons[13].setEnabled(false);
                }
            }
        }


        // This holds the values of the user's cards of suit "k". Its size is the count used as the
        // automatic bid in whiz and mirror modes.
        final ArrayList<Integer> suitCards = robotTurn.sameSuit("k", userHand);

        Logger.Print();

        // In whiz mode the bid is decided by the hand. No "k" cards means nil. Holding "k-14"
        // means the bid is the count of "k" cards. Otherwise the only enabled button is the one
        // equal to that count, and button 0 is left as the earlier logic set it.
        if (modetxt.getText().toString().equalsIgnoreCase("whiz")) {
            if (suitCards.size() == 0) {

                Logger.Print();
                PreferenceManager.dismissDialog(bidDialog);
                leftBidText.setVisibility(View.VISIBLE);
                leftBidText.bringToFront();
                leftBidText.setText("I Bid " + 0);
                nilluser = true;
                myData.updatePartnershipData(0, 0, 1, 0, 0, 0);
                bidValueText.setText("0");

                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // This branch stores its bid under the key "user", while the other
                            // branches use "userbid". If both keys are ever present, playerbid
                            // holds one extra entry and the check against 4 counts it.
                            playerbid.put("user", 0.0);
                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();
                            } else {
                                leftBidText.setVisibility(View.GONE);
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
                leftBidText.setVisibility(View.VISIBLE);
                leftBidText.bringToFront();
                leftBidText.setText("I Bid " + suitCards.size());
                bidValueText.setText("" + suitCards.size());

                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // The list is final so the delayed task can read it. Its size is read
                            // when the task runs, 1500 ms later.
                            playerbid.put("userbid", (double) (suitCards.size()));

                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();
                            } else {
                                leftBidText.setVisibility(View.GONE);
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


        if (modetxt.getText().toString().equalsIgnoreCase("mirror")) {
            // In mirror mode the shown bid always equals the "k" count. A count of 0 also marks
            // the user as nil and records it in the partnership data.
            mirrorBid = suitCards.size();
            leftBidText.setVisibility(View.VISIBLE);
            if (mirrorBid == 0) {
                nilluser = true;
                myData.updatePartnershipData(0, 0, 1, 0, 0, 0);
            }

            leftBidText.bringToFront();
            leftBidText.setText("I Bid " + (int) mirrorBid);
            bidValueText.setText("" + (int) mirrorBid);
            if (handler != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The value stored for the user here is 0.0 regardless of mirrorBid; only
                        // the text shows the count.
                        playerbid.put("userbid", 0.0);
                        if (playerbid.size() != 4) {
                            leftRobotbidTurn();
                        } else {
                            leftBidText.setVisibility(View.GONE);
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

        // Only the manual-choice path reaches this point. Every automatic branch above has already
        // returned without showing the panel.
        Animation bidPopAnimation = AnimationUtils.loadAnimation(
                MainActivity.this, R.anim.from_righttoleft);
        bidPanel.startAnimation(bidPopAnimation);

        bidPanel.bringToFront();
        bidPanel.setVisibility(View.VISIBLE);

    }


    /**
     * This animates the four trick cards toward the winner's avatar v. Each translation is the
     * distance from a card's view to v, taken from getRelativeLeft and getRelativeTop. Each
     * listener is attached to the translate animation at index 1 of its set, not to the fade.
     */
    public void CollectCardAnimation(ImageView v) {
        // Resetting lastPlayedSeat to -1 marks that no seat has played yet in the coming trick.
        lastPlayedSeat = -1;
        Logger.Print();
        AnimationSet set1 = new AnimationSet(true);
        AnimationSet set2 = new AnimationSet(true);
        AnimationSet set3 = new AnimationSet(true);
        AnimationSet set4 = new AnimationSet(true);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(400);
        // With fillAfter false the card view snaps back to its place when the animation ends. Each
        // listener then hides the card so it does not reappear.
        fade.setFillAfter(false);

        TranslateAnimation anitop, analeft, anitopright, anitopleft;
        anitop = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(topThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(topThrowCard));
        anitop.setDuration(400);
        anitop.setFillAfter(false);

        anitopright = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(rightThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(rightThrowCard));
        anitopright.setDuration(400);
        anitopright.setFillAfter(false);

        anitopleft = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(leftThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(leftThrowCard));
        anitopleft.setDuration(400);
        anitopleft.setFillAfter(false);

        analeft = new TranslateAnimation(0, getRelativeLeft(v)
                - getRelativeLeft(userThrowCard), 0, getRelativeTop(v)
                - getRelativeTop(userThrowCard));
        analeft.setDuration(400);
        analeft.setFillAfter(false);

        set1.addAnimation(fade);
        set1.addAnimation(anitop);
        set2.addAnimation(fade);
        set2.addAnimation(anitopright);
        set3.addAnimation(fade);
        set3.addAnimation(analeft);
        set4.addAnimation(fade);
        set4.addAnimation(anitopleft);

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
                        // The user's slot is made INVISIBLE rather than GONE, so it keeps its
                        // layout space, unlike the other three slots.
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
                        // The trick state must be cleared before nextRound runs. Otherwise the
                        // next trick would start with this trick's seats and cards still in the
                        // lists.
                        seatNames.clear();
                        uttarcard.clear();
                        // nextRound is driven by the left card's animation end only. All four
                        // animations share the 400 ms duration, so they finish together.
                        nextRound(firstSeatIndex);
                    }
                });
        leftThrowCard.startAnimation(set4);
    }

    /**
     * This scores a finished trick. It finds the winning card, credits that seat's trick count,
     * and sets firstSeatIndex to the winner's seat: bottom=1, left=2, top=3, right=4. It then
     * starts the next round, either directly when the game is backgrounded or after the collect
     * animation. An empty list does nothing.
     */
    public void bit(ArrayList<String> cards) {
        Logger.Print();
        if (cards.size() != 0) {
            String highestCard = sosyoHelper.getHighestCardInChal(cards);
            int highestIndex;
            highestIndex = cards
                    .indexOf((highestCard.equals("")) ? cards.get(0)
                            : highestCard);
            Logger.Print();
            setPreviousCardData(uttarcard, currentturn, highestIndex);
            Logger.Print();
            if (highestIndex < cards.size()) {
                // seatNames must be kept in the same order as the cards list, because the winner's
                // seat is read at the winning card's index.
                String winnerSeat = seatNames.get(highestIndex);
                Logger.Print();

                switch (winnerSeat) {
                    case "bottom":

                        userhath++;
                        bottomTricksText.setText(String.valueOf(userhath));
                        firstSeatIndex = 1;
                        isGameOver = true;

                        Logger.Print();
                        if (isGameinBackGround) {
                            // In the background, the animation and its end callback are skipped,
                            // and the next round starts immediately.
                            nextRound(1);
                        } else {
                            CollectCardAnimation(bottomUserProfile);

                        }

                        break;
                    case "left":
                        lefthath++;
                        leftScoreText.setText(String.valueOf(lefthath));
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
                        eastTopLabel.setText(String.valueOf(tophath));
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
                        rightTrickCountText.setText(String.valueOf(righthath));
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

            // The played cards are moved into the shared history after scoring. This happens even
            // when no winner case matched.
            for (int i = 0; i < uttarcard.size(); i++) {
                allThrownCard.add(uttarcard.get(i));

            }
            uttarcard.clear();
            Logger.Print();
        }

    }

    // True when no card in the list has a value of 9 or more
    public boolean blindNill(ArrayList<String> cards) {
        boolean blindnill = true;
        for (int i = 0; i < cards.size(); i++) {
            // The loop breaks on the first card of 9 or more. An empty list returns true.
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
     * This plays the entry-fee deduction as a 3000 ms fade-and-rise on four labels, then charges
     * the chips and starts the hand. fillAfter true keeps the labels faded at the end until they
     * are set to GONE.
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
                        // The chips are charged only when the animation ends, so the deduction
                        // waits for the full 3000 ms.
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
                        bidTipText.setVisibility(View.GONE);
                        lossTextThree.setVisibility(View.GONE);

                        leftUserName.setVisibility(View.GONE);
                        // roundCounter accumulates the fee just paid before the fee is changed.
                        // The displayed pot is the fee times four seats; for example, a bet of 250
                        // adds 250 to roundCounter and shows 1000.
                        roundCounter = betAmount + roundCounter;
                        Logger.Print();
                        betAmount = betAmount * 4;


                        Logger.Print();
                        betpoint.setText(PreferenceManager
                                .numDifferentiation(betAmount));
                        // findDealer() % 5 keeps the value in the range 0 to 4.
                        cardDealingAnimation(findDealer() % 5);

                        myData.GOOGLEPOPUPCOUNT++;
                        myData.RATEUSPOPUPCOUNT++;

                        Logger.Print();

                        if (handler != null) {
                            if (!isGameinBackGround) {
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The card send is scheduled 5500 ms after dealing starts.
                                        // It is skipped if a card has already been sent or the
                                        // game is backgrounded.
                                        if (!playingCardSent) {

                                            Logger.Print();
                                            sendPlayingCard();

                                        }
                                    }
                                }, 5500);

                            }
                        }

                        Dashboard.savedGamesUpdate();
                        bottomScoreText.setVisibility(View.GONE);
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
        bidTipText.setVisibility(View.VISIBLE);
        lossTextThree.setVisibility(View.VISIBLE);
        bottomUserName.setVisibility(View.VISIBLE);

        leftUserName.setText("-" + PreferenceManager.FormatNum(betAmount));
        lossTextThree.setText("-" + PreferenceManager.FormatNum(betAmount));
        bidTipText.setText("-" + PreferenceManager.FormatNum(betAmount));
        bottomUserName.setText("-" + PreferenceManager.FormatNum(betAmount));

        leftUserName.startAnimation(uservalueset);
        // All four labels share one AnimationSet. The end listener is therefore expected to run
        // once for the shared set, not once per label.
        bidTipText.startAnimation(uservalueset);
        lossTextThree.startAnimation(uservalueset);
        bottomUserName.startAnimation(uservalueset);

    }

}
