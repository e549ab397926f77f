/*
 * Drives the account screens end to end under Robolectric. Each test builds the guide activity,
 * follows the intents it starts with next(), types and clicks, and lets background replies arrive
 * through until(), which advances the main-looper clock in 100 ms steps. Results are checked in
 * the preferences the app writes (username, password digest, flag "0", nickname) and, for
 * registration, in BackendServer's state JSON. SMS codes come from SMSSDK.issuedCode, WeChat
 * requests are read from WXApiStandIn.SENT, and its replies are built with
 * WXApiStandIn.authResult.
 */
package com.seldanex.billiards.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.activity.login.LoginInfoActivity;
import com.seldanex.billiards.activity.person.PersonUpdateNick;
import com.seldanex.billiards.activity.person.PersonUpdateSex;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.SelectedIp;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import backend.BackendServer;
import cn.smssdk.SMSSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the guide screen (the launcher) against the backend stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /** Seeded in backend-data.json for this area (password 123456). */
    private static final String USER = "13700000001";
    /** Seeded for the forget-password job, whose password it changes. */
    private static final String USER_FORGET = "13700000002";

    /**
     * The same App the activities run in, so preference reads through it see what they wrote.
     */
    private final App app = App.getInstance();

    @Test
    public void logInWithPhoneAndPasswordStoresTheProfileAndOpensMain() {
        Activity login = loginScreen();
        type(login, R.id.login_username, USER);
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_enterb);
        next(login, MainActivity.class);
        // A successful login stores the phone, the MD5Util digest of the password rather than the
        // password, true under key "0", and the nickname the server returned.
        assertEquals(USER, pref("username"));
        assertEquals(MD5Util.getMessageDigest("123456".getBytes()), pref("password"));
        assertTrue(SharePreferenceUtil.getBooleanData(app, "0"));
        assertEquals("账户甲", pref("nickname"));
    }

    @Test
    public void storedCredentialsLogInAtTheStartAndOpenMain() {
        // With all three values stored, GuideActivity logs in by itself at start and no field is
        // typed.
        storeLogin(USER, MD5Util.getMessageDigest("123456".getBytes()));
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        next(guide, MainActivity.class);
        assertEquals("账户甲", pref("nickname"));
    }

    @Test
    public void forgetPasswordResetsItAfterTheSmsCodeAndTheNewOneLogsIn() {
        Activity login = loginScreen();
        // The forget link switches the same login screen into code mode; phone, code and new
        // password then go into its ordinary fields.
        click(login, R.id.login_forget);
        type(login, R.id.login_username, USER_FORGET);
        click(login, R.id.login_send_btn);
        // issuedCode returns the code issued for this country code and number by the send click,
        // so the send must come first.
        type(login, R.id.login_code, SMSSDK.issuedCode("86", USER_FORGET));
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_enterb);
        // A hidden code module means the reset request succeeded and the screen returned to plain
        // login, where the new password must then log in.
        until(() -> login.findViewById(R.id.login_code_module).getVisibility() != View.VISIBLE);
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_enterb);
        next(login, MainActivity.class);
        assertEquals(USER_FORGET, pref("username"));
    }

    @Test
    public void registerWithAvatarNicknameAndSexThenLogsIn() throws Exception {
        // A fresh number, so the register request cannot collide with an account from an earlier
        // test or run.
        String phone = newPhone();
        Activity guide = guide();
        click(guide, R.id.login_guide_register);
        Activity reg = next(guide, WXEntryActivity.class);
        type(reg, R.id.login_username, phone);
        click(reg, R.id.login_send_btn);
        type(reg, R.id.login_code, SMSSDK.issuedCode("86", phone));
        type(reg, R.id.login_password, "secret9");
        click(reg, R.id.login_enterb);
        Activity info = next(reg, LoginInfoActivity.class);

        // Avatar: the camera, then the crop screen, both answered as those apps would.
        Screens.resetFileProvider();
        // The header image opens a chooser dialog; item 0 starts the camera for a result, which is
        // why the FileProvider cache was reset just before.
        click(info, R.id.iv_headimg);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // startedForResult drains both shadow lists, so the crop request taken below is a new
        // intent and not this camera one again.
        ShadowActivity.IntentForResult camera = startedForResult(info);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The JPEG is placed as life_photo.jpg in the external cache directory before the camera
        // result arrives, since that result carries no data.
        try (OutputStream out = new FileOutputStream(new File(info.getExternalCacheDir(), "life_photo.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = startedForResult(info);
        // The crop answers with RESULT_OK and an empty Intent; the wait then ends once the app has
        // stored a path under REGISTER_HEANIMG.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        until(() -> !SharePreferenceUtil.getStringData(app, "REGISTER_HEANIMG").isEmpty());

        click(info, R.id.rlay_nick);
        // Nickname and sex are edited in child activities started for a result, and answer() feeds
        // each child's result back to the info screen.
        Activity nick = forResult(info, PersonUpdateNick.class);
        type(nick, R.id.edit_txt, "新球手");
        click(nick, R.id.rlay_sava);
        answer(info, nick);
        click(info, R.id.rlay_sex);
        Activity sex = forResult(info, PersonUpdateSex.class);
        click(sex, R.id.rlay_gril);
        answer(info, sex);

        click(info, R.id.btn_submit);
        next(info, MainActivity.class);
        JsonObject user = backendUser(phone);
        assertEquals("新球手", user.get("nickname").getAsString());
        // Choosing the rlay_gril row must be stored on the server as gender "0".
        assertEquals("0", user.get("gender").getAsString());
        // The server-side image path shows the avatar was uploaded before submit, not just kept as
        // a local file.
        assertTrue(user.get("userimg").getAsString().contains("/resources/upload/"));
        assertEquals(MD5Util.getMessageDigest("secret9".getBytes()), pref("password"));
    }

    @Test
    public void switchServerStoresTheChoiceAndTheAppUsesIt() {
        SelectedIp ips = SelectedIp.getInstance();
        assertEquals(0, ips.getSelectedIpIndex(app));// nothing stored: the first server
        Activity guide = guide();
        View selectIp = findText(guide.getWindow().getDecorView(), app.getString(R.string.guide_select_ip));
        ((View) selectIp.getParent()).performClick();
        SelectedIp.IpModel chosen = ips.getSelectedIp(app);
        assertEquals(ips.getShowItem()[ips.getSelectedIpIndex(app)], chosen.getName());
        assertEquals(chosen.getUrl(), app.BASE_URL);
        // After the switch, the active URL must no longer be SelectedIp.BASE_URL_P.
        assertNotEquals(SelectedIp.BASE_URL_P, app.BASE_URL);
        // Logging in after the switch must still reach MainActivity.
        Activity login = next(guide, WXEntryActivity.class);
        type(login, R.id.login_username, USER);
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_enterb);
        next(login, MainActivity.class);
    }

    @Test
    public void weChatSignInBindsANewWeChatUserToAPhoneAndLaterSignsItInAtOnce() {
        // A code unique to this run, so the backend sees a WeChat user it has never bound.
        String code = "wx-" + System.nanoTime();
        String phone = newPhone();
        Activity login = loginScreen();
        click(login, R.id.iv_wx);
        // The last request sent through the WeChat API must be an auth request asking for the
        // snsapi_userinfo scope.
        BaseReq sent = WXApiStandIn.SENT.get(WXApiStandIn.SENT.size() - 1);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent).scope);
        // WeChat answers with a code naming a WeChat user bound to no account yet: bind a phone.
        Activity bind = weChatAnswers(code);
        until(() -> bind.findViewById(R.id.login_code_module).getVisibility() == View.VISIBLE);
        type(bind, R.id.login_username, phone);
        click(bind, R.id.login_send_btn);
        type(bind, R.id.login_code, SMSSDK.issuedCode("86", phone));
        type(bind, R.id.login_password, "secret7");
        click(bind, R.id.login_enterb);
        next(bind, MainActivity.class);
        assertEquals(phone, pref("username"));
        assertEquals(MD5Util.getMessageDigest("secret7".getBytes()), pref("password"));
        // The same WeChat user again: its account signs in with no binding.
        SharePreferenceUtil.saveStringData(app, "username", "");
        next(weChatAnswers(code), MainActivity.class);
        assertEquals(phone, pref("username"));
    }

    @Test
    public void logOutFromAccountSecurityClearsTheUserAndReturnsToTheGuide() {
        storeLogin(USER, MD5Util.getMessageDigest("123456".getBytes()));
        Activity main = next(Robolectric.buildActivity(GuideActivity.class).setup().get(), MainActivity.class);
        click(main, R.id.personal_rl);
        click(main, R.id.rl_safety);
        Activity security = next(main, WXEntryActivity.class);
        click(security, R.id.quit);
        // The quit confirmation is a PopupWindow, so it is found through the application shadow
        // and not the dialog list.
        PopupWindow quit = shadowOf(app).getLatestPopupWindow();
        quit.getContentView().findViewById(R.id.quit_ok_btn).performClick();
        // Confirming starts the guide, finishes the security screen and clears the username and
        // the "0" flag, so the next start will not auto-login.
        assertEquals(GuideActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        assertTrue(security.isFinishing());
        assertEquals("", pref("username"));
        assertFalse(SharePreferenceUtil.getBooleanData(app, "0"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void autoLoginWithCredentialsTheServerRefusesShowsTheLoginPanel() {
        // The stored digest is of a password the account does not have, so the server refuses the
        // start's auto-login.
        storeLogin(USER, MD5Util.getMessageDigest("stale".getBytes()));
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        until(() -> guide.findViewById(R.id.login_guide_bottom).getVisibility() == View.VISIBLE);
        // Three more seconds of looper time give a late MainActivity start room to appear before
        // asserting that none did.
        idle(3000);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() {
        Activity login = loginScreen();
        type(login, R.id.login_username, USER);
        type(login, R.id.login_password, "wrong1");
        click(login, R.id.login_enterb);
        // The tip must show the server's message text unchanged; after it, no activity has started
        // and no username is stored.
        until(() -> tip().equals("账号或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", pref("username"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // The phone is left empty; this check runs on the click with no request, so tip() is read
        // right after with no wait.
        Activity login = loginScreen();
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_enterb);
        assertEquals("请输入手机号", tip());
        // In register mode, a phone and password with no code are refused next, again before any
        // request.
        click(login, R.id.login_register);
        type(login, R.id.login_username, newPhone());
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_enterb);
        assertEquals("请输入验证码", tip());
        idle(3000);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheSdksMessage() {
        String phone = newPhone();
        Activity login = loginScreen();
        click(login, R.id.login_forget);
        type(login, R.id.login_username, phone);
        click(login, R.id.login_send_btn);
        // Any code other than the issued one: 0000, or 0001 when the issued code happens to be
        // 0000.
        String wrong = SMSSDK.issuedCode("86", phone).equals("0000") ? "0001" : "0000";
        type(login, R.id.login_code, wrong);
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_enterb);
        until(() -> tip().equals(app.getString(R.string.people_verificationcode_error)));
        // The code module staying visible shows the screen did not move on after the SDK refused.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_module).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher's screen, once its start (auto-login or the bottom panel) has run. */
    private static Activity guide() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Three seconds of looper time let the guide's delayed start (auto-login or the panel) run
        // before the caller touches it.
        idle(3000);
        return guide;
    }

    /** Guide, then its login button: the login screen as the guide starts it. */
    private static Activity loginScreen() {
        Activity guide = guide();
        click(guide, R.id.login_guide_login);
        return next(guide, WXEntryActivity.class);
    }

    /** Waits for the activity that {@code from} starts, checks its class and builds it from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // peek leaves the intent queued and the get below consumes it, so a second next() on the
        // same activity waits for a new start.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps the extras the starting screen put on it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (background replies too). */
    private static void until(BooleanSupplier condition) {
        // The limit is 15 seconds of wall-clock time. Each round also moves the looper clock by
        // 100 ms, so delayed posts run too, unlike Screens.waitFor.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A phone number no account has yet. */
    private static String newPhone() {
        // floorMod keeps the value non-negative and the added 10000000 keeps it at eight digits:
        // nanoTime 123456789 gives 33456789 + 10000000 = 43456789, so 13643456789.
        return "136" + (Math.floorMod(System.nanoTime(), 90000000L) + 10000000L);
    }

    /** WeChat's answer to the sign-in request: it starts the app's WXEntryActivity with the user's code. */
    private Activity weChatAnswers(String code) {
        // Each call builds a new WXEntryActivity from the auth result intent, so the same code can
        // be answered twice, as the WeChat test does.
        return Robolectric.buildActivity(WXEntryActivity.class,
                WXApiStandIn.authResult(app, BaseResp.ErrCode.ERR_OK, code, "100")).setup().get();
    }

    /** What a successful login leaves for the next start's auto-login. */
    private void storeLogin(String username, String md5Password) {
        // The same three keys a successful login writes, with the password already given as its
        // digest.
        SharePreferenceUtil.saveStringData(app, "username", username);
        SharePreferenceUtil.saveStringData(app, "password", md5Password);
        SharePreferenceUtil.saveBooleanData(app, "0", true);
    }

    /** Takes the activity that {@code from} started for a result (off both of the shadow's lists). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // The shadow records a startActivityForResult on both lists; the plain list is drained
        // too, so a later next() cannot pick up this intent.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Builds the activity that {@code from} started for a result. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult started = startedForResult(from);
        // Fails at once if the for-result start was a different screen, before that screen would
        // be built.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Hands what the finished child set as its result back to the activity that started it. */
    private static void answer(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The parent receives the child's own start intent plus its result code and data as read
        // from its shadow; idle(0) then runs whatever onActivityResult posted.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(0);
    }

    private static JsonObject backendUser(String account) {
        // BackendServer.state() is JSON whose users array is scanned for a matching account field;
        // a missing user fails the test.
        for (JsonElement user : JsonParser.parseString(BackendServer.state()).getAsJsonObject().getAsJsonArray("users")) {
            if (account.equals(user.getAsJsonObject().get("account").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + account + " on the server");
    }

    private static View findText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. The
        // search is depth-first and returns the first match, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Moves the main-looper clock forward by the given time, running everything that falls
        // due; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sets the text directly; the id must name an EditText in this activity's layout, or the cast
     * or lookup fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click handler posted, so callers see its immediate effects without
        // waiting.
        idle(0);
    }

    /** The text of the latest tip (MsgTipManager) shown. */
    private static String tip() {
        // Reads the latest dialog of any kind; when none has shown or it has no tooltip_txt, the
        // result is the empty string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tooltip_txt);
        return text == null ? "" : text.getText().toString();
    }

    private String pref(String key) {
        return SharePreferenceUtil.getStringData(app, key);
    }
}
