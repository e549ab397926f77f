/*
 * Sets up Bugly crash reporting when the app starts, letting only the main process upload reports.
 * The current process name is read from the kernel's /proc cmdline entry for this pid and compared
 * with the package name. If that entry cannot be read, the name is null and uploading stays
 * enabled.
 */
package com.seldanex.billiards.external.tencentbugly;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class TencentBugly {

    public static void initCrashReport(Application application){
        Context context = application.getApplicationContext();
        String packageName = context.getPackageName();
        String processName = TencentBugly.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // 只在主进程上报
        boolean isUploadProcess = processName == null || processName.equals(packageName);
        // A null name also enables upload, so a failed /proc read never silences crash reports.
        strategy.setUploadProcess(isUploadProcess);

        CrashReport.initCrashReport(context,
                "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline separates arguments with NUL characters rather than newlines, so readLine
            // returns the whole entry including the trailing NUL.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim strips characters at or below U+0020, which removes a trailing NUL left by
                // readLine.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
