/*
 * Binds the five @BindView fields of NewStoryActivity to their views by id, and clears them again
 * on unbind. Each lookup needs the view to exist with the given type; the description string names
 * the field in the failure message.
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
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class NewStoryActivity_ViewBinding implements Unbinder {
  private NewStoryActivity target;

  @UiThread
  public NewStoryActivity_ViewBinding(NewStoryActivity target) {
    // When no source view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoryActivity_ViewBinding(NewStoryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mRecyclerNewStoryViewer = Utils.findRequiredViewAsType(source, R.id.recyclerNewStoryViewer, "field 'mRecyclerNewStoryViewer'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    target.recyclerStories = Utils.findRequiredViewAsType(source, R.id.recyclerStories, "field 'recyclerStories'", DiscreteScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoryActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabs = null;
    target.mRecyclerNewStoryViewer = null;
    target.mTvEmpty = null;
    target.recyclerStories = null;
  }
}
