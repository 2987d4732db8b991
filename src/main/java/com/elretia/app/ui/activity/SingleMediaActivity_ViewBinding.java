/*
 * Assigns the ten views that SingleMediaActivity declares with @BindView and clears them again on
 * unbind. Unlike the settings binding, it attaches no listeners, and the two cover views are bound
 * as plain View without a type check. Every lookup is required, so a missing id throws during
 * construction.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.view.video.CameraAnimation;

public class SingleMediaActivity_ViewBinding implements Unbinder {
  private SingleMediaActivity target;

  /**
   * Searches from the window's decor view.
   */
  @UiThread
  public SingleMediaActivity_ViewBinding(SingleMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMediaActivity_ViewBinding(SingleMediaActivity target, View source) {
    this.target = target;

    target.mMediaAlpha = Utils.findRequiredView(source, R.id.mediaAlpha, "field 'mMediaAlpha'");
    target.mIvMedia = Utils.findRequiredViewAsType(source, R.id.ivMedia, "field 'mIvMedia'", ImageView.class);
    target.mVideoAlpha = Utils.findRequiredView(source, R.id.videoAlpha, "field 'mVideoAlpha'");
    target.mVideoViewWidget = Utils.findRequiredViewAsType(source, R.id.videoViewWidget, "field 'mVideoViewWidget'", VideoView.class);
    target.mCameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnimation, "field 'mCameraAnimation'", CameraAnimation.class);
    target.mVideoViewGroup = Utils.findRequiredViewAsType(source, R.id.videoViewGroup, "field 'mVideoViewGroup'", RelativeLayout.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'mTvLikeCount'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'mTvComment'", TextView.class);
    target.mLinearLikeAndComment = Utils.findRequiredViewAsType(source, R.id.linearLikeAndComment, "field 'mLinearLikeAndComment'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMediaActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaAlpha = null;
    target.mIvMedia = null;
    target.mVideoAlpha = null;
    target.mVideoViewWidget = null;
    target.mCameraAnimation = null;
    target.mVideoViewGroup = null;
    target.mTvLikeCount = null;
    target.mTvComment = null;
    target.mLinearLikeAndComment = null;
    target.mTvContent = null;
  }
}
