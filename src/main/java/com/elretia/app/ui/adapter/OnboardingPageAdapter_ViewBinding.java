/*
 * Connects the onboarding adapter's view fields to the views inside a given root view, and later
 * releases them. The constructor looks up twelve views by id in source and assigns them straight
 * into the target's fields: three groups of logo image, title text, description text and container
 * layout. unbind nulls those same fields. Binding happens once in the constructor, and unbind
 * works only once, since a second call finds the stored target already cleared and throws.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class OnboardingPageAdapter_ViewBinding implements Unbinder {
  private OnboardingPageAdapter target;

  /**
   * Every lookup is required, so the layout passed as source must hold all twelve ids with these
   * view classes; a missing id or a view of another class makes the lookup fail, and the quoted
   * field text is used in the error.
   */
  @UiThread
  public OnboardingPageAdapter_ViewBinding(OnboardingPageAdapter target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.first, "field 'mFirst'", LinearLayout.class);
    target.mSecondIvLogo = Utils.findRequiredViewAsType(source, R.id.secondIvLogo, "field 'mSecondIvLogo'", ImageView.class);
    target.mSecondTvTitle = Utils.findRequiredViewAsType(source, R.id.secondTvTitle, "field 'mSecondTvTitle'", TextView.class);
    target.mSecondTvDesc = Utils.findRequiredViewAsType(source, R.id.secondTvDesc, "field 'mSecondTvDesc'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", LinearLayout.class);
    target.mThirdIvLogo = Utils.findRequiredViewAsType(source, R.id.thirdIvLogo, "field 'mThirdIvLogo'", ImageView.class);
    target.mThirdTvTitle = Utils.findRequiredViewAsType(source, R.id.thirdTvTitle, "field 'mThirdTvTitle'", TextView.class);
    target.mThirdTvDesc = Utils.findRequiredViewAsType(source, R.id.thirdTvDesc, "field 'mThirdTvDesc'", TextView.class);
    target.mThird = Utils.findRequiredViewAsType(source, R.id.third, "field 'mThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingPageAdapter target = this.target;
    // Clearing the stored target before touching any field makes a repeated unbind fail here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the adapter's references to the views; the adapter must not
    // use these fields after unbind.
    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mFirst = null;
    target.mSecondIvLogo = null;
    target.mSecondTvTitle = null;
    target.mSecondTvDesc = null;
    target.mSecond = null;
    target.mThirdIvLogo = null;
    target.mThirdTvTitle = null;
    target.mThirdTvDesc = null;
    target.mThird = null;
  }
}
