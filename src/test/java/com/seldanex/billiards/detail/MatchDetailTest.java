/*
 * Robolectric end-to-end tests drive the app from a stored-credential login through the home list
 * into one match's detail screen, and from there into the screens it opens: players and comments,
 * sign-up and cancel, check-in, my-match prizes and rules, results, the hall with its dial prompt,
 * and the map. Every test calls logIn and then openDetail, which builds the detail from the intent
 * started for request 6. Answers arrive on other threads, so every wait goes through until, which
 * pumps the main looper and sleeps in 50-ms steps via idle for up to 20 seconds. The static view
 * lookups are shared with PayBillTest.
 */
package com.seldanex.billiards.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.ball.BallMoneyActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.home.EventDetailsActivity;
import com.seldanex.billiards.activity.home.HallInfo;
import com.seldanex.billiards.activity.home.MapActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.ZxingModel;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Match detail, hall, map, and prizes/schedule/rules: from the start, logged in, the home list's match. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    /**
     * Titles of two seeded matches; the tests look them up by exact text in home-list rows and
     * compare them with screen titles.
     */
    static final String SPRING = "青石杯春季挑战赛", WEEKEND = "云杆杯周末积分赛";
    /**
     * Opaque ARGB colours compared with getCurrentTextColor: the sign-up label is black while an
     * action is open and white once signed up or checked in.
     */
    static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF;

    @Test
    public void detailShowsPlayersAndTakesAComment() {
        // This account's nickname is the one that later labels the posted comment.
        MainActivity main = logIn("13800138001");
        EventDetailsActivity d = openDetail(main, SPRING);
        assertEquals("青石台球俱乐部（人民广场店）", text(d.findViewById(R.id.hallname)));
        assertEquals("6", text(d.findViewById(R.id.persons_tv)));
        d.findViewById(R.id.layout_persons).performClick();
        // The players list is a popup window, not an activity, so it is read from the
        // application's latest popup; its rows fill in after a request, hence the until before any
        // assertion.
        View players = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        until(() -> find(players, "老王") != null);
        assertEquals("—  6人 已报名  —", text(players.findViewById(R.id.baocount)));
        row(find(players, "老王")).findViewById(R.id.user_head).performClick();
        // Tapping a player's avatar starts that player's screen, which carries the player's
        // account in the DATE_USERACCOUNT extra.
        assertEquals("13900000001", shadowOf(d).getNextStartedActivity().getStringExtra("DATE_USERACCOUNT"));

        // The count is read before posting so the last assertion checks a rise of exactly one,
        // whatever comments earlier runs left on the backend.
        int count = Integer.parseInt(text(d.findViewById(R.id.comment_tv)));
        d.findViewById(R.id.layout_comment).performClick();
        View comments = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        until(() -> find(comments, "报名了，期待") != null);
        comments.findViewById(R.id.tv_commentinput).performClick();
        EditText input = comments.findViewById(R.id.comment_input);
        // A paste past the limit keeps 140 characters.
        input.getText().insert(0, "好".repeat(150));
        assertEquals("140/140", text(comments.findViewById(R.id.countwww)));
        // setText replaces the truncated paste, so only the short text is sent.
        input.setText("周六球房见");
        comments.findViewById(R.id.sendcomment).performClick();
        View list = comments.findViewById(R.id.xlv_comment);
        // The posted comment appears only after the server round trip, and it is searched for in
        // the comment list itself rather than in the whole popup.
        until(() -> find(list, "周六球房见") != null);
        assertEquals("阿杰", text(row(find(list, "周六球房见")).findViewById(R.id.nickname)));
        assertEquals(String.valueOf(count + 1), text(d.findViewById(R.id.comment_tv)));
    }

    @Test
    public void signUpAndCancelFollowTheMatchState() {
        // A new account per run keeps an earlier sign-up from being found; the remainder supplies
        // the last eight digits, and %08d zero-pads them, so a remainder of 12345 gives
        // 13500012345.
        String phone = String.format("135%08d", System.nanoTime() % 100000000L);
        // A one-slot array lets either lambda store the register outcome, result or error; the
        // test only waits for it to be non-null.
        Object[] done = new Object[1];
        new ApiImpl().register(phone, "123456", "新球友", "1", "").subscribe(o -> done[0] = o, e -> done[0] = e);
        until(() -> done[0] != null);
        MainActivity main = logIn(phone);
        EventDetailsActivity d = openDetail(main, SPRING);
        TextView state = d.findViewById(R.id.baoming_tv);
        assertEquals("免费报名", text(state));
        assertEquals(BLACK, state.getCurrentTextColor());
        // The go-to-match row stays hidden until the player has signed up.
        assertEquals(View.GONE, d.findViewById(R.id.rlay_gomatch).getVisibility());
        // Sign up: the bill check, the confirm, the registration; the button turns to "signed".
        d.findViewById(R.id.layout_baoming).performClick();
        // The confirm is a DialogFragment shown only after the bill check answers, so it is polled
        // for rather than read at once.
        until(() -> dialog(d) != null);
        dialog(d).findViewById(R.id.btn_ok).performClick();
        until(() -> "已报名".equals(text(state)));
        assertEquals(WHITE, state.getCurrentTextColor());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlay_gomatch).getVisibility());
        // Back answers RESULT_OK; the home list, told so, reloads with my match first and signed.
        d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
        // Robolectric does not hand the finished detail's result back to main, so it is delivered
        // by hand with request code 6, the code openDetail asserts.
        shadowOf(main).callOnActivityResult(6, Activity.RESULT_OK, null);
        ListView list = main.findViewById(R.id.list_lv);
        // Row 1 of the reloaded list must read signed; the next line checks that this row is the
        // spring match.
        until(() -> "已报名".equals(text(list.getAdapter().getView(1, null, list).findViewById(R.id.home_list_activitie_sign_tv))));
        assertTrue(find(list.getAdapter().getView(1, null, list), SPRING) != null);
        // Cancel from the detail again.
        EventDetailsActivity again = openDetail(main, SPRING);
        again.findViewById(R.id.layout_baoming).performClick();
        until(() -> dialog(again) != null);
        dialog(again).findViewById(R.id.btn_ok).performClick();
        TextView state2 = again.findViewById(R.id.baoming_tv);
        until(() -> "免费报名".equals(text(state2)));
        // Once cancel has gone through, the backend state JSON must hold no signed entry for this
        // account.
        assertFalse(backend.BackendServer.state().contains("\"account\":\"" + phone + "\",\"signed\""));
    }

    @Test
    public void checkInStateOpensScannerAndMyMatchShowsPrizesScheduleAndRules() {
        // This account is seeded as signed up to the weekend match, so its detail opens in the
        // check-in state.
        MainActivity main = logIn("13900000017");
        EventDetailsActivity d = openDetail(main, WEEKEND);
        TextView state = d.findViewById(R.id.baoming_tv);
        assertEquals("现场签到", text(state));
        assertEquals(BLACK, state.getCurrentTextColor());
        d.findViewById(R.id.layout_baoming).performClick();
        IntentForResult scan = shadowOf(d).getNextStartedActivityForResult();
        // Class name and request code are joined into one string so that a single assertion checks
        // both: the scanner must be started for request 66.
        assertEquals(CaptureActivity.class.getName() + 66, scan.intent.getComponent().getClassName() + scan.requestCode);
        ZxingModel signed = new ZxingModel();
        signed.setState(1);
        // A ZxingModel with state 1 under the date extra, returned on request 66 like a real scan,
        // is read by the detail as a successful check-in.
        shadowOf(d).callOnActivityResult(66, Activity.RESULT_OK, new Intent().putExtra("date", signed));
        idle(100);
        assertEquals("已签到", text(state));
        assertEquals(WHITE, state.getCurrentTextColor());

        d.findViewById(R.id.rlay_gomatch).performClick();
        IntentForResult mine = shadowOf(d).getNextStartedActivityForResult();
        // My match is started for request 100, with the match id passed as a string extra.
        assertEquals(100, mine.requestCode);
        assertEquals("2", mine.intent.getStringExtra("DATA_MATCHID"));
        MyEventActivity myEvent = Robolectric.buildActivity(MyEventActivity.class, mine.intent).setup().get();
        // MyEventActivity is reached through its data binding, taken from the first child of the
        // content view, because the test needs the binding's observable title and its bound views.
        BallMyeventBinding binding = DataBindingUtil.getBinding(((ViewGroup) myEvent.findViewById(android.R.id.content)).getChildAt(0));
        // The title is an observable field filled once the match info loads, so its value marks
        // the screen as ready.
        until(() -> WEEKEND.equals(binding.getMyMatchInfo().title.get()));
        binding.viewFunctionJia.performClick();
        binding.rlayMatchRule.performClick();
        Intent rules = shadowOf(myEvent).getNextStartedActivity();
        BallMoneyActivity money = Robolectric.buildActivity(BallMoneyActivity.class, rules).setup().get();
        // The first prize appearing is the sign that BallMoneyActivity has loaded; only then are
        // the title and third prize read.
        until(() -> "1500".equals(text(money.findViewById(R.id.tv_first_money))));
        assertEquals(WEEKEND, text(money.findViewById(R.id.match_title)));
        assertEquals("300", text(money.findViewById(R.id.tv_three_money)));
        // A graded match shows the handicap rule, not the avatar check of a beginners' match.
        assertEquals(View.VISIBLE, money.findViewById(R.id.ild_handicap).getVisibility());
        assertEquals(View.GONE, money.findViewById(R.id.ild_headauth).getVisibility());
    }

    @Test
    public void finishedMatchShowsResultsAndPrizes() {
        MainActivity main = logIn("13800138001");
        EventDetailsActivity d = openDetail(main, "青石杯周赛（第12期）");
        // A finished match turns the sign-up button into a results button, and the tap opens a
        // popup instead of a sign-up.
        assertEquals("比赛结果", text(d.findViewById(R.id.baoming_tv)));
        d.findViewById(R.id.layout_baoming).performClick();
        View results = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        until(() -> find(results, "小明") != null);
        // The top three ranks fill the popup header, apart from the list that holds ranks 4 and
        // on.
        assertEquals("2000", text(results.findViewById(R.id.tv_first_money)));
        assertEquals("春生", text(results.findViewById(R.id.tv_second_nickname)));
        // Ranks 4 and on are rows of the list; a row's avatar opens that player.
        View fourth = row(find(results, "振华"));
        assertEquals("4", text(fourth.findViewById(R.id.tv_useroeder)));
        // Earlier starts are cleared so the next one read is the avatar's; the start is read from
        // the application's shadow, not the detail's.
        shadowOf(App.getInstance()).clearNextStartedActivities();
        fourth.findViewById(R.id.iv_user_head).performClick();
        assertEquals("13900000044", shadowOf(App.getInstance()).getNextStartedActivity().getStringExtra("DATE_USERACCOUNT"));

        // There is no until after this tap, so the prize amounts must already be shown when the
        // popup opens.
        d.findViewById(R.id.layout_money).performClick();
        View prizes = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        assertEquals("2000", text(prizes.findViewById(R.id.tv_first_money)));
        assertEquals("500", text(prizes.findViewById(R.id.tv_three_money)));
        assertEquals(View.VISIBLE, prizes.findViewById(R.id.ild_handicap).getVisibility());

        // Two results: both stand in the header.
        openDetail(main, "云杆杯冬季友谊赛").findViewById(R.id.layout_baoming).performClick();
        View two = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        until(() -> find(two, "安东") != null);
        assertEquals("宁远", text(two.findViewById(R.id.tv_second_nickname)));
    }

    @Test
    public void hallShowsItsInfoAndDialsOnlyWithThePermission() {
        MainActivity main = logIn("13800138001");
        EventDetailsActivity d = openDetail(main, SPRING);
        d.findViewById(R.id.layout_hallinfo).performClick();
        // HallInfo is built by hand from the intent the detail started, because Robolectric does
        // not launch it.
        HallInfo hall = Robolectric.buildActivity(HallInfo.class, shadowOf(d).getNextStartedActivity()).setup().get();
        View root = hall.getWindow().getDecorView();
        // The phone number showing up marks the hall data as loaded.
        until(() -> find(root, "021-60000001") != null);
        assertTrue(find(root, "上海市黄浦区西藏中路100号3楼") != null && find(root, "8 张球桌") != null);
        // The starts are cleared so that the null check after the first OK sees only what that OK
        // started.
        shadowOf(App.getInstance()).clearNextStartedActivities();
        // Without CALL_PHONE the prompt's OK dials nothing; with it, Android's ACTION_CALL.
        described(root, R.string.ballhome_phone).performClick();
        until(() -> dialog(hall) != null);
        assertEquals("球房电话:021-60000001", text(dialog(hall).findViewById(R.id.tv_content)));
        dialog(hall).findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(hall).getNextStartedActivity());
        // CALL_PHONE is granted at run time and time is let pass, so the second tap takes the
        // dialing branch.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        idle(300);
        // The phone entry is found by its content description, the ballhome_phone string, not by
        // visible text.
        described(root, R.string.ballhome_phone).performClick();
        until(() -> dialog(hall) != null);
        dialog(hall).findViewById(R.id.btn_ok).performClick();
        Intent call = shadowOf(hall).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-60000001", call.getDataString());
    }

    @Test
    public void mapCentresOnTheVenueAndOnMe() {
        MainActivity main = logIn("13800138001");
        // A GPS fix is simulated before the detail opens, so the map already has a current
        // location when the my-location button is pressed.
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location me = new Location(LocationManager.GPS_PROVIDER);
        me.setLatitude(31.2250);
        me.setLongitude(121.4600);
        shadowOf(lm).simulateLocation(me);
        EventDetailsActivity d = openDetail(main, SPRING);
        d.findViewById(R.id.nav_location).performClick();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals(SPRING, text(map.findViewById(R.id.match_title)));
        AMap aMap = ((MapView) map.findViewById(R.id.sh_map)).getMap();
        // During this idle the camera settles on the venue: its latitude must come within 1e-4,
        // and the first marker's longitude within 1e-3.
        idle(1200);
        assertEquals(31.2304, aMap.getCameraPosition().target.latitude, 1e-4);
        assertEquals(121.4737, aMap.getMapScreenMarkers().get(0).getPosition().longitude, 1e-3);
        find(map.getWindow().getDecorView(), "我的位置").performClick();
        // The camera moves there in a 1000-ms animation, which a busy machine may finish late.
        until(() -> Math.abs(aMap.getCameraPosition().target.longitude - 121.4600) < 1e-4);
        assertEquals(31.2250, aMap.getCameraPosition().target.latitude, 1e-4);
        assertEquals(121.4600, aMap.getCameraPosition().target.longitude, 1e-4);
        // Back on the venue's marker (its position goes through the map's pixels: 1e-3).
        find(map.getWindow().getDecorView(), "比赛位置").performClick();
        until(() -> Math.abs(aMap.getCameraPosition().target.longitude - 121.4737) < 1e-3);
        assertEquals(121.4737, aMap.getCameraPosition().target.longitude, 1e-3);
    }

    // ------------------------------------------------------------------ helpers

    /** Auto-login with stored credentials (as GuideViewModel reads them), on to the main screen. */
    static MainActivity logIn(String account) {
        // Credentials are written where the guide screen reads them: the MD5 of the shared test
        // password and a true boolean under key "0". GuideActivity then starts the next activity
        // on its own, and MainActivity is built from that intent.
        App app = App.getInstance();
        SharePreferenceUtil.saveStringData(app, "username", account);
        SharePreferenceUtil.saveStringData(app, "password", MD5Util.getMessageDigest("123456".getBytes()));
        SharePreferenceUtil.saveBooleanData(app, "0", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A one-slot array carries the intent out of the lambda; the assignment inside the
        // condition both polls for it and records it.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Taps the match's row in the home list (loading more pages as needed); the detail it starts for request 6, loaded. */
    static EventDetailsActivity openDetail(MainActivity main, String name) {
        ListView list = main.findViewById(R.id.list_lv);
        View[] hit = new View[1];
        // Each poll scans every adapter row for a TextView with exactly this name; if none
        // matches, it clicks the last row to load the next page and polls again.
        until(() -> {
            // A null adapter counts as zero rows, so the poll keeps waiting for the first page.
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            for (int i = 0; i < n && hit[0] == null; i++) {
                View row = list.getAdapter().getView(i, null, list);
                hit[0] = find(row, name) != null ? row : null;
            }
            // With n rows the last one, index n-1, is the one clicked; the n > 2 guard keeps it
            // from firing on an empty or tiny list.
            if (hit[0] == null && n > 2) {
                list.getAdapter().getView(n - 1, null, list).performClick();
            }
            return hit[0] != null;
        });
        // 600 ms clears the 500-ms window in which idle says a repeat tap is dropped, so the row
        // tap just after is not lost.
        idle(600);
        hit[0].findViewById(R.id.activitie_bg_rl).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        EventDetailsActivity d = Robolectric.buildActivity(EventDetailsActivity.class, started.intent).setup().get();
        // The hall name filling in marks the detail's data as loaded.
        until(() -> text(d.findViewById(R.id.hallname)).length() > 0);
        return d;
    }

    /**
     * Returns the decor view of the first DialogFragment whose dialog exists and is showing,
     * otherwise null, so callers poll it through until.
     */
    static View dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Runs the main looper, time passing, until the condition holds (requests answer on other threads). */
    static void until(BooleanSupplier condition) {
        // The budget is 20 s of wall clock; when it runs out, assertTrue fails with the message
        // instead of looping for ever. A 100-ms idle follows each check, so a condition that holds
        // after 250 ms is seen on the fourth check, at about 300 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            idle(100);
        }
    }

    /** Lets time pass, on the main looper and the wall clock (a tap within 500 ms of the last one is dropped). */
    static void idle(long millis) {
        // Works in 50-ms slices, advancing the looper clock and sleeping the same span, so delayed
        // posts and real background threads both progress; millis 120 runs slices at 0, 50 and
        // 100, which is 150 ms in all.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static String text(View view) {
        // Callers must pass a TextView; any other view throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    static View find(View view, String text) {
        // Subtrees that are hidden or gone are skipped, so only text on screen matches; the first
        // match in depth-first child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View row(View view) {
        // Climbs the parents until it reaches the direct child of an AbsListView or RecyclerView,
        // the row itself, so the view passed in must sit inside such a list.
        while (!(view.getParent() instanceof android.widget.AbsListView || view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View described(View root, int description) {
        ArrayList<View> out = new ArrayList<>();
        // Matches content descriptions, not text; out.get(0) returns the first matching view and
        // throws if there is none.
        root.findViewsWithText(out, root.getResources().getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out.get(0);
    }
}
