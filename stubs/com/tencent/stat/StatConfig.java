// Stand-in for Tencent MTA statistics (com.tencent.stat, not served by any registry here): nothing
// is reported from this machine, so the key is not used.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setAppKey(Context context, String key) {
    }
}
