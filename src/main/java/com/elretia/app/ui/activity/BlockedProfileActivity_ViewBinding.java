/*
 * Connects BlockedProfileActivity's three view fields to views found by id, and sets them back to
 * null on unbind; a second unbind throws IllegalStateException.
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

public class BlockedProfileActivity_ViewBinding implements Unbinder {
  private BlockedProfileActivity target;

  @UiThread
  public BlockedProfileActivity_ViewBinding(BlockedProfileActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockedProfileActivity_ViewBinding(BlockedProfileActivity target, View source) {
    this.target = target;

    // Each view must exist with the given type, so a layout without one of these ids fails at
    // binding time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerBlockedFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerBlockedFollowers, "field 'mRecyclerBlockedFollowers'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerBlockedFollowers = null;
    target.mTvEmpty = null;
  }
}
