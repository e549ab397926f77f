/*
 * Robolectric tests that drive the match list in MainActivity's HomeFragment against
 * BackendServer, then check both the screen and the backend's JSON state. Each test registers or
 * logs in through MainScreenTest's helpers. It waits with until(), which runs the main looper
 * while network replies arrive, then clicks rows, confirm dialogs and the entry card. items() and
 * row() read matches from the list adapter past its header views, so their positions line up with
 * what rows() counts. The sign-up tests all use the OPEN match, and most register a fresh account
 * so they start outside it.
 */
package com.seldanex.billiards.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldanex.billiards.Screens;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.adapter.QualifyingAdapter;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.fragments.HomeFragment;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.MatchInfoModel;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.BackendServer;

import static com.seldanex.billiards.home.MainScreenTest.confirm;
import static com.seldanex.billiards.home.MainScreenTest.home;
import static com.seldanex.billiards.home.MainScreenTest.logIn;
import static com.seldanex.billiards.home.MainScreenTest.register;
import static com.seldanex.billiards.home.MainScreenTest.rows;
import static com.seldanex.billiards.home.MainScreenTest.text;
import static com.seldanex.billiards.home.MainScreenTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: browsing matches, signing up and cancelling, the entry card with its photo upload, the removal notice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /** An open match no seeded player is in (backend-data.json). */
    private static final int OPEN = 22;

    @Test
    public void browseLoadsMoreAtTheRowsShownAndSortsByTimeOrDistance() {
        MainActivity main = logIn(register()).get();
        HomeFragment home = home(main);
        // The expected page size comes from the backend's real match count, so with 7 matches
        // every wait below expects 7 rows rather than 10 or 20.
        int total = state().getAsJsonArray("matches").size();
        until(() -> rows(home) == Math.min(total, 10));
        // By default the matches open for sign-up come first.
        List<MatchInfoModel> shown = items(home);
        // The check on the first and last state only holds if the first page holds both open and
        // other matches, so it depends on the seeded data.
        assertEquals("0", shown.get(0).getState());
        assertFalse(shown.get(shown.size() - 1).getState().equals("0"));
        // Clicking the footer loads the next page, which is appended, so the list grows to 20 when
        // there are enough matches.
        home.xListView.getmFooterView().performClick();
        until(() -> rows(home) == Math.min(total, 20));
        // If the count of distinct ids equals the row count, the appended page repeated no match
        // from the first one.
        assertEquals(rows(home), items(home).stream().mapToInt(MatchInfoModel::getId).distinct().count());
        // A refresh reloads from the first page, so the list shrinks back to at most 10 rows.
        home.xListView.autoRefresh();
        until(() -> rows(home) == Math.min(total, 10));

        sort(main, R.id.sort_time_tv);
        until(() -> ascending(home, m -> m.getBegintime()));
        assertEquals("按时间", text(main.getWindow().getDecorView(), R.id.activitie_tv));
        sort(main, R.id.sort_location_tv);
        // Distances are zero-padded to width 12 so that string order is numeric order. For
        // example, 5.5 gives "00000005.500" and 12.25 gives "00000012.250". Unpadded, "12.250"
        // would sort before "5.500".
        until(() -> ascending(home, m -> String.format("%012.3f", m.getDistance())));
    }

    @Test
    public void signUpShowsMyEntryCardWhosePhotoTapUploadsTheRealPhoto() throws Exception {
        String user = register();
        MainActivity main = logIn(user).get();
        HomeFragment home = home(main);
        // row() fails at once when the match is not among the loaded rows, so the first page has
        // to arrive before looking for it.
        until(() -> rows(home) > 0);
        View row = row(home, OPEN);
        assertEquals("免费报名", text(row, R.id.home_list_activitie_sign_tv));
        row.findViewById(R.id.home_list_activitie_sign_rl).performClick();
        until(() -> confirm(main) != null);
        assertEquals("确认要报名该赛事吗？", text(confirm(main), R.id.tv_content));
        confirm(main).findViewById(R.id.btn_ok).performClick();
        // The entry card appears only after the backend has accepted the sign-up, so the checks
        // after it see the stored result.
        until(() -> home.getCompetitionPopupWindow() != null);
        assertTrue(players(OPEN).contains(user));
        assertEquals(String.valueOf(OPEN), SharePreferenceUtil.getMatchid(main));
        // row() builds a new view from the adapter's current model; the view taken before the
        // click is not the one that reflects the new label.
        assertEquals("已报名", text(row(home, OPEN), R.id.home_list_activitie_sign_tv));
        View card = home.getCompetitionPopupWindow().getPopupWindowView();
        assertEquals("青石杯冬季新秀赛", text(card, R.id.competition_event_name));
        assertEquals("新球友", text(card, R.id.commpetition_user_nick));

        // The photo: from the album (on the mounted card), then the crop screen writes its square where asked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.resetFileProvider();
        card.findViewById(R.id.commpetition_userpic_rl).performClick();
        // The second item of the photo chooser is the album, which the next assertion checks
        // through the ACTION_PICK intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg"), 400);
        // Returning the picked file's uri to the activity makes it start the crop screen next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the crop screen by writing a 200 by 200 JPEG at the output uri the app
        // asked for. Without that file there would be nothing to upload.
        jpeg(new File(out.getPath()), 200);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The backend marks the account as having a real photo once the upload lands, and that is
        // the end point the wait uses.
        until(() -> "1".equals(find("users", "account", user).get("isrealimg").getAsString()));
        // The card then shows the uploaded photo itself, read from its file.
        ImageView photo = card.findViewById(R.id.commpetition_userpic1);
        // The image loads after the upload, so the wait polls until the drawable exists and shows
        // the colour jpeg() painted.
        until(() -> photo.getDrawable() != null && showsInTheMiddle(photo.getDrawable(), Color.rgb(40, 120, 200)));
    }

    /** Whether the drawable, drawn at its own size, shows the color in its middle (within JPEG's error). */
    private static boolean showsInTheMiddle(Drawable drawable, int color) {
        // Drawables without a size report -1, and createBitmap rejects sizes below 1, hence the
        // floor at 1 in both directions.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        // The centre pixel avoids any edge effects; for a 200 by 200 drawable it is the pixel at
        // (100, 100).
        int pixel = bitmap.getPixel(width / 2, height / 2);
        // Each channel must differ by less than 16. A red of 52 against 40 passes (difference 12),
        // while 56 fails (difference exactly 16).
        return Math.abs(Color.red(pixel) - Color.red(color)) < 16 && Math.abs(Color.green(pixel) - Color.green(color)) < 16
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 16;
    }

    @Test
    public void cancelSignUpFreesTheRowAndTheStoredMatch() {
        String user = register();
        // The sign-up goes through the API before logging in, so the app finds the membership
        // during start-up rather than through the list.
        signUp(user);
        MainActivity main = logIn(user).get();
        HomeFragment home = home(main);
        // Start-up stores "1" under MATCH_ISHAVE once it learns the user is in a match, and the
        // cancel flow below depends on that stored state.
        until(() -> rows(home) > 0 && "1".equals(SharePreferenceUtil.getStringData(main, "MATCH_ISHAVE")));
        View row = row(home, OPEN);
        assertEquals("已报名", text(row, R.id.home_list_activitie_sign_tv));
        // The population label reads "joined/capacity", for example "5/16".
        String[] count = text(row, R.id.progressbar_population).split("/");
        row.findViewById(R.id.home_list_activitie_sign_rl).performClick();
        assertEquals("确认要退出该赛事吗？", text(confirm(main), R.id.tv_content));
        confirm(main).findViewById(R.id.btn_ok).performClick();
        until(() -> "0".equals(SharePreferenceUtil.getStringData(main, "MATCH_ISHAVE")));
        // The clicked view itself updates its count, so "5/16" must now read "4/16" with the
        // capacity untouched.
        assertEquals((Integer.parseInt(count[0]) - 1) + "/" + count[1], text(row, R.id.progressbar_population));
        assertFalse(players(OPEN).contains(user));
        // The sign-up label is read from a freshly built row, which reflects the model once the
        // list has been updated.
        until(() -> "免费报名".equals(text(row(home, OPEN), R.id.home_list_activitie_sign_tv)));
    }

    /** 13900000122 owes a table bill (match 21): the sign-up stops at the offer to pay. */
    @Test
    public void unpaidBillStopsTheSignUpWithTheOfferToPay() {
        // This account's unpaid bill makes start-up show a pay offer first, so that dialog is
        // dismissed before the row is tried.
        MainActivity main = logIn("13900000122").get();
        HomeFragment home = home(main);
        until(() -> confirm(main) != null && rows(home) > 0);
        confirm(main).findViewById(R.id.btn_cancel).performClick();
        // A new confirm can only be told apart from the start-up one after the first has gone.
        until(() -> confirm(main) == null);
        row(home, OPEN).findViewById(R.id.home_list_activitie_sign_rl).performClick();
        until(() -> confirm(main) != null);
        assertEquals(main.getString(R.string.bills_13), text(confirm(main), R.id.tv_content));
        // The backend's player list still lacks the account, so the pay offer stopped the sign-up
        // before any request.
        assertFalse(players(OPEN).contains("13900000122"));
    }

    @Test
    public void removalNoticeShowsAfterLoadingAndItsButtonMarksItRead() {
        String user = register();
        signUp(user);
        // BackendServer.removePlayer removes the user from the match with a reason before login,
        // so the notice is waiting when the app starts.
        BackendServer.removePlayer(OPEN, user, "未按时签到");
        MainActivity main = logIn(user).get();
        AtomicReference<Dialog> notice = new AtomicReference<>();
        // Every dialog shown so far is scanned, because the notice is only one of several dialogs
        // start-up can open. Only one that is still showing and has the expected text counts.
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? d.findViewById(R.id.tv_text) : null;
                if (t != null && t.getText().toString().equals("已退出报名 青石杯冬季新秀赛")) {
                    notice.set(d);
                }
            }
            return notice.get() != null;
        });
        notice.get().findViewById(R.id.rl_btn).performClick();
        until(() -> !notice.get().isShowing());
        // The button's effect is read from the backend's message record for this account, not from
        // the screen.
        JsonObject msg = find("messages", "account", user);
        assertEquals("8", msg.get("code").getAsString());
        assertEquals("1", msg.get("state").getAsString());
    }

    /** The row's button names the user's state in the match; HomeFragment acts on these names. */
    @Test
    public void rowLabelFollowsTheMatchState() {
        List<MatchInfoModel> models = new ArrayList<>();
        // Seven bare models with states 0 to 6 are enough for the adapter to choose a label, so
        // each label's index equals its state.
        for (int state = 0; state <= 6; state++) {
            MatchInfoModel m = new MatchInfoModel();
            m.setState(String.valueOf(state));
            models.add(m);
        }
        App app = App.getInstance();
        QualifyingAdapter adapter = new QualifyingAdapter(app, models);
        String[] labels = new String[models.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each view is built with no view to reuse and a throwaway parent, so no row borrows
            // another's label.
            labels[i] = text(adapter.getView(i, null, new FrameLayout(app)), R.id.home_list_activitie_sign_tv);
        }
        assertArrayEquals(new String[]{"免费报名", "已报名", "已签到", "比赛结果", "进行中", "现场签到", "已满员"}, labels);
    }

    // ------------------------------------------------------------------ helpers

    private static List<MatchInfoModel> items(HomeFragment home) {
        List<MatchInfoModel> list = new ArrayList<>();
        // The list's adapter counts header views first, so data item i sits at adapter position
        // headers + i.
        int headers = home.xListView.getHeaderViewsCount();
        for (int i = 0; i < rows(home); i++) {
            list.add((MatchInfoModel) home.xListView.getAdapter().getItem(headers + i));
        }
        return list;
    }

    /** The row of a match as the list's adapter makes it, click handlers and all. */
    private static View row(HomeFragment home, int matchId) {
        List<MatchInfoModel> list = items(home);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == matchId) {
                // The same header offset turns the item index back into an adapter position, and a
                // null view to reuse makes the adapter build a full row with its click handlers.
                return home.xListView.getAdapter().getView(home.xListView.getHeaderViewsCount() + i, null, home.xListView);
            }
        }
        throw new AssertionError("match " + matchId + " not listed");
    }

    private static boolean ascending(HomeFragment home, java.util.function.Function<MatchInfoModel, String> key) {
        List<MatchInfoModel> list = items(home);
        for (int i = 1; i < list.size(); i++) {
            if (key.apply(list.get(i - 1)).compareTo(key.apply(list.get(i))) > 0) {
                return false;
            }
        }
        // An empty or one-row list counts as not sorted, so until() keeps waiting for a real
        // reordered list.
        return list.size() > 1;
    }

    /** Opens the sort menu under the title and picks one. */
    private static void sort(MainActivity main, int option) {
        main.findViewById(R.id.activitie_ll).performClick();
        // The sort menu opens in its own window, which is the most recently added one in the
        // global window list.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(option).performClick();
    }

    private static void signUp(String user) {
        AtomicReference<Object> done = new AtomicReference<>();
        // The same setter takes both the result and the error, so the wait ends either way and a
        // failed sign-up surfaces only in later assertions.
        new ApiImpl().matchRegist(user, OPEN).subscribe(done::set, done::set);
        until(() -> done.get() != null);
    }

    private static File jpeg(File file, int size) throws Exception {
        // The parent folders, such as DCIM, may not exist yet on the shadow card.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static JsonObject state() {
        return JsonParser.parseString(BackendServer.state()).getAsJsonObject();
    }

    /** The first entry of one of the stand-in's lists whose key has this value. */
    private static JsonObject find(String list, String key, Object value) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            // Both sides are compared as strings, so an int id such as 22 matches whether the JSON
            // holds 22 or "22".
            if (e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + value + " in " + list);
    }

    private static String players(int matchId) {
        // The players array is returned as JSON text, so contains(user) is a substring test on its
        // serialised form.
        return find("matches", "id", matchId).get("players").toString();
    }
}
