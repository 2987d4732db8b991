/*
 * Binds the fragment's chart view on construction and clears that field on unbind. Unbind may run
 * once per binding only.
 */
package com.elretia.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds the fragment's chart. The chart id must be a BarChart in source, or construction throws.
 */
public class MostLikeTagFragment_ViewBinding implements Unbinder {
  private MostLikeTagFragment target;

  @UiThread
  public MostLikeTagFragment_ViewBinding(MostLikeTagFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostLikeTagFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
