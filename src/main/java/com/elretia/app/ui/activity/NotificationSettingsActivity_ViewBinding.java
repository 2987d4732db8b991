/*
 * Binds the title and the four switches of NotificationSettingsActivity to its fields, and clears
 * them again on unbind. The one-argument constructor takes the window's decor view as the lookup
 * root.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target,
                                                  View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view is not of the stated type, so the layout
    // must keep all five ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mSwitchLostFollowers = Utils.findRequiredViewAsType(source, R.id.switchLostFollowers, "field 'mSwitchLostFollowers'", Switch.class);
    target.mSwitchBlock = Utils.findRequiredViewAsType(source, R.id.switchBlock, "field 'mSwitchBlock'", Switch.class);
    target.mSwitchEarnedFollowers = Utils.findRequiredViewAsType(source, R.id.switchEarnedFollowers, "field 'mSwitchEarnedFollowers'", Switch.class);
    target.mSwitchVisitedProfile = Utils.findRequiredViewAsType(source, R.id.switchVisitedProfile, "field 'mSwitchVisitedProfile'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws IllegalStateException when called a second time, because target is set to null before
    // the fields are cleared.
    NotificationSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSwitchLostFollowers = null;
    target.mSwitchBlock = null;
    target.mSwitchEarnedFollowers = null;
    target.mSwitchVisitedProfile = null;
  }
}
