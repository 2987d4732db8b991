/*
 * Binds the seven views HistoryStoryActivity reads to its fields by id and sets them back to null
 * on unbind. Each lookup throws when its id is absent under the root view or the view has a
 * different class, so the layout must contain every id. unbind() clears its own target reference
 * before the fields, so calling it twice raises IllegalStateException instead of clearing an
 * already unbound activity again.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HistoryStoryActivity_ViewBinding implements Unbinder {
  private HistoryStoryActivity target;

  @UiThread
  public HistoryStoryActivity_ViewBinding(HistoryStoryActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryStoryActivity_ViewBinding(HistoryStoryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mRecyclerNewStoryViewer = Utils.findRequiredViewAsType(source, R.id.recyclerNewStoryViewer, "field 'mRecyclerNewStoryViewer'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    target.recyclerStories = Utils.findRequiredViewAsType(source, R.id.recyclerStories, "field 'recyclerStories'", DiscreteScrollView.class);
    target.spinnerSelectDate = Utils.findRequiredViewAsType(source, R.id.spinnerSelectDate, "field 'spinnerSelectDate'", Spinner.class);
    target.linearSpinner = Utils.findRequiredViewAsType(source, R.id.linearSpinner, "field 'linearSpinner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabs = null;
    target.mRecyclerNewStoryViewer = null;
    target.mTvEmpty = null;
    target.recyclerStories = null;
    target.spinnerSelectDate = null;
    target.linearSpinner = null;
  }
}
