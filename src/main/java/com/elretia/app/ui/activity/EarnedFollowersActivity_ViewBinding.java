/*
 * Binds four views of the EarnedFollowersActivity layout to the activity's fields by id, and
 * clears them again on unbind. Each lookup throws when its id is missing under the root view or
 * the view has a different class. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. unbind() drops its own target reference first, so a
 * second call throws IllegalStateException.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.LineChart;

public class EarnedFollowersActivity_ViewBinding implements Unbinder {
  private EarnedFollowersActivity target;

  @UiThread
  public EarnedFollowersActivity_ViewBinding(EarnedFollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnedFollowersActivity_ViewBinding(EarnedFollowersActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerEarnedFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerEarnedFollowers, "field 'mRecyclerEarnedFollowers'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnedFollowersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerEarnedFollowers = null;
    target.mTvEmpty = null;
    target.chart = null;
  }
}
