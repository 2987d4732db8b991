/*
 * Builds ten points for a monthly line chart. DateUtils.lastMonthsAmount supplies the month keys.
 * Each key is used twice: as an x-axis label and as the substring searched for in each
 * MediaCommenters commentDate. ChartStyle then draws the chart. After onStart, a delayed task puts
 * a vertical gradient on the line paint once the chart has had time to lay out.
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
 * Line chart of comments per month over the last ten months, counted from the stored
 * MediaCommenters.
 */
public class MostCommentMonthlyFragment extends Fragment {

    private View rootView;

    /**
     * x is the index, 0 to 9. y is the number of comments whose commentDate contains that month's
     * key.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    @BindView(R.id.chart)
    LineChart chart;

    private Unbinder unbinder;

    /**
     * The labels are the month keys themselves, one per point.
     */
    private List<String> dayList = new ArrayList<>();

    public MostCommentMonthlyFragment() {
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
        // This is reversed so the keys run in the same order used for both labels and points.
        Collections.reverse(dateAmount);

        int count = 0;
        for (String date : dateAmount) {
            // An empty key gets an empty label, so each label keeps the same index as its point.
            if (date.isEmpty()) {
                dayList.add("");
            } else {
                dayList.add(date);
            }

            int commentCount = 0;
            if (!TextUtils.isEmpty(date)) {
                // One query per month. It counts comments whose commentDate contains the key, so
                // every date inside that month matches. For example, three matches give y = 3.
                commentCount = RealmHelper.findAll(MediaCommenters.class, null, -1, query -> query.contains("commentDate", date)).size();
            }
            // An empty key still adds a point with y = 0. That keeps x equal to the label index
            // for all ten entries.
            values.add(new Entry(count, commentCount));
            count++;
        }
        // ChartStyle is built only after the loop, with ten labels and ten points.
        new ChartStyle(chart, rootView.getContext(), dayList, values, InteractionType.TOTAL_COMMENT);
    }

    private void drawLineGraph() {
        Paint paint = chart.getRenderer().getPaintRender();
        // This is 0 until the chart has been laid out. The delay posted in onStart gives layout
        // time to run before this is read.
        int height = chart.getHeight();
        // A top-to-bottom gradient whose three stops share one color, so the line is drawn in that
        // single color.
        LinearGradient linGrad = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor("#537AE9"), Color.parseColor("#537AE9"), Color.parseColor("#537AE9")},
                new float[]{0, 0.5f, 1}, Shader.TileMode.REPEAT);
        paint.setShader(linGrad);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handler is tied to the looper of the thread calling onStart. drawLineGraph runs
        // there about 100 ms later.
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
