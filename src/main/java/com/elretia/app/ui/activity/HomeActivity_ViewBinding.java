/*
 * Binds the home screen's views and click handlers into HomeActivity fields, then releases them on
 * unbind. The two-argument constructor looks up each required view under a root view and stores it
 * in the activity. Clickable views also get a debounced listener that forwards to one of three
 * activity methods, and the binding keeps those views in its own fields. unbind() later clears the
 * activity's fields, detaches each listener it installed and drops its own references, and it may
 * run only once per binding. Both steps run on the UI thread.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.view.OnlyVerticalSwipeRefreshLayout;
import com.elretia.app.view.TextProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its marker that the
   * bindings were already cleared.
   */
  private HomeActivity target;

  /**
   * This and the other private View fields keep only the views that received a click listener, so
   * that unbind() can detach exactly those listeners later.
   */
  private View ivMenuView;

  private View ivSearchView;

  private View ivCircleProfileInvisibleView;

  private View tvProfileNameView;

  private View tvProfileUserNameView;

  private View relativeProfileInfoView;

  private View ivCircleAlphaView;

  private View linearAnalysisDetailView;

  private View linearEarnedFollowersView;

  private View linearLostFollowersView;

  private View linearProfileViewersView;

  private View linearBlockMeView;

  private View linearBlockSearchView;

  private View linearUnrequitedFollowersView;

  private View linearStoryView;

  private View linearNotFollowersView;

  /**
   * This view and linearFansView are held only here, with no matching field on the activity, so
   * this reference is the only way unbind() can reach its listener.
   */
  private View linearHistoryStoryView;

  private View linearFansView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Views bound this way get no listener and are not tracked in the binding's own fields.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", OnlyVerticalSwipeRefreshLayout.class);
    target.textProgressbarCircle = Utils.findRequiredViewAsType(source, R.id.textProgressbarCircle, "field 'textProgressbarCircle'", TextProgressBar.class);
    // One local is reused for every clickable view: it is looked up, cast into the activity field,
    // saved in a binding field, then given its listener.
    View view;
    // The description names both the field and the handler so that a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onShowMenu'");
    target.mIvMenu = Utils.castView(view, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    ivMenuView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and re-enables it on the next main-thread post, so a second tap on any of these views in the
    // same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The menu and search icons each call their own no-argument handler.
        target.onShowMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'mIvSearch' and method 'onSearch'");
    target.mIvSearch = Utils.castView(view, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearch();
      }
    });
    target.mRelativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'mRelativeHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCircleProfileINVISIBLE, "field 'mIvCircleProfileINVISIBLE' and method 'onViewClicked'");
    target.mIvCircleProfileINVISIBLE = Utils.castView(view, R.id.ivCircleProfileINVISIBLE, "field 'mIvCircleProfileINVISIBLE'", CircleImageView.class);
    ivCircleProfileInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Five views (the invisible profile image, both name labels, the profile info block and
        // the alpha image) share onViewClicked and pass the clicked view, so the activity must
        // tell them apart by the view it receives.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfileName, "field 'mTvProfileName' and method 'onViewClicked'");
    target.mTvProfileName = Utils.castView(view, R.id.tvProfileName, "field 'mTvProfileName'", TextView.class);
    tvProfileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfileUserName, "field 'mTvProfileUserName' and method 'onViewClicked'");
    target.mTvProfileUserName = Utils.castView(view, R.id.tvProfileUserName, "field 'mTvProfileUserName'", TextView.class);
    tvProfileUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeProfileInfo, "field 'mRelativeProfileInfo' and method 'onViewClicked'");
    target.mRelativeProfileInfo = Utils.castView(view, R.id.relativeProfileInfo, "field 'mRelativeProfileInfo'", RelativeLayout.class);
    relativeProfileInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Unlike ivCircleAlpha just below, this profile image is bound with no click handler.
    target.mIvCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivCircleProfile, "field 'mIvCircleProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCircleAlpha, "field 'ivCircleAlpha' and method 'onViewClicked'");
    target.ivCircleAlpha = Utils.castView(view, R.id.ivCircleAlpha, "field 'ivCircleAlpha'", CircleImageView.class);
    ivCircleAlphaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvEdgeOwnerToTimeLineMedia = Utils.findRequiredViewAsType(source, R.id.tvEdgeOwnerToTimeLineMedia, "field 'mTvEdgeOwnerToTimeLineMedia'", TextView.class);
    target.mTvEdgeFollow = Utils.findRequiredViewAsType(source, R.id.tvEdgeFollow, "field 'mTvEdgeFollow'", TextView.class);
    target.mTvEdgeFollowedBy = Utils.findRequiredViewAsType(source, R.id.tvEdgeFollowedBy, "field 'mTvEdgeFollowedBy'", TextView.class);
    target.mLinearEdgeFollow = Utils.findRequiredViewAsType(source, R.id.linearEdgeFollow, "field 'mLinearEdgeFollow'", LinearLayout.class);
    target.mLinearEdgeFollowedBy = Utils.findRequiredViewAsType(source, R.id.linearEdgeFollowedBy, "field 'mLinearEdgeFollowedBy'", LinearLayout.class);
    target.linearMedia = Utils.findRequiredViewAsType(source, R.id.linearMedia, "field 'linearMedia'", LinearLayout.class);
    target.mIvLastImage = Utils.findRequiredViewAsType(source, R.id.ivLastImage, "field 'mIvLastImage'", ImageView.class);
    target.tvBtnProfileActionsDetail = Utils.findRequiredViewAsType(source, R.id.tvBtnProfileActionsDetail, "field 'tvBtnProfileActionsDetail'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted here.
    target.mIvHorizontalLine = Utils.findRequiredView(source, R.id.ivHorizontalLine, "field 'mIvHorizontalLine'");
    target.recyclerAccountDetail = Utils.findRequiredViewAsType(source, R.id.recyclerAccountDetail, "field 'recyclerAccountDetail'", RecyclerView.class);
    target.tvProfileActions = Utils.findRequiredViewAsType(source, R.id.tvProfileActions, "field 'tvProfileActions'", TextView.class);
    target.relativeProfileActions = Utils.findRequiredViewAsType(source, R.id.relativeProfileActions, "field 'relativeProfileActions'", RelativeLayout.class);
    target.tvCountFollower = Utils.findRequiredViewAsType(source, R.id.tvCountFollower, "field 'tvCountFollower'", TextView.class);
    target.tvFollowerPercent = Utils.findRequiredViewAsType(source, R.id.tvFollowerPercent, "field 'tvFollowerPercent'", TextView.class);
    target.linearNewFollowers = Utils.findRequiredViewAsType(source, R.id.linearNewFollowers, "field 'linearNewFollowers'", LinearLayout.class);
    target.tvCountLike = Utils.findRequiredViewAsType(source, R.id.tvCountLike, "field 'tvCountLike'", TextView.class);
    target.tvLikePercent = Utils.findRequiredViewAsType(source, R.id.tvLikePercent, "field 'tvLikePercent'", TextView.class);
    target.linearNewsLike = Utils.findRequiredViewAsType(source, R.id.linearNewsLike, "field 'linearNewsLike'", LinearLayout.class);
    target.tvCountInteraction = Utils.findRequiredViewAsType(source, R.id.tvCountInteraction, "field 'tvCountInteraction'", TextView.class);
    target.tvInteractionPercent = Utils.findRequiredViewAsType(source, R.id.tvInteractionPercent, "field 'tvInteractionPercent'", TextView.class);
    target.linearInteraction = Utils.findRequiredViewAsType(source, R.id.linearInteraction, "field 'linearInteraction'", LinearLayout.class);
    target.scrollProfileActions = Utils.findRequiredViewAsType(source, R.id.scrollProfileActions, "field 'scrollProfileActions'", ScrollView.class);
    target.tvAnalysisTools = Utils.findRequiredViewAsType(source, R.id.tvAnalysisTools, "field 'tvAnalysisTools'", TextView.class);
    // From here on, eleven views share onViewClickeds (with an s), a different handler from
    // onViewClicked above; each passes itself so the activity can branch on it.
    view = Utils.findRequiredView(source, R.id.linearAnalysisDetail, "field 'linearAnalysisDetail' and method 'onViewClickeds'");
    target.linearAnalysisDetail = Utils.castView(view, R.id.linearAnalysisDetail, "field 'linearAnalysisDetail'", LinearLayout.class);
    linearAnalysisDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearEarnedFollowers, "field 'linearEarnedFollowers' and method 'onViewClickeds'");
    target.linearEarnedFollowers = Utils.castView(view, R.id.linearEarnedFollowers, "field 'linearEarnedFollowers'", LinearLayout.class);
    linearEarnedFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLostFollowers, "field 'linearLostFollowers' and method 'onViewClickeds'");
    target.linearLostFollowers = Utils.castView(view, R.id.linearLostFollowers, "field 'linearLostFollowers'", LinearLayout.class);
    linearLostFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearProfileViewers, "field 'linearProfileViewers' and method 'onViewClickeds'");
    target.linearProfileViewers = Utils.castView(view, R.id.linearProfileViewers, "field 'linearProfileViewers'", LinearLayout.class);
    linearProfileViewersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBlockMe, "field 'linearBlockMe' and method 'onViewClickeds'");
    target.linearBlockMe = Utils.castView(view, R.id.linearBlockMe, "field 'linearBlockMe'", LinearLayout.class);
    linearBlockMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBlockSearch, "field 'linearBlockSearch' and method 'onViewClickeds'");
    target.linearBlockSearch = Utils.castView(view, R.id.linearBlockSearch, "field 'linearBlockSearch'", LinearLayout.class);
    linearBlockSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearUnrequitedFollowers, "field 'linearUnrequitedFollowers' and method 'onViewClickeds'");
    target.linearUnrequitedFollowers = Utils.castView(view, R.id.linearUnrequitedFollowers, "field 'linearUnrequitedFollowers'", LinearLayout.class);
    linearUnrequitedFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearStory, "field 'linearStory' and method 'onViewClickeds'");
    target.linearStory = Utils.castView(view, R.id.linearStory, "field 'linearStory'", LinearLayout.class);
    linearStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearNotFollowers, "field 'linearNotFollowers' and method 'onViewClickeds'");
    target.linearNotFollowers = Utils.castView(view, R.id.linearNotFollowers, "field 'linearNotFollowers'", LinearLayout.class);
    linearNotFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    // Bound only for its click handler: the activity gets no field for this view, so the local
    // reference is stored in the binding alone.
    view = Utils.findRequiredView(source, R.id.linearHistoryStory, "method 'onViewClickeds'");
    linearHistoryStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
    // Same as the view above: bound only for its handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.linearFans, "method 'onViewClickeds'");
    linearFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClickeds(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding stops referencing the activity even as the
    // rest of the method runs.
    this.target = null;

    // Every activity field set in the constructor is reset; linearHistoryStory and linearFans are
    // absent because they never had activity fields.
    target.rootLayout = null;
    target.swipeRefresh = null;
    target.textProgressbarCircle = null;
    target.mIvMenu = null;
    target.mIvSearch = null;
    target.mRelativeHeader = null;
    target.mIvCircleProfileINVISIBLE = null;
    target.mTvProfileName = null;
    target.mTvProfileUserName = null;
    target.mRelativeProfileInfo = null;
    target.mIvCircleProfile = null;
    target.ivCircleAlpha = null;
    target.mTvEdgeOwnerToTimeLineMedia = null;
    target.mTvEdgeFollow = null;
    target.mTvEdgeFollowedBy = null;
    target.mLinearEdgeFollow = null;
    target.mLinearEdgeFollowedBy = null;
    target.linearMedia = null;
    target.mIvLastImage = null;
    target.tvBtnProfileActionsDetail = null;
    target.mTvTitle = null;
    target.mIvHorizontalLine = null;
    target.recyclerAccountDetail = null;
    target.tvProfileActions = null;
    target.relativeProfileActions = null;
    target.tvCountFollower = null;
    target.tvFollowerPercent = null;
    target.linearNewFollowers = null;
    target.tvCountLike = null;
    target.tvLikePercent = null;
    target.linearNewsLike = null;
    target.tvCountInteraction = null;
    target.tvInteractionPercent = null;
    target.linearInteraction = null;
    target.scrollProfileActions = null;
    target.tvAnalysisTools = null;
    target.linearAnalysisDetail = null;
    target.linearEarnedFollowers = null;
    target.linearLostFollowers = null;
    target.linearProfileViewers = null;
    target.linearBlockMe = null;
    target.linearBlockSearch = null;
    target.linearUnrequitedFollowers = null;
    target.linearStory = null;
    target.linearNotFollowers = null;

    // Each listener is an anonymous class that captures target, so detaching it stops the views
    // from keeping the activity alive; every one of these fields was set by the constructor, so
    // none is null here.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCircleProfileInvisibleView.setOnClickListener(null);
    ivCircleProfileInvisibleView = null;
    tvProfileNameView.setOnClickListener(null);
    tvProfileNameView = null;
    tvProfileUserNameView.setOnClickListener(null);
    tvProfileUserNameView = null;
    relativeProfileInfoView.setOnClickListener(null);
    relativeProfileInfoView = null;
    ivCircleAlphaView.setOnClickListener(null);
    ivCircleAlphaView = null;
    linearAnalysisDetailView.setOnClickListener(null);
    linearAnalysisDetailView = null;
    linearEarnedFollowersView.setOnClickListener(null);
    linearEarnedFollowersView = null;
    linearLostFollowersView.setOnClickListener(null);
    linearLostFollowersView = null;
    linearProfileViewersView.setOnClickListener(null);
    linearProfileViewersView = null;
    linearBlockMeView.setOnClickListener(null);
    linearBlockMeView = null;
    linearBlockSearchView.setOnClickListener(null);
    linearBlockSearchView = null;
    linearUnrequitedFollowersView.setOnClickListener(null);
    linearUnrequitedFollowersView = null;
    linearStoryView.setOnClickListener(null);
    linearStoryView = null;
    linearNotFollowersView.setOnClickListener(null);
    linearNotFollowersView = null;
    linearHistoryStoryView.setOnClickListener(null);
    linearHistoryStoryView = null;
    linearFansView.setOnClickListener(null);
    linearFansView = null;
  }
}
