/*
 * Binds the @BindView fields of UnrequitedFollowersActivity to views looked up by id under a root
 * view, and clears them on unbind. The one-argument constructor takes the window's decor view as
 * that root, so the layout must already be set. Each required lookup fails when its id is absent
 * or its view has another type.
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

public class UnrequitedFollowersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
   */
  private UnrequitedFollowersActivity target;

  @UiThread
  public UnrequitedFollowersActivity_ViewBinding(UnrequitedFollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnrequitedFollowersActivity_ViewBinding(UnrequitedFollowersActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerUnrequitedFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerUnrequitedFollowers, "field 'mRecyclerUnrequitedFollowers'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    target.mTvTennerSelected = Utils.findRequiredViewAsType(source, R.id.tvTennerSelected, "field 'mTvTennerSelected'", TextView.class);
    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'mTvSelected'", TextView.class);
    target.mRelativeSelected = Utils.findRequiredViewAsType(source, R.id.relativeSelected, "field 'mRelativeSelected'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnrequitedFollowersActivity target = this.target;
    // A repeated unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views.
    target.mTvTitle = null;
    target.mRecyclerUnrequitedFollowers = null;
    target.mTvEmpty = null;
    target.mTvTennerSelected = null;
    target.mTvSelected = null;
    target.mRelativeSelected = null;
  }
}
