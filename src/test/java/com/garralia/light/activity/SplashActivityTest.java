/*
 * Start and splash (jobs 1 and 2): the application's components, the first and later runs, and
 * the privacy-policy link.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.garralia.light.MainApp;
import com.garralia.light.R;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInitializer;

/**
 * Each test builds SplashActivity under Robolectric. The tests control the main looper's clock to
 * check when the browser is started.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appInstallsItsComponentAndStartsInitialization() {
        // Getting the initializer for the running application shows that its component already
        // holds that same application instance and that initialization has started, without the
        // test starting it itself.
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        AppInitializer initializer = AppInitializer.forContext(app);
        assertSame(app, initializer.component.application);
        assertTrue(initializer.started);
    }

    @Test
    public void firstRunShowsStartWhichStoresTheFlagAndOpensTheBrowser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.mBtnStart.getVisibility());
        assertEquals(View.VISIBLE, splash.mLlBottom.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.mBtnStart.performClick();

        // The default true is returned only while the key is unset, so false here means the tap
        // wrote it.
        assertFalse(Hawk.get("first_time", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunHidesStartAndOpensTheBrowserAfterHalfASecond() {
        Hawk.put("first_time", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.mBtnStart.getVisibility());
        assertEquals(View.GONE, splash.mLlBottom.getVisibility());
        // Nothing has started after 400 ms but something has after 500 ms, which places the delay
        // somewhere in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy-policy link starts a VIEW intent for the policy address.
        splash.findViewById(R.id.tv_privacy_policy).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://lightbrowser.example/policy", intent.getDataString());
    }
}
