/*
 * Drives the account screens under Robolectric against the inherited stub server. It covers an
 * invitation deep link through the splash screen into registration, the agreement page, the
 * captcha countdown, the security question and profile, logging in, and password reset. The
 * helpers at the top are public static: they move from one screen to the next, type, click and
 * wait. registered and held call the server API directly, to set up an account or to read what the
 * server stores, without going through the app. The invitation id lives in static MoblinkEntity
 * state, so the @After hook clears it between tests.
 */
package com.brivenex.myike.modules.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.base.MoblinkEntity;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.activity.FindPasswordActivity;
import com.brivenex.myike.modules.launch.activity.LoadingActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.launch.activity.ProtocolActivity;
import com.brivenex.myike.modules.launch.activity.RegisterActivity;
import com.brivenex.myike.modules.launch.activity.RegisterPasswordDefendActivity;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Register (with an invitation link), security question, log in, find password. */
public class AccountTest extends AppTest {

    /**
     * Every test registers, logs in or resets this one number, so the duplicate-number check can
     * reuse it after an API registration.
     */
    public static final String MOBILE = "13912345678";

    /**
     * Pops the next started intent off the shadow's queue and checks its target class. It then
     * sets up that activity from the same intent, so its extras reach the new screen. If nothing
     * was started, next is null and the call fails with an exception rather than an assertion.
     */
    public static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * setText fires the view's TextWatchers as typing would, which is what enables or disables the
     * screens' buttons, but no focus or key events are sent.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Idles first: ButterKnife drops a second click until the looper has run. */
    public static void click(Activity a, int id) {
        // With an always-true condition this is only an idle before the click.
        waitFor(() -> true);
        a.findViewById(id).performClick();
    }

    /**
     * Only the newest toast is checked, so an earlier toast with the same text that is still the
     * latest satisfies this at once.
     */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers MOBILE with the password through the stand-in's calls; returns the token. */
    public static String registered(StubServer server, String password) throws Exception {
        // Asking the server for a captcha first is what lets server.captcha read one back; the
        // empty distributor registers without an invitation.
        api("v=verification.sendcaptcha&mobile=" + MOBILE);
        String token = api("v=login.reg&mobile=" + MOBILE + "&code=" + server.captcha(MOBILE) + "&password=" + password + "&distributor=")
                .getAsJsonObject().get("token").getAsString();
        // Clears the recorded URLs so that later URL checks see only requests the app makes
        // afterwards.
        server.urls.clear();
        return token;
    }

    /** A password travels in the request body, out of the URLs that servers and proxies log. */
    static void assertNoPasswordInUrls(StubServer server) {
        // Matches the word anywhere in a URL, so any parameter or path containing it fails the
        // test.
        assertTrue(server.urls.stream().noneMatch(url -> url.contains("password")));
    }

    /** Logs MOBILE in on the login screen: the wrong password is refused, the right one closes it logged in. */
    static void logIn(Activity login, String wrong, String right) {
        type(login, R.id.et_user_name, MOBILE);
        type(login, R.id.et_password, wrong);
        click(login, R.id.tv_login);
        // The wrong password must produce this toast before the right one is tried, so a refusal
        // is proven and not just skipped.
        waitForToast("密码错误");
        type(login, R.id.et_password, right);
        click(login, R.id.tv_login);
        // The login screen finishing is the success signal; the cache check below confirms that a
        // token was stored.
        waitFor(login::isFinishing);
        assertTrue(LocalCacheUtils.getInstance().isLogin());
    }

    /**
     * Returns the server's record for the token, not the app's cache, so assertions see what was
     * actually saved.
     */
    static JsonObject held(String token) throws Exception {
        return api("v=member.getmyinfo&token=" + token).getAsJsonObject();
    }

    @After
    public void forgetInvitation() {
        // Without this, an invitation id from one test would travel into the next test's
        // registration.
        MoblinkEntity.setDisId(null);
    }

    @Test
    public void registerFromAnInvitationLinkSendsItsIdCachesTheTokenAndAsksForTheSecurityQuestion() throws Exception {
        // A link without an id must leave the invitation id empty.
        Activity bare = Robolectric.buildActivity(LoadingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("myike://reg"))).setup().get();
        assertEquals("", MoblinkEntity.getDisId());
        // One second of the splash timer makes it start its next screen; that intent is discarded
        // so the check below sees the second splash's intent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(bare).getNextStartedActivity();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myike://reg?id=50"));
        // Proves that the manifest routes the link with a query to the splash screen, as a real
        // tap would.
        assertEquals(LoadingActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Activity splash = Robolectric.buildActivity(LoadingActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The splash still goes to the main screen; the id is only held, for the register screen
        // to prefill.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        Activity register = follow(login, RegisterActivity.class);
        // The invitation field is filled from the link's id of 50.
        assertEquals("50", ((TextView) register.findViewById(R.id.et_yq)).getText().toString());

        click(register, R.id.tv_agree);
        TextView agreement = follow(register, ProtocolActivity.class).findViewById(R.id.tv_agree_content);
        // The agreement text arrives asynchronously, so the test waits for it before comparing it
        // with the server's HTML rendered to plain text.
        waitFor(() -> agreement.getText().length() > 0);
        assertEquals(Html.fromHtml(api("v=login.protocol").getAsString()).toString(), agreement.getText().toString());

        type(register, R.id.et_phonenumber, MOBILE);
        click(register, R.id.tv_verify_code);
        waitForToast("发送验证码成功!");
        TextView countDown = register.findViewById(R.id.tv_verify_code);
        // A successful send starts a 120 second countdown that disables the button; idling the
        // full 120 seconds must enable it again.
        assertEquals("120s可重试", countDown.getText().toString());
        assertFalse(countDown.isEnabled());
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertTrue(countDown.isEnabled());

        type(register, R.id.et_verify_code, server.captcha(MOBILE));
        type(register, R.id.et_password, "secret1");
        TextView next = register.findViewById(R.id.tv_next);
        // With the phone, captcha and password filled, next stays disabled until the agreement box
        // is ticked.
        assertFalse(next.isEnabled());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(next.isEnabled());
        click(register, R.id.tv_next);
        // Success is seen as a started activity; the token cached by the app then proves the
        // server stored the number and the invitation id.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        JsonObject held = held(LocalCacheUtils.getInstance().getToken());
        assertEquals(MOBILE, held.get("mobile").getAsString());
        assertEquals("50", held.get("distributor").getAsString());
        assertNoPasswordInUrls(server);
        follow(register, RegisterPasswordDefendActivity.class);
    }

    @Test
    public void registerRefusesAStaleCaptchaAndAMobileAlreadyRegistered() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phonenumber, MOBILE);
        type(register, R.id.et_password, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_verify_code);
        waitForToast("发送验证码成功!");
        // This captcha is from the first send; the API send just below issues a new one, so the
        // typed code is stale when next is clicked.
        type(register, R.id.et_verify_code, server.captcha(MOBILE));
        api("v=verification.sendcaptcha&mobile=" + MOBILE);
        click(register, R.id.tv_next);
        waitForToast("验证码错误");

        // Registers the number directly, then sends a fresh captcha, so the second refusal can
        // only come from the duplicate number.
        registered(server, "secret2");
        api("v=verification.sendcaptcha&mobile=" + MOBILE);
        type(register, R.id.et_verify_code, server.captcha(MOBILE));
        click(register, R.id.tv_next);
        waitForToast("该手机号已注册");
        // Neither refusal may log the user in or move to another screen.
        assertFalse(LocalCacheUtils.getInstance().isLogin());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void securityQuestionThenCompletingTheProfileOpensTheMainScreen() throws Exception {
        String token = registered(server, "secret1");
        // A cached token stands for a logged-in user, as after registering.
        LocalCacheUtils.getInstance().setToken(token);
        Activity defend = Robolectric.buildActivity(RegisterPasswordDefendActivity.class).setup().get();
        type(defend, R.id.et_question, "我的小学");
        type(defend, R.id.et_password, "实验小学");
        click(defend, R.id.tv_next);
        waitFor(() -> shadowOf(defend).peekNextStartedActivity() != null);
        // The server now holds the question that was typed.
        assertEquals("我的小学", held(token).get("question").getAsString());

        Activity info = follow(defend, UserInfoActivity.class);
        assertEquals("完善个人信息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        type(info, R.id.et_user_name, "张三");
        type(info, R.id.et_nick_name, "小张");
        type(info, R.id.et_email, "zhang@example.com");
        // Confirm stays disabled until the phone field is filled too.
        assertFalse(info.findViewById(R.id.tv_confirm).isEnabled());
        type(info, R.id.et_phone_number, MOBILE);
        click(info, R.id.tv_confirm);
        // The screen does not close on the click itself; it waits for the server's reply.
        assertFalse(info.isFinishing());
        waitFor(() -> "小张".equals(LocalCacheUtils.getInstance().getUserInfo().getNickname()));
        assertEquals("张三", held(token).get("realname").getAsString());
        // Exactly one screen is started, the main one, and the profile screen closes behind it.
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(info.isFinishing());
    }

    @Test
    public void loginCachesTheTokenAndTheNextStartShowsTheUser() throws Exception {
        String token = registered(server, "secret1");
        // The nickname is set on the server with URL encoding, so the only way the app can show it
        // is by fetching it after login.
        api("v=member.modmyinfo&token=" + token + "&mobile=" + MOBILE + "&nickname=" + URLEncoder.encode("小张", "UTF-8"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.tab(3)).setup().get();
        // Signed out, this row on the me tab opens the login screen.
        click(main, R.id.rl_setting);
        Activity login = follow(main, LoginActivity.class);
        type(login, R.id.et_user_name, MOBILE);
        // A user name alone does not enable login.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        logIn(login, "secret2", "secret1");
        // A successful login just closes the screen, without starting another.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNoPasswordInUrls(server);

        // A fresh main screen stands for the next app start; it must show the server's nickname
        // and cache the user's number.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, MainActivityTest.tab(3)).setup().get();
        TextView name = again.findViewById(R.id.tv_user_name);
        waitFor(() -> "小张".equals(name.getText().toString()));
        assertEquals(MOBILE, LocalCacheUtils.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void findPasswordReplacesThePassword() throws Exception {
        registered(server, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_find_password);
        Activity find = follow(login, FindPasswordActivity.class);
        type(find, R.id.et_phonenumber, MOBILE);
        click(find, R.id.tv_verify_code);
        waitForToast("发送短信验证码成功");
        type(find, R.id.et_verify_code, server.captcha(MOBILE));
        type(find, R.id.et_new_password, "secret2");
        click(find, R.id.tv_confirm);
        waitForToast("重置密码成功!");
        assertNoPasswordInUrls(server);
        assertTrue(find.isFinishing());

        // The login screen that the reset opens must refuse the old password and accept the new
        // one.
        logIn(follow(find, LoginActivity.class), "secret1", "secret2");
    }
}
