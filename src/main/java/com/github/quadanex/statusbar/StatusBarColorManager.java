/*
 * Colors an activity's status bar. setStatusBarColor paints the bar in the given color and picks
 * its icons from that color: dark icons on a light color (ColorUtil.isLightColor), light icons
 * otherwise. The first flag, translucent, lays the content out under the bar, so the bar draws
 * over it; the second, scrim, leaves the bar itself transparent and shows instead a cubic gradient
 * of the color (ScrimUtil) that is full at the top of the screen and fades out toward the bottom
 * of the bar, over content laid out under it. With both false the bar is a flat color above the
 * content, as the settings screen asks for.
 */
package com.github.quadanex.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarColorManager {
    /** Gradient stops of the scrim. */
    public static final int SCRIM_STOPS = 8;

    public final Activity activity;
    /** The view carrying the scrim, added to the window's decor view on the first scrim request. */
    public View mScrimView;

    public StatusBarColorManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(int color, boolean translucent, boolean scrim) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();

        int flags = decor.getSystemUiVisibility();
        if (translucent || scrim) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Dark status bar icons exist from Android 6.0 on; before that the icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ColorUtil.isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);

        if (scrim) {
            window.setStatusBarColor(Color.TRANSPARENT);
            if (mScrimView == null) {
                mScrimView = new View(activity);
                int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height = activity.getResources().getDimensionPixelSize(id);
                ((ViewGroup) decor).addView(mScrimView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            }
            mScrimView.setBackground(ScrimUtil.makeCubicGradientScrimDrawable(color, SCRIM_STOPS, Gravity.TOP));
            mScrimView.setVisibility(View.VISIBLE);
        } else {
            window.setStatusBarColor(color);
            if (mScrimView != null) {
                mScrimView.setVisibility(View.GONE);
            }
        }
    }
}
