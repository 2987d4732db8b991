package com.elretia.app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded-corner image view that measures square, using its measured width as both sides so
 * rounded grid tiles line up evenly.
 */
public class GridRoundedImage extends RoundedImageView {

    public GridRoundedImage(Context context) {
        super(context);
    }

    public GridRoundedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridRoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Width is used for both sides. A 240 px wide result becomes 240 x 240 whatever height the
        // parent offered.
        int height = getMeasuredWidth();

        setMeasuredDimension(width, height);
    }

}
