/*
 * Stand-in for ViewAnimator of the florent37 "viewanimator" library, which is not served. It holds
 * only what the project calls: animate(views...) starts a chain, scaleX/scaleY/alpha add property
 * animations and custom adds a value animation handed to a callback, each for every view of the
 * chain; duration, interpolator, onStart and onStop set up the whole chain, and start plays all of
 * its animations together as one AnimatorSet. onStart runs when that set starts and onStop when it
 * ends (or is cancelled).
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    /** Receives each frame's value of a custom animation, with the view it was set up for. */
    public interface CustomUpdate {
        void update(View view, float value);
    }

    public interface StartListener {
        void onStart();
    }

    public interface StopListener {
        void onStop();
    }

    public final View[] views;
    public final List<Animator> animators = new ArrayList<>();
    /** The framework's own default length of a value animation, used when duration is not set. */
    public long duration = 300;
    /** Null keeps each animation's default interpolator. */
    public Interpolator interpolator;
    public StartListener startListener;
    public StopListener stopListener;

    public ViewAnimator(View... views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    public ViewAnimator scaleX(float... values) {
        return property("scaleX", values);
    }

    public ViewAnimator scaleY(float... values) {
        return property("scaleY", values);
    }

    public ViewAnimator alpha(float... values) {
        return property("alpha", values);
    }

    /** One ObjectAnimator per view on the named float property, through the given values. */
    public ViewAnimator property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public ViewAnimator custom(CustomUpdate update, float... values) {
        for (View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(animation -> update.update(view, (Float) animation.getAnimatedValue()));
            animators.add(animator);
        }
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator onStart(StartListener startListener) {
        this.startListener = startListener;
        return this;
    }

    public ViewAnimator onStop(StopListener stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public AnimatorSet start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        return set;
    }
}
