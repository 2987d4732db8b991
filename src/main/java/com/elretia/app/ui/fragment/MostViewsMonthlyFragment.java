/*
 * Builds a ten-month views line chart when the view is created, from DateUtils month keys and one
 * Realm query per month, then hands the labels and points to ChartStyle. The month keys are
 * reversed to run oldest to newest. Each key is used both as the x-axis label and as the substring
 * matched against stored analysisDate values. After start, a delayed task sets a gradient shader,
 * sized to the chart's height, on the line's paint.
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
import com.elretia.app.model.VideoViewAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Line chart of video views per month over the last ten months, summed from the stored
 * VideoViewAnalysis rows.
 */
public class MostViewsMonthlyFragment extends Fragment {

    private View rootView;

    /**
     * One Entry per month: x is the position from 0 to 9, y is that month's summed views.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    @BindView(R.id.chart)
    LineChart chart;

    private Unbinder unbinder;

    /**
     * Holds one "MM/yyyy" month key per point, in the same order as values.
     */
    private List<String> dayList = new ArrayList<>();

    public MostViewsMonthlyFragment() {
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
        List<String> dateAmount = DateUtils.lastMonthsAmount(10);
        // Oldest month first, so the current month is the rightmost point at x = 9 and the month
        // five back sits at x = 4.
        Collections.reverse(dateAmount);

        int count = 0;
        for (String date : dateAmount) {
            // An empty key gives a blank label and, through the check below, a point at y = 0.
            if (date.isEmpty()) {
                dayList.add("");
            } else {
                dayList.add(date);
            }

            long viewCount = 0;
            if (!TextUtils.isEmpty(date)) {
                // One query per month. It sums the rows whose analysisDate contains the key, so
                // every date inside that month counts. For example, rows of 10 and 20 give y = 30.
                for (VideoViewAnalysis analysis : RealmHelper.findAll(VideoViewAnalysis.class, null, -1, query -> query.contains("analysisDate", date))) {
                    viewCount = viewCount + analysis.getViewCount();
                }
            }
            // Every month gets a point, so the chart always has ten.
            values.add(new Entry(count, viewCount));
            count++;
        }
        // Called only for its effect on the chart; the object is not kept.
        new ChartStyle(chart, rootView.getContext(), dayList, values, InteractionType.TOTAL_VIDEO_VIEWS);
    }

    private void drawLineGraph() {
        Paint paint = chart.getRenderer().getPaintRender();
        int height = chart.getHeight();
        // All three stops are the same colour, so the line is drawn in that one colour over the
        // chart's height.
        LinearGradient linGrad = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor("#9B6CE6"), Color.parseColor("#9B6CE6"), Color.parseColor("#9B6CE6")},
                new float[]{0, 0.5f, 1}, Shader.TileMode.REPEAT);
        paint.setShader(linGrad);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Delayed to give the first layout time to run; before layout getHeight returns 0.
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
