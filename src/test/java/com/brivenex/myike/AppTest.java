package com.brivenex.myike;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivenex.myike.base.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started fresh for each test on the port of the app's
 * host setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        letClicksThrough();
        server = StubServer.startAtHostSetting();
    }

    /** ButterKnife takes one tap a frame by a static flag that the looper clears; a test may end before it does. */
    public static void letClicksThrough() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The payload the stand-in answers to one API call (query after "?m=api&"): what the server holds. */
    public static JsonElement api(String query) throws IOException {
        try (Reader in = new InputStreamReader(new URL(BaseApplication.HOST + "?m=api&" + query).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** Runs the main looper, where the stand-in's replies arrive, until done holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
