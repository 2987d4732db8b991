/*
 * Loads the chart and the list on two separate AsyncTasks, both started once views are bound. The
 * chart task runs ten Realm queries, one per date, for Relationship records with earnedFollower
 * false whose end_followers contains that date, and it builds matching day labels. Both tasks
 * write activity fields on a worker thread and then post their UI work with runOnUiThread, which
 * they skip when the activity is finishing. The chart task can run again from the calendar
 * callback; each run replaces values and dayList before ChartStyle gets them, and a delayed call
 * then recolors the line.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.model.ChartStyle;
import com.elretia.app.model.InteractionType;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.adapter.EarnedFollowersAdapter;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.DelayedProgressDialog;
import com.elretia.app.view.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

/**
 * Shows a line chart of how many followers were lost on each of the last ten days, and a list of
 * lost followers from MajorAnalysis. Picking a date range in the calendar moves the chart to the ten
 * days ending at the range's last day.
 */
public class LostFollowersActivity extends BaseActivity implements SlyCalendarDialog.Callback {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerLostFollowers)
    RecyclerView mRecyclerLostFollowers;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.chart)
    LineChart chart;

    /**
     * Shown while the list task runs and dismissed one second after that task ends.
     */
    private DelayedProgressDialog delayedProgressDialog;
    private LineDataSet set1;
    /**
     * Chart points: x is the position 0 to 9 in the ten-day window and y is that day's count. A
     * new list is made on each chart run.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    private List<Relationship> lostList;
    /**
     * Records matched against today's date, whose size becomes the count at the window position
     * for today.
     */
    private List<Relationship> relationshipList = new ArrayList<>();
    /**
     * Axis labels kept parallel to values, so the label at index k belongs to the point with x
     * equal to k.
     */
    private List<String> dayList = new ArrayList<>();
    private MyMarkerView markerView;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_lost_followers);
    }

    @Override
    protected void afterInjection() {
        delayedProgressDialog = new DelayedProgressDialog();
        // The dialog gets the fragment manager here, before the list task's onPreExecute shows it.
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        // A null calendar makes the first chart end at the current date.
        initView(null);
        initRecyclerView();
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    private void initRecyclerView() {
        new LostFollowersRecyclerAsync().execute();
    }

    private void initView(Calendar calendar) {
        // Calendar.getInstance gives the current date and time as the default end of the window.
        new LostFollowersAsync(calendar == null ? Calendar.getInstance() : calendar).execute();
    }

    /**
     * Builds ten x-axis labels and ten per-day lost-follower counts for the ten days ending at
     * endDate off the main thread, then hands both to ChartStyle on the UI thread.
     */
    private class LostFollowersAsync extends AsyncTask<Void, Void, Void> {
        /**
         * Last day of the ten-day window. Both DateUtils calls count back from it.
         */
        private final Calendar endDate;

        LostFollowersAsync(Calendar endDate) {
            this.endDate = endDate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each run starts from empty lists, so a picked range replaces the chart.
            values = new ArrayList<>();
            dayList = new ArrayList<>();
            // The label loop pairs timeList and dateList by index k, so both lists are reversed
            // together to keep them aligned.
            List<Integer> timeList = DateUtils.lastDayAmount(endDate, 10);
            Collections.reverse(timeList);
            List<String> dateList = DateUtils.lastDateAmount(endDate, 10);
            Collections.reverse(dateList);
            // The label loop treats index 0 of this list as today and index 1 as yesterday.
            List<String> todayAndYesterday = DateUtils.lastDateAmount(2);

            for (int k = 0; k < timeList.size(); k++) {
                Integer day = timeList.get(k);
                // The checks run in order: today's date is labelled today even when its day value
                // is 0. Any other entry with day value 0 gets an empty label. Then yesterday gets
                // its label, and every other day shows its number, for example 7 becomes "7".
                if (dateList.get(k).equals(todayAndYesterday.get(0))) {
                    dayList.add(getString(R.string.today));
                } else if (day == 0) {
                    dayList.add("");
                } else if (dateList.get(k).equals(todayAndYesterday.get(1))) {
                    dayList.add(getString(R.string.yesterday_text));
                } else {
                    dayList.add(day.toString());
                }
            }

            // The null and -1 arguments are passed to RealmHelper as they stand. The predicate
            // keeps records not marked as earned whose end_followers text contains today's date.
            relationshipList = RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("earnedFollower", false).contains("end_followers", DateUtils.getToday()));
            MyLog.log("TODAY_____-------_______" + relationshipList.size());

            int index = 0;
            for (String date : dateList) {
                // The same filter runs for each date in the window, which means ten queries per
                // chart run.
                List<Relationship> endList = RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("earnedFollower", false).contains("end_followers", date));
                int value = 0;
                // An empty date string gives a zero point whatever the query returned.
                if (!TextUtils.isEmpty(date)) {
                    // For today's date the count comes from relationshipList, fetched before this
                    // loop.
                    if (date.equals(DateUtils.getToday())) {
                        value = relationshipList.size();
                    } else {
                        value = endList.size();
                    }
                }

                values.add(new Entry(index, value));
                index++;
            }

            // If the activity is closing, the chart is not touched. The lists are still rebuilt.
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    chart.invalidate();
                    // The old chart data is cleared before ChartStyle is built from the new
                    // dayList and values. The ChartStyle instance is not kept after this line.
                    chart.clear();
                    chart.notifyDataSetChanged();
                    ChartStyle chartStyle = new ChartStyle(chart, LostFollowersActivity.this, dayList, values, InteractionType.LOST_FOLLOWERS);

                    // This Handler is created on the main thread, so drawLineGraph runs there
                    // about 100 ms later. It reads the chart height at that moment.
                    new Handler().postDelayed(() -> {
                        drawLineGraph();
                    }, 100);
                });
            }

            return null;
        }
    }

    /**
     * Shows the progress dialog on the UI thread, loads the list on a worker thread, and posts
     * adapter setup back to the UI thread.
     */
    private class LostFollowersRecyclerAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            delayedProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dismiss is held back one second after the background work ends.
            new Handler().postDelayed(() -> {
                delayedProgressDialog.dismiss();
            }, 1000);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Assigned on the worker thread and read by the lambda posted below.
            lostList = MajorAnalysis.lostWeeklyFollowers();

            if (!isFinishing()) {
                runOnUiThread(() -> {
                    mRecyclerLostFollowers.setAdapter(new EarnedFollowersAdapter(lostList, LostFollowersActivity.this));
                    mRecyclerLostFollowers.setLayoutManager(new LinearLayoutManager(LostFollowersActivity.this));

                    // The empty text is made visible only here, when the list has no rows.
                    if (lostList.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mTvEmpty.setText(getString(R.string.empty_lost_followers));
                    }
                });
            }
            return null;
        }
    }

    /**
     * Sets a vertical gradient shader on the chart renderer's paint, from the top to the chart
     * height read at call time. All three stops use the same color, so the line draws in one
     * color.
     */
    private void drawLineGraph() {
        Paint paint = chart.getRenderer().getPaintRender();
        int height = chart.getHeight();
        LinearGradient linGrad = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor("#EC5657"), Color.parseColor("#EC5657"), Color.parseColor("#EC5657")},
                new float[]{0, 0.5f, 1}, Shader.TileMode.REPEAT);
        paint.setShader(linGrad);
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

    @OnClick(R.id.tvSelectedDate)
    public void onClickSelectedDate() {
        // setSingle(false) lets the user pick a range, not just one day.
        SlyCalendarDialog dialog = new SlyCalendarDialog()
                .setSingle(false)
                .setCallback(this);
        dialog.show(getSupportFragmentManager(), "TAG_SLYCALENDAR");
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes) {
        // The chart reloads with the ten days ending at the range's last day, or at the one picked day.
        initView(secondDate != null ? secondDate : firstDate);
    }

}
