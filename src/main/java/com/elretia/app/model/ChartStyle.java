/*
 * Sets up an MPAndroidChart LineChart to show one filled line series for a single interaction
 * metric, with zoom, scaling and dragging turned off. The constructor stores the chart, context,
 * x-axis labels and entries, then calls fillChart at once. fillChart styles the chart, marker and
 * axes, calls setData and then starts a 1.5 second animation. setData either swaps the values into
 * the existing first dataset or builds a new one, choosing fill drawable, line mode and the
 * initial highlight. The interaction type picks the colours, and x-axis values index into dayList.
 */
package com.elretia.app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.elretia.app.R;
import com.elretia.app.view.MyMarkerView;
import com.elretia.app.view.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only references to the chart, context and lists it is given, so later changes to dayList
 * or values show up on the next fillChart or setData call.
 */
public class ChartStyle {

    private LineChart chart;
    private Context context;
    private List<String> dayList;
    private ArrayList<Entry> values;
    private InteractionType interactionType;

    /**
     * Because fillChart runs inside the constructor, the chart is fully styled and filled before
     * the constructor returns.
     */
    public ChartStyle(LineChart chart, Context context, List<String> dayList, ArrayList<Entry> values, InteractionType interactionType) {
        this.chart = chart;
        this.context = context;
        this.dayList = dayList;
        this.values = values;
        this.interactionType = interactionType;

        fillChart();
    }

    /**
     * May be called again; each call builds a new marker and reapplies the styling, and setData
     * then takes its update path because the chart already holds data.
     */
    public void fillChart() {
        chart.setBackgroundColor(Color.parseColor("#262A3B"));
        // Fixed offsets turn off the chart's automatic offset calculation, so the plot area keeps
        // the same margins whatever labels are drawn.
        chart.setViewPortOffsets(0f, 30f, 0f, 100f);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(true);
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);

        // Blue marker background for EARNED_FOLLOWERS and TOTAL_COMMENT, red for LOST_FOLLOWERS
        // and TOTAL_LIKE, purple for TOTAL_VIDEO_VIEWS; with no default branch, any other constant
        // keeps the layout's own background, and a null type throws NullPointerException.
        switch (interactionType) {
            case EARNED_FOLLOWERS:
                mv.findViewById(R.id.relativeMarker).setBackground(mv.getContext().getDrawable(R.drawable.blue_ratio_detayli_analizler));
                break;
            case TOTAL_COMMENT:
                mv.findViewById(R.id.relativeMarker).setBackground(mv.getContext().getDrawable(R.drawable.blue_ratio_detayli_analizler));
                break;
            case LOST_FOLLOWERS:
                mv.findViewById(R.id.relativeMarker).setBackground(mv.getContext().getDrawable(R.drawable.red_ratio_takipten_cikan_kullanicilar));
                break;
            case TOTAL_LIKE:
                mv.findViewById(R.id.relativeMarker).setBackground(mv.getContext().getDrawable(R.drawable.red_ratio_takipten_cikan_kullanicilar));
                break;
            case TOTAL_VIDEO_VIEWS:
                mv.findViewById(R.id.relativeMarker).setBackground(mv.getContext().getDrawable(R.drawable.purple_ratio));
                break;
        }
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        chart.getLegend().setEnabled(false);

        // Touch stays enabled, but every gesture that moves or rescales the view is off, so taps
        // can only highlight values.
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an int index, so 2.7 reads dayList[2]; an x range
                // that reaches past the end of dayList throws IndexOutOfBoundsException.
                return dayList.get((int) value);
            }
        });

        YAxis yAxis = chart.getAxisLeft();

        // Starts at 0, so an empty list or all-negative values give an axis maximum of 10;
        // fractions are truncated, so a top value of 47.8 gives max 47 and an axis maximum of 57.
        int max = 0;
        for (Entry entry : values) {
            if (entry.getY() > max)
                max = (int) entry.getY();
        }

        yAxis.setAxisMaximum(max + 10f);
        // A minimum of -3 lifts a zero value above the bottom edge; the fill formatter in setData
        // uses this same minimum as its baseline.
        yAxis.setAxisMinimum(-3f);

        chart.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);

        // The left axis is hidden, but its minimum and maximum still bound the plotted range.
        yAxis.setEnabled(false);
        yAxis.setAxisLineColor(Color.WHITE);

        //Axis Customization
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);

        xAxis.setGridColor(Color.parseColor("#1D2134"));
        xAxis.setGridLineWidth(1f);
        chart.setGridBackgroundColor(Color.parseColor("#262A3B"));

        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.GRAY);

        // Runs after the axis limits are fixed, and the animation starts only once data is in
        // place.
        setData();
        chart.animateXY(1500, 1500);
    }

    private void setData() {

        // Update path: only the first dataset's values change, and the notifications run from
        // dataset to data to chart so ranges are recalculated; styling, mode and highlight from
        // the first build are kept even if interactionType now differs.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setHighlightEnabled(true);
            set1.setDrawHighlightIndicators(false);
            set1.setColor(Color.BLACK);

            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(3.9f);
            set1.setCircleRadius(3f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.enableDashedHighlightLine(0f, 0f, 0f);

            set1.setDrawFilled(true);
            // Fills down to the left axis minimum (-3) rather than to zero, so the shaded area
            // reaches the bottom of the plot.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // Gradient drawables are used on JELLY_BEAN_MR2 and later; older devices get a flat
            // black fill. With no default branch, an unlisted type leaves the drawable null.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                Drawable drawable = null;
                // create drawable line
                switch (interactionType) {
                    case EARNED_FOLLOWERS:
                        drawable = ContextCompat.getDrawable(context, R.drawable.blue_chart_line);
                        break;
                    case TOTAL_COMMENT:
                        drawable = ContextCompat.getDrawable(context, R.drawable.blue_chart_line);
                        break;
                    case LOST_FOLLOWERS:
                        drawable = ContextCompat.getDrawable(context, R.drawable.purple_chart_line);
                        break;
                    case TOTAL_LIKE:
                        drawable = ContextCompat.getDrawable(context, R.drawable.like_chart_line);
                        break;
                    case TOTAL_VIDEO_VIEWS:
                        drawable = ContextCompat.getDrawable(context, R.drawable.like_chart_line);
                        break;
                }

                // set fill drawable
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            // Follower counts are drawn as steps between days, and the other metrics as straight
            // segments.
            if (interactionType == InteractionType.EARNED_FOLLOWERS || interactionType == InteractionType.LOST_FOLLOWERS) {

                set1.setMode(LineDataSet.Mode.STEPPED);
            } else {
                set1.setMode(LineDataSet.Mode.LINEAR);
            }
            // Alpha of 100 out of 255.
            set1.setFillAlpha(100);
            set1.setDrawFilled(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            data.setDrawValues(false);

            // Starts at (0, 0) and keeps the first entry whose y is strictly greater than the
            // current one, so y values 3, 7, 7 pick the first 7; if no y is above 0, the highlight
            // stays at x 0, y 0.
            Entry highLightEntry = new Entry();
            highLightEntry.setX(0f);
            highLightEntry.setY(0f);

            for (Entry entry : values) {
                if (entry.getY() > highLightEntry.getY()) {
                    highLightEntry = entry;
                }
            }

            // Dataset index 0 matches the single dataset built above.
            Highlight highlight = new Highlight(highLightEntry.getX(), highLightEntry.getY(), 0);
            chart.highlightValues(new Highlight[]{highlight});

            chart.setData(data);
        }
    }
}
