// Stand-in for MPAndroidChart's BarChart: a chart View holding BarData (see Chart); groupBars places the
// bars of each data set side by side by moving their entries' x values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {

    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return getData();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * Entry i of every set goes into group i, which starts at fromX + i * groupWidth; a group is
     * groupSpace plus one (barWidth + barSpace) step per set, with half the group space on each side.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        int setCount = data.getDataSetCount();
        float barStep = data.getBarWidth() + barSpace;
        float groupWidth = groupSpace + setCount * barStep;
        for (int setIndex = 0; setIndex < setCount; setIndex++) {
            List<BarEntry> entries = data.getDataSetByIndex(setIndex).getValues();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2f + setIndex * barStep + barStep / 2f);
            }
        }
        notifyDataSetChanged();
    }
}
