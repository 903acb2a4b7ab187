package com.dalrenex.spades;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {

    /**** Indexes for seat position *****/
    int bidRoundIndex = 0;
    /**
     * Seat numbers start at 1 and run 1 to 4. They are used as turn keys in startBidplaceRound.
     */
    public static int TopSeatIndex = 3;
    public static int LeftSeatIndex = 2;
    public static int RightSeatIndex = 4;
    public static int MySeatIndex = 1;
    MusicManager musicManager;
    private ImageView spadesIcon1,spades_broken;
    private FrameLayout spadesBrokenAnimFrame;

    private AppData myData = AppData.getInstance();
    AppFonts appFonts;
    static int avatarIndexTwo;
    /**
     * This holds eleven fragments for the broken-spades burst. Its length sets how many rows of
     * the offset table are used.
     */
    private ImageView[] brokenSpades = new ImageView[11];
    /**
     * Button press feedback fades the view from full to half opacity.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.5F);
    ImageView[] cardImages;
    private Dialog RateUsDialog,justOkDialog;
    boolean isPaused = false;

    private void JustOk(String str, String str2, String btnText) {
        // The dialog is built once and reused. A later call shows it again only while the activity
        // is neither finishing nor destroyed and the dialog is not already visible. isDestroyed()
        // exists only from API 17, hence the version split.
        boolean isalertcreateOrClose = false;
        try {
            if (justOkDialog != null) {
                if (Build.VERSION.SDK_INT >= 17) {
                    isalertcreateOrClose = (isFinishing() || isDestroyed() || justOkDialog.isShowing()) ? false : true;
                }else{
                    isalertcreateOrClose = (isFinishing() || justOkDialog.isShowing()) ? false : true;
                }
            } else {
                justOkDialog = new Dialog(MainActivity.this,R.style.Theme_Transparent);
                justOkDialog.requestWindowFeature(1);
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

        LayoutParams linearlp;

        FrameLayout.LayoutParams fmlp = (FrameLayout.LayoutParams) mainframe.getLayoutParams();
        fmlp.width = myData.getwidthMK(900);
        fmlp.height = myData.getheightMK(520);
        fmlp.gravity = Gravity.CENTER;

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(40));
        FrameLayout.LayoutParams fmlp4 = (FrameLayout.LayoutParams) title.getLayoutParams();
        fmlp4.height = LayoutParams.WRAP_CONTENT;
        fmlp4.width = LayoutParams.WRAP_CONTENT;
        fmlp4.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp4.topMargin = myData.getheightMK(55);

        FrameLayout.LayoutParams fmlp8 = (FrameLayout.LayoutParams) centerlinear.getLayoutParams();
        fmlp8.width = LayoutParams.WRAP_CONTENT;
        fmlp8.height = myData.getheightMK(322);
        fmlp8.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp8.topMargin = myData.getheightMK(155);

        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) msg.getLayoutParams();
        llp.height = LayoutParams.WRAP_CONTENT;
        llp.width = LayoutParams.WRAP_CONTENT;

        title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        msg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

        linearlp = (LinearLayout.LayoutParams) buttonLinear2.getLayoutParams();
        linearlp.height = LayoutParams.WRAP_CONTENT;
        linearlp.width = LayoutParams.WRAP_CONTENT;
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
                // isPaused is still false. isPaused is set once the rate button is pressed.
                if (PreferenceManager.getBonusTimerCount() == 3 && !PreferenceManager.GetIsRated() && !isPaused) {
                    Logger.Print();
                    JustOk1(getString(R.string.rate_us_title), getString(R.string.rate_us_msg), "Rate Us");
                }
            }
        });
        PreferenceManager.showDialog(justOkDialog);
    }

    private void JustOk1(String str, String str2, String btnText) {
        boolean isalertcreateOrClose = false;
        try {
            // Uses the same create-once, show-if-allowed rule as JustOk, applied to the separate
            // RateUsDialog instance.
            if (RateUsDialog != null) {
                if (Build.VERSION.SDK_INT >= 17) {
                    isalertcreateOrClose = (isFinishing() || isDestroyed() || RateUsDialog.isShowing()) ? false : true;
                }else{
                    isalertcreateOrClose = (isFinishing() || RateUsDialog.isShowing()) ? false : true;
                }
            } else {
                RateUsDialog = new Dialog(MainActivity.this,R.style.Theme_Transparent);
                RateUsDialog.requestWindowFeature(1);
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
        // The close button is shown only in this dialog. The shared alert layout is otherwise the
        // same one used by JustOk.
        closeBtn.setVisibility(View.VISIBLE);
        LinearLayout buttonLinear2 = (LinearLayout) RateUsDialog.findViewById(R.id.button_linear);

        LayoutParams linearlp;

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
        fmlp4.height = LayoutParams.WRAP_CONTENT;
        fmlp4.width = LayoutParams.WRAP_CONTENT;
        fmlp4.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp4.topMargin = myData.getheightMK(60);

        FrameLayout.LayoutParams fmlp8 = (FrameLayout.LayoutParams) centerlinear.getLayoutParams();
        fmlp8.width = LayoutParams.WRAP_CONTENT;
        fmlp8.height = myData.getheightMK(322);
        fmlp8.gravity = Gravity.CENTER_HORIZONTAL;
        fmlp8.topMargin = myData.getheightMK(155);

        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.getSize(32));
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) msg.getLayoutParams();
        llp.height = LayoutParams.WRAP_CONTENT;
        llp.width = LayoutParams.WRAP_CONTENT;

        title.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        msg.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);

        linearlp = (LinearLayout.LayoutParams) buttonLinear2.getLayoutParams();
        linearlp.height = LayoutParams.WRAP_CONTENT;
        linearlp.width = LayoutParams.WRAP_CONTENT;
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
                // isPaused is set before the connectivity check. A no-internet dialog shown
                // afterwards therefore will not offer the rate prompt again from its OK button.
                isPaused = true;
                if(isInternetConnected()) {
                    gotoOfflineSpades();
                    // The rated flag is stored only when the store page was opened while online.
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


    private void doVibrate() {
        if (PreferenceManager.GetVibrate()) {
            ((Vibrator) getSystemService("vibrator")).vibrate(400);
        }
    }

    private int getDefaultCard(String s) {
        return getResources().getIdentifier("card_" + s.replace("-", "_"), "drawable", getPackageName());
    }

    private int getDisableCard(String s) {
        // Same lookup as getDefaultCard with the "dcard_" prefix, for example "dcard_k_12". It
        // also returns 0 when the resource is absent.
        return getResources().getIdentifier("dcard_" + s.replace("-", "_"), "drawable", getPackageName());
    }

    private int getRelativeLeft(View view) {
        // Sums getLeft() up the chain of parents until the parent is the root view. This gives a
        // left edge relative to the root, ignoring scroll and translation. Each parent is cast to
        // View, so the view must sit inside a window hierarchy.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getRelativeLeft((View) view.getParent());
        }
    }

    private int getRelativeTop(View view) {
        // Works the same way as getRelativeLeft, but sums vertical offsets.
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getRelativeTop((View) view.getParent());
        }
    }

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
        // Only values below 10 get a leading zero, so 5 becomes "05" and 12 stays "12". A negative
        // value also gets the zero, so -3 becomes "0-3".
        return (time < 10 ? "0" : "") + time;
    }

    // Opens the app's store page, falling back to the web page
    private void gotoOfflineSpades() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.dalrenex.spades");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.dalrenex.spades")));
        }
    }

    private Notification prepareNotification(Context context, String str, PendingIntent pendingIntent) {
        Notification notification;
        Notification.Builder builder;
            // The large icon is set only on Lollipop and above. Older versions get just the small
            // icon.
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
        // With auto-cancel, tapping the notification removes it. The default sound and vibration
        // are added on top.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        return notification;
    }

    private NotificationManager notificationManager;

    private void showNotification(String str) {
        if (PreferenceManager.GetPushNoti()) {
            musicManager.userTurnCome();
            Logger.Print();
            Intent intent = new Intent(this, MainActivity.class);
            // The tap brings this activity forward, built from an explicit MainActivity intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Request code 0 and notification id 0 are fixed, so a new notification replaces the
            // previous one rather than stacking.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
            Notification prepareNotification = prepareNotification(this, str, contentIntent);
            prepareNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, prepareNotification);
        }
    }

    /*------Keeps the card values from 0 to 14 found in the list, in ascending order------*/
    private ArrayList<Integer> sortCardData(ArrayList<Integer> num) {
        ArrayList<Integer> mylist = new ArrayList<Integer>();
        // This works as a counting sort over the fixed range, so the output is ascending and holds
        // no duplicates. For example, [12, 3, 3, 20] becomes [3, 12].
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
        // bidRoundIndex wraps from 4 back to 0 here, as a side effect of sorting the hand.
        if(bidRoundIndex ==4){
            bidRoundIndex = 0;
        }
        ArrayList<String> sortedCards = new ArrayList<String>();
        try {
            ArrayList<Integer> spade = new ArrayList<Integer>();
            // Cards are grouped in a fixed suit order: "k", then "c", then "f", then "l". A card
            // whose prefix is none of these is dropped from the result.
            for (int i = 0; i < mycards.size(); i++) {
                if (mycards.get(i).startsWith("k")) {
                    spade.add(Integer.valueOf(mycards.get(i).replace("k-", "")));
                }
            }
            // sortCardData orders the values by probing 0 to 14. A value outside that range is
            // dropped, and a duplicate value comes out only once, so the sorted hand can be
            // shorter than the input.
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
        // The listener is added after start(). It still fires, because onAnimationEnd only runs
        // after 650 ms, long after this method has returned.
        spadesAnimShow.setDuration(650).start();

        spadesAnimShow.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                spadesIcon1.setVisibility(View.GONE);
                // Each row is the end offset of one fragment, given as {x, y}; the fragment flies
                // there while fading out. There are 12 rows and only 11 fragments, so the loop
                // below reads rows 0 to 10 and never the last row. Rows 7 and 9 hold raw pixel
                // values in x, so that x is not scaled to the screen.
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
                // The loop runs over brokenSpades.length, not mArray.length, so making
                // brokenSpades longer than 12 would throw ArrayIndexOutOfBoundsException here.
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
                    // These two posts run once per fragment, so spades_broken is shown 11 times at
                    // 65 ms and hidden 11 times at 1200 ms. The end result is the same as posting
                    // each once.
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

        // Bidding passes clockwise by seat index: 1 (mine), then 2 (left), then 3 (top), then 4
        // (right), then back to me. Any other value does nothing.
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
}
