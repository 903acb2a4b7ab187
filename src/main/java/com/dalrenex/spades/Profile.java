/*
 * Shows the player's profile screen with name, chip count, partnership statistics and a round
 * picture, and lets the player change the name or the picture. onCreate lays out the views, builds
 * the static handler, fills the statistics from stored JSON, and loads either a saved picture file
 * or an avatar drawable. A picture change runs from the edit button through a storage permission
 * check (or the Allow dialog) to the Gallery/Camera/Avatar chooser, then through onActivityResult,
 * which fills mFileTemp, crops it and saves the cropped path. Avatar picks go through the Adapter,
 * which writes preferences and posts message 10 so the shared selection flags and the grid
 * refresh. Name and picture changes reach Dashboard through its static fields and handler.
 */
package com.dalrenex.spades;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.AppFonts;
import com.dalrenex.spades.util.CircularImageView;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.PreferenceManager;
import com.dalrenex.spades.util.ResponseCode;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each dialog lives in a field and is built only on its first use, so later calls reuse the same
 * window and only reset its texts, sizes and listeners.
 */
public class Profile extends Activity {

    /**
     * One temporary file serves as the gallery copy target, the camera output and the crop input,
     * so each new pick overwrites the previous one; only the path returned by the crop step is
     * saved as the user picture.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "Screenshot(29).png";

    /**
     * These codes route results in onActivityResult, so they must stay distinct from each other
     * and from 101, which openSettings uses.
     */
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

    /**
     * Singleton that supplies every size, margin and text size on this screen through getwidthMK,
     * getheightMK, getSize and setParams.
     */
    AppData appData = AppData.getInstance();
    AppFonts fonts;
    MusicManager music;
    /**
     * Set once in onCreate, before any picture flow can start, and read by the camera intent, the
     * gallery copy and startCropImage.
     */
    private File mFileTemp;

    ImageView youTag, editButton, closeButton,rightButton,chipsIcon;
    private Dialog justOkDialog,photoChooserDialog,avatarDialog,editNameDialog;
    FrameLayout headerBgFrame,gamePlayedFrame,gameWonFrame,blindFrame,successRateFrame,nilFrame,nilSuccessFrame,blindSuccessRateFrame;
    EditText nameField,editNameText;
    TextView settingText,usernameText,gamePlayedLabel,gamePlayedNum,gameWonLabel,gameWonNum,nilLabel,nilNum,successRateLabel,successRateNum,blindText,
            blindNillNum,chipsPointText,nilSuccessLabel,nilSuccessNum,blindSuccessRateLabel,blindSuccessRateNum;
    LinearLayout centerLinear,modeLinear,playWonLinear,userNameLinear,pointLinear,modePointLinear,nillBlindLinear,chipsNameLinear,profileEditLinear,userImageLayout;
    CircularImageView userImage;
    CheckBox editNameCheck;
    long lastClickTime = 0;
    /**
     * Holds one flag per avatar, in preparedData order. The adapter holds this same list object,
     * so the handler's changes appear after notifyDataSetChanged; a stored index of 3 gives true
     * only at position 3.
     */
    ArrayList<Boolean> avatarSelections = new ArrayList<>();
    /**
     * When false, the edit-button branch of clickprofile does nothing.
     */
    private boolean IsMyProfile = true;
    private boolean calledPhotoChooser = false;
    Adapter adapter;

    public static Handler handler;

    /**
     * The back key is ignored, so the only way to leave is the close button, which plays the click
     * sound and runs the slide-out animation.
     */
    @Override public void onBackPressed() {
        // Do nothing
    }

    /**
     * Clearing the static handler drops its reference to this destroyed activity; any code that
     * posts to Profile.handler afterwards has to check for null first.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * The order matters: views must be looked up before drawScreen sizes them and before
     * setpartnerData writes numbers into them, and the handler must exist before any avatar can be
     * tapped.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because every findViewById call in findViewByIds
        // searches it.
        setContentView(R.layout.profile);
        fonts   = new AppFonts(this);
        music   = MusicManager.getInstance(this);
        findViewByIds();
        initHandler();
        drawScreen();

        setpartnerData();
        Intent intent = getIntent();
        if(intent != null) {
            Bundle extra = intent.getExtras();
            // When the extra "where" is true, both edit controls are hidden and the profile is
            // read-only; a missing key reads as false and leaves them visible.
            boolean mode = extra.getBoolean("where");

            if(mode) {
                editButton.setVisibility(View.INVISIBLE);
                editNameCheck.setVisibility(View.INVISIBLE);
            }else {
                editButton.setVisibility(View.VISIBLE);
                editNameCheck.setVisibility(View.VISIBLE);
            }
        }

        // The chip value is turned into a String and parsed as an int before formatting, so
        // FormatNum always receives an int.
        chipsPointText.setText(""+PreferenceManager.FormatNum(Integer.parseInt(String.valueOf(PreferenceManager.GetChips()))));
        usernameText.setText(PreferenceManager.GetUserName());

        // External storage is used only when it is mounted, which is the same test the camera
        // intent uses before it passes EXTRA_OUTPUT.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // An empty stored picture path means the player uses an avatar. A non-empty path is
        // decoded from disk and stretched to 256 by 256 pixels whatever its aspect ratio; if
        // decoding returns null, the view keeps the image from its layout.
        if(!PreferenceManager.GetUserPicture().equals("")) {
            Bitmap myBitmap = BitmapFactory.decodeFile(PreferenceManager.GetUserPicture());
            if (myBitmap != null) {
                Bitmap bitmap = Bitmap.createScaledBitmap(myBitmap, 256, 256, false);
                userImage.setImageBitmap(bitmap);
            }
            Logger.Print();
        }else {
            // This drawable id was stored by the avatar grid through setProfile_pic.
            userImage.setImageResource(PreferenceManager.getProfile_pic());
        }


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick ( View arg0 ) {
                music.buttonClick();
                // overridePendingTransition is called right after finish so that the closing
                // transition uses these two animations.
                finish();
                overridePendingTransition(R.anim.none,R.anim.to_lefttoright);
            }
        });
    }

    /**
     * Click handler shared by the edit button and the confirm button of the inline name row, which
     * are told apart by view id; any other id only plays the click sound.
     */
    public void clickprofile(View view) {

        lastClickTime = SystemClock.elapsedRealtime();
        this.music.buttonClick();

        switch (view.getId()) {
            case R.id.btn_edit:
                if(IsMyProfile) {
                    // Both storage permissions must already be granted for the chooser to open.
                    // Otherwise the dialog with the "Allow" button appears, and that button starts
                    // requestStoragePermission.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ChoosePhotoSelect();
                    } else {
                        JustOk(getString(R.string.permission_title), getString(R.string.permission_msg), "Allow");
                    }
                }
                break;

            case R.id.right:
                // Blank or whitespace-only input leaves the edit row open and stores nothing.
                if(nameField.getText().toString().trim().isEmpty()) {
                    return;
                }
                // Only the first character is upper-cased and the rest stays as typed, so "ace" is
                // stored as "Ace". The dashboard is told about the change right after.
                PreferenceManager.SetUserName(nameField.getText().toString().substring(0, 1).toUpperCase() + nameField.getText().toString().substring(1));
                if(Dashboard.handler != null){
                    // The new name is reported to the dashboard only when it has registered a handler.
                    Dashboard.handler.sendEmptyMessage(ResponseCode.USERNAME_CHANGED);
                }
                usernameText.setText(nameField.getText().toString());
                userNameLinear.setVisibility(View.VISIBLE);
                // Swaps the edit row back out for the name row.
                profileEditLinear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the avatar grid. The dialog is built on the first call and reused after that, unless
     * the activity is finishing or destroyed or the dialog is already showing, in which case the
     * call returns without doing anything.
     */
    public void selectAvatarPopUp ( ) {
        boolean updateDialog = true;
        try {
            if ( avatarDialog != null ) {
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices are
                // checked with isFinishing alone.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                    if ( isFinishing() || isDestroyed() || avatarDialog.isShowing() ) {
                        updateDialog = false;
                    }
                } else if ( isFinishing() || avatarDialog.isShowing() ) {
                    updateDialog = false;
                }
            } else {
                // Built once with a transparent theme, no title bar and the pause animation style;
                // it cannot be cancelled with back or an outside touch, so it closes only through
                // its close button or an avatar tap.
                avatarDialog = new Dialog( this, R.style.Theme_Transparent );
                avatarDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                avatarDialog.setContentView( R.layout.avatar2 );
                avatarDialog.setCancelable( false );
                WindowManager.LayoutParams attributes = avatarDialog.getWindow().getAttributes();
                attributes.windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch ( Exception e ) {
            // Any exception while checking or building the dialog skips showing it rather than
            // crashing the screen.
            updateDialog = false;
            e.printStackTrace();
        }
        if ( ! updateDialog ) {
            return;
        }

        FrameLayout mFrame = (FrameLayout) avatarDialog.findViewById( R.id.main_frame );
        // The layout params are changed in place without a setLayoutParams call, so the new values
        // take effect when the dialog is laid out at show().
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
        flp.width  = appData.getwidthMK(890);
        flp.height = appData.getheightMK(622);

        RecyclerView recyclerView = (RecyclerView) avatarDialog.findViewById(R.id.avatr_recycler);
        TextView title = (TextView) avatarDialog.findViewById( R.id.title );
        Button close = (Button) avatarDialog.findViewById(R.id.close);

        flp = (FrameLayout.LayoutParams) title.getLayoutParams();
        flp.topMargin = appData.getheightMK(70);
        title.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(35) );
        title.setTypeface( fonts.PoetsenOne );

        flp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        flp.topMargin =appData.getheightMK(50);

        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) close.getLayoutParams();
        closeParams.width        = FrameLayout.LayoutParams.WRAP_CONTENT;
        closeParams.height       = FrameLayout.LayoutParams.WRAP_CONTENT;
        closeParams.rightMargin =  appData.getwidthMK(75);
        closeParams.topMargin    = appData.getheightMK(60);

        // Appends ten flags, true only at the stored avatar index. The index -1, set after a
        // cropped photo is saved, matches none of them, so no avatar is marked.
        for (int i = 0 ; i < 10 ;i++){
            if(PreferenceManager.GetAvatarSelectedIndex() == i ){
                avatarSelections.add(true);
            }else {
            avatarSelections.add(false);
            }
        }

        // Java evaluates preparedData first, and it clears the flags when a custom picture path is
        // stored; the adapter then keeps a reference to this same list, not a copy.
        adapter = new Adapter(preparedData(),avatarSelections);
        // Five columns, so the ten avatars fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Raises the grid above its sibling views in the dialog frame so the title and background
        // don't cover it.
        recyclerView.bringToFront();
        recyclerView.setAdapter(adapter);
        avatarDialog.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without picking leaves the preferences and the flags unchanged.
                avatarDialog.dismiss();
            }
        });
    }

    /**
     * Shows the Gallery/Camera/Avatar chooser, following the same build-once and skip-if-showing
     * rule as selectAvatarPopUp.
     */
    private void ChoosePhotoSelect ( ) {
        boolean updateDialog = true;
        try {
            if ( photoChooserDialog != null ) {
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                    if ( isFinishing() || isDestroyed() || photoChooserDialog.isShowing() ) {
                        updateDialog = false;
                    }
                } else if ( isFinishing() || photoChooserDialog.isShowing() ) {
                    updateDialog = false;
                }
            } else {
                photoChooserDialog = new Dialog( this, R.style.Theme_Transparent );
                photoChooserDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                photoChooserDialog.setContentView( R.layout.alert );
                photoChooserDialog.setCancelable( false );
                WindowManager.LayoutParams attributes = photoChooserDialog.getWindow().getAttributes();
                attributes.windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch ( Exception e ) {
            updateDialog = false;
            e.printStackTrace();
        }
        if ( ! updateDialog ) {
            return;
        }

        calledPhotoChooser = true;

        FrameLayout mFrame = (FrameLayout) photoChooserDialog.findViewById( R.id.main_frame );
        LinearLayout centerLinear = (LinearLayout) photoChooserDialog.findViewById( R.id.center_linear );
        TextView title = (TextView) photoChooserDialog.findViewById( R.id.title );
        TextView message = (TextView) photoChooserDialog.findViewById( R.id.msg );
        Button galleryButton = (Button) photoChooserDialog.findViewById( R.id.button1 );
        Button avatarButton = (Button) photoChooserDialog.findViewById( R.id.button3 );
        Button camera = (Button) photoChooserDialog.findViewById( R.id.button2 );
        ImageView closeBut = (ImageView) photoChooserDialog.findViewById( R.id.close_btn );
        LinearLayout btnLinear = (LinearLayout) photoChooserDialog.findViewById( R.id.button_linear );

        // Widths and horizontal margins go through getwidthMK and heights and vertical margins
        // through getheightMK, the same split used in every dialog on this screen.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
        flp.width  = appData.getwidthMK(900);
        flp.height = appData.getheightMK(520);
        flp.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams llpc = (FrameLayout.LayoutParams) closeBut.getLayoutParams();
        llpc.width = appData.getwidthMK(65);
        llpc.height = appData.getheightMK(65);
        llpc.rightMargin =  appData.getwidthMK(60);
        llpc.topMargin = appData.getheightMK(46);

        title.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(40) );

        //title
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) title.getLayoutParams();
        llp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = appData.getheightMK(60);

        FrameLayout.LayoutParams llpch = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
        llpch.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llpch.height = appData.getheightMK(322);
        llpch.gravity = Gravity.CENTER_HORIZONTAL;
        llpch.topMargin = appData.getheightMK(155);

        message.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );

        LinearLayout.LayoutParams llpm = (LinearLayout.LayoutParams) message.getLayoutParams();
        llpm.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        llpm.width = FrameLayout.LayoutParams.WRAP_CONTENT;

        title.setTypeface( fonts.PoetsenOne, Typeface.BOLD);
        message.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        //button
        LinearLayout.LayoutParams llpb = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
        llpb.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.topMargin = appData.getheightMK(60);

        LinearLayout.LayoutParams llpgallery = (LinearLayout.LayoutParams) galleryButton.getLayoutParams();
        llpgallery.width = appData.getwidthMK(200);
        llpgallery.height = appData.getheightMK(75);

        LinearLayout.LayoutParams llpcamera = (LinearLayout.LayoutParams) camera.getLayoutParams();
        llpcamera.width = appData.getwidthMK(200);
        llpcamera.height = appData.getheightMK(75);
        llpcamera.leftMargin = appData.getwidthMK(10);

        LinearLayout.LayoutParams llpavatar = (LinearLayout.LayoutParams) avatarButton.getLayoutParams();
        llpavatar.width = appData.getwidthMK(200);
        llpavatar.height = appData.getheightMK(75);
        llpavatar.leftMargin = appData.getwidthMK(10);

        galleryButton.setPadding( 0, 0, 0, appData.getheightMK(8) );
        galleryButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );
        galleryButton.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        // The same alert layout also serves JustOk and EditName, which never touch these two
        // buttons, so this dialog makes them visible itself.
        camera.setVisibility(View.VISIBLE);
        camera.setPadding( 0, 0, 0, appData.getheightMK(8) );
        camera.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );
        camera.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        avatarButton.setVisibility(View.VISIBLE);
        avatarButton.setPadding( 0, 0, 0, appData.getheightMK(8) );
        avatarButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );
        avatarButton.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        galleryButton.setBackgroundResource( R.drawable.btn );
        camera.setBackgroundResource( R.drawable.btn );
        avatarButton.setBackgroundResource( R.drawable.btn );

        closeBut.setVisibility( View.VISIBLE );
        title.setText( getString( R.string.profile_title ) );
        galleryButton.setText("Gallery");
        camera.setText("Camera");
        avatarButton.setText("Avatar");
        message.setText( getString( R.string.profile_msg ) );

        // The chooser hands back a content Uri, and onActivityResult copies it into mFileTemp
        // before cropping.
        galleryButton.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View arg0 ) {
                music.buttonClick();
                // The dialog is dismissed before the picker launches, so it is not still open when
                // the result comes back.
                PreferenceManager.dismissDialog(photoChooserDialog);
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                            REQUEST_CODE_GALLERY);

                } catch (Exception e) {
                    Logger.Print();
                    e.printStackTrace();
                }
            }
        });

        camera.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View arg0 ) {
                music.buttonClick();
                PreferenceManager.dismissDialog(photoChooserDialog);
                // The camera writes straight into mFileTemp only when storage is mounted;
                // otherwise EXTRA_OUTPUT is null. Either way, onActivityResult sends mFileTemp to
                // the crop step.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                try {
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Uri
                                    .fromFile(mFileTemp) : null);
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } );

        avatarButton.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View arg0 ) {
                music.buttonClick();
                // The chooser is dismissed before the grid opens, so the two dialogs never
                // overlap.
                photoChooserDialog.dismiss();
                selectAvatarPopUp();
            }
        } );

        closeBut.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View arg0 ) {
                music.buttonClick();
                PreferenceManager.dismissDialog(photoChooserDialog);
            }
        } );

        PreferenceManager.showDialog(photoChooserDialog);
    }

    /**
     * Name editor dialog that checks its input on OK: the trimmed name must be 1 to 15 characters
     * long, and the stored name changes only when it differs from the current one.
     */
    private void EditName ( ) {
        boolean updateDialog = true;
        try {
            if ( editNameDialog != null ) {
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                    if ( isFinishing() || isDestroyed() || editNameDialog.isShowing() ) {
                        updateDialog = false;
                    }
                } else if ( isFinishing() || editNameDialog.isShowing() ) {
                    updateDialog = false;
                }
            } else {
                editNameDialog = new Dialog( this, R.style.Theme_Transparent );
                editNameDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                editNameDialog.setContentView( R.layout.alert );
                editNameDialog.setCancelable( false );
                WindowManager.LayoutParams attributes = editNameDialog.getWindow().getAttributes();
                attributes.windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch ( Exception e ) {
            updateDialog = false;
            e.printStackTrace();
        }
        if ( ! updateDialog ) {
            return;
        }

        FrameLayout mFrame = (FrameLayout) editNameDialog.findViewById( R.id.main_frame );
        LinearLayout centerLinear = (LinearLayout) editNameDialog.findViewById( R.id.center_linear );
        TextView title = (TextView) editNameDialog.findViewById( R.id.title );
        final EditText nameEdit = (EditText) editNameDialog.findViewById( R.id.edit_name );
        ((TextView) editNameDialog.findViewById( R.id.msg )).setVisibility( View.GONE );
        Button okButton = (Button) editNameDialog.findViewById( R.id.button1 );
        LinearLayout btnLinear = (LinearLayout) editNameDialog.findViewById( R.id.button_linear );

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
        flp.width  = appData.getwidthMK(900);
        flp.height = appData.getheightMK(520);
        flp.gravity = Gravity.CENTER;

        title.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(40) );

        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) title.getLayoutParams();
        llp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = appData.getheightMK(60);

        FrameLayout.LayoutParams llpch = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
        llpch.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llpch.height = appData.getheightMK(322);
        llpch.gravity = Gravity.CENTER_HORIZONTAL;
        llpch.topMargin = appData.getheightMK(155);

        title.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        LinearLayout.LayoutParams llpb = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
        llpb.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.topMargin = appData.getheightMK(60);

        LinearLayout.LayoutParams llpok = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        llpok.width = appData.getwidthMK(213);
        llpok.height = appData.getheightMK(75);
        okButton.setPadding( 0, 0, 0, appData.getheightMK(8) );
        okButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );
        okButton.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        // The field is filled with the current name, so pressing OK with no edits takes the
        // unchanged branch.
        LinearLayout.LayoutParams llpe = (LinearLayout.LayoutParams) nameEdit.getLayoutParams();
        llpe.width = appData.getwidthMK(550);
        llpe.height = appData.getheightMK(60);
        nameEdit.setVisibility( View.VISIBLE );
        nameEdit.setText( PreferenceManager.GetUserName() );
        nameEdit.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        title.setText("EDIT NAME");
        okButton.setText("OK");

        nameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                String rawText = nameEdit.getText().toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        okButton.setOnClickListener( new View.OnClickListener() {

            @Override public void onClick ( View arg0 ) {

                music.buttonClick();
                // A worked example: "  Jo  " trims to "Jo" (length 2) and is accepted, empty input
                // gets "Please enter valid name", and 16 or more characters get "Username is too
                // long". In the error cases the editor stays open behind the error dialog.
                String name = nameEdit.getText().toString().trim();
                int length = name.length();
                if (length > 0 && length <= 15) {
                    // The comparison is made before capitalizing, so typing "bob" while "Bob" is
                    // stored counts as a change and writes "Bob" again.
                    if (name.equals(PreferenceManager.GetUserName())) {
                        PreferenceManager.dismissDialog(editNameDialog);
                    } else {
                        PreferenceManager.dismissDialog(editNameDialog);
                        PreferenceManager.SetUserName(name.substring(0, 1).toUpperCase() + name.substring(1));
                        // Dashboard's saved games are refreshed after the name changes, before the
                        // label is redrawn from preferences.
                        Dashboard.savedGamesUpdate();
                        usernameText.setText("" + PreferenceManager.GetUserName());
                    }
                } else if (length > 15) {
                    JustOk("ERROR", "Username is too long", "OK");
                } else {
                    JustOk("ERROR", "Please enter valid name", "OK");
                }

            }
        } );
        PreferenceManager.showDialog(editNameDialog);
    }

    /**
     * Starts the crop activity on mFileTemp with a 6:6 aspect, which gives a square result, and
     * with scaling turned on. If it cannot start, the error is printed and the picture flow ends
     * with nothing saved.
     */
    private void startCropImage() {

        try {
            Intent intent = new Intent(this,CropImage.class);
            intent.putExtra("image-path", mFileTemp.getPath());
            intent.putExtra("scale", true);

            intent.putExtra("aspectX", 6);
            intent.putExtra("aspectY", 6);

            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Any cancelled or failed result returns at once, so an aborted pick leaves the old picture
     * and the preferences untouched.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {

                    // data.getData() is the Uri chosen in the gallery picker; its bytes are copied
                    // into mFileTemp so that the crop step always reads a local file.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                        copyStream(inputStream,fileOutputStream);
                    }
                    // Both streams are closed, the output first; an exception skips the crop.
                    startCropImage();

                } catch (Exception e ) {
                    e.printStackTrace();
                }

                break;

            case REQUEST_CODE_TAKE_PICTURE:

                // The camera has already written its photo into mFileTemp, so cropping can start
                // directly.
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:

                // The crop activity reports its output file under "image-path"; without that path,
                // nothing changes.
                String path = data.getStringExtra("image-path");
                Logger.Print();
                if (path == null) {
                    return;
                }

                try{

                    // With the path saved, the next onCreate decodes this file instead of loading
                    // an avatar drawable.
                    PreferenceManager.SetUserPicture(path);

                    Drawable d = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                    userImage.setImageDrawable(d);

                    // Index -1 stands for no avatar, so the grid's flag loop marks none of the
                    // ten.
                    PreferenceManager.SetAvatarSelectedIndex(-1);

                   // If createFromPath returned null, this line throws and the exception is caught
                   // below. In that case the saved path and the index stay changed, but the
                   // Dashboard refresh and its message are skipped.
                   Dashboard.coverImage = ((BitmapDrawable)d).getBitmap();
                   Dashboard.savedGamesUpdate();

                   // The new picture is reported to the dashboard only when it has registered a handler.
                   if(Dashboard.handler != null)
                       Dashboard.handler.sendEmptyMessage(ResponseCode.USER_IMAGE_CHANGED);

                }catch (Exception e ){
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Copies the data in chunks of up to 1024 bytes until read returns -1. Each write uses
     * bytesRead, so a 2500-byte image is written as 1024, 1024 and 452 bytes. Neither stream is
     * closed here; the caller's try-with-resources closes them.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Single-button message dialog whose button text also picks its behaviour: "Allow", in any
     * case, shows the close icon and makes OK request storage permission, while any other text
     * only dismisses the dialog.
     */
    private void JustOk ( String titleStr , String MessageStr , final String BtnTxt ) {
        boolean updateDialog = true;
        try {
            // If the dialog is already showing, a new title and message are dropped, not queued,
            // so a second error raised while the first is open is never seen.
            if ( justOkDialog != null ) {
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                    if ( isFinishing() || isDestroyed() || justOkDialog.isShowing() ) {
                        updateDialog = false;
                    }
                } else if ( isFinishing() || justOkDialog.isShowing() ) {
                    updateDialog = false;
                }
            } else {
                justOkDialog = new Dialog( this, R.style.Theme_Transparent );
                justOkDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                justOkDialog.setContentView( R.layout.alert );
                justOkDialog.setCancelable( false );
                WindowManager.LayoutParams attributes = justOkDialog.getWindow().getAttributes();
                attributes.windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch ( Exception e ) {
            updateDialog = false;
            e.printStackTrace();
        }
        if ( ! updateDialog ) {
            return;
        }
        FrameLayout mFrame = (FrameLayout) justOkDialog.findViewById( R.id.main_frame );
        LinearLayout centerLinear = (LinearLayout) justOkDialog.findViewById( R.id.center_linear );
        TextView title = (TextView) justOkDialog.findViewById( R.id.title );
        TextView message = (TextView) justOkDialog.findViewById( R.id.msg );
        Button okButton = (Button) justOkDialog.findViewById( R.id.button1 );
        ImageView closeBut = (ImageView) justOkDialog.findViewById( R.id.close_btn );
        LinearLayout btnLinear = (LinearLayout) justOkDialog.findViewById( R.id.button_linear );

        // Uses the same frame, title, message and button sizes as the chooser dialog, so both
        // alerts look the same.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
        flp.width  = appData.getwidthMK(900);
        flp.height = appData.getheightMK(520);
        flp.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams llpc = (FrameLayout.LayoutParams) closeBut.getLayoutParams();
        llpc.width = appData.getwidthMK(65);
        llpc.height = appData.getheightMK(65);
        llpc.rightMargin =  appData.getwidthMK(60);
        llpc.topMargin = appData.getheightMK(46);

        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) title.getLayoutParams();
        llp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = appData.getheightMK(60);
        title.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(40) );

        FrameLayout.LayoutParams llpch = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
        llpch.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        llpch.height = appData.getheightMK(322);
        llpch.gravity = Gravity.CENTER_HORIZONTAL;
        llpch.topMargin = appData.getheightMK(155);

        LinearLayout.LayoutParams llpm = (LinearLayout.LayoutParams) message.getLayoutParams();
        llpm.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        llpm.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        message.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );

        title.setTypeface( fonts.PoetsenOne, Typeface.BOLD);
        message.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        LinearLayout.LayoutParams llpb = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
        llpb.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        llpb.topMargin = appData.getheightMK(60);

        LinearLayout.LayoutParams llpok = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        llpok.width = appData.getwidthMK(213);
        llpok.height = appData.getheightMK(75);
        okButton.setPadding( 0, 0, 0, appData.getheightMK(8) );
        okButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, appData.getSize(32) );
        okButton.setTypeface( fonts.PoetsenOne, Typeface.BOLD );

        title.setText(titleStr);
        okButton.setText(BtnTxt);
        message.setText(MessageStr);

        // The close icon is made visible only here; for other button texts its visibility stays as
        // the layout or an earlier call left it.
        if(BtnTxt.equalsIgnoreCase("allow")){
            closeBut.setVisibility(View.VISIBLE);
        }

        closeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.dismissDialog(justOkDialog);
            }
        });

        okButton.setOnClickListener( new View.OnClickListener() {

            @Override public void onClick ( View arg0 ) {

                music.buttonClick();
                PreferenceManager.dismissDialog(justOkDialog);
                // The dialog is dismissed before the Dexter request, so the system permission
                // prompt is not stacked on top of it.
                if(BtnTxt.equalsIgnoreCase("Allow")){
                    requestStoragePermission();
                }

            }
        } );
        PreferenceManager.showDialog(justOkDialog);
    }

    /**
     * The handler is static so the adapter and other code can reach it; each onCreate replaces it
     * with one tied to the newest Profile instance, and onDestroy clears it.
     */
    private void initHandler() {
        // Handles only message 10, which the adapter sends on an avatar tap with the position in
        // arg1. All ten flags are cleared and then the picked one is set, so position 4 leaves
        // only index 4 true. Returning false lets Handler also run its own handleMessage.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                    if( msg.what == 10){

                    int pos = msg.arg1;

                    for (int i = 0 ; i < 10 ;i++){
                        avatarSelections.set(i,false);
                    }
                    avatarSelections.set(pos,true);
                    adapter.notifyDataSetChanged();
                }

                return false;
            }
        });
    }

    /**
     * Looks up every view and wires the inline name checkbox. It must run before drawScreen and
     * setpartnerData, which both use these fields.
     */
    public void findViewByIds(){

        youTag = (ImageView) findViewById(R.id.you_tag);
        headerBgFrame = (FrameLayout) findViewById(R.id.header_bg);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        settingText = (TextView) findViewById(R.id.setting_text);
        centerLinear = (LinearLayout) findViewById(R.id.center_linear);
        userImage = (CircularImageView) findViewById(R.id.user_img);
        editButton = (ImageView) findViewById(R.id.btn_edit);
        usernameText = (TextView) findViewById(R.id.username);
        userImageLayout = (LinearLayout) findViewById(R.id.user_image_layout);
        userNameLinear = (LinearLayout) findViewById(R.id.user_name_linear);

        pointLinear = (LinearLayout) findViewById(R.id.point_linear);
        chipsIcon = (ImageView) findViewById(R.id.chips_icon);
        chipsPointText = (TextView) findViewById(R.id.chips_point);

        modeLinear = (LinearLayout) findViewById(R.id.mode_linear);
        playWonLinear = (LinearLayout) findViewById(R.id.play_won_linear);

        modePointLinear = (LinearLayout) findViewById(R.id.mode_point);
        nillBlindLinear= (LinearLayout) findViewById(R.id.nill_blind_linear);
        gamePlayedFrame = (FrameLayout) findViewById(R.id.game_played_frm);
        gamePlayedLabel = (TextView) findViewById(R.id.game_play_txt);
        gamePlayedNum = (TextView) findViewById(R.id.game_play_num);
        gameWonFrame = (FrameLayout) findViewById(R.id.game_won_frm);
        gameWonLabel = (TextView) findViewById(R.id.game_won_txt);
        gameWonNum = (TextView) findViewById(R.id.game_won_num);
        nilFrame = (FrameLayout) findViewById(R.id.nil_frm);
        nilLabel = (TextView) findViewById(R.id.nill_txt);
        nilNum = (TextView) findViewById(R.id.nill_num);
        nilSuccessFrame = (FrameLayout) findViewById(R.id.nil_frm_success);
        nilSuccessLabel = (TextView) findViewById(R.id.nill_txt_success);
        nilSuccessNum = (TextView) findViewById(R.id.nill_num_success);
        blindSuccessRateFrame = (FrameLayout) findViewById(R.id.blind_successrate_frm);
        blindSuccessRateLabel = (TextView) findViewById(R.id.blind_successrate_txt);
        blindSuccessRateNum = (TextView) findViewById(R.id.blind_successrate_num);
        successRateFrame = (FrameLayout) findViewById(R.id.successrate_frm);
        successRateLabel = (TextView) findViewById(R.id.successrate_txt);
        successRateNum = (TextView) findViewById(R.id.successrate_num);
        blindFrame = (FrameLayout) findViewById(R.id.blind_frm);
        blindText = (TextView) findViewById(R.id.blind_txt);
        blindNillNum = (TextView) findViewById(R.id.blind_nill_num);

        profileEditLinear = (LinearLayout) findViewById(R.id.profile_edit);
        rightButton = (ImageView) findViewById(R.id.right);
        nameField = (EditText) findViewById(R.id.name);

        editNameCheck = (CheckBox) findViewById(R.id.btn_edit_name);
        editNameText = (EditText) findViewById(R.id.edit_name_txt);

        // The name label and its inline editor get the same size, so swapping one for the other
        // doesn't shift the row.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) editNameText.getLayoutParams();
        flp.width  = appData.getwidthMK(300);
        flp.height = appData.getheightMK(60);

        flp = (FrameLayout.LayoutParams) usernameText.getLayoutParams();
        flp.width  = appData.getwidthMK(300);
        flp.height = appData.getheightMK(60);

        // Checking the box opens the editor filled with the current name. Unchecking it hides the
        // editor, saves non-empty text exactly as typed (with no trimming or capitalizing), and
        // redraws the label from preferences.
        editNameCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(!isChecked){

                    editNameText.setVisibility(View.GONE);
                    usernameText.setVisibility(View.VISIBLE);

                    // Empty text keeps the previous name, so clearing the field and closing the
                    // editor cancels the change.
                    if(!editNameText.getText().toString().equalsIgnoreCase("")) {
                        PreferenceManager.SetUserName(editNameText.getText().toString());
                    }
                    usernameText.setText(PreferenceManager.GetUserName());
                }else {

                    editNameText.setVisibility(View.VISIBLE);
                    editNameText.setText(PreferenceManager.GetUserName());

                    usernameText.setVisibility(View.GONE);
                }
            }
        });

        editNameText.setOnEditorActionListener(
                new EditText.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // The Enter key or the IME Done action closes the editor by unchecking the
                        // box, which runs the save path above. Returning false leaves the event
                        // unconsumed, so default handling still runs.
                        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                                (actionId == EditorInfo.IME_ACTION_DONE)) {

                            Logger.Print();
                            editNameCheck.setChecked(false);

                            return false;
                        }
                        return false;
                    }
                });

        chipsNameLinear = (LinearLayout) findViewById(R.id.chips_name_linear);
    }

    /**
     * Applies sizes, margins and fonts to every screen view through appData.setParams; the -1 and
     * -2 arguments equal Android's MATCH_PARENT and WRAP_CONTENT constants. Text sizes use
     * COMPLEX_UNIT_PX, so every getSize result is taken as raw pixels.
     */
    public void drawScreen(){

        appData.setParams(youTag,130,130,30,30,0,0);
        appData.setParams(profileEditLinear,-2,-2,0,0,0,0);
        appData.setParams(rightButton,90,90,0,0,0,0);
        appData.setParams(nameField,-2,-2,-10,0,0,0);
        nameField.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        nameField.setTypeface(fonts.PoetsenOne);

        appData.setParams(headerBgFrame,120,-2,0,0,0,0);
        appData.setParams(closeButton,-2,-2,0,7,5,0);
        appData.setParams(settingText,-2,-2,0,0,0,0,0,0,0,0);
        settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        settingText.setTypeface(fonts.PoetsenOne);

        appData.setParams(userImageLayout,-2,-1,0,40,0,0);

        appData.setParams(centerLinear,-1,-1,0,100,0,0);
        appData.setParams(userImage,250,250,0,0,0,0);
        appData.setParams(editButton,70,70,0,10,0,-10);
        appData.setParams(editNameCheck,80,80,0,0,0,0);

        appData.setParams(chipsNameLinear,-2,-2,20,0,0,0);
        usernameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        usernameText.setTypeface(fonts.PoetsenOne);

        appData.setParams(pointLinear,-2,-2,10,0,0,0);
        appData.setParams(chipsIcon,69,74,0,0,0,0);
        appData.setParams(chipsPointText,-2,-2,20,0,0,0);
        chipsPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(40));
        chipsPointText.setTypeface(fonts.PoetsenOne);

        // The six statistic frames below share this column; each has width -1 and height 0, and
        // each puts its label and number at fixed top margins.
        appData.setParams(modePointLinear,400,1236,0,0,0,0);
        appData.setParams(gamePlayedFrame,-1,0,0,0,0,0);
        appData.setParams(gamePlayedLabel,-2,-2,0,15,0,0);
        appData.setParams(gamePlayedNum,-2,-2,0,18,0,0);
        gamePlayedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        gamePlayedLabel.setTypeface(fonts.PoetsenOne);
        gamePlayedNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        gamePlayedNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(gameWonFrame,-1,0,0,0,0,0);
        appData.setParams(gameWonLabel,-2,-2,0,8,0,0);
        appData.setParams(gameWonNum,-2,-2,0,18,0,0);
        gameWonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        gameWonLabel.setTypeface(fonts.PoetsenOne);
        gameWonNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        gameWonNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(nilFrame,-1,0,0,0,0,0);
        appData.setParams(nilLabel,-2,-2,0,8,0,0);
        appData.setParams(nilNum,-2,-2,0,18,0,0);
        nilLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        nilLabel.setTypeface(fonts.PoetsenOne);
        nilNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        nilNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(nilSuccessFrame,-1,0,0,0,0,0);
        appData.setParams(nilSuccessLabel,-2,-2,0,15,0,0);
        appData.setParams(nilSuccessNum,-2,-2,0,18,0,0);
        nilSuccessLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        nilSuccessLabel.setTypeface(fonts.PoetsenOne);
        nilSuccessNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        nilSuccessNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(blindSuccessRateFrame,-1,0,0,0,0,0);
        appData.setParams(blindSuccessRateLabel,-2,-2,0,15,0,0);
        appData.setParams(blindSuccessRateNum,-2,-2,0,18,0,0);
        blindSuccessRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        blindSuccessRateLabel.setTypeface(fonts.PoetsenOne);
        blindSuccessRateNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        blindSuccessRateNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(successRateFrame,-1,0,0,0,0,0);
        appData.setParams(successRateLabel,-2,-2,0,15,0,0);
        appData.setParams(successRateNum,-2,-2,0,18,0,0);
        successRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        successRateLabel.setTypeface(fonts.PoetsenOne);
        successRateNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        successRateNum.setTypeface(fonts.PoetsenOne);

        appData.setParams(blindFrame,-1,0,0,0,0,0);
        appData.setParams(blindText,-2,-2,0,15,0,0);
        appData.setParams(blindNillNum,-2,-2,0,18,0,0);
        blindText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        blindText.setTypeface(fonts.PoetsenOne);
        blindNillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
        blindNillNum.setTypeface(fonts.PoetsenOne);

        editNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30));
        editNameText.setTypeface(fonts.PoetsenOne);
    }

    /**
     * Returns the avatar drawable ids in grid order. Stored avatar indexes refer to these
     * positions, so reordering the list changes which image a saved index selects. The default
     * avatar is index 0 and help_avatar1 sits last, at index 9.
     */
    public ArrayList<Integer> preparedData(){

        ArrayList<Integer> data = new ArrayList<>();

        data.add(R.drawable.default_avatar);
        data.add(R.drawable.help_avatar2);
        data.add(R.drawable.help_avatar3);
        data.add(R.drawable.help_avatar4);
        data.add(R.drawable.help_avatar5);
        data.add(R.drawable.help_avatar6);
        data.add(R.drawable.help_avatar7);
        data.add(R.drawable.help_avatar8);
        data.add(R.drawable.help_avatar9);
        data.add(R.drawable.help_avatar1);

        // When a custom picture is stored, all flags are cleared so that no avatar shows as
        // selected in the grid.
        if(!PreferenceManager.GetUserPicture().equals("")){
            for (int i = 0 ; i < avatarSelections.size() ;i++) {
                avatarSelections.set(i,false);
            }
        }

        return data;
    }

    /**
     * Grid adapter over the drawable ids and the shared flag list; positions must line up, and
     * selections needs at least as many entries as items or binding throws.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<Integer> items;
        /**
         * This empty list is replaced by the constructor argument, so the adapter always reads
         * Profile's avatarSelections.
         */
        ArrayList<Boolean> selections = new ArrayList<>();

        public Adapter(ArrayList<Integer> items,ArrayList<Boolean> selections) {
            this.items = items;
            this.selections = selections;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView Avatar;
            public ImageView Select;

            /**
             * Sizes the avatar image and the selection tag under it at creation time, so recycled
             * cells keep these sizes.
             */
            public MyViewHolder(View view) {
                super(view);
                Avatar  = (ImageView) view.findViewById(R.id.image);
                Select = (ImageView) view.findViewById(R.id.select_tag);

                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) Avatar.getLayoutParams();
                flp.width  = appData.getwidthMK(120);
                flp.height = appData.getheightMK(121);

                flp = (FrameLayout.LayoutParams) Select.getLayoutParams();
                flp.width  = appData.getwidthMK(120);
                flp.height = appData.getheightMK(60);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflated with attachToRoot set to false, because the RecyclerView attaches the cell
            // itself.
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.avatar, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;

                myViewHolder.Avatar.setImageResource(items.get(position));

                // Tapping the image shows that avatar, clears the stored picture path so the next
                // onCreate loads the avatar, stores the drawable id and index, closes the dialog,
                // and sends message 10 so the flags move to this position.
                myViewHolder.Avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        userImage.setImageResource(items.get(position));
                        PreferenceManager.SetUserPicture("");

                        PreferenceManager.setProfile_pic(items.get(position));
                        PreferenceManager.SetAvatarSelectedIndex(position);
                        if(avatarDialog != null)
                            avatarDialog.dismiss();

                        Message msg = new Message();
                        msg.what = 10;
                        msg.arg1 = position;
                        // The message goes to Profile.handler, which is set between onCreate and
                        // onDestroy; position is the value captured when this cell was bound.
                        handler.sendMessage(msg);
                    }
                });

                // Tapping the selection tag applies the image and clears the picture path, but it
                // stores no index and sends no message, so the flags stay as they were.
                myViewHolder.Select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        userImage.setImageResource(items.get(position));
                        PreferenceManager.SetUserPicture("");

                        PreferenceManager.setProfile_pic(items.get(position));
                        if(avatarDialog != null)
                            avatarDialog.dismiss();

                    }
                });

                // The tag shows only where the flag is true; after message 10 that is exactly one
                // cell.
                if(selections.get(position)){
                    myViewHolder.Select.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.Select.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from items, ten entries from preparedData.
            return items.size();
        }


    }

    /**
     * Fills the partnership numbers from the JSON string kept in preferences. Counts are shown
     * bare and rates get "%", so a success rate of 75 shows "75%". A missing key or non-numeric
     * value throws JSONException at that line; views set before it show the new values and views
     * after it keep their old text.
     */
    public void setpartnerData() {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(PreferenceManager.getPartnershipData());
            gamePlayedNum.setText("" + jSONObject.getInt("played"));
            gameWonNum.setText("" + jSONObject.getInt(AppData.WON));
            nilNum.setText("" + jSONObject.getInt(AppData.NILL));
            nilSuccessNum.setText(jSONObject.getInt(AppData.NILL_SUCCESS) + "%");
            blindSuccessRateNum.setText(jSONObject.getInt(AppData.BLIND_SUCCESS) + "%");
            successRateNum.setText(jSONObject.getInt(AppData.SUCCESS_RATE) + "%");
            blindNillNum.setText("" + jSONObject.getInt(AppData.BLIND_NILL));
            Logger.Print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setpartnerData but reads the solo JSON; the blind count and blind success rate
     * are not touched, so they keep whatever text they already had.
     */
    @SuppressLint("SetTextI18n")
    public void setsoloData() {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(PreferenceManager.getSoloData());
            gamePlayedNum.setText("" + jSONObject.getInt("played"));
            gameWonNum.setText("" + jSONObject.getInt(AppData.WON));
            nilNum.setText("" + jSONObject.getInt(AppData.NILL));
            nilSuccessNum.setText(jSONObject.getInt(AppData.NILL_SUCCESS) + "%");
            successRateNum.setText(jSONObject.getInt(AppData.SUCCESS_RATE) + "%");
            Logger.Print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's details page in system settings so the player can grant permanently denied
     * permissions by hand. Request code 101 matches no case in onActivityResult, so returning from
     * settings changes nothing here.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Requests both storage permissions and fine location as one Dexter batch. The chooser opens
     * only when all three are granted, so denying location also blocks the photo flow.
     */
    private void requestStoragePermission() {

        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            ChoosePhotoSelect();

                        }

                        // This check runs on its own, not in an else, so a report with some
                        // permissions granted and one permanently denied still shows the settings
                        // dialog.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues straight away without showing a rationale, so the
                        // system prompt simply appears again.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter errors are reported with a short toast only; no dialog opens and
                        // the picture flow stops.
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();

    }

    /**
     * Shown when any permission is permanently denied: "GOTO SETTINGS" closes the dialog and opens
     * the app details page, and "Cancel" only closes it.
     */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app setting.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

}
