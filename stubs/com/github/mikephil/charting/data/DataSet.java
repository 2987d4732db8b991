// Stand-in for MPAndroidChart's DataSet base: a labelled list of entries with the styling set on it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {

    private List<E> mValues;
    private final String mLabel;
    private int mColor;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mHighlightEnabled = true;

    public DataSet(List<E> values, String label) {
        mValues = values;
        mLabel = label;
    }

    @Override
    public List<E> getValues() {
        return mValues;
    }

    public void setValues(List<E> values) {
        mValues = values;
    }

    /** The stand-in keeps no figures derived from the values, so there is nothing to recompute. */
    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
