/*
 * Starts the app in its host, Robolectric, as Android would: MainApp, the launcher SplashActivity,
 * then what it opens (MainActivity after Start on a first run, after 500 ms on later runs). Each
 * screen's visible views are printed and a PNG of its window is written under target/, then the
 * current tab's title and address. Run by name only (see README); -Dstart.url hands an address to
 * MainActivity, -Dstart.later=true starts as a later run.
 */
package com.garralia.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralia.light.activity.MainActivity;
import com.garralia.light.activity.SplashActivity;
import com.orhanobut.hawk.Hawk;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.OpenUrlRunnable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.later")) {
            Hawk.put("first_time", false);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "splash");
        if (splash.mBtnStart.getVisibility() == View.VISIBLE) {
            splash.mBtnStart.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        String url = System.getProperty("start.url");
        if (url != null) {
            intent.putExtra(OpenUrlRunnable.EXTRA_NAME, url);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(main, "main");
        System.out.println("tab: title \"" + main.currentTab.getTitle() + "\", address " + main.currentTab.getUrl());
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
