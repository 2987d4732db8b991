/*
 * Assigns TotalCommentActivity's six view fields from a source view by resource id, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * the source. The string passed with each lookup names the field in the error raised when a view
 * is missing or has the wrong type.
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

public class TotalCommentActivity_ViewBinding implements Unbinder {
  private TotalCommentActivity target;

  @UiThread
  public TotalCommentActivity_ViewBinding(TotalCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalCommentActivity_ViewBinding(TotalCommentActivity target, View source) {
    this.target = target;

    // R.id.container has to be a NonSwipeableViewPager. Otherwise the lookup fails instead of
    // assigning a plain ViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'mTvLikeCount'", TextView.class);
    target.mRecyclerComments = Utils.findRequiredViewAsType(source, R.id.recyclerComments, "field 'mRecyclerComments'", RecyclerView.class);
    target.mRecyclerTags = Utils.findRequiredViewAsType(source, R.id.recyclerTags, "field 'mRecyclerTags'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCommentActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even a later exception cannot leave this binding
    // holding the activity.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvLikeCount = null;
    target.mRecyclerComments = null;
    target.mRecyclerTags = null;
  }
}
