/*
 * Builds the screen once in onCreate: the layout is inflated, findViewByIds looks up every view
 * and shows each toggle's saved state, and then drawScreen and drawRow size and style them. From
 * then on the activity is the one click listener for all four toggles, so each change goes through
 * the switch in onClick. The close button has its own listener, which plays the click sound and
 * finishes with an exit animation. The Google toggle also reaches into Dashboard's static client
 * to connect or disconnect it.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

/**
 * Settings screen: sound, vibration and notifications on or off, and Play Games sign-in or
 * sign-out. Each toggle writes its preference at once; the game reads them where it plays,
 * vibrates or notifies.
 */
public class Setting extends Activity implements View.OnClickListener {

	FrameLayout headerBg;
	TextView settingText;
	ImageView closeButton;

	LinearLayout settingPanel;
	TextView soundText, vibrateText, notiText, googleText;
	ToggleButton soundToggle, vibrateToggle, notiToggle, googleToggle;

	AppFonts fonts;
	/**
	 * Taken when the activity object is built, before onCreate, so drawScreen can use it without
	 * any setup.
	 */
	AppData appData = AppData.getInstance();
	/**
	 * Set in onCreate; both click paths call it, which is safe because no click can arrive before
	 * onCreate has run.
	 */
	MusicManager musicManager;

	/**
	 * A ToggleButton has already flipped when onClick runs, so isChecked is the new state. The
	 * preference is written before the click sound, so turning sound on is heard and turning it
	 * off is not.
	 */
	@Override
	public void onClick(View v) {
		// The switch keys on the clicked view's id, so it only works because findViewByIds
		// registers the four toggles with this same listener; any other view ends in default and
		// does nothing.
		switch (v.getId()) {

		case R.id.sound_toggle:
			PreferenceManager.SetSound(soundToggle.isChecked());
			musicManager.buttonClick();
			break;
		case R.id.vibrate_toggle:
			PreferenceManager.SetVibrate(vibrateToggle.isChecked());
			musicManager.buttonClick();
			break;
		case R.id.noti_toggle:
			PreferenceManager.SetPushNoti(notiToggle.isChecked());
			musicManager.buttonClick();
			break;
		case R.id.google_toggle:
			// Here the click sound plays before the preference is written, the reverse of the
			// other three cases.
			musicManager.buttonClick();
			PreferenceManager.setIsGooglePlaySignIn(googleToggle.isChecked());
			// The preference is already saved before the call, so if connect or disconnect throws
			// (for example when Dashboard's client was never set up), the stack trace is printed
			// and the toggle and preference keep the new state.
			try {
				if (googleToggle.isChecked()) {
					Dashboard.mGoogleApiClient.connect();
				} else {
					Dashboard.mGoogleApiClient.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;

		}
	}

	public void findViewByIds()
	{
		// Must run after setContentView, since findViewById searches the layout that call
		// inflated; before it every lookup would give null.
		headerBg = (FrameLayout)findViewById(R.id.header_bg);
		settingText = (TextView)findViewById(R.id.setting_text);
		closeButton = (ImageView)findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				musicManager.buttonClick();
				// overridePendingTransition has to follow finish directly; 0 gives the screen
				// underneath no enter animation, and only the leaving screen animates.
				finish();
				overridePendingTransition(0,R.anim.activity_transition_out);
			}
		});

		settingPanel = (LinearLayout)findViewById(R.id.setting_panel);

		soundText = (TextView)findViewById(R.id.sound_txt);
		vibrateText = (TextView)findViewById(R.id.vibrate_txt);
		notiText = (TextView)findViewById(R.id.noti_txt);
		googleText = (TextView)findViewById(R.id.google_txt);

		soundToggle = (ToggleButton)findViewById(R.id.sound_toggle);
		vibrateToggle = (ToggleButton)findViewById(R.id.vibrate_toggle);
		notiToggle = (ToggleButton)findViewById(R.id.noti_toggle);
		googleToggle = (ToggleButton)findViewById(R.id.google_toggle);

		// setChecked does not call an OnClickListener, so loading the saved states writes no
		// preference and plays no sound.
		soundToggle.setChecked(PreferenceManager.GetSound());
		vibrateToggle.setChecked(PreferenceManager.GetVibrate());
		notiToggle.setChecked(PreferenceManager.GetPushNoti());
		googleToggle.setChecked(PreferenceManager.getIsGooglePlaySignIn());

		// Listeners are attached only after the saved states are set, so a toggle's first reported
		// state is always a real user change.
		soundToggle.setOnClickListener(this);
		vibrateToggle.setOnClickListener(this);
		notiToggle.setOnClickListener(this);
		googleToggle.setOnClickListener(this);
	}

	/**
	 * Sizes the header, close button and title as the other screens do, then the panel and one
	 * label and toggle per row.
	 */
	public void drawScreen() {
		appData.setParams(headerBg, 120,RelativeLayout.LayoutParams.MATCH_PARENT, 0,0,0,0);
		appData.setParams(closeButton, RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,	 0, 7, 5, 0);
		appData.setParams(settingText,RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT, 0 ,0, 0,0,0,0,0,0);

		// COMPLEX_UNIT_PX makes the value from getSize count as raw pixels, not scaled sp, so the
		// font does not grow again with the system font scale.
		settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(50));
		settingText.setTypeface(AppFonts.PoetsenOne);

		appData.setParams(settingPanel, RelativeLayout.LayoutParams.WRAP_CONTENT, 700, 0, 60, 0, 0, 40, 20, 40, 20);

		drawRow(soundText, soundToggle);
		drawRow(vibrateText, vibrateToggle);
		drawRow(notiText, notiToggle);
		drawRow(googleText, googleToggle);
	}

	/**
	 * Shared by all four rows so their labels and toggles get identical sizes and the same
	 * typeface.
	 */
	private void drawRow(TextView text, ToggleButton toggle) {
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(36));
		text.setTypeface(AppFonts.PoetsenOne);
		appData.setParams(toggle, 70, 180, 0, 15, 0, 15);
		toggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
		toggle.setTypeface(AppFonts.PoetsenOne);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		// Built before drawScreen, which reads the static AppFonts.PoetsenOne typeface.
		fonts = new AppFonts(this);
		musicManager = MusicManager.getInstance(this);
		// The order matters: views are found first, then drawScreen styles those same references.
		findViewByIds();
		drawScreen();
	}
}
