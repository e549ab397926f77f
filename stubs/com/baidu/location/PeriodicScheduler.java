// Stand-in for a part of the Baidu location SDK that src/main/java/com/baidu/location/PeriodicTask.java
// uses and that is neither in the tree nor served: the owner of a PeriodicTask, with only the members
// the task reads and writes.
package com.baidu.location;

import android.os.Handler;
import android.os.Looper;

class PeriodicScheduler {
    boolean taskPosted;
    boolean periodicEnabled;
    final Handler handler = new Handler(Looper.getMainLooper());
}
