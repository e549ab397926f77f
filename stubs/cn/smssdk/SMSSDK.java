// Stand-in for the Mob SMS SDK (cn.smssdk, not served by any registry here): it issues a four-digit
// code for a phone number instead of texting it, keeps it (issuedCode lets a test read it), and
// accepts only that code for that number. Results go to the registered EventHandlers on the main
// thread, after the call returns.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** A new code replaces the number's earlier one. */
    public static void getVerificationCode(String country, String phone) {
        // No check is made on country or phone, so any strings, empty ones included, get a code
        // here; Mob's service answers a malformed number with an error instead.
        synchronized (SMSSDK.class) {
            codes.put(country + " " + phone, String.format("%04d", random.nextInt(10000)));
        }
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /** The code stays valid until a new one is issued for the number. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String issued = issuedCode(country, phone);
        if (issued != null && issued.equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalArgumentException("wrong verification code"));
        }
    }

    /** The code last issued for the number (what the text message would carry), or null. */
    public static synchronized String issuedCode(String country, String phone) {
        return codes.get(country + " " + phone);
    }

    private static void post(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> copy;
                synchronized (SMSSDK.class) {
                    copy = new ArrayList<>(handlers);
                }
                // A copy, since handlers unregister themselves from afterEvent.
                for (EventHandler handler : copy) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
