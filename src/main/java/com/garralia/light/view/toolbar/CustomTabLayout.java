/*
 * Builds the label view for each default tab in a SmartTabLayout strip, turning a title into a
 * centered TextView styled from the tab settings the library holds. Every change here affects all
 * default tabs.
 */
package com.garralia.light.view.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CustomTabLayout extends SmartTabLayout {
    public CustomTabLayout(Context context) {
        super(context, null, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public TextView createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        TextView base = super.createDefaultTabView(title);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextColor(base.getTextColors());
        // COMPLEX_UNIT_PX makes the stored size count as pixels, with no sp scaling on top.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, base.getTextSize());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        textView.setLayoutParams(params);

        // A null background on the library's own tab view means none is set. The fallback resolves
        // the theme's selectableItemBackground so the tab still gives touch feedback.
        if (base.getBackground() != null) {
            textView.setBackground(base.getBackground());
        } else {
            final TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(base.getTransformationMethod() != null);
        }

        // Only horizontal padding is set, because the height already fills the parent through
        // MATCH_PARENT.
        int paddingValue = base.getPaddingLeft();
        textView.setPadding(paddingValue, 0, paddingValue, 0);

        // A zero or negative minimum width leaves the TextView's own minimum unchanged.
        if (base.getMinWidth() > 0) {
            textView.setMinWidth(base.getMinWidth());
        }
        // This is the last typeface call, so it is the one that stays, replacing the bold one set
        // above.
        textView.setTypeface(Typeface.DEFAULT);

        return textView;
    }

}
