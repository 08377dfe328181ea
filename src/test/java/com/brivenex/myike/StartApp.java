/*
 * Drives two activities by hand. The splash is built, the intent it starts is read, and the next
 * activity is built from that intent's class name, so whatever the splash chooses is what gets
 * shown.
 */
package com.brivenex.myike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.modules.launch.activity.LoadingActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity, lets the splash timer run
 * into MainActivity, waits for the home tab to load, saves the screen as target/start.png and prints what is shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Advances the paused main looper by one second, so the splash timer fires and starts the
        // next activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        GridView goods = (GridView) main.findViewById(R.id.index_expand_privilege);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
        View screen = main.getWindow().getDecorView();
        // Sized to the laid-out decor view; the NATIVE graphics mode lets draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes this
        // throw.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + main.getClass().getName() + ", home tab with " + goods.getAdapter().getCount()
                + " goods from " + BaseApplication.HOST + "; screen saved as target/start.png");
    }
}
