/*
 * Looks up the activity's title, list, empty text and chart views by id and stores them in its
 * fields. It also routes clicks on the date label to onClickSelectedDate. The date label view is
 * kept in a field so unbind can remove its click listener. Unbind also clears the four view
 * fields, and a second unbind throws.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.LineChart;

public class LostFollowersActivity_ViewBinding implements Unbinder {
  private LostFollowersActivity target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View tvSelectedDateView;

  @UiThread
  public LostFollowersActivity_ViewBinding(LostFollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFollowersActivity_ViewBinding(final LostFollowersActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerLostFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerLostFollowers, "field 'mRecyclerLostFollowers'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    // Each lookup throws when the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // The message names the method, so an error for a missing view shows which click binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tvSelectedDate, "method 'onClickSelectedDate'");
    tvSelectedDateView = view;
    // The debouncing listener filters rapid repeated clicks, so one tap opens one calendar dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSelectedDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LostFollowersActivity target = this.target;
    // Fails on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerLostFollowers = null;
    target.mTvEmpty = null;
    target.chart = null;

    // The listener is removed before the reference is dropped, so later clicks no longer reach the
    // activity.
    tvSelectedDateView.setOnClickListener(null);
    tvSelectedDateView = null;
  }
}
