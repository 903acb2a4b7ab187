package com.dalrenex.spades;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Game screen for one hand of spades: seats are left, top, right and the user at the bottom, each
 * holding up to 13 cards shown through fixed arrays of 13 image views.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Per-seat nil and blind flags are static, so they outlive the activity instance; onCreate
     * resets all eight before a new game.
     */
    public static boolean blindleft, nillleft, blinduser, nilluser, nillright,
            blindright, blindtop, nilltop;
    public static Handler handler;
    public static int firstSeatIndex = MySeatIndex;
    public static String currentColor = "N", point = "";
    public static TextView modetxt, pointltext, pointrtext;
    public static ArrayList<String> allThrownCard;
    public ArrayList<String> uttarcard;
    public ImageView topThrowCard, leftThrowCard, rightThrowCard, userThrowCard;
    public HashMap<String, Double> playerbid;
    static int counter, roundCounter = 0, betAmount = 0;
    ArrayList<Integer> countList;
    TextView bidtxt;
    TextView tricks_r;
    AppFonts fonts;
    CheckBox avatarCheckBox;
    FrameLayout bids_layout;
    PartnershipWinnermodel partnershipWinnerModel;
    MusicManager musicManager;
    FrameLayout mainfrm;
    TextView leftbiddtxt, rightbiddtxt, topbidtxt, leftminustxt;
    FrameLayout blind_bid_layout;
    Button[] arrbid;
    ScaleAnimation scale_anim;
    ImageView turnaroundplayer;
    ImageView bidsetter;
    LinearLayout exit_layout;
    FrameLayout carderfrm;
    ImageView carderimg;
    TextView cardsopenbtn;
    TextView blindbidtxt;
    FrameLayout bidlayout;
    ImageView[] userCards;
    ImageView[] topCards, leftCards, rightCards;
    int[] arrcardl, arrcardtop, arrcardr, arrcardu;
    ArrayList<String> leftlist, toplist, ritelist, userlist;
    int count = 0;
    ArrayList<Integer> allbids = new ArrayList<>();
    int bidindex = 0;
    boolean bidsingle = false;
    ArrayList<String> allData = new ArrayList<>();
    boolean bidflag = false;
    Sosyo sosyo = new Sosyo(this);
    RobotTurn rt = new RobotTurn(this);
    int count2 = 0, roundNo = 1, flag = 0;
    long ms = 500;
    double bid = 0;
    String strin = "";
    int ImageWidth = 0, ImageHeight = 0;
    int mIndex = -1;
    boolean waitforbid = false;
    private int cardAnimDuration = 200;
    private AppData myData = AppData.getInstance();
    private boolean isGameinBackGround = false;
    private AlphaAnimation buttonClick = new AlphaAnimation(1.0f, 0.5f);
    private long mLastClickTime;

    /**
     * Called after each trick; count2 counts tricks, so the thirteenth call ends the hand and the
     * others start the next trick with loserPosition leading.
     */
    public void nextRound(int loserPosition) {
        Logger.Print();

        // When the game has been in the background, the four played cards stay visible with no
        // animation to hide them, so they are hidden here.
        if (isGameinBackGround) {

            leftThrowCard.setVisibility(View.INVISIBLE);
            rightThrowCard.setVisibility(View.INVISIBLE);
            topThrowCard.setVisibility(View.INVISIBLE);
            userThrowCard.setVisibility(View.INVISIBLE);
        }

        count2++;
        // From the eleventh trick of the second round on, exit, the bid control and the table stop
        // taking clicks until the hand ends.
        if (count2 == 11 && roundNo >= 2) {
            exit_layout.setEnabled(false);
            bidsetter.setEnabled(false);
            mainfrm.setClickable(false);
        }
        // The card-history button is only enabled once the first trick has been played.
        if (count2 == 1) {
            carderimg.setEnabled(true);
            carderimg.setAlpha(1f);
            Logger.Print();
        }
        // End of the hand: reset spade state and the thrown-card list before scoring, so the next
        // hand starts with spades unbroken and no cards on record.
        if (count2 == 13) {
            mIndex = -1;
            // Throws NumberFormatException if the bid text is not numeric; a blind bid of "00"
            // parses to 0.
            flag = Integer.parseInt(bidtxt.getText().toString());

            sosyo.spadebroken = false;
            sosyo.spadecounter = 0;
            allThrownCard.clear();
            if (modetxt.getText().toString().equalsIgnoreCase("solo")) {
                setSoloData();
                if (nilluser) {
                    // A nil bid only counts as made when the user's trick count is exactly "0".
                    if (tricks_r.getText().equals("0")) {
                        myData.updateSoloData(0, 0, 0, 1);
                    }
                }
            } else {
                setPartnershipResult();
                // In partnership, a nil and a blind bid with zero tricks are recorded in different
                // counters; nil takes priority if both flags are set.
                if (nilluser && tricks_r.getText().equals("0")) {
                    myData.updatePartnershipData(0, 0, 0, 0, 1, 0);
                } else if (blinduser && tricks_r.getText().equals("0")) {
                    myData.updatePartnershipData(0, 0, 0, 0, 0, 1);
                }
            }

            roundNo++;
            // A null handler means the screen has been torn down; stop here instead of posting
            // delayed work.
            if (handler == null) {
                return;
            }
            // The one-second delay leaves the last trick visible before the winner screen opens.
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
            // "N" means no suit has been led yet; the first card of the next trick sets it.
            currentColor = "N";
            firstSeatIndex = loserPosition;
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
        // Back does not leave the screen; it only toggles the avatar menu checkbox.
        avatarCheckBox.setChecked(!avatarCheckBox.isChecked());
    }

    @Override
    public void onClick(View view) {

        // Card taps are handled before the one-second click debounce below, so cards can be tapped
        // in quick succession.
        if (view instanceof ImageView) {

            if (bidflag) {

                if (avatarCheckBox.isChecked()) {
                    avatarCheckBox.setChecked(false);
                }

                for (int i = 0; i < userlist.size(); i++) {

                    // Tapping a card selects it first; a second tap on the same card plays it.
                    if (view == userCards[i]) {

                        if (mIndex == i) {

                            enablefalse(userCards);

                            musicManager.throwCard();

                            uttarcard.add(userlist.get(i));

                            allData.add("bottom");

                            // Cards whose code contains "k" are spades; the first one played
                            // breaks spades, and spadecounter keeps the sound and animation to one
                            // time per hand.
                            if (uttarcard.get(uttarcard.size() - 1).contains("k")) {
                                if (sosyo.spadecounter == 0) {

                                    sosyo.spadecounter++;
                                    musicManager.setSpadebroken();
                                    spadesBrokenAnim();

                                }
                            }

                            // The first card of a trick sets the led suit.
                            if (currentColor.equals("N")) {
                                currentColor = getCardColor(userlist.get(i));
                            }

                            AnimationSet animationSet = new AnimationSet(true);

                            // The throw slot starts at the tapped card's place and angle and
                            // animates back to rest, so the card looks as though it flies from the
                            // hand.
                            RotateAnimation rotate = new RotateAnimation(-180f - userCards[i].getRotation(), 0,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(cardAnimDuration);
                            rotate.setFillAfter(false);
                            animationSet.addAnimation(rotate);

                            TranslateAnimation animation = new TranslateAnimation(
                                    getRelativeLeft(userCards[i]) - getRelativeLeft(userThrowCard), 0,
                                    getRelativeTop(userCards[i]) - getRelativeTop(userThrowCard), 0);

                            animation.setDuration(cardAnimDuration);
                            animation.setFillAfter(false);
                            animationSet.addAnimation(animation);

                            animationSet.setFillAfter(false);

                            // The card is removed from the hand here, before reDraw runs at the
                            // end of the animation, so the redrawn fan no longer holds it.
                            int res = getDefaultCard(userlist.remove(i));

                            mIndex = -1;
                            ((Animation) animationSet.getAnimations().get(1)).setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    mIndex = -1;
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    reDraw("bottom", userlist);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            userCards[i].setVisibility(View.GONE);

                            userThrowCard.bringToFront();

                            userThrowCard.setBackgroundResource(res);

                            userThrowCard.setVisibility(View.VISIBLE);

                            userThrowCard.startAnimation(animationSet);

                            // With fewer than four cards played the left robot plays next; with
                            // four the trick is scored by bit.
                            if (uttarcard.size() != 4) {
                                // With no handler the play stops here and no other player is asked
                                // to move.
                                if (handler == null) {
                                    break;
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        leftRobotTurn();
                                        turnaroundplayer.clearAnimation();
                                        turnaroundplayer.setVisibility(View.GONE);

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
                                        turnaroundplayer.clearAnimation();
                                        turnaroundplayer.setVisibility(View.GONE);

                                    }
                                }, 650);
                            }
                        } else {

                            mIndex = i;
                            Logger.Print();
                            reDraw("bottom", userlist);
                        }

                        break;
                    }

                }
            }

        }

        // Taps within 1000 ms of the last accepted tap are ignored; card taps were already handled
        // above.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == carderimg) {
            musicManager.buttonClick();
            if (carderfrm.getVisibility() != View.VISIBLE) {
                carderfrm.bringToFront();
                carderfrm.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_righttoleft);
                carderfrm.startAnimation(animation);
            } else {
                // The slide-out animation starts and the panel is set to GONE straight after,
                // without waiting for the animation to finish.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                carderfrm.startAnimation(animation);

                carderfrm.startAnimation(animation);

                carderfrm.setVisibility(View.GONE);
            }
        } else if (view == cardsopenbtn) {
            musicManager.buttonClick();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
            bidlayout.setAnimation(animation);
            bidlayout.setVisibility(View.GONE);
            CardOpenAnimation(true);
        } else if (view == blindbidtxt) {
            musicManager.buttonClick();
            leftbiddtxt.bringToFront();
            // A blind bid is shown as "00" and recorded as a user bid of 0.0.
            leftbiddtxt.setText("I BID 00");
            leftbiddtxt.setVisibility(View.VISIBLE);
            bidtxt.setText("00");
            // Stores the blind bid in the shared data; the -2 and 98 values are passed on as
            // given.
            myData.setParams(bidtxt, -2, -2, 98, 0, 0, 0);
            myData.updatePartnershipData(0, 0, 0, 1, 0, 0);
            blinduser = true;
            blind_bid_layout.setVisibility(View.GONE);
            reDraw("bottom", userlist);
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerbid.put("userbid", 0.0);

                        // Bidding goes round until all four seats are in playerbid; the user's bid
                        // completes the round when the others already bid.
                        if (playerbid.size() != 4) {
                            leftRobotbidTurn();

                        } else {
                            leftbiddtxt.setVisibility(View.GONE);
                            leftminustxt.setVisibility(View.GONE);
                            rightbiddtxt.setVisibility(View.GONE);
                            topbidtxt.setVisibility(View.GONE);
                            leftRobotTurn();
                        }
                    }
                }, ms);
            }


            Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
            bidlayout.setAnimation(animation);
            bidlayout.setVisibility(View.GONE);
        } else if (waitforbid) {
            waitforbid = false;
            if (arrbid.length > 0) {
                if (view instanceof Button) {
                    musicManager.buttonClick();
                    Button b = ((Button) view);
                    // Each bid button's tag holds its numeric bid; tag "0" is a nil bid.
                    bid = Integer.parseInt(b.getTag().toString());
                    Logger.Print();
                    leftbiddtxt.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_lefttoright);
                    bids_layout.startAnimation(animation);
                    bids_layout.setVisibility(View.GONE);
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
                    leftbiddtxt.bringToFront();
                    leftbiddtxt.setText("I BID " + b.getTag().toString());
                    bidtxt.setText("" + b.getTag().toString());
                    // Unlike the blind path, the handler is used here without a null check.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playerbid.put("userbid", bid);

                            if (playerbid.size() != 4) {
                                leftRobotbidTurn();

                            } else {
                                leftbiddtxt.setVisibility(View.GONE);
                                leftminustxt.setVisibility(View.GONE);
                                topbidtxt.setVisibility(View.GONE);
                                rightbiddtxt.setVisibility(View.GONE);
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

        // The static flags and counters live longer than the activity, so every game start resets
        // them.
        nilluser = false;
        nilltop = false;
        nillright = false;
        nillleft = false;
        blinduser = false;
        blindtop = false;
        blindright = false;
        blindleft = false;
        bidsingle = false;
        roundNo = 1;
        currentColor = "N";
        sosyo.spadecounter = 0;
        roundCounter = 0;
        playerbid = new HashMap<String, Double>();
        AppData.modelArray.clear();

        Logger.Print();
        fonts = new AppFonts(getApplicationContext());
        arrcardl = new int[13];
        arrcardtop = new int[13];
        arrcardr = new int[13];
        arrcardu = new int[13];
        leftlist = new ArrayList<String>();
        toplist = new ArrayList<String>();
        ritelist = new ArrayList<String>();

        userlist = new ArrayList<String>();
        allThrownCard = new ArrayList<String>();
        uttarcard = new ArrayList<>();
        countList = new ArrayList<Integer>();

        topCards = new ImageView[13];
        leftCards = new ImageView[13];
        rightCards = new ImageView[13];
        userCards = new ImageView[13];


        partnershipWinnerModel = new PartnershipWinnermodel();
        findViewbyIds();

        drawScreen();

        Intent in = getIntent();
        if (in != null) {
            try {
                // Any of the intent extras may be missing; the try block covers a null point or
                // botvalue and non-numeric values.
                modetxt.setText("" + in.getStringExtra("modetype"));
                point = in.getStringExtra("point");
                // A point extra like "200/-100" fills the left and right labels; the right value
                // becomes pointPlus and the left pointMinus.
                if (point.contains("/")) {
                    String[] points = point.split("/");
                    pointltext.setText(points[0]);
                    pointrtext.setText(points[1]);
                    AppData.pointPlus = Integer.parseInt(pointrtext.getText().toString());
                    AppData.pointMinus = Integer.parseInt(pointltext.getText().toString());
                    Logger.Print();
                }
                strin = in.getStringExtra("botvalue");
                betAmount = Integer.parseInt(strin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setRobotData();
        initHandler();
        // Scales from 1.0 to 1.2 and back without end, around the view's centre; it marks whose
        // turn it is.
        scale_anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scale_anim.setDuration(1000);
        scale_anim.setRepeatMode(Animation.REVERSE); // animation will start from end point once ended.
        scale_anim.setRepeatCount(Animation.INFINITE);
        scale_anim.setInterpolator(new LinearInterpolator());
        scale_anim.setFillAfter(false);

        increase_splash_bar(5);
    }


    // Estimates the tricks for one suit; bidsingle marks the spade suit.
    public int placeBid(ArrayList<Integer> list) {
        count = 0;
        if (!bidsingle) {
            // Ace-king only counts twice in a suit of six or fewer cards.
            if (list.contains(14) && list.contains(13) && list.size() <= 6) {
                Logger.Print();
                count = count + 2;
            } else if (list.contains(14)) {
                Logger.Print();
                count = 1;
            } else if (list.contains(13) && list.size() >= 2) {
                Logger.Print();
                count = count + 1;
            }
        } else {
            if (list.contains(14) && list.contains(13) && list.contains(12) && list.contains(11)) {
                Logger.Print();
                count = count + 4;
            } else if (list.contains(14) && list.contains(13) && list.contains(12)) {
                Logger.Print();
                count = count + 3;
            } else if (list.contains(14) && list.contains(13)) {
                Logger.Print();
                count = count + 2;
            } else if (list.contains(13) && list.size() >= 2 || list.contains(14)) {
                Logger.Print();
                count = count + 1;
            }
            if (list.size() >= 3 && list.contains(12)) {
                count++;
                Logger.Print();
            }
            if (list.size() >= 4 && list.contains(11)) {
                count++;
                Logger.Print();
            }
            // Each spade beyond six adds one trick; countList holds the spade count of each hand
            // in order, and bidindex selects the current one.
            if (countList.get(bidindex) > 6 && bidsingle) {
                count = countList.get(bidindex) - 6 + count;
                Logger.Print();
            }
        }
        // A void or singleton in a side suit adds a trick when spades outnumber this suit's count
        // by two or more, and a void adds a second one; with 5 spades and count 1, 5-1=4 passes.
        if (list.size() < 2 && countList.get(bidindex) - count >= 2 && !bidsingle) {
            count++;
            Logger.Print();
            if (list.size() == 0) {
                Logger.Print();
                count++;
            }
        }
        allbids.add(count);
        Logger.Print();
        return count;
    }


    /**
     * Adds up the estimates for spades (k), then c, f and l; bidsingle is true only while spades
     * are counted.
     */
    public int playerBid(ArrayList<String> filterlist) {
        ArrayList hashAllBids = new ArrayList<>();
        ArrayList allS = new ArrayList<>();
        allS = rt.sameSuit("k", filterlist);
        bidsingle = true;

        // Mirror mode bids exactly the number of spades held.
        if (modetxt.getText().toString().equalsIgnoreCase("mirror")) {
            return allS.size();
        }

        // This entry must be added before placeBid on spades, which reads countList at bidindex.
        countList.add(allS.size());
        int i, j, k, l;
        i = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }
        bidsingle = false;
        allS = rt.sameSuit("c", filterlist);
        j = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }

        allS = rt.sameSuit("f", filterlist);
        k = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }


        allS = rt.sameSuit("l", filterlist);
        l = placeBid(allS);
        Logger.Print();
        for (int a = 0; a < allS.size(); a++) {
            hashAllBids.add(allS.get(a));
        }

        // One entry per hand bid on, so bidindex stays in step with countList.
        bidindex++;
        return (i + j + k + l);
    }


    /**
     * Redraws one seat's row from its list: card views past the list size are hidden, so the views
     * always match the cards held.
     */
    public void reDraw(String str, ArrayList<String> list) {
        Logger.Print();
        switch (str) {
            case "left":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        leftCards[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        leftCards[i].setVisibility(View.VISIBLE);
                    } else {
                        leftCards[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "top":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        topCards[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        topCards[i].setVisibility(View.VISIBLE);
                    } else {
                        topCards[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "right":
                for (int i = 0; i < 13; i++) {
                    if (i < list.size()) {
                        rightCards[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        rightCards[i].setVisibility(View.VISIBLE);
                    } else {
                        rightCards[i].setVisibility(View.GONE);
                    }
                }
                break;
            case "bottom":
                Logger.Print();
                Logger.Print();

                for (int i = 0; i < 13; i++) {

                    if (i < list.size()) {
                        userCards[i].setVisibility(View.VISIBLE);
                        // Rotation and drop come from tables indexed by cards already played (13 -
                        // size), so the fan reshapes as the hand shrinks.
                        userCards[i].setRotation(cardAngle[13 - userlist.size()][i]);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageWidth, ImageHeight);
                        params.gravity = Gravity.BOTTOM;

                        // While a card is selected, faces are not reset and only the selected card
                        // grows to 1.2 times its size.
                        if (mIndex == -1) {
                            userCards[i].setBackgroundResource(getDefaultCard(list.get(i)));
                        } else {
                            if (mIndex == i) {
                                params.width = (int) (ImageWidth * 1.2f);
                                params.height = (int) (ImageHeight * 1.2f);
                            }
                        }

                        // A negative margin of a third of the width overlaps the cards into a fan.
                        params.leftMargin = -ImageWidth / 3;

                        params.bottomMargin = -myData.getheightMK(cardYPos[13 - userlist.size()][i]);

                        userCards[i].setLayoutParams(params);
                    } else {
                        userCards[i].setVisibility(View.GONE);
                    }
                }


                break;
        }

    }

}
