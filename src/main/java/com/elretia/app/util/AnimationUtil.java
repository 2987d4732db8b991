package com.elretia.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtil {

    /**
     * Fades the view to alpha and back, as feedback for a click. The whole effect takes twice the
     * duration.
     */
    public static void viewClickAlphaAnimation(View view, long duration, float alpha) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, alpha);
        animation.setDuration(duration);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
