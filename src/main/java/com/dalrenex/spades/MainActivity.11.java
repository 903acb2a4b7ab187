package com.dalrenex.spades;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalrenex.spades.util.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
	
	public static TextView modetxt;
	public static boolean blindtop;
	public static boolean nilltop;
	static int sharedCounter = 0;
	LinearLayout leftHandLayout;
	ImageView leftHandCard,bottomUserThrowCardPopup,cardOne,cardTwo,cardThree;
    ImageView flyingCard,bottomTurnView,bottomDeckCard;
    ImageView[] cardImages,userCardViews,topCardViews;
    TextView bidValueView;
    LinearLayout bottomLayout;
    ArrayList<String> rightHand, leftHand, topHand, userHand;
    
    TextView leftBidText,leftBidLabel, rightBidLabel,topBidLabel;

    MusicManager musicManager;
    
    int dealStartX, dealEndX, dealStartY, dealEndY;
    
    public ImageView leftThrowCard,topThrowCard,rightThrowCard,userThrowCard;
    ScaleAnimation cardScaleAnim;
    FrameLayout tableLayout;
    public ArrayList<String> uttarcard;            //user put card in this array list [round card]
    public HashMap<String, Double> playerbid;   //for bid process
    boolean isFirstLaunch = false ;                                              //this if condition for leftIcon turn
    ArrayList<String> seatNames = new ArrayList<>();
    Sosyo sosyoHelper = new Sosyo(this);
    RobotTurn robotTurn = new RobotTurn(this);

	// seat index of the player whose turn it is
	public static int currentturn = 0;
	public static int MySeatIndex = 1,TopSeatIndex = 3;
	public static String currentColor = "N";
	int biddingCount = 0;
	long bidDelay = 500;
	double leftBidAmount = 0,mirrorBid = 0;
    int cardWidth = 0,cardHeight = 0;
    int dealtCardCount = 0 , dealAnimCount = 0,dealAnimDuration = 150;
    boolean playingCardSent = false;
    long leftTurnDelay = 1500;
	
	private int cardAnimDuration = 200;
	private AppData myData = AppData.getInstance();
	public static Handler handler;

	private boolean isGameinBackGround = false , CardDealingBackground = false;

    /*
    * clear the thrown card of every seat
    * */
    public void setUnVisible()
    {
        // Resource 0 removes the background, leaving each throw spot empty.
        userThrowCard.setBackgroundResource(0);
        leftThrowCard.setBackgroundResource(0);
        rightThrowCard.setBackgroundResource(0);
        topThrowCard.setBackgroundResource(0);
    }

/*
* after get all divided card's split in separate list
* */
    public void setValue(ArrayList<String> meldcards) {

        // Cards are dealt by position: indexes 0–12 go to leftHand, 13–25 to topHand, 26–38 to
        // rightHand and 39–51 to userHand. Anything past index 51 is ignored. A list shorter than
        // 52 leaves the later hands short.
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
        // The sorted results replace the hand fields, so any earlier reference to the old lists no
        // longer sees the hand the game uses.
        leftHand = SortMyCards(leftHand);
        topHand = SortMyCards(topHand);
        rightHand = SortMyCards(rightHand);
        userHand = SortMyCards(userHand);

        Log.e("All_user_card",  leftHand.size() + " " + topHand.size() + " " + rightHand.size() + " " + userHand.size() + " ");

    }

    public void setnullBorder() {
        bottomUserThrowCardPopup.setBackgroundResource(0);
        cardOne.setBackgroundResource(0);
        cardTwo.setBackgroundResource(0);
        cardThree.setBackgroundResource(0);
    }

    public void topCardDealing() {
        Logger.Print();
	    AnimationSet animSet = new AnimationSet(true);
        //Start and end X & Y
        dealStartX = getX(bottomDeckCard);
        dealEndX = getRelativeLeft(tableLayout);
        dealStartY = getY(bottomDeckCard);
        dealEndY = getRelativeTop(tableLayout);
        // Both deltas are relative to the deck card's own start. For example, a deck at x=400 and
        // a table left edge at x=100 give toXDelta = -300.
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

        // The set shares one interpolator, so the rotation and the move run together over
        // dealAnimDuration.
        animSet.addAnimation(anim2);
        animSet.addAnimation(anim);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Music
                musicManager.dealtCard();
                // The next deal to the right starts halfway through this one (150/2 = 75 ms), so
                // deals overlap. Chaining stops once dealtCardCount reaches 13.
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
                // The deck image is hidden only after the 13th deal animation has finished.
                dealAnimCount++ ;
                if(dealAnimCount == 13)
                    bottomDeckCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomDeckCard.setVisibility(View.VISIBLE);
        bottomDeckCard.bringToFront();
        // In the background nothing is animated. The cards are sent at once, and playingCardSent
        // records that.
        if(!CardDealingBackground) {
            bottomDeckCard.startAnimation(animSet);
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
        if(!isFirstLaunch) {
            leftHandLayout.setVisibility(View.GONE);
        }
        else{
            leftHandLayout.setVisibility(View.VISIBLE);
        }

        // Four cards in uttarcard means the round is complete. In that case there is no throw
        // hint, and the wait drops from 1500 ms to 350 ms.
        if(uttarcard.size() != 4) {
            leftHandCard.setVisibility(View.VISIBLE);
            leftHandCard.startAnimation(cardScaleAnim);
            leftTurnDelay = 1500;
        }
        else{
            leftTurnDelay = 350;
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
                            // With one card left, robotTurn is skipped and the only card is
                            // played.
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
                        // Cards containing "k" count as spades here, the same suit key that
                        // bidding passes to sameSuit. The spades-broken sound and animation fire
                        // only while spadecounter is 0, so they play once.
                        if (uttarcard.get(uttarcard.size()-1).contains("k")) {
                            if (sosyoHelper.spadecounter == 0) {
                                sosyoHelper.spadecounter+=1;
                                musicManager.setSpadebroken();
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
                        // Index 1 is the translate animation because it was added second. The
                        // thrown card is placed when the move ends, not when the rotation ends.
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
                        // In the background the card is placed directly on the table with no
                        // flight animation.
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
                            // A delay of 0 still defers the right robot's turn until after this
                            // runnable returns.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightRobotTurn();
                                    leftHandCard.clearAnimation();
                                    leftHandCard.setVisibility(View.GONE);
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
                                    leftHandCard.clearAnimation();
                                    leftHandCard.setVisibility(View.GONE);
                                }
                            }, 100);
                        }
                    }
                }
            }, leftTurnDelay);
        }
    }

//***Bid Play Game****

    public void topRobotbidTurn() {

        //for blod nil
        boolean blindnill = blindNill(topHand);
        // Blind nil is used only in normal mode. It records a bid of 0 and skips all other bid
        // rules.
        if(blindnill && modetxt.getText().toString().equalsIgnoreCase("normal")) {
            blindtop = true;
            leftBidAmount = 0;
            playerbid.put("toprobotbid", leftBidAmount);
        }
        else {
            leftBidAmount = playerBid(topHand);
            // Spades in topHand are collected for the whiz rule and the suicide checks below.
            ArrayList<Integer> spadehikelo = robotTurn.sameSuit("k",topHand);
            Logger.Print();
        // In normal mode, once at least two bids exist, the bid is capped so that mirrorBid plus
        // this bid is at most 13. For example, mirrorBid 9 and a bid of 5 become 4. A mirrorBid of
        // 13 forces 0, which is nil.
        if(playerbid.size()>=2 && modetxt.getText().toString().equalsIgnoreCase("normal")) {
                if ((mirrorBid+leftBidAmount) >= 13) {
                    leftBidAmount = 13 - mirrorBid;
                    if(leftBidAmount==0) {
                        nilltop = true;
                    }
                }
            }

        else if ((leftBidAmount==0) && modetxt.getText().toString().equalsIgnoreCase("mirror")) {
                nilltop = true;
            }
            else {
                //for whiz nill
                if (modetxt.getText().toString().equalsIgnoreCase("whiz")) {
                    // In whiz mode, holding "k-14" or bidding at least the spade count makes the
                    // bid equal the spade count.
                    if (topHand.contains("k-14") || leftBidAmount >= spadehikelo.size()) {
                        leftBidAmount = spadehikelo.size();
                        Logger.Print();
                    }

                    else if (spadehikelo.size() > 1 && (((double)leftBidAmount / spadehikelo.size()) * 100) > 45) {
                        leftBidAmount = spadehikelo.size();
                        Logger.Print();

                    } else {
                        //else if whiz nill expire
                        Logger.Print();
                        nilltop = true;
                        leftBidAmount =0;
                    }
                }
                // for suicide
                else if (modetxt.getText().toString().equalsIgnoreCase("SUICIDE")) {
                    Logger.Print();
                    // In suicide mode, with fewer than two bids placed, a bid under 4 becomes nil.
                    if(playerbid.size()<2) {
                        if (playerbid.size()<2) {
                            Logger.Print();
                            if (leftBidAmount<4) {
                                Logger.Print();
                                leftBidAmount = 0;
                                nilltop = true;
                            }
                        }
                    }
                    else {
                        Logger.Print();
                        // With two or more bids placed, a positive mirrorBid forces nil. Otherwise
                        // the bid is raised to at least 4.
                        if ((mirrorBid>0)) {
                            Logger.Print();
                            nilltop = true;
                            leftBidAmount = 0;
                        }
                        else {
                            Logger.Print();
                            if (leftBidAmount<4) {
                                leftBidAmount = 4;
                            }
                        }
                    }
                }
            }
            // Any bid that ends at 0 marks top as nil, whichever rule produced it.
            if ((leftBidAmount==0)) {
                nilltop = true;
            }
            playerbid.put("toprobotbid", leftBidAmount);
        }
        // The cast drops any fraction when the bid is shown.
        bidValueView.setText(String.valueOf((int) leftBidAmount));
        topBidLabel.bringToFront();
        topBidLabel.setVisibility(View.VISIBLE);
        topBidLabel.setText("I Bid "+bidValueView.getText());
        Logger.Print();

        if(handler!=null ){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Four entries in playerbid mean every seat has bid. The labels are hidden and
                    // play starts with the right robot.
                    if(playerbid.size() != 4)
                        rightRobotbidTurn();
                    else
                        {
                            leftBidText.setVisibility(View.GONE);
                            leftBidLabel.setVisibility(View.GONE);
                            topBidLabel.setVisibility(View.GONE);
                            rightBidLabel.setVisibility(View.GONE);
                            rightRobotTurn();
                        }
                }
            }, bidDelay);
        }
    }

    public void userBidturn() {
        if(modetxt.getText().toString().equalsIgnoreCase("normal"))
            BlindSeeFrm();    ///  in this function we decide card view stay or not
        else
            CardOpenAnimation(true);
    }
    boolean isGameOver = false;
    public void userTurn() {
        // The flag is set on every call, before any branch runs.
        isGameOver = true;
        // The reminder appears only in an unfinished round, with biddingCount under 12 and when
        // GameisOn is false.
        if(uttarcard.size() != 4 && biddingCount < 12 && !PreferenceManager.GameisOn(this) )
            showNotification("Take your turn...");
        // Manual play needs more than one card. A single card is thrown automatically by a branch
        // below.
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
                        lasCardAutoThrow(0);
                    }
                }, 200);
        }
        else if(uttarcard.size() == 4 && userHand.size() ==0 ) {
             // After the final round, the table is scored and the turn marker is removed. The
             // round list is not cleared here.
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

    public void usercardUnVisible(){
        bottomLayout.removeAllViews();
        // Card size comes from myData scaling a 121×165 base.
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
                // Every card after the first overlaps the previous one by a third of its width.
                // For example, a width of 90 gives a margin of -30.
                cardParam.leftMargin = - (cardWidth / 3);
            }
            cardParam.gravity = Gravity.BOTTOM;
            Logger.Print();
            // cardYPos and cardAngle are read at row 0 and need at least userCardViews.length
            // entries.
            cardParam.bottomMargin = -myData.getheightMK(cardYPos[0][i]);

            userCardViews[i] = new ImageView(getApplicationContext());
            userCardViews[i].setLayoutParams(cardParam);

            userCardViews[i].setRotation(cardAngle[0][i]);


            ImageView current = modetxt.getText().toString().equalsIgnoreCase("normal") ?
                    userCardViews[i] : userCardViews[i];
            // Both branches pick the same view, so every card starts face down.
            current.setBackgroundResource(R.drawable.card_back);

            //Listener
            userCardViews[i].setOnClickListener(this);

            bottomLayout.addView(userCardViews[i]);
        }
        modetxt.getText().toString().equalsIgnoreCase("normal");
        // The new card views start unclickable until userTurn enables them.
        enablefalse(userCardViews);
    }
}
