/*
 * Drives the app under Robolectric against an in-process backend, from a stored login through the
 * my-match screen. Each test checks both what the screens show and the JSON state the backend
 * holds after each action. Every activity a test opens goes into started, so the @After hook can
 * tear them all down. Any wait on the app goes through waitIdle, which moves the main looper's
 * clock and also lets real time pass, so timers and background work both make progress. Backend
 * rows are read back by parsing BackendServer.state() and picking rows with row, match and game.
 */
package com.seldanex.billiards.ball;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldanex.billiards.R;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.home.AgainstActivity;
import com.seldanex.billiards.activity.home.BRSelectWinOrFailActivity;
import com.seldanex.billiards.activity.home.BRSetScoreActivity;
import com.seldanex.billiards.activity.home.BRTableActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerPopupWindow;
import com.seldanex.billiards.model.ZxingModel;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;
import com.seldanex.billiards.view.star.StarBar;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My match, from the app's start with a stored login: the hub, checking in by QR code, my game of the
 * round, the handicap rule, reporting a result; then rating the opponent, the stage reminders and the
 * prize claim after the real-person check. Matches 6 to 9 of backend-data.json and their players
 * are this class's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMatchTest {
    /** Activities started by the test; destroyed after it, so none stays registered for broadcasts. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyActivities() {
        // Walks the list backwards, so activities opened later (usually launched from earlier
        // ones) are destroyed before the ones that started them. Each one is paused and stopped
        // before destroy, matching the normal lifecycle order.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** Match 6 (backend-data.json): four groups of two, every game at its table since the start. */
    @Test
    public void hubShowsMyGameTableAndHandicap() throws Exception {
        // openHub returns only once the hub's header or sign-in text has loaded, so the
        // description below already holds the match data.
        Activity hub = openHub("13900000071");
        View root = hub.getWindow().getDecorView();
        String shown = Screens.describe(root);
        JsonObject match = match(6);
        // The expected start time is built from the stored "begin" epoch millis in the JVM's
        // default time zone rather than hard-coded.
        String start = new SimpleDateFormat("HH:mm").format(new Date(match.get("begin").getAsLong()));
        // The start time and "1" are wrapped in quotes so they only match as whole quoted values
        // in the description; for example, a bare "1" would otherwise also match inside a time
        // such as "21:10".
        for (String part : new String[]{"星河杯夜场积分赛", "A组小组赛", "\"" + start + "\"", "\"1\"", "子墨", "俊熙", "结束比赛"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // Ranks 1 and 3: the higher one gives the handicap.
        root.findViewById(R.id.iv_ishaveball).performClick();
        // Read straight after the click, so this relies on the dialog being shown during
        // performClick.
        Dialog handicap = ShadowDialog.getLatestDialog();
        assertEquals("俊熙", text(handicap.findViewById(R.id.tv_nickname)));
        assertEquals("需让对手后一", text(handicap.findViewById(R.id.tv_content)));
        // The dialog is closed through its own button so later clicks and dialog lookups reach the
        // hub and not this dialog.
        handicap.findViewById(R.id.rl_btn).performClick();
        // The table popup counts the time since the table opened.
        root.findViewById(R.id.user_show_rl).performClick();
        // The popup's root is kept so the condition below can tell when a different window is on
        // top.
        View popup = topWindow();
        // A leading "00:" means the elapsed time has been filled in and is under an hour.
        waitIdle(() -> text(popup.findViewById(R.id.shiyongshijian)).startsWith("00:"));
        assertEquals("1号桌", text(popup.findViewById(R.id.qiuzhuohao)));
        popup.findViewById(R.id.putaway_rl).performClick();
        // Waits until the popup's window is removed, so later topWindow calls see the next window
        // instead.
        waitIdle(() -> topWindow() != popup);
        // The opponent's avatar opens his entry card.
        pause();
        root.findViewById(R.id.rlay_ball_myevent_right).performClick();
        // Polled because the entry card may appear only after further looper work.
        waitIdle(CompetitionPopupWindow::isShow);
        assertTrue(Screens.describe(topWindow()).contains("俊熙"));
        // Closes every open card so none is left on top for the menu clicks that follow.
        CompetitionPopupWindow.dismissAll();
        // The menu: bracket and the hall's tables.
        BallMyeventBinding binding = DataBindingUtil.getBinding(((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0));
        binding.viewFunctionJia.performClick();
        clickText(hub, "对阵表");
        // getNextStartedActivity removes the intent it returns, so the lookup for the hall's
        // tables sees only the intent from the second menu entry.
        Intent bracket = shadowOf(hub).getNextStartedActivity();
        assertEquals(AgainstActivity.class.getName(), bracket.getComponent().getClassName());
        assertEquals("6", bracket.getStringExtra(AgainstActivity.DATA_ACTIVITY_ID));
        assertEquals("3", bracket.getStringExtra(AgainstActivity.DATA_SHOWTYPE));
        assertEquals("0", bracket.getStringExtra(AgainstActivity.DATA_CURRENT_PROCESSNUM));
        binding.viewFunctionJia.performClick();
        clickText(hub, "球房大厅");
        Intent tables = shadowOf(hub).getNextStartedActivity();
        assertEquals(BRTableActivity.class.getName(), tables.getComponent().getClassName());
        assertEquals("3", tables.getStringExtra(BRTableActivity.DATA_HALL_ID));
        assertEquals("星河杯夜场积分赛", tables.getStringExtra(BRTableActivity.DATA_MATCH_NAME));
    }

    /**
     * Match 9 is drawn with its games due in 15 seconds; mine is at table 2 of the hall (match 7's
     * final holds table 1). My game's page counts down and, when the countdown ends, finds the table
     * open and offers to end the game, without being reopened.
     */
    @Test
    public void roundPageOpensTheGameWhenItsCountdownEnds() {
        // Must run before login, so the hub loads match 9 already drawn and shows the
        // not-yet-started state first.
        BackendServer.startMatch(9, 15);
        Activity hub = openHub("13900000094");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.noyet_rl).getVisibility());
        View endGame = hub.findViewById(R.id.doing_ledyes_rl);
        // The deadline is real time. The games fall due 15 seconds after startMatch, which is
        // beyond the default ten-second limit, so the timeout is raised to 30 seconds.
        waitIdle(() -> endGame.getVisibility() == View.VISIBLE, 30000);
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.doing_ledno_rl).getVisibility());
        assertTrue(Screens.describe(endGame).contains("结束比赛"));
    }

    /** A won score can be refused at its confirm; "lost" takes the player to pay his table bill. */
    @Test
    public void refusedScoreSendsNothingAndLosingOpensTheTableBill() throws Exception {
        Activity hub = openHub("13900000073");
        View root = hub.getWindow().getDecorView();
        // Ranks 2 and 1: a handicap of another kind.
        root.findViewById(R.id.iv_ishaveball).performClick();
        assertEquals("需让对手先一", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn).performClick();

        // endGame pauses first, then taps end game and opens the win-or-lose screen from the
        // intent the hub started.
        Activity select = endGame(hub);
        clickText(select, "我赢了");
        // Confirms the chosen outcome; the score screen is then started from the intent the
        // selection screen launched.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity score = start(BRSetScoreActivity.class, next(select));
        clickText(score, "确定比分");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No picker is touched, so the confirm shows the pickers' starting values.
        assertEquals("2 : 0", text(confirm.findViewById(R.id.tv_score)));
        confirm.findViewById(R.id.btn_cancel).performClick();
        // Cancelling at the confirm closes both the score screen and the selection screen.
        assertTrue(select.isFinishing() && score.isFinishing());
        // The game's stored state is still "1", which shows that nothing was sent for the refused
        // score.
        assertEquals("1", game(6, "13900000073").get("state").getAsString());

        // The same hub is reused; endGame's pause lets the second end-game tap through the guard.
        select = endGame(hub);
        clickText(select, "我输了");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent pay = next(select);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        Activity payment = start(WXPayEntryActivity.class, pay);
        View bill = payment.findViewById(R.id.paybill_rl);
        // Waits until the amount has been loaded before comparing it.
        waitIdle(() -> text(bill.findViewById(R.id.paymoney_tv)).length() > 0);
        assertEquals("3号桌", text(bill.findViewById(R.id.table_number_tv)));
        // The account's last bill row must still be unpaid while the bill is on screen.
        JsonObject stored = row(state("bills"), "account", "13900000073");
        assertFalse(stored.get("paid").getAsBoolean());
        // The amount is formatted from the stored "prime" with two decimals in the default locale;
        // for example, a prime of 30.5 must show as "¥30.50".
        assertEquals(String.format("¥%.2f", stored.get("prime").getAsDouble()), text(bill.findViewById(R.id.paymoney_tv)));
    }

    /** A won score goes in; the opponent can then be rated, once, with a comment of at most 56 characters. */
    @Test
    public void wonScoreGoesInAndTheOpponentIsRatedOnce() throws Exception {
        Activity hub = openHub("13900000072");
        Activity select = endGame(hub);
        clickText(select, "我赢了");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity score = start(BRSetScoreActivity.class, next(select));
        ((NumberPicker) score.findViewById(R.id.shezhibifen_shuzixuanze_2)).setValue(1);
        clickText(score, "确定比分");
        assertEquals("2 : 1", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_score)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // State "2" means the backend has taken the score.
        waitIdle(() -> "2".equals(game(6, "13900000072").get("state").getAsString()));
        JsonObject game = game(6, "13900000072");
        // The stored score belongs to the game's source side. If this account is the source,
        // sourcescore is its own 2; if it is the target, sourcescore is the opponent's 1.
        assertEquals("13900000072".equals(game.get("source").getAsString()) ? 2 : 1, game.get("sourcescore").getAsInt());
        waitIdle(CommentPlayerPopupWindow::isShow);
        View popup = topWindow();
        assertTrue(Screens.describe(popup).contains("天佑"));
        StarBar stars = popup.findViewById(R.id.starBar);
        // A single ACTION_UP at 70% of the bar's width (y of 1, times of 0) sets the rating. It
        // must come out as the 4 stars checked in the stored row.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        EditText comment = popup.findViewById(R.id.comment_input);
        String sixty = "防守稳健进攻犀利值得学习防守稳健进攻犀利值得学习防守稳健进攻犀利值得学习防守稳健进攻犀利值得学习防守稳健进攻犀利值得学习";
        // Inserting one character at a time at the cursor makes the input's length limit apply to
        // each insertion, as typing would, rather than to one setText call.
        for (char c : sixty.toCharArray()) {
            comment.getText().insert(comment.getSelectionStart(), String.valueOf(c));
        }
        // The 60 characters of the text (five runs of 12) are cut to the first 56.
        assertEquals(56, comment.getText().length());
        // A submit before one of the name options is picked leaves the popup open.
        clickText(popup, "提交");
        assertTrue(CommentPlayerPopupWindow.isShow());
        clickText(popup, "实名");
        clickText(popup, "提交");
        waitIdle(() -> !CommentPlayerPopupWindow.isShow());
        // The rating row is stored under the opponent as account, with this player as commentator.
        JsonObject star = row(state("stars"), "account", "13900000076", "commentator", "13900000072");
        assertEquals(4, star.get("star").getAsInt());
        assertEquals(sixty.substring(0, 56), star.get("comment").getAsString());

        // Rated already: the second rating of the game ends in the stand-in's message and its OK.
        Bundle again = new Bundle();
        // A model for the same game, identified by the game's id as mdid, is sent to the hub as a
        // stage-reminder broadcast, which opens the rating popup again.
        CommentPlayerModel opponent = new CommentPlayerModel();
        opponent.setUserAccount("13900000072");
        opponent.setCommentator("13900000076");
        opponent.setMdid(game.get("id").getAsInt());
        again.putParcelableArray("data", new CommentPlayerModel[]{opponent});
        BroadHelper.setBroadToMyEvent(hub, BroadHelper.DATA_SHOW_STAGEREMIND1, again);
        waitIdle(() -> CommentPlayerPopupWindow.isShow());
        clickText(topWindow(), "匿名");
        clickText(topWindow(), "提交");
        // Waits for a shown dialog whose content is the text for "already commented", not just any
        // dialog.
        waitIdle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "已经评论".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitIdle(() -> !CommentPlayerPopupWindow.isShow());
    }

    /**
     * Match 7: two players, the group game played, the final at its table. The won final ends the
     * match; the stored reminders show one after another (podium, then rank) and are marked read;
     * the podium one leads to the prize claim, whose real-person check fails until the test lets it
     * pass; after the last reminder the opponent is offered for rating.
     */
    @Test
    public void wonFinalShowsRemindersAndClaimsThePrizeAfterTheRealPersonCheck() throws Exception {
        Activity hub = openHub("13900000091");
        // The hub must show the final before the game is ended.
        assertTrue(Screens.describe(hub.getWindow().getDecorView()).contains("决赛"));
        Activity select = endGame(hub);
        clickText(select, "我赢了");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity score = start(BRSetScoreActivity.class, next(select));
        clickText(score, "确定比分");
        // The confirm again shows the pickers' starting values, which here differ from the group
        // game's.
        assertEquals("3 : 0", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_score)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // The podium dialog appears without any further tap, and by then the backend already
        // stores match 7 as finished.
        Dialog podium = dialogShowing("恭喜你获得冠军");
        assertEquals("finished", match(7).get("stage").getAsString());
        podium.findViewById(R.id.rl_btn).performClick();
        Dialog guide = dialogShowing("恭喜你获得奖金800元，完成实名认证后即可领取");
        guide.findViewById(R.id.rl_btn).performClick();
        // The first real-person check fails, and its dialog offers a retry button.
        Dialog failed = dialogShowing("参赛证头像与身份证头像匹配失败");
        assertEquals("再认证", text(failed.findViewById(R.id.btn)));

        // Both the SDK's next audit result and the backend's flag are set before the retry, so the
        // retried check passes on both sides.
        RPSDK.setNextAuditForTest(RPSDK.AUDIT.AUDIT_PASS);
        BackendServer.setRealPersonPassed("13900000091", true);
        failed.findViewById(R.id.rl_btn).performClick();
        Dialog claimed = dialogShowing("已进行实人认证，可以领取奖金");
        claimed.findViewById(R.id.rl_btn).performClick();
        Dialog rank = dialogShowing("恭喜你晋级，段位提升了");
        rank.findViewById(R.id.rl_btn).performClick();
        // The rating popup comes only after the last reminder is closed.
        waitIdle(() -> CommentPlayerPopupWindow.isShow());
        assertTrue(Screens.describe(topWindow()).contains("沐辰"));
        clickText(topWindow(), "收起");
        waitIdle(() -> !CommentPlayerPopupWindow.isShow());
        // row returns null when no stored message for the account still has state "0", meaning
        // every reminder was marked read.
        assertEquals(null, row(state("messages"), "account", "13900000091", "state", "0"));
    }

    /** Waits for a dialog that shows the text. */
    private static Dialog dialogShowing(String text) {
        // The text is searched anywhere in the latest dialog's window, so a dialog with any layout
        // can match.
        waitIdle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Match 8 starts in 100 minutes: the check-in countdown runs to 40 minutes before the start, so
     * under an hour is left. My match's scan sends the hall's code over MQTT; the answer shows the
     * sign-in reminder, whose button closes the scanner, and the hub shows me checked in.
     */
    @Test
    public void hubChecksInByScanningTheHallsCode() throws Exception {
        Activity hub = openHub("13900000081");
        // The unit labels switching to hours means the countdown has been filled in with under a
        // day left.
        waitIdle(() -> "小时".equals(text(hub.findViewById(R.id.tv_day))));
        assertEquals("秒钟", text(hub.findViewById(R.id.tv_minute)));
        clickText(hub, "扫码签到");
        Intent scan = next(hub);
        // Built by hand rather than with start, so the calling activity can be set before setup
        // runs onCreate. The controller is still added to started so it is destroyed after the
        // test.
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, scan);
        shadowOf(controller.get()).setCallingActivity(new ComponentName(hub, MyEventActivity.class));
        started.add(controller.setup());
        // The QR text "8" is the id of match 8.
        showQr(controller.get(), "8");
        Dialog signed = dialogShowing("签到成功");
        // The sign-in is stored before the reminder's button is tapped.
        assertTrue(row(match(8).getAsJsonArray("players"), "account", "13900000081").get("signed").getAsBoolean());
        signed.findViewById(R.id.rl_btn).performClick();
        assertTrue(controller.get().isFinishing());
        // Robolectric does not pass results between activities by itself, so the scanner's return
        // to the hub is delivered here by hand, as a cancel.
        shadowOf(hub).receiveResult(scan, Activity.RESULT_CANCELED, null);
        // The hub must update to the checked-in text after the result.
        waitIdle(() -> find(hub.getWindow().getDecorView(), "已签到") != null);
    }

    /** The home scan button: a code that is not a number is refused, the hall's code checks in. */
    @Test
    public void homeScanRefusesANonNumberAndChecksInWithTheMatchCode() throws Exception {
        Activity main = openMain("13900000082");
        // A location fix is pushed to the app's location helper before the scan, wrapped the way
        // the helper takes it.
        Location atHall = new Location(LocationManager.GPS_PROVIDER);
        atHall.setLatitude(31.2295);
        atHall.setLongitude(121.4475);
        LocationHelper.getInstance().onLocationChanged(new AMapLocation(atHall));
        main.findViewById(R.id.rlay_richscan).performClick();
        Intent scan = next(main);
        Activity capture = start(CaptureActivity.class, scan);
        // The text is not a number, so it is refused; the scanner must stay open for another scan.
        showQr(capture, "青石台球");
        Dialog refused = dialogShowing("无效的二维码");
        assertFalse(capture.isFinishing());
        // The refusal dialog closes by itself; scanning again before then could land behind it.
        waitIdle(() -> !refused.isShowing());
        showQr(capture, "8");
        waitIdle(capture::isFinishing);
        // The scanner finishes with its result under the "date" extra, and state 1 marks a
        // check-in.
        ZxingModel result = shadowOf(capture).getResultIntent().getParcelableExtra("date");
        assertEquals(1, result.getState());
        assertTrue(row(match(8).getAsJsonArray("players"), "account", "13900000082").get("signed").getAsBoolean());
        // Hands the scanner's own result code and intent back to the main screen, as the platform
        // would.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private Activity endGame(Activity hub) throws InterruptedException {
        pause();
        hub.findViewById(R.id.doing_ledyes_rl).performClick();
        return start(BRSelectWinOrFailActivity.class, next(hub));
    }

    // ------------------------------------------------------------------ helpers

    /** Auto-login with stored credentials from the launcher, on to the main screen once it knows my match. */
    private Activity openMain(String account) {
        Context app = RuntimeEnvironment.getApplication();
        // The password is stored as the MD5 digest of the plain password, so the launcher can log
        // in without the login screen.
        SharePreferenceUtil.saveStringData(app, "username", account);
        SharePreferenceUtil.saveStringData(app, "password", MD5Util.getMessageDigest("123456".getBytes()));
        SharePreferenceUtil.saveBooleanData(app, "0", true);
        // The launcher starts with no intent and hands on to the main screen through the intent it
        // starts.
        Activity guide = start(GuideActivity.class, null);
        Activity main = start(MainActivity.class, next(guide));
        // && binds tighter than ||, so this waits for either a shown dialog or the "MATCH_ISHAVE"
        // flag set to "1".
        waitIdle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                || "1".equals(SharePreferenceUtil.getStringData(app, "MATCH_ISHAVE")));
        return main;
    }

    /** On from the main screen into My match: a started match by the start-up prompt, one not started by the ball tab. */
    private Activity openHub(String account) {
        Activity main = openMain(account);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A shown prompt means a started match, and its OK button leads to the hub; with no
        // prompt, the ball tab is used instead.
        if (prompt != null && prompt.isShowing()) {
            prompt.findViewById(R.id.btn_ok).performClick();
        } else {
            main.findViewById(R.id.main_ball_rl).performClick();
        }
        Intent toHub = next(main);
        assertEquals(MyEventActivity.class.getName(), toHub.getComponent().getClassName());
        Activity hub = start(MyEventActivity.class, toHub);
        // Waits for whichever of the two texts the hub's state fills first.
        waitIdle(() -> text(hub.findViewById(R.id.headnickname_1_tv)).length() > 0
                || text(hub.findViewById(R.id.sign_ledyes_txt_tv)).length() > 0);
        return hub;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and making it visible before it
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static Intent next(Activity from) {
        // Peeks first so that the intent is only taken once it exists; the looper keeps running
        // meanwhile for starts made from posted work.
        waitIdle(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets the app's guard against double taps pass the next tap. */
    private static void pause() throws InterruptedException {
        // Moves both the looper clock and real time by 600 ms, since the guard may measure either
        // clock.
        idle(600);
        Thread.sleep(600);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private static void waitIdle(BooleanSupplier condition) {
        waitIdle(condition, 10000);
    }

    private static void waitIdle(BooleanSupplier condition, long timeoutMs) {
        // The deadline is wall-clock time; with the default 10000 ms limit, a condition gets
        // roughly 400 to 500 rounds.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // Each round moves the looper clock 100 ms and sleeps 20 ms of real time, so looper
            // time runs about five times faster than real time.
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(View view) {
        // A missing view reads as "" so that wait conditions stay false instead of throwing; any
        // view passed in must be a TextView.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        // find must return a view, and one of its ancestors must be clickable for the climb to end
        // on a view.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search in child order with exact text equality, so the first match wins and
        // partial text never matches.
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window shown last: a popup, dialog or activity. */
    private static View topWindow() {
        // The last root view registered with the window manager is the one added most recently.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    private static JsonArray state(String part) {
        // The whole state is fetched and parsed again on each call, so every read reflects the
        // backend at that moment.
        return JsonParser.parseString(BackendServer.state()).getAsJsonObject().getAsJsonArray(part);
    }

    /** The last row whose fields have these values. */
    private static JsonObject row(JsonArray rows, String... fieldsAndValues) {
        // Every row is checked and found is overwritten on each match, so the last matching row
        // wins.
        JsonObject found = null;
        for (JsonElement e : rows) {
            boolean all = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                // Values are compared as strings through getAsString, so numeric fields are
                // matched by text, such as "6" for id 6.
                all &= fieldsAndValues[i + 1].equals(e.getAsJsonObject().get(fieldsAndValues[i]).getAsString());
            }
            found = all ? e.getAsJsonObject() : found;
        }
        return found;
    }

    private static JsonObject match(int id) {
        // Ids are stored as numbers and compared as text by row.
        return row(state("matches"), "id", String.valueOf(id));
    }

    /** A QR code picture of the text, as the camera would see it. */
    /**
     * Holds the QR code up to the camera that the scanner opened, once its preview surface is
     * there: one NV21 preview frame whose Y plane is the code, black on white.
     */
    private static void showQr(Activity capture, String text) throws WriterException {
        // Robolectric's fake holder for the scanner's preview view; it records the callbacks the
        // scanner registered.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
                capture.findViewById(R.id.preview_view))).getFakeSurfaceHolder();
        // A copy is iterated because a callback may add or remove callbacks while it runs. Calling
        // surfaceCreated by hand lets the scanner open its camera.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Reads the scanner's private field "camera"; the name must match the scanner's code.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is square, with a side equal to the preview height, so it fits inside a
        // landscape frame.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds a full Y plane followed by interleaved V and U at a quarter resolution, so
        // the size is width × height × 1.5; for example, 640×480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so after the Y plane is written the frame is pure gray-scale.
        Arrays.fill(frame, (byte) 128);
        // Centers the code horizontally; for a 640×480 preview, left = (640 − 480) / 2 = 80.
        int left = (size.width - size.height) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x >= left && x < left + size.height && matrix.get(x - left, y);
                // Dark modules get luma 0, and everything else, including the side margins, gets
                // 255.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Delivers the frame to the preview callback the scanner set on the camera.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The account's game in the match (each player of match 6 has one). */
    private static JsonObject game(int matchId, String account) {
        // The match's "details" array holds its games.
        JsonArray games = match(matchId).getAsJsonArray("details");
        JsonObject asSource = row(games, "source", account);
        // The source side is searched first, then the target, so an account found on both sides
        // gets the last game it is source of.
        return asSource != null ? asSource : row(games, "target", account);
    }
}
