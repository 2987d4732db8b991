/*
 * Attaches the min-rated video fragment's empty-state text and its video RecyclerView from the
 * fragment's root view, and unbind nulls both fields again. unbind may run only once; a second
 * call throws because the stored target is already cleared.
 */
package com.elretia.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class MinRatedVideoFragment_ViewBinding implements Unbinder {
  private MinRatedVideoFragment target;

  @UiThread
  public MinRatedVideoFragment_ViewBinding(MinRatedVideoFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must hold tvEmpty and recyclerTopRatedVideo with
    // these classes or binding fails with the quoted field text.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.mRecyclerTopRatedVideo = Utils.findRequiredViewAsType(source, R.id.recyclerTopRatedVideo, "field 'mRecyclerTopRatedVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinRatedVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.mRecyclerTopRatedVideo = null;
  }
}
