/*
 * Opens the Profile screen from the Dashboard and checks what it shows and changes: the stats, the
 * user name, the built-in avatars and a picture from another app's gallery or camera. profile()
 * declines the first-run offers, seeds partnership stats and taps the user frame, so each test
 * starts on Profile with known numbers. Pictures from outside are plain PNG files written by
 * picture(); results from other apps are fed back with receiveResult, and MediaScanner answers the
 * media store calls that the camera path makes. After each step the test reads the preferences and
 * the image views on Profile and then the Dashboard.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrenex.spades.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ProfileTest {

    /**
     * Finds the view by its id name through Host and returns its text; the view must be a TextView
     * or the cast fails.
     */
    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Splash -> Dashboard (first-run offers declined) -> the user frame opens Profile. */
    static Host profile() {
        // Declining both first-run offers lands on the Dashboard before any stats are set.
        Host host = Host.launch().run(4000).tap("button1", 1500).tap("button2", 1500);
        // Stored after the Dashboard is up and before the user frame is tapped, so Profile reads
        // these values when it opens.
        PreferenceManager.setPartnershipData("{\"played\":12,\"won\":7,\"nill\":4,\"nill_won\":3,\"nill_success\":75,"
                + "\"bnill_success\":50.5,\"success_rate\":58,\"blind_nill\":2,\"blind_nill_won\":1}");
        host.tap("userfrm", 1500);
        assertTrue(host.front() instanceof Profile);
        return host;
    }

    @Test
    public void showsStatsAndChangesName() {
        Host host = profile();
        // A fresh install's chips, with a grouping comma as NumFormat gives below a million.
        assertEquals("25,000", text(host, "chips_point"));
        assertEquals("Guest", text(host, "username"));
        String[] ids = {"game_play_num", "game_won_num", "nill_num", "nill_num_success", "blind_successrate_num",
                "successrate_num", "blind_nill_num"};
        // Rates are shown as whole percents cut down, not rounded: bnill_success 50.5 shows as
        // "50%", success_rate 58 as "58%".
        String[] shown = {"12", "7", "4", "75%", "50%", "58%", "2"};
        for (int i = 0; i < ids.length; i++) assertEquals(ids[i], shown[i], text(host, ids[i]));

        host.find("btn_edit_name").performClick();  // a CheckBox: the tap toggles it
        TextView field = (TextView) host.find("edit_name_txt");
        assertEquals("Guest", field.getText().toString());
        field.setText("Ace");
        // The Done action stores the name and updates the Profile heading at once, without closing
        // the editor by another tap.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Ace", PreferenceManager.GetUserName());
        assertEquals("Ace", text(host, "username"));
        host.tap("btn_close", 1500);
        assertTrue(host.front() instanceof Dashboard);
        // Back on the Dashboard, the user name view shows the new name as well.
        assertEquals("Ace", text(host, "usertext"));
    }

    /**
     * Writes a blank w×h ARGB PNG at full quality; the stream is closed before returning, so the
     * file is complete when the app decodes it.
     */
    static File picture(File file, int w, int h) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The system's media scanner, which a camera intent's file uri passes through: it keeps the file's uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers any call with a Bundle whose EXTRA_STREAM is the file uri of the path given as
         * arg; the other provider methods do nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void picksAvatarGalleryAndCameraPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under the media store's authority, so the app's media store calls reach
        // MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Host host = profile();
        Activity profile = host.front();
        // The photo chooser waits for the storage permissions: "Allow" starts Dexter's request.
        host.tap("btn_edit", 300).tap("button1", 1000);
        assertTrue(host.front().getClass().getSimpleName(), host.front() instanceof com.karumi.dexter.DexterActivity);
        host.allowPermissions(1000);
        // Once the permissions are granted, Dexter's screen closes and Profile is in front again
        // with its own title.
        assertEquals(profile, host.front());
        assertEquals(profile.getString(R.string.profile_title), text(host, "title"));

        host.tap("button3", 1000);
        RecyclerView grid = (RecyclerView) host.find("avatr_recycler");
        // The avatar grid holds 10 entries; position 3 is picked below.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image).performClick();
        host.run(300);
        // Position 3 stores index 3 and the drawable help_avatar4, so the index counts from 0 and
        // the drawable names from 1.
        assertEquals(3, PreferenceManager.GetAvatarSelectedIndex());
        assertEquals(R.drawable.help_avatar4, PreferenceManager.getProfile_pic());
        assertEquals(R.drawable.help_avatar4,
                shadowOf(((ImageView) host.find("user_img")).getDrawable()).getCreatedFromResId());

        // Gallery: the picker is another app; it answers with a picture's uri.
        host.tap("btn_edit", 300).tap("button1", 300);
        // The chooser is not started inside the app; Host records it in `external`, so the newest
        // entry is this request.
        Intent gallery = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        File shot = picture(new File(profile.getCacheDir(), "shot.png"), 300, 200);
        // A 300×200 picture is sent back as the gallery's answer and comes out of the crop
        // 200×200.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        host.run(50);  // CropImage runs and answers
        assertTrue(Dashboard.handler.hasMessages(132));
        String path = PreferenceManager.GetUserPicture();
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // A picture of one's own clears the avatar index to -1, so no built-in avatar counts as
        // chosen.
        assertEquals(-1, PreferenceManager.GetAvatarSelectedIndex());
        assertEquals(200, ((BitmapDrawable) ((ImageView) host.find("user_img")).getDrawable()).getBitmap().getWidth());
        host.run(500);

        // Camera: another app writes the photo where EXTRA_OUTPUT points.
        host.tap("btn_edit", 300).tap("button2", 300);
        Intent camera = host.external.get(host.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera request names the file to write; the test writes a 120×400 picture there and
        // answers RESULT_OK with no data intent.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()), 120, 400);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        host.run(500);
        // The stored picture made from the 120×400 photo is 120 pixels high.
        assertEquals(120, BitmapFactory.decodeFile(PreferenceManager.GetUserPicture()).getHeight());

        host.tap("btn_close", 1500);
        assertTrue(host.front() instanceof Dashboard);
        // The Dashboard's user image shows the same Bitmap object held in Dashboard.coverImage.
        assertEquals(Dashboard.coverImage, ((BitmapDrawable) ((ImageView) host.find("userimage")).getDrawable()).getBitmap());
    }
}
