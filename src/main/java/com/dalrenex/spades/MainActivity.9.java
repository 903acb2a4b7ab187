package com.dalrenex.spades;
import android.app.Activity;
import android.os.Handler;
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
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
    public static int MySeatIndex = 1, LeftSeatIndex = 2, TopSeatIndex = 3, RightSeatIndex = 4;
    public static int firstSeatIndex=MySeatIndex;
    public static int currentturn = 0;
    public static String currentColor = "N";
    public static Handler handler;
    public static boolean nillright, blindright;
    public static TextView modetxt;
    static int avatarIndexThree;
    static int roundCounter = 0;
    private int cardAnimDuration = 200;
    MusicManager musicManager;
    FrameLayout rightPlayerFrame;
    ImageView rightThinkingIcon;
    ImageView rightFlyingCard;
    public ImageView rightThrowCard;
    ImageView topDealerIcon;
    ImageView bottomDealerIcon;
    ImageView leftDealerIcon;
    ImageView rightDealerIcon;
    ImageView buchIcon;
    public ArrayList<String> uttarcard;
    public HashMap<String, Double> playerbid;
    ArrayList<String> seatNames=new ArrayList<>();
    ImageView[] userCardViews, rightCardViews;
    ImageView[] topCardViews;
    ImageView[] cardImages;
    TextView topBidLabel;
    TextView rightBidLabel;
    TextView leftBidLabel;
    ImageView dealCardBottom;
    ImageView dealCardLeft;
    ImageView dealCardRight;
    LinearLayout leftHandLayout;//this is TOP
    LinearLayout leftPanel;  //this is MIDDLE left
    LinearLayout rightHandLayout;   //this is MIDDLE Right
    ImageView bottomDeckCard;
    ScaleAnimation cardScaleAnim;
    TextView bidText, leftBidText;
    boolean isFirstLaunch = false;
    Sosyo sosyoHelper = new Sosyo(this);
    long bidDelay=500;
    RobotTurn robotTurn = new RobotTurn(this);
    double leftBid = 0, rightBid = 0;
    int dealtCardCount = 0,bottomDealtCount=0;
    int dealAnimDuration=150;
    boolean playingCardSent = false;
    ArrayList<String> leftHand, topHand, rightHand;
    int dealStartX, dealEndX, dealStartY, dealEndY;
    long leftTurnDelay = 1500;
    private AppData myData = AppData.getInstance();
    private boolean isGameinBackGround = false;
    private boolean CardDealingBackground = false;
   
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
                            // Each right-side deal starts a bottom deal halfway through its
                            // animation, so both hands are dealt together until the bottom hand
                            // has 13 cards.
                            if(bottomDealtCount<13)
                                bottomCardDealing();
                        }
                    },dealAnimDuration/2);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dealtCardCount++;
                // The deal stack is hidden after the 13th card, which is a full hand.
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

        // When dealing runs in the background no animation plays, so its end callbacks never fire;
        // the hands are dealt at once, and playingCardSent makes sure that happens only once.
        if(!CardDealingBackground)//not in background
            dealCardRight.startAnimation(dealtCardsAnimationSet);
        else if (!playingCardSent) {
            playingCardSent = true;
            sendPlayingCard();
        }

    }
    
    public void rightRobotTurn() {
        long throwDelay;
        if (!isFirstLaunch)
            rightHandLayout.setVisibility(View.GONE);
        else
            rightHandLayout.setVisibility(View.VISIBLE);
        // Four cards in uttarcard means the trick is complete, so this turn scores it through
        // bit() instead of throwing a card.
        if (uttarcard.size() != 4) {
            rightThinkingIcon.setVisibility(View.VISIBLE);
            rightThinkingIcon.startAnimation(cardScaleAnim);
            throwDelay = 1500;
        } else {
            throwDelay = 350;
        }
        // leftTurnDelay is reassigned before postDelayed reads it, so the wait is 1500ms while
        // cards are still to be thrown and 350ms once the trick holds four cards.
        leftTurnDelay = throwDelay;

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
                        // With one card left the robot must play it, so the strategy call is
                        // skipped.
                        if (modetxt.getText().toString().equalsIgnoreCase("solo"))
                            card = rightHand.size() == 1 ? rightHand.get(0) : robotTurn.soloModeThrowCard(rightHand);
                        else
                            card = rightHand.size() == 1 ? rightHand.get(0) : robotTurn.throwcard(rightHand);

                        uttarcard.add(card);
                        seatNames.add("right");
                        // Colour "N" means no card has been led yet, so the first card thrown sets
                        // the suit for the trick.
                        if (currentColor.equals("N")) {
                            currentColor = getCardColor(card);
                            Logger.Print();
                        }
                        // The check runs only while spadecounter is 0, so the spades-broken sound
                        // and animation play once, for the first spade ("k") thrown.
                        if (uttarcard.get(uttarcard.size() - 1).contains("k")&&Sosyo.spadecounter==0){
                            Sosyo.spadecounter++;
                            musicManager.setSpadebroken();
                            spadesBrokenAnim();
                        }
                        AnimationSet leftThrowCardAnim = new AnimationSet(true);

                        Animation rotateAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        // The rotation starts 50ms late and runs cardAnimDuration - 50, so with
                        // 200ms it plays from 50 to 200 and ends together with the 200ms
                        // translation.
                        rotateAnimation.setStartOffset(50);//wait for 50ms to start the rotate
                        rotateAnimation.setDuration(cardAnimDuration - 50);
                        rotateAnimation.setFillAfter(false);

                        Animation leftThrowCardTranslateAnim = new TranslateAnimation(0, getRelativeLeft(rightThrowCard) - getRelativeLeft(rightFlyingCard), 0, getRelativeTop(rightThrowCard) - getRelativeTop(rightFlyingCard));
                        leftThrowCardTranslateAnim.setDuration(cardAnimDuration);
                        leftThrowCardTranslateAnim.setFillAfter(false);

                        leftThrowCardAnim.addAnimation(rotateAnimation);
                        leftThrowCardAnim.addAnimation(leftThrowCardTranslateAnim);
                        leftThrowCardAnim.setFillAfter(false);
                        // getAnimations().get(1) is the translate animation added second, so the
                        // listener fires when the card lands rather than when the rotation ends;
                        // reordering the addAnimation calls would attach it to the rotation.
                        leftThrowCardTranslateAnim = leftThrowCardAnim.getAnimations().get(1);
                        leftThrowCardTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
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


                        // indexOf finds the card just picked from rightHand, so the removal takes
                        // out that one entry; it must run before reDraw so the redrawn hand no
                        // longer shows it.
                        rightHand.remove(rightHand.indexOf(card));
                        enablefalse(rightCardViews);
                        reDraw("right", rightHand);
                        // In the background the card is placed straight on the table without the
                        // flying animation, so the trick still shows the card even when no
                        // animation runs.
                        if (isGameinBackGround) {
                            rightThrowCard.setBackgroundResource(getDefaultCard(card));
                            rightThrowCard.bringToFront();
                            rightThrowCard.setVisibility(View.VISIBLE);
                        } else {
                            rightFlyingCard.setVisibility(View.VISIBLE);
                            rightFlyingCard.setBackgroundResource(getDefaultCard(card));
                            rightFlyingCard.startAnimation(leftThrowCardAnim);

                        }
                        // The handler may be gone, for example once the game is left; then the
                        // turn chain stops here.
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
            }, leftTurnDelay);

    }
    
    public void rightRobotbidTurn() {
        // A blind nil is only bid in normal mode; it is stored as 0.0 under its own key,
        // "rightrobotbid", which differs in case from the usual "rightRobotBid".
        if (blindNill(rightHand) && modetxt.getText().toString().equalsIgnoreCase("normal")) {
            blindright = true;
            playerbid.put("rightrobotbid", 0.0);

        } else {

            rightBid = playerBid(rightHand);
            ArrayList<Integer> spadeCards = robotTurn.sameSuit("k", rightHand);
            Logger.Print();
            // In normal mode, once at least two bids are in, only the partnership cap below
            // applies; every other case goes through the mode rules.
            if (!(playerbid.size() >= 2 && modetxt.getText().toString().equalsIgnoreCase("normal"))) {
                if (rightBid == 0 && modetxt.getText().toString().equalsIgnoreCase("mirror"))
                    nillright = true;
                else if ((modetxt.getText().toString().equalsIgnoreCase("whiz"))) {
                    // Whiz rule: holding k-14 or expecting at least as many tricks as spades held
                    // means bidding the spade count. With 4 spades and an estimate of 2, 2/4*100 =
                    // 50 > 45, which also bids 4; anything lower goes nil.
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
                // The two partner bids may not exceed the 13 tricks in a hand; for example a left
                // bid of 5 cuts an estimate of 10 down to 8.
                if ((rightBid + leftBid) > 13)
                    rightBid = 13 - leftBid;
            }
            // Any zero result from the rules above counts as a nil bid.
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
                   // With fewer than four bids the user bids next; after the fourth bid the labels
                   // are cleared and play begins with the user.
                   if (playerbid.size() != 4) {
                       userBidturn();
                   } else {
                       leftBidText.setVisibility(View.GONE);
                       leftBidLabel.setVisibility(View.GONE);
                       topBidLabel.setVisibility(View.GONE);
                       rightBidLabel.setVisibility(View.GONE);

                       userTurn();
                   }
               }
           }, bidDelay);
    }

    public void sendPlayingCard() {
        Logger.Print();

        bottomDeckCard.setVisibility(View.INVISIBLE);
        dealCardLeft.setVisibility(View.INVISIBLE);
        dealCardRight.setVisibility(View.INVISIBLE);
        dealCardBottom.setVisibility(View.INVISIBLE);
        buchIcon.setVisibility(View.INVISIBLE);
        
        ArrayList<String> carddeck = new ArrayList<String>();
        int index = 0;
        // Each code in cardCodes is copied into a new list, so shuffling changes only this deck
        // and never the shared array.
        while (index < cardCodes.length) {
            carddeck.add(cardCodes[index]);
            index++;
        }

        Collections.shuffle(carddeck);
        // setValue must fill the hands before setCard, which reads topHand, leftHand and rightHand
        // by index.
        setValue(carddeck);
        setCard();

    }

    public void setCard() {
        leftHandLayout.removeAllViews();
        leftPanel.removeAllViews();
        rightHandLayout.removeAllViews();
        int cardimagewidth = (int) myData.getSize(60);
        // The height is getSize(60) * width / 60; since the width is getSize(60) too, for example
        // 90 gives 90 * 90 / 60 = 135.
        int cardimageheight = (int) (myData.getSize(60)) * cardimagewidth / 60;
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);

        int currentCardIndex=0;
        // Only index 0 of each hand up to topCardViews.length is read, so every hand must hold at
        // least that many cards.
        for (int i = 0; i < topCardViews.length; i++) {

            if (i == 0)
                parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);

            else {
                parames = new LinearLayout.LayoutParams(cardimagewidth, cardimageheight);
                // Every card after the first overlaps half of the one before it, so the 13 cards
                // fit in the row.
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

            if (this.leftHandLayout != null)
               this.leftHandLayout.addView(topCardViews[i]);

            if (this.leftPanel != null)
               this.leftPanel.addView(cardImages[i]);

            if (this.rightHandLayout != null)
               this.rightHandLayout.addView(rightCardViews[i]);
        }
        usercardUnVisible();

        // Listeners are attached before enablefalse, so the user's cards can be clicked once they
        // are enabled on the user's turn.
        while (currentCardIndex < topCardViews.length) {
            userCardViews[currentCardIndex].setOnClickListener(this);
            currentCardIndex++;
        }
        enablefalse(userCardViews);
        // Bidding starts from firstSeatIndex, the same seat whose dealer icon setDealerIconVisible
        // shows.
        startBidplaceRound(firstSeatIndex);
    }
    /**
     * Shows the dealer icon of the seat that starts the round
     */
    public void setDealerIconVisible() {
        ImageView currentDealerIcon = null;
        // A firstSeatIndex outside the four seat values leaves the icon null, and nothing is
        // shown.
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
	}
