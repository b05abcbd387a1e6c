/*
 * Stand-in for RoundKornerRelativeLayout of the jcminarro "RoundKornerLayouts" library, which is
 * not served. A RelativeLayout that clips itself and its children to a rectangle with rounded
 * corners: an outline provider gives the rounded rectangle of the view's size and the layout clips
 * to that outline. The radius (in pixels) starts at 0, a plain rectangle, until setCornerRadius.
 */
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {
    public float cornerRadius;

    public RoundKornerRelativeLayout(Context context) {
        super(context);
        clipToRoundedOutline();
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipToRoundedOutline();
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipToRoundedOutline();
    }

    public final void clipToRoundedOutline() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }
}
