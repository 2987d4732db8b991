/*
 * Builds ten points for a line chart, one per day. The labels come from DateUtils.lastDayAmount.
 * The counts come from matching each date in DateUtils.lastDateAmount against every stored
 * MediaCommenters row. Both lists are reversed in the same way, and label i is paired with point i
 * only by index. ChartStyle then draws the chart. After onStart, a delayed task puts a vertical
 * gradient shader on the chart's line paint.
 */
package com.elretia.app.ui.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elretia.app.R;
import com.elretia.app.model.ChartStyle;
import com.elretia.app.model.InteractionType;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Line chart of comments per day over the last ten days, counted from the stored MediaCommenters.
 */
public class MostCommentFragment extends Fragment {

    private View rootView;

    /**
     * The chart points: x is the index, 0 to 9, and y is the number of comments on that day.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    @BindView(R.id.chart)
    LineChart chart;

    private List<MediaCommenters> mediaCommentersList = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * X-axis labels, one per point, in the same index order as values.
     */
    private List<String> dayList = new ArrayList<>();

    public MostCommentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_total_like, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Each fill starts from empty lists, so a recreated view does not add a second set of
        // points and labels.
        values = new ArrayList<>();
        dayList = new ArrayList<>();
        List<Integer> lastDayAmount = DateUtils.lastDayAmount(10);
        // This is reversed the same way as the date list below, so label and point indexes still
        // line up.
        Collections.reverse(lastDayAmount);
        int todayInt = DateUtils.getTodayInt();
        for (Integer day : lastDayAmount) {
            // day is unboxed before the compare, so equal values match whatever the Integer
            // instance. Example: a day of 0 gets a blank label, today and yesterday get text, and
            // a day of 7 shows "7".
            if (day == todayInt) {
                dayList.add(getString(R.string.today));
            } else if (day == 0) {
                dayList.add("");
            } else if (day == DateUtils.getYesterdayInt()) {
                dayList.add(getString(R.string.yesterday_text));
            } else {
                dayList.add(day.toString());
            }
        }

        // All rows are loaded once and then scanned for each of the ten dates. The cost is about
        // ten times the number of stored comments.
        mediaCommentersList = RealmHelper.findAll(MediaCommenters.class);
        List<String> lastDatesAmount = DateUtils.lastDateAmount(10);
        Collections.reverse(lastDatesAmount);
        int count = 0;
        for (String date : lastDatesAmount) {
            long commentCount = 0;
            // An empty date skips the count but still adds a point with y = 0. That keeps x
            // aligned with its label in dayList.
            if (!TextUtils.isEmpty(date)) {
                for (MediaCommenters compareCommenter : mediaCommentersList) {
                    // Exact string match on commentDate. For example, three comments written on
                    // this date give y = 3.
                    if (date.equals(compareCommenter.getCommentDate())) {
                        commentCount = commentCount + 1;
                    }
                }
            }
            // count is the x value. With ten dates it runs from 0 to 9.
            values.add(new Entry(count, commentCount));
            count++;
        }

        // ChartStyle is only built after both lists are full, so it gets ten labels and ten
        // points.
        new ChartStyle(chart, rootView.getContext(), dayList, values, InteractionType.TOTAL_COMMENT);
    }

    private void drawLineGraph() {
        Paint paint = chart.getRenderer().getPaintRender();
        // getHeight() returns 0 until the chart has been laid out. The 100 ms delay posted in
        // onStart gives layout time to run first.
        int height = chart.getHeight();
        // The gradient spans the chart's height from top to bottom. All three stops use the same
        // color, so the line is drawn in one flat color.
        LinearGradient linGrad = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor("#537AE9"), Color.parseColor("#537AE9"), Color.parseColor("#537AE9")},
                new float[]{0, 0.5f, 1}, Shader.TileMode.REPEAT);
        paint.setShader(linGrad);
    }

    @Override
    public void onStart() {
        super.onStart();
        // new Handler() uses the looper of the thread that calls onStart. drawLineGraph runs there
        // about 100 ms later.
        new Handler().postDelayed(this::drawLineGraph, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
