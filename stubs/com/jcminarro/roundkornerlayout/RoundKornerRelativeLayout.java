/*
 * Stand-in for RoundKornerRelativeLayout of the jcminarro "RoundKornerLayouts" library, which is
 * not served. The code only binds it as the content container, so it is a plain RelativeLayout;
 * no corner radius is set anywhere.
 */
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {

    public RoundKornerRelativeLayout(Context context) {
        super(context);
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
