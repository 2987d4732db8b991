/*
 * Looks up fifteen analysis rows in the activity's layout and stores thirteen of them as
 * RelativeLayout fields on the activity. Every row gets a debounced click listener that forwards
 * the clicked view to the activity's onViewClicked. The constructor must run on the UI thread
 * after the layout is set, because a missing id or a wrong view type throws at once. Each clicked
 * view is also kept here so unbind can remove its listener; unbind then clears the activity's
 * fields and these references, and it throws if called twice.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;

/**
 * Binds AnalysisToolsActivity's rows and sends the clicks of all fifteen rows to onViewClicked. It
 * keeps each clicked view so unbind can detach its listener.
 */
public class AnalysisToolsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AnalysisToolsActivity target;

  /**
   * One field for each of the fifteen rows with a listener. They are kept only so unbind can
   * detach those listeners, including the two rows that have no activity field.
   */
  private View relativeNotFollowersView;
  private View relativeMyNotFollowingView;
  private View relativeBlockListView;
  private View relativeCommentAnalysisView;
  private View relativeLikeAnalysisView;
  private View relativeMostLikeMediaView;
  private View relativeMostLikeHashTagsView;
  private View relativeMinLikeMediaView;
  private View relativeMinLikeHashTagsView;
  private View relativeVideoViewAnalysisView;
  private View relativeMyMostLikesView;
  private View relativeMyFansView;
  private View relativeMyMostEffectiveFansView;
  private View relativeProfileViewersView;
  private View relativeSecretMyFansView;

  /**
   * Binds against the whole decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public AnalysisToolsActivity_ViewBinding(AnalysisToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisToolsActivity_ViewBinding(final AnalysisToolsActivity target, View source) {
    this.target = target;

    // One local is reused for each row in turn before its reference moves to that row's field.
    View view;
    // findRequiredView throws with this description when the id is not in the layout, so a renamed
    // or removed row fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.relativeNotFollowers, "field 'mRelativeNotFollowers' and method 'onViewClicked'");
    // castView also checks the type: a row that is not a RelativeLayout throws here.
    target.mRelativeNotFollowers = Utils.castView(view, R.id.relativeNotFollowers, "field 'mRelativeNotFollowers'", RelativeLayout.class);
    relativeNotFollowersView = view;
    // The anonymous listener captures target, which is why unbind must remove it before the
    // activity can be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every row goes to this same method, so the clicked view is the only thing that tells the
        // rows apart there.
        target.onViewClicked(view);
      }
    });
    // Each further row repeats the pattern: look up, cast into its activity field, remember the
    // view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.relativeMyNotFollowing, "field 'mRelativeMyNotFollowing' and method 'onViewClicked'");
    target.mRelativeMyNotFollowing = Utils.castView(view, R.id.relativeMyNotFollowing, "field 'mRelativeMyNotFollowing'", RelativeLayout.class);
    relativeMyNotFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeBlockList, "field 'mRelativeBlockList' and method 'onViewClicked'");
    target.mRelativeBlockList = Utils.castView(view, R.id.relativeBlockList, "field 'mRelativeBlockList'", RelativeLayout.class);
    relativeBlockListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCommentAnalysis, "field 'mRelativeCommentAnalysis' and method 'onViewClicked'");
    target.mRelativeCommentAnalysis = Utils.castView(view, R.id.relativeCommentAnalysis, "field 'mRelativeCommentAnalysis'", RelativeLayout.class);
    relativeCommentAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Rows are independent of each other, but the first missing or mistyped row throws and leaves
    // every row after it unbound.
    view = Utils.findRequiredView(source, R.id.relativeLikeAnalysis, "field 'mRelativeLikeAnalysis' and method 'onViewClicked'");
    target.mRelativeLikeAnalysis = Utils.castView(view, R.id.relativeLikeAnalysis, "field 'mRelativeLikeAnalysis'", RelativeLayout.class);
    relativeLikeAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMostLikeMedia, "field 'mRelativeMostLikeMedia' and method 'onViewClicked'");
    target.mRelativeMostLikeMedia = Utils.castView(view, R.id.relativeMostLikeMedia, "field 'mRelativeMostLikeMedia'", RelativeLayout.class);
    relativeMostLikeMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMostLikeHashTags, "field 'mRelativeMostLikeHashTags' and method 'onViewClicked'");
    target.mRelativeMostLikeHashTags = Utils.castView(view, R.id.relativeMostLikeHashTags, "field 'mRelativeMostLikeHashTags'", RelativeLayout.class);
    relativeMostLikeHashTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMinLikeMedia, "field 'mRelativeMinLikeMedia' and method 'onViewClicked'");
    target.mRelativeMinLikeMedia = Utils.castView(view, R.id.relativeMinLikeMedia, "field 'mRelativeMinLikeMedia'", RelativeLayout.class);
    relativeMinLikeMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Only the click is bound here. The activity has no field for this row, so the description
    // names just the method and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.relativeMinLikeHashTags, "method 'onViewClicked'");
    relativeMinLikeHashTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeVideoViewAnalysis, "field 'mRelativeVideoViewAnalysis' and method 'onViewClicked'");
    target.mRelativeVideoViewAnalysis = Utils.castView(view, R.id.relativeVideoViewAnalysis, "field 'mRelativeVideoViewAnalysis'", RelativeLayout.class);
    relativeVideoViewAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyMostLikes, "field 'mRelativeMyMostLikes' and method 'onViewClicked'");
    target.mRelativeMyMostLikes = Utils.castView(view, R.id.relativeMyMostLikes, "field 'mRelativeMyMostLikes'", RelativeLayout.class);
    relativeMyMostLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyFans, "field 'mRelativeMyFans' and method 'onViewClicked'");
    target.mRelativeMyFans = Utils.castView(view, R.id.relativeMyFans, "field 'mRelativeMyFans'", RelativeLayout.class);
    relativeMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyMostEffectiveFans, "field 'mRelativeMyMostEffectiveFans' and method 'onViewClicked'");
    target.mRelativeMyMostEffectiveFans = Utils.castView(view, R.id.relativeMyMostEffectiveFans, "field 'mRelativeMyMostEffectiveFans'", RelativeLayout.class);
    relativeMyMostEffectiveFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeProfileViewers, "field 'mRelativeProfileViewers' and method 'onViewClicked'");
    target.mRelativeProfileViewers = Utils.castView(view, R.id.relativeProfileViewers, "field 'mRelativeProfileViewers'", RelativeLayout.class);
    relativeProfileViewersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Like the min-like hashtags row, this one gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.relativeSecretMyFans, "method 'onViewClicked'");
    relativeSecretMyFansView = view;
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
    // Read into a local so the field can be nulled before the rest of the cleanup runs.
    AnalysisToolsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the thirteen fields set in the constructor; the two listener-only rows have nothing
    // to clear.
    target.mRelativeNotFollowers = null;
    target.mRelativeMyNotFollowing = null;
    target.mRelativeBlockList = null;
    target.mRelativeCommentAnalysis = null;
    target.mRelativeLikeAnalysis = null;
    target.mRelativeMostLikeMedia = null;
    target.mRelativeMostLikeHashTags = null;
    target.mRelativeMinLikeMedia = null;
    target.mRelativeVideoViewAnalysis = null;
    target.mRelativeMyMostLikes = null;
    target.mRelativeMyFans = null;
    target.mRelativeMyMostEffectiveFans = null;
    target.mRelativeProfileViewers = null;

    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // keep the activity reachable.
    relativeNotFollowersView.setOnClickListener(null);
    relativeNotFollowersView = null;
    relativeMyNotFollowingView.setOnClickListener(null);
    relativeMyNotFollowingView = null;
    relativeBlockListView.setOnClickListener(null);
    relativeBlockListView = null;
    relativeCommentAnalysisView.setOnClickListener(null);
    relativeCommentAnalysisView = null;
    relativeLikeAnalysisView.setOnClickListener(null);
    relativeLikeAnalysisView = null;
    relativeMostLikeMediaView.setOnClickListener(null);
    relativeMostLikeMediaView = null;
    relativeMostLikeHashTagsView.setOnClickListener(null);
    relativeMostLikeHashTagsView = null;
    relativeMinLikeMediaView.setOnClickListener(null);
    relativeMinLikeMediaView = null;
    relativeMinLikeHashTagsView.setOnClickListener(null);
    relativeMinLikeHashTagsView = null;
    relativeVideoViewAnalysisView.setOnClickListener(null);
    relativeVideoViewAnalysisView = null;
    relativeMyMostLikesView.setOnClickListener(null);
    relativeMyMostLikesView = null;
    relativeMyFansView.setOnClickListener(null);
    relativeMyFansView = null;
    relativeMyMostEffectiveFansView.setOnClickListener(null);
    relativeMyMostEffectiveFansView = null;
    relativeProfileViewersView.setOnClickListener(null);
    relativeProfileViewersView = null;
    // After this last row every reference here is null, and the binding cannot be used again.
    relativeSecretMyFansView.setOnClickListener(null);
    relativeSecretMyFansView = null;
  }
}
