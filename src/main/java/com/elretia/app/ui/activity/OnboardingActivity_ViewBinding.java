/*
 * Binds the pager, the indicator, both buttons and the bottom bar of OnboardingActivity to its
 * fields, and clears them again on unbind. The one-argument constructor resolves the views from
 * the window's decor view.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.view.EnhancedWrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // The pager must be an EnhancedWrapContentViewPager in the layout; a plain ViewPager there
    // fails the type check in this lookup.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", EnhancedWrapContentViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mCirclePageIndicator'", CircleIndicator.class);
    target.mBtnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'mBtnPrevious'", Button.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'mBtnNext'", Button.class);
    target.mRelativeBottom = Utils.findRequiredViewAsType(source, R.id.relativeBottom, "field 'mRelativeBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException, because the first call sets target to null
    // before clearing the fields.
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mCirclePageIndicator = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mRelativeBottom = null;
  }
}
