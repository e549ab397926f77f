/*
 * Tests the bracket screen (AgainstActivity) and the hall's table screen (BRTableActivity) against
 * the seeded match data. Two tests reach them as a user would, through openMyEvent (guide, login,
 * main, My match) and its menu. The others start the screens directly from an intent carrying the
 * extras they need. Views are reached through data-binding objects, pager fragments and grid
 * children, and clicks that the app guards against fast repeats go through clickLater.
 */
package com.seldanex.billiards.against;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.home.AgainstActivity;
import com.seldanex.billiards.activity.home.BRTableActivity;
import com.seldanex.billiards.activity.home.MapActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.adapter.MyGragmentPagerAdapter;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.databinding.HomeAgainstBinding;
import com.seldanex.billiards.databinding.MainBinding;
import com.seldanex.billiards.model.UnitInfo;
import com.seldanex.billiards.popupwindow.BRPlayMatchPopupWindow;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From My match's menu: the bracket with its player info (job 28) and the hall's tables live
 * (job 29), and the rules beneath them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgainstTest {
    /** 春生, of match 4 at hall 1: 24 players in eight groups, its knockout under way; group A with 伟业 and 泰山. */
    private static final String PLAYER = "13900000041";

    @Test
    public void bracketShowsGroupsLast16FinalAndPlayerInfo() throws Exception {
        AgainstActivity against = openBracket(openMyEvent(PLAYER));
        HomeAgainstBinding binding = binding(against);
        // Eight groups lead to a last 16: its tabs, three pages, opened at my stage (past the last 16).
        assertEquals(3, binding.vpAgainst.getAdapter().getCount());
        assertTrue(binding.rlayOrder1.isShown());
        assertFalse(binding.rlayOrder2.isShown());
        // Page 0 holds the groups, page 1 the last 16 and page 2 the final; the bracket opens on 2
        // because the player's stage is past the last 16.
        assertEquals(2, binding.vpAgainst.getCurrentItem());
        // The final's page: my quarter-final won.
        View quarter = page(binding, 2).findViewById(R.id.left_1_include);
        // Fragment content fills in after a request, so the test waits for the winner's name
        // before reading the state label.
        Screens.waitFor(() -> text(quarter, R.id.win_name_tv).equals("春生"));
        assertEquals("晋级", text(quarter, R.id.activity_state_tv));

        // The last 16, all played: each game's winner goes to the middle.
        binding.titleSweetsixteen1Rl.performClick();
        View sixteen = page(binding, 1);
        // The wait ends when the eighth middle avatar has a click listener, taken as the sign the
        // page has been filled.
        Screens.waitFor(() -> sixteen.findViewById(R.id.middle_headImage_8_iv).hasOnClickListeners());
        // The outer two games on each side must all carry the same advanced label as the
        // quarter-final above.
        for (int id : new int[]{R.id.left_1_include, R.id.left_4_include, R.id.right_1_include, R.id.right_4_include}) {
            assertEquals("晋级", text(sixteen.findViewById(id), R.id.activity_state_tv));
        }

        binding.title1Rl.performClick();
        // 24 players: the eight groups in a grid of columns of the four-slot layout.
        GridView grid = against.findViewById(R.id.eight_group_gv);
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertTrue(grid.isShown());
        assertEquals(8, grid.getAdapter().getCount());
        // Grid cells use the four-slot layout, which has no fifth avatar view at all.
        assertNull(grid.getChildAt(0).findViewById(R.id.headImage_5_iv));
        assertEquals("A组", text(grid.getChildAt(0), R.id.groupname_iv));

        View myGame = showMyGroup(against);
        assertEquals("A组当前排名", text(against.findViewById(R.id.current_rank_include), R.id.group_name_tv));
        assertEquals("春生", text(myGame, R.id.nickname_1_tv));
        // Played: the gains show.
        assertEquals(View.VISIBLE, myGame.findViewById(R.id.integrate_z_1l).getVisibility());
        String opponentNick = text(myGame, R.id.nick_name_2);
        // The opponent's avatar opens the info dialog, and the name inside it loads afterwards,
        // hence the wait.
        View dialog = openPlayerInfo(myGame.findViewById(R.id.head_imge_2_iv));
        Screens.waitFor(() -> text(dialog, R.id.tv_player_name).equals(opponentNick));
        // The avatar's tag under R.id.dataString holds the account, which the call below must use
        // as the number dialled.
        String opponent = (String) myGame.findViewById(R.id.head_imge_2_iv).getTag(R.id.dataString);
        shadowOf(against.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickLater(dialog.findViewById(R.id.iv_phone));
        Intent call = shadowOf(against).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + opponent, call.getDataString());
        dialog.findViewById(R.id.iv_player_head).performClick();
        Intent profile = shadowOf(against).getNextStartedActivity();
        assertEquals(EveryPeopleFromHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(opponent, profile.getStringExtra(EveryPeopleFromHomeActivity.DATE_USERACCOUNT));
    }

    @Test
    public void hallTablesShowPlayersAndHallMenu() throws Exception {
        MyEventActivity myEvent = openMyEvent(PLAYER);
        // The content view's first child is the layout root, so getBinding returns the layout's
        // generated binding.
        BallMyeventBinding menu = DataBindingUtil.getBinding(content(myEvent));
        // viewFunctionJia opens the menu; rlayLobby then starts the hall's table screen.
        menu.viewFunctionJia.performClick();
        menu.rlayLobby.performClick();
        Activity table = Robolectric.buildActivity(BRTableActivity.class, shadowOf(myEvent).getNextStartedActivity()).setup().get();
        GridView grid = table.findViewById(R.id.table_list_gv);
        // Hall 1 has eight tables.
        Screens.waitFor(() -> tables(grid).size() == 8);
        assertEquals("青石台球俱乐部（人民广场店）", text(table.getWindow().getDecorView(), R.id.ballroom_name_tv));

        // A paired table opens its game.
        View paired = null;
        // The last row whose first pairing head is shown is kept; any paired table will do.
        for (View row : tables(grid)) {
            if (row.findViewById(R.id.head_pairing_1_rl).isShown()) {
                paired = row;
            }
        }
        assertNotNull(paired);
        // getPositionForView maps the row back to its adapter position, giving the UnitInfo it was
        // bound from.
        UnitInfo unit = (UnitInfo) grid.getItemAtPosition(grid.getPositionForView(paired));
        // getDialogList is static and keeps popups from earlier clicks, so only the growth from
        // this click is counted.
        List<BRPlayMatchPopupWindow> popups = BRPlayMatchPopupWindow.getDialogList();
        int before = popups.size();
        paired.findViewById(R.id.rlay_table).performClick();
        assertEquals(before + 1, popups.size());
        BRPlayMatchPopupWindow popup = popups.get(before);
        assertEquals(unit.getCode() + "号桌", text(popup.getViewHolder().getConvertView(), R.id.qiuzhuohao));
        // The two player labels, joined, must equal the source nickname followed by the target
        // nickname.
        assertEquals(unit.getSourcenick() + unit.getTargetnick(), text(popup.getViewHolder().getConvertView(), R.id.qiuyuannicheng_zuo)
                + text(popup.getViewHolder().getConvertView(), R.id.qiuyuannicheng_you));
        popup.getViewHolder().getView(R.id.putaway_rl).performClick();

        // The hall's menu slides in with its info, the call (after a confirm) and the map.
        View tel = table.findViewById(R.id.tv_tel);
        // The hall's info arrives separately from the tables, so the phone label is awaited; it is
        // filled while the menu is still hidden.
        Screens.waitFor(() -> "021-60000001".equals(((TextView) tel).getText().toString()));
        assertFalse(tel.isShown());
        // bi_rl slides the menu in; one second of looper time lets it finish so the phone label is
        // shown.
        clickLater(table.findViewById(R.id.bi_rl));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tel.isShown());
        shadowOf(table.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickLater(table.findViewById(R.id.iv_phone));
        // The phone button asks for a confirm first; only its btn_ok starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("tel:021-60000001", shadowOf(table).getNextStartedActivity().getDataString());
        clickLater(table.findViewById(R.id.iv_location));
        Intent map = shadowOf(table).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("青石台球俱乐部（人民广场店）", map.getStringExtra(MapActivity.DATA_HALLNAME));
    }

    /** A table shows its players and the open cloth only when the unit has both players; an empty one opens nothing. */
    @Test
    public void tableStateFollowsUnitData() throws Exception {
        // Started directly with only the hall id "1", skipping login and menus.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BRTableActivity.class);
        intent.putExtra(BRTableActivity.DATA_HALL_ID, "1");
        Activity table = Robolectric.buildActivity(BRTableActivity.class, intent).setup().get();
        GridView grid = table.findViewById(R.id.table_list_gv);
        Screens.waitFor(() -> tables(grid).size() == 8);
        int paired = 0;
        for (View row : tables(grid)) {
            UnitInfo unit = (UnitInfo) grid.getItemAtPosition(grid.getPositionForView(row));
            // A table counts as paired when neither account is the empty string.
            boolean players = !"".equals(unit.getSourceaccount()) && !"".equals(unit.getTargetaccount());
            paired += players ? 1 : 0;
            assertEquals(unit.getCode(), text(row, R.id.tablecode_tv));
            assertEquals(players, row.findViewById(R.id.head_pairing_1_rl).isShown());
            assertEquals(players, row.findViewById(R.id.head_pairing_2_rl).isShown());
            ImageView cloth = row.findViewById(R.id.table_bg_iv);
            // The cloth's state shows in the resource its drawable was created from: the open
            // cloth for paired tables, the closed one otherwise.
            assertEquals(players ? R.drawable.home_br_common_open : R.drawable.home_br_common_close,
                    shadowOf(cloth.getDrawable()).getCreatedFromResId());
            if (!players) {
                int before = BRPlayMatchPopupWindow.getDialogList().size();
                row.findViewById(R.id.rlay_table).performClick();
                assertEquals(before, BRPlayMatchPopupWindow.getDialogList().size());
            }
        }
        // Match 4's knockout games are at their tables.
        assertTrue(paired > 0 && paired < 8);
    }

    /** SHOWTYPE "3" (four groups, no last 16) gives two pages and their tabs; 12 players get the list of six-slot rows. */
    @Test
    public void fourGroupsGiveTwoTabsAndGroupRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgainstActivity.class);
        intent.putExtra(AgainstActivity.DATA_ACTIVITY_ID, "5");
        intent.putExtra(AgainstActivity.DATA_SHOWTYPE, "3");
        intent.putExtra(AgainstActivity.DATA_CURRENT_PROCESSNUM, "0");
        // Landscape is set before building, as in openBracket, so the landscape layouts are
        // inflated.
        RuntimeEnvironment.setQualifiers("+land");
        AgainstActivity against = Robolectric.buildActivity(AgainstActivity.class, intent).setup().get();
        HomeAgainstBinding binding = binding(against);
        assertEquals(2, binding.vpAgainst.getAdapter().getCount());
        assertTrue(binding.rlayOrder2.isShown());
        assertFalse(binding.rlayOrder1.isShown());
        ListView list = against.findViewById(R.id.four_group_lv);
        Screens.waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.isShown());
        assertFalse(against.findViewById(R.id.eight_group_gv).isShown());
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.headImage_3_iv).isShown());
        // With 12 players in four groups, each six-slot row fills three slots and the sixth stays
        // GONE.
        assertEquals(View.GONE, row.findViewById(R.id.headImage_6_iv).getVisibility());
        // The final's tab turns the pager to its last page.
        binding.titleChampionship2Rl.performClick();
        // In this two-page layout the final's tab maps to index 1, the last page.
        assertEquals(1, binding.vpAgainst.getCurrentItem());
    }

    /** The player info's call button is shown for my opponent only: not for me, nor for players of a game I'm not in. */
    @Test
    public void callButtonOnlyForOpponent() throws Exception {
        AgainstActivity against = openBracket(openMyEvent(PLAYER));
        // title1Rl switches to the groups page before its My group tab is used.
        binding(against).title1Rl.performClick();
        showMyGroup(against);
        View games = against.findViewById(R.id.people_3_include);
        int shown = 0;
        for (int game : new int[]{R.id.item_1_include, R.id.item_2_include, R.id.item_3_include}) {
            View source = games.findViewById(game).findViewById(R.id.head_imge_1_iv);
            View target = games.findViewById(game).findViewById(R.id.head_imge_2_iv);
            // A game is the player's own when either avatar's tag is the player's account.
            boolean mine = PLAYER.equals(source.getTag(R.id.dataString)) || PLAYER.equals(target.getTag(R.id.dataString));
            for (View avatar : new View[]{source, target}) {
                boolean opponent = mine && !PLAYER.equals(avatar.getTag(R.id.dataString));
                View dialog = openPlayerInfo(avatar);
                assertEquals(opponent, dialog.findViewById(R.id.iv_phone).isShown());
                shown += opponent ? 1 : 0;
                // iv_black closes the dialog, so the next avatar opens a fresh one that
                // getLatestAlertDialog will return.
                dialog.findViewById(R.id.iv_black).performClick();
            }
        }
        // With three players per group there are three games; the player is in two, so two
        // opponent avatars show the button.
        assertEquals(2, shown);
    }

    // ------------------------------------------------------------------ helpers

    /** From the start: the guide, log in with phone and password, the main screen, its ball tab: My match, loaded. */
    private static MyEventActivity openMyEvent(String phone) {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Three seconds of looper time for the guide's start before its login button is used, as
        // AccountTest.guide does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        guide.findViewById(R.id.login_guide_login).performClick();
        Activity login = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_enterb).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it consumed, since getNextStartedActivity
        // removes it from the queue.
        Screens.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The wait ends when SharePreferenceUtil.getIsHaveMatch turns true for the main screen,
        // before its ball tab is clicked.
        Screens.waitFor(() -> SharePreferenceUtil.getIsHaveMatch(main));
        MainBinding mainBinding = DataBindingUtil.getBinding(content(main));
        mainBinding.mainBallRl.performClick();
        MyEventActivity myEvent = Robolectric.buildActivity(MyEventActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BallMyeventBinding binding = DataBindingUtil.getBinding(content(myEvent));
        // My match counts as loaded once its view pager has an adapter.
        Screens.waitFor(() -> binding.viewpager.getAdapter() != null);
        return myEvent;
    }

    /** My match's menu, its bracket; the screen turned to landscape as the manifest asks. */
    private static AgainstActivity openBracket(MyEventActivity myEvent) {
        BallMyeventBinding binding = DataBindingUtil.getBinding(content(myEvent));
        binding.viewFunctionJia.performClick();
        binding.rlayAgainst.performClick();
        Intent intent = shadowOf(myEvent).getNextStartedActivity();
        // The qualifier change applies to activities built after it, so only the bracket gets the
        // landscape configuration.
        RuntimeEnvironment.setQualifiers("+land");
        return Robolectric.buildActivity(AgainstActivity.class, intent).setup().get();
    }

    /** The groups page's My group tab; returns my first game once shown. */
    private static View showMyGroup(AgainstActivity against) throws Exception {
        clickLater(against.findViewById(R.id.mygroup_rl));
        // people_3_rl may not exist until the tab has been chosen, hence the null check before
        // isShown.
        Screens.waitFor(() -> against.findViewById(R.id.people_3_rl) != null && against.findViewById(R.id.people_3_rl).isShown());
        return against.findViewById(R.id.people_3_include).findViewById(R.id.item_1_include);
    }

    /** Taps an avatar and returns the player info dialog's view. */
    private static View openPlayerInfo(View avatar) throws Exception {
        clickLater(avatar);
        // The info dialog must be an AlertDialog; the newest one shown is taken and must still be
        // showing.
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Taps past FastDoubleClickHelper's interval. */
    private static void clickLater(View view) throws Exception {
        // Sleeps real time rather than moving the looper clock, so the gap since the previous
        // click is over the helper's interval; idle() then runs what the click posted.
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> tables(GridView grid) {
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only children with a table-code label count, so other cells in the grid are left
            // out.
            if (grid.getChildAt(i).findViewById(R.id.tablecode_tv) != null) {
                rows.add(grid.getChildAt(i));
            }
        }
        return rows;
    }

    private static View page(HomeAgainstBinding binding, int position) {
        // The pager's fragment adapter returns the fragment at that position; its view is null
        // until that fragment has been created.
        return ((MyGragmentPagerAdapter) binding.vpAgainst.getAdapter()).getItem(position).getView();
    }

    private static HomeAgainstBinding binding(AgainstActivity against) {
        return DataBindingUtil.getBinding(content(against));
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the inflated layout root, the view
        // DataBindingUtil.getBinding expects.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
