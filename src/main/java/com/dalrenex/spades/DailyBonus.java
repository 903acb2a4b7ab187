/*
 * Shows a five-day chain of daily chip rewards and lets the player collect today's amount, either
 * once through the collect button or doubled when a DAILY_BONUS_COLLECTED message reaches the
 * static handler. onCreate builds the handler, binds and sizes the views, works out the chain
 * position from stored preferences, and picks the reward from rewardAmounts. Both collect paths do
 * the same steps: disable both buttons, advance and wrap the chain counter, store chips and
 * collection state through PreferenceManager, send code 7777 with the amount to Dashboard.handler,
 * start the timer, and finish after 300 ms. The handler must exist before a collect click, because
 * that path posts its delayed finish through it; onCreate creates it first.
 */
package com.dalrenex.spades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;
import com.dalrenex.spades.util.ResponseCode;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class DailyBonus extends Activity implements OnClickListener{

	/**
	 * Shared singleton that holds the chain counter (DbcollectCount), currentDay, the cached Chips
	 * value and the size-scaling helpers used throughout.
	 */
	AppData appData= AppData.getInstance();
	AppFonts fonts;
	Dialog alertDialog;
	MusicManager musicManager;
	
	LinearLayout collectDouble,collectButton,dailyMain,buttonLinear;
	LinearLayout watchChipsLinear;
	ImageView watchChipsIcon,chipsIcon,closeButton;
	FrameLayout mainFrame,headerBg;
	TextView day1Text,chips1Text,day2Text,chips2Text,day3Text,chips3Text;
	TextView day4Text,chips4Text,day5Text,chips5Text,chipText,collectText,watchChipText,watchCollectText;
	/**
	 * Reward per chain position, index 0 to 4. onCreate parses the entry at collectCount%5 into
	 * WinChip, but the five day labels are set from separate literal numbers, so changing an
	 * amount here also means changing those labels.
	 */
	String[] rewardAmounts={"100","250","500","1000","1500"};
	FrameLayout day1Frame,day1ChipsFrame,day2Frame,day2ChipsFrame,day3Frame,day3ChipsFrame,day4Frame;
	FrameLayout day4ChipsFrame, day5Frame, day5ChipsFrame;
	ImageView day1Chips,day2Chips,day3Chips,day4Chips,day5Chips;
	/**
	 * Static, so it can be reached without an instance of this activity; Inithandler assigns it
	 * and onDestroy sets it back to null.
	 */
	public static Handler handler;

	/**
	 * Seeded with the pre-reward balance by startTimer, then raised by one step on every timer
	 * tick.
	 */
	private long runningBalance;
	TextView settingText;
	ScaleAnimation pulseAnimation;
	/**
	 * collectCount is the stored chain position, clamped to 0..4 in onCreate; todayIndex is set
	 * equal to it, so setdata reaches today on its last loop pass.
	 */
	int collectCount,todayIndex;
	
	/**
	 * Allocated in onCreate before findViewByIds fills its five slots; filling it earlier would
	 * throw a NullPointerException.
	 */
	ImageView[] dayChipImages;
	/**
	 * Allocated here with five slots and filled by findViewByIds through a lookup of resource ids
	 * by name.
	 */
	TextView[] dayTexts=new TextView[5];
	/**
	 * Today's base reward in chips; the doubled path credits and reports twice this value.
	 */
	private long WinChip;
	
	/**
	 * Replaced by startTimer on each call, because a cancelled Timer cannot take new tasks;
	 * onDestroy cancels whichever one is current.
	 */
	Timer timer=new Timer();
	/**
	 * Chain length. The counter wraps to 0 once it would pass maxDay-1, and setdata wraps the
	 * "Tomorrow" label to the first day at that last index.
	 */
	private int maxDay=5;
	
	/**
	 * Builds the handler with the looper of the calling thread; onCreate calls this on the main
	 * thread, so messages and posted runnables run where views may be touched.
	 */
	private void Inithandler()
	{
		handler=new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				
				// Only DAILY_BONUS_COLLECTED triggers the doubled collection. Every message returns false,
				// so it is not marked as handled.
				if(msg.what==ResponseCode.DAILY_BONUS_COLLECTED)
				{
					Logger.Print();
					
					// Both buttons are disabled first so a tap during the 300 ms before finish
					// cannot credit the reward a second time.
					collectDouble.setEnabled(false);
					collectButton.setEnabled(false);
					
					if(Dashboard.handler != null ){
						Message message = new Message();
						message.what = 7777;
						// The object is a boxed Long; for example, a base reward of 500 sends
						// 1000.
						message.obj = WinChip*2;
						if(Dashboard.handler != null)
						{
							Dashboard.handler.sendMessage(message);
						}
					}
					
					// Advance and wrap the chain: a count of 4 becomes 5, which is greater than
					// maxDay-1 (4), so it resets to 0 and the next chain starts again at the first
					// day.
					appData.DbcollectCount++;
					if(appData.DbcollectCount>maxDay-1)
					{
						appData.DbcollectCount=0;
					}
					
					musicManager.magicCollect();
					
					PreferenceManager.SetDBCollectCount(appData.DbcollectCount);
					
					Dashboard.savedGamesUpdate();
					
					// The balance is read before the credit so the timer starts counting from the
					// old value; the step is a quarter of the base reward in integer division, for
					// example 250 gives 62.
					long oldBalance= PreferenceManager.GetChips();
					long step=WinChip/4;
					
					PreferenceManager.SetChips(PreferenceManager.GetChips()+(WinChip*2));
					PreferenceManager.SetDBCollectCount(appData.DbcollectCount);
					// The collection day is stored for onCreate to compare against currentDay next
					// time; DBDate holds the day of the month from Calendar.DATE.
					PreferenceManager.SetDBCollectDay(appData.currentDay);
					PreferenceManager.SetDBcollected(true);
					PreferenceManager.SetDBDate(Calendar.getInstance().get(Calendar.DATE));
					PreferenceManager.SetPendingChips(0);

					startTimer(oldBalance, step);
					
					// Finishes 300 ms later, the same delay the timer waits before its first tick.
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							DailyBonus.this.finish();
							Logger.Print();
							overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
						}
					}, 300);
				}
				return false;
			}
		});
	}
	
	
	@SuppressLint("SetTextI18n")
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void JustOk(String title,String msg) {
		boolean show;
		try{
			if (alertDialog !=null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					show= !isFinishing() && !isDestroyed() && !alertDialog.isShowing();
				}else {
					show= !isFinishing() && !alertDialog.isShowing();
				}	
			}else {
				alertDialog = new Dialog(DailyBonus.this,R.style.Theme_Transparent);
				alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alertDialog.setContentView(R.layout.alert);
				alertDialog.setCancelable(false);
				alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				show= true;
			}
		}catch (Exception e){
			e.printStackTrace();
			show= false;
		}
		if (!show) {
			return;
		}
		
		FrameLayout mainFrame=(FrameLayout) alertDialog.findViewById(R.id.main_frame);
		LinearLayout centerLinear=(LinearLayout) alertDialog.findViewById(R.id.center_linear);
		TextView titleTxt=(TextView) alertDialog.findViewById(R.id.title);
		TextView msgTxt=(TextView) alertDialog.findViewById(R.id.msg);
		Button ok=(Button) alertDialog.findViewById(R.id.button1);
		LinearLayout buttonLinear=(LinearLayout) alertDialog.findViewById(R.id.button_linear);
		
		// Sizes are written straight into the views' existing layout params, in the units that
		// appData's scaling helpers take; each cast must match the parent type set in the layout
		// XML, or a ClassCastException follows.
		FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams) mainFrame.getLayoutParams();
		lp.width=appData.getwidthMK(900);
		lp.height=appData.getheightMK(520);
		lp.gravity=Gravity.CENTER;
			
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(40f));
		FrameLayout.LayoutParams lp1=(FrameLayout.LayoutParams) titleTxt.getLayoutParams();
		lp1.height=LayoutParams.WRAP_CONTENT;
		lp1.width=LayoutParams.WRAP_CONTENT;
		lp1.gravity=Gravity.CENTER_HORIZONTAL;
		lp1.topMargin=appData.getheightMK(60);
		
		FrameLayout.LayoutParams lp2=(FrameLayout.LayoutParams) centerLinear.getLayoutParams();
		lp2.width=LayoutParams.WRAP_CONTENT;
		lp2.height=appData.getheightMK(322);
		lp2.gravity=Gravity.CENTER_HORIZONTAL;
		lp2.topMargin=appData.getheightMK(155);
		
		msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(32));
		LinearLayout.LayoutParams lp3=(LinearLayout.LayoutParams) msgTxt.getLayoutParams();
		lp3.height=LayoutParams.WRAP_CONTENT;
		lp3.width=LayoutParams.WRAP_CONTENT;
		
		titleTxt.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		msgTxt.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		
		LinearLayout.LayoutParams lp4=(LinearLayout.LayoutParams) buttonLinear.getLayoutParams();
		lp4.height=LayoutParams.WRAP_CONTENT;
		lp4.width=LayoutParams.WRAP_CONTENT;
		lp4.topMargin=appData.getheightMK(60);
		
		LinearLayout.LayoutParams lp5=(LinearLayout.LayoutParams) ok.getLayoutParams();
		lp5.width=appData.getwidthMK(213);
		lp5.height=appData.getheightMK(75);
		ok.setPadding(0, 0, 0,appData.getheightMK(8));
		ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(32));
		ok.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		
		titleTxt.setText(title);
		ok.setText("OK");
		msgTxt.setText(msg);
		

		// The OK button plays the click sound and dismisses the dialog through PreferenceManager;
		// the dialog is not cancelable, so this is the only way to close it.
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				PreferenceManager.dismissDialog(alertDialog);
			}
		});
		
		PreferenceManager.showDialog(alertDialog);
	}
	
	
	@SuppressLint("SetTextI18n")
	private void setdata() {
		for(int i=0;i<=collectCount;i++)
		{
			if(i==todayIndex)
			{
				dayChipImages[i].startAnimation(pulseAnimation);
				dayTexts[i].setText("Today");
				chipText.setText(""+WinChip);
				watchChipText.setText(""+WinChip*2);
		
				if(collectCount!=maxDay-1)
				{
					dayTexts[i+1].setText("Tomorrow");
					appData.setParams(dayTexts[i+1], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 12, 0, 0);
					dayTexts[i+1].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
					dayTexts[i+1].setVisibility(View.VISIBLE);
				}else{
					dayTexts[0].setText("Tomorrow");
					appData.setParams(dayTexts[0], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 12, 0, 0);
					dayTexts[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
					dayTexts[0].setVisibility(View.VISIBLE);
				}
			}else {
				
				dayTexts[i].setText("Collected");
				appData.setParams(dayTexts[i], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 12, 0, 0);
				dayTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			}
		}
	}
	

	// Starts from the old balance and adds the step every 100 ms after a 300 ms delay.
	private void startTimer(final long oldBalance, final long step) {
		// The running balance is seeded with the pre-reward chips.
		this.runningBalance=oldBalance;
		Logger.Print();
		
		// Any earlier timer is cancelled, then a fresh one is created, because a cancelled Timer
		// rejects further scheduling.
		if(timer!=null)
		{
			timer.cancel();
		}
		
		timer=new Timer();

		try{
			// The task runs on the timer's background thread. The read of the values is posted to
			// the UI thread, while the increment of runningBalance stays on the timer thread, one
			// step per 100 ms. For example, with an old balance of 1000 and a step of 62, it reads
			// 1062, then 1124.
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							long current= DailyBonus.this.runningBalance;
							long chips= appData.Chips;
						}

					});
					DailyBonus.this.runningBalance = DailyBonus.this.runningBalance+step;
				}
			}, 300, 100);
		}catch(Exception e)
		{
			e.printStackTrace();
			collectButton.setVisibility(View.GONE);
			if(timer!=null)
			{
				timer.cancel();
			}
		}
		
	}
	
	
	@SuppressLint("WrongViewCast")
	public void drawScreen()
	{
		appData.setParams(headerBg,120,LayoutParams.WRAP_CONTENT,0,0,0,0);
		appData.setParams(settingText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 0, 0, 0, 0);
		appData.setParams(closeButton, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0, 7, 5, 0);
		settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(40));
		settingText.setTypeface(AppFonts.PoetsenOne);
		appData.setParams(dailyMain, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 50, 0, 0);
		
		appData.setParams(day1Frame, 245,223, 30, 0, 0, 0);	
		appData.setParams(day1ChipsFrame, 203, 203, 0, 0, 0, 0);	
		appData.setParams(day1Chips, 106,132,0,0,0,0);

		LinearLayout.LayoutParams cl1=(LinearLayout.LayoutParams) chips1Text.getLayoutParams();	
		FrameLayout.LayoutParams cl4=(FrameLayout.LayoutParams) day1Text.getLayoutParams();
		cl4.topMargin=appData.getheightMK(15);
		cl1.leftMargin=appData.getwidthMK(15);
		
		View chip_linear1= findViewById(R.id.chips_linear1);
		FrameLayout.LayoutParams cl3=(FrameLayout.LayoutParams) chip_linear1.getLayoutParams();
		cl3.bottomMargin=appData.getheightMK(10);
		
		View chips_icon1= findViewById(R.id.chips_icon1);
		LinearLayout.LayoutParams c1=(LinearLayout.LayoutParams) chips_icon1.getLayoutParams();
		c1.width=appData.getwidthMK(45);
		c1.height=appData.getheightMK(45);
		
		day1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(35));
		day1Text.setTypeface(AppFonts.PoetsenOne);
		chips1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(30));
		chips1Text.setTypeface(AppFonts.PoetsenOne);
		
		appData.setParams(day2Frame, 245,223, 30, 0, 0, 0);	
		appData.setParams(day2ChipsFrame, 203,203,0,0,0,0);
		appData.setParams(day2Chips, 103,130, 0,0,0,0);

		LinearLayout.LayoutParams cl12=(LinearLayout.LayoutParams) chips2Text.getLayoutParams();	
		FrameLayout.LayoutParams cl5=(FrameLayout.LayoutParams) day2Text.getLayoutParams();
		cl5.topMargin=appData.getheightMK(15);
		cl12.leftMargin=appData.getwidthMK(15);
		
		View chip_linear2= findViewById(R.id.chips_linear2);
		FrameLayout.LayoutParams cl8=(FrameLayout.LayoutParams) chip_linear2.getLayoutParams();
		cl8.bottomMargin=appData.getheightMK(10);
		
		View chips_icon2= findViewById(R.id.chips_icon2);
		LinearLayout.LayoutParams c2=(LinearLayout.LayoutParams) chips_icon2.getLayoutParams();
		c2.width=appData.getwidthMK(45);
		c2.height=appData.getheightMK(45);
		day2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(35));
		day2Text.setTypeface(AppFonts.PoetsenOne);
		chips2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(30));
		chips2Text.setTypeface(AppFonts.PoetsenOne);
			
		appData.setParams(day3Frame, 245,223, 30, 0, 0, 0);	
		appData.setParams(day3ChipsFrame, 203,203,0,0,0,0);		
		appData.setParams(day3Chips, 104,117,0,0,0,0);

		LinearLayout.LayoutParams cl10=(LinearLayout.LayoutParams) chips3Text.getLayoutParams();	
		FrameLayout.LayoutParams cl6=(FrameLayout.LayoutParams) day3Text.getLayoutParams();
		cl6.topMargin=appData.getheightMK(15);
		cl10.leftMargin=appData.getwidthMK(15);
		
		View chip_linear3= findViewById(R.id.chips_linear3);
		FrameLayout.LayoutParams cl9=(FrameLayout.LayoutParams) chip_linear3.getLayoutParams();
		cl9.bottomMargin=appData.getheightMK(10);
		
		View chips_icon3= findViewById(R.id.chips_icon3);
		LinearLayout.LayoutParams c3=(LinearLayout.LayoutParams) chips_icon3.getLayoutParams();
		c3.width=appData.getwidthMK(45);
		c3.height=appData.getheightMK(45);
		day3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(35));
		day3Text.setTypeface(AppFonts.PoetsenOne);
		chips3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(30));
		chips3Text.setTypeface(AppFonts.PoetsenOne);
			
			
		appData.setParams(day4Frame, 245,223, 30, 0, 0, 0);	
		appData.setParams(day4ChipsFrame, 203,203,0,0,0,0);

		LinearLayout.LayoutParams cl14=(LinearLayout.LayoutParams) chips4Text.getLayoutParams();	
		FrameLayout.LayoutParams cl7=(FrameLayout.LayoutParams) day4Text.getLayoutParams();
		cl7.topMargin=appData.getheightMK(15);
		cl14.leftMargin=appData.getwidthMK(15);
		
		View chip_linear4= findViewById(R.id.chips_linear4);
		FrameLayout.LayoutParams cl13=(FrameLayout.LayoutParams) chip_linear4.getLayoutParams();
		cl13.bottomMargin=appData.getheightMK(10);
		
		appData.setParams(day4Chips, 103,109,0,0,0,0);
		
		View chips_icon4= findViewById(R.id.chips_icon4);
		LinearLayout.LayoutParams c4=(LinearLayout.LayoutParams) chips_icon4.getLayoutParams();
		c4.width=appData.getwidthMK(45);
		c4.height=appData.getheightMK(45);
		day4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(35));
		day4Text.setTypeface(AppFonts.PoetsenOne);
		chips4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(30));
		chips4Text.setTypeface(AppFonts.PoetsenOne);
		
		appData.setParams(day5Frame, 245,223, 30, 0, 0, 0);	
		appData.setParams(day5ChipsFrame, 203,203,0,0,0,0);

		LinearLayout.LayoutParams cl18=(LinearLayout.LayoutParams) chips5Text.getLayoutParams();	
		FrameLayout.LayoutParams cl15=(FrameLayout.LayoutParams) day5Text.getLayoutParams();
		cl15.topMargin=appData.getheightMK(15);
		
		View chip_linear5= findViewById(R.id.chips_linear5);
		FrameLayout.LayoutParams cl17=(FrameLayout.LayoutParams) chip_linear5.getLayoutParams();
		// Only the fifth day's chip row also gets its gravity set here, bottom and horizontally
		// centred.
		cl17.gravity=Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		cl17.bottomMargin=appData.getheightMK(10);
		
		appData.setParams(day5Chips, 103,125,0,0, 0, 0);
		
		
		View chips_icon5= findViewById(R.id.chips_icon5);
		LinearLayout.LayoutParams c5=(LinearLayout.LayoutParams) chips_icon5.getLayoutParams();
		c5.width=appData.getwidthMK(45);
		c5.height=appData.getheightMK(45);
		cl18.leftMargin=appData.getwidthMK(15);
		day5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(35));
		day5Text.setTypeface(AppFonts.PoetsenOne);
		chips5Text.setTypeface(AppFonts.PoetsenOne);
		chips5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(30));
		
	}
	
	
	/**
	 * Binds every view field and applies the sizing of the collect buttons. The collect button's
	 * listener is attached later in onCreate; the double-collect listener is attached here.
	 */
	public void findViewByIds()
	{
		mainFrame=(FrameLayout) findViewById(R.id.main_frame_daily_bonus);
		headerBg=(FrameLayout) findViewById(R.id.header_bg);
		settingText=(TextView) findViewById(R.id.setting_text);
		closeButton=(ImageView) findViewById(R.id.btn_close);
		dailyMain=(LinearLayout) findViewById(R.id.daily_main);
		day1Frame=(FrameLayout) findViewById(R.id.day1);
		day1ChipsFrame=(FrameLayout) findViewById(R.id.day1_chips_frm);
		day1Chips=(ImageView) findViewById(R.id.chips1);
		day1Text=(TextView) findViewById(R.id.day1_txt);
		chips1Text=(TextView) findViewById(R.id.chips_txt);
		day2Frame=(FrameLayout) findViewById(R.id.day2);
		day2ChipsFrame=(FrameLayout) findViewById(R.id.day2_chips_frm);
		day2Chips=(ImageView) findViewById(R.id.chips2);
		day2Text=(TextView) findViewById(R.id.day2_txt);
		chips2Text=(TextView) findViewById(R.id.chips2_txt);
		day3Frame=(FrameLayout) findViewById(R.id.day3);
		day3ChipsFrame=(FrameLayout) findViewById(R.id.day3_chips_frm);
		day3Chips=(ImageView) findViewById(R.id.chips3);
		day3Text=(TextView) findViewById(R.id.day3_txt);
		chips3Text=(TextView) findViewById(R.id.chips3_txt);
		day4Frame=(FrameLayout) findViewById(R.id.day4);
		day4ChipsFrame=(FrameLayout) findViewById(R.id.day4_chips_frm);
		day4Chips=(ImageView) findViewById(R.id.chips4);
		day4Text=(TextView) findViewById(R.id.day4_txt);
		chips4Text=(TextView) findViewById(R.id.chips4_txt);
		day5Frame=(FrameLayout) findViewById(R.id.day5);
		day5ChipsFrame=(FrameLayout) findViewById(R.id.day5_chips_frm);
		day5Chips=(ImageView) findViewById(R.id.chips5);
		day5Text=(TextView) findViewById(R.id.day5_txt);
		chips5Text=(TextView) findViewById(R.id.chips5_txt);
		
		for(int i=0;i<dayTexts.length;i++){
			// Resolves the ids named day1_txt to day5_txt, which are the same ids used for
			// day1Text to day5Text above, so setdata can index the day labels by chain position.
			dayTexts[i]=(TextView) findViewById(getResources().getIdentifier("day"+(i+1)+"_txt", "id",getPackageName()));
		}
		collectButton=(LinearLayout) findViewById(R.id.collect);
		buttonLinear=(LinearLayout) findViewById(R.id.btn_linear);
		chipsIcon=(ImageView) findViewById(R.id.chips_icon);
		chipText=(TextView) findViewById(R.id.chip_txt);
		collectText=(TextView) findViewById(R.id.collect_txt);
		collectDouble=(LinearLayout) findViewById(R.id.collect_double);
		watchChipsLinear=(LinearLayout) findViewById(R.id.watch_linear_chips);
		watchChipsIcon=(ImageView) findViewById(R.id.chips_iconw);
		watchChipText=(TextView) findViewById(R.id.chip_txtw);
		watchCollectText=(TextView) findViewById(R.id.watch_collect_txt);
		collectDouble.setOnClickListener(this);
		
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) buttonLinear.getLayoutParams();
		lp.topMargin=appData.getheightMK(60);	
		
		LinearLayout.LayoutParams chip=(LinearLayout.LayoutParams) chipsIcon.getLayoutParams();
		chip.width=appData.getwidthMK(52);
		chip.height=appData.getheightMK(52);
		
		LinearLayout.LayoutParams chipText1=(LinearLayout.LayoutParams) chipText.getLayoutParams();
		chipText1.leftMargin=appData.getwidthMK(20);	
		chipText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(34f));
		chipText.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(34f));
		collectText.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		LinearLayout.LayoutParams lp1=(LinearLayout.LayoutParams) collectButton.getLayoutParams();
		lp1.height=appData.getheightMK(150);
		lp1.width=appData.getwidthMK(354);
		
		LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams) collectDouble.getLayoutParams();
		lp2.height=appData.getheightMK(150);
		lp2.width=appData.getwidthMK(354);
				
		LinearLayout.LayoutParams lp5=(LinearLayout.LayoutParams) watchChipsLinear.getLayoutParams();
		lp5.leftMargin=appData.getwidthMK(34);	
		
		LinearLayout.LayoutParams chip1=(LinearLayout.LayoutParams) watchChipsIcon.getLayoutParams();
		chip1.width=appData.getwidthMK(52);
		chip1.height=appData.getheightMK(52);

		LinearLayout.LayoutParams chipText11=(LinearLayout.LayoutParams) watchChipText.getLayoutParams();
		chipText11.leftMargin=appData.getwidthMK(20);	
		watchChipText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(34f));
		watchChipText.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		watchCollectText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appData.getSize(34f));
		watchCollectText.setTypeface(AppFonts.PoetsenOne,Typeface.BOLD);
		// The order matches chain positions 0 to 4, the same indexes setdata uses for
		// dayChipImages and dayTexts.
		dayChipImages[0]=day1Chips;
		dayChipImages[1]=day2Chips;
		dayChipImages[2]=day3Chips;
		dayChipImages[3]=day4Chips;
		dayChipImages[4]=day5Chips;
	}
	
	@Override
	public void finish() {
		super.finish();
		AppData.recursiveLoopChildren(mainFrame);

	}
	
	@Override
	public void onBackPressed() {
		
	}
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public void onClick(View v) {
		if(v==collectButton)
		{
			collectButton.setEnabled(false);
			collectDouble.setEnabled(false);

			musicManager.magicCollect();
			appData.DbcollectCount++;
			if(appData.DbcollectCount>maxDay-1)
			{
				appData.DbcollectCount=0;
			}
			PreferenceManager.SetDBCollectCount(appData.DbcollectCount);
			Dashboard.savedGamesUpdate();
			long oldBalance= PreferenceManager.GetChips();
			// A quarter of the base reward per tick; for example, 1500 gives 375.
			long step=WinChip/4;
			PreferenceManager.SetChips(PreferenceManager.GetChips()+WinChip);
			PreferenceManager.SetDBCollectCount(appData.DbcollectCount);
			PreferenceManager.SetDBCollectDay(appData.currentDay);
			PreferenceManager.SetDBcollected(true);
			PreferenceManager.SetDBDate(Calendar.getInstance().get(Calendar.DATE));
			PreferenceManager.SetPendingChips(0);

			startTimer(oldBalance, step);
			
			handler.postDelayed(new Runnable() {  
                public void run() {  
                    Logger.Print();
                	DailyBonus.this.finish();
            		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }  
            }, 300);
			
		
			if(Dashboard.handler != null ){
				Logger.Print();
				Message message = new Message();
				message.what = 7777;
				// The object is a boxed Long holding the single reward, for example 100 on the
				// first day.
				message.obj = WinChip;
				Dashboard.handler.sendMessage(message);
			}
		} else if(v==collectDouble){
			if(!PreferenceManager.isNetworkAvailable(this)){
				JustOk(getString(R.string.No_internet_title),getString(R.string.No_internet_msg));
			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailybonus);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		fonts=new AppFonts(this);
		Inithandler();
		dayChipImages=new ImageView[5];
		musicManager=MusicManager.getInstance(getApplicationContext());
		findViewByIds();
		drawScreen();
		
		chips1Text.setText(""+ PreferenceManager.FormatNum(100));
		chips2Text.setText(""+ PreferenceManager.FormatNum(250));
		chips3Text.setText(""+ PreferenceManager.FormatNum(500));
		chips4Text.setText(""+ PreferenceManager.FormatNum(1000));
		chips5Text.setText(""+ PreferenceManager.FormatNum(1500));
		
		int lastCollectDay = PreferenceManager.GetDBCollectDay();
		Logger.Print();
		// Resets the chain unless the last collection was exactly the day before, or is 0 (nothing
		// stored yet). Day 1 after day 365 or 366 also counts as consecutive, covering the turn of
		// the year. For example, last 120 and current 121 keeps the chain, current 123 resets it,
		// and last 365 with current 1 keeps it.
		if (lastCollectDay != 0 && (appData.currentDay - lastCollectDay != 1)
				&& !(appData.currentDay == 1 && lastCollectDay == 365)
				&& !(appData.currentDay == 1 && lastCollectDay == 366))
		{
			appData.DbcollectCount = 0;
			PreferenceManager.SetDBCollectCount(appData.DbcollectCount);
		}
		
		// A stored count equal to maxDay (5) is clamped to 4, so it stays a valid index into the
		// five-day arrays.
		collectCount=PreferenceManager.GetDBCollectCount();
		if(collectCount==maxDay)
		{
			collectCount=maxDay-1;
			appData.DbcollectCount = collectCount;
		}
		
		todayIndex=collectCount;

		try{
			// The %5 keeps the index inside rewardAmounts; for example, collectCount 3 gives
			// "1000". If parsing fails, the reward falls back to 100.
			WinChip=Long.valueOf(rewardAmounts[collectCount%5]);
		}catch(Exception e)
		{
			WinChip=100;
			e.printStackTrace();
		}

		// Scales from full size to half size around the view's centre over one second, reversing
		// forever, which makes today's chip pulse.
		pulseAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulseAnimation.setDuration(1000);
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);
		
		setdata();
		collectButton.setOnClickListener(this);
		// Closing finishes without collecting and uses a different exit animation from the collect
		// paths.
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DailyBonus.this.finish();
				Logger.Print();
				overridePendingTransition(R.anim.none, R.anim.activity_transition_out);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled so its task stops ticking after the activity is gone, and the
		// static handler is set to null so it no longer refers to this activity's callback.
		super.onDestroy();
		timer.cancel();
		handler = null;
	}

	@Override
	protected void onResume() {
		// Reloads the cached chip count from stored preferences each time the screen returns to
		// the front; the timer's UI-thread runnable reads this value.
		super.onResume();
		appData.Chips=PreferenceManager.GetChips();
	}
	
}
