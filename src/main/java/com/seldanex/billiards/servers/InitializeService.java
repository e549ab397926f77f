/*
 * Loads the app's two typefaces off the main thread. start stores the Application and sends this
 * service an intent carrying its own action. onHandleIntent, running on the IntentService worker
 * thread, calls performInit only for that action, which fills App's yahei and arial fields from
 * the font files in assets.
 */
package com.seldanex.billiards.servers;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Typeface;

import com.seldanex.billiards.application.App;

public class InitializeService extends IntentService {

    private static final String ACTION_IN_WHEN_APP_CREATE = "com.anly.githubapp.service.action.INIT";

    private static Application application;

    public InitializeService() {
        this(InitializeService.class.getSimpleName());
    }

    public InitializeService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_IN_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }


    /**
     * 初始化application之中的数据
     */
    private void performInit() {
        App.getInstance().yahei = Typeface.createFromAsset(getAssets(), "fonts/yahei.ttf");
        App.getInstance().arial = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
    }


    /**
     * Builds and starts the intent from the given Application, so it must not be null.
     */
    public static void start(Application mapplication) {
        application = mapplication;
        Intent intent = new Intent(application, InitializeService.class);
        intent.setAction(ACTION_IN_WHEN_APP_CREATE);
        application.startService(intent);
    }
}
