/*
 * Finds the media pager in the activity's view tree and stores it in the activity's field, then
 * clears that field on unbind.
 */
package com.elretia.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class MediaPagerActivity_ViewBinding implements Unbinder {
  private MediaPagerActivity target;

  @UiThread
  public MediaPagerActivity_ViewBinding(MediaPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPagerActivity_ViewBinding(MediaPagerActivity target, View source) {
    this.target = target;

    // Throws when no view with this id exists or it is not a ViewPager. The quoted text names the
    // field in that error.
    target.mViewPagerMedia = Utils.findRequiredViewAsType(source, R.id.viewPagerMedia, "field 'mViewPagerMedia'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPagerActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerMedia = null;
  }
}
