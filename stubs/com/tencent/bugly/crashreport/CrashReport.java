// Stand-in for Tencent Bugly's crash reporter: the real one uploads reports to its own servers, which
// this machine can't reach. It keeps what the app sets up, so a run can see that the start reached it.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static class UserStrategy {
        private boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy strategy) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
