/*
 * Connects BlockCheckActivity's five view fields to views found by id, and releases them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given view. After unbind the fields are null, and a second unbind throws.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class BlockCheckActivity_ViewBinding implements Unbinder {
  private BlockCheckActivity target;

  @UiThread
  public BlockCheckActivity_ViewBinding(BlockCheckActivity target) {
    // Delegates with the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockCheckActivity_ViewBinding(BlockCheckActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than at
    // first use.
    target.mEdtSearchText = Utils.findRequiredViewAsType(source, R.id.edtSearchText, "field 'mEdtSearchText'", EditText.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    target.mRelativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'mRelativeHeader'", RelativeLayout.class);
    target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'mRecyclerSearch'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a repeated call reaches the null check above and
    // throws.
    this.target = null;

    target.mEdtSearchText = null;
    target.mIvSearch = null;
    target.mRelativeHeader = null;
    target.mRecyclerSearch = null;
    target.progressBar = null;
  }
}
