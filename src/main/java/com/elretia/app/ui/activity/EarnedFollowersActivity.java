/*
 * Charts how many followers were gained on each of the last ten days, and lists the followers
 * gained over the week. A background task builds the day labels and the daily counts from stored
 * Relationship records marked as earned. On the UI thread it then hands them to ChartStyle and
 * fills the list from MajorAnalysis.earnedWeeklyFollowers. A progress dialog covers the load, and
 * onStart tints the chart line after a short delay.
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
import java.util.Collections;
import java.util.List;

public class EarnedFollowersActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.recyclerEarnedFollowers)
    RecyclerView mRecyclerEarnedFollowers;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    /**
     * Holds today's earned followers from the first query, and is reused as today's count in the
     * chart.
     */
    private List<Relationship> relationshipList = new ArrayList<>();
    private LineDataSet set1;
    /**
     * Chart points, one per day: x is the day's position and y its count. Like dayList, this list
     * is only appended to, so the task must run once per activity.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    private MyMarkerView markerView;
    private List<String> dayList = new ArrayList<>();
    private List<Relationship> earnerdList;
    private DelayedProgressDialog delayedProgressDialog;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_earned_followers);
    }

    @Override
    protected void afterInjection() {
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        initView();
        initRecyclerView();
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() { return true; }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    private void initView() {
        new EarnedFollowersAsync().execute();
    }

    private void initRecyclerView() {
    }

    private void drawLineGraph() {

        Paint paint = chart.getRenderer().getPaintRender();
        // The gradient spans from the top to the chart's height, which is zero before layout.
        // onStart delays this call by 100 ms so that a measured height is normally available.
        int height = chart.getHeight();

        // All three stops use the same color, so the line is painted in that one color across its
        // whole height.
        LinearGradient linGrad = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor("#537AE9"), Color.parseColor("#537AE9"), Color.parseColor("#537AE9")},
                new float[]{0, 0.5f, 1},
                Shader.TileMode.REPEAT);

        paint.setShader(linGrad);
    }

    @Override
    public void onStart() {
        super.onStart();
        new Handler().postDelayed(() -> {
            drawLineGraph();
        }, 100);
    }

    private class EarnedFollowersAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            delayedProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed one second after the task ends, not at once.
            new Handler().postDelayed(() -> {
                delayedProgressDialog.dismiss();
            }, 1000);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Day numbers for ten days, reversed from the order DateUtils returns, become the
            // x-axis labels. Today's and yesterday's numbers become words, 0 becomes an empty
            // label and other days stay numeric. Example: when today is 15 and yesterday is 14,
            // day 14 gets the yesterday text.
            List<Integer> dayLast = DateUtils.lastDayAmount(10);
            Collections.reverse(dayLast);
            int today = DateUtils.getTodayInt();
            for (Integer day : dayLast) {
                if (day == today) {
                    dayList.add(getString(R.string.today));
                } else if (day == 0) {
                    dayList.add("");
                } else if (day == DateUtils.getYesterdayInt()) {
                    dayList.add(getString(R.string.yesterday_text));
                } else {
                    dayList.add(day.toString());
                }
            }
            // Earned followers whose start_followers text contains today's date string.
            relationshipList = RealmHelper.findAll(Relationship.class, null, -1, realmQuery -> realmQuery.equalTo("earnedFollower", true).contains("start_followers", DateUtils.getToday()));
            MyLog.log("TODAY_____-------_______" + relationshipList.size());
            List<String> dayLastDate = DateUtils.lastDateAmount(10);
            Collections.reverse(dayLastDate);
            int i = 0;
            for (String dayLastDateNum : dayLastDate) {
                // Each date is queried on its own. An empty date string gives 0, and today's date
                // uses the earlier query's count instead of this one.
                List<Relationship> list = RealmHelper.findAll(Relationship.class, null, -1, realmQuery -> realmQuery.equalTo("earnedFollower", true).contains("start_followers", dayLastDateNum));

                int followers = 0;

                if (!TextUtils.isEmpty(dayLastDateNum)) {
                    if (dayLastDateNum.equals(DateUtils.getToday())) {
                        followers = relationshipList.size();
                        MyLog.log(dayLastDateNum + "TODAY_FOLLOWERS_HAHAHA -->" + i + "  " + followers);
                    } else {
                        followers = list.size();
                    }
                }

                MyLog.log(dayLastDateNum + "- >" + DateUtils.getToday() + "TODAY_FOLLOWERS -->" + i + "  " + followers);
                // Example: with ten dates and 3 followers earned on the fifth, the point (4, 3) is
                // added.
                values.add(new Entry(i, followers));
                ++i;
            }

            earnerdList = MajorAnalysis.earnedWeeklyFollowers();
            // The views are updated on the UI thread, and only while the activity is not
            // finishing, because this method runs on a background thread.
            if (!EarnedFollowersActivity.this.isFinishing())
                runOnUiThread(() -> {
                    new ChartStyle(chart, EarnedFollowersActivity.this, dayList, values, InteractionType.EARNED_FOLLOWERS);
                    mRecyclerEarnedFollowers.setAdapter(new EarnedFollowersAdapter(earnerdList, EarnedFollowersActivity.this));
                    mRecyclerEarnedFollowers.setLayoutManager(new LinearLayoutManager(EarnedFollowersActivity.this));

                    // The empty message covers only the weekly list; the chart is drawn either
                    // way.
                    if (earnerdList.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mTvEmpty.setText(getString(R.string.empty_earned_followers));
                    }
                });
            return null;
        }
    }
}
