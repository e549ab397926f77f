/*
 * Exercises account security and the player profile page on Robolectric, with the shared login,
 * registration, tip and screen helpers from MeTabTest. The password tests start from the "me"
 * tab's safety row, open UpdatePasswordActivity, submit the three fields, and check the tip and
 * the stored password. The WeChat test feeds WXEntryActivity authorisation results built by
 * WXApiStandIn and follows the bind switch's tag. The profile tests open
 * EveryPeopleFromHomeActivity, once for the signed-in CARD_USER from the ball tab and once for
 * another account through intent extras. They check the header, medals, match history, reviews and
 * the lists reloaded after the page is rebuilt.
 */
package com.seldanex.billiards.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.person.EvaluateActivity;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.activity.person.UpdatePasswordActivity;
import com.seldanex.billiards.model.BallFootModel;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.seldanex.billiards.person.MeTabTest.CARD_USER;
import static com.seldanex.billiards.person.MeTabTest.confirmText;
import static com.seldanex.billiards.person.MeTabTest.idle;
import static com.seldanex.billiards.person.MeTabTest.login;
import static com.seldanex.billiards.person.MeTabTest.meTab;
import static com.seldanex.billiards.person.MeTabTest.register;
import static com.seldanex.billiards.person.MeTabTest.start;
import static com.seldanex.billiards.person.MeTabTest.text;
import static com.seldanex.billiards.person.MeTabTest.tip;
import static com.seldanex.billiards.person.MeTabTest.toMain;
import static com.seldanex.billiards.person.MeTabTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account security (password, WeChat binding) and a player's profile page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountProfileTest {

    /** The account screen, opened from the "me" tab's account security row. */
    private static WXEntryActivity accountScreen(MainActivity main) {
        meTab(main).findViewById(R.id.rl_safety).performClick();
        return start(main, WXEntryActivity.class).get();
    }

    /** The WeChat bind switch: its tag is the bind state the screen shows. */
    private static View wxSwitch(Activity account) {
        // Walks a fixed child path inside rl_weixin (second child, then its second child); the
        // path depends on the order of that layout's views.
        return ((ViewGroup) ((ViewGroup) account.findViewById(R.id.rl_weixin)).getChildAt(1)).getChildAt(1);
    }

    private static UpdatePasswordActivity passwordScreen(String phone) {
        // Every account here is registered with 123456, so the screen is always reached with that
        // password.
        WXEntryActivity account = accountScreen(login(phone, "123456").get());
        account.findViewById(R.id.update_password).performClick();
        return start(account, UpdatePasswordActivity.class).get();
    }

    private static void submit(UpdatePasswordActivity screen, String old, String now, String again) {
        ((EditText) screen.findViewById(R.id.used_password)).setText(old);
        ((EditText) screen.findViewById(R.id.new_password)).setText(now);
        ((EditText) screen.findViewById(R.id.ok_new_password)).setText(again);
        // The three texts are set before the click, so the submit handler reads them all at once.
        screen.findViewById(R.id.update_submit).performClick();
    }

    @Test
    public void passwordChangesAndTheNewOneLogsIn() {
        String phone = register("改密");
        UpdatePasswordActivity screen = passwordScreen(phone);
        submit(screen, "123456", "654321", "654321");
        Screens.waitFor(() -> "密码修改成功".equals(tip()));
        // Waits past the success tip; the screen finishes only after this delay and not at once,
        // which is why isFinishing is checked afterwards.
        idle(1100);
        assertTrue(screen.isFinishing());
        assertEquals(MD5Util.getMessageDigest("654321".getBytes()), user(phone, "password"));
        // The app's next start logs in with what it stored, on to the main screen.
        toMain();
    }

    @Test
    public void wrongOldPasswordOrUnequalNewOnesAreRefused() {
        String phone = register("错密");
        UpdatePasswordActivity screen = passwordScreen(phone);
        // The new passwords differ, so the tip appears at once without waiting; the wrong old
        // password below is checked against the server, so that case waits.
        submit(screen, "123456", "654321", "654322");
        assertEquals("两次输入的新密码不一致", tip());
        submit(screen, "000000", "654321", "654321");
        Screens.waitFor(() -> "原密码错误".equals(tip()));
        assertFalse(screen.isFinishing());
        // Neither refused attempt changed the stored digest of 123456.
        assertEquals(MD5Util.getMessageDigest("123456".getBytes()), user(phone, "password"));
    }

    @Test
    public void weChatBindsThroughWeChatUnlessCancelledAndUnbinds() {
        String phone = register("绑微信");
        WXEntryActivity account = accountScreen(login(phone, "123456").get());
        // Masks the characters from index 3 up to index 7; for "136123456789" this shows
        // "136****56789".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(account, R.id.bound_phone));
        Screens.waitFor(() -> Boolean.FALSE.equals(wxSwitch(account).getTag()));

        // Clearing the recorded requests makes index 0 the request sent by this click.
        WXApiStandIn.SENT.clear();
        wxSwitch(account).performClick();
        SendAuth.Req req = (SendAuth.Req) WXApiStandIn.SENT.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        // WeChat answers by opening the app's entry screen, which the stored type keeps in account
        // mode: first the user cancels, then he agrees.
        Robolectric.buildActivity(WXEntryActivity.class,
                WXApiStandIn.authResult(account, BaseResp.ErrCode.ERR_USER_CANCEL, null, req.state)).setup();
        idle(300);
        assertEquals("用户取消", tip());
        // A cancelled answer carries no code and leaves the account without an openid.
        assertNull(user(phone, "openid"));
        WXEntryActivity answered = Robolectric.buildActivity(WXEntryActivity.class,
                WXApiStandIn.authResult(account, BaseResp.ErrCode.ERR_OK, "code-" + phone, req.state)).setup().get();
        // The binding is shown on the newly built entry screen, so its switch is read and not the
        // first screen's.
        Screens.waitFor(() -> Boolean.TRUE.equals(wxSwitch(answered).getTag()));
        String openid = user(phone, "openid");
        TextView wxName = (TextView) ((ViewGroup) wxSwitch(answered).getParent()).getChildAt(0);
        // The displayed name is a fixed prefix plus the last four characters of the stored openid.
        assertEquals("微信用户" + openid.substring(openid.length() - 4), wxName.getText().toString());
        assertEquals(View.VISIBLE, wxName.getVisibility());

        // A second click on a bound switch unbinds: the tag turns false, the openid is cleared and
        // the name row is hidden.
        wxSwitch(answered).performClick();
        Screens.waitFor(() -> Boolean.FALSE.equals(wxSwitch(answered).getTag()));
        assertNull(user(phone, "openid"));
        assertEquals(View.GONE, wxName.getVisibility());
    }

    @Test
    public void myProfileFromTheBallTabShowsGradeBadgesMatchCardAndTakesAPhoto() throws Exception {
        MainActivity main = login(CARD_USER, "123456").get();
        main.findViewById(R.id.main_ball_rl).performClick();
        EveryPeopleFromHomeActivity page = start(main, EveryPeopleFromHomeActivity.class).get();
        Screens.waitFor(() -> "程远".equals(text(page, R.id.user_namenick_tv)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_rank).getVisibility());
        // Screens.describe renders the view tree as text, so the quoted string confirms that this
        // exact text is shown.
        assertTrue(Screens.describe(page.getWindow().getDecorView()).contains("\"暂无评论\""));
        assertEquals(View.VISIBLE, page.findViewById(R.id.every_cansaizheng).getVisibility());
        // No matches played: the history shows its reminder.
        View remind = ((View) page.findViewById(R.id.foot_lv).getParent()).findViewById(R.id.tv_remind);
        Screens.waitFor(() -> remind.getVisibility() == View.VISIBLE);

        // Four medals: a row of three and a row of one.
        page.findViewById(R.id.rl_badge).performClick();
        idle(100);
        ListView medals = page.findViewById(R.id.medal_listview);
        Screens.waitFor(() -> medals.getAdapter() != null);
        // With three medals per row, four medals take two rows: a full first row, and a second row
        // with one medal.
        assertEquals(2, medals.getAdapter().getCount());
        View first = medals.getAdapter().getView(0, null, medals), second = medals.getAdapter().getView(1, null, medals);
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_badge3).getVisibility());
        // The second row shows one medal, so its second slot stays INVISIBLE and still holds its
        // space.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.v_badge2).getVisibility());
        assertEquals("云杆杯重阳赛", ((TextView) second.findViewById(R.id.badge_name)).getText().toString());

        // Without a match there is no match card: the page offers to sign up.
        page.findViewById(R.id.every_cansaizheng).performClick();
        Screens.waitFor(() -> MeTabTest.confirm(page) != null);
        assertEquals(page.getString(R.string.match_gosignup), confirmText(page));
        MeTabTest.confirm(page).dismiss();

        // My avatar, from the camera.
        page.findViewById(R.id.iv_head).performClick();
        MeTabTest.takePhoto(page);
        // The upload is complete once the user's stored image path points under
        // /resources/upload/.
        Screens.waitFor(() -> user(CARD_USER, "userimg").startsWith("/resources/upload/"));
    }

    @Test
    public void anotherPlayersProfileShowsHistoryByStateAndReviews() {
        MainActivity main = login(register("看人"), "123456").get();
        // As a player's avatar in a match's results opens it.
        Intent intent = new Intent(main, EveryPeopleFromHomeActivity.class)
                .putExtra("INTYPE_ACTIVITY", "2").putExtra("DATE_USERACCOUNT", "13800138000");
        ActivityController<EveryPeopleFromHomeActivity> controller = Robolectric.buildActivity(EveryPeopleFromHomeActivity.class, intent).setup();
        EveryPeopleFromHomeActivity page = controller.get();
        Screens.waitFor(() -> "小明".equals(text(page, R.id.user_namenick_tv)));
        assertEquals(View.GONE, page.findViewById(R.id.every_cansaizheng).getVisibility());
        // On another player's page there is no match card and the avatar takes no clicks.
        assertFalse(page.findViewById(R.id.iv_head).hasOnClickListeners());

        // His history: a match still on shows as such, a finished one with the grade it gave.
        ListView history = page.findViewById(R.id.foot_lv);
        Screens.waitFor(() -> history.getAdapter() != null);
        int playing = 0, promoted = 0;
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            BallFootModel match = (BallFootModel) history.getAdapter().getItem(i);
            View row = history.getAdapter().getView(i, null, history);
            // States "0" and "1" both count as a match still in progress; those rows show the
            // unfinished marker and all others hide it.
            boolean on = "1".equals(match.getState()) || "0".equals(match.getState());
            playing += on ? 1 : 0;
            assertEquals(on ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_match_nofinish).getVisibility());
            if ("青石杯周赛（第12期）".equals(match.getMatchname())) {
                promoted++;
                assertEquals(View.VISIBLE, row.findViewById(R.id.ll_match_up).getVisibility());
                assertEquals("青铜Ⅰ", ((TextView) row.findViewById(R.id.tv_up)).getText().toString());
            }
        }
        // Requires at least one match in progress and exactly one row for the named match, which
        // shows a grade change.
        assertTrue(playing > 0 && promoted == 1);

        page.findViewById(R.id.llay_star).performClick();
        EvaluateActivity reviews = start(page, EvaluateActivity.class).get();
        Screens.waitFor(() -> Screens.describe(reviews.getWindow().getDecorView()).contains("\"球风很稳\""));

        // Rebuilt by the system (a rotation) with the medals shown: the restored tabs load his lists again.
        page.findViewById(R.id.rl_badge).performClick();
        idle(100);
        // recreate rebuilds the page with its fragments restored; the first restored fragment
        // holds the history list, and it must load the same number of matches again.
        List<Fragment> tabs = controller.recreate().get().getSupportFragmentManager().getFragments();
        ListView restored = tabs.get(0).getView().findViewById(R.id.foot_lv);
        Screens.waitFor(() -> restored.getAdapter() != null);
        assertEquals(history.getAdapter().getCount(), restored.getAdapter().getCount());
    }
}
