/*
 * Connects SettingsActivity's annotated fields and click handler to the inflated layout, and
 * disconnects them later. The constructor looks up each required view under the source view and
 * assigns the typed view to the activity's field. For the seven clickable ids it also keeps the
 * view locally and attaches a debouncing listener that forwards to onViewClicked. unbind may run
 * once only: it nulls the activity's fields, removes the listeners from the stored views and drops
 * its own references.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   * relativeDeleteStoryView has no matching activity field.
   */
  private View linearLogoutView;
  private View relativePremiumView;
  private View relativeNotificationView;
  private View relativeRateView;
  private View relativeEulaView;
  private View relativePrivacyPolicyView;
  private View relativeDeleteStoryView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.ivCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivCircleProfile, "field 'ivCircleProfile'", CircleImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    target.tvProfileUserName = Utils.findRequiredViewAsType(source, R.id.tvProfileUserName, "field 'tvProfileUserName'", TextView.class);
    // Clickable views are looked up once, cast into the activity field, and also kept in this
    // class's own field for unbind.
    view = Utils.findRequiredView(source, R.id.linearLogout, "field 'linearLogout' and method 'onViewClicked'");
    target.linearLogout = Utils.castView(view, R.id.linearLogout, "field 'linearLogout'", LinearLayout.class);
    linearLogoutView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a previous one before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativePremium, "field 'relativePremium' and method 'onViewClicked'");
    target.relativePremium = Utils.castView(view, R.id.relativePremium, "field 'relativePremium'", RelativeLayout.class);
    relativePremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeNotification, "field 'relativeNotification' and method 'onViewClicked'");
    target.relativeNotification = Utils.castView(view, R.id.relativeNotification, "field 'relativeNotification'", RelativeLayout.class);
    relativeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.ivRate, "field 'ivRate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeRate, "field 'relativeRate' and method 'onViewClicked'");
    target.relativeRate = Utils.castView(view, R.id.relativeRate, "field 'relativeRate'", RelativeLayout.class);
    relativeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivEula = Utils.findRequiredViewAsType(source, R.id.ivEula, "field 'ivEula'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeEula, "field 'relativeEula' and method 'onViewClicked'");
    target.relativeEula = Utils.castView(view, R.id.relativeEula, "field 'relativeEula'", RelativeLayout.class);
    relativeEulaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.ivPrivacy, "field 'ivPrivacy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativePrivacyPolicy, "field 'relativePrivacyPolicy' and method 'onViewClicked'");
    target.relativePrivacyPolicy = Utils.castView(view, R.id.relativePrivacyPolicy, "field 'relativePrivacyPolicy'", RelativeLayout.class);
    relativePrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This id is looked up without a cast and only gets a listener, since the activity declares no
    // field for it.
    view = Utils.findRequiredView(source, R.id.relativeDeleteStory, "method 'onViewClicked'");
    relativeDeleteStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleProfile = null;
    target.tvProfileName = null;
    target.tvProfileUserName = null;
    target.linearLogout = null;
    target.ivPremium = null;
    target.relativePremium = null;
    target.ivNotification = null;
    target.relativeNotification = null;
    target.ivRate = null;
    target.relativeRate = null;
    target.ivEula = null;
    target.relativeEula = null;
    target.ivPrivacy = null;
    target.relativePrivacyPolicy = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    linearLogoutView.setOnClickListener(null);
    linearLogoutView = null;
    relativePremiumView.setOnClickListener(null);
    relativePremiumView = null;
    relativeNotificationView.setOnClickListener(null);
    relativeNotificationView = null;
    relativeRateView.setOnClickListener(null);
    relativeRateView = null;
    relativeEulaView.setOnClickListener(null);
    relativeEulaView = null;
    relativePrivacyPolicyView.setOnClickListener(null);
    relativePrivacyPolicyView = null;
    relativeDeleteStoryView.setOnClickListener(null);
    relativeDeleteStoryView = null;
  }
}
