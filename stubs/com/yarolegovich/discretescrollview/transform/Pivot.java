// Stand-in for DiscreteScrollView's transform.Pivot: the point of an item that scaling keeps in place.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        CENTER;

        void setOn(View view) {
            view.setPivotX(view.getWidth() / 2f);
        }
    }

    public enum Y {
        CENTER;

        void setOn(View view) {
            view.setPivotY(view.getHeight() / 2f);
        }
    }
}
