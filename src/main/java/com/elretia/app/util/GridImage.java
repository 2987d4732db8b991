package com.elretia.app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that always measures square: after the normal measure pass it sets the height equal
 * to the measured width.
 */
public class GridImage extends AppCompatImageView {

    public GridImage(Context context) {
        super(context);
    }

    public GridImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The height is taken from the width on purpose. A view measured 300 px wide and 180 px
        // tall ends up 300 x 300, which keeps grid cells square.
        int height = getMeasuredWidth();

        setMeasuredDimension(width, height);
    }

}
