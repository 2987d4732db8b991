/*
 * Builds an analysis screen with a grouped bar chart of daily new followers, likes and combined
 * interactions over seven days, the week's totals, their percent change against the seven days
 * before, all-time totals and the three most-liked tags. afterInjection starts everything: it
 * creates the progress dialog, attaches the weekly and monthly fragments to the tabs, configures
 * the chart and draws the current week, then starts a background Realm read. The background task
 * sums likes and comments over all stored media, posts the sorted tag list as a sticky event and
 * writes its results to views on the UI thread. Picking a range in the calendar dialog redraws the
 * chart through fillChart for the week ending on the range's last day. The chart's three data sets
 * are created on the first draw and refilled in place on later draws.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.Media;
import com.elretia.app.model.Profile;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.adapter.ViewPagerAdapter;
import com.elretia.app.ui.fragment.MostLikeTagFragment;
import com.elretia.app.ui.fragment.MostLikeTagMonthlyFragment;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.Utils;
import com.elretia.app.view.DelayedProgressDialog;
import com.elretia.app.view.MyMarkerView;
import com.elretia.app.view.NonSwipeableViewPager;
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

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

/**
 * Both callback interfaces are implemented here: the chart selection callbacks are empty, and the
 * calendar callback drives chart redraws.
 */
public class AnalysisDetailActivity extends BaseActivity implements OnChartValueSelectedListener, SlyCalendarDialog.Callback {

    /*********** UI Area ************/
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    NonSwipeableViewPager container;
    @BindView(R.id.tvInteractionPercent)
    TextView tvInteractionPercent;
    @BindView(R.id.tvFollowerPercent)
    TextView tvFollowerPercent;
    @BindView(R.id.tvLikePercent)
    TextView tvLikePercent;
    @BindView(R.id.tvCountInteraction)
    TextView tvCountInteraction;
    @BindView(R.id.tvCountFollower)
    TextView tvCountFollower;
    @BindView(R.id.tvCountLike)
    TextView tvCountLike;
    @BindView(R.id.tvTagsLikeCount)
    TextView tvTagsLikeCount;
    @BindView(R.id.tvTagsLikeCountSecond)
    TextView tvTagsLikeCountSecond;
    @BindView(R.id.tvTagsLikeCountThird)
    TextView tvTagsLikeCountThird;
    @BindView(R.id.linearLike)
    LinearLayout linearLike;
    @BindView(R.id.linearInteraction)
    LinearLayout linearInteraction;
    @BindView(R.id.linearLikeThird)
    LinearLayout linearLikeThird;
    @BindView(R.id.linearLikeSecond)
    LinearLayout linearLikeSecond;
    @BindView(R.id.tvCountInteractionTotal)
    TextView tvCountInteractionTotal;
    @BindView(R.id.tvInteractionPercentTotal)
    TextView tvInteractionPercentTotal;
    @BindView(R.id.linearTotalInteraction)
    LinearLayout linearTotalInteraction;
    @BindView(R.id.linearNewsLike)
    LinearLayout linearNewsLike;
    @BindView(R.id.tvCountLikeTotal)
    TextView tvCountLikeTotal;
    @BindView(R.id.tvLikePercentTotal)
    TextView tvLikePercentTotal;
    @BindView(R.id.linearTotalLike)
    LinearLayout linearTotalLike;
    @BindView(R.id.tvCountFollowerTotal)
    TextView tvCountFollowerTotal;
    @BindView(R.id.tvFollowerPercentTotal)
    TextView tvFollowerPercentTotal;
    @BindView(R.id.linearTotalFollowers)
    LinearLayout linearTotalFollowers;
    @BindView(R.id.linearNewFollowers)
    LinearLayout linearNewFollowers;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.linearTagFirst)
    LinearLayout linearTagFirst;
    @BindView(R.id.linearTagThird)
    LinearLayout linearTagThird;
    @BindView(R.id.linearTagSecond)
    LinearLayout linearTagSecond;
    @BindView(R.id.tvTagsTitle)
    TextView tvTagsTitle;
    @BindView(R.id.tvTagsTitleSecond)
    TextView tvTagsTitleSecond;
    @BindView(R.id.tvTagsTitleThird)
    TextView tvTagsTitleThird;
    @BindView(R.id.tvEmptyTag)
    TextView tvEmptyTag;
    @BindView(R.id.tvTagsUsingCount)
    TextView tvTagsUsingCount;
    @BindView(R.id.tvTagsUsingCountSecond)
    TextView tvTagsUsingCountSecond;
    @BindView(R.id.tvTagsUsingCountThird)
    TextView tvTagsUsingCountThird;
    @BindView(R.id.chart)
    BarChart chart;
    /*********** Helper Area ***********/
    public static final float GROUPED_CHART_GROUP_SPACING = 0.20f;
    /**
     * Gap between bars inside one group, in x-axis units; groupBars and getBarWidth both use it.
     */
    public static final float GROUPED_CHART_BAR_SPACING = 0.05f;
    private static final float GROUPED_CHART_MAGICAL_NUMBER = 1f;
    /**
     * Shown in onPreExecute of RealmAsync and dismissed one second after that task finishes.
     */
    private DelayedProgressDialog delayedProgressDialog;
    /**
     * Reassigned on the background thread by RealmAsync with every Media row, sorted by like
     * count, highest first.
     */
    private List<Media> mediaLikersList = new ArrayList<>();
    private List<Media> mediaCommenterList = new ArrayList<>();
    /**
     * Reassigned by RealmAsync with all tags sorted by like count, highest first; the first three
     * fill the tag rows.
     */
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * The title views inside the two custom tab layouts; they stay null until createTab runs.
     */
    private TextView tabFirstTitle, tabSeconTitle;

    private View tabFirst, tabSecond;


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_anlysis_detail);
    }

    @Override
    protected void afterInjection() {
        delayedProgressDialog = new DelayedProgressDialog();
        // The dialog needs the fragment manager before show() is called in RealmAsync.
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        initView();
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @OnClick(R.id.tvSelectedDate)
    public void onClickSelectedDate() {
        SlyCalendarDialog slyCalendarDialog = new SlyCalendarDialog();
        // Range mode, so the callback can receive both a first and a second date.
        slyCalendarDialog.setSingle(false);
        slyCalendarDialog.setCallback(this);
        slyCalendarDialog.show(getSupportFragmentManager(), "TAG_SLYCALENDAR");
    }

    private void initView() {
        // Order matters: setupWithViewPager creates one tab per adapter page, and createTab needs
        // those tabs to exist before it can attach custom views to them.
        createViewPager(container);
        mTabLayout.setupWithViewPager(container);
        tabLayoutClickListener();
        createTab();
        setChart();
        // Runs last, so the Realm read starts only after the tabs and chart are configured.
        fillView();
    }

    private void fillView() {
        new RealmAsync().execute();
    }

    private void setChart() {
        // Both selection callbacks are empty, so tapping a bar only shows the marker view.
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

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
        // One x-axis step per label, so fractional positions get no extra labels.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // Temporary formatter; fillChart replaces it with an index formatter over the date
        // strings.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // fillChart later lowers this minimum to -0.1.
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        // Null means the week ending today; on this path the selected-date label is left
        // unchanged.
        fillChart(null);

    }

    /**
     * Redraws the chart and the weekly figures for the seven dates ending on c, or on today when c
     * is null. Each date is counted once for the chart and totals, and each date of the preceding
     * seven-day window is counted for the comparison. The data sets, x labels and axis styling are
     * then applied and the chart is redrawn.
     */
    private void fillChart(Calendar c) {
        long diffFollower = 0;
        long totalInteraction = 0;
        List<String> sevenDayEndOfDate = null;

        ArrayList<BarEntry> diffFollowerBarChart = new ArrayList<>();
        ArrayList<BarEntry> numberLikeBarChart = new ArrayList<>();
        ArrayList<BarEntry> interactionBarChart = new ArrayList<>();

        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        ArrayList<String> xVal = new ArrayList<>();

        if (c == null) {
            /**
             * if search time startDate null
             */
            sevenDayEndOfDate = DateUtils.lastMonthsAndDayEndDateAmount(Calendar.getInstance(), 7, true);

        } else {
            sevenDayEndOfDate = DateUtils.lastMonthsAndDayEndDateAmount(c, 7, true);
            // Reads entries 0 and 6, so the date list must hold at least seven entries.
            tvSelectedDate.setText(DateUtils.dateToSimpleNameDate(sevenDayEndOfDate.get(0)) + " - " + DateUtils.dateToSimpleNameDate(sevenDayEndOfDate.get(6)));
        }

        int index = 0;
        long totalLike = 0;
        /**
         * add secuencially sevenDay dates
         */
        for (String item : sevenDayEndOfDate) {

            // Incremented before use, so the seven bars start at x = 1, 2, …, 7 until groupBars
            // moves them.
            index++;
            xVal.add(item);

            long likeCount = 0;
            long commentCount = 0;
            long followerCount = 0;
            long interactionCount = 0;

            // Each count is the size of the collection MajorAnalysis returns for that date string.
            followerCount = MajorAnalysis.earnedFollowerstoDate(item).size();
            likeCount = MajorAnalysis.mediaLikersToDate(item).size();
            commentCount = MajorAnalysis.commenterToDate(item).size();

            // An interaction is a new follower, a like or a comment, so the daily value is their
            // sum; for example 3 + 10 + 2 = 15.
            interactionCount = likeCount + followerCount + commentCount;

            diffFollower += followerCount;
            totalInteraction += interactionCount;

            diffFollowerBarChart.add(new BarEntry(index, followerCount));
            numberLikeBarChart.add(new BarEntry(index, likeCount));
            interactionBarChart.add(new BarEntry(index, interactionCount));

            totalLike += likeCount;
        }


        // Sums over the seven shown days, not the all-time figures that RealmAsync writes.
        tvCountLike.setText(String.valueOf(totalLike));
        tvCountFollower.setText(String.valueOf(diffFollower));
        tvCountInteraction.setText(String.valueOf(totalInteraction));


        /*********** Percent info ****************/
        int currentYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
        // Whole-number percents; the "Old" variables hold totals from the previous window, not
        // percents.
        long interactionPercent = 0, followerPercent = 0, likePercent = 0;
        long interactionOldPercent = 0, followerOldPercent = 0, likeOldPercent = 0;

        /**
         * dates of the period ending the day before the first shown date, in the current year
         */
        String firstDateThisYear = sevenDayEndOfDate.get(0) + "/" + currentYear;
        // Joins the date string and the year into the form stringDateToCalendar parses.
        Calendar cal = DateUtils.stringDateToCalendar(firstDateThisYear);

        // This replaces the shown dates with the comparison window, the seven days before the
        // first shown date in the current year. From here on, sevenDayEndOfDate no longer holds
        // the chart's dates.
        sevenDayEndOfDate = DateUtils.lastMonthsAndDayEndDateAmount(cal, 7, false);

        /**
         * calculate totals of the previous period
         */
        for (String item : sevenDayEndOfDate) {

            // Same per-date counts as the first loop, but only summed, never charted.
            long oldlikeCount = 0;
            long oldcommentCount = 0;
            long oldfollowerCount = 0;
            long oldinteractionCount = 0;

            oldfollowerCount = MajorAnalysis.earnedFollowerstoDate(item).size();
            oldlikeCount = MajorAnalysis.mediaLikersToDate(item).size();
            oldcommentCount = MajorAnalysis.commenterToDate(item).size();

            oldinteractionCount = oldlikeCount + oldfollowerCount + oldcommentCount;

            followerOldPercent += oldfollowerCount;
            likeOldPercent += oldlikeCount;
            interactionOldPercent += oldinteractionCount;

        }
        /**
         * calculate percents against the previous period
         */
        followerPercent = (diffFollower == 0 && followerOldPercent == 0) ? 0 : (followerOldPercent == 0) ? 100 : (((diffFollower - followerOldPercent) * 100) / followerOldPercent);
        likePercent = (totalLike == 0 && likeOldPercent == 0) ? 0 : (likeOldPercent == 0) ? 100 : (((totalLike - likeOldPercent) * 100) / likeOldPercent);
        interactionPercent = (totalInteraction == 0 && interactionOldPercent == 0) ? 0 : (interactionOldPercent == 0) ? 100 : (((totalInteraction - interactionOldPercent) * 100) / interactionOldPercent);

        // The label is "%" followed by the number, such as "%50" or "%-30".
        tvLikePercent.setText(((("%" + likePercent).equals("%100.0") ? "%100" : "%" + likePercent)));
        tvFollowerPercent.setText(((("%" + followerPercent).equals("%100.0") ? "%100" : "%" + followerPercent)));
        tvInteractionPercent.setText(("%" + interactionPercent).equals("%100.0") ? "%100" : "%" + interactionPercent);

        // The color depends only on whether the label text contains a minus sign, so zero and
        // positive changes share the same color.
        tvLikePercent.setTextColor(tvLikePercent.getText().toString(

        ).contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
        tvFollowerPercent.setTextColor(tvFollowerPercent.getText().toString(

        ).contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
        tvInteractionPercent.setTextColor(tvInteractionPercent.getText().toString().contains("-") ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));

        // Maps each x position to a date string by its index in xVal.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVal));

        // Later draws refill the existing sets in place, keeping their labels and colors.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            // The casts and indexes rely on the three BarDataSets being created in the order
            // followers, likes, interactions in the else branch.
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            set1.setValues(diffFollowerBarChart);
            set2.setValues(numberLikeBarChart);
            set3.setValues(interactionBarChart);
            // The data object and the chart must both be notified before the new values show.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create 3 DataSets
            BarDataSet set1 = new BarDataSet(diffFollowerBarChart, "Yeni Takipler");
            set1.setColor(Color.rgb(30, 39, 63));
            BarDataSet set2 = new BarDataSet(numberLikeBarChart, "Beğeniler");
            set2.setColor(Color.rgb(53, 34, 41));
            BarDataSet set3 = new BarDataSet(interactionBarChart, "Etkileşimler");
            set3.setColor(Color.rgb(40, 31, 58));
            set1.setDrawValues(false);
            set2.setDrawValues(false);
            set3.setDrawValues(false);
            // Set order gives each group's bar order and the indexes the refill branch reads back.
            BarData data = new BarData(set1, set2, set3);
            data.setValueFormatter(new LargeValueFormatter());
            chart.setData(data);
        }


        // specify the width each bar should have
        chart.getBarData().setBarWidth(GROUPED_CHART_GROUP_SPACING);

        // With a bar width of 0.20, each group spans 3 × (0.20 + 0.05) + 0.20 = 0.95 x units,
        // starting at x = 0, so groups begin at 0, 0.95, 1.9, and so on.
        chart.groupBars(0f, GROUPED_CHART_GROUP_SPACING, GROUPED_CHART_BAR_SPACING);

        // The vertical animation replays on every redraw, including ones after a date pick.
        chart.animateY(1500);

        xAxis.setCenterAxisLabels(true);
        chart.getXAxis().setAxisMinimum(0f);
        // Overrides the zero minimum from setChart.
        leftAxis.setAxisMinimum(-0.1f);

        chart.getAxisRight().setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The left axis is hidden entirely, so its dash and color settings have no visible effect.
        leftAxis.setEnabled(false);
        leftAxis.setAxisLineColor(Color.WHITE);

        //enabling grid
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);

        xAxis.setGridColor(Color.parseColor("#1D2134"));
        xAxis.setGridLineWidth(1);
        chart.setGridBackgroundColor(Color.parseColor("#262A3B"));

        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.GRAY);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);


        chart.getXAxis().setDrawGridLines(true);
        chart.getAxisLeft().setDrawGridLines(true);

        // Hides the legend that setChart positioned.
        chart.getLegend().setEnabled(false);

        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        // Forces a redraw with the new data and styling.
        chart.invalidate();

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Reads profile, media and tag data from Realm off the main thread, then updates the all-time
     * totals and tag rows on the UI thread.
     */
    private class RealmAsync extends AsyncTask<Void, Void, Long> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the dialog can be shown here.
            delayedProgressDialog.show();
        }

        @Override
        protected Long doInBackground(Void... voids) {
            MyLog.log("ASYNC BASLADI.....");
            // The follower total below comes from this first Profile row.
            Profile profile = RealmHelper.findFirst(Profile.class);

            // A null filter and a limit of -1 are passed, and the sort puts the most-liked media
            // first.
            mediaLikersList = RealmHelper.findAll(Media.class, null, -1, query -> query.sort("edge_media_preview_like", Sort.DESCENDING));
            //useful for counting like favori media
            long totalLike = 0;
            long totalCommment = 0;
            for (Media media : mediaLikersList) {
                // Adds each post's like count, so this is total likes across stored media, not the
                // number of media items.
                totalLike += media.getEdge_media_preview_like();
            }
            mediaCommenterList = RealmHelper.findAll(Media.class, null, -1, query -> query.sort("edge_media_preview_comment_count", Sort.DESCENDING));
            for (Media media : mediaCommenterList) {
                totalCommment += media.getEdge_media_preview_comment_count();
            }

            // The all-time interaction total is followers plus all likes plus all comments.
            long totalInteraction = profile.getEdge_followed_by() + totalLike + totalCommment;
            tagsList = RealmHelper.findAll(Tags.class, null, -1, query -> query.sort("like", Sort.DESCENDING));

            // Posted as sticky, so subscribers that register later, such as the tab fragments, can
            // still receive the list.
            getEventBus().postSticky(new EventbusDataEvents.taglist(tagsList));
            final long finalTotalLike = totalLike;
            // Views may only be touched on the UI thread; the lambda captures final copies of the
            // totals.
            runOnUiThread(() -> {
                tvCountFollowerTotal.setText(Utils.format(profile.getEdge_followed_by()));
                tvCountInteractionTotal.setText(Utils.format(totalInteraction));
                tvCountLikeTotal.setText(Utils.format(finalTotalLike));
                // With no tags, the else branch hides all three rows and shows the empty-state
                // text.
                if (tagsList.size() != 0) {
                    tvTagsLikeCount.setText(String.valueOf(tagsList.get(0).getLike()));
                    // Any "#" in the tag text is stripped, and a separately colored "#" is put in
                    // front through an HTML font tag.
                    tvTagsTitle.setText(Html.fromHtml("<font color='#A7A9B9'>" + "#" + "</font>" + tagsList.get(0).getTag().replace("#", "")));
                    // One tag hides the second row, and fewer than three hides the third row.
                    if (tagsList.size() < 2) {
                        linearTagSecond.setVisibility(View.GONE);
                    } else {
                        tvTagsLikeCountSecond.setText(String.valueOf(tagsList.get(1).getLike()));
                        tvTagsTitleSecond.setText(Html.fromHtml("<font color='#A7A9B9'>" + "#" + "</font>" + tagsList.get(1).getTag().replace("#", "")));
                    }
                    if (tagsList.size() < 3) {
                        linearTagThird.setVisibility(View.GONE);
                    } else {

                        tvTagsLikeCountThird.setText(String.valueOf(tagsList.get(2).getLike()));
                        tvTagsTitleThird.setText(Html.fromHtml("<font color='#A7A9B9'>" + "#" + "</font>" + tagsList.get(2).getTag().replace("#", "")));
                    }
                } else {
                    linearTagFirst.setVisibility(View.GONE);
                    linearTagThird.setVisibility(View.GONE);
                    linearTagSecond.setVisibility(View.GONE);
                    tvEmptyTag.setVisibility(View.VISIBLE);
                }
            });
            // The result is unused; onPostExecute only dismisses the dialog.
            return null;
        }


        @Override
        protected void onPostExecute(Long number) {
            // The Handler is created on the UI thread here, so the dismissal runs there one second
            // later.
            new Handler().postDelayed(() -> delayedProgressDialog.dismiss(), 1000);
        }
    }

    /**
     * Calendar dismissed without a choice: nothing is redrawn.
     */
    @Override
    public void onCancelled() {

    }

    @Override
    public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes) {
        // No first date means nothing was picked, so the chart is left as it is.
        if (firstDate == null) {
            /**
             * if startDate null
             */
        } else {
            // A single picked day is a range that ends on it.
            if (secondDate == null) secondDate = firstDate;
            long diff = secondDate.getTime().getTime() - firstDate.getTime().getTime();
            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            // The chart always covers the seven days ending on the range's last day, whatever the
            // range length.
            fillChart(secondDate);
        }
    }


    /**
     * Function calculates the needed bar width that a grouped bar chart
     * needs based on the provided parameters
     *
     * @param groupCount number of bars per group
     */
    public static float getBarWidth(int groupCount) {
        // For example, 3 bars per group gives 0.8 / 3 − 0.05 ≈ 0.217.
        return 0.8f / groupCount - GROUPED_CHART_BAR_SPACING;
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    /**
     * Recolors a tab's title when it is selected or unselected; positions match the page order set
     * in createViewPager.
     */
    private void tabLayoutClickListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Selected tabs get the highlight color.
                switch (tab.getPosition()) {

                    case 0:
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
                        break;
                    case 1:
                        createTabIconAndText(false, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Unselected tabs get the dimmed color.
                switch (tab.getPosition()) {
                    case 0:
                        createTabIconAndText(true, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
                        break;
                    case 1:
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));
                        break;

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page order sets the tab positions: 0 is the weekly fragment and 1 the monthly one.
     */
    private void createViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MostLikeTagFragment(), "Tab 1");
        adapter.addFrag(new MostLikeTagMonthlyFragment(), "Tab 2");
        viewPager.setAdapter(adapter);
    }

    /**
     * Inflates one custom layout per tab and keeps each tab's title view for later recoloring.
     */
    private void createTab() {
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab,null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab,null);

        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);

        // Page 0 starts selected, so the first tab gets the highlight color and the second the
        // dimmed one.
        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));

    }

    /**
     * Attaches the custom view again on each call; passing true picks the dimmed color, false the
     * highlight color.
     */
    private void createTabIconAndText(boolean unSelected, int position, View tabAt, TextView titleTv, String text) {

        // Needs the tab at this position to exist, which setupWithViewPager in initView ensures.
        mTabLayout.getTabAt(position).setCustomView(tabAt);
        titleTv.setText(text);
        if (unSelected) {
            titleTv.setTextColor(Color.parseColor("#3f404c"));
        } else {
            titleTv.setTextColor(Color.parseColor("#537AE9"));

        }
    }


}
