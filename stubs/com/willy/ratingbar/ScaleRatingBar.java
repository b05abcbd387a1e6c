/*
 * Stand-in for ScaleRatingBar of the willy "ratingbar" library, which is not served. A horizontal
 * row of five star views: tapping star n sets the rating to n, fills stars 1 to n, and reports the
 * new rating to the listener with fromUser true. While clearing is enabled, tapping the star that
 * matches the current rating clears it to 0 instead. setRating fills the stars for a rating given
 * in code and reports nothing. Clearing starts enabled, which is why the rate dialog turns it off.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public static final int NUM_STARS = 5;

    public float rating;
    public boolean clearRatingEnabled = true;
    public OnRatingChangeListener listener;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 1; i <= NUM_STARS; i++) {
            final int starRating = i;
            StarView star = new StarView(context);
            star.setOnClickListener(view -> onStarClicked(starRating));
            addView(star, new LayoutParams(size, size));
        }
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            StarView star = (StarView) getChildAt(i);
            star.filled = i + 1 <= rating;
            star.invalidate();
        }
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public final void onStarClicked(int starRating) {
        if (clearRatingEnabled && rating == starRating) {
            setRating(0);
        } else {
            setRating(starRating);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, true);
        }
    }

    /**
     * One five-pointed star, drawn filled when its place is within the rating and as an outline
     * otherwise.
     */
    public static class StarView extends View {
        public boolean filled;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();

        public StarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy) * 0.9f;
            float inner = outer * 0.4f;
            path.reset();
            // Ten points alternating outer and inner radius, starting at the top.
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float radius = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            if (filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFFFC107);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outer * 0.08f);
                paint.setColor(0xFFBDBDBD);
            }
            canvas.drawPath(path, paint);
        }
    }
}
