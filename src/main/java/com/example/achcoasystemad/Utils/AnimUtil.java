/*
 * Wraps one float ValueAnimator. setValueAnimator must be called first, because the listener and
 * start methods use the animator it creates; it returns this so the calls can chain. A listener
 * added before a later setValueAnimator call stays on the old animator.
 */
package com.example.achcoasystemad.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator with a progress callback and an end callback.
 */
public class AnimUtil {
    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public AnimUtil setValueAnimator(float start, float end, long duration) {
        valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        return this;
    }

    public void addUpdateListener(final UpdateListener listener) {
        // For an ofFloat animator getAnimatedValue is a Float, so the cast holds; with start 0,
        // end 1 and duration 300 the listener gets values going from 0 to 1 over 300 ms.
        valueAnimator.addUpdateListener(animation -> listener.progress((Float) animation.getAnimatedValue()));
    }

    public void addEndListner(final EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        valueAnimator.start();
    }
}
