package com.dalrenex.spades;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dalrenex.spades.spadeMind.Sosyo;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {
    public static Handler handler;
    Sosyo sosyoHelper = new Sosyo(MainActivity.this);
    int bottomDealtCount = 0;
    int dealingCount = 0;
    int dealAnimDuration = 150;
    boolean playingCardSent = false;//set once the playing card has been sent while dealing in background
    private boolean CardDealingBackground = false;
    FrameLayout bottomPlayerFrame;
    ImageView[] cardImages;
    ImageView dealCardBottom;
    int dealStartX;
    int dealEndX;
    int dealStartY;
    int dealEndY;
    public static String currentColor = "N";
    public static int MySeatIndex = 1;
    public static int LeftSeatIndex = 2;
    public static int TopSeatIndex = 3;
    public static int RightSeatIndex = 4;
    ArrayList<String> userHand;
    MusicManager musicManager;
    ImageView buchIcon;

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

        // Pivoting at the card's centre (0.5, 0.5) keeps the card in place while it spins.
        RotateAnimation roatation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        roatation.setInterpolator(new LinearInterpolator());
        roatation.setFillAfter(false);
        roatation.setDuration(dealAnimDuration);

        animationset.addAnimation(roatation);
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

                // This runs on every finished animation; the 13th hides the deal card because the
                // bottom hand then holds its 13 cards.
                bottomDealtCount++;
                if (bottomDealtCount == 13) {
                    dealCardBottom.setVisibility(View.INVISIBLE);
                }
            }
        });
        dealCardBottom.setVisibility(View.VISIBLE);


        dealCardBottom.bringToFront();

        // In background mode nothing animates, so the listener never fires and the deal chain
        // stops here; the playing card is sent at most once.
        if (!CardDealingBackground)
            dealCardBottom.startAnimation(animationset);
        else if (!playingCardSent) {
            playingCardSent = true;


            sendPlayingCard();
        }

    }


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


        boolean AllSpades = AllSpades(userHand);

        boolean ghorheart = sosyoHelper.hasColorCard(userHand, currentColor);
        Logger.Print();
        // Each card index k must line up between userHand and card_image, so card_image needs at
        // least userHand.size() entries or this loop throws.
        for (int k = 0; k < userHand.size(); k++) {

            // "N" means no color has been set, so the hand is not restricted to a color.
            if (!currentColor.equals("N")) {
                // While the hand holds a card of the current color, only those cards stay enabled
                // and the others get the disabled face.
                if (ghorheart) {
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

                // Unlike the branch above, a count of exactly zero falls through and disables the
                // "k" cards here.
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






}
