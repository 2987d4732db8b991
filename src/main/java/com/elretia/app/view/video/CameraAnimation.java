/*
 * Draws a rounded-rectangle camera body with a circular lens whose radius an animator scales while
 * it runs. start() calls stop() first, so at most one animator exists, then shows the view. Each
 * animation update stores lensScale and invalidates, so onDraw reads the newest scale. stop() and
 * detaching both cancel and drop the animator, but only stop() hides the view.
 */
package com.elretia.app.view.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small camera drawing whose lens pulses while a video loads. start() shows it and starts the
 * pulse; stop() ends the pulse and hides it.
 */
public class CameraAnimation extends View {

    private static final long PULSE_MILLISECONDS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private ValueAnimator animator;
    private float lensScale = 1f;

    public CameraAnimation(Context context) {
        this(context, null);
    }

    public CameraAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        stop();
        setVisibility(VISIBLE);
        // The lens moves between 60% and 100% of its full radius. REVERSE with INFINITE repeats
        // runs 0.6 to 1 and back every 1600 ms until cancelled.
        animator = ValueAnimator.ofFloat(0.6f, 1f);
        animator.setDuration(PULSE_MILLISECONDS);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            lensScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the endlessly repeating animator from invalidating a view that has
        // left its window.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // For a 200×100 view: size is 80, the body is 80×56 at (60, 22), and the lens radius is 16
        // at full scale.
        float size = Math.min(width, height) * 0.8f;
        float left = (width - size) / 2f;
        float top = (height - size * 0.7f) / 2f;
        body.set(left, top, left + size, top + size * 0.7f);
        canvas.drawRoundRect(body, size * 0.1f, size * 0.1f, paint);
        canvas.drawCircle(body.centerX(), body.centerY(), size * 0.2f * lensScale, paint);
    }
}
