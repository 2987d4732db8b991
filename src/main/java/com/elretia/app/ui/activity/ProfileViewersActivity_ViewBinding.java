/*
 * Connects ProfileViewersActivity's @BindView fields and click handler to the views of its layout.
 * The constructor looks up each view by id and assigns it to the matching field. It also attaches
 * a debouncing click listener to each of the four card containers, forwarding to onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners. Binding needs the layout
 * already set, since every lookup is required, and unbind may run only once.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileViewersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProfileViewersActivity target;

  /**
   * The four card containers are kept so unbind can remove their click listeners.
   */
  private View linearFirstView;

  private View linearSecondView;

  private View linearThirdView;

  private View linearFourthView;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set.
   */
  @UiThread
  public ProfileViewersActivity_ViewBinding(ProfileViewersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileViewersActivity_ViewBinding(final ProfileViewersActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvFirstCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivFirstCircleProfile, "field 'mIvFirstCircleProfile'", CircleImageView.class);
    target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'mTvFirstName'", TextView.class);
    target.mTvFirstUserName = Utils.findRequiredViewAsType(source, R.id.tvFirstUserName, "field 'mTvFirstUserName'", TextView.class);
    target.mTvFirstProfileViewCount = Utils.findRequiredViewAsType(source, R.id.tvFirstProfileViewCount, "field 'mTvFirstProfileViewCount'", TextView.class);
    target.mIvSecondCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivSecondCircleProfile, "field 'mIvSecondCircleProfile'", CircleImageView.class);
    target.mTvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName, "field 'mTvSecondName'", TextView.class);
    target.mTvSecondUserName = Utils.findRequiredViewAsType(source, R.id.tvSecondUserName, "field 'mTvSecondUserName'", TextView.class);
    target.mTvSecondProfileViewCount = Utils.findRequiredViewAsType(source, R.id.tvSecondProfileViewCount, "field 'mTvSecondProfileViewCount'", TextView.class);
    target.mIvThirdCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivThirdCircleProfile, "field 'mIvThirdCircleProfile'", CircleImageView.class);
    target.mTvThirdName = Utils.findRequiredViewAsType(source, R.id.tvThirdName, "field 'mTvThirdName'", TextView.class);
    target.mTvThirdUserName = Utils.findRequiredViewAsType(source, R.id.tvThirdUserName, "field 'mTvThirdUserName'", TextView.class);
    target.mTvThirdProfileViewCount = Utils.findRequiredViewAsType(source, R.id.tvThirdProfileViewCount, "field 'mTvThirdProfileViewCount'", TextView.class);
    target.mIvFourthCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivFourthCircleProfile, "field 'mIvFourthCircleProfile'", CircleImageView.class);
    target.mTvFourthName = Utils.findRequiredViewAsType(source, R.id.tvFourthName, "field 'mTvFourthName'", TextView.class);
    target.mTvFourthUserName = Utils.findRequiredViewAsType(source, R.id.tvFourthUserName, "field 'mTvFourthUserName'", TextView.class);
    target.mTvFourthProfileViewCount = Utils.findRequiredViewAsType(source, R.id.tvFourthProfileViewCount, "field 'mTvFourthProfileViewCount'", TextView.class);
    target.mRecyclerProfileViewers = Utils.findRequiredViewAsType(source, R.id.recyclerProfileViewers, "field 'mRecyclerProfileViewers'", RecyclerView.class);
    // Click targets only need to be a View, so there is no type check here; the description names
    // the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.linearFirst, "method 'onViewClicked'");
    linearFirstView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one profile screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each listener passes the clicked view, and onViewClicked tells the cards apart by its
        // id.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSecond, "method 'onViewClicked'");
    linearSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearThird, "method 'onViewClicked'");
    linearThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearFourth, "method 'onViewClicked'");
    linearFourthView = view;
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
    ProfileViewersActivity target = this.target;
    // A second call finds target null and throws, so the bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any later call fails at the check above even though the fields
    // are cleared through the local copy.
    this.target = null;

    // Drops the activity's references to each of its bound views.
    target.mTvTitle = null;
    target.mIvFirstCircleProfile = null;
    target.mTvFirstName = null;
    target.mTvFirstUserName = null;
    target.mTvFirstProfileViewCount = null;
    target.mIvSecondCircleProfile = null;
    target.mTvSecondName = null;
    target.mTvSecondUserName = null;
    target.mTvSecondProfileViewCount = null;
    target.mIvThirdCircleProfile = null;
    target.mTvThirdName = null;
    target.mTvThirdUserName = null;
    target.mTvThirdProfileViewCount = null;
    target.mIvFourthCircleProfile = null;
    target.mTvFourthName = null;
    target.mTvFourthUserName = null;
    target.mTvFourthProfileViewCount = null;
    target.mRecyclerProfileViewers = null;

    // Listeners are removed before the view references are dropped, since the views are reachable
    // only through these fields.
    linearFirstView.setOnClickListener(null);
    linearFirstView = null;
    linearSecondView.setOnClickListener(null);
    linearSecondView = null;
    linearThirdView.setOnClickListener(null);
    linearThirdView = null;
    linearFourthView.setOnClickListener(null);
    linearFourthView = null;
  }
}
