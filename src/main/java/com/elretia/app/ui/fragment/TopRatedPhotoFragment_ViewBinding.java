/*
 * Connects TopRatedPhotoFragment's empty-state TextView and its RecyclerView to the views with ids
 * tvEmpty and recyclerTopRatedPhoto in the inflated layout. unbind sets both fields back to null.
 * The pair must be used in order, one binding then one unbind.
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

public class TopRatedPhotoFragment_ViewBinding implements Unbinder {
  private TopRatedPhotoFragment target;

  @UiThread
  public TopRatedPhotoFragment_ViewBinding(TopRatedPhotoFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the source view or the view has a different
    // type, so the layout must contain both views.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.mRecyclerTopRatedPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerTopRatedPhoto, "field 'mRecyclerTopRatedPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRatedPhotoFragment target = this.target;
    // Throws on a second call, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.mRecyclerTopRatedPhoto = null;
  }
}
