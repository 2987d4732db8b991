/*
 * Shows one week of profile activity as a grouped bar chart, with three weekly totals and their
 * change from the week before. After injection, setChart styles the chart and calls fillChart with
 * no date, so the week is built from today. Tapping the date label opens a range calendar, and its
 * callback onDataSelected calls fillChart again with the later picked day. fillChart asks
 * MajorAnalysis for each day's followers, likers and commenters, sums them, writes the totals and
 * percentages into the bound views, and either refills the chart's three data sets or creates them
 * on the first run. The tab helpers need tabs that already exist in mTabLayout.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

/**
 * The chart listener and calendar callbacks are implemented here; onValueSelected,
 * onNothingSelected and onCancelled have empty bodies.
 */
public class ProfileActionsActivity extends BaseActivity implements OnChartValueSelectedListener, SlyCalendarDialog.Callback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tvCountFollower)
    TextView tvCountFollower;
    @BindView(R.id.tvFollowerPercent)
    TextView tvFollowerPercent;
    @BindView(R.id.linearNewFollowers)
    LinearLayout linearNewFollowers;
    @BindView(R.id.tvCountLike)
    TextView tvCountLike;
    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.tvLikePercent)
    TextView tvLikePercent;
    @BindView(R.id.linearNewsLike)
    LinearLayout linearNewsLike;
    @BindView(R.id.tvCountInteraction)
    TextView tvCountInteraction;
    @BindView(R.id.tvInteractionPercent)
    TextView tvInteractionPercent;
    @BindView(R.id.linearInteraction)
    LinearLayout linearInteraction;
    @BindView(R.id.chart)
    BarChart chart;
    /**
     * createTab fills these by inflating custom_tab twice, and the two titles are the tvTab views
     * inside those inflated layouts.
     */
    private View tabFirst, tabSecond;
    private TextView tabFirstTitle, tabSeconTitle;
    private static final float GROUPED_CHART_MAGICAL_NUMBER = 1f;
    /**
     * fillChart uses this both as the group spacing and as the bar width; with three sets and bar
     * spacing 0.05, each day's group spans 0.2 + 3 × (0.2 + 0.05) = 0.95 x units.
     */
    public static final float GROUPED_CHART_GROUP_SPACING = 0.2f;
    public static final float GROUPED_CHART_BAR_SPACING = 0.05f;

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_profile_actions);
    }

    @Override
    protected void afterInjection() {
        // initView reads the bound chart, so it relies on the views of activity_profile_actions
        // having been bound by this point.
        initView();
    }

    @OnClick(R.id.tvSelectedDate)
    public void onClickSelectedDate() {
        // setSingle(false) lets the user pick a range, and the result arrives in onDataSelected on
        // this activity.
        SlyCalendarDialog slyCalendarDialog = new SlyCalendarDialog()
                .setSingle(false)
                .setCallback(this);

        slyCalendarDialog.show(getSupportFragmentManager(), "TAG_SLYCALENDAR");
    }

    private void initView() {
        setChart();
    }

    private void setChart() {
        // Both selection callbacks are empty, so tapping a bar only shows the marker view.
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // fillChart disables the legend at the end of every fill, so these settings take effect
        // only if it is enabled again.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // This whole-number formatter is replaced by fillChart's IndexAxisValueFormatter before
        // the first frame is drawn.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return (int) value + "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // fillChart lowers the minimum to -0.1 afterwards, and that later value is the one that
        // stays.
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);
        // Passing null makes fillChart build the week from today and leave tvSelectedDate's text
        // unchanged.
        fillChart(null);


    }

    /**
     * calendarStart picks the week shown; the same call both sets the bound text views and
     * (re)loads the chart data, so it can be called repeatedly.
     */
    private void fillChart(Calendar calendarStart) {


        ArrayList<BarEntry> yVals1;
        ArrayList<BarEntry> yVals2;
        ArrayList<BarEntry> yVals3;
        yVals1 = new ArrayList<>();
        yVals2 = new ArrayList<>();
        yVals3 = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        ArrayList<String> formattedDates = new ArrayList<>();
        final List<String> dates;
        // Both branches build the dates the same way; only a picked date updates the range label.
        if (calendarStart == null) {
            calendarStart = Calendar.getInstance();
            dates = DateUtils.lastMonthsAndDayEndDateAmount(calendarStart, 7, true);
        } else {
            dates = DateUtils.lastMonthsAndDayEndDateAmount(calendarStart, 7, true);


            // The label reads indexes 0 and 6, so it relies on DateUtils returning at least seven
            // dates.
            tvSelectedDate.setText(DateUtils.dateToSimpleNameDate(dates.get(0)) + " - " + DateUtils.dateToSimpleNameDate(dates.get(6)));
        }

        long LAST_WEEK_LIKE_COUNT = 0;
        long LAST_WEEK_NEW_FOLLOWER_COUNT = 0;
        long LAST_WEEK_INTERACTION_COUNT = 0;
        long WEEK_LIKE_COUNT = 0;
        long WEEK_NEW_FOLLOWER_COUNT = 0;
        long WEEK_INTERACTION_COUNT = 0;
        int index = 0;
        for (String date : dates) {
            // Incrementing before use puts the first day's bars at x = 1; groupBars later moves
            // every group, so these indexes only keep the days in order.
            index++;
            formattedDates.add(date);
            // Three MajorAnalysis lookups run per day, and only the sizes of the returned lists
            // are used.
            int newFollowerCount = MajorAnalysis.earnedFollowerstoDate(date).size();
            int likeCount = MajorAnalysis.mediaLikersToDate(date).size();
            int commentCount = MajorAnalysis.commenterToDate(date).size();
            // The interaction total is a plain sum; for example 4 followers, 10 likes and 3
            // comments give 17, summed as long.
            long interactionCount = (long) likeCount + newFollowerCount + commentCount;
            WEEK_NEW_FOLLOWER_COUNT = WEEK_NEW_FOLLOWER_COUNT + newFollowerCount;
            WEEK_INTERACTION_COUNT = WEEK_INTERACTION_COUNT + interactionCount;
            yVals1.add(new BarEntry(index, newFollowerCount));
            yVals2.add(new BarEntry(index, likeCount));
            yVals3.add(new BarEntry(index, interactionCount));
            WEEK_LIKE_COUNT = WEEK_LIKE_COUNT + likeCount;

        }
        tvCountLike.setText(String.valueOf(WEEK_LIKE_COUNT));
        tvCountFollower.setText(String.valueOf(WEEK_NEW_FOLLOWER_COUNT));
        tvCountInteraction.setText(String.valueOf(WEEK_INTERACTION_COUNT));

        // totals of the preceding week, used for the percentage change
        int calendarCurrentYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
        // The comparison week is the seven days before the first shown date with the current year
        // appended, whatever year the chosen range was in.
        List<String> lastWeekDates = DateUtils.lastMonthsAndDayEndDateAmount(DateUtils.stringDateToCalendar(dates.get(0) + "/" + calendarCurrentYear), 7, false);
        // This pass only sums the previous week's totals and adds no bars or labels.
        for (String date : lastWeekDates) {

            int newFollowerCount = MajorAnalysis.earnedFollowerstoDate(date).size();
            int likeCount = MajorAnalysis.mediaLikersToDate(date).size();
            int commentCount = MajorAnalysis.commenterToDate(date).size();
            long interactionCount = (long) likeCount + newFollowerCount + commentCount;
            LAST_WEEK_NEW_FOLLOWER_COUNT = LAST_WEEK_NEW_FOLLOWER_COUNT + newFollowerCount;
            LAST_WEEK_INTERACTION_COUNT = LAST_WEEK_INTERACTION_COUNT + interactionCount;
            LAST_WEEK_LIKE_COUNT = LAST_WEEK_LIKE_COUNT + likeCount;

        }
        long likePercent;
        long newFollowerPercent;
        long interactionPercent;
        // Both totals zero gives 0; a previous total of zero with any current total gives 100;
        // otherwise the change uses integer arithmetic.
        if (WEEK_LIKE_COUNT == 0 && LAST_WEEK_LIKE_COUNT == 0) {
            likePercent = 0;
        } else if (LAST_WEEK_LIKE_COUNT == 0) {
            likePercent = 100;
        } else {
            // Long division truncates toward zero: 15 against 10 gives 500 / 10 = 50, 10 against 3
            // gives 700 / 3 = 233, and 5 against 8 gives -300 / 8 = -37.
            likePercent = ((WEEK_LIKE_COUNT - LAST_WEEK_LIKE_COUNT) * 100) / LAST_WEEK_LIKE_COUNT;
        }


        if (WEEK_NEW_FOLLOWER_COUNT == 0 && LAST_WEEK_NEW_FOLLOWER_COUNT == 0) {
            newFollowerPercent = 0;
        } else if (LAST_WEEK_NEW_FOLLOWER_COUNT == 0) {
            newFollowerPercent = 100;
        } else {
            newFollowerPercent = ((WEEK_NEW_FOLLOWER_COUNT - LAST_WEEK_NEW_FOLLOWER_COUNT) * 100) / LAST_WEEK_NEW_FOLLOWER_COUNT;
        }

        if (WEEK_INTERACTION_COUNT == 0 && LAST_WEEK_INTERACTION_COUNT == 0) {
            interactionPercent = 0;
        } else if (LAST_WEEK_INTERACTION_COUNT == 0) {
            interactionPercent = 100;
        } else {
            interactionPercent = ((WEEK_INTERACTION_COUNT - LAST_WEEK_INTERACTION_COUNT) * 100) / LAST_WEEK_INTERACTION_COUNT;
        }



        // A long prints without a decimal part, so the label reads like "%50" or "%-37".
        tvLikePercent.setText(("%" + likePercent).equals("%100.0") ? "%100" : "%" + likePercent);
        tvFollowerPercent.setText(("%" + newFollowerPercent).equals("%100.0") ? "%100" : "%" + newFollowerPercent);
        tvInteractionPercent.setText(("%" + interactionPercent).equals("%100.0") ? "%100" : "%" + interactionPercent);
        // The color is chosen only by whether the label contains a minus sign, so zero and a rise
        // get the same color.
        tvLikePercent.setTextColor(tvLikePercent.getText().toString().contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
        tvFollowerPercent.setTextColor(tvFollowerPercent.getText().toString().contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
        tvInteractionPercent.setTextColor(tvInteractionPercent.getText().toString().contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
        // The labels come from the same dates list the bars were built from, looked up by axis
        // value as an index.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(formattedDates));

        BarDataSet set1, set2, set3;

        // Existing data means an earlier call has run; values are swapped into sets 0, 1 and 2 in
        // place, which relies on the three sets the else branch creates.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            set3.setValues(yVals3);

            // The data object recomputes its bounds first, then the chart recomputes its axes from
            // them.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create 3 DataSets


            set1 = new BarDataSet(yVals1, "Yeni Takipler");
            set1.setColor(Color.rgb(30, 39, 63));
            set2 = new BarDataSet(yVals2, "Beğeniler");
            set2.setColor(Color.rgb(53, 34, 41));
            set3 = new BarDataSet(yVals3, "Etkileşimler");
            set3.setColor(Color.rgb(40, 31, 58));
            // Values are not printed on the bars; the marker view shows them on selection.
            set1.setDrawValues(false);
            set2.setDrawValues(false);
            set3.setDrawValues(false);


            // The order of the sets fixes their indexes: followers 0, likes 1, interactions 2, the
            // same indexes the update branch reads.
            BarData data = new BarData(set1, set2,  set3);
            data.setValueFormatter(new LargeValueFormatter());
            // set data
            chart.setData(data);
        }

        // specify the width each bar should have
        chart.getBarData().setBarWidth(GROUPED_CHART_GROUP_SPACING);

        // groupBars repositions the entries starting at x = 0, so it must run after the data and
        // bar width are set; seven days of 0.95-wide groups span 6.65 units.
        chart.groupBars(0, GROUPED_CHART_GROUP_SPACING, GROUPED_CHART_BAR_SPACING);
        chart.animateY(1500);

        xAxis.setCenterAxisLabels(true);
        // The x axis starts at 0 to line up with the first group.
        chart.getXAxis().setAxisMinimum(0f);
        // This replaces the 0 minimum set in setChart.
        leftAxis.setAxisMinimum(-0.1f);
        chart.getAxisRight().setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The left axis is hidden, so its dashed lines and color only matter if it is enabled
        // again.
        leftAxis.setEnabled(false);
        leftAxis.setAxisLineColor(Color.WHITE);
        // enable the grid lines
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.parseColor("#1D2134"));
        xAxis.setGridLineWidth(1f);


        chart.setGridBackgroundColor(Color.parseColor("#262A3B"));
        xAxis.setEnabled(true);
        //xAxis labels
        xAxis.setTextColor(Color.GRAY);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // enable the grid lines
        chart.getXAxis().setDrawGridLines(true);

        chart.getAxisLeft().setDrawGridLines(true);
        // legend customization
        chart.getLegend().setEnabled(false);

        // disable zoom gestures, keep dragging
        chart.setPinchZoom(false);
        // With double tap and scaling off and dragging on, the user can pan but cannot zoom.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);

        chart.setScaleYEnabled(false);
        // invalidate redraws with the new data, after the 1500 ms Y animation has been started.
        chart.invalidate();


    }


    /**
     * Both callbacks call the same helper with the same arguments for a given position.
     */
    private void tabLayoutClickListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The style depends only on the position: position 0 always gets the selected
                // color and position 1 the unselected one.
                switch (tab.getPosition()) {
                    case 0:
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.fotolar));
                        break;
                    case 1:
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.videolarr));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.fotolar));
                        break;
                    case 1:
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.videolarr));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void createTab() {
        // The views are inflated with no parent, and each tab then uses one of them as its custom
        // view.
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);

        // These calls look up tabs at positions 0 and 1, so both must already exist in mTabLayout.
        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.fotolar));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.videolarr));


    }

    /**
     * A tab must already exist at the given position, or getTabAt returns null.
     */
    private void createTabIconAndText(boolean unselected, int position, View tabView, TextView titleView, String text) {

        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // The tab's content is replaced by the supplied view, whose title is then set and colored.
        tab.setCustomView(tabView);
        titleView.setText(text);

        if (unselected)
            titleView.setTextColor(Color.parseColor("#3f404c"));
        else titleView.setTextColor(Color.parseColor("#537AE9"));
    }


    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Only secondDate reaches fillChart, so the shown week is built from the later picked day.
     */
    @Override
    public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes) {
        // Without a first date the current chart and labels are kept.
        if (firstDate == null) {
            return;
        }
        // A single picked day is a range that ends on it.
        if (secondDate == null) secondDate = firstDate;

        Date firstDateFormat = firstDate.getTime();
        Date secondDateFormat = secondDate.getTime();
        Long diffInMs = secondDateFormat.getTime() - firstDateFormat.getTime();
        long diffInDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS);
        // The week is rebuilt from the picked day, which also rewrites the date label and both
        // totals.
        fillChart(secondDate);
    }

    @Override
    public void onCancelled() {

    }

    /**
     * For example, three bars give 0.8 / 3 − 0.05 ≈ 0.217; a count of 0 gives float infinity
     * instead of an exception.
     */
    public static float getBarWidth(int barCount) {
        return 0.8f / barCount - GROUPED_CHART_BAR_SPACING;
    }
}
