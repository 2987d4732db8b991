// Stand-in for MPAndroidChart's ChartData base: the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stores the value formatter only, unlike MPAndroidChart, which hands it to every data set.
 */
public abstract class ChartData<S extends IDataSet<? extends Entry>> {

    private final List<S> mDataSets;
    private ValueFormatter mValueFormatter;

    public ChartData(List<S> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public S getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void notifyDataChanged() {
        for (S dataSet : mDataSets) {
            dataSet.notifyDataSetChanged();
        }
    }

    public void setDrawValues(boolean enabled) {
        for (S dataSet : mDataSets) {
            dataSet.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
