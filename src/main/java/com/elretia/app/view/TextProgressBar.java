/*
 * Draws the bar's progress as a whole-number percentage centred on the horizontal ProgressBar. The
 * bar is painted first and the text on top, recomputed from getProgress and getMax on every
 * redraw.
 */
package com.elretia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/**
 * A ProgressBar that writes its progress as a percentage ("42%") in its centre.
 */
public class TextProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Both shorter constructors end here with the platform's horizontal style attribute, so a
        // bar inflated without a style is horizontal.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The text drawn in the centre, e.g. 42 of 100 gives "42%".
     */
    String getPercentText() {
        int max = getMax();
        // Integer division truncates: 2 of 3 gives 200 / 3 = 66, so "66%". A max of 0 shows "0%"
        // instead of dividing by zero.
        int percent = max == 0 ? 0 : getProgress() * 100 / max;
        return percent + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ascent is negative and descent positive, so subtracting half their sum puts the text's
        // vertical middle on the view's centre line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getPercentText(), getWidth() / 2f, y, textPaint);
    }
}
