/*
 * Shows the scores of every hand played so far, one ViewPager page per entry of
 * AppData.modelArray, using a four-player solo layout when the "mode" extra is "solo" and a
 * two-team layout otherwise. Unless the "isScoreScreen" extra is true, the adapter's constructor
 * checks the last hand's totals against AppData.pointPlus and AppData.pointMinus. Once a limit is
 * reached it counts down and opens Winner or Winnersolo. Otherwise the Exit and Continue buttons
 * stay available and send GAME_FINISH or GAME_NEW_ROUND to MainActivity's handler. Both adapters
 * write their page views into shared activity fields, so onCreate prepares fonts, limits and flags
 * before building an adapter.
 */
package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import java.util.ArrayList;

/**
 * Back is ignored, so the screen is left only through its buttons, the close button or the winner
 * countdown, and each of these calls the overridden finish.
 */
public class WinnerScreen extends Activity {

    private static final String TAG = "WINNER-SCREEN ";
    ViewPager viewPager;
    Context context;
    /**
     * This is the same list object as AppData.modelArray, read once in onCreate. Its size sets the
     * page count and the number of dots, and its last entry decides the winner.
     */
    ArrayList<PartnershipWinnermodel> modelList;
    /**
     * Holds one indicator per hand. onCreate allocates it before findViewByIds fills it.
     * ChangeDotBackground indexes it with pager positions, so its length has to equal the adapter
     * count.
     */
    ImageView[] dots;
    LinearLayout helpLayout;
    TextView resultWaitText;
    /**
     * Built by the first JustOk call and reused afterwards. Later calls show it again only when it
     * is not already showing.
     */
    Dialog dialog;
    LinearLayout mainFrameLayout;
    TextView settingText;
    ImageView closeButton;
    FrameLayout headerBg;
    Button exitButton;
    Button continueButton;
    LinearLayout bottomLayout;
    /**
     * From here down to tpointText, the fields hold views of one scoreboard page. Each adapter's
     * instantiateItem rebinds them to the page it has just inflated. Once ViewPager has built
     * neighbouring pages, they refer to the last page built, which is not necessarily the page on
     * screen.
     */
    FrameLayout Scoreboardback;
    ImageView youTag;

    FrameLayout profileFrame;
    LinearLayout player1Profile;
    LinearLayout player2Profile;
    LinearLayout player3Profile;
    LinearLayout player4Profile;

    CircularImageView player1Image;
    CircularImageView player2Image;
    CircularImageView player3Image;
    CircularImageView player4Image;
    TextView player1Text;
    TextView player2Text;
    TextView player3Text;
    TextView player4Text;

    LinearLayout soloHandLayout;
    TextView soloText;
    TextView handText;
    LinearLayout mainLinear;

    LinearLayout bidLayout;
    TextView player1Bid;
    TextView player2Bid;
    TextView player3Bid;
    TextView player4Bid;
    TextView bidText;

    LinearLayout madeLayout;
    TextView player1Made;
    TextView player2Made;
    TextView player3Made;
    TextView player4Made;
    TextView madeText;

    LinearLayout bagsLayout;
    TextView player1RoundBag;
    TextView player2RoundBag;
    TextView player3RoundBag;
    TextView player4RoundBag;
    TextView bagsText;

    LinearLayout bonusLayout;
    TextView player1Bonus;
    TextView player2Bonus;
    TextView player3Bonus;
    TextView player4Bonus;
    TextView bonusText;

    LinearLayout roundPointLayout;
    TextView roundPointText;

    LinearLayout panaltyLayout;
    TextView bagPointText;

    LinearLayout tbagLayout;
    TextView tbagPointText;

    LinearLayout totalPointLayout;
    TextView tpointText;
    /**
     * Team-column cells exist only in the partnership page. SoloAdapter never binds them, so in
     * solo mode they stay unset.
     */
    TextView team1BidText;
    TextView team2BidText;
    TextView team1MadeText;
    TextView team2MadeText;
    TextView team1BagText;
    TextView team2BagText;
    TextView teamGreenBonus;
    TextView teamRedBonus;
    TextView team2RoundPoint;
    TextView team1RoundPoint;
    TextView team2BagPoint;
    TextView team1BagPoint;
    TextView team2TBagPoint;
    TextView team1TBagPoint;
    TextView team2TPoint;
    TextView team1TPoint;

    TextView teamGreenText;
    TextView teamRedText;
    FrameLayout greenTeamBg;
    FrameLayout redTeamBg;
    /**
     * Raw "mode" extra. It is compared case-insensitively with "solo" and forwarded as "modetype"
     * by the partnership winner intent.
     */
    String mode;
    AppFonts fonts;
    MusicManager music;
    AppData appData = AppData.getInstance();
    /**
     * Recomputed by the partnership setData for every page it fills, so it holds the value from
     * the last page inflated.
     */
    int pointTotal = 0;
    /**
     * Game-end limits, copied from AppData in onCreate only outside score-screen mode. A total
     * ends the game once it is at or above plusPoints or at or below minusPoints. In score-screen
     * mode they stay 0, and no winner check reads them.
     */
    int plusPoints = 0, minusPoints = 0;
    /**
     * Length of the winner countdown in seconds. startWinnerTimer multiplies it by 1000 to get
     * milliseconds.
     */
    long winnerDelay = 10;
    /**
     * Read from the "isScoreScreen" extra. When true, the screen only reviews hands and shows the
     * close button, and neither adapter checks for a winner or sends SHOW_ADS.
     */
    private boolean isScoreScreen = false;

    /**
     * Paints the dot at position blue and every other dot black, so exactly one dot is highlighted
     * when position lies inside the array. For an empty hand list onCreate passes -1, the test i
     * == position never holds, and all dots stay black.
     */
    private void ChangeDotBackground(int position) {
        Logger.Print();
        for (int i = 0; i < dots.length; i++) {
            if (i == position) {
                dots[position].setBackgroundResource(R.drawable.help_dot_blue);
            } else
                dots[i].setBackgroundResource(R.drawable.help_dot_black);
        }

    }

    /**
     * Shows the shared confirmation dialog. With justOk false, a NO button appears and the OK
     * button, labelled okName, confirms leaving the game. With justOk true, OK only closes the
     * dialog. The Exit button passes false.
     */
    private void JustOk(String title, String msg, String okName, final boolean justOk) {

        try {
            boolean showDialog = false;
            // An existing dialog is shown again only while the activity is alive and the dialog is
            // not already up, so repeated Exit taps neither stack nor reopen it.
            if (dialog != null) {
                // isDestroyed exists only from API 17, so older devices check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!isFinishing() && !isDestroyed() && !dialog.isShowing()) {
                        showDialog = true;
                    }
                } else {
                    if (!isFinishing() && !dialog.isShowing()) {
                        showDialog = true;
                    }
                }
            } else {
                // First call: build the dialog. It is not cancelable, so back and outside touches
                // can't close it and the user has to pick a button.
                showDialog = true;
                dialog = new Dialog(this,
                        R.style.Theme_Transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert);
                dialog.setCancelable(false);
                // The enter/exit animation is set through the window attributes once, when the
                // dialog is built.
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }
            if (!showDialog) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Sizing runs on every call, including reuse. Each cast of getLayoutParams requires the
        // view's parent in the alert layout to supply that params type: FrameLayout for
        // main_frame, title and center_linear, and LinearLayout for msg, button_linear and both
        // buttons.
        FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frame);
        LinearLayout centerLinear = (LinearLayout) dialog.findViewById(R.id.center_linear);

        TextView title_Text = (TextView) dialog.findViewById(R.id.title);
        TextView msg_Text = (TextView) dialog.findViewById(R.id.msg);
        Button btnOk = (Button) dialog.findViewById(R.id.button1);
        Button btnCancel = (Button) dialog.findViewById(R.id.button2);
        LinearLayout buttonLinear = (LinearLayout) dialog.findViewById(R.id.button_linear);


        FrameLayout.LayoutParams mainFrameParam = (FrameLayout.LayoutParams) mainFrame.getLayoutParams();
        mainFrameParam.width = appData.getwidthMK(900);
        mainFrameParam.height = appData.getheightMK(520);
        mainFrameParam.gravity = Gravity.CENTER;

        // ------------------------------------------------------------------------
        title_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        FrameLayout.LayoutParams Title_Text_Param = (FrameLayout.LayoutParams) title_Text.getLayoutParams();
        Title_Text_Param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Title_Text_Param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        Title_Text_Param.gravity = Gravity.CENTER_HORIZONTAL;
        Title_Text_Param.topMargin = appData.getheightMK(60);
        // ------------------------------------------------------------------------
        FrameLayout.LayoutParams centerLinearLayoutParam = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
        centerLinearLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        centerLinearLayoutParam.height = appData.getheightMK(322);
        centerLinearLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        centerLinearLayoutParam.topMargin = appData.getheightMK(155);
        // ------------------------------------------------------------------------
        msg_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
        LinearLayout.LayoutParams Msg_Text_Param = (LinearLayout.LayoutParams) msg_Text.getLayoutParams();
        Msg_Text_Param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Msg_Text_Param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        title_Text.setTypeface(fonts.PoetsenOne, Typeface.BOLD);
        msg_Text.setTypeface(fonts.PoetsenOne, Typeface.BOLD);
        // ------------------------------------------------------------------------
        LinearLayout.LayoutParams buttonLinearParam = (LinearLayout.LayoutParams) buttonLinear.getLayoutParams();
        buttonLinearParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        buttonLinearParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        buttonLinearParam.topMargin = appData.getheightMK(60);
        // ------------------------------------------------------------------------
        LinearLayout.LayoutParams btnOkParam = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        btnOkParam.width = appData.getwidthMK(213);
        btnOkParam.height = appData.getheightMK(75);
        btnOk.setPadding(0, 0, 0, appData.getheightMK(8));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
        btnOk.setTypeface(fonts.PoetsenOne, Typeface.BOLD);
        // ------------------------------------------------------------------------
        LinearLayout.LayoutParams btnCancelParam = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
        btnCancelParam.width = appData.getwidthMK(213);
        btnCancelParam.height = appData.getheightMK(75);
        btnCancel.setBackgroundResource(R.drawable.btn);
        btnCancel.setPadding(0, 0, 0, appData.getheightMK(8));
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
        btnCancel.setTypeface(fonts.PoetsenOne, Typeface.BOLD);
        // ------------------------------------------------------------------------

        if (!justOk) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("NO");
        }
        title_Text.setText(title);
        btnOk.setText(okName);
        msg_Text.setText(msg);

        // The click sound plays and the dialog is dismissed before anything else, so the dialog is
        // already gone when the activity finishes below.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music.buttonClick();
                PreferenceManager.dismissDialog(dialog);
                // Only the confirmed exit leaves the game. It clears the win flag, sends GAME_FINISH
                // to MainActivity if its handler exists, and then closes this screen. It finishes
                // even when the handler is null.
                if (!justOk) {
                    ResponseCode.WIN_PLAYER = false;
                    Logger.Print();
                    if (MainActivity.handler != null) {
                        Logger.Print();
                        MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_FINISH);
                    }
                    finish();
                    overridePendingTransition(R.anim.from_righttoleft, 0);
                }
            }
        });

        // NO only closes the dialog and leaves the game state unchanged, so the player stays on
        // the result screen with Exit and Continue still available.
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music.buttonClick();
                PreferenceManager.dismissDialog(dialog);
            }
        });
        PreferenceManager.showDialog(dialog);
    }

    /**
     * Replaces Exit and Continue with the wait text, then opens the winner activity and closes
     * this one after winnerDelay seconds. With winnerDelay 10, the timer runs 10000 ms with a tick
     * every 1000 ms. The intent is built by the adapter constructor that calls this.
     */
    private void startWinnerTimer(long winnerDelay, final Intent intent) {
        exitButton.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        resultWaitText.setVisibility(View.VISIBLE);
        new CountDownTimer(winnerDelay * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 6400 ms remaining displays as 6.
                resultWaitText.setText("Generating result in " + millisUntilFinished / 1000 + " secs...");
            }

            public void onFinish() {
                // The winner activity is started before this one finishes, so the overridden
                // finish and its call on the root layout run only after the new screen has been
                // requested.
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, 0);
                WinnerScreen.this.finish();
            }
        }.start();
    }

    /**
     * Sizes and styles the activity-level header, pager, dot row and bottom buttons. It reads
     * fields set by findViewByIds and uses the fonts object, so onCreate calls it after both
     * exist.
     */
    public void drawScreen() {
        appData.setParams(headerBg, 120, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        appData.setParams(closeButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 7, 5, 0);
        appData.setParams(settingText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 0, 0, 0, 10);
        appData.setParams(helpLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);

        settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45));
        settingText.setTypeface(fonts.PoetsenOne);

        appData.setParams(viewPager, 460, ViewGroup.LayoutParams.MATCH_PARENT, 0, 30, 0, 0);
        appData.setParams(bottomLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);
        appData.setParams(exitButton, 86, 303, 0, 0, 0, 0, 0, 0, 0, 15);
        appData.setParams(continueButton, 86, 303, 40, 0, 0, 0, 0, 0, 0, 15);

        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
        exitButton.setTypeface(fonts.PoetsenOne);
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
        continueButton.setTypeface(fonts.PoetsenOne);
    }

    /**
     * Binds the activity-level views and builds the page dots. dots must already be allocated with
     * modelList.size() entries, which onCreate does just before calling this.
     */
    public void findViewByIds() {

        mainFrameLayout = (LinearLayout) findViewById(R.id.main_frame_winner_screen);
        headerBg = (FrameLayout) findViewById(R.id.header_bg);
        settingText = (TextView) findViewById(R.id.setting_text);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        bottomLayout = (LinearLayout) findViewById(R.id.botom1);
        exitButton = (Button) findViewById(R.id.exit);
        continueButton = (Button) findViewById(R.id.continu);
        helpLayout = (LinearLayout) findViewById(R.id.help_lin2);

        resultWaitText = (TextView) findViewById(R.id.result_wait_txt);
        resultWaitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        resultWaitText.setTypeface(fonts.PoetsenOne);

        // page indicator dots, one per hand
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                // Each dot is an ImageView created in code. Adding it to helpLayout gives it
                // LinearLayout params, and the cast a few lines below relies on that.
                dots[i] = new ImageView(getApplication());
                dots[i].setBackgroundResource(R.drawable.help_dot_black);
                if (helpLayout != null)
                    helpLayout.addView(dots[i]);

                LinearLayout.LayoutParams helpdotParams = (LinearLayout.LayoutParams) dots[i].getLayoutParams();
                // Every dot gets the same scaled size and left margin, so the row width grows with
                // the number of hands.
                helpdotParams.width = appData.getwidthMK(15);
                helpdotParams.height = appData.getheightMK(15);
                helpdotParams.leftMargin = appData.getwidthMK(10);

            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppData.recursiveLoopChildren(mainFrameLayout);
    }

    // 0 while every score is still strictly between the point limits, otherwise 1-4 for the highest score
    public int maxValueFromFour(int num1, int num2, int num3, int num4) {
        // Both bounds are exclusive. With plusPoints 250, a score of exactly 250 already counts as
        // reaching the limit and skips the early return of 0.
        if (num1 < plusPoints && num1 > minusPoints && num2 < plusPoints
                && num2 > minusPoints && num3 < plusPoints && num3 > minusPoints
                && num4 < plusPoints && num4 > minusPoints) {
            return 0;
        }
        // The comparisons are strict, so ties go to the later argument. With scores 260, 100, 260,
        // 50, the first test fails on 260 > 260 and the second on 100 > 260, and 260 > 50 returns
        // 3. Four equal scores return 4.
        if (num1 > num2 && num1 > num3 && num1 > num4)
            return 1;
        else if (num2 > num3 && num2 > num4)
            return 2;
        else if (num3 > num4)
            return 3;
        else {
            return 4;
        }
    }

    // 0 while both scores are still strictly between the point limits, otherwise 1 or 2 for the higher score
    public int maxValueFromTwo(int num1, int num2) {

        try {
            if (num1 < plusPoints && num1 > minusPoints && num2 < plusPoints && num2 > minusPoints) {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return 1;
        }
        // A tie returns 2, so equal team totals such as 300 and 300 count as a red win.
        if (num1 > num2)
            return 1;
        else
            return 2;
    }

    /**
     * Back does nothing, so the player can't leave the result screen except through a button or
     * the countdown.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The order of steps matters. modelList and dots are set before findViewByIds fills the dots,
     * and isScoreScreen and the point limits are set before an adapter is built, because each
     * adapter constructor uses them to decide on a winner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenboard);
        // Both adapters inflate their page layouts with this application context.
        context = getApplicationContext();
        fonts = new AppFonts(this);
        music = new MusicManager(this);
        modelList = AppData.modelArray;

        Logger.Print();
        if (modelList != null) {
            dots = new ImageView[modelList.size()];
        }

        findViewByIds();
        drawScreen();
        Intent intent = getIntent();
        if (intent != null) {
            // isScoreScreen stays false unless the extra is present.
            if (intent.getExtras().containsKey("isScoreScreen")) {
                isScoreScreen = intent.getExtras().getBoolean("isScoreScreen");
            }
        }

        // In game mode the buttons are made visible here. An adapter built below may still start
        // the winner timer, which hides them again, so the timer's choice wins.
        if (isScoreScreen) {
            exitButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            plusPoints = AppData.pointPlus;
            minusPoints = AppData.pointMinus;
            exitButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
        }

        Logger.Print();
        if (intent != null) {
            mode = intent.getStringExtra("mode");
            // The "mode" extra selects the adapter. Anything other than "solo", with case ignored,
            // gets the partnership layout.
            if (intent.getStringExtra("mode").equalsIgnoreCase("solo")) {
                SoloAdapter pagerAdapter = new SoloAdapter(modelList,
                        modelList.size());
                viewPager.setAdapter(pagerAdapter);
                // Both branches open on the last page, so the latest hand is shown first.
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            } else {
                PagerAdapter pagerAdapter = new PartnershipAdapter(modelList, modelList.size());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            }
        }

        // Exit clears AppData.SHOWADDFROMWINLOSS and asks for confirmation. The game is actually
        // left only from the dialog's YES.
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music.buttonClick();
                AppData.SHOWADDFROMWINLOSS = false;
                JustOk(getString(R.string.confirmation_title), getString(R.string.confirmation_msg), "YES", false);
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music.buttonClick();
                Logger.Print();
                // Continue sends GAME_NEW_ROUND to MainActivity and closes this screen. If
                // MainActivity's handler is null, the tap does nothing and the screen stays open.
                if (MainActivity.handler != null) {
                    Logger.Print();
                    MainActivity.handler.sendEmptyMessage(ResponseCode.GAME_NEW_ROUND);

                    finish();
                    overridePendingTransition(0, R.anim.from_lefttoright);

                }

            }
        });

        // Close finishes this screen without messaging any handler. It is the only button made
        // visible in score-screen mode.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music.buttonClick();
                finish();
                overridePendingTransition(0, R.anim.from_lefttoright);
            }
        });

        // Highlights the last dot to match the pager opening on its last page. The listener below
        // then moves the highlight as the user swipes.
        ChangeDotBackground(modelList.size() - 1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ChangeDotBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pager adapter for the two-team scoreboard. Its constructor decides from the last hand
     * whether green or red has won and, if so, starts the countdown to Winner. Its pages show
     * bids, tricks made, bags, bonus and points per player and per team.
     */
    class PartnershipAdapter extends PagerAdapter {

        ArrayList<PartnershipWinnermodel> models;
        private int totalPages = 0;

        /**
         * totalPages is assigned first because getCount returns it, and the winner check below
         * reads the last model through getCount() - 1. An exception thrown while reading that
         * model sets winner to 1, which treats green as the winner.
         */
        PartnershipAdapter(ArrayList<PartnershipWinnermodel> models, int totalPages) {
            this.totalPages = totalPages;
            this.models = models;
            int winner = 0;
            Logger.Print();
            try {
                if (!isScoreScreen && getCount() != 0)
                    winner = maxValueFromTwo(models.get(getCount() - 1).getTeamGreenTotalPoint(),
                            models.get(getCount() - 1).getTeamRedTotalPoint());
            } catch (Exception exception) {
                winner = 1;
                exception.printStackTrace();
            }
            Intent intent;
            // Both winner branches send the same data. WinnerTeamPoint carries the winning team's
            // total and LossTeamPoint the other team's. For example, green 510 and red 320 send
            // 510 and 320 with team "green". botvalue is MainActivity.betAmount converted to a
            // string.
            if (winner == 1) {
                intent = new Intent(WinnerScreen.this, Winner.class);
                intent.putExtra("team", "green");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("WinnerTeamPoint", "" + models.get(getCount() - 1).getTeamGreenTotalPoint());
                intent.putExtra("LossTeamPoint", "" + models.get(getCount() - 1).getTeamRedTotalPoint());
            } else if (winner == 2) {
                intent = new Intent(WinnerScreen.this, Winner.class);
                intent.putExtra("team", "red");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("LossTeamPoint", "" + models.get(getCount() - 1).getTeamGreenTotalPoint());
                intent.putExtra("WinnerTeamPoint", "" + models.get(getCount() - 1).getTeamRedTotalPoint());

            } else {
                // Result 0 means no one has reached a limit yet. Dashboard is sent SHOW_ADS
                // if its handler exists, and no timer is started. In score-screen mode nothing is
                // sent at all.
                if (!isScoreScreen) {
                    if (Dashboard.handler != null)
                        Dashboard.handler.sendEmptyMessage(ResponseCode.SHOW_ADS);
                    Logger.Print();
                }
                return;
            }
            // modetype forwards the raw mode extra. The countdown then starts and hides Exit and
            // Continue at once.
            intent.putExtra("modetype", mode);
            startWinnerTimer(winnerDelay, intent);
        }

        @Override
        public int getCount() {
            // The count is fixed at construction, so later changes to the list size are not
            // reflected in the pager.
            return totalPages;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their root view, which instantiateItem returns as the key
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds one hand's page. It inflates winner_result, points the shared page fields at
            // its views, sizes them, then fills them from models.get(position). The steps have to
            // stay in this order because preparedScreen and setData use the fields findViewByIds
            // has just set.
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.winner_result, container, false);

            Scoreboardback = (FrameLayout) rootView.findViewById(R.id.score_back);

            findViewByIds(rootView);
            preparedScreen();

            // For position 1 of 5 hands the header reads "HAND 2/5".
            handText.setText("HAND " + (position + 1) + "/" + models.size());
            setData(models.get(position));
            Scoreboardback.setBackgroundResource(R.drawable.bkg);

            if (container != null) {
                container.addView(rootView);
            }
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires winner_result's root to be a FrameLayout, since that root is the
            // object instantiateItem returned.
            container.removeView((FrameLayout) object);
        }

        /**
         * Rebinds every shared page field to a view inside parentView. It gives the per-player,
         * per-team and label cells the same scaled size and font, except bagPointText, which is
         * slightly smaller.
         */
        public void findViewByIds(View parentView) {

            youTag = (ImageView) parentView.findViewById(R.id.you_tag);

            greenTeamBg = (FrameLayout) parentView
                    .findViewById(R.id.green_team_bg);
            teamGreenText = (TextView) parentView
                    .findViewById(R.id.team_green_txt);
            redTeamBg = (FrameLayout) parentView
                    .findViewById(R.id.red_team_bg);
            teamRedText = (TextView) parentView
                    .findViewById(R.id.team_red_txt);

            profileFrame = (FrameLayout) parentView.findViewById(R.id.profilefrm);

            player1Profile = (LinearLayout) parentView.findViewById(R.id.player1_profile);
            player1Image = (CircularImageView) parentView.findViewById(R.id.player1_img);
            player1Text = (TextView) parentView.findViewById(R.id.player1_txt);

            player2Profile = (LinearLayout) parentView.findViewById(R.id.player2_profile);
            player2Image = (CircularImageView) parentView.findViewById(R.id.player2_img);
            player2Text = (TextView) parentView.findViewById(R.id.player2_txt);

            player3Profile = (LinearLayout) parentView.findViewById(R.id.player3_profile);
            player3Image = (CircularImageView) parentView.findViewById(R.id.player3_img);
            player3Text = (TextView) parentView.findViewById(R.id.player3_txt);

            player4Profile = (LinearLayout) parentView.findViewById(R.id.player4_profile);
            player4Image = (CircularImageView) parentView.findViewById(R.id.player4_img);
            player4Text = (TextView) parentView.findViewById(R.id.player4_txt);

            soloHandLayout = (LinearLayout) parentView.findViewById(R.id.vslinear);
            soloText = (TextView) parentView.findViewById(R.id.vs_txt);
            handText = (TextView) parentView.findViewById(R.id.hand_txt);

            mainLinear = (LinearLayout) parentView.findViewById(R.id.record);

            bidLayout = (LinearLayout) parentView.findViewById(R.id.bid);
            player1Bid = (TextView) parentView.findViewById(R.id.player1_bid);
            player2Bid = (TextView) parentView.findViewById(R.id.player2_bid);
            player3Bid = (TextView) parentView.findViewById(R.id.player3_bid);
            player4Bid = (TextView) parentView.findViewById(R.id.player4_bid);
            bidText = (TextView) parentView.findViewById(R.id.bid_txt);
            team1BidText = (TextView) parentView.findViewById(R.id.teamonetbid);
            team2BidText = (TextView) parentView.findViewById(R.id.teamtwotbid);

            team1BidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1BidText.setTypeface(fonts.PoetsenOne);
            team2BidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2BidText.setTypeface(fonts.PoetsenOne);

            madeLayout = (LinearLayout) parentView.findViewById(R.id.made);
            player1Made = (TextView) parentView.findViewById(R.id.player1_made);
            player2Made = (TextView) parentView.findViewById(R.id.player2_made);
            player3Made = (TextView) parentView.findViewById(R.id.player3_made);
            player4Made = (TextView) parentView.findViewById(R.id.player4_made);
            madeText = (TextView) parentView.findViewById(R.id.made_txt);
            team1MadeText = (TextView) parentView.findViewById(R.id.teamonetmade);
            team2MadeText = (TextView) parentView.findViewById(R.id.teamtwotmade);

            team1MadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1MadeText.setTypeface(fonts.PoetsenOne);
            team2MadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2MadeText.setTypeface(fonts.PoetsenOne);

            bagsLayout = (LinearLayout) parentView.findViewById(R.id.bags);
            player1RoundBag = (TextView) parentView.findViewById(R.id.player1_bages);
            player2RoundBag = (TextView) parentView.findViewById(R.id.player2_bags);
            player3RoundBag = (TextView) parentView.findViewById(R.id.player3_bags);
            player4RoundBag = (TextView) parentView.findViewById(R.id.player4_bags);
            bagsText = (TextView) parentView.findViewById(R.id.bags_txt);
            team1BagText = (TextView) parentView.findViewById(R.id.teamonerbag);
            team2BagText = (TextView) parentView.findViewById(R.id.teamtworbag);

            team1BagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1BagText.setTypeface(fonts.PoetsenOne);
            team2BagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2BagText.setTypeface(fonts.PoetsenOne);

            bonusLayout = (LinearLayout) parentView.findViewById(R.id.bonus);
            player1Bonus = (TextView) parentView.findViewById(R.id.player1_bonus);
            player2Bonus = (TextView) parentView.findViewById(R.id.player2_bonus);
            player3Bonus = (TextView) parentView.findViewById(R.id.player3_bonus);
            player4Bonus = (TextView) parentView.findViewById(R.id.player4_bonous);
            bonusText = (TextView) parentView.findViewById(R.id.bonus_txt);
            teamGreenBonus = (TextView) parentView.findViewById(R.id.teamg_bonous);
            teamRedBonus = (TextView) parentView.findViewById(R.id.teamr_bonous);

            teamGreenBonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            teamGreenBonus.setTypeface(fonts.PoetsenOne);
            teamRedBonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            teamRedBonus.setTypeface(fonts.PoetsenOne);

            roundPointLayout = (LinearLayout) parentView.findViewById(R.id.round_point_linear);
            team1RoundPoint = (TextView) parentView.findViewById(R.id.team1_roundpoint);
            team2RoundPoint = (TextView) parentView.findViewById(R.id.team2_roundpoint);
            roundPointText = (TextView) parentView.findViewById(R.id.roundpoint_txt);

            panaltyLayout = (LinearLayout) parentView.findViewById(R.id.bag_linear);
            team1BagPoint = (TextView) parentView.findViewById(R.id.team1_bagpoint);
            team2BagPoint = (TextView) parentView.findViewById(R.id.team2_bagpoint);
            bagPointText = (TextView) parentView.findViewById(R.id.bagpoint_txt);

            tbagLayout = (LinearLayout) parentView.findViewById(R.id.tbag_linear);
            team1TBagPoint = (TextView) parentView.findViewById(R.id.team1_tbagpoint);
            team2TBagPoint = (TextView) parentView.findViewById(R.id.team2_tbagpoint);
            tbagPointText = (TextView) parentView.findViewById(R.id.tbagpoint_txt);

            totalPointLayout = (LinearLayout) parentView.findViewById(R.id.round_tpoint_linear);
            team1TPoint = (TextView) parentView.findViewById(R.id.team1_tpoint);
            team2TPoint = (TextView) parentView.findViewById(R.id.team2_tpoint);
            tpointText = (TextView) parentView.findViewById(R.id.tpoint_txt);

            player1Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Bid.setTypeface(fonts.PoetsenOne);
            player2Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Bid.setTypeface(fonts.PoetsenOne);
            player3Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Bid.setTypeface(fonts.PoetsenOne);
            player4Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Bid.setTypeface(fonts.PoetsenOne);
            bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bidText.setTypeface(fonts.PoetsenOne);

            player1Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Made.setTypeface(fonts.PoetsenOne);
            player2Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Made.setTypeface(fonts.PoetsenOne);
            player3Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Made.setTypeface(fonts.PoetsenOne);
            player4Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Made.setTypeface(fonts.PoetsenOne);
            madeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            madeText.setTypeface(fonts.PoetsenOne);

            player1RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1RoundBag.setTypeface(fonts.PoetsenOne);
            player2RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2RoundBag.setTypeface(fonts.PoetsenOne);
            player3RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3RoundBag.setTypeface(fonts.PoetsenOne);
            player4RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4RoundBag.setTypeface(fonts.PoetsenOne);
            bagsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bagsText.setTypeface(fonts.PoetsenOne);

            player1Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Bonus.setTypeface(fonts.PoetsenOne);
            player2Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Bonus.setTypeface(fonts.PoetsenOne);
            player3Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Bonus.setTypeface(fonts.PoetsenOne);
            player4Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Bonus.setTypeface(fonts.PoetsenOne);
            bonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bonusText.setTypeface(fonts.PoetsenOne);

            team1RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1RoundPoint.setTypeface(fonts.PoetsenOne);
            team2RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2RoundPoint.setTypeface(fonts.PoetsenOne);
            roundPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            roundPointText.setTypeface(fonts.PoetsenOne);

            team1BagPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1BagPoint.setTypeface(fonts.PoetsenOne);
            team2BagPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2BagPoint.setTypeface(fonts.PoetsenOne);
            bagPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(23));
            bagPointText.setTypeface(fonts.PoetsenOne);

            team1TBagPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1TBagPoint.setTypeface(fonts.PoetsenOne);
            team2TBagPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2TBagPoint.setTypeface(fonts.PoetsenOne);
            tbagPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            tbagPointText.setTypeface(fonts.PoetsenOne);

            team1TPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team1TPoint.setTypeface(fonts.PoetsenOne);
            team2TPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            team2TPoint.setTypeface(fonts.PoetsenOne);
            tpointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            tpointText.setTypeface(fonts.PoetsenOne);

        }

        /**
         * The numbers passed to setParams are design units scaled by AppData.
         */
        public void preparedScreen() {

            // Only positions, sizes and text styles are set here. The four profiles get different
            // margins so they spread across the row, and the two team badges sit on opposite
            // sides. All text comes from setData.
            appData.setParams(Scoreboardback, ViewGroup.LayoutParams.MATCH_PARENT, 1320, 0, 0, 0, 0);
            appData.setParams(youTag, 80, 81, 0, 0, 0, 0);
            appData.setParams(player1Profile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 40, 0, 0, 0);
            appData.setParams(player1Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player1Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            player1Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player2Profile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 200, 0, 0, 0);
            appData.setParams(player2Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player2Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player2Text.setTextSize(TypedValue
                    .COMPLEX_UNIT_PX, appData.getSize(20));
            player2Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player3Profile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60, 0, 205, 0);
            appData.setParams(player3Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player3Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player3Text.setTextSize(TypedValue
                    .COMPLEX_UNIT_PX, appData.getSize(20));
            player3Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player4Profile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60, 0, 40, 0);
            appData.setParams(player4Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player4Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player4Text.setTextSize(TypedValue
                    .COMPLEX_UNIT_PX, appData.getSize(20));
            player4Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(greenTeamBg, 50, 113, 300, 30, 0, 0);
            appData.setParams(redTeamBg, 50, 113, 0, 30, 290, 0);
            teamGreenText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            teamGreenText.setTypeface(fonts.PoetsenOne);
            teamRedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            teamRedText.setTypeface(fonts.PoetsenOne);

            appData.setParams(soloHandLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 20, 0, 0);
            handText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
            handText.setTypeface(fonts.PoetsenOne);
            soloText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
            soloText.setTypeface(fonts.PoetsenOne);

            appData.setParams(mainLinear, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
        }

        @SuppressLint("SetTextI18n")
        public void setData(PartnershipWinnermodel model) {
            Logger.Print();
            Logger.Print();
            player3Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexThree]);
            player2Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexOne]);
            player4Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexTwo]);
            player1Text.setText(PreferenceManager.GetUserName());
            player2Text.setText(AppData.avatarName[MainActivity.avatarIndexOne]);
            player3Text.setText(AppData.avatarName[MainActivity.avatarIndexThree]);
            player4Text.setText(AppData.avatarName[MainActivity.avatarIndexTwo]);
            // An empty stored path selects the default profile resource. Otherwise the file is
            // decoded and scaled to 81 by 80. A failure in decoding or scaling is caught and only
            // logged, and the image keeps whatever it showed before.
            String img = PreferenceManager.GetUserPicture();
            if (img.equals("")) {
                player1Image.setImageResource(PreferenceManager.getProfile_pic());
            } else {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(img);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 81, 80, false);
                    player1Image.setImageBitmap(scaledBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Numbers become text through concatenation. Most cells get a trailing space, while
            // the team bonus and team bag-point cells do not.
            player1Bid.setText(model.getBottombid() + " ");
            player2Bid.setText(model.getTopbid() + " ");
            player3Bid.setText(model.getLeftbid() + " ");
            player4Bid.setText(model.getRightbid() + " ");
            team1BidText.setText(model.getTeamgtbid() + " ");
            team2BidText.setText(model.getTeamrtbid() + " ");

            player1Made.setText(model.getBottomhath() + " ");
            player2Made.setText(model.getTophath() + " ");
            player3Made.setText(model.getLefthath() + " ");
            player4Made.setText(model.getRighthath() + " ");
            team1MadeText.setText(model.getTeamgmade() + " ");
            team2MadeText.setText(model.getTeamrmade() + " ");

            player1RoundBag.setText(model.getBottomrbag() + " ");
            player2RoundBag.setText(model.getToprbag() + " ");
            player3RoundBag.setText(model.getLeftrbag() + " ");
            player4RoundBag.setText(model.getRightrbag() + " ");
            team1BagText.setText(model.getTeamGreenRoundBag() + " ");
            team2BagText.setText(model.getTeamrbag() + " ");

            player1Bonus.setText(model.getBottombonous() + " ");
            player2Bonus.setText(model.getTopbonous() + " ");
            player3Bonus.setText(model.getLeftbonous() + " ");
            player4Bonus.setText(model.getRightbonous() + " ");
            teamGreenBonus.setText(model.getTeamgbonous() + "");
            teamRedBonus.setText(model.getTeamrbonous() + "");

            team1RoundPoint.setText(model.getTeamGreenRoundPoint() + " ");
            team2RoundPoint.setText(model.getTeamRedRoundPoint() + " ");
            team2BagPoint.setText(model.getTeamRedPanalty() + "");
            team1BagPoint.setText(model.getTeamGreenPanalty() + "");
            team1TBagPoint.setText(model.getTeamGreenTotalBag() + " ");
            team1TPoint.setText(model.getTeamGreenTotalPoint() + " ");
            team2TBagPoint.setText(model.getTeamRedTotalBag() + " ");
            team2TPoint.setText(model.getTeamRedTotalPoint() + " ");

            // pointTotal takes the user's bonus plus half the green total, using integer division.
            // A bonus of 10 and a total of 255 give 10 + 127 = 137. The value is overwritten on
            // every page built.
            pointTotal = model.getBottombonous()
                    + (model.getTeamGreenTotalPoint() / 2);
            Logger.Print();

        }
    }

    /**
     * Pager adapter for the four-player scoreboard. Its constructor finds the highest total once
     * any player reaches a limit and starts the countdown to Winnersolo. Its pages list each
     * player's bid, tricks, bags, bonus, round points, penalty, total bags and total points.
     */
    class SoloAdapter extends PagerAdapter {

        ArrayList<PartnershipWinnermodel> models;
        private int totalPages = 0;
        int[] backgrounds = {R.drawable.bkg_solo,
                R.drawable.bkg_solo, R.drawable.bkg_solo};

        /**
         * Solo-only cells, bound per page by this adapter's findViewByIds. They are adapter
         * fields, so like the shared ones they refer to the last page built.
         */
        TextView player1RoundPoint;
        TextView player2RoundPoint;
        TextView player3RoundPoint;
        TextView player4RoundPoint;

        TextView player1Penalty;
        TextView player2Penalty;
        TextView player3Penalty;
        TextView player4Penalty;

        TextView player1TotalBag;
        TextView player2TotalBag;
        TextView player3TotalBag;
        TextView player4TotalBag;

        TextView player1TotalPoint;
        TextView player2TotalPoint;
        TextView player3TotalPoint;
        TextView player4TotalPoint;

        SoloAdapter(ArrayList<PartnershipWinnermodel> models, int totalPages) {
            this.totalPages = totalPages;
            this.models = models;

            int winner = 0;
            Logger.Print();
            try {
                if (!isScoreScreen && getCount() != 0) {
                    // The arguments are passed as user, left, right, top, so results 1 to 4 map to
                    // the "winner" extras user, left, right and top below.
                    winner = maxValueFromFour(
                            models.get(getCount() - 1).getUsertpoint(),
                            models.get(getCount() - 1).getLefttpoint(),
                            models.get(getCount() - 1).getRighttpoint(),
                            models.get(getCount() - 1).getToptpoint());
                }
            } catch (Exception exception) {
                // An exception while reading the last model makes the user the winner.
                winner = 1;
                exception.printStackTrace();
            }
            Intent intent;
            // The four branches differ only in the "winner" extra. Each sends all four totals
            // under fixed keys: playeronepoint for the user, playertwopoint for left,
            // playerthreepoint for top and playerfourpoint for right. No modetype extra is added
            // in this adapter.
            if (winner == 1) {
                intent = new Intent(WinnerScreen.this.getApplication(), Winnersolo.class);
                intent.putExtra("winner", "user");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("playeronepoint", "" + models.get(getCount() - 1).getUsertpoint());
                intent.putExtra("playertwopoint", "" + models.get(getCount() - 1).getLefttpoint());
                intent.putExtra("playerthreepoint", "" + models.get(getCount() - 1).getToptpoint());
                intent.putExtra("playerfourpoint", "" + models.get(getCount() - 1).getRighttpoint());
            } else if (winner == 2) {
                intent = new Intent(WinnerScreen.this.getApplication(), Winnersolo.class);
                intent.putExtra("winner", "left");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("playeronepoint", "" + models.get(getCount() - 1).getUsertpoint());
                intent.putExtra("playertwopoint", "" + models.get(getCount() - 1).getLefttpoint());
                intent.putExtra("playerthreepoint", "" + models.get(getCount() - 1).getToptpoint());
                intent.putExtra("playerfourpoint", "" + models.get(getCount() - 1).getRighttpoint());
            } else if (winner == 3) {
                intent = new Intent(WinnerScreen.this.getApplication(), Winnersolo.class);
                intent.putExtra("winner", "right");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("playeronepoint", "" + models.get(getCount() - 1).getUsertpoint());
                intent.putExtra("playertwopoint", "" + models.get(getCount() - 1).getLefttpoint());
                intent.putExtra("playerthreepoint", "" + models.get(getCount() - 1).getToptpoint());
                intent.putExtra("playerfourpoint", "" + models.get(getCount() - 1).getRighttpoint());
            } else if (winner == 4) {
                intent = new Intent(WinnerScreen.this.getApplication(), Winnersolo.class);
                intent.putExtra("winner", "top");
                intent.putExtra("botvalue", "" + MainActivity.betAmount);
                intent.putExtra("playeronepoint", "" + models.get(getCount() - 1).getUsertpoint());
                intent.putExtra("playertwopoint", "" + models.get(getCount() - 1).getLefttpoint());
                intent.putExtra("playerthreepoint", "" + models.get(getCount() - 1).getToptpoint());
                intent.putExtra("playerfourpoint", "" + models.get(getCount() - 1).getRighttpoint());
            } else {
                // Result 0 means no limit has been reached. As in the partnership adapter,
                // SHOW_ADS goes to Dashboard only outside score-screen mode, and no countdown
                // starts.
                if (!isScoreScreen) {
                    if (Dashboard.handler != null) {
                        Dashboard.handler.sendEmptyMessage(ResponseCode.SHOW_ADS);
                    }
                    Logger.Print();
                }
                return;
            }
            startWinnerTimer(winnerDelay, intent);
        }

        @Override
        public int getCount() {
            return totalPages;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressLint("SetTextI18n")
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Same build order as the partnership page, but with scoreboard_solo. The page is
            // added to the container before the hand text is set, and the count shown comes from
            // getCount(). For position 0 of 3 the header reads "HAND 1/3".
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.scoreboard_solo, container, false);

            Scoreboardback = (FrameLayout) rootView.findViewById(R.id.score_back);

            findViewByIds(rootView);
            preparedScreen();
            Scoreboardback.setBackgroundResource(R.drawable.bkg_solo);
            setData(models.get(position));
            container.addView(rootView);
            handText.setText("HAND " + (position + 1) + "/" + getCount());
            return rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // The cast requires scoreboard_solo's root to be a LinearLayout, since that root is
            // the object instantiateItem returned.
            container.removeView((LinearLayout) object);
        }

        /**
         * Sizes the profiles, hand header and main area of a solo page. It also loads the user's
         * picture with the same empty-path and decode rule as setData. It reads fields set by
         * findViewByIds, so it has to run after it.
         */
        public void preparedScreen() {
            appData.setParams(youTag, 80, 81, 0, 0, 0, 0);
            appData.setParams(Scoreboardback, 470, 1033, 0, 0, 0, 0);
            appData.setParams(mainLinear, 470, 1033, 0, 0, 0, 0);
            appData.setParams(player1Profile, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0);
            appData.setParams(player1Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player1Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            String img = PreferenceManager.GetUserPicture();
            if (img.equals("")) {
                player1Image.setImageResource(PreferenceManager.getProfile_pic());
            } else {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(img);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 81, 80,
                            false);
                    player1Image.setImageBitmap(scaledBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            player1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            player1Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player2Profile, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0);
            appData.setParams(player2Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player2Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            player2Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player3Profile, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0);
            appData.setParams(player3Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player3Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            player3Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(player4Profile, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0);
            appData.setParams(player4Image, 80, 81, 0, 0, 0, 0);
            appData.setParams(player4Text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
            player4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
            player4Text.setTypeface(fonts.PoetsenOne);

            appData.setParams(soloHandLayout, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0);
            handText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));
            handText.setTypeface(fonts.PoetsenOne);
            soloText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
            soloText.setTypeface(fonts.PoetsenOne);
        }

        /**
         * Binds this solo page's views, including the adapter's own round-point, penalty,
         * total-bag and total-point cells, and gives them all the same scaled size and font.
         * Several ids differ from the partnership layout's, for example bonous, rbag and panalty.
         */
        public void findViewByIds(View rootView) {

            youTag = (ImageView) rootView.findViewById(R.id.you_tag);

            player1Profile = (LinearLayout) rootView.findViewById(R.id.player1_profile);
            player1Image = (CircularImageView) rootView.findViewById(R.id.player1_img);
            player1Text = (TextView) rootView.findViewById(R.id.player1_txt);

            player2Profile = (LinearLayout) rootView.findViewById(R.id.player2_profile);
            player2Image = (CircularImageView) rootView.findViewById(R.id.player2_img);
            player2Text = (TextView) rootView.findViewById(R.id.player2_txt);

            player3Profile = (LinearLayout) rootView.findViewById(R.id.player3_profile);
            player3Image = (CircularImageView) rootView.findViewById(R.id.player3_img);
            player3Text = (TextView) rootView.findViewById(R.id.player3_txt);

            player4Profile = (LinearLayout) rootView.findViewById(R.id.player4_profile);
            player4Image = (CircularImageView) rootView.findViewById(R.id.player4_img);
            player4Text = (TextView) rootView.findViewById(R.id.player4_txt);

            soloHandLayout = (LinearLayout) rootView.findViewById(R.id.solo_hand_txt);
            soloText = (TextView) rootView.findViewById(R.id.solo_txt);
            handText = (TextView) rootView.findViewById(R.id.hand_txt);

            mainLinear = (LinearLayout) rootView.findViewById(R.id.main_linear);

            bidLayout = (LinearLayout) rootView.findViewById(R.id.bid);
            player1Bid = (TextView) rootView.findViewById(R.id.player1_bid);
            player2Bid = (TextView) rootView.findViewById(R.id.player2_bid);
            player3Bid = (TextView) rootView.findViewById(R.id.player3_bid);
            player4Bid = (TextView) rootView.findViewById(R.id.player4_bid);
            bidText = (TextView) rootView.findViewById(R.id.bid_txt);

            player1Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Bid.setTypeface(fonts.PoetsenOne);
            player2Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Bid.setTypeface(fonts.PoetsenOne);
            player3Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Bid.setTypeface(fonts.PoetsenOne);
            player4Bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Bid.setTypeface(fonts.PoetsenOne);
            bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bidText.setTypeface(fonts.PoetsenOne);

            madeLayout = (LinearLayout) rootView.findViewById(R.id.made);
            player1Made = (TextView) rootView.findViewById(R.id.player1_made);
            player2Made = (TextView) rootView.findViewById(R.id.player2_made);
            player3Made = (TextView) rootView.findViewById(R.id.player3_made);
            player4Made = (TextView) rootView.findViewById(R.id.player4_made);
            madeText = (TextView) rootView.findViewById(R.id.made_txt);

            player1Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Made.setTypeface(fonts.PoetsenOne);
            player2Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Made.setTypeface(fonts.PoetsenOne);
            player3Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Made.setTypeface(fonts.PoetsenOne);
            player4Made.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Made.setTypeface(fonts.PoetsenOne);
            madeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            madeText.setTypeface(fonts.PoetsenOne);

            bagsLayout = (LinearLayout) rootView.findViewById(R.id.round_bag);
            player1RoundBag = (TextView) rootView.findViewById(R.id.player1_rbag);
            player2RoundBag = (TextView) rootView.findViewById(R.id.player2_rbag);
            player3RoundBag = (TextView) rootView.findViewById(R.id.player3_rbag);
            player4RoundBag = (TextView) rootView.findViewById(R.id.player4_rbag);
            bagsText = (TextView) rootView.findViewById(R.id.round_bag_txt);

            player1RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1RoundBag.setTypeface(fonts.PoetsenOne);
            player2RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2RoundBag.setTypeface(fonts.PoetsenOne);
            player3RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3RoundBag.setTypeface(fonts.PoetsenOne);
            player4RoundBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4RoundBag.setTypeface(fonts.PoetsenOne);
            bagsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bagsText.setTypeface(fonts.PoetsenOne);

            bonusLayout = (LinearLayout) rootView.findViewById(R.id.bonous);
            player1Bonus = (TextView) rootView.findViewById(R.id.player1_bonous);
            player2Bonus = (TextView) rootView.findViewById(R.id.player2_bonous);
            player3Bonus = (TextView) rootView.findViewById(R.id.player3_bonous);
            player4Bonus = (TextView) rootView.findViewById(R.id.player4_bonous);
            bonusText = (TextView) rootView.findViewById(R.id.bonous_txt);

            player1Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Bonus.setTypeface(fonts.PoetsenOne);
            player2Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Bonus.setTypeface(fonts.PoetsenOne);
            player3Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Bonus.setTypeface(fonts.PoetsenOne);
            player4Bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Bonus.setTypeface(fonts.PoetsenOne);
            bonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bonusText.setTypeface(fonts.PoetsenOne);

            roundPointLayout = (LinearLayout) rootView.findViewById(R.id.round_point);
            player1RoundPoint = (TextView) rootView.findViewById(R.id.player1_round_point);
            player2RoundPoint = (TextView) rootView.findViewById(R.id.player2_round_point);
            player3RoundPoint = (TextView) rootView.findViewById(R.id.player3_round_point);
            player4RoundPoint = (TextView) rootView.findViewById(R.id.player4_round_point);
            roundPointText = (TextView) rootView.findViewById(R.id.round_point_txt);

            player1RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1RoundPoint.setTypeface(fonts.PoetsenOne);
            player2RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2RoundPoint.setTypeface(fonts.PoetsenOne);
            player3RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3RoundPoint.setTypeface(fonts.PoetsenOne);
            player4RoundPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4RoundPoint.setTypeface(fonts.PoetsenOne);
            roundPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            roundPointText.setTypeface(fonts.PoetsenOne);

            panaltyLayout = (LinearLayout) rootView.findViewById(R.id.panalty);
            bagPointText = (TextView) rootView.findViewById(R.id.panalty_txt);
            player1Penalty = (TextView) rootView.findViewById(R.id.player1_panalty);
            player2Penalty = (TextView) rootView.findViewById(R.id.player2_panalty);
            player3Penalty = (TextView) rootView.findViewById(R.id.player3_panalty);
            player4Penalty = (TextView) rootView.findViewById(R.id.player4_panalty);

            bagPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            bagPointText.setTypeface(fonts.PoetsenOne);
            player1Penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1Penalty.setTypeface(fonts.PoetsenOne);
            player2Penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2Penalty.setTypeface(fonts.PoetsenOne);
            player3Penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3Penalty.setTypeface(fonts.PoetsenOne);
            player4Penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4Penalty.setTypeface(fonts.PoetsenOne);

            panaltyLayout = (LinearLayout) rootView.findViewById(R.id.total_bag);
            tbagPointText = (TextView) rootView.findViewById(R.id.total_bag_txt);
            player1TotalBag = (TextView) rootView.findViewById(R.id.player1_total_bag);
            player2TotalBag = (TextView) rootView.findViewById(R.id.player2_total_bag);
            player3TotalBag = (TextView) rootView.findViewById(R.id.player3_total_bag);
            player4TotalBag = (TextView) rootView.findViewById(R.id.player4_total_bag);

            tbagPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            tbagPointText.setTypeface(fonts.PoetsenOne);
            player1TotalBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1TotalBag.setTypeface(fonts.PoetsenOne);
            player2TotalBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2TotalBag.setTypeface(fonts.PoetsenOne);
            player3TotalBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3TotalBag.setTypeface(fonts.PoetsenOne);
            player4TotalBag.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4TotalBag.setTypeface(fonts.PoetsenOne);

            totalPointLayout = (LinearLayout) rootView.findViewById(R.id.total_point);
            tpointText = (TextView) rootView.findViewById(R.id.total_point_txt);
            player1TotalPoint = (TextView) rootView.findViewById(R.id.player1_total_point);
            player2TotalPoint = (TextView) rootView.findViewById(R.id.player2_total_point);
            player3TotalPoint = (TextView) rootView.findViewById(R.id.player3_total_point);
            player4TotalPoint = (TextView) rootView.findViewById(R.id.player4_total_point);

            tpointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            tpointText.setTypeface(fonts.PoetsenOne);
            player1TotalPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player1TotalPoint.setTypeface(fonts.PoetsenOne);
            player2TotalPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player2TotalPoint.setTypeface(fonts.PoetsenOne);
            player3TotalPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player3TotalPoint.setTypeface(fonts.PoetsenOne);
            player4TotalPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
            player4TotalPoint.setTypeface(fonts.PoetsenOne);
        }

        /**
         * Seats in the solo layout are player1 bottom (the user), player2 left, player3 top and
         * player4 right, the same for bids, tricks, bags and bonus. Avatars follow the same sides,
         * so the left seat shows avatarIndexThree and the top seat avatarIndexOne.
         */
        public void setData(PartnershipWinnermodel model) {
            player3Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexOne]);
            player2Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexThree]);
            player4Image.setImageResource(AppData.avatarImages[MainActivity.avatarIndexTwo]);
            player1Text.setText(PreferenceManager.GetUserName());
            player2Text.setText(AppData.avatarName[MainActivity.avatarIndexThree]);
            player3Text.setText(AppData.avatarName[MainActivity.avatarIndexOne]);
            player4Text.setText(AppData.avatarName[MainActivity.avatarIndexTwo]);
            String img = PreferenceManager.GetUserPicture();
            if (img.equals("")) {
                player1Image.setImageResource(PreferenceManager.getProfile_pic());
            } else {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(img);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 81, 80, false);
                    player1Image.setImageBitmap(scaledBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            player1Bid.setText(model.getBottombid() + " ");
            player2Bid.setText(model.getLeftbid() + " ");
            player3Bid.setText(model.getTopbid() + " ");
            player4Bid.setText(model.getRightbid() + " ");

            player1Made.setText(model.getBottomhath() + " ");
            player2Made.setText(model.getLefthath() + " ");
            player3Made.setText(model.getTophath() + " ");
            player4Made.setText(model.getRighthath() + " ");

            player1RoundBag.setText(model.getBottomrbag() + " ");
            player2RoundBag.setText(model.getLeftrbag() + " ");
            player3RoundBag.setText(model.getToprbag() + " ");
            player4RoundBag.setText(model.getRightrbag() + " ");

            player1Bonus.setText(model.getBottombonous() + " ");
            player2Bonus.setText(model.getLeftbonous() + " ");
            player3Bonus.setText(model.getTopbonous() + " ");
            player4Bonus.setText(model.getRightbonous() + " ");

            // Round points come from getters numbered one to four, while penalties and totals come
            // from getters named by side. player2's total is getLefttpoint, which matches the
            // playertwopoint extra the constructor sends.
            player1RoundPoint.setText(model.getPlayeronerpoint() + " ");
            player2RoundPoint.setText(model.getPlayertworpoint() + " ");
            player3RoundPoint.setText(model.getPlayerthreerpoint() + " ");
            player4RoundPoint.setText(model.getPlayerfourrpoint() + " ");

            player1Penalty.setText(model.getUserpanalty() + "");
            player2Penalty.setText(model.getLeftuserpanalty() + "");
            player3Penalty.setText(model.getTopuserpanalty() + "");
            player4Penalty.setText(model.getRightuserpanalty() + "");

            player1TotalBag.setText(model.getUsertbag() + "");
            player2TotalBag.setText(model.getLefttbag() + "");
            player3TotalBag.setText(model.getToptbag() + "");
            player4TotalBag.setText(model.getRighttbag() + "");

            player1TotalPoint.setText(model.getUsertpoint() + "");
            player2TotalPoint.setText(model.getLefttpoint() + "");
            player3TotalPoint.setText(model.getToptpoint() + "");
            player4TotalPoint.setText(model.getRighttpoint() + "");

            Logger.Print();
        }
    }
}
