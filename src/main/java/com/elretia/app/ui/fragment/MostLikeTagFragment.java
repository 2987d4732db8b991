/*
 * Draws a grouped bar chart of daily like counts for up to three tags. A sticky EventBus event
 * delivers the tag list; each delivery stores it, takes the first three tag names and reruns the
 * chart setup, which starts a background task. That task adds up likers per day for every
 * shortcode of each tag, then posts the bars to the main thread. On the first post it creates
 * three data sets; later posts only replace their values. The setup also runs from onCreateView,
 * so before any tags arrive the chart shows all-zero bars with empty names.
 */
package com.elretia.app.ui.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.EventBusHelper;
import com.elretia.app.view.MyMarkerView;
import com.elretia.app.view.ValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MostLikeTagFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; setChart and the posted update both dereference
     * it, so neither may run before that bind.
     */
    @BindView(R.id.chart)
    BarChart chart;
    private ArrayList<Entry> values = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    private View rootView;
    private Unbinder unbinder;
    /**
     * Names of the first, second and third tags, used as data set labels. Each stays empty while
     * the list is too short, and keeps its earlier value if a later list has fewer tags.
     */
    private String firstTag = "";
    private String secondTag = "";
    private String thirdTag = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tag_like, container, false);
        // Binding has to come before initView, because setChart reads chart straight away.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Sticky delivery on the main thread: registering in onStart hands over the last posted tag
     * list at once, so tags posted before this fragment existed still reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTagList(EventbusDataEvents.taglist event) {
        // Every event reruns the full setup, so each delivery starts another background load.
        tagsList = event.getTagsList();
        initView();
    }

    private void initView() {
        // With an empty list all three names keep their current values and the task later counts
        // zero for every day.
        if (tagsList.size() != 0) {
            firstTag = tagsList.get(0).getTag();
            if (tagsList.size() > 1) {
                secondTag = tagsList.get(1).getTag();
            }
            if (tagsList.size() > 2) {
                thirdTag = tagsList.get(2).getTag();
            }
        }
        setChart();
    }

    /**
     * GROUP_SPACING is used both as the bar width and as the gap between groups. For three sets
     * the group width is (0.2 + 0.05) * 3 + 0.2 = 0.95, so each day's group fits inside one x
     * unit.
     */
    public static final float GROUPED_CHART_GROUP_SPACING = 0.2f;
    public static final float GROUPED_CHART_BAR_SPACING = 0.05f;
    /**
     * Read only to set the left axis minimum to 0 - 1.00 / 10 = -0.1.
     */
    private static final float GROUPED_CHART_MAGICAL_NUMBER = 1.00f;

    /**
     * Sets the base look and then starts the data load. Several choices made here are replaced
     * once the task posts its data: the legend is turned off, the left axis is hidden and the x
     * formatter is swapped.
     */
    private void setChart() {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // The marker is linked to the chart so it can be drawn against this chart's bounds when a
        // bar is selected.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setYOffset(0f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // Prints x as a whole number. It only shows until the posted update installs the day-label
        // formatter.
        xAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // Later lowered to -0.1 when the data is posted.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        fillChart(null);
    }

    /**
     * The calendar argument is not read. The task always works from the current date.
     */
    private void fillChart(Calendar calendar) {
        new TagLikesAsync().execute();
    }

    /**
     * Inner task that reads the fragment's tagsList and chart. Its counting runs on a worker
     * thread, and every chart change is posted back to the main thread.
     */
    private class TagLikesAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<BarEntry> firstTagValues = new ArrayList<>();
            ArrayList<BarEntry> secondTagValues = new ArrayList<>();
            ArrayList<BarEntry> thirdTagValues = new ArrayList<>();
            // x counts days from 1, so a seven-day list gives x = 1..7. groupBars later moves the
            // entries to start at x = 0.
            int x = 0;
            // Each day string serves as an x label and as the date key for every MajorAnalysis
            // lookup of that day.
            List<String> dayList = DateUtils.lastMonthsAndDayEndDateAmount(Calendar.getInstance(), 7, true);
            final List<String> dayLabels = new ArrayList<>();
            for (final String day : dayList) {
                x++;
                dayLabels.add(day);
                long firstLikes = 0;
                long secondLikes = 0;
                long thirdLikes = 0;
                if (tagsList.size() != 0) {

                    for (RealmString shortcode : tagsList.get(0).getShortcodes()) {
                        // Sums the liker list sizes over all of the tag's shortcodes. For example,
                        // two shortcodes with 3 and 4 likers on a day give 7.
                        firstLikes = firstLikes + MajorAnalysis.mediaLikersToDateAndShortcode(day, shortcode.getText()).size();
                    }

                    if (tagsList.size() > 1) {
                        for (RealmString shortcode : tagsList.get(1).getShortcodes()) {
                            secondLikes = secondLikes + MajorAnalysis.mediaLikersToDateAndShortcode(day, shortcode.getText()).size();
                        }
                    }

                    if (tagsList.size() > 2) {
                        for (RealmString shortcode : tagsList.get(2).getShortcodes()) {
                            thirdLikes = thirdLikes + MajorAnalysis.mediaLikersToDateAndShortcode(day, shortcode.getText()).size();
                        }
                    }

                }
                // All three lists get an entry for every day, zero for a missing tag, so the sets
                // stay the same length. groupBars needs that to line up each day's three bars.
                firstTagValues.add(new BarEntry(x, firstLikes));
                secondTagValues.add(new BarEntry(x, secondLikes));
                thirdTagValues.add(new BarEntry(x, thirdLikes));
            }
            // Drops the results if the fragment is detached or its activity is closing, because
            // there is no activity to post to.
            if (getActivity() == null || getActivity().isFinishing()) return null;
            // Chart changes must happen on the main thread. The lambda captures the finished lists
            // and labels.
            getActivity().runOnUiThread(() -> {
                XAxis xAxis = chart.getXAxis();
                YAxis leftAxis = chart.getAxisLeft();
                // Turns each x value into an index into dayLabels, so group n is labelled with the
                // n-th day string.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dayLabels));
                if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    // Casting indexes 1 and 2 depends on the creating branch always building
                    // exactly three sets.
                    BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
                    BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
                    // Only the values are replaced here. Names and colours stay as they were when
                    // the sets were first built.
                    set1.setValues(firstTagValues);
                    set2.setValues(secondTagValues);
                    set3.setValues(thirdTagValues);
                    // The data recomputes its bounds first, then the chart recomputes its axes
                    // from those bounds.
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    //create dataset object
                    BarDataSet set1 = new BarDataSet(firstTagValues, firstTag);
                    set1.setColor(Color.rgb(30, 39, 63));
                    BarDataSet set2 = new BarDataSet(secondTagValues, secondTag);
                    set2.setColor(Color.rgb(53, 34, 41));
                    BarDataSet set3 = new BarDataSet(thirdTagValues, thirdTag);
                    set3.setColor(Color.rgb(40, 31, 58));

                    set1.setDrawValues(false);
                    set2.setDrawValues(false);
                    set3.setDrawValues(false);
                    // create a data object with the data sets
                    BarData barData = new BarData(set1, set2, set3);
                    barData.setValueFormatter(new LargeValueFormatter());
                    chart.setData(barData);

                }
                //set bar width
                chart.getBarData().setBarWidth(GROUPED_CHART_GROUP_SPACING);
                // Lays the groups out from x = 0, one every 0.95, which matches the x minimum of 0
                // set below.
                chart.groupBars(0f, GROUPED_CHART_GROUP_SPACING, GROUPED_CHART_BAR_SPACING);
                //animate
                chart.animateY(1500);
                xAxis.setCenterAxisLabels(true);
                chart.getXAxis().setAxisMinimum(0);
                // Starts the left axis at -0.1, so zero-height bars sit slightly above the lowest
                // edge.
                leftAxis.setAxisMinimum(0 - (GROUPED_CHART_MAGICAL_NUMBER / 10));
                YAxis rightAxis = chart.getAxisRight();
                rightAxis.setEnabled(false);
                leftAxis.enableGridDashedLine(10f, 10f, 0f);
                // While the left axis is disabled, its dashed grid and line colour set around it
                // are not drawn.
                leftAxis.setEnabled(false);
                leftAxis.setAxisLineColor(Color.WHITE);
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(true);
                xAxis.setGridColor(Color.parseColor("#1D2134"));
                xAxis.setGridLineWidth(1f);
                chart.setGridBackgroundColor(Color.parseColor("#262A3B"));
                xAxis.setEnabled(true);
                xAxis.setTextColor(Color.GRAY);
                chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                chart.getXAxis().setDrawGridLines(true);
                chart.getAxisLeft().setDrawGridLines(true);
                // With the legend off, the tag names appear only through the data set labels, for
                // example in the marker.
                chart.getLegend().setEnabled(false);
                chart.setPinchZoom(false);
                chart.setDoubleTapToZoomEnabled(false);
                // Zooming by pinch, double tap and scaling stays off. Only dragging remains
                // enabled.
                chart.setDragEnabled(true);
                chart.setScaleEnabled(false);
                chart.setScaleXEnabled(false);
                chart.setScaleYEnabled(false);
                chart.invalidate();
            });
            // The task produces nothing itself. Its results reach the chart only through the
            // posted block.
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and greenrobot EventBus throws if a subscriber registers
        // twice, so it registers only when not yet registered.
        if (!EventBusHelper.getEventBus().isRegistered(this))
            EventBusHelper.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only at onDestroy, so events still arrive while the fragment is
        // stopped. Any error here is ignored so that unbinding still runs.
        try {
            EventBusHelper.getEventBus().unregister(this);
        } catch (Exception ignored) {
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
