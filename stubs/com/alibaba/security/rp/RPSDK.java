// Stand-in for the Alibaba real-person check SDK (com.alibaba.security.rp, not served by any registry
// here): there is no camera check on this machine, so a check never passes: start answers AUDIT_FAIL,
// unless a test's own call to setNextAuditForTest chose the answer of the next check.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit);
    }

    private static AUDIT nextAudit;

    public static void initialize(Context context) {
    }

    /**
     * Runs the check for the server's token; the listener hears the result on the main thread,
     * after this call returns.
     */
    public static void start(String token, Context context, final RPCompletedListener listener) {
        // The token and context are never read, so the answer comes from setNextAuditForTest
        // alone, whereas the Alibaba SDK runs its check for the given token.
        final AUDIT audit;
        synchronized (RPSDK.class) {
            audit = nextAudit != null ? nextAudit : AUDIT.AUDIT_FAIL;
            nextAudit = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(audit);
            }
        });
    }

    /** Test hook: the result of the next check only; later ones fail again. */
    public static synchronized void setNextAuditForTest(AUDIT audit) {
        nextAudit = audit;
    }
}
