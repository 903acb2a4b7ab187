/*
 * Shows a modal, transparent dialog with a rotating progress image and a message, and hides it
 * again. show(message) builds a new Dialog each call, sizes and styles the views through AppData
 * and AppFonts, starts the rotation and shows it unless the activity is finishing. dismiss() stops
 * the animation and closes the dialog if it is showing. Calling dismiss before any show does
 * nothing, since the dialog is still null.
 */
package com.dalrenex.spades.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrenex.spades.R;

public class ProgressDialog2 {

    Context context;
    Activity activity;
    ImageView progressImage;
    AppData appData;
    String message;
    private Dialog dialog;
    TextView loadingText;
    AppFonts appFonts;

    /**
     * Only stores references; no views or dialog exist until show is called.
     */
    public ProgressDialog2(Context context, Activity activity) {
        this.context = context;
        appData = AppData.getInstance();
        this.activity = activity;
    }

    public void dismiss() {
        try {
            // After a second show, the field points to the newest dialog, so this closes only that
            // one.
            if (dialog != null && dialog.isShowing()) {
                // Clears the rotation before dismissing so the animation stops with the dialog.
                if (progressImage.getAnimation() != null)
                    progressImage.clearAnimation();
                dialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Each call creates and shows a fresh dialog and overwrites the dialog, image and text fields.
     */
    public void show(String message) {

        this.message = message;
        dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        appFonts = new AppFonts(activity);
        View v = activity.getLayoutInflater().inflate(R.layout.progress, null, false);
        progressImage = (ImageView) v.findViewById(R.id.progessimg);
        loadingText = (TextView) v.findViewById(R.id.tvLodingText);
        loadingText.setText(message);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getwidth1(30));
        loadingText.setTypeface(appFonts.PoetsenOne, Typeface.BOLD);
        // The layout params are changed in place before setContentView, so the 100-unit size from
        // AppData applies when the view is first laid out.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.findViewById(R.id.progessimg).getLayoutParams();
        params.width = appData.getwidth1(100);
        params.height = appData.getheight1(100);
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.progress);
        rotate.setInterpolator(new LinearInterpolator());
        progressImage.startAnimation(rotate);
        dialog.setContentView(v);
        // Not cancelable: the back key and outside touches leave it open, so only dismiss() closes
        // it.
        dialog.setCancelable(false);
        try {
            // Skips showing on a finishing activity; any other failure from show() is logged.
            if (!activity.isFinishing())
                dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
