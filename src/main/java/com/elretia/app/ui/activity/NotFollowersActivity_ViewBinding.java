/*
 * Binds the six views of NotFollowersActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root for the lookups.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class NotFollowersActivity_ViewBinding implements Unbinder {
  private NotFollowersActivity target;

  @UiThread
  public NotFollowersActivity_ViewBinding(NotFollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotFollowersActivity_ViewBinding(NotFollowersActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails here when the binding
    // is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerNotFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerNotFollowers, "field 'mRecyclerNotFollowers'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    target.mTvTennerSelected = Utils.findRequiredViewAsType(source, R.id.tvTennerSelected, "field 'mTvTennerSelected'", TextView.class);
    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'mTvSelected'", TextView.class);
    target.mRelativeSelected = Utils.findRequiredViewAsType(source, R.id.relativeSelected, "field 'mRelativeSelected'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can run only once per binding: target is set to null first, so a second call throws
    // IllegalStateException.
    NotFollowersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerNotFollowers = null;
    target.mTvEmpty = null;
    target.mTvTennerSelected = null;
    target.mTvSelected = null;
    target.mRelativeSelected = null;
  }
}
