/*
 * Binds six media image views and six matching video-marker images from a layout into the fields
 * of a MostEffectiveFollowersPagerAdapter, and clears them in unbind. The target here is the
 * adapter itself, not a per-row holder. Its fields therefore point at the views of the source
 * passed last, and each new binding overwrites them.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.util.GridRoundedImage;

public class MostEffectiveFollowersPagerAdapter_ViewBinding implements Unbinder {
  private MostEffectiveFollowersPagerAdapter target;

  /**
   * View lookups here must run on the main thread.
   */
  @UiThread
  public MostEffectiveFollowersPagerAdapter_ViewBinding(
      MostEffectiveFollowersPagerAdapter target, View source) {
    this.target = target;

    // Slots pair up by ordinal, First to Sixth: each GridRoundedImage media view has an ImageView
    // of the same ordinal for the video marker. Every id must be present in source, or binding
    // fails and names the field.
    target.mIvFirstMedia = Utils.findRequiredViewAsType(source, R.id.ivFirstMedia, "field 'mIvFirstMedia'", GridRoundedImage.class);
    target.mIvFirstIsVideo = Utils.findRequiredViewAsType(source, R.id.ivFirstIsVideo, "field 'mIvFirstIsVideo'", ImageView.class);
    target.mIvSecondMedia = Utils.findRequiredViewAsType(source, R.id.ivSecondMedia, "field 'mIvSecondMedia'", GridRoundedImage.class);
    target.mIvSecondIsVideo = Utils.findRequiredViewAsType(source, R.id.ivSecondIsVideo, "field 'mIvSecondIsVideo'", ImageView.class);
    target.mIvThirdMedia = Utils.findRequiredViewAsType(source, R.id.ivThirdMedia, "field 'mIvThirdMedia'", GridRoundedImage.class);
    target.mIvThirdIsVideo = Utils.findRequiredViewAsType(source, R.id.ivThirdIsVideo, "field 'mIvThirdIsVideo'", ImageView.class);
    target.mIvFourthMedia = Utils.findRequiredViewAsType(source, R.id.ivFourthMedia, "field 'mIvFourthMedia'", GridRoundedImage.class);
    target.mIvFourthIsVideo = Utils.findRequiredViewAsType(source, R.id.ivFourthIsVideo, "field 'mIvFourthIsVideo'", ImageView.class);
    target.mIvFifthMedia = Utils.findRequiredViewAsType(source, R.id.ivFifthMedia, "field 'mIvFifthMedia'", GridRoundedImage.class);
    target.mIvFifthIsVideo = Utils.findRequiredViewAsType(source, R.id.ivFifthIsVideo, "field 'mIvFifthIsVideo'", ImageView.class);
    target.mIvSixthMedia = Utils.findRequiredViewAsType(source, R.id.ivSixthMedia, "field 'mIvSixthMedia'", GridRoundedImage.class);
    target.mIvSixthIsVideo = Utils.findRequiredViewAsType(source, R.id.ivSixthIsVideo, "field 'mIvSixthIsVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears all twelve fields, after which the adapter holds no references into the layout; a
    // repeated unbind throws.
    MostEffectiveFollowersPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFirstMedia = null;
    target.mIvFirstIsVideo = null;
    target.mIvSecondMedia = null;
    target.mIvSecondIsVideo = null;
    target.mIvThirdMedia = null;
    target.mIvThirdIsVideo = null;
    target.mIvFourthMedia = null;
    target.mIvFourthIsVideo = null;
    target.mIvFifthMedia = null;
    target.mIvFifthIsVideo = null;
    target.mIvSixthMedia = null;
    target.mIvSixthIsVideo = null;
  }
}
