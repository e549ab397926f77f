/*
 * Drives the main screen under Robolectric against BackendServer: tab switching and the back-key
 * exit confirm, the forced update and its APK download, and the start-up offers of a current match
 * or an unpaid bill. It also covers the live-message path (MsgService, the ExampleClient socket,
 * MsgManager's unread badge). Each scenario logs a user in through GuideActivity's auto-login with
 * logIn, then polls with until. until keeps advancing the main looper until async work lands. The
 * dialog, fragment, list-row and badge-pixel helpers read the resulting UI state, and HomeTest
 * shares them.
 */
package com.seldanex.billiards.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.fragments.HomeFragment;
import com.seldanex.billiards.fragments.PersonssFragment;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.servers.ExampleClient;
import com.seldanex.billiards.servers.MsgService;
import com.seldanex.billiards.servers.WebMsg;
import com.seldanex.billiards.sqlitepal.MsgManager;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.version.VersionHelper;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import backend.BackendServer;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after logging in: tabs and exit, the forced update, the start-up check, live messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void tabsSwitchBallTabOpensPlayersAndBackAsksBeforeExit() {
        MainActivity main = logIn(register()).get();
        HomeFragment home = home(main);
        // Waiting for home rows means the start-up requests have returned, so a missing confirm
        // dialog below reflects a real "no offer" and not a slow response.
        until(() -> rows(home) > 0);
        // No match and no bill: nothing is offered.
        assertNull(confirm(main));
        assertEquals("0", SharePreferenceUtil.getStringData(main, "MATCH_ISHAVE"));
        main.findViewById(R.id.personal_rl).performClick();
        until(() -> fragment(main, PersonssFragment.class) != null && fragment(main, PersonssFragment.class).isVisible());
        assertTrue(home.isHidden());
        main.findViewById(R.id.main_rl).performClick();
        until(() -> home.isVisible());
        main.findViewById(R.id.main_ball_rl).performClick();
        // Without a current match the ball tab opens the players page with request code 4, whereas
        // with a match it opens MyEventActivity with code 5 (assertMyEvent).
        IntentForResult ball = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EveryPeopleFromHomeActivity.class.getName(), ball.intent.getComponent().getClassName());
        assertEquals(4, ball.requestCode);
        // Only the key-down event is dispatched; that alone has to raise the exit confirm, and the
        // activity must stay alive until OK is pressed.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_app), text(confirm(main), R.id.tv_content));
        assertFalse(main.isFinishing());
        confirm(main).findViewById(R.id.btn_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dueVersionDownloadsTheApkFromTheServerAndHandsItToTheInstaller() throws Exception {
        String user = register();
        // Raising both backend versions to 1.1.0 makes the app's running version due for a forced
        // update; finally puts 1.0.0 back even if an assertion fails.
        BackendServer.setAppVersion("1.1.0", "1.1.0");
        try {
            MainActivity main = logIn(user).get();
            until(() -> confirm(main) != null);
            assertEquals("您有新的版本更新", text(confirm(main), R.id.tv_content));
            // The update dialog cannot be cancelled, so the user can only accept it.
            assertFalse(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("confirm")).isCancelable());
            confirm(main).findViewById(R.id.btn_ok).performClick();
            until(main::isFinishing);
            File apk = new File(Environment.getExternalStorageDirectory(), "Download/app_1.1.0.apk");
            // Opening the file as a ZipFile and finding META-INF/VERSION shows that a whole
            // archive was written, not just an error body.
            try (ZipFile zip = new ZipFile(apk)) {
                assertTrue(zip.getEntry("META-INF/VERSION") != null);
            }
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("file://" + apk, install.getDataString());
        } finally {
            BackendServer.setAppVersion("1.0.0", "1.0.0");
        }
    }

    /** Only a lowest accepted version above this one forces the update; a newer one alone lets the start go on. */
    @Test
    public void onlyTheLowestVersionForcesTheUpdate() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        VersionHelper helper = new VersionHelper(guide, null, guide.getmDialogFactory());
        // The three calls differ only in their arguments; the dialog appears only for the third,
        // the one whose last argument is 1.1.0.
        helper.setVersion("1.0.0", "1.1.0", "1.0.0");
        assertNull(confirm(guide));
        helper.setVersion("1.1.0", "1.1.0", "1.0.0");
        assertNull(confirm(guide));
        helper.setVersion("1.0.0", "1.1.0", "1.1.0");
        assertEquals("您有新的版本更新", text(confirm(guide), R.id.tv_content));
    }

    /** 13800138000 plays in match 3 (backend-data.json). */
    @Test
    public void startUpOffersMyCurrentMatchAndTheBallTabOpensIt() {
        MainActivity main = logIn("13800138000").get();
        until(() -> confirm(main) != null);
        assertEquals(main.getString(R.string.match_doing), text(confirm(main), R.id.tv_content));
        // The start-up check records the current match in preferences: MATCH_ISHAVE "1" and match
        // id "3".
        assertEquals("1", SharePreferenceUtil.getStringData(main, "MATCH_ISHAVE"));
        assertEquals("3", SharePreferenceUtil.getMatchid(main));
        confirm(main).findViewById(R.id.btn_ok).performClick();
        // Both the confirm's OK and the ball tab must lead to the same MyEventActivity start, with
        // request code 5 and DATA_MATCHID "3".
        assertMyEvent(shadowOf(main).getNextStartedActivityForResult());
        main.findViewById(R.id.main_ball_rl).performClick();
        assertMyEvent(shadowOf(main).getNextStartedActivityForResult());
    }

    /** 13900000122 lost a game of the finished match 21 and has not paid its table. */
    @Test
    public void startUpWithoutMatchOffersToPayTheUnpaidBill() {
        MainActivity main = logIn("13900000122").get();
        until(() -> confirm(main) != null);
        assertEquals(main.getString(R.string.bills_13), text(confirm(main), R.id.tv_content));
        assertEquals("0", SharePreferenceUtil.getStringData(main, "MATCH_ISHAVE"));
        confirm(main).findViewById(R.id.btn_ok).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        BillInfoV3 bill = pay.getParcelableExtra("DATA_BILLINFO");
        String billId = bill.getReturnResult().getWx().getBillids();
        // The backend state dump is also the failure message, and the check requires that a bill
        // with the intent's bill id belongs to this account.
        assertTrue(BackendServer.state(), BackendServer.state().contains("{\"id\":" + billId + ",\"account\":\"13900000122\""));
    }

    @Test
    public void liveMessageIsStoredAndRaisesTheBallTabBadge() {
        String user = register();
        ActivityController<MainActivity> controller = logIn(user);
        MainActivity main = controller.get();
        try {
            until(() -> rows(home(main)) > 0);
            Intent service;
            // The app may start other services first, so started-service intents are taken in
            // order until MsgService's intent appears.
            do {
                service = shadowOf(main.getApplication()).getNextStartedService();
            } while (!MsgService.class.getName().equals(service.getComponent().getClassName()));
            // handleIntent runs MsgService's work directly, because Robolectric does not run an
            // IntentService by itself.
            Robolectric.buildIntentService(MsgService.class, service).create().handleIntent();
            // Once the stand-in's greeting ("1004") has come in on an open connection, stored but not counted.
            until(() -> ExampleClient.exampleClient != null && ExampleClient.exampleClient.isOpen() && ExampleClient.isConnect
                    && !DataSupport.where("account=? and typec=1", user).find(WebMsg.class).isEmpty());
            View ball = main.findViewById(R.id.main_ball_rl);
            // The stored greeting has typec 1, and the badge counts only typec 4 rows, so nothing
            // is drawn over the tab yet.
            assertEquals(0, badgePixels(ball));
            // Signing up makes the stand-in tell the match's players, this user too.
            AtomicReference<Object> done = new AtomicReference<>();
            new ApiImpl().matchRegist(user, 22).subscribe(done::set, done::set);
            // The registration for match 22 must produce exactly one unread "update" message of
            // typec 4 for this user, and the badge must be drawn.
            until(() -> MsgManager.isReadCookBook("update", "4", user).size() == 1 && badgePixels(ball) > 0);
            ball.performClick();
            assertTrue(MsgManager.isReadCookBook("update", "4", user).isEmpty());
        } finally {
            // Tears the activity down even when an assertion fails, so its socket and service do
            // not carry over into later tests.
            controller.pause().stop().destroy();
        }
    }

    /** A socket that is open but whose greeting is read after the timer's first tick is kept, not closed and rebuilt. */
    @Test
    public void anOpenSocketGreetedAfterTheFirstTickIsKept() throws Exception {
        // Clears ExampleClient's static client, flag and URI so that getInstance builds a fresh
        // socket for 13900000122 and not one left over from an earlier test.
        ExampleClient.closeAll();
        ExampleClient.exampleClient = null;
        ExampleClient.isConnect = false;
        ExampleClient.Uri = ExampleClient.UriBase + "13900000122";
        List<String> events = new CopyOnWriteArrayList<>();
        ExampleClient client = ExampleClient.getInstance(msg -> {
            // Keeps only the event name before the first ':' of each log line, for example
            // "onOpen".
            events.add(msg.getLog().substring(0, msg.getLog().indexOf(':')));
            if (msg.getLog().startsWith("onOpen")) {
                try {
                    // A slow line: the greeting is read a second and a half after the socket opened.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        try {
            // Four seconds covers the 1.5 s delay plus at least one timer tick afterwards. A
            // rebuilt socket would either change exampleClient or add a second onOpen to events.
            Thread.sleep(4000);
            assertEquals(client, ExampleClient.exampleClient);
            assertEquals(Arrays.asList("onOpen", "onMessage"), events);
        } finally {
            ExampleClient.closeAll();
        }
    }

    /** The badge counts this account's unread messages of the type, received as messages (typec 4). */
    @Test
    public void unreadCountTakesOnlyThisAccountsUnreadReceivedMessages() {
        // Columns are account, type, typec and read flag. Only the first two rows are account "a",
        // type "update", typec 4 and unread, so the count for "a" is 2; the third row has the
        // wrong typec, the fourth is read, the fifth has another type and the sixth belongs to
        // "b".
        String[][] rows = {{"a", "update", "4", "0"}, {"a", "update", "4", "0"}, {"a", "update", "1", "0"},
                {"a", "update", "4", "1"}, {"a", "dialog", "4", "0"}, {"b", "update", "4", "0"}};
        for (String[] row : rows) {
            WebMsg msg = WebMsg.objectFromData("{\"type\":\"" + row[1] + "\"}");
            msg.setAccount(row[0]);
            msg.setTypec(Integer.parseInt(row[2]));
            msg.setRead("1".equals(row[3]));
            msg.save();
        }
        App app = App.getInstance();
        QBadgeView badge = MsgManager.createBadgeView(app, new FrameLayout(app));
        MsgManager.msgRedHintShow("update", badge, "a");
        assertEquals(2, badge.getBadgeNumber());
        MsgManager.updateReadAll("update", "a");
        MsgManager.msgRedHintShow("update", badge, "a");
        assertEquals(0, badge.getBadgeNumber());
        // updateReadAll marked only "a"'s rows as read, so the single unread row for "b" still
        // counts 1.
        MsgManager.msgRedHintShow("update", badge, "b");
        assertEquals(1, badge.getBadgeNumber());
    }

    // ------------------------------------------------------------------ helpers (also used by HomeTest)

    /** A new user registered through the app's API, password 123456. */
    static String register() {
        // Makes a fresh account number per call from the clock; for example, nanoTime 5123456789
        // gives 23456789 + 100000000 = 123456789, so the phone is "136123456789".
        String phone = "136" + (System.nanoTime() % 100000000L + 100000000L);
        AtomicReference<Object> done = new AtomicReference<>();
        new ApiImpl().register(phone, "123456", "新球友", "1", "").subscribe(done::set, done::set);
        // Both the success and the error callbacks set done, so this waits for either outcome; a
        // failed registration shows up later when logIn runs.
        until(() -> done.get() != null);
        return phone;
    }

    /** Stores the credentials GuideViewModel's auto-login reads, starts the guide and follows it to MainActivity. */
    static ActivityController<MainActivity> logIn(String account) {
        App app = App.getInstance();
        SharePreferenceUtil.saveStringData(app, "username", account);
        // The password is stored as MD5Util's digest of "123456", which every account in these
        // tests is registered with.
        SharePreferenceUtil.saveStringData(app, "password", MD5Util.getMessageDigest("123456".getBytes()));
        SharePreferenceUtil.saveBooleanData(app, "0", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Saves each started intent in the array while polling, so the intent the guide fired for
        // MainActivity can be passed on to buildActivity.
        until(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    static void until(BooleanSupplier condition) {
        // The 15 s deadline is wall-clock time, while each pass advances the looper's clock by 50
        // ms of virtual time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives network and socket threads time to deliver results
                // before the condition is checked again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    static int rows(HomeFragment home) {
        // Counts data rows only: header and footer views are included in the adapter count and are
        // subtracted. With no adapter set yet, the count is 0.
        return home.xListView.getAdapter() == null ? 0
                : home.xListView.getAdapter().getCount() - home.xListView.getHeaderViewsCount() - home.xListView.getFooterViewsCount();
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The content of the confirm dialog a DialogFactory shows (the activity's or a fragment's), or null. */
    static View confirm(Activity activity) {
        return confirm(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static View confirm(FragmentManager manager) {
        Fragment f = manager.findFragmentByTag("confirm");
        // A confirm fragment whose dialog has not been created yet is treated as absent.
        if (f != null && ((DialogFragment) f).getDialog() != null) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        // The factory's dialog may belong to a fragment, so the child fragment managers of every
        // added fragment are searched depth-first, and the first match wins.
        for (Fragment child : manager.getFragments()) {
            View found = child.isAdded() ? confirm(child.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertMyEvent(IntentForResult started) {
        assertEquals(MyEventActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5, started.requestCode);
        assertEquals("3", started.intent.getStringExtra("DATA_MATCHID"));
    }

    /** Pixels of the badge's colour drawn over the ball tab. */
    private static int badgePixels(View tab) {
        // A view that has not been laid out has width or height 0, and createBitmap rejects zero
        // sizes, so at least 1×1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, tab.getWidth()), Math.max(1, tab.getHeight()), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts only pixels exactly equal to the badge colour; anti-aliased edge pixels
                // are not counted, so only a count above zero matters.
                count += bitmap.getPixel(x, y) == 0xffe84e40 ? 1 : 0;
            }
        }
        return count;
    }
}
