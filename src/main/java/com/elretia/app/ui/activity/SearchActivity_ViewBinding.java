/*
 * Binds SearchActivity's four @BindView fields to the views of its layout and clears them again on
 * unbind. Each lookup is required and typed, so the layout must contain all four ids. No click
 * listeners are set here; SearchActivity attaches them in initClickListener.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mEdtSearchText = Utils.findRequiredViewAsType(source, R.id.edtSearchText, "field 'mEdtSearchText'", EditText.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    target.mRelativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'mRelativeHeader'", RelativeLayout.class);
    target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'mRecyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearchText = null;
    target.mIvSearch = null;
    target.mRelativeHeader = null;
    target.mRecyclerSearch = null;
  }
}
