/*
 * Shows the splash layout for two and a half seconds, then opens Dashboard and finishes. Before
 * that, onCreate records the open time and stores the screen's short and long sides in the shared
 * AppData singleton. It then asks for permissions one at a time, gives an empty player name a
 * default, and seeds empty partnership and solo statistics in PreferenceManager as zero-filled
 * JSON. A full wake lock taken in onCreate is held until onDestroy.
 */
package com.dalrenex.spades;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {

	AppData appData = AppData.getInstance();
	ImageView spadeImage;
	TextView spadeText;
	FrameLayout splashFrame;
	FrameLayout spadeComplete;
	FrameLayout spadeCompleteView;


	MusicManager musicManager;
	PowerManager.WakeLock wakeLock;
	/**
	 * Index into permissions of the next entry to check. It is static, so it keeps its value
	 * across Splash instances in the same process and is never reset here, so each entry is
	 * checked at most once per process.
	 */
	private static int CURRENT_PERMISSION = 0;

	/**
	 * Each entry is requested at most once, in array order; permissionCodes is indexed by the
	 * same position, so its first five codes pair with these five entries.
	 */
	private String permissions[]={Manifest.permission.INTERNET,Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.WAKE_LOCK,Manifest.permission.VIBRATE,
			Manifest.permission.GET_TASKS};

	private static final int REQUEST_INTERNET=3001;
	private static final int REQUEST_ACCESS_NETWORK_STATE=3002;
	private static final int REQUEST_WAKE_LOCK=3003;

	private static final int REQUEST_WRITE_EXTERNAL_STORAGE=3004;
	private static final int REQUEST_VIBRATE=3005;
	private static final int REQUEST_READ_EXTERNAL_STORAGE=3006;
	private static final int REQUEST_ACCESS_FINE_LOCATION = 3006;
	private static final int REQUEST_ACCESS_COARSE_LOCATION = 3007;

	private static int [] permissionCodes = {REQUEST_INTERNET,REQUEST_ACCESS_NETWORK_STATE
			,REQUEST_WAKE_LOCK,REQUEST_WRITE_EXTERNAL_STORAGE,REQUEST_VIBRATE,REQUEST_READ_EXTERNAL_STORAGE,REQUEST_ACCESS_FINE_LOCATION,REQUEST_ACCESS_COARSE_LOCATION};

	/**
	 * Walks permissions from CURRENT_PERMISSION. A granted entry is skipped by advancing the index
	 * and recursing. The first missing one is requested alone, with the code at the same position,
	 * and the method then returns, so one call raises at most one request dialog. Once the index
	 * passes the last entry, calls do nothing.
	 */
	private void checkAppPermissions(){
		try{
			if(CURRENT_PERMISSION<=permissions.length-1){
				if(ContextCompat.checkSelfPermission(this,
						permissions[CURRENT_PERMISSION])
						!= PackageManager.PERMISSION_GRANTED){

					ActivityCompat.requestPermissions(this,new String[ ]{permissions[CURRENT_PERMISSION]},permissionCodes[CURRENT_PERMISSION]);
					CURRENT_PERMISSION ++ ;

				}
				else {
					CURRENT_PERMISSION ++;
					this.checkAppPermissions();
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/***********************************************************************************
	 *  void drawScreen()
	 *
	 *  This function is used for drawing GUI elements on Screen.
	 ***********************************************************************************/
	@SuppressLint("CutPasteId")
	public void drawScreen() {

		splashFrame = (FrameLayout)findViewById(R.id.splashframe);
		spadeComplete=(FrameLayout)findViewById(R.id.spadecomplete);



		DisplayMetrics outMetrics = new DisplayMetrics ();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(outMetrics);

		appData.Height = outMetrics.heightPixels;
		appData.Width = outMetrics.widthPixels;



		// Height takes the short side and Width the long side. In portrait, metrics of 1080 wide
		// by 1920 high give Height 1080 and Width 1920, the same pair landscape reports directly.
		if(getResources().getConfiguration().orientation ==
				Configuration.ORIENTATION_PORTRAIT){
			appData.Height = outMetrics.widthPixels;
			appData.Width = outMetrics.heightPixels;
		}else{
			appData.Height = outMetrics.heightPixels;
			appData.Width = outMetrics.widthPixels;
		}
		//Flip Dimension if Required
		if (appData.Height > appData.Width){
			int temp = appData.Height;
			appData.Height = appData.Width;
			appData.Width = temp;
		}
		spadeImage =(ImageView)findViewById(R.id.spadimage);
		spadeCompleteView = (FrameLayout)findViewById(R.id.spadecomplete);
		spadeCompleteView.setVisibility(View.VISIBLE);


		appData.setParams(spadeImage,RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,
				0,0,0,0);
		appData.setParams(spadeText,110,358,0,0,0,0);
	}

	/***********************************************************************************
	 *  void onCreate(Bundle savedInstanceState)
	 *
	 *  This function is called at the start of Activity.
	 * @param savedInstanceState
	 ***********************************************************************************/

	@SuppressLint({"WakelockTimeout", "InvalidWakeLockTag"})
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);



		// A launcher start that lands on an existing task, where Splash is not the root, is
		// dropped by finishing at once so the running task comes forward instead of restarting.
		// Returning skips all the setup below.
		if (!isTaskRoot()
				&& getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
				&& getIntent().getAction() != null
				&& getIntent().getAction().equals(Intent.ACTION_MAIN)) {
			finish();
			return;
		}



		PreferenceManager.setLastGameOpenTime(System.currentTimeMillis());

		drawScreen();
		appData.CalculateDisplaySize(this);


		musicManager=MusicManager.getInstance(this);
		// Runs after drawScreen and asks for at most the first permission not yet granted.
		checkAppPermissions();

		// After 2500 ms on the main thread, opens Dashboard with a right-to-left slide and
		// finishes Splash. Finishing leads to onDestroy, which releases the wake lock.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent intent = new Intent(Splash.this,Dashboard.class);
				startActivity(intent);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				finish();

			}
		}, 2500L);
		// An empty stored name becomes Guest, so a first launch already has a name to display.
		if(PreferenceManager.GetUserName().equals(""))
			PreferenceManager.SetUserName("Guest");
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is acquired without a timeout and released when the splash is destroyed.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WAKELOCK");
		wakeLock.acquire();
		// Also keeps the screen on through a window flag for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);




		// Seeds partnership statistics only when nothing is stored, so existing counts survive
		// every later launch; each counter starts at 0.
		if(PreferenceManager.getPartnershipData().equals("")){
			Logger.Print();
			JSONObject parent=new JSONObject();
			try {
				parent.put("played", 0);
				parent.put(AppData.WON, 0);
				parent.put(AppData.NILL, 0);
				parent.put("nill_won", 0);
				parent.put(AppData.NILL_SUCCESS, 0);
				parent.put(AppData.BLIND_SUCCESS, 0);
				parent.put(AppData.SUCCESS_RATE, 0);
				parent.put(AppData.BLIND_NILL, 0);
				parent.put(AppData.BLIND_NILL_WON, 0);
				PreferenceManager.setPartnershipData(parent.toString());

				Logger.Print();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Solo statistics follow the same scheme but have no blind or blind-nil keys.
		if(PreferenceManager.getSoloData().equals("")){
			JSONObject parent=new JSONObject();
			try {
				parent.put("played", 0);
				parent.put(AppData.WON, 0);
				parent.put(AppData.NILL, 0);
				parent.put("nill_won", 0);
				parent.put(AppData.NILL_SUCCESS, 0);
				parent.put(AppData.SUCCESS_RATE, 0);
				PreferenceManager.setSoloData(parent.toString());
				Logger.Print();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		// Installs a VM policy built with no detections enabled, replacing any earlier policy for
		// the whole process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()

				.build());



	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the early return in onCreate for a duplicate launch, when no lock
		// was created.
		if (wakeLock != null) wakeLock.release();
	}

}
