// Stand-in for the Mob SDK base (com.mob, not served by any registry here): init has nothing to set
// up, since the SMS stand-in (cn.smssdk) works on this machine alone.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
