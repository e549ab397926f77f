/*
 * Holds process-wide state for the app: a static instance returned by getInstance, the base URLs
 * for HTTP, socket and package downloads, and a few flags. onCreate first records the context and
 * the instance. It then starts the libraries and location tracking, and finally replaces the
 * default URLs with the model returned by SelectedIp. The font scale is held at 1 by resetting the
 * resource configuration whenever another scale appears.
 */
package com.seldanex.billiards.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.alibaba.security.rp.RPSDK;
import com.mob.MobSDK;
import com.seldanex.billiards.external.tencentbugly.TencentBugly;
import com.seldanex.billiards.servers.InitializeService;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.SelectedIp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.stat.StatConfig;

import org.litepal.LitePal;

public class App extends Application {
    public static final boolean IsDebugLogin = false;
    public static final boolean IsDebugRegion = false;

    public static final boolean IsDebugGuide = false;

    /**
     * These are defaults only: setSelectedIp overwrites all three URLs at the end of onCreate.
     */
    public String BASE_URL = "http://api.example/EveryoneMatch/";
    public String BASE_URL_SOCKET = "wss://api.example:443/websocket/";
    public String BASE_URL_APK = "http://api.example/resources/app/";
    private static App mInstance;

    public Typeface yahei;
    public Typeface arial;
    public Context context;

    private final String TAG = App.class.getSimpleName();
    public boolean isVerifyCode = false;
    public String isVerifyCodePhoe = "";
    public boolean isLoadUrl = false;
    public String appDownLoadUrl = "";

    /**
     * Returns null until onCreate has run, because mInstance is assigned only there.
     */
    public static synchronized App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Must come before the next line, which passes getInstance() and would otherwise pass
        // null.
        mInstance = this;
        TencentBugly.initCrashReport(App.getInstance());
        LitePal.initialize(this);
        MobSDK.init(this);
        InitializeService.start(this);
        LocationHelper.getInstance().startLocation(this);
        RPSDK.initialize(context);
        // Called last, so the URL fields keep their defaults while the services above are being
        // started.
        setSelectedIp();
    }

    private void initQQ() {
        String open_appid = "YOUR_QQ_APP_KEY";
        StatConfig.setAppKey(this, open_appid);
    }

    /**
     * Copies all three URLs from the stored selection and sets isLoadUrl. The method is public, so
     * it can be called again to apply a new selection.
     */
    public void setSelectedIp() {

        SelectedIp.IpModel model = SelectedIp.getInstance().getSelectedIp(context);

        BASE_URL = model.getUrl();
        BASE_URL_SOCKET = model.getSocketUrl();
        BASE_URL_APK = model.getApkUrl();
        isLoadUrl = true;
    }

    private void addStartCount(){

    }


    public static IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources() resets a non-default font scale
        if (newConfig.fontScale != 1) {
            getResources();
        }
        // The resources are reset before the superclass passes the change on.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // The default scale is 1; a scale such as 1.15 causes the configuration to be replaced
        // with defaults. Because defaults set fontScale to 1, later calls skip the update.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
