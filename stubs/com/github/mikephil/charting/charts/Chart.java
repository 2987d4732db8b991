// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts.Chart): a plain View that
// keeps the data, components and settings it is given; it draws nothing of the data itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;

/**
 * Data, highlight and marker changes each redraw the View and pass the marker its entry, while the
 * touch, zoom, drag, scale and offset settings are only stored, since no gesture or layout code
 * here reads them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final DataRenderer mRenderer = new DataRenderer();
    private IMarker mMarker;
    private Highlight[] mHighlights;
    private OnChartValueSelectedListener mSelectionListener;
    private final float[] mViewPortOffsets = new float[4];
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        refreshMarker();
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlights = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        refreshMarker();
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        mHighlights = highlights;
        refreshMarker();
        invalidate();
    }

    /** Hands the marker the entry under the first highlight, once both data and highlight exist. */
    private void refreshMarker() {
        // MPAndroidChart refreshes the marker while drawing, once per highlight; here it happens
        // at once, only for the first highlight and only for an entry with exactly its x, so no
        // match leaves the marker unchanged.
        if (mMarker == null || mData == null || mHighlights == null || mHighlights.length == 0) return;
        Highlight highlight = mHighlights[0];
        if (highlight.getDataSetIndex() >= mData.getDataSetCount()) return;
        IDataSet<? extends Entry> dataSet = mData.getDataSetByIndex(highlight.getDataSetIndex());
        for (Entry entry : dataSet.getValues()) {
            if (entry.getX() == highlight.getX()) {
                mMarker.refreshContent(entry, highlight);
                return;
            }
        }
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        refreshMarker();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets[0] = left;
        mViewPortOffsets[1] = top;
        mViewPortOffsets[2] = right;
        mViewPortOffsets[3] = bottom;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Nothing is drawn by the stand-in, so there is nothing to animate; the chart is only redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }
}
