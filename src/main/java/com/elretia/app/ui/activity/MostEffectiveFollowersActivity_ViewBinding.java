/*
 * Finds the title, empty text and list views by id when constructed and stores them in the
 * activity's fields. Unbind clears all three fields and throws if called twice.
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

public class MostEffectiveFollowersActivity_ViewBinding implements Unbinder {
  private MostEffectiveFollowersActivity target;

  @UiThread
  public MostEffectiveFollowersActivity_ViewBinding(MostEffectiveFollowersActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MostEffectiveFollowersActivity_ViewBinding(MostEffectiveFollowersActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.mRecyclerMostEffectiveFollowers = Utils.findRequiredViewAsType(source, R.id.recyclerMostEffectiveFollowers, "field 'mRecyclerMostEffectiveFollowers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostEffectiveFollowersActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvEmpty = null;
    target.mRecyclerMostEffectiveFollowers = null;
  }
}
