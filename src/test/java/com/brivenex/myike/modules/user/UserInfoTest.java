/*
 * Tests profile editing, log out and avatar upload under Robolectric, using the login, click,
 * follow, type and toast helpers from AccountTest. userTab registers an account, stores its token
 * in LocalCacheUtils and opens the 我 tab. held reads the server's copy of that profile, so each
 * test can compare the screen, the cache and the server. The avatar test answers the camera, album
 * and crop requests with fake results and a registered crop activity. It then compares the bytes
 * of the newest local img_ file with those fetched from the uploaded avatar's URL.
 */
package com.brivenex.myike.modules.user;

import static com.brivenex.myike.modules.launch.AccountTest.MOBILE;
import static com.brivenex.myike.modules.launch.AccountTest.click;
import static com.brivenex.myike.modules.launch.AccountTest.follow;
import static com.brivenex.myike.modules.launch.AccountTest.registered;
import static com.brivenex.myike.modules.launch.AccountTest.type;
import static com.brivenex.myike.modules.launch.AccountTest.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.user.activity.SettingActivity;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;
import com.commonslibrary.commons.config.SystemConfig;
import com.geekandroid.sdk.wheel.WheelView;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Profile (fields and avatar) and log out. */
public class UserInfoTest extends AppTest {

    /** Logs in an account registered through the stand-in's calls and opens the 我 tab. */
    MainActivity userTab() throws Exception {
        // registered returns a token for MOBILE with password "secret1", the same password the
        // logout test types in later to log back in.
        LocalCacheUtils.getInstance().setToken(registered(server, "secret1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3)).setup().get();
        // The tab is returned only once its profile request has put MOBILE into the cached user
        // info.
        waitFor(() -> MOBILE.equals(LocalCacheUtils.getInstance().getUserInfo().getMobile()));
        return main;
    }

    JsonObject held() throws Exception {
        // Uses the cached token, so it reads the profile of whoever is logged in at that moment.
        return api("v=member.getmyinfo&token=" + LocalCacheUtils.getInstance().getToken()).getAsJsonObject();
    }

    /** Scrolls wheels of the dialog shown to the given positions (id, position, ...), then confirms. */
    static void pick(int... wheels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Arguments come as id and position pairs; an odd count throws on the missing position.
        for (int i = 0; i < wheels.length; i += 2) ((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(wheels[i + 1]);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming must close the dialog, which lets the next pick find a fresh one.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editedProfileIsSavedAndRefreshesTheCache() throws Exception {
        MainActivity main = userTab();
        click(main, R.id.rl_user_info);
        Activity info = follow(main, UserInfoActivity.class);
        assertEquals("个人信息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(MOBILE, ((TextView) info.findViewById(R.id.et_phone_number)).getText().toString());
        TextView right = info.findViewById(R.id.tv_title_right);
        assertEquals("编辑", right.getText().toString());
        click(info, R.id.tv_title_right);
        // The title button switches the screen into edit mode, and its label changes to match.
        assertEquals("保存", right.getText().toString());
        type(info, R.id.et_user_name, "张三");
        type(info, R.id.et_nick_name, "小张");
        type(info, R.id.et_email, "zhang@example.com");
        click(info, R.id.tv_sex);
        // Position 0 gives 男, which the server later stores as gender "0".
        pick(R.id.wheel_view, 0);
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        click(info, R.id.tv_birthday);
        // The year wheel starts 100 years before the current one, so this offset always lands on
        // 1990; months and days are zero-based, so 4 and 16 give the fifth month and the
        // seventeenth day.
        pick(R.id.select_date_year_wheel, 1990 - (Calendar.getInstance().get(Calendar.YEAR) - 100),
                R.id.select_date_month_wheel, 4, R.id.select_date_day_wheel, 16);
        assertEquals("1990-05-17", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        click(info, R.id.tv_title_right);
        // The nickname in the cache shows that the save round trip has completed before the server
        // fields are checked.
        waitFor(() -> "小张".equals(LocalCacheUtils.getInstance().getUserInfo().getNickname()));

        JsonObject held = held();
        assertEquals("张三", held.get("realname").getAsString());
        assertEquals("zhang@example.com", held.get("email").getAsString());
        assertEquals("0", held.get("gender").getAsString());
        assertEquals("1990-05-17", held.get("birthday").getAsString());
        assertEquals("张三", LocalCacheUtils.getInstance().getUserInfo().getRealname());
        // After saving, the screen starts MainActivity and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndTheNextLoginOpensTheMainScreen() throws Exception {
        MainActivity main = userTab();
        click(main, R.id.rl_setting);
        Activity setting = follow(main, SettingActivity.class);
        click(setting, R.id.tv_exit);
        // Log out clears the session at once, with no wait after the tap.
        assertFalse(LocalCacheUtils.getInstance().isLogin());
        assertNull(LocalCacheUtils.getInstance().getUserInfo().getMobile());
        assertTrue(setting.isFinishing());
        Activity login = follow(setting, LoginActivity.class);
        // The login screen is told it was opened for the main flow, so a successful login starts
        // MainActivity.
        assertTrue(login.getIntent().getBooleanExtra("isMain", false));
        type(login, R.id.et_user_name, MOBILE);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Installs an app that answers the crop request, as a phone's gallery app does. */
    static void cropAppInstalled() throws Exception {
        ComponentName crop = new ComponentName("com.android.gallery", "com.android.gallery.CropActivity");
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP", "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(crop, filter);
    }

    /** Answers the crop request the screen started with a cropped picture; returns it. */
    static Bitmap cropped(Activity info, Uri picture) {
        // Checks that the crop request targets the picture just taken or chosen, then answers it
        // with a 300x300 bitmap in the "data" extra.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        return bitmap;
    }

    @Test
    public void avatarFromTheCameraOrTheAlbumIsUploadedAndShown() throws Exception {
        MainActivity main = userTab();
        click(main, R.id.rl_user_info);
        Activity info = follow(main, UserInfoActivity.class);
        click(info, R.id.tv_title_right);
        click(info, R.id.iv_user_photo);
        pick(R.id.wheel_view, 0);
        // With no camera or storage permission, choosing the camera only shows this toast.
        waitForToast("请在设置中打开相机,本地存储权限");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.iv_user_photo);
        pick(R.id.wheel_view, 1);
        // An album pick answered before any crop app is installed; the check after it is that
        // nothing was deleted through the content resolver.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        assertTrue(shadowOf(info.getContentResolver()).getDeletedUris().isEmpty());
        cropAppInstalled();
        click(info, R.id.iv_user_photo);
        pick(R.id.wheel_view, 0);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is simulated by writing a 640x480 JPEG to the file named by the output URI,
        // in the app's image directory.
        File photo = new File(SystemConfig.getSystemImageDir(), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Bitmap shot = cropped(info, output);
        ImageView shown = info.findViewById(R.id.iv_user_photo);
        // The crop result is shown as the very Bitmap object returned, before any upload.
        assertEquals(shot, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The avatar URL reaches the cache only after the upload, and the server must hold the
        // same URL.
        waitFor(() -> !LocalCacheUtils.getInstance().getUserInfo().getAvatar().isEmpty());
        String first = held().get("avatar").getAsString();
        assertEquals(first, LocalCacheUtils.getInstance().getUserInfo().getAvatar());
        assertArrayEquals(newestUpload(), fetch(first));

        click(info, R.id.iv_user_photo);
        pick(R.id.wheel_view, 1);
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        Bitmap picked = cropped(info, chosen);
        assertEquals(picked, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // A second upload must replace the first avatar URL.
        waitFor(() -> !first.equals(LocalCacheUtils.getInstance().getUserInfo().getAvatar()));
        assertArrayEquals(newestUpload(), fetch(held().get("avatar").getAsString()));
    }

    static byte[] newestUpload() throws Exception {
        File newest = null;
        for (File f : new File(SystemConfig.getSystemImageDir()).listFiles()) {
            // Keeps the latest-modified img_ file, with ties going to the one listed later; if the
            // directory has no such file, newest stays null and the read below throws.
            if (f.getName().startsWith("img_") && (newest == null || f.lastModified() >= newest.lastModified())) newest = f;
        }
        return Files.readAllBytes(newest.toPath());
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response body that the avatar URL serves.
            return in.readAllBytes();
        }
    }
}
