// Stand-in for MPAndroidChart's IDataSet: what a chart and its data need from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<E extends Entry> {

    List<E> getValues();

    void notifyDataSetChanged();

    void setDrawValues(boolean enabled);
}
