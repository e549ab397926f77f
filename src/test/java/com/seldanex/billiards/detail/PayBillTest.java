/*
 * Robolectric tests pay a player's unpaid table bills on WXPayEntryActivity by member card, WeChat
 * and Alipay, and check that a stale bill is fetched again. openBill logs in through
 * MatchDetailTest.logIn, accepts the start-up prompt, records every EMatchReceiver local broadcast
 * into told, and builds the pay screen from the prompt's intent. Results are read back as JSON
 * from backend.BackendServer.state(): card balances, orders and each bill's paid flag. WeChat
 * round trips use WXApiStandIn: payByWeChat reads the request it captured, and backFromWeChat
 * hands the screen a result.
 */
package com.seldanex.billiards.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.seldanex.billiards.detail.MatchDetailTest.dialog;
import static com.seldanex.billiards.detail.MatchDetailTest.find;
import static com.seldanex.billiards.detail.MatchDetailTest.idle;
import static com.seldanex.billiards.detail.MatchDetailTest.logIn;
import static com.seldanex.billiards.detail.MatchDetailTest.text;
import static com.seldanex.billiards.detail.MatchDetailTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a bill, from the start: a player with unpaid table bills logs in, takes the start-up
 * prompt to the pay screen (wxapi/WXPayEntryActivity), and pays (seeded players of matches 31/32).
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {
    /**
     * Intents broadcast to EMatchReceiver, in order of arrival; JUnit makes a new instance for
     * each test, so indexes 0 and 1 are this test's broadcasts.
     */
    private final List<Intent> told = new ArrayList<>();

    @Test
    public void memberCardPaysBothBillsAndMyMatchIsTold() {
        WXPayEntryActivity pay = openBill("13900000301").get();
        assertEquals("共二张账单", text(pay.findViewById(R.id.tv_pay_count)));
        // The card is chosen first, at its discount (80% of 36.00).
        assertEquals("确认支付 ￥28.80", text(pay.findViewById(R.id.tv_pay)));
        // Back is held on this screen.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.btn_pay).performClick();
        until(pay::isFinishing);
        // The card whose id is 301 is looked up in the backend's cards array, and its balance must
        // be 7120 after the payment.
        assertEquals(7120, entry(state().getAsJsonArray("cards"), "id", "301").get("balance").getAsLong());
        // Every bill of the account must now be marked paid.
        assertEquals(0, unpaid("13900000301"));
        // My match hears of it: whom to rate (the winner of both games), then an update.
        assertEquals("DATA_SHOW_STAGEREMIND1", told.get(0).getStringExtra("DATA_TYPE"));
        Parcelable[] rate = told.get(0).getParcelableArrayExtra("data");
        assertEquals(2, rate.length);
        assertEquals("13900000302", ((CommentPlayerModel) rate[0]).getCommentator());
        assertEquals("13900000302", ((CommentPlayerModel) rate[1]).getCommentator());
        assertEquals("DATA_UPDATE", told.get(1).getStringExtra("DATA_TYPE"));
    }

    @Test
    public void weChatPayLeavesTheBillUnpaidUntilThePaymentIsMade() {
        // The controller is kept, not just the activity, because the return from WeChat is driven
        // through pause, newIntent and resume.
        ActivityController<WXPayEntryActivity> c = openBill("13900000303");
        WXPayEntryActivity pay = c.get();
        assertEquals("暂无会员卡", text(pay.findViewById(R.id.membership_nocard_tv)));
        assertEquals("¥18.00", text(pay.findViewById(R.id.paymoney_tv)));
        // WeChat (chosen without a card): the signed order goes to WeChat; back from it, the state check says unpaid.
        backFromWeChat(c, payByWeChat(c), -2);
        until(() -> dialog(pay) != null);
        assertEquals("账单未支付", text(dialog(pay).findViewById(R.id.tv_content)));
        assertEquals(1, unpaid("13900000303"));
        dialog(pay).findViewById(R.id.btn_ok).performClick();
        // 600 ms clears the 500-ms tap window before the next confirm.
        idle(600);
        // Paid this time (the test's own call): the check passes, the screen closes and tells My match.
        String prepay = payByWeChat(c);
        backend.BackendServer.setPaymentMade(prepay);
        backFromWeChat(c, prepay, 0);
        until(pay::isFinishing);
        assertEquals(0, unpaid("13900000303"));
        assertEquals("DATA_SHOW_STAGEREMIND1", told.get(0).getStringExtra("DATA_TYPE"));
        assertEquals("13900000304", ((CommentPlayerModel) told.get(0).getParcelableArrayExtra("data")[0]).getCommentator());
        assertEquals("DATA_UPDATE", told.get(1).getStringExtra("DATA_TYPE"));
    }

    @Test
    public void alipayLeavesTheBillUnpaid() {
        ActivityController<WXPayEntryActivity> c = openBill("13900000304");
        WXPayEntryActivity pay = c.get();
        pay.findViewById(R.id.alipay_all_rl).performClick();
        // lastOrderInfo is reset before the confirm so the check below sees only this order; the
        // total must appear as a quoted total_amount of 18.00.
        PayTask.lastOrderInfo = null;
        pay.findViewById(R.id.confirm_pay_rl).performClick();
        // The Alipay attempt ends in the failure toast.
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PayTask.lastOrderInfo.contains("\"total_amount\":\"18.00\""));
        // After a pause and resume, as on the way back from Alipay, the screen shows the unpaid
        // dialog and the bill stays unpaid.
        c.pause().resume();
        until(() -> dialog(pay) != null);
        assertEquals("账单未支付", text(dialog(pay).findViewById(R.id.tv_content)));
        assertEquals(1, unpaid("13900000304"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void billOlderThanFiveMinutesIsFetchedAgain() throws Exception {
        WXPayEntryActivity pay = openBill("13900000304").get();
        // The old confirm view is kept to detect the rebuild: a different view instance means the
        // layout was inflated again.
        View before = pay.findViewById(R.id.confirm_pay_rl);
        // The screen read the bill more than five minutes ago (its load time, taken from the wall clock, set back).
        Field inTime = WXPayEntryActivity.class.getDeclaredField("inTime");
        inTime.setAccessible(true);
        inTime.set(pay, new Date(System.currentTimeMillis() - 5 * 60 * 1000 - 1000));
        // The order count taken before the tap later proves that the stale confirm created no
        // order.
        int orders = state().getAsJsonObject("orders").size();
        before.performClick();
        until(() -> dialog(pay) != null);
        assertEquals("当前账单已失效，将重新拉取账单", text(dialog(pay).findViewById(R.id.tv_content)));
        dialog(pay).findViewById(R.id.btn_ok).performClick();
        // The screen is built again from the bill fetched anew; nothing was sent to pay.
        until(() -> pay.findViewById(R.id.confirm_pay_rl) != before);
        assertTrue(find(pay.getWindow().getDecorView(), "¥18.00") != null);
        assertEquals(orders, state().getAsJsonObject("orders").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in; the start-up check finds the unpaid bills and its prompt opens the pay screen. */
    private ActivityController<WXPayEntryActivity> openBill(String account) {
        MainActivity main = logIn(account);
        // The unpaid-bill prompt comes from a check that runs after login, so the test waits for
        // it.
        until(() -> dialog(main) != null);
        assertEquals("你有未支付的账单，请先完成支付", text(dialog(main).findViewById(R.id.tv_content)));
        dialog(main).findViewById(R.id.btn_ok).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The prompt opens the pay screen with DATA_TYPE_MATCHING under the DATA_INTYPE key.
        assertEquals("DATA_TYPE_MATCHING", intent.getStringExtra(WXPayEntryActivity.DATA_INTYPE));
        // The receiver is registered before the pay screen is built, so no broadcast sent on
        // payment is missed.
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("EMatchReceiver"));
        // setup runs create through resume, and the idle after it lets the bill load before the
        // caller reads the screen.
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        idle(600);
        return c;
    }

    /** Confirms with WeChat chosen: the signed request reaches WeChat (the stand-in). Its prepay id. */
    private static String payByWeChat(ActivityController<WXPayEntryActivity> c) {
        // The size before the confirm marks where this payment's request lands in SENT, so
        // requests already there are ignored.
        int sent = WXApiStandIn.SENT.size();
        c.get().findViewById(R.id.confirm_pay_rl).performClick();
        until(() -> WXApiStandIn.SENT.size() > sent);
        PayReq req = (PayReq) WXApiStandIn.SENT.get(sent);
        // The captured request must carry Sign=WXPay as its package value.
        assertEquals("Sign=WXPay", req.packageValue);
        return req.prepayId;
    }

    private static void backFromWeChat(ActivityController<WXPayEntryActivity> c, String prepay, int errCode) {
        // pause, newIntent, resume in that order, so the WeChat result reaches the screen before
        // it resumes.
        c.pause();
        c.newIntent(WXApiStandIn.payResult(c.get(), errCode, prepay, null));
        c.resume();
    }

    private static JsonObject state() {
        return JsonParser.parseString(backend.BackendServer.state()).getAsJsonObject();
    }

    /**
     * Returns the first object whose key, read as a string, equals value, or null; getAsString
     * also turns a numeric id into text, so an id of 301 matches either way.
     */
    private static JsonObject entry(Iterable<JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts this account's bills whose paid flag is false and ignores other accounts; 0 means
     * every bill of the account is paid.
     */
    private static int unpaid(String account) {
        int n = 0;
        for (JsonElement e : state().getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            n += account.equals(bill.get("account").getAsString()) && !bill.get("paid").getAsBoolean() ? 1 : 0;
        }
        return n;
    }
}
