/*
 * Attaches a media row holder's two views from the row view: the video marker image and the media
 * image of type GridImage. unbind nulls both again, and it works only once, because a second call
 * finds the stored target already cleared and throws.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.util.GridImage;

public class ProfileMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileMediaAdapter.MyViewHolder target;

  @UiThread
  public ProfileMediaAdapter$MyViewHolder_ViewBinding(ProfileMediaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row layout with these classes, or the required lookup fails
    // and cites the quoted field text.
    target.ivIsVideo = Utils.findRequiredViewAsType(source, R.id.ivIsVideo, "field 'ivIsVideo'", ImageView.class);
    target.mIvMedia = Utils.findRequiredViewAsType(source, R.id.ivMedia, "field 'mIvMedia'", GridImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMediaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIsVideo = null;
    target.mIvMedia = null;
  }
}
