// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any registry here): a billing stand-in
// with no Alipay app or service on this machine. pay takes the order string the app's server signed,
// keeps it in lastOrderInfo for a test to read, and answers "not paid" (RESULT_NOT_PAID), unless a
// test's own call to setNextResultForTest chose the answer of the next payment. Whether a bill is
// paid stays the app's server's to say.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_PAID = "9000";
    public static final String RESULT_NOT_PAID = "6001";

    public static volatile String lastOrderInfo;
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Returns "resultStatus" (RESULT_PAID or RESULT_NOT_PAID), "memo" (a text for the user) and
     * "result" (empty).
     */
    public Map<String, String> pay(String orderInfo, boolean showPayLoading) {
        // This returns at once and never reads showPayLoading, whereas Alipay's pay blocks until
        // the user is done and must not run on the main thread.
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResult != null ? nextResult : RESULT_NOT_PAID;
            nextResult = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", RESULT_PAID.equals(status) ? "paid" : "not paid");
        result.put("result", "");
        return result;
    }

    /** Test hook: the answer of the next payment only; later ones are not paid again. */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResult = resultStatus;
    }
}
