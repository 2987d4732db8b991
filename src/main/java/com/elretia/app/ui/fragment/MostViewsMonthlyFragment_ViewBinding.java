/*
 * Connects MostViewsMonthlyFragment's chart field to the LineChart found under id chart in the
 * given view. unbind clears that field and may be called only once.
 */
package com.elretia.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.LineChart;

public class MostViewsMonthlyFragment_ViewBinding implements Unbinder {
  private MostViewsMonthlyFragment target;

  @UiThread
  public MostViewsMonthlyFragment_ViewBinding(MostViewsMonthlyFragment target, View source) {
    this.target = target;

    // The lookup fails if no view has that id or if the view is not a LineChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostViewsMonthlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call reaches the exception instead of
    // clearing again.
    this.target = null;

    target.chart = null;
  }
}
