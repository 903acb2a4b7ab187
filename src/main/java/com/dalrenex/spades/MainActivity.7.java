package com.dalrenex.spades;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrenex.spades.spadeMind.RobotTurn;
import com.dalrenex.spades.spadeMind.Sosyo;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
    static int avatarIndexThree;
    public static boolean blindleft, blindtop, blindright, blinduser;
    public static boolean nillleft, nilltop, nillright, nilluser;
    public static int currentturn = 0;
    public static ArrayList<String> allThrownCard;
    public static String currentColor = "N";
    public static Handler handler;
    static int roundCounter = 0, betAmount = 0;
    public static int LeftSeatIndex = 2;
    public static TextView modetxt;
    public static TextView betpoint;
    ArrayList<Integer> bidCounts;
    TextView bidText, bidValueView, bottomNameText, bidValueText, bottomScoreText, leftScoreText, eastTopLabel, bottomTricksText;
    TextView topBidLabel, rightBidLabel, leftBidText, leftBidLabel;
    ImageView leftDealerIcon, rightDealerIcon, topDealerIcon, bottomDealerIcon;
    LinearLayout leftPanel;

    FrameLayout bottomPlayerFrame, leftDealTarget;
    ImageView bottomTurnView, eastPortrait, leftCard1, deckImage;
    ImageView[] topCardViews, rightCardViews, cardImages, userCardViews;
    ScaleAnimation cardScaleAnim;
    int dealStartX, dealEndX, dealStartY, dealEndY;
    ImageView leftThrowAnimCard, dealCardLeft;
    TextView greenPointsText, greenBagsText, redPointsText, redBagsText;
    LinearLayout actionBar;
    ImageView actionButton;
    PartnershipWinnermodel partnershipWinnerModel;
    MusicManager musicManager;
    public HashMap<String, Double> playerbid;
    int[] cardValuesLeft, cardValuesTop, cardValuesRight, cardValuesUser;
    public ArrayList<String> uttarcard;
    ArrayList<String> leftHand, topHand, rightHand, userHand;
    public ImageView leftThrowCard, userThrowCard;
    public int tophath = 0, lefthath = 0, righthath = 0, userhath = 0;
    boolean isFirstLaunch = false;
    ArrayList<Integer> bidScores = new ArrayList<Integer>();
    int bidRoundIndex = 0;
    ArrayList<String> seatNames = new ArrayList<String>();
    Sosyo sosyoHelper = new Sosyo(this);
    RobotTurn robotTurn = new RobotTurn(this);
    int biddingCount = 0, currentRound = 1, bidStage = 0;

    long bidDelay = 500;

    double leftBidAmount = 0, mirrorBid = 0, leftBid = 0, rightBid = 0;
    int dealtCardCount = 0, bottomDealtCount = 0, dealingCount = 0, dealAnimCount = 0;
    int dealAnimDuration = 150;
    boolean playingCardSent = false;
    long leftTurnDelay = 1500;
    boolean handStarted = false;
    private int cardAnimDuration = 200;
    private AppData myData = AppData.getInstance();
    private boolean isGameinBackGround = false;
    private boolean CardDealingBackground = false;

    public void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (12 == msg.what) {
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

                } else if (13 == msg.what) {
                    Logger.Print();
                    betpoint.setText("0");
                    betAmount = betAmount / 4;
                    currentRound = 1;
                    AppData.modelArray.clear();
                    deckImage.setEnabled(false);
                    deckImage.setAlpha(0.5f);
                    initialize();
                    botValueCollectAnimation();
                    actionBar.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);

                } else if (14 == msg.what) {
                    Logger.Print();
                    roundCounter = 0;
                    finish();
                }
                return false;
            }
        });
    }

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
            deckImage.setEnabled(false);
            deckImage.setAlpha(0.5f);
            greenPointsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamGreenTotalPoint());
            redPointsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamRedTotalPoint());
            greenBagsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamGreenTotalBag());
            redBagsText.setText("" + ((PartnershipWinnermodel) AppData.modelArray.get(AppData.modelArray.size() - 1)).getTeamRedTotalBag());
        }

        playingCardSent = false;
        CardDealingBackground = false;
        leftBidAmount = 0;
        mirrorBid = 0;
        leftBid = 0;
        rightBid = 0;
        biddingCount = 0;
        bidRoundIndex = 0;
        playerbid.clear();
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
        leftBidAmount = 0;
        bidText.setText("0");
        bottomNameText.setText("0");
        bidValueView.setText("0");
        bidValueText.setText("0");
        bottomScoreText.setText("0");
        eastTopLabel.setText("0");
        leftScoreText.setText("0");
        bottomTricksText.setText("0");

        leftDealerIcon.setVisibility(View.GONE);
        rightDealerIcon.setVisibility(View.GONE);
        topDealerIcon.setVisibility(View.GONE);
        bottomDealerIcon.setVisibility(View.GONE);


        Sosyo.spadecounter = 0;
        bottomPlayerFrame.setClickable(true);
    }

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
     * Throws the card at index from the user's hand, then hands play to the left robot, or
     * resolves the trick once it holds four cards. Index must be valid for userHand; the face
     * shown on the throw slot always comes from position 0, so the two agree only when index is 0.
     */
    public void lasCardAutoThrow(final int index) {
        musicManager.throwCard();
        userThrowCard.setBackgroundResource(getDefaultCard(userHand.get(0)));
        // allThrownCard and uttarcard record the card before it is removed from userHand below;
        // reversing this order would read a shifted element.
        allThrownCard.add(userHand.get(index));
        uttarcard.add(userHand.get(index));
        // Unlike the robot path, this overwrites the led suit unconditionally, even when a suit is
        // already set for the trick.
        currentColor = getCardColor(userHand.get(index));
        AnimationSet animationSet = new AnimationSet(true);

        // A 0 to 0 rotation adds no visible turn; its 50 ms offset and cardAnimDuration - 50
        // duration only pad the set's timing.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setStartOffset(50);
        rotateAnimation.setDuration(cardAnimDuration - 50);
        rotateAnimation.setFillAfter(false);
        animationSet.addAnimation(rotateAnimation);

        ScaleAnimation scaleAnimationZoom = new ScaleAnimation(1, 1.1f, 1, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationZoom.setDuration(400);
        scaleAnimationZoom.setFillAfter(false);
        animationSet.addAnimation(scaleAnimationZoom);

        // The shrink back starts at 600 ms, so after the 400 ms zoom the card holds at 1.1x for
        // 200 ms before returning to normal over 100 ms.
        ScaleAnimation scaleAnimationNormal = new ScaleAnimation(1.1f, 1, 1.1f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationNormal.setDuration(100);
        scaleAnimationNormal.setStartOffset(600);
        scaleAnimationNormal.setFillAfter(false);


        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimationNormal);
        animationSet.setFillAfter(false);

        // Removing by index shifts the later cards down, so reDraw must run after this to keep the
        // views aligned with userHand.
        userHand.remove(index);
        userThrowCard.bringToFront();
        userThrowCard.setVisibility(View.VISIBLE);
        userThrowCard.startAnimation(animationSet);
        seatNames.add("bottom");
        reDraw("bottom", userHand);
        enablefalse(userCardViews);

        // Fewer than four cards means the trick is still open and the left seat plays next; four
        // cards hand the trick to bit for scoring.
        if (uttarcard.size() != 4) {
            // A null handler means the game loop has been torn down, so nothing further is
            // scheduled.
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
     * Animates one card from the deck to the left seat, flipping it 180 degrees while moving. Each
     * start chains the top seat's deal half a deal duration later, so the seats receive cards in
     * an overlapping cycle.
     */
    public void leftCardDealing() {
        Logger.Print();
        AnimationSet animationSet = new AnimationSet(true);

        dealStartX = getX(dealCardLeft);
        dealEndX = getRelativeLeft(leftDealTarget);
        dealStartY = getY(dealCardLeft);
        dealEndY = getRelativeTop(leftDealTarget);

        // Offsets are relative to the card's own position, so the delta between the start and
        // target coordinates is used; e.g. a start x of 100 and a target of 40 gives -60.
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
                            // dealAnimCount caps the chain at 13 cards per seat, one full hand.
                            if (dealAnimCount < 13) {
                                topCardDealing();
                            }
                        }
                    }, dealAnimDuration / 2);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Counts completed left deals; after the thirteenth the moving card is hidden for
                // good.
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
        // When dealing runs in the background, animation is skipped and play starts at once;
        // playingCardSent guards this path and the 7500 ms fallback in the handler so
        // sendPlayingCard fires only once.
        if (!CardDealingBackground) {
            dealCardLeft.startAnimation(animationSet);
        } else if (!playingCardSent) {
            playingCardSent = true;
            sendPlayingCard();
        }
    }

    /**
     * Plays the left robot's card after a delay, 1500 ms while the trick is open and 350 ms once
     * it is full, then passes to the top seat or scores the trick.
     */
    public void leftRobotTurn() {
        if (!isFirstLaunch) {
            leftPanel.setVisibility(View.GONE);
        } else {
            leftPanel.setVisibility(View.VISIBLE);
        }
        if (uttarcard.size() != 4) {
            eastPortrait.setVisibility(View.VISIBLE);
            eastPortrait.startAnimation(cardScaleAnim);
            leftTurnDelay = 1500;
        } else {
            leftTurnDelay = 350;
        }
        if (null == handler) return;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                String cardOnDeck;
                final String thrownCard;
                if (uttarcard.size() != 4) {
                    musicManager.throwCard();
                    // Marks the left seat as the one acting while its card is chosen.
                    currentturn = LeftSeatIndex;
                    Logger.Print();
                    if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                        // With one card left there is no choice to make, so the strategy call is
                        // skipped.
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
                    // A card string containing "k" is treated as a spade; the first one in a hand
                    // triggers the spades-broken sound and animation, and spadecounter stops
                    // repeats until initialize resets it to 0.
                    if (uttarcard.get(uttarcard.size() - 1).contains("k")) {
                        if (Sosyo.spadecounter == 0) {
                            Sosyo.spadecounter++;
                            musicManager.setSpadebroken();
                            spadesBrokenAnim();

                        }
                    }
                    thrownCard = cardOnDeck;
                    // "N" means no suit has been led yet, so only the first card of a trick sets
                    // currentColor.
                    if (currentColor.equals("N")) {

                        currentColor = getCardColor(cardOnDeck);
                        Logger.Print();
                    }
                    AnimationSet animationSet = new AnimationSet(true);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(cardAnimDuration);
                    rotateAnimation.setFillAfter(false);
                    animationSet.addAnimation(rotateAnimation);
                    // Moves the card from the left hand's first card slot to the left throw slot,
                    // using the difference between their positions.
                    Animation translateAnimation = new TranslateAnimation(0, (getRelativeLeft(leftThrowCard) - getRelativeLeft(leftCard1)), 0, (getRelativeTop(leftThrowCard) - getRelativeTop(leftCard1)));
                    translateAnimation.setDuration(cardAnimDuration);
                    translateAnimation.setFillAfter(false);
                    // The same rotation is added twice, so the translate sits at index 2, not 1;
                    // get(1) attaches the listener to the repeated rotation.
                    animationSet.addAnimation(rotateAnimation);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillAfter(false);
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

                    // indexOf relies on cardOnDeck being in leftHand; a card not in the hand gives
                    // -1 and remove would throw.
                    leftHand.remove(leftHand.indexOf(cardOnDeck));
                    enablefalse(cardImages);

                    reDraw("left", leftHand);
                    // When the game is in the background the card is placed directly, without
                    // animation, so no animation-end callback is relied on.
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
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            topRobotTurn();
                            eastPortrait.setVisibility(View.GONE);
                            eastPortrait.clearAnimation();
                        }
                    }, 0);
                } else {
                    if (null == handler) return;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            bit(uttarcard);
                            eastPortrait.setVisibility(View.GONE);
                            eastPortrait.clearAnimation();
                        }
                    }, 100);
                }
            }

        }, leftTurnDelay);

    }

    /**
     * Chooses the left robot's bid according to the mode text, records it in playerbid, shows it,
     * and after bidDelay passes bidding to the top seat, or starts play once all four bids are in.
     */
    public void leftRobotbidTurn() {

        // Blind nil is only possible in normal mode; it records a 0.0 bid under "leftrobotbid", a
        // different key from the normal path's "leftRobotBid", so both keys could sit in
        // playerbid.
        if ((blindNill(leftHand) && modetxt.getText().toString().equalsIgnoreCase("normal"))) {
            blindleft = true;
            playerbid.put("leftrobotbid", 0.0d);
        } else {
            leftBid = (double) playerBid(leftHand);
            ArrayList<Integer> highspade = robotTurn.sameSuit("k", leftHand);
            Logger.Print();
            // In normal mode, once at least two bids exist, the left and right bids are kept from
            // going over 13 tricks; e.g. right 8 and left 7 makes left 5.
            if (playerbid.size() >= 2 && modetxt.getText().toString().equalsIgnoreCase("normal") && (rightBid + leftBid) > 13.0d) {
                leftBid = 13.0d - rightBid;
            }
            // In mirror mode a zero bid is taken as nil, and the mode rules below are skipped.
            if (leftBid == 0.0d && modetxt.getText().toString().equalsIgnoreCase("mirror")) {
                nillleft = true;
            } else {
                if (modetxt.getText().toString().equalsIgnoreCase("WHIZ")) {
                    // In whiz mode the robot bids exactly its spade count, or nil. It holds on
                    // that count if it has the card "k-14" or its estimate already reaches the
                    // count.
                    if (leftHand.contains("k-14") || leftBid >= ((double) highspade.size())) {
                        Logger.Print();
                        leftBid = (double) highspade.size();
                    }
                    else if (highspade.size() > 1) {
                        // With more than one spade, an estimate over 45 percent of the spade count
                        // still bids the count; e.g. an estimate of 2 with 4 spades is 50 percent
                        // and bids 4, while 1 of 4 is 25 percent and goes nil.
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
                    // In suicide mode, before two bids are in, the robot keeps its estimate only
                    // at 4 or more and otherwise goes nil.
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
            // Any zero left after the mode rules counts as nil, whatever the mode.
            if (leftBid == 0.0d) {
                nillleft = true;
            }
            playerbid.put("leftRobotBid", Double.valueOf(leftBid));
        }
        // Casting to int drops any fraction of the bid in the text shown.
        bidText.setText(String.valueOf((int) leftBid));
        leftBidLabel.bringToFront();
        leftBidLabel.setVisibility(View.VISIBLE);
        leftBidLabel.setText("I BID " + bidText.getText());
        Logger.Print();

        if (null == handler) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Four entries in playerbid means every seat has bid; the bid labels are cleared
                // and play begins with the top robot.
                if (playerbid.size() != 4) {
                    topRobotbidTurn();
                } else {
                    leftBidText.setVisibility(View.GONE);
                    leftBidLabel.setVisibility(View.GONE);
                    topBidLabel.setVisibility(View.GONE);
                    rightBidLabel.setVisibility(View.GONE);
                    topRobotTurn();
                }
            }
        }, bidDelay);
    }

}
