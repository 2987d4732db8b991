/*
 * Binds the @BindView fields of TotalVideoViewActivity to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after setContentView has inflated the layout. Each lookup fails if its id
 * is missing or its view has a different type.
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
import com.elretia.app.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class TotalVideoViewActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null here marks the bindings as already cleared.
   */
  private TotalVideoViewActivity target;

  @UiThread
  public TotalVideoViewActivity_ViewBinding(TotalVideoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalVideoViewActivity_ViewBinding(TotalVideoViewActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'mTvLikeCount'", TextView.class);
    target.mRecyclerViews = Utils.findRequiredViewAsType(source, R.id.recyclerViews, "field 'mRecyclerViews'", RecyclerView.class);
    target.mRecyclerTags = Utils.findRequiredViewAsType(source, R.id.recyclerTags, "field 'mRecyclerTags'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalVideoViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvLikeCount = null;
    target.mRecyclerViews = null;
    target.mRecyclerTags = null;
  }
}
