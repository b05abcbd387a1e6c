/*
 * Draws the tab strip decorations around its child tab views: the colored selection indicator, an
 * overline, an underline and vertical dividers. The constructor reads the stl_SmartTabLayout style
 * attributes, falling back to density-scaled defaults and to the theme foreground color with
 * reduced alpha, and builds a SimpleTabColorizer from single colors or color-array resources.
 * setScrollPosition stores the selected tab and the scroll fraction and invalidates;
 * drawIndicators then interpolates the indicator's edges, thickness and color between the selected
 * tab and the next one. drawDecorationAfterTab chooses between onDraw, under the children, and
 * dispatchDraw, over them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ogaclejapan.smarttablayout.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SmartTabIndicator extends LinearLayout {
    public final Paint indicatorPaint;
    public final Paint dividerPaint;
    public final RectF indicatorRect = new RectF();

    public final SimpleTabColorizer defaultTabColorizer;
    public SmartTabLayout.TabColorizer tabColorizer;
    public TabInterpolator tabInterpolator;

    public final boolean indicatorAlwaysInCenter;
    public final boolean indicatorWithoutPadding;
    public final boolean indicatorInFront;
    public final int indicatorThickness;
    public final int indicatorWidth;
    public final float indicatorCornerRadius;
    public final int indicatorGravity;

    public final float dividerHeightRatio;

    public final Paint decorationPaint;
    public final boolean drawDecorationAfterTab;

    public final int overlineThickness;
    public final int overlineColor;
    public final int underlineThickness;
    public final int underlineColor;
    public final int dividerThickness;

    /**
     * Index of the tab the indicator starts from; positionOffset is the fraction, 0 to 1, of the
     * way toward the next tab.
     */
    public int selectedPosition;
    public float positionOffset;
    public int prevPosition;

    public SmartTabIndicator(Context context, AttributeSet attrs) {
        super(context);
        // ViewGroups skip onDraw by default; clearing the flag lets onDraw paint the decorations
        // when they go under the tabs.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForeground = outValue.data;

        final int DEFAULT_SELECTED_INDICATOR = 0xFF33B5E5;
        // Defaults convert dp to px by density, e.g. 8 dp at density 2.0 gives 16 px; the int cast
        // truncates any fraction.
        final int DEFAULT_INDICATOR_THICKNESS_DIPS = (int)(8 * density);
        final float DEFAULT_DIVIDER_HEIGHT = 0.5f;
        final int DEFAULT_OVERLINE_THICKNESS_DIPS = (int)(0 * density);
        final int DEFAULT_OVERLINE_COLOR_ALPHA = 0x26;
        final int DEFAULT_UNDERLINE_THICKNESS_DIPS = (int)(2 * density);
        final int DEFAULT_UNDERLINE_COLOR_ALPHA = 0x26;
        final int DEFAULT_DIVIDER_THICKNESS_DIPS = (int)(1 * density);
        final int DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout);

        boolean alwaysInCenter = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter, false);
        boolean withoutPadding = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorWithoutPadding, false);
        boolean indicatorInFront = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorInFront, false);
        int interpolation = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, 0);
        int indicatorGravity = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity, 0);

        int indicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor,
                DEFAULT_SELECTED_INDICATOR);
        // -1 means no color array was given, which selects the single-color fallback further down.
        final int indicatorColorsId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_indicatorColors,
                -1);
        int indicatorThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness,
                DEFAULT_INDICATOR_THICKNESS_DIPS);
        // getLayoutDimension keeps -1 (match_parent) as a value: -1 spans the whole tab, 0 hides
        // the indicator, and a positive value is a fixed width centred in the tab.
        int indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, LayoutParams.MATCH_PARENT);
        float indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius,
                0 * density);

        int overlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor,
                withAlpha(themeForeground, (byte) DEFAULT_OVERLINE_COLOR_ALPHA));
        int overlineThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness,
                DEFAULT_OVERLINE_THICKNESS_DIPS);

        int underlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor,
                withAlpha(themeForeground, (byte) DEFAULT_UNDERLINE_COLOR_ALPHA));
        int underlineThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness,
                DEFAULT_UNDERLINE_THICKNESS_DIPS);

        int dividerColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor,
                withAlpha(themeForeground, (byte) DEFAULT_DIVIDER_COLOR_ALPHA));
        final int dividerColorsId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors,
                -1);
        int dividerThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness,
                DEFAULT_DIVIDER_THICKNESS_DIPS);

        boolean drawDecorationAfterTab = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawDecorationAfterTab, false);

        // The TypedArray goes back to the pool here, so every attribute has to be read above this
        // line.
        a.recycle();
        // A single color is wrapped in a one-element array so the colorizer always indexes an
        // array.
        final int[] indicatorColors = indicatorColorsId == -1? new int[]{indicatorColor} : getResources().getIntArray(indicatorColorsId);
        final int[] dividerColors = dividerColorsId == -1? new int[]{dividerColor} : getResources().getIntArray(dividerColorsId);

        defaultTabColorizer = new SimpleTabColorizer();
        defaultTabColorizer.setIndicatorColors(indicatorColors);
        defaultTabColorizer.setDividerColors(dividerColors);

        this.overlineThickness = overlineThickness;
        this.overlineColor = overlineColor;
        this.underlineThickness = underlineThickness;
        this.underlineColor = underlineColor;
        this.decorationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.indicatorAlwaysInCenter = alwaysInCenter;
        this.indicatorWithoutPadding = withoutPadding;
        this.indicatorInFront = indicatorInFront;
        this.indicatorThickness = indicatorThickness;
        this.indicatorWidth = indicatorWidth;
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = indicatorGravity;

        // Dividers always take half of the strip height, centred vertically.
        this.dividerHeightRatio = DEFAULT_DIVIDER_HEIGHT;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dividerThickness);
        this.dividerThickness = dividerThickness;

        this.drawDecorationAfterTab = drawDecorationAfterTab;
        this.tabInterpolator = TabInterpolator.of(interpolation);
    }

    /**
     * Keeps the red, green and blue of color and replaces its alpha, e.g. alpha 0x26 gives about
     * 15% opacity.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so decorations painted here appear over the tabs.
        super.dispatchDraw(canvas);
        if (drawDecorationAfterTab) {
            drawIndicators(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the decorations here sit under the tabs.
        if (!drawDecorationAfterTab) {
            drawIndicators(canvas);
        }
    }

    public void setScrollPosition(int selectedPosition, float positionOffset) {
        this.selectedPosition = selectedPosition;
        this.positionOffset = positionOffset;
        // prevPosition moves only once a scroll settles at offset 0, so during a scroll it still
        // holds the tab the scroll started from.
        if (positionOffset == 0F && this.prevPosition != this.selectedPosition) {
            this.prevPosition = this.selectedPosition;
        }
        invalidate();
    }

    public final void drawIndicators(Canvas canvas) {
        int height = this.getHeight();
        int width = getWidth();
        int tabCount = this.getChildCount();

        // A custom colorizer, when set, replaces the default built from the style attributes.
        final SmartTabLayout.TabColorizer tabColorizer = this.tabColorizer == null? defaultTabColorizer : this.tabColorizer;

        boolean rtlMode = AppUtils.isLayoutRtl(this);
        // With indicatorInFront the overline and underline are drawn first so the indicator paints
        // over them; otherwise they are drawn after it, below.
        if (indicatorInFront) {
            drawOverline(canvas, 0, width);
            drawUnderline(canvas, 0, width, height);
        }

        // Thick colored underline below the current selection
        if (tabCount > 0) {
            View selectedTitle = this.getChildAt(this.selectedPosition);
            int right = AppUtils.getStart(selectedTitle, indicatorWithoutPadding);
            int left = AppUtils.getEnd(selectedTitle, indicatorWithoutPadding);
            // After this step left is the start edge and right the end edge in LTR; in RTL right
            // keeps the start edge and left the end edge, matching the screen sides.
            if (!rtlMode) {
                int temp = right;
                //noinspection SuspiciousNameCombination
                right = left;
                left = temp;
            }
            int color = tabColorizer.getIndicatorColor(this.selectedPosition);
            float thickness = this.indicatorThickness;

            // Interpolation only happens partway toward a next tab that exists; on the last tab
            // any offset is ignored.
            if (this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                int nextColor = tabColorizer.getIndicatorColor(this.selectedPosition + 1);
                if (color != nextColor) {
                    // Blend the two colors by the scroll offset
                    float ratio = this.positionOffset;
                    float inverseRatio = 1.0F - ratio;
                    float red = Color.red(color) * inverseRatio + Color.red(nextColor) * ratio;
                    float green = Color.green(color) * inverseRatio + Color.green(nextColor) * ratio;
                    float blue = Color.blue(color) * inverseRatio + Color.blue(nextColor) * ratio;
                    color = Color.rgb((int) red, (int) green, (int) blue);
                }

                // The interpolator gives separate fractions for the start edge, the end edge and
                // the thickness, so the two edges can travel at different rates.
                float startFraction = tabInterpolator.getStartEdge(this.positionOffset);
                float endFraction = tabInterpolator.getEndEdge(this.positionOffset);
                float thicknessFraction = tabInterpolator.getThickness(this.positionOffset);

                // Draw the selection partway between the tabs
                View nextTitle = this.getChildAt(this.selectedPosition + 1);
                int nextStart = AppUtils.getStart(nextTitle, indicatorWithoutPadding);
                int nextEnd = AppUtils.getEnd(nextTitle, indicatorWithoutPadding);
                if (rtlMode) {
                    right = (int) (startFraction * nextStart + (1.0f - startFraction) * right);
                    left = (int) (endFraction * nextEnd + (1.0f - endFraction) * left);
                } else {
                    // Each edge moves toward the next tab's edge, e.g. fraction 0.5 with left 100
                    // and nextStart 300 gives left 200.
                    left = (int) (startFraction * nextStart + (1.0f - startFraction) * left);
                    right = (int) (endFraction * nextEnd + (1.0f - endFraction) * right);
                }
                // Thickness is scaled by the interpolator's factor while the indicator travels.
                thickness = thicknessFraction * thickness;
            }

            // A zero thickness or a zero width means no indicator is drawn.
            if (this.indicatorThickness > 0 && indicatorWidth != 0) {
                float center;
                switch(indicatorGravity) {
                    case 2: // CENTER_VERTICAL
                        center = height / 2F;
                        break;

                    case 1: // TOP
                        center = this.indicatorThickness / 2F;
                        break;

                    // Gravity 0 (and any unknown value) is BOTTOM: for height 48 and thickness 8,
                    // center 44 puts the bar from 40 to 48.
                    default: // BOTTOM
                        center = height - this.indicatorThickness / 2F;
                        break;
                }

                // center uses the configured thickness, not the interpolated one, so a thinner bar
                // mid-scroll stays on the same centre line.
                float top = center - (thickness / 2F);
                float bottom = center + (thickness / 2F);

                indicatorPaint.setColor(color);
                if (indicatorWidth == LayoutParams.MATCH_PARENT) {
                    indicatorRect.set(left, top, right, bottom);
                } else {
                    // Centres a fixed-width bar inside the tab, e.g. a 120 px tab with
                    // indicatorWidth 40 gives margin 40 on each side.
                    float margin = (Math.abs(left - right) - indicatorWidth) / 2F;
                    indicatorRect.set(left + margin, top, right - margin, bottom);
                }
                if (indicatorCornerRadius > 0F) {
                    canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
                } else {
                    canvas.drawRect(indicatorRect, indicatorPaint);
                }
            }
        }

        if (!indicatorInFront) {
            drawOverline(canvas, 0, width);
            drawUnderline(canvas, 0, getWidth(), height);
        }

        // Vertical separators between the titles
        if (dividerThickness > 0) {
            // The ratio is clamped to 0..1, e.g. 0.5 of height 48 gives a 24 px divider from y 12
            // to 36.
            int dividerHeightPx = (int) (Math.min(Math.max(0F, dividerHeightRatio), 1F) * height);
            final SmartTabLayout.TabColorizer colorizer = this.tabColorizer == null? defaultTabColorizer : this.tabColorizer;
            int centerY = (height - dividerHeightPx) / 2;
            final int top = centerY;
            final int bottom = centerY + dividerHeightPx;
            boolean isRtlMode = AppUtils.isLayoutRtl(this);

            // One divider after every tab except the last, at the tab's end edge pushed outward by
            // its end margin, subtracted in RTL.
            for (int i = 0; i < tabCount - 1; i++) {
                View child = this.getChildAt(i);
                int end = AppUtils.getEnd(child, false);
                int marginEnd = AppUtils.getMarginEnd(child);
                int start = isRtlMode ? end - marginEnd : end + marginEnd;
                dividerPaint.setColor(colorizer.getDividerColor(i));
                canvas.drawLine(start, top, start, bottom, dividerPaint);
            }
        }
    }

    public final void drawOverline(Canvas canvas, int left, int right) {
        // A thickness of zero or less draws no overline.
        if (overlineThickness <= 0) {
            return;
        }
        decorationPaint.setColor(overlineColor);
        canvas.drawRect(left, 0, right, overlineThickness, decorationPaint);
    }

    public final void drawUnderline(Canvas canvas, int left, int right, int height) {
        if (underlineThickness <= 0) {
            return;
        }
        decorationPaint.setColor(underlineColor);
        // The underline fills the bottom underlineThickness pixels across the given width.
        canvas.drawRect(left, height - underlineThickness, right, height, decorationPaint);
    }

    /**
     * Colorizer that takes indicator and divider colors from fixed arrays.
     */
    public static class SimpleTabColorizer implements SmartTabLayout.TabColorizer {
        public int[] indicatorColors;
        public int[] dividerColors;

        /**
         * Sets the indicator colors.
         */
        public void setIndicatorColors(int... colors) {
            this.indicatorColors = colors;
        }

        /**
         * Sets the divider colors.
         */
        public void setDividerColors(int... colors) {
            this.dividerColors = colors;
        }

        @Override
        final public int getIndicatorColor(int position) {
            // Colors cycle by position, e.g. with three colors position 4 uses index 1.
            return this.indicatorColors[position % this.indicatorColors.length];
        }

        @Override
        final public int getDividerColor(int position) {
            // Divider colors cycle the same way as the indicator colors.
            return this.dividerColors[position % this.dividerColors.length];
        }

    }
}
