/*
 * Holds app-wide state in a lazily created singleton: preference and JSON key names, avatar
 * tables, game settings and the target screen size. Layout helpers scale sizes, margins and
 * padding from a 1280x720 design to Width and Height, and write them into a view's existing
 * LayoutParams, so those two fields must be set before the helpers give device-sized results.
 * Other helpers release view drawables, turn a bitmap into a Base64 thumbnail, and fold one game's
 * results into the solo or partnership statistics stored as JSON through PreferenceManager.
 */
package com.dalrenex.spades.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrenex.spades.PartnershipWinnermodel;
import com.dalrenex.spades.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AppData {

	/**
	 * Landscape screen size in pixels, set only by CalculateDisplaySize and read only by
	 * getwidthMK and getheightMK. These are separate from the public Width and Height.
	 */
	private int height, width;
	private ViewGroup.LayoutParams vlp;
	/**
	 * Static, so setHandler on any instance replaces the handler that getHandler returns
	 * everywhere.
	 */
	private static Handler handler;
	public static AppData instance;
	private ViewGroup.MarginLayoutParams mParams;
	public static final String PARTNER = "partner",SOLO= "solo";
	public  String DATE="_date",MONTH="_month",YEAR="_year",DAY="_day";
	public long Chips;
	public static boolean FROMPLAYING;
	public static final String BOOTVALUE="botvalue",CHIPS = "chips",MODE ="mode",ID = "_id",NAME="name",IMAGE="image",POINT="point",LEFT = "left",RIGHT="right",TOP="top",LOSTPOINT="lostpoint",USER = "user",MODETYPE = "modetype",IS_SCORESCREEN="isScoreScreen";
	public static final String PLAYER_ONE_POINT = "playeronepoint";
	public static final String FLAG = "flag",PLAYED = "played",MIRROR ="MIRROR",WINNER = "winner",TEAM ="team";
	
	// default point
	public static final String DEFAULTPOINT ="-150/100",SUICIDE="SUICIDE" ,WHIZ="WHIZ";
	public static final String TEAMGREEN="green",TEAMRED="red",SOLOT ="SOLO";
	public static final String PLAYER_TWO_POINT = "playertwopoint",PLAYER_THREE_POINT = "playerthreepoint",PLAYER_FOUR_POINT = "playerfourpoint";
	/**
	 * Numeric form of the -150/100 in DEFAULTPOINT.
	 */
	public static int pointMinus =-150,pointPlus=100;
	
    public static  final String LOSS_TEAM_POINT ="LossTeamPoint", WINNER_TEAM_POINT = "WinnerTeamPoint",NILL_WON = "nill_won";
    public static ArrayList<PartnershipWinnermodel> modelArray = new ArrayList<PartnershipWinnermodel>();

    public static ArrayList<String> WinLossFiveTimeArray = new ArrayList<String>();

   public static String WON = "won", NILL = "nill",NILL_SUCCESS="nill_success";
   public static String BLIND_SUCCESS="bnill_success", SUCCESS_RATE= "success_rate", BLIND_NILL = "blind_nill",BLIND_NILL_WON = "blind_nill_won";
    public static int GOOGLEPOPUPCOUNT, RATEUSPOPUPCOUNT;
    public static boolean  SHOWADDFROMWINLOSS;

	public static String[] avatarName = {"Olivia", "Gloria", "Marie", "Teresa", "Sara", "Janice", "Shirley", "Laura",
		"Rebecca", "Sharon", "Cynthia", "Kathleen", "Angela", "Brenda", "Pamela", "Debra", "Janet", "Rachel",
		"Carolyn", "Emma", "Timothy", "James", "John", "Robert", "Michael", "William", "David", "Richard", "Joseph",
		"Thomas", "Edward", "Ronald", "Daniel", "Matthew", "Anthony", "Donald", "Mark", "Paul", "Steven", "Andrew"};
	public static int[] avatarImages = {R.drawable.avatar1, R.drawable.avatar2, R.drawable.avatar3, R.drawable.avatar4,
		R.drawable.avatar5, R.drawable.avatar6, R.drawable.avatar7, R.drawable.avatar8, R.drawable.avatar10,
		R.drawable.avatar11, R.drawable.avatar12, R.drawable.avatar13, R.drawable.avatar14, R.drawable.avatar15,
		R.drawable.avatar16, R.drawable.avatar17, R.drawable.avatar18, R.drawable.avatar19, R.drawable.avatar20,
		R.drawable.avatar21, R.drawable.avatar22, R.drawable.avatar23, R.drawable.avatar24, R.drawable.avatar25,
		R.drawable.avatar26, R.drawable.avatar27, R.drawable.avatar28, R.drawable.avatar30, R.drawable.avatar31,
		R.drawable.avatar32, R.drawable.avatar33, R.drawable.avatar34, R.drawable.avatar35, R.drawable.avatar36,
		R.drawable.avatar37, R.drawable.avatar38, R.drawable.avatar39, R.drawable.avatar40, R.drawable.avatar29};

    public String image = "",version,WIN="win",BIG_WON="bigwon";
    public int bootValue = 500,DbcollectCount,Shareclickintime;
	/**
	 * Read once when the singleton is built, so the current* values below stay fixed for the life
	 * of the instance. Calendar months start at 0, hence the +1 (March gives 3). currentDay is the
	 * day of the year, from 1 to 366.
	 */
	Calendar calendar = Calendar.getInstance();
	public int currentDate = calendar.get(Calendar.DATE);
	public int currentMonth = calendar.get(Calendar.MONTH)+1;
	public int currentYear = calendar.get(Calendar.YEAR);
	public int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

    public boolean JustokFreechips = false;
	public String[] shareViaApps = {"Messaging", "Gmail", "WhatsApp",
		"Hangouts", "Messenger", "Snapchat", "Instagram",
		"hike messenger", "Facebook"};
	
	/**
	 * Target screen size measured against a 1280x720 design. With these defaults every scaling
	 * helper returns its input unchanged until the fields are assigned.
	 */
	public int Height=720,Width=1280;

	/**
	 * Euclid's algorithm: GCD(1280, 720) recurses through (720, 560), (560, 160), (160, 80) and
	 * (80, 0), then returns 80.
	 */
	private int GCD(int i, int j) {
		return j == 0 ? i : GCD(j, (i % j));
	}
	
	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static AppData getInstance(){
        if(instance == null){
            initInstance();
        }
        return instance;
    }
 
    private static void initInstance(){
        if(instance == null)
        {
        	instance = new AppData();
        }
    }
    
    /**
     * Walks the children from last to first and recurses into nested ViewGroups. For each leaf
     * view it clears the image of an ImageView and then the background. ViewGroups themselves keep
     * their backgrounds. A failure on one child is printed and the loop moves on.
     */
    public static void recursiveLoopChildren(ViewGroup parent) 
	{
		if (parent == null) 
			return;

		for (int index = parent.getChildCount() - 1; index >= 0; index--) 
		{
			final View child = parent.getChildAt(index); 
			
			if (child instanceof ViewGroup) 
				recursiveLoopChildren((ViewGroup) child);

			else if (child != null)
			{
				try
				{
					if (child instanceof ImageView)
					{
						try
						{
							((ImageView) child).setImageResource(0);
							((ImageView) child).setImageBitmap(null);
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					
					child.setBackgroundResource(0);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
    
    /**
     * Stores the longer screen side as width and derives height as 9/16 of it. A 1080x2340
     * portrait screen gives width 2340 and height 1316 (2340 * 0.5625 = 1316.25, truncated). The
     * real shorter side is discarded, and Width and Height are not changed.
     */
    public void CalculateDisplaySize(Context context) {

		height = context.getResources().getDisplayMetrics().heightPixels;
		width = context.getResources().getDisplayMetrics().widthPixels;
		if (height > width) {
			width = context.getResources().getDisplayMetrics().heightPixels;
			height = context.getResources().getDisplayMetrics().widthPixels;
		}
		GCD(width, height);

		height = (int) (width * .5625);
		GCD(width, height);

	}

	/**
	 * Float scaling by Width/1280, so at Width 1920 an input of 30 becomes 45. A Width of 0 is
	 * first reset to 1280, which also changes the field.
	 */
	public float getSize(float size) {
		if (Width == 0) Width = 1280;
		return size * Width / 1280;
	}

	public float getSizeRelToHeight(float size) {
		if (Height == 0) Height = 720;
		return size * Height / 720;
	}
	
	/**
	 * Multiplies before dividing to keep precision, and the result truncates: 101 at Width 1920
	 * gives 151 (151.5 truncated).
	 */
	public int getwidth(int width) {
		if(Width == 0) Width = 1280;
		return width*Width/1280;
	}
	public int getheight(int height) {
		if(Height == 0) Height = 720;
		return height*Height/720;
	}
	
	/**
	 * Same as getwidth and getheight without the zero reset, so a Width or Height of 0 yields 0.
	 */
	public int getwidth1(int width) {
		return width*Width/1280;
	}
	public int getheight1(int height) {
		return height*Height/720;
	}
	/**
	 * Scales against the size from CalculateDisplaySize rather than Width, and falls back to
	 * 1280x720 when that method was never called.
	 */
	public int getwidthMK(int width) {
		if(this.width == 0) this.width = 1280;
		return this.width*width/1280;
	}
	public int getheightMK(int height) {
		if(this.height == 0) this.height = 720;
		return this.height*height/720;
	}
    public Handler getHandler() {
        return handler;
    }
 
    public void setHandler(Handler handler) {
        AppData.handler = handler;
    }
    
    /**
     * Encodes the bitmap as PNG and then as Base64 into the image field. The text passes through
     * resizeBase64Image, so an image larger than 100 pixels on either side is stored as a 100x100
     * thumbnail.
     */
    public void ConvertImagetoString(Bitmap bm) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 90, stream);
		byte[] byteArray = stream.toByteArray();
		System.out.println("byte array:" + byteArray);
		image = Base64.encodeToString(byteArray, Base64.DEFAULT);
		image = resizeBase64Image(image);
	}
	/**
	 * Decodes the Base64 back into a bitmap. When both sides are at most 100, the input string is
	 * returned unchanged, still in DEFAULT Base64 with line breaks. Otherwise the bitmap is
	 * stretched to exactly 100x100 without keeping the aspect ratio, so a 400x200 image is
	 * squashed, and it is re-encoded without line breaks.
	 */
	private String resizeBase64Image(String base64image) {
		 byte[] encodeByte = Base64.decode(base64image.getBytes(),
				 Base64.DEFAULT);
		 BitmapFactory.Options options = new BitmapFactory.Options();
		 options.inPurgeable = true;
		 Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0,
				 encodeByte.length, options);
		 
		 if(image.getHeight() <= 100 && image.getWidth() <= 100){
		 return base64image;
		 }
		 image = Bitmap.createScaledBitmap(image, 100, 100, false);
		 
		 ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 image.compress(Bitmap.CompressFormat.PNG, 50, baos);
		 
		 byte[] b = baos.toByteArray();
		 System.gc();
		 return Base64.encodeToString(b, Base64.NO_WRAP);
	}

	
	/**
	 * Writes the scaled size into the view's existing LayoutParams in place and returns {height,
	 * width}. A null LayoutParams throws, and the public setParams callers catch and print that
	 * exception.
	 */
	private int[] setHeightWidth(View view, int height, int width) {
		
		if (width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT && width != 0) {
			// The width is scaled first and the height scaled by the same factor, keeping the
			// requested aspect ratio. WRAP_CONTENT and MATCH_PARENT are negative flags and, like a
			// weighted width of 0, pass through unscaled.
			int scaledWidth = getInstance().Width * width/1280;
			
			// keep the aspect ratio of the requested size
			if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
				// For width 200 and height 100 at Width 1920, scaledWidth is 300, so height
				// becomes 100 * 300 / 200 = 150.
				height = height * scaledWidth/width;
			}
			width = scaledWidth;
		}
		else {
			// Without a scalable width, height is scaled by Height instead: 100 at Height 1080
			// gives 150.
			if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
				height = (int) getSizeRelToHeight(height);
			}
		}
		
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = height;
		lp.width = width;
		
		return new int[]{height, width};
	}
	
	/**
	 * Left and right scale by Width/1280, top and bottom by Height/720. The math is done in float
	 * and truncated when stored. If the view's params are not MarginLayoutParams, the cast fails,
	 * the exception is printed and no margin changes.
	 */
	private void setMargin(View view, float left, float top, float right, float bottom) {
		
		try {
			left = left == 0 ? 0 : getInstance().Width * left/1280;
			top = top == 0 ? 0 : getInstance().Height * top/720;
			right = right == 0 ? 0 : getInstance().Width * right/1280;
			bottom = bottom == 0 ? 0 : getInstance().Height * bottom/720;
			
			ViewGroup.MarginLayoutParams mmlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			mmlp.leftMargin = (int) left;
			mmlp.topMargin = (int) top;
			mmlp.rightMargin = (int) right;
			mmlp.bottomMargin = (int) bottom;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same scaling as setMargin but in integer arithmetic, so each value is truncated before
	 * view.setPadding applies all four together.
	 */
	private void setPadding(View view, int left, int top, int right, int bottom) {
		
		try {
			left = left == 0 ? 0 : getInstance().Width * left/1280;
			top = top == 0 ? 0 : getInstance().Height * top/720;
			right = right == 0 ? 0 : getInstance().Width * right/1280;
			bottom = bottom == 0 ? 0 : getInstance().Height * bottom/720;
			
			view.setPadding(left, top, right, bottom);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies the scaled size first, then the scaled margins, to the same LayoutParams object.
	 */
	public void setParams(View view, int height, int width, float left, float top, float right, float bottom) {
		
		try {
			setHeightWidth(view, height, width);
			setMargin(view, left, top, right, bottom);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If setHeightWidth throws, margins and padding are skipped. A margin failure is caught inside
	 * setMargin, so padding still runs.
	 */
	public void setParams(View view, int height, int width, float left, float top, float right, float bottom,
			int padLeft, int padTop, int padRight, int padBottom) {
		
		try {
			setHeightWidth(view, height, width);
			setMargin(view, left, top, right, bottom);
			setPadding(view, padLeft, padTop, padRight, padBottom);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setParams(View view, int[] params) {
		
		try {
			// With two int arguments, Java resolves this call to the float overload. params[0]
			// (height) and params[1] (width) are therefore written as raw pixels, not scaled. An
			// array shorter than two throws, and the exception is printed.
			setParams(view, params[0], params[1]);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setParams(View view, int[] params, float[] margins) {

		try {
			// Resolves to the float overload with margins, so both the size and the margins are
			// applied unscaled.
			setParams(view, params[0], params[1], margins);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the values unscaled after truncating them to int, and keeps the params object in vlp.
	 */
	public void setParams(View view, float height, float width) {

		try {
			vlp = view.getLayoutParams();
			vlp.height = (int) height;
			vlp.width = (int) width;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * margins is read in left, top, right, bottom order and needs at least four entries.
	 */
	public void setParams(View view, float height, float width, float[] margins) {
		
		try {
			setParams(view, height, width);
			
			mParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			mParams.leftMargin = (int) margins[0];
			mParams.topMargin = (int) margins[1];
			mParams.rightMargin = (int) margins[2];
			mParams.bottomMargin = (int) margins[3];
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one game's deltas to the stored partnership statistics and saves the recomputed object.
	 * Every key is read with getInt, so a missing key or unparsable stored text throws
	 * JSONException and nothing is saved.
	 */
	public void updatePartnershipData(int played,int won,int nill,int bnill,int nillWon,int bnillWon){

		JSONObject partnerObj;
        try {
            partnerObj = new JSONObject(PreferenceManager.getPartnershipData());
			int getPlayed = partnerObj.getInt(PLAYED);
			int  getWon = partnerObj.getInt(WON);
			int  getNill = partnerObj.getInt(NILL);
			int  getNill_won = partnerObj.getInt(NILL_WON);
			int  getBlind_nill = partnerObj.getInt(BLIND_NILL);
			int  getBlind_nill_won = partnerObj.getInt(BLIND_NILL_WON);
			double  getNill_success;
			// Stored rates are doubles, and getInt truncates them. This old value is kept only
			// when the blind nil count is 0.
			double  getBnill_success = partnerObj.getInt(BLIND_SUCCESS);
			getPlayed = getPlayed + played;
			getWon = getWon + won;
			getNill = getNill + nill;
			getNill_won = getNill_won + nillWon;
			getBlind_nill = getBlind_nill + bnill;
			getBlind_nill_won = getBlind_nill_won+ bnillWon;
			// The checks are chained with else, so at most one count is capped per call: when won
			// exceeds played, the nil counts are not checked.
			if (getWon>getPlayed){
				getWon = getPlayed;
			}else if (getNill_won>getNill){
				getNill_won=getNill;
			}else if (getBlind_nill_won>getBlind_nill){
				getBlind_nill_won=getBlind_nill;
			}
			getNill_success = partnerObj.getInt(NILL_SUCCESS);
			if (getNill!=0) {
				// Floating-point division: 2 nil wins out of 3 gives 66.666...
				getNill_success = getNill_won * 100.0 / getNill;
			}
			if (getBlind_nill!=0) {
				getBnill_success = getBlind_nill_won * 100.0 / getBlind_nill;
			}

			double getSuccess;
			String partnershipOBJ = "";
            if (getPlayed!=0){
                // Integer division happens before widening to double: 2 wins out of 3 gives 66.0,
                // not 66.67.
                getSuccess =  getWon * 100 / getPlayed;
            }else {

				getSuccess=0;
			}
			
			Logger.Print();
            // The rebuilt object replaces the stored one and holds exactly these nine keys.
            JSONObject jsonPartnership = new JSONObject();
            try {

				jsonPartnership.put(PLAYED, getPlayed);
				jsonPartnership.put(WON, getWon);
				jsonPartnership.put(NILL, getNill);
				jsonPartnership.put(NILL_WON, getNill_won);
				jsonPartnership.put(NILL_SUCCESS, getNill_success);
				jsonPartnership.put(BLIND_SUCCESS, getBnill_success);
				jsonPartnership.put(SUCCESS_RATE, getSuccess);
				jsonPartnership.put(BLIND_NILL, getBlind_nill);
				jsonPartnership.put(BLIND_NILL_WON, getBlind_nill_won);

                partnershipOBJ =  jsonPartnership.toString();
				PreferenceManager.setPartnershipData(partnershipOBJ);
				Logger.Print();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.Print();
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same flow as updatePartnershipData, but for solo games and with no blind nil keys.
	 */
	public void updateSoloData(int played,int won,int nill,int nillWon){
		JSONObject soloObj;
        try {

            soloObj = new JSONObject(PreferenceManager.getSoloData());
			int getSPlayed = soloObj.getInt(PLAYED);
			int  getSWon = soloObj.getInt(WON);
			int  getSNill = soloObj.getInt(NILL);
			int  getSNill_won = soloObj.getInt(NILL_WON);
			double  getSNill_success = soloObj.getInt(NILL_SUCCESS);
			getSPlayed = getSPlayed + played;
			getSWon = getSWon + won;
			getSNill = getSNill + nill;
			getSNill_won = getSNill_won + nillWon;
			if (getSWon>getSPlayed){
				getSWon = getSPlayed;
			}else if (getSNill_won>getSNill){
				getSNill_won=getSNill;
			}
			if (getSNill!=0) {
				// This divides in integers, so 1 nil win out of 3 stores 33.0.
				getSNill_success = getSNill_won * 100 / getSNill;
			}
			double getSuccess = 0;
			String solodata  ="";
			if (getSPlayed!=0){
                getSuccess =  getSWon * 100 / getSPlayed;
            }else {

				getSuccess=0;
			}

			
			Logger.Print();
			JSONObject JsonSoloData = new JSONObject();
			try {

				JsonSoloData.put(PLAYED, getSPlayed);
				JsonSoloData.put(WON, getSWon);
				JsonSoloData.put(NILL, getSNill);
				JsonSoloData.put(NILL_WON, getSNill_won);
				JsonSoloData.put(NILL_SUCCESS, getSNill_success);
				JsonSoloData.put(SUCCESS_RATE, getSuccess);

				solodata =  JsonSoloData.toString();
				PreferenceManager.setSoloData(solodata);
				Logger.Print();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Logger.Print();
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
	}
}
