// Stand-in for MPAndroidChart's YAxis (see AxisBase) with its top space setting.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float mSpacePercentTop;

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }
}
