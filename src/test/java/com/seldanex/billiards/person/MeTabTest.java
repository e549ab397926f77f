/*
 * Robolectric tests that drive the app's "me" tab from end to end. Each test registers a fresh
 * account (or uses the seeded CARD_USER), logs in through the stored auto-login credentials and
 * opens the tab on MainActivity. Each later screen is started from the intent its parent queued,
 * so start must be called in the same order the app starts screens. Backend effects are checked by
 * parsing BackendServer.state() as JSON. idle and Screens.waitFor advance the main looper, so
 * posted work and answers land before the views are read.
 */
package com.seldanex.billiards.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldanex.billiards.R;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.activity.person.AccountCardActivity;
import com.seldanex.billiards.activity.person.AccountCardsActivity;
import com.seldanex.billiards.activity.person.BasicInfoActivity;
import com.seldanex.billiards.activity.person.PersonUpdateLocation;
import com.seldanex.billiards.activity.person.PersonUpdateLocationCity;
import com.seldanex.billiards.activity.person.PersonUpdateNick;
import com.seldanex.billiards.activity.person.PersonUpdateSex;
import com.seldanex.billiards.activity.person.UserAboutActivity;
import com.seldanex.billiards.activity.person.UserFeedbackActivity;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.sqlitepal.MsgManager;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: my profile, membership cards, clearing the cache, feedback and about. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabTest {

    /** Seeded with two member cards (the default one of 1500 yuan, the other of 300); no other test uses it. */
    static final String CARD_USER = "13900000201";

    /** A new account registered through the app's API, password "123456". */
    static String register(String nickname) {
        // The phone number is "136" followed by the last eight decimal digits of nanoTime,
        // zero-padded to 11 digits. For example, 987654321012 % 100000000 = 54321012, which gives
        // "13654321012". Separate calls therefore get different accounts.
        String phone = String.format("136%08d", System.nanoTime() % 100000000L);
        // done receives either the success value or the error. Either outcome ends the wait below,
        // and neither is inspected here.
        AtomicReference<Object> done = new AtomicReference<>();
        new ApiImpl().register(phone, "123456", nickname, "1", "").subscribe(done::set, done::set);
        Screens.waitFor(() -> done.get() != null);
        return phone;
    }

    /** Stores the credentials that GuideViewModel's auto-login reads, then starts the app. */
    static ActivityController<MainActivity> login(String phone, String password) {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.saveStringData(app, "username", phone);
        // The password is stored as an MD5 digest, not as plain text. All three values must be in
        // place before toMain builds GuideActivity, because its setup runs the login.
        SharePreferenceUtil.saveStringData(app, "password", MD5Util.getMessageDigest(password.getBytes()));
        SharePreferenceUtil.saveBooleanData(app, "0", true);
        return toMain();
    }

    /** The app's start: with the credentials stored, GuideActivity logs in and opens MainActivity. */
    static ActivityController<MainActivity> toMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Each pass runs 200 ms of main-looper time until GuideActivity has queued a start. peek
        // leaves the intent in the queue so that start can take it.
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(guide).peekNextStartedActivity() != null;
        });
        return start(guide, MainActivity.class);
    }

    /** Starts the activity the given one asked for last, with the intent the app built. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so each launch can be started only once. A
        // second call gets null and fails at the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here by name, not later with a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The app's own intent carries its extras into the new activity. setup runs it through
        // create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Work the new screen posts while starting runs before the caller reads its views.
        idle(300);
        return controller;
    }

    /** The "me" tab of the main screen. */
    static View meTab(MainActivity main) {
        main.findViewById(R.id.personal_rl).performClick();
        // Lets the tab switch run on the main looper before its views are looked up.
        idle(100);
        // The root view lets callers find any row of the tab, not only rl_user.
        return main.findViewById(R.id.rl_user).getRootView();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the tip MsgTipManager showed last, or null. */
    static String tip() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs newest first, so the latest tip wins. Dialogs without
        // tooltip_txt are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView text = shown.get(i).findViewById(R.id.tooltip_txt);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** The confirm dialog DialogFactory shows, or null. */
    static DialogFragment confirm(FragmentActivity activity) {
        // Null when no fragment is tagged "confirm", which is what waitFor(confirm != null) relies
        // on.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm");
    }

    static String confirmText(FragmentActivity activity) {
        // Expects the confirm dialog to be showing; without it, this throws a
        // NullPointerException.
        return ((TextView) confirm(activity).getDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** A field of the user as the backend stand-in now holds it (null if it has none). */
    static String user(String phone, String field) {
        // Parses the whole state on every call, so it always sees the latest changes. A missing
        // field or a JSON null gives null, and an unknown phone fails the test.
        JsonObject all = new JsonParser().parse(BackendServer.state()).getAsJsonObject();
        for (JsonElement e : all.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("account").getAsString())) {
                JsonElement value = e.getAsJsonObject().get(field);
                return value == null || value.isJsonNull() ? null : value.getAsString();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileChangesAvatarNicknameSexBirthdayAndCity() throws Exception {
        String phone = register("资料");
        MainActivity main = login(phone, "123456").get();
        meTab(main).findViewById(R.id.rl_user).performClick();
        ActivityController<BasicInfoActivity> basicCtl = start(main, BasicInfoActivity.class);
        BasicInfoActivity basic = basicCtl.get();
        // A freshly registered profile shows the nickname given to register.
        assertEquals("资料", text(basic, R.id.tv_nick));
        assertEquals("男", text(basic, R.id.tv_sex));

        basic.findViewById(R.id.rlay_nick_pic).performClick();
        // The avatar path runs through the chooser, the camera and the crop. The upload is done
        // once the stored userimage holds the server's upload path.
        takePhoto(basic);
        Screens.waitFor(() -> SharePreferenceUtil.getStringData(basic, "userimage").contains("/resources/upload/"));
        assertTrue(user(phone, "userimg").startsWith("/resources/upload/"));

        basic.findViewById(R.id.rlay_nick).performClick();
        PersonUpdateNick nick = start(basic, PersonUpdateNick.class).get();
        EditText edit = nick.findViewById(R.id.edit_txt);
        edit.setText("新昵称");
        nick.findViewById(R.id.rlay_sava).performClick();
        // Saving closes the nickname editor by itself, which returns control to the profile.
        Screens.waitFor(nick::isFinishing);

        basic.findViewById(R.id.rlay_sex).performClick();
        PersonUpdateSex sex = start(basic, PersonUpdateSex.class).get();
        // Choosing rlay_gril closes the screen. The backend then holds gender "0", as checked at
        // the end.
        sex.findViewById(R.id.rlay_gril).performClick();
        Screens.waitFor(sex::isFinishing);

        basic.findViewById(R.id.rlay_birth).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(1991, 4, 9);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "1991-05-09".equals(text(basic, R.id.tv_birth)));

        // City: the province, then its city; both screens close.
        basic.findViewById(R.id.rlay_city).performClick();
        PersonUpdateLocation province = start(basic, PersonUpdateLocation.class).get();
        // Picking a province starts the city screen from the province screen, so the next start
        // reads its intent from province.
        clickRow(province, "浙江省");
        PersonUpdateLocationCity city = start(province, PersonUpdateLocationCity.class).get();
        clickRow(city, "杭州市");
        Screens.waitFor(() -> city.isFinishing() && province.isFinishing());

        // Back on the profile, which shows what the stand-in now holds.
        basicCtl.pause().resume();
        assertEquals("新昵称", text(basic, R.id.tv_nick));
        assertEquals("女", text(basic, R.id.tv_sex));
        assertEquals("浙江省 杭州市", text(basic, R.id.tv_city));
        // Joining the four fields makes one failure message show all of them.
        assertEquals("新昵称|0|1991-05-09|浙江省 杭州市", user(phone, "nickname") + "|" + user(phone, "gender") + "|"
                + user(phone, "birthday") + "|" + user(phone, "city"));
    }

    @Test
    public void nicknameKeepsToTwelveWidthUnits() {
        // A nickname too wide for the editor (8 Chinese characters, 16 units) comes in cut to 12.
        String phone = register("一二三四五六七八");
        MainActivity main = login(phone, "123456").get();
        meTab(main).findViewById(R.id.rl_user).performClick();
        BasicInfoActivity basic = start(main, BasicInfoActivity.class).get();
        basic.findViewById(R.id.rlay_nick).performClick();
        PersonUpdateNick nick = start(basic, PersonUpdateNick.class).get();
        EditText edit = nick.findViewById(R.id.edit_txt);
        // Eight Chinese characters are 16 units, so the editor keeps the first six, which are 12
        // units.
        assertEquals("一二三四五六", edit.getText().toString());
        // A Chinese character counts two, a Latin one one: the key that goes past 12 is dropped.
        edit.setText("");
        // Inserting one character at the cursor at a time mimics typing, so the length filter
        // judges each key. 一二三四五 is 10 units, "a" makes 11 and "b" 12, so "c" would be 13 and is
        // dropped.
        for (char c : "一二三四五abc".toCharArray()) {
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(c));
        }
        assertEquals("一二三四五ab", edit.getText().toString());
        nick.findViewById(R.id.rlay_sava).performClick();
        Screens.waitFor(nick::isFinishing);
        // The trimmed text is what the backend stores.
        assertEquals("一二三四五ab", user(phone, "nickname"));
    }

    @Test
    public void membershipCardShowsTheDefaultAndChangesIt() {
        MainActivity main = login(CARD_USER, "123456").get();
        meTab(main).findViewById(R.id.rl_menbershipcard).performClick();
        // The card screen is not started at once on the click, so the test waits until its intent
        // is queued.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<AccountCardActivity> cardCtl = start(main, AccountCardActivity.class);
        AccountCardActivity card = cardCtl.get();
        Screens.waitFor(() -> "￥ 1500".equals(text(card, R.id.tv_money)));

        card.findViewById(R.id.rlay_go2cards).performClick();
        AccountCardsActivity cards = start(card, AccountCardsActivity.class).get();
        RecyclerView list = cards.findViewById(R.id.lv_cars);
        // Waits until the adapter exists and both seeded cards are laid out as rows.
        Screens.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View other = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Finds the row showing 300. If no row matches, other stays null and the click below
            // throws.
            if ("￥ 300".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_money)).getText().toString())) {
                other = list.getChildAt(i);
            }
        }
        other.findViewById(R.id.rlay_def).performClick();
        Screens.waitFor(cards::isFinishing);
        // 202 is the id the backend holds for the 300-yuan card once it becomes the default.
        assertEquals("202", user(CARD_USER, "defaultCard"));

        // Resuming makes the card screen fetch the default again, which is now the 300 one.
        cardCtl.pause().resume();
        Screens.waitFor(() -> "￥ 300".equals(text(card, R.id.tv_money)));
    }

    @Test
    public void noCardGivesTheTipAndOpensNothing() {
        MainActivity main = login(register("无卡"), "123456").get();
        meTab(main).findViewById(R.id.rl_menbershipcard).performClick();
        // Without a card the tab shows a tip, and no screen is started.
        Screens.waitFor(() -> tip() != null);
        assertEquals(main.getString(R.string.people_no_membercard), tip());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheDeletesMyStoredMessages() {
        String phone = register("缓存");
        MainActivity main = login(phone, "123456").get();
        // Stores one unread "update" message of typec 4 for this account directly in the local
        // database.
        MsgManager.addCookBook("{\"type\":\"update\",\"typec\":4,\"isRead\":false,\"account\":\"" + phone + "\",\"log\":\"x\"}");
        assertEquals(1, MsgManager.isReadCookBook("update", "4", phone).size());
        meTab(main).findViewById(R.id.rl_wipecache_partition).performClick();
        // The delete has already happened when the click returns, before any tip.
        assertEquals(0, MsgManager.isReadCookBook("update", "4", phone).size());
        // The success tip appears only after a delay, so 2300 ms of looper time pass first.
        idle(2300);
        assertEquals("清除缓存成功", tip());
    }

    @Test
    public void feedbackIsRefusedEmptyThenSentAndTheScreenCloses() {
        String phone = register("反馈");
        MainActivity main = login(phone, "123456").get();
        meTab(main).findViewById(R.id.rl_feedback).performClick();
        UserFeedbackActivity feedback = start(main, UserFeedbackActivity.class).get();
        feedback.findViewById(R.id.btn_comment).performClick();
        // An empty submission only raises the confirm dialog with the content prompt.
        assertEquals(feedback.getString(R.string.people_feedback_content), confirmText(feedback));
        confirm(feedback).getDialog().findViewById(R.id.btn_ok).performClick();
        idle(300);
        assertFalse(feedback.isFinishing());
        // No suggestion starting with this phone reached the backend.
        assertFalse(BackendServer.state().contains("[\"" + phone + "\","));

        ((EditText) feedback.findViewById(R.id.edit_txt)).setText("球桌灯光太暗");
        // The counter shows typed characters over the 140 limit. "球桌灯光太暗" is 6 characters.
        assertEquals("6/140", text(feedback, R.id.tv_txtcount));
        feedback.findViewById(R.id.btn_comment).performClick();
        Screens.waitFor(() -> confirm(feedback) != null);
        assertEquals(feedback.getString(R.string.people_feedback_success), confirmText(feedback));
        // The sent suggestion is stored as an array starting with the phone and then the text.
        assertTrue(BackendServer.state().contains("[\"" + phone + "\",\"球桌灯光太暗\""));
        confirm(feedback).getDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the success dialog closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity main = login(register("关于"), "123456").get();
        meTab(main).findViewById(R.id.rl_about).performClick();
        UserAboutActivity about = start(main, UserAboutActivity.class).get();
        // The quoted text must appear exactly, including the two spaces, in the described view
        // tree.
        assertTrue(Screens.describe(about.getWindow().getDecorView()).contains("\"版本  v1.0.0 beta\""));
    }

    /** Picks "camera" in the open photo chooser, then answers the camera and the crop as the device would. */
    static void takePhoto(Activity activity) throws Exception {
        Screens.resetFileProvider();
        // Item 0 of the chooser is the camera, which the app launches for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 300×300 red JPEG is written to the file the camera result refers to, so the app finds
        // an image when the result arrives.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new java.io.File(activity.getExternalCacheDir(), "life_photo.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers with OK and no data intent. The app then starts the crop, whose
        // request is read next.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answers with OK and an empty intent, after which the app uploads the picture.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Taps the row of the location list that shows the name. */
    private static void clickRow(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.lv_location);
        int i = 0;
        // A linear search by adapter item. A name that is not in the list runs past the end and
        // fails inside getItem.
        while (!name.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        // A fresh row view from getView carries its click handler, so the tap works without laying
        // out the list.
        list.getAdapter().getView(i, null, list).findViewById(R.id.llay_my).performClick();
    }
}
