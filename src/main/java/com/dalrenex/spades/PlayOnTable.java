/*
 * Shows a table-setup screen where the player picks a game mode, a point option and a bet amount,
 * then starts MainActivity with those choices as intent extras. onCreate binds the views, sizes
 * them through AppData, reads the chip count and builds affordableBetLevels before it wires the
 * listeners. findViewByIds must run before drawScreen and declaredBotAmount, because both use the
 * view fields it fills. The slider's progress goes through getSliderValue into ShowBootAmount,
 * which writes the amount into priceValue. The create button later parses that text back into
 * tableAmount, so priceValue is the only state shared between the slider and the launch step.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

import java.util.ArrayList;

/********************************************************************
 * In this screen user can select the on table games
 ***************************************************************/
public class PlayOnTable extends Activity implements android.view.View.OnClickListener {
    /* Objects Declaration */
    android.widget.FrameLayout headerBg, playOnTableMain;
    android.widget.ImageView closeButton, tableIcon, chipsPriceIcon;
    android.widget.TextView settingText, typeModeText, pointModeText, betPriceText, priceValue;
    android.widget.LinearLayout modeTypePoint, modeType, modePoint, priceLinear, priceFrame, typeLinearWeight,
            modeLinearWeight, typeTxtWeightLinear, modeTxtWeightLinear, normalNormal, modeLinearInner,
            typeInnerLinear;
    android.widget.Button createTableButton;
    android.widget.SeekBar seekBar;

    //Radio buttons and text views
    android.widget.RadioGroup modeRadioGroup, pointRadioGroup;
    android.widget.RadioButton normalRadio, soloRadio, suicideRadio, whizRadio, mirrorRadio,
            pointOneRadio, pointTwoRadio, pointThreeRadio, pointFourRadio, pointFiveRadio;
    android.widget.TextView normalText, soloText, suicideText, whizText, mirrorText,
            pointOneText, pointTwoText, pointThreeText, pointFourText, pointFiveText;
    /**
     * The order must follow the child order of modeRadioGroup, because the create handler indexes
     * this array with indexOfChild of the checked button. For example, with the third child
     * checked the index is 2 and the extra is "SUICIDE".
     */
    String[] modeNames = {"NORMAL", "SOLO", "SUICIDE", "WHIZ", "MIRROR"};
    /**
     * Entries are passed unchanged as the "point" extra. They are indexed by the checked button's
     * position in pointRadioGroup, so their order must match the layout's child order.
     */
    String[] pointValues = {"-150/100", "-200/150", "-200/200", "-250/250", "-250/300"};


    /**
     * This is scratch state shared by both lookups in the create handler. It holds the mode index
     * first and is then overwritten with the point index, so after a click it holds the point
     * position.
     */
    int selectedIndex = 0;
    String pendingText = null;

    /* Selected boot amount */
    int tableAmount = 250;
    public static int[] PrivateTableBootValue;
    public static long botvalue;

    /* Class restricted objects initialization */
    AppData appData;
    AppFonts appFonts;
    MusicManager musicManager;


    /* Long values */
    long chipCount = 0;

    /*Array of long values which contain table values*/
    long[] betLevels = {500, 1_000, 1_500, 2_000, 3_000, 4_000, 5_000, 6_000, 7_000, 9_500, 12_000, 14_500, 15_000,
            20_000, 25_000, 30_000, 40_000, 50_000, 60_000, 70_000, 75_000, 100_000, 125_000, 150_000, 200_000, 250_000,
            300_000, 350_000, 400_000, 500_000, 600_000, 700_000};

    /**
     * This holds the betLevels entries that fit the chip count, in the same order. It is filled by
     * declaredBotAmount and indexed by getSliderValue.
     */
    ArrayList<Long> affordableBetLevels = new ArrayList<Long>();

    /**
     * Calls run in a fixed order: views are bound, then sized, then chips are read, then bet
     * levels are built, and only then are listeners attached. Any slider callback therefore finds
     * affordableBetLevels already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playtable);

        //Initialize objects
        appData = AppData.getInstance();
        appFonts = new AppFonts(this);
        musicManager = MusicManager.getInstance(this);

        //Fetch all the objects findViewById
        findViewByIds();

        //Set maintain kit for all the sizes
        drawScreen();

        //created the array of Integer values
        PrivateTableBootValue = new int[10];

        //Current chip count
        chipCount = PreferenceManager.GetChips();

        //Build the bet levels the player can afford
        declaredBotAmount();

        //Method call for creating the table
        createTableButton.setOnClickListener(new View.OnClickListener() {

            // Plays the click sound, reads both radio selections, and launches the game only when
            // at least 500 chips remain; otherwise it notifies Dashboard. In both cases this
            // screen finishes.
            @Override
            public void onClick(View v) {
                //Music
                musicManager.buttonClick();

                // tableAmount starts at 250 and is reassigned only further down, from the parsed
                // price text, so this early return matters only after a parsed value of 0 has been
                // stored.
                if (tableAmount == 0) {
                    return;
                } else {

                    //Pick selected RadioButton of Modes
                    int selectedRadioButtonIDmode = modeRadioGroup.getCheckedRadioButtonId();
                    // One button in each group must be checked. Its position among the group's
                    // children, not its id, selects the array entry, so adding any other child
                    // view before the buttons would shift every index.
                    View radioButtonmode = modeRadioGroup.findViewById(selectedRadioButtonIDmode);
                    selectedIndex = modeRadioGroup.indexOfChild(radioButtonmode);
                    String selectedName = modeNames[selectedIndex];

                    //Pick selected RadioButton of Points
                    int selectedRadioButtonIDpoint = pointRadioGroup.getCheckedRadioButtonId();
                    View radioButtonpoint = pointRadioGroup.findViewById(selectedRadioButtonIDpoint);
                    // The same field is reused here, so the mode index read above is lost. For
                    // example, with the first point button checked the index is 0 and
                    // selectedPoint is "-150/100".
                    selectedIndex = pointRadioGroup.indexOfChild(radioButtonpoint);
                    String selectedPoint = pointValues[selectedIndex];

                    Logger.Print();


                    // The chip count is read again here rather than relying on chipCount from
                    // onCreate. Below 500 not even the smallest bet level is affordable, so no
                    // table is created: the screen closes on the Dashboard's out-of-chips offer.
                    if (PreferenceManager.GetChips() >= 500) {

                        //Read the selected boot amount from the price field
                        if (priceValue.getText().toString().contains(",")) {
                            // Commas are stripped so that grouped text can parse. For example,
                            // "1,500" becomes "1500", giving 1500. The largest level, 700,000,
                            // fits in an int.
                            tableAmount = Integer.parseInt(priceValue.getText().toString().replace(",", ""));
                        } else {
                            // This branch handles plain digits, such as the "500" that
                            // declaredBotAmount writes directly without formatting.
                            tableAmount = Integer.parseInt("" + priceValue.getText().toString());
                        }

                        // The mode, point and boot amount go out as string extras under the keys
                        // "modetype", "point" and "botvalue". The amount is turned into a string
                        // by concatenation.
                        Intent intent = new Intent(getApplication(), MainActivity.class);
                        intent.putExtra("modetype", selectedName);//Passing game type information
                        intent.putExtra("point", selectedPoint);//Passing game point information
                        intent.putExtra("botvalue", "" + tableAmount);//Passing game boot amount information
                        startActivity(intent);
                        Logger.Print();
                        Logger.Print();
                        // The activity finishes after launching the game, so returning from
                        // MainActivity does not land back on this setup screen.
                        finish();
                    } else {
                        // This relies on Dashboard's static handler already being set, and sends
                        // it message 14 before closing this screen.
                        Dashboard.handler.sendEmptyMessage(14);
                        finish();
                    }
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                musicManager.buttonClick();
                finish();
                // This is called right after finish so that the exit uses the custom out animation
                // and not the default transition.
                overridePendingTransition(0, R.anim.activity_transition_out);
            }
        });

        // Only onProgressChanged does real work. The start and stop tracking callbacks just print
        // trace text.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                System.out.println(".....222.......");
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int pos, boolean fromUser) {
                System.out.println(".....333......." + pos);
                // seekBar.getProgress() equals pos here. With chips at 2,000 the list is [500,
                // 1000, 1500, 2000] and the max is 4. Progress 4 shows 2000, and both progress 0
                // and progress 1 show 500.
                ShowBootAmount(getSliderValue(seekBar.getProgress()));
                // Invalidates the whole decor view, so the window redraws after the price text
                // changes, not just the price field.
                getWindow().getDecorView().invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                System.out.println(".....111.......");
            }
        });

    }

    /**
     * This method shows the given bet amount in the price field
     *
     * @param amount
     */
    public void ShowBootAmount(long amount) {
        // The value is turned into a string and passed through PreferenceManager.GetNumberFormat
        // before it is shown. The create handler's comma stripping is what turns this display text
        // back into a number.
        priceValue.setText("" + PreferenceManager.GetNumberFormat("" + amount));
    }

    /**
     * Maps a progress value to a bet level. Progress n maps to index n-1, and 0 maps to index 0 as
     * well, which absorbs the extra slider position that declaredBotAmount creates by setting the
     * max to the list size. The list must not be empty when this is called.
     */
    public long getSliderValue(int number) {
        if (number != 0) {
            Logger.Print();
            // For example, with max 3 and list [500, 1000, 1500], progress 3 gives get(2), which
            // is 1500.
            return affordableBetLevels.get(number - 1);
        } else {
            Logger.Print();
            return affordableBetLevels.get(number);
        }

    }

    /**
     * Rebuilds the affordable list from the current stored chips, resets the price text, and sets
     * the slider range to match. It can be called again without side effects piling up.
     */
    public void declaredBotAmount() {
        // Clearing first keeps a repeat call from appending the same levels twice.
        affordableBetLevels.clear();

        // betLevels is ascending and the filter keeps its order, so the list stays ascending and
        // index 0 is always the cheapest affordable level.
        for (int i = 0; i < betLevels.length; i++) {
            // GetChips is read on every pass. A level equal to the chip count is still included,
            // so with exactly 1,000 chips the list is [500, 1000].
            if (betLevels[i] <= PreferenceManager.GetChips()) {
                affordableBetLevels.add(betLevels[i]);
            }
        }
        // 500 is the smallest level, so this test is true exactly when the list is non-empty. The
        // first level is shown as raw digits, for example "500", without the grouping that
        // ShowBootAmount applies.
        if (PreferenceManager.GetChips() >= 500) {
            priceValue.setText(affordableBetLevels.get(0) + "");
        } else {
            // With fewer than 500 chips the list is empty, and the price shows 0.
            priceValue.setText(0 + "");
        }
        // Progress runs from 0 to size, one more position than there are entries, which is why
        // getSliderValue treats 0 and 1 alike. With 1,200 chips the list is [500, 1000] and the
        // max is 2.
        seekBar.setMax(affordableBetLevels.size());
        Logger.Print();
    }

    /**
     * This method used to set the maintain kit sizes
     */
    public void drawScreen() {

        //Set maintain kit for header bg
        appData.setParams(headerBg, 120, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);

        appData.setParams(closeButton, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 7, 5, 0);

        //Set maintain kit for main screen
        android.widget.FrameLayout.LayoutParams mainScreenParams = (FrameLayout.LayoutParams)
                playOnTableMain.getLayoutParams();
        mainScreenParams.width = appData.getwidthMK(1150);
        mainScreenParams.height = appData.getheightMK(579);
        mainScreenParams.topMargin = appData.getheightMK(40);


        //Set maintain kit for main  frame
        android.widget.FrameLayout.LayoutParams modeTypePointParams = (FrameLayout.LayoutParams)
                modeTypePoint.getLayoutParams();
        modeTypePointParams.width = appData.getwidthMK(1090);
        modeTypePointParams.height = appData.getheightMK(466);
        // Centres the mode and point block inside its FrameLayout parent.
        modeTypePointParams.gravity = Gravity.CENTER;


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams typeLinearParams = (LinearLayout.LayoutParams)
                modeType.getLayoutParams();
        typeLinearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        typeLinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams typeLinearWeightParams = (LinearLayout.LayoutParams)
                typeLinearWeight.getLayoutParams();
        typeLinearWeightParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        typeLinearWeightParams.height = appData.getheightMK(450);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams typeinnerLinearParams = (LinearLayout.LayoutParams)
                typeInnerLinear.getLayoutParams();
        typeinnerLinearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        typeinnerLinearParams.height = appData.getheightMK(450);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams radiogroupParams = (LinearLayout.LayoutParams)
                modeRadioGroup.getLayoutParams();
        radiogroupParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        radiogroupParams.height = appData.getheightMK(420);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams typetxtWeightParams = (LinearLayout.LayoutParams)
                typeTxtWeightLinear.getLayoutParams();
        typetxtWeightParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        typetxtWeightParams.height = appData.getheightMK(420);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams normalParams = (LinearLayout.LayoutParams)
                normalNormal.getLayoutParams();
        normalParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        normalParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The negative margin shifts this row left beyond its parent's padding edge.
        normalParams.leftMargin = appData.getwidthMK(-30);


        //Set maintain kit for point linearLayout
        android.widget.LinearLayout.LayoutParams modeLinearWeightParams = (LinearLayout.LayoutParams)
                modeLinearWeight.getLayoutParams();
        modeLinearWeightParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        modeLinearWeightParams.height = appData.getheightMK(450);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams modeLinearParams1 = (LinearLayout.LayoutParams)
                modeLinearInner.getLayoutParams();
        modeLinearParams1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        modeLinearParams1.height = appData.getheightMK(450);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams typeinnerLinearParams2 = (LinearLayout.LayoutParams)
                typeInnerLinear.getLayoutParams();
        typeinnerLinearParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        typeinnerLinearParams2.height = appData.getheightMK(450);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams radiogrouppointParams = (LinearLayout.LayoutParams)
                pointRadioGroup.getLayoutParams();
        radiogrouppointParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        radiogrouppointParams.height = appData.getheightMK(420);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams textmodeParams = (LinearLayout.LayoutParams)
                modeTxtWeightLinear.getLayoutParams();
        textmodeParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        textmodeParams.height = appData.getheightMK(420);


        //Set maintain kit
        appData.setParams(settingText, LinearLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                , 0, 0, 0, 0, 0, 0, 0, 10);
        // COMPLEX_UNIT_PX makes getSize's result a raw pixel size, so it is not scaled again by
        // the system font setting.
        settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40.0f));
        settingText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit
        typeModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(34));
        typeModeText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit - Normal
        appData.setParams(normalRadio, 0, 84, 12, 0, 0, 0);
        // -2 is the value of LayoutParams.WRAP_CONTENT, so these labels size to their text.
        appData.setParams(normalText, -2, -2, 5, 0, 0, 0);
        normalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        normalText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Solo
        appData.setParams(soloRadio, 0, 84, 12, 0, 0, 0);
        appData.setParams(soloText, -2, -2, 5, 0, 0, 0);
        soloText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        soloText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Suicide
        appData.setParams(suicideRadio, 0, 84, 12, 0, 0, 0);
        appData.setParams(suicideText, -2, -2, 5, 0, 0, 0);
        suicideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        suicideText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Whiz
        appData.setParams(whizRadio, 0, 84, 12, 0, 0, 0);
        appData.setParams(whizText, -2, -2, 5, 0, 0, 0);
        whizText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        whizText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Mirror
        appData.setParams(mirrorRadio, 0, 84, 12, 0, 0, 0);
        appData.setParams(mirrorText, -2, -2, 5, 0, 0, 0);
        mirrorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        mirrorText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit - Point
        appData.setParams(modePoint, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                , -25, 0, 0, 0);
        appData.setParams(pointModeText, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                , 0, 0, 0, 0);
        pointModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointModeText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit - Point one
        appData.setParams(pointOneRadio, 0, 84, 0, 0, 0, 0);
        appData.setParams(pointOneText, -2, -2, 5, 0, 0, 0);
        pointOneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointOneText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Point two
        appData.setParams(pointTwoRadio, 0, 84, 0, 0, 0, 0);
        appData.setParams(pointTwoText, -2, -2, 5, 0, 0, 0);
        pointTwoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointTwoText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Point three
        appData.setParams(pointThreeRadio, 0, 84, 0, 0, 0, 0);
        appData.setParams(pointThreeText, -2, -2, 5, 0, 0, 0);
        pointThreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointThreeText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Point four
        appData.setParams(pointFourRadio, 0, 84, 0, 0, 0, 0);
        appData.setParams(pointFourText, -2, -2, 5, 0, 0, 0);
        pointFourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointFourText.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit Point five
        appData.setParams(pointFiveRadio, 0, 84, 0, 0, 0, 0);
        appData.setParams(pointFiveText, -2, -2, 5, 0, 0, 0);
        pointFiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        pointFiveText.setTypeface(appFonts.PoetsenOne);


        // Set maintain kit for table
        appData.setParams(tableIcon, 19, 264, 0, 140, 0, 0);

        //Set maintain kit for price
        appData.setParams(priceFrame, 82, 191, 0, 0, 0, 0);

        appData.setParams(chipsPriceIcon, 58, 57, 0, 0, 0, 0);


        //Set maintain kit
        android.widget.LinearLayout.LayoutParams priceLinearParams = (LinearLayout.LayoutParams)
                priceLinear.getLayoutParams();
        priceLinearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        priceLinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        priceLinearParams.leftMargin = appData.getwidthMK(120);
        // The negative top margin pulls the price row up to overlap the space above it.
        priceLinearParams.topMargin = appData.getheightMK(-100);


        //Set maintain kit
        betPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(34));
        betPriceText.setTypeface(appFonts.PoetsenOne);

        //Set maintain kit
        priceValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        priceValue.setTypeface(appFonts.PoetsenOne);


        //Set maintain kit for seekbar
        appData.setParams(seekBar, 64, 550, 25, 10, 0, 0);


        //Set maintain kit for create table button
        appData.setParams(createTableButton, 91, 321, 0, 150, 0, 0, 0, 0, 0, 10);
        // The create button uses the same 40 size as the header text.
        createTableButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        createTableButton.setTypeface(appFonts.PoetsenOne);

    }


    /**
     * This method used to fetch all the objects
     */
    public void findViewByIds() {

        // Each cast must match the view type declared in R.layout.playtable. A mismatch throws a
        // ClassCastException when the screen opens.
        headerBg = (android.widget.FrameLayout) findViewById(R.id.header_bg);
        settingText = (android.widget.TextView) findViewById(R.id.setting_text);
        closeButton = (android.widget.ImageView) findViewById(R.id.btn_close);
        playOnTableMain = (android.widget.FrameLayout) findViewById(R.id.playontable_main);
        modeTypePoint = (android.widget.LinearLayout) findViewById(R.id.mode_type_point);
        modeType = (android.widget.LinearLayout) findViewById(R.id.mode_type);
        typeModeText = (android.widget.TextView) findViewById(R.id.type_mode_txt);


        //RadioButton GroupName
        modeRadioGroup = (android.widget.RadioGroup) findViewById(R.id.radiogroup);
        normalRadio = (android.widget.RadioButton) findViewById(R.id.normal);// normal radio button
        normalText = (android.widget.TextView) findViewById(R.id.normaltxt);
        soloRadio = (android.widget.RadioButton) findViewById(R.id.solo_radio);// solo radio button
        soloText = (android.widget.TextView) findViewById(R.id.solotxt);
        suicideRadio = (android.widget.RadioButton) findViewById(R.id.suicide_radio);// suicide radio button
        suicideText = (android.widget.TextView) findViewById(R.id.suicidetxt);
        whizRadio = (android.widget.RadioButton) findViewById(R.id.whiz_radio);// whiz radio button
        whizText = (android.widget.TextView) findViewById(R.id.whiztxt);
        mirrorRadio = (android.widget.RadioButton) findViewById(R.id.mirror_radio);// mirror radio button
        mirrorText = (android.widget.TextView) findViewById(R.id.mirrortxt);


        // The mode radios share this activity's onClick, which only plays a sound. The RadioGroup
        // handles the checked state itself, and the choice is read only when the table is created.
        normalRadio.setOnClickListener(this);
        soloRadio.setOnClickListener(this);
        suicideRadio.setOnClickListener(this);
        whizRadio.setOnClickListener(this);
        mirrorRadio.setOnClickListener(this);


        modePoint = (android.widget.LinearLayout) findViewById(R.id.mode_point);
        pointModeText = (android.widget.TextView) findViewById(R.id.point_mode_txt);

        //RadioButton GroupName
        pointRadioGroup = (android.widget.RadioGroup) findViewById(R.id.radiogroup_row2);
        pointOneRadio = (android.widget.RadioButton) findViewById(R.id.one);// point one radio button
        pointOneText = (android.widget.TextView) findViewById(R.id.pointone);
        pointTwoRadio = (android.widget.RadioButton) findViewById(R.id.two);// point two radio button
        pointTwoText = (android.widget.TextView) findViewById(R.id.pointtwo);
        pointThreeRadio = (android.widget.RadioButton) findViewById(R.id.three);// point three radio button
        pointThreeText = (android.widget.TextView) findViewById(R.id.pointthree);
        pointFourRadio = (android.widget.RadioButton) findViewById(R.id.four);// point four radio button
        pointFourText = (android.widget.TextView) findViewById(R.id.pointfour);
        pointFiveRadio = (android.widget.RadioButton) findViewById(R.id.five);// point five radio button
        pointFiveText = (android.widget.TextView) findViewById(R.id.pointfive);

        // The point radios follow the same pattern as the mode radios: a sound on click, with the
        // selection read later from pointRadioGroup.
        pointOneRadio.setOnClickListener(this);
        pointTwoRadio.setOnClickListener(this);
        pointThreeRadio.setOnClickListener(this);
        pointFourRadio.setOnClickListener(this);
        pointFiveRadio.setOnClickListener(this);

        priceLinear = (android.widget.LinearLayout) findViewById(R.id.price_linear);

        betPriceText = (android.widget.TextView) findViewById(R.id.bet_price_txt);
        priceFrame = (android.widget.LinearLayout) findViewById(R.id.price_frame);
        chipsPriceIcon = (android.widget.ImageView) findViewById(R.id.chips_price_icon);
        priceValue = (android.widget.TextView) findViewById(R.id.price_value);
        seekBar = (android.widget.SeekBar) findViewById(R.id.seek_bar);
        createTableButton = (android.widget.Button) findViewById(R.id.create_table);

        typeLinearWeight = (android.widget.LinearLayout) findViewById(R.id.typelinear_weight);
        typeTxtWeightLinear = (android.widget.LinearLayout) findViewById(R.id.type_txt_weight_linear);

        modeLinearWeight = (android.widget.LinearLayout) findViewById(R.id.mode_linear_weight);
        modeTxtWeightLinear = (android.widget.LinearLayout) findViewById(R.id.mode_txt_weight_linear);

        normalNormal = (android.widget.LinearLayout) findViewById(R.id.normalnormal);


        modeLinearInner = (android.widget.LinearLayout) findViewById(R.id.modeLinearInner);
        typeInnerLinear = (android.widget.LinearLayout) findViewById(R.id.typeinnerlinear);
    }

    /**
     * The empty body swallows the back key, so the close button and the create button are the only
     * ways to leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override

    public void onClick(View view) {
        // This is only sound feedback for all ten radio buttons. It does not record which button
        // was pressed.
        musicManager.buttonClick();
    }


}
