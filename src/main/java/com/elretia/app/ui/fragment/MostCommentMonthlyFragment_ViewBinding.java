/*
 * Attaches the single LineChart field of MostCommentMonthlyFragment from its root view, and clears
 * it in unbind, which throws if it is called a second time.
 */
package com.elretia.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.LineChart;

public class MostCommentMonthlyFragment_ViewBinding implements Unbinder {
  private MostCommentMonthlyFragment target;

  @UiThread
  public MostCommentMonthlyFragment_ViewBinding(MostCommentMonthlyFragment target, View source) {
    this.target = target;

    // The chart id is required; binding fails with the quoted field text if the layout lacks it or
    // holds another view class there.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostCommentMonthlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
