/*
 * Checks the app's cold start in one pass. It reads the App singleton's base settings, then runs
 * by hand the service that App.onCreate started, so that the fonts load. It then builds the guide
 * activity, whose bottom panel must be visible after three seconds of main-looper time. It ends by
 * printing the screen's visible views and saving a PNG of it.
 */
package com.seldanex.billiards;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.servers.InitializeService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: App.onCreate, then the launcher activity shows the guide screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsGuideScreen() throws Exception {
        App app = App.getInstance();
        assertTrue(app.isLoadUrl);
        assertEquals("http://match.cuehall.example/EveryoneMatch/", app.BASE_URL);
        // The service that App.onCreate started loads the fonts.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(InitializeService.class, started).create().handleIntent();
        assertTrue(app.yahei != null && app.arial != null);
        // setup() drives create, start and resume, so the guide's own start logic is already
        // queued before the looper is advanced below.
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // With no stored login, the bottom panel with the login and register buttons slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The panel's id is looked up from the decor view, so it must be inside the guide's
        // window.
        assertEquals(View.VISIBLE, root.findViewById(R.id.login_guide_bottom).getVisibility());
        System.out.println(Screens.describe(root));
        System.out.println("screenshot: " + Screens.savePng(root, "start"));
    }
}
