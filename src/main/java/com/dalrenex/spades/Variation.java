/*
 * Shows the game-mode picker with four mode tiles and a close button. Clicking a tile plays the
 * button sound and checks that the player holds at least 500 chips. If so, it sets a 500 boot
 * value and clears points, lets decideBotvalue set the shared Dashboard.tablebotValue from the
 * chip count, and starts MainActivity with the mode name and that value. With too few chips, an
 * out-of-chips dialog offers the Store instead. onCreate must bind the views in findViewByIds
 * before drawScreen sizes them.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

public class Variation extends Activity implements View.OnClickListener {

	FrameLayout headerBg;
	TextView settingText;
	ImageView closeButton;


	LinearLayout typeLayout;
	FrameLayout soloFrame, suicideFrame, whizFrame,mirrorFrame;

	ImageView soloBack,  whizBack,mirrorBack,suicideTag;


	AppFonts fonts;
	AppData appData =AppData.getInstance();


	/**
	 * Holds at most one out-of-chips dialog; ErrorScreenSetting replaces it on each call.
	 */
	Dialog errorDialog;


	/**
	 * Builds a non-cancellable dialog from the alert layout, so only its close button or Buy Now
	 * removes it. Buy Now also opens Store.
	 */
	private void ErrorScreenSetting()
	{
		// A dialog still on screen is dismissed before the reference is replaced, so repeated
		// low-chip clicks do not stack dialogs.
		if(errorDialog!=null && errorDialog.isShowing()){
			errorDialog.dismiss();
			errorDialog = null;
		}
		errorDialog = new Dialog(this,R.style.Theme_Transparent);
		errorDialog.setContentView(R.layout.alert);
		errorDialog.setCancelable(false);
		if(errorDialog.getWindow()!=null)
			errorDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		TextView header,  detail;
		Button buyButton;
		ImageView close;

		header = (TextView)errorDialog.findViewById(R.id.title);
		detail = (TextView)errorDialog.findViewById(R.id.msg);
		buyButton = (Button)errorDialog.findViewById(R.id.button1);
		close = (ImageView)errorDialog.findViewById(R.id.close_btn);
		close.setVisibility (View.VISIBLE);

		header.setTypeface(fonts.PoetsenOne);
		detail.setTypeface(fonts.PoetsenOne);
		buyButton.setTypeface(fonts.PoetsenOne);

		buyButton.setText(String.valueOf ("Buy Now"));
		buyButton.setBackgroundResource(R.drawable.btn);
		detail.setText(String.valueOf ("You don't have enough chips! Buy Now ..!"));
		header.setText(String.valueOf ("Out of Chips"));

		buyButton.setOnClickListener(view -> {
			PreferenceManager.dismissDialog(errorDialog);
			MusicManager.musicManager.buttonClick();
			startActivity(new Intent(getApplication(),Store.class));
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);
		});

		close.setOnClickListener(view -> {
			MusicManager.musicManager.buttonClick();
			PreferenceManager.dismissDialog(errorDialog);
		});

		// Skipped while the activity is finishing, because showing a dialog on a closing
		// activity's window can throw.
		if (!isFinishing())
		{
			// The dialog is shown while unfocusable, so showing it does not disturb the activity's
			// system bar state. Its decor then copies the activity's system UI visibility, and
			// only after that is the flag cleared so the dialog can take focus.
			errorDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			errorDialog.show();
			errorDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
			errorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}


	@Override
	public void onClick(View v) {
		// Only the four mode frames are registered with this listener in findViewByIds. Each
		// branch plays the click sound before acting.
		switch (v.getId()) {

		case R.id.solo_frm:
			MusicManager.musicManager.buttonClick();
			calculateBootValueSolo();

			break;
		case R.id.whize_frm:
			MusicManager.musicManager.buttonClick();
			calculateBootValueWhiz();
			break;
			case R.id.suiside_frm:
				MusicManager.musicManager.buttonClick();
				calculateBootValueSuicide();
				break;

		case R.id.mirror_frm:
			MusicManager.musicManager.buttonClick();
			calculateBootValueMirror();
			break;
		case R.id.plavarient:
			MusicManager.musicManager.buttonClick();
			startActivity(new Intent(this,PlayOnTable.class));
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

			break;
		case R.id.varient_click_fram:
			MusicManager.musicManager.buttonClick();
			break;

		default:
			break;

		}
	}

	/**
	 * The four calculateBootValue methods differ only in the mode they launch; each requires at
	 * least 500 chips, sets a 500 boot value and resets the point counter before starting the
	 * mode.
	 */
	private void calculateBootValueSolo()
	{
		long minChips=500;
		// The test includes equality: exactly 500 chips passes, while 499 opens the out-of-chips
		// dialog.
		if(PreferenceManager.GetChips() >= minChips)
		{	appData.bootValue=500;
			PreferenceManager.setCurrentBootAmount(appData.bootValue);
			PreferenceManager.set_point(0);
			Variation.this.Solo();
		}
		else
		{
			// Below 500 chips the dialog is the only outcome; no boot value or point reset is
			// written.
			ErrorScreenSetting();
		}
	}

	private void calculateBootValueSuicide()
	{
		long minChips=500;
		if(PreferenceManager.GetChips() >= minChips)
		{	appData.bootValue=500;
			PreferenceManager.setCurrentBootAmount(appData.bootValue);
			PreferenceManager.set_point(0);
			Variation.this.Suicide();
		}
		else
		{
			ErrorScreenSetting();
		}
	}
	private void calculateBootValueWhiz()
	{
		long minChips=500;
		if(PreferenceManager.GetChips() >= minChips)
		{	appData.bootValue=500;
			PreferenceManager.setCurrentBootAmount(appData.bootValue);
			PreferenceManager.set_point(0);
			Variation.this.Whiz();
		}
		else
		{
			ErrorScreenSetting();
		}
	}
	private void calculateBootValueMirror()
	{
		long minChips=500;
		if(PreferenceManager.GetChips() >= minChips)
		{	appData.bootValue=500;
			PreferenceManager.setCurrentBootAmount(appData.bootValue);
			PreferenceManager.set_point(0);
			Variation.this.Mirror();
		}
		else
		{
			ErrorScreenSetting();
		}
	}

	/**
	 * Mirror, Solo, Suicide and Whiz differ only in the "modetype" extra. Each starts MainActivity
	 * only if decideBotvalue returns true, passes the chosen table value as a string, then resets
	 * Dashboard.tablebotValue to 0 so the next selection recomputes it.
	 */
	public void Mirror(){


			if(decideBotvalue()){
				Logger.Print();

				Intent gameIntent = new Intent(Variation.this.getApplication(), MainActivity.class);
				gameIntent.putExtra("modetype","MIRROR");
				gameIntent.putExtra("point","-150/100");
				// The value is turned into a string here, before the reset below, so the started
				// game receives the chosen value rather than 0.
				gameIntent.putExtra("botvalue",""+Dashboard.tablebotValue);
				Variation.this.startActivity(gameIntent);
				Dashboard.tablebotValue=0;
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			}

	}

	public void Solo(){


			if(decideBotvalue()){
				Logger.Print();

				Intent gameIntent = new Intent(Variation.this.getApplication(), MainActivity.class);
				gameIntent.putExtra("modetype","SOLO");
				gameIntent.putExtra("point","-150/100");
				gameIntent.putExtra("botvalue",""+Dashboard.tablebotValue);
				Variation.this.startActivity(gameIntent);
				Dashboard.tablebotValue=0;
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			}

	}

	public void Suicide(){


				if(decideBotvalue()){
					Logger.Print();

					Intent gameIntent = new Intent(Variation.this.getApplication(), MainActivity.class);
					gameIntent.putExtra("modetype","SUICIDE");
					gameIntent.putExtra("point","-150/100");
					gameIntent.putExtra("botvalue",""+Dashboard.tablebotValue);
					Variation.this.startActivity(gameIntent);
					Dashboard.tablebotValue=0;
					overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				}
	}

	public void Whiz(){


			if(decideBotvalue()){
				Logger.Print();

				Intent gameIntent = new Intent(Variation.this.getApplication(), MainActivity.class);
				gameIntent.putExtra("modetype","WHIZ");
				gameIntent.putExtra("point","-150/100");
				gameIntent.putExtra("botvalue",""+Dashboard.tablebotValue);
				Variation.this.startActivity(gameIntent);
				Dashboard.tablebotValue=0;
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			}


	}
	/**
	 * Set to Rookie only by the fallback in decideBotvalue; nothing in this class resets it.
	 */
	static String botRank = "";

	/**
	 * Scans tiers from the last index of Dashboard.tierNames down to 0, and within a tier checks
	 * columns 3, 2, 1 and then 0. The first amount whose triple fits within the chip count becomes
	 * Dashboard.tablebotValue. For example, with 3000 chips an amount of 1000 qualifies (3000 <=
	 * 3000) but 1001 does not. tierChipAmounts needs at least as many rows as tierNames, each with
	 * at least four columns.
	 */
	public boolean decideBotvalue(){
		Logger.Print();
		boolean trigger = true;
		// Pick the highest table value that is at most a third of the player's chips
		for(int i = Dashboard.tierNames.length - 1;i >= 0; i--){
			// Multiplying the amount by 3 instead of dividing the chips avoids integer truncation;
			// the chip count is read again for every comparison.
			if(Dashboard.tierChipAmounts[i][3]*3<= PreferenceManager.GetChips()){
				Dashboard.tablebotValue= Dashboard.tierChipAmounts[i][3];
				Logger.Print();
				trigger = true;
				break;
			}else if(Dashboard.tierChipAmounts[i][2]*3<= PreferenceManager.GetChips()){
				Dashboard.tablebotValue= Dashboard.tierChipAmounts[i][2];
				trigger = true;
				Logger.Print();
				break;
			}else if(Dashboard.tierChipAmounts[i][1]*3<= PreferenceManager.GetChips()){
				Dashboard.tablebotValue= Dashboard.tierChipAmounts[i][1];
				trigger = true;
				Logger.Print();
				break;
			}else if(Dashboard.tierChipAmounts[i][0]*3<= PreferenceManager.GetChips()){
				Dashboard.tablebotValue= Dashboard.tierChipAmounts[i][0];
				trigger = true;
				Logger.Print();
				break;
			}
		}
		// Fallback when no tier amount fits but the player holds at least 500 chips: the value
		// becomes 250 with rank "Rookie". The check relies on tablebotValue still being 0, which
		// the launch methods restore after each start.
		if(Dashboard.tablebotValue == 0 && PreferenceManager.GetChips() >= 500){

			Dashboard.tablebotValue = 250L;
			botRank = "Rookie";
		}

		return trigger;
	}


	/**
	 * Sizes the header, close button and title through AppData, and sets the title text to
	 * getSize(50) in pixels. The mode row gets a scaled top margin of 60, and each of the four
	 * tiles gets wrap-content size and a scaled right margin of 15, with its image centred.
	 */
	public void drawScreen() {
		appData.setParams(headerBg, 120,RelativeLayout.LayoutParams.WRAP_CONTENT, 0,0,0,0);
		appData.setParams(closeButton, RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,	 0, 7, 5, 0);
		appData.setParams(settingText,RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT, 0 ,0, 0,0,0,0,0,0);

		settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(50));


		// Edits the views' existing LayoutParams in place. Because this runs from onCreate, before
		// the first layout pass, the values apply when the layout is first measured.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeLayout.getLayoutParams();
		layoutParams.width = appData.getwidthMK(RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.height = appData.getheightMK(RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = appData.getheightMK(60);

		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)soloFrame.getLayoutParams();
		layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams1.width =RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams1.rightMargin = appData.getheightMK(15);
		appData.getheightMK(368);
		appData.getwidthMK(331);

		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)soloBack.getLayoutParams();
		layoutParams2.gravity = Gravity.CENTER;
		layoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)suicideFrame.getLayoutParams();
		layoutParams3.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams3.width =RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams3.rightMargin = appData.getheightMK(15);
		appData.getheightMK(368);
		appData.getwidthMK(331);

		LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams)suicideTag.getLayoutParams();
		layoutParams6.gravity = Gravity.CENTER;
		layoutParams6.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams6.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams)whizFrame.getLayoutParams();
		layoutParams4.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams4.width =RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams4.rightMargin = appData.getheightMK(15);
		appData.getheightMK(368);
		appData.getwidthMK(331);

		LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams)whizBack.getLayoutParams();
		layoutParams5.gravity = Gravity.CENTER;
		layoutParams5.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams5.width = RelativeLayout.LayoutParams.WRAP_CONTENT;


		LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams)mirrorFrame.getLayoutParams();
		layoutParams7.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams7.width =RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams7.rightMargin = appData.getheightMK(15);
		appData.getheightMK(368);
		appData.getwidthMK(331);

		LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams)mirrorBack.getLayoutParams();
		layoutParams8.gravity = Gravity.CENTER;
		layoutParams8.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams8.width = RelativeLayout.LayoutParams.WRAP_CONTENT;


	}


	/**
	 * Must run before drawScreen, which reads every field bound here; the casts assume the view
	 * types in the variation layout.
	 */
	public void findViewByIds()
	{
		headerBg = (FrameLayout)findViewById(R.id.header_bg);
		settingText = (TextView)findViewById(R.id.setting_text);
		closeButton = (ImageView)findViewById(R.id.btn_close);
		// Close plays the click sound, finishes, and uses an exit-only transition with no enter
		// animation.
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MusicManager.musicManager.buttonClick();
				finish();
				overridePendingTransition(0,R.anim.activity_transition_out);
			}
		});

		typeLayout = (LinearLayout)findViewById(R.id.lineartype);

		soloFrame = (FrameLayout)findViewById(R.id.solo_frm);

		soloBack = (ImageView) findViewById(R.id.solo_back);


		suicideFrame= (FrameLayout)findViewById(R.id.suiside_frm);

		suicideTag = (ImageView) findViewById(R.id.suiside_tag);



		whizFrame= (FrameLayout)findViewById(R.id.whize_frm);

		whizBack = (ImageView) findViewById(R.id.whiz_back);

		mirrorFrame = (FrameLayout)findViewById(R.id.mirror_frm);

		mirrorBack = (ImageView) findViewById(R.id.mirror_back);

		// These four frames are the only views routed through onClick.
		soloFrame.setOnClickListener(this);
		suicideFrame.setOnClickListener(this);
		whizFrame.setOnClickListener(this);
		mirrorFrame.setOnClickListener(this);

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.variation);
		// Replaces the shared static MusicManager with one bound to this activity; every click
		// handler in this class plays sounds through that static field.
		MusicManager.musicManager = new MusicManager(this);
		findViewByIds();
		drawScreen();

	}


}
