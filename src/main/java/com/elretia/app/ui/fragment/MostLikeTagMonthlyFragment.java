/*
 * Builds a grouped bar chart of like totals for up to three tags, one group per month over the
 * last seven months. onCreateView runs initView with the list held at that moment, which is empty
 * at first. onStart then registers for the sticky taglist event, whose delivery replaces tagsList
 * and runs initView again. Each run configures the chart and starts a TagMonthlyLikesAsync. That
 * task counts likes through tagLikes in the background, then on the UI thread either creates the
 * three data sets or swaps their values before grouping the bars.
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

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Tags;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.EventBusHelper;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.MyMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Monthly twin of MostLikeTagFragment: like totals for up to three tags from the sticky taglist
 * event as grouped bars, one group of three per month over the last seven months.
 */
public class MostLikeTagMonthlyFragment extends Fragment {

    /**
     * Gives seven months, and so seven groups of three bars.
     */
    private static final int MONTH_AMOUNT = 7;

    private BarChart chart;
    /**
     * Replaced as a whole by each taglist event. initView and the background task both read it.
     */
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * firstTag, secondTag and thirdTag label the three data sets, and are read only when those
     * sets are first created.
     */
    private String firstTag = "";
    private String secondTag = "";
    private String thirdTag = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tag_like, container, false);
        chart = rootView.findViewById(R.id.chart);
        initView();
        return rootView;
    }

    /**
     * Because the event is sticky, one posted before registration is delivered as soon as onStart
     * registers. MAIN keeps the chart setup on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTagList(EventbusDataEvents.taglist event) {
        tagsList = event.getTagsList();
        initView();
    }

    private void initView() {
        // Tags 0, 1 and 2 fill the first, second and third slots, and any later tags are ignored.
        // For example, a two-tag list sets only firstTag and secondTag.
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

    private void setChart() {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        // Every initView starts a new task, so the first view creation and the event delivery each
        // post their own result.
        new TagMonthlyLikesAsync().execute();
    }

    /**
     * A tag's likes in a month: the likers of each of its posts whose likeDate lies in that month.
     */
    private static long tagLikes(Tags tag, String month) {
        long likes = 0;
        // Runs one query per shortcode and adds up the sizes. For example, posts with 4 and 1
        // likers in the month give 5. contains() matches likeDate as a substring of the month
        // text.
        for (RealmString shortcode : tag.getShortcodes()) {
            likes = likes + RealmHelper.findAll(MediaLikers.class, null, -1,
                    query -> query.contains("likeDate", month).equalTo("shortcode", shortcode.getText())).size();
        }
        return likes;
    }

    /**
     * Counts off the main thread, then applies the bars on the UI thread.
     */
    private class TagMonthlyLikesAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Built fresh on every run, with one entry per month in each list.
            ArrayList<BarEntry> firstTagValues = new ArrayList<>();
            ArrayList<BarEntry> secondTagValues = new ArrayList<>();
            ArrayList<BarEntry> thirdTagValues = new ArrayList<>();
            // Oldest month first, like the daily twin.
            List<String> monthList = DateUtils.lastMonthsAmount(MONTH_AMOUNT);
            // Oldest month first. The same list becomes the x-axis labels below.
            Collections.reverse(monthList);
            int x = 0;
            for (String month : monthList) {
                // x is incremented before use, so the entries run from 1 to 7.
                x++;
                // A missing tag yields 0 for each month, so all three sets keep seven entries.
                firstTagValues.add(new BarEntry(x, tagsList.size() > 0 ? tagLikes(tagsList.get(0), month) : 0));
                secondTagValues.add(new BarEntry(x, tagsList.size() > 1 ? tagLikes(tagsList.get(1), month) : 0));
                thirdTagValues.add(new BarEntry(x, tagsList.size() > 2 ? tagLikes(tagsList.get(2), month) : 0));
            }
            // If the fragment is detached or the activity is finishing, the counts are dropped and
            // the chart is left unchanged.
            if (getActivity() == null || getActivity().isFinishing()) return null;
            getActivity().runOnUiThread(() -> {
                XAxis xAxis = chart.getXAxis();
                YAxis leftAxis = chart.getAxisLeft();
                xAxis.setValueFormatter(new IndexAxisValueFormatter(monthList));
                // Later runs reuse the three sets that the else branch created, addressed by index
                // 0, 1 and 2.
                if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
                    ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(firstTagValues);
                    ((BarDataSet) chart.getData().getDataSetByIndex(1)).setValues(secondTagValues);
                    ((BarDataSet) chart.getData().getDataSetByIndex(2)).setValues(thirdTagValues);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    BarDataSet set1 = new BarDataSet(firstTagValues, firstTag);
                    set1.setColor(Color.rgb(30, 39, 63));
                    BarDataSet set2 = new BarDataSet(secondTagValues, secondTag);
                    set2.setColor(Color.rgb(53, 34, 41));
                    BarDataSet set3 = new BarDataSet(thirdTagValues, thirdTag);
                    set3.setColor(Color.rgb(40, 31, 58));
                    set1.setDrawValues(false);
                    set2.setDrawValues(false);
                    set3.setDrawValues(false);
                    BarData barData = new BarData(set1, set2, set3);
                    barData.setValueFormatter(new LargeValueFormatter());
                    chart.setData(barData);
                }
                chart.getBarData().setBarWidth(MostLikeTagFragment.GROUPED_CHART_GROUP_SPACING);
                // Needed on both paths because new entries carry x from 1 to 7. groupBars lays the
                // groups out again starting from x = 0, using the spacing constants from
                // MostLikeTagFragment.
                chart.groupBars(0f, MostLikeTagFragment.GROUPED_CHART_GROUP_SPACING, MostLikeTagFragment.GROUPED_CHART_BAR_SPACING);
                chart.animateY(1500);
                chart.getXAxis().setAxisMinimum(0);
                // Replaces the minimum of 0 that setChart set.
                leftAxis.setAxisMinimum(-0.1f);
                leftAxis.enableGridDashedLine(10f, 10f, 0f);
                leftAxis.setEnabled(false);
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(true);
                xAxis.setGridColor(Color.parseColor("#1D2134"));
                xAxis.setGridLineWidth(1f);
                chart.setGridBackgroundColor(Color.parseColor("#262A3B"));
                xAxis.setTextColor(Color.GRAY);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                chart.setDoubleTapToZoomEnabled(false);
                chart.setDragEnabled(true);
                chart.setScaleEnabled(false);
                chart.invalidate();
            });
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A restarted screen calls onStart again while still registered.
        if (!EventBusHelper.getEventBus().isRegistered(this)) {
            EventBusHelper.getEventBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, which is only done when the fragment is not
        // already registered.
        EventBusHelper.getEventBus().unregister(this);
    }
}
