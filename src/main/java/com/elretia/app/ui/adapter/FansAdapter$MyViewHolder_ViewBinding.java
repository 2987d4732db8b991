/*
 * Connects the avatar, name and like-count views of a fans row to a FansAdapter.MyViewHolder, and
 * clears them in unbind. Calling unbind a second time throws, because the first call drops the
 * held target.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FansAdapter.MyViewHolder target;

  @UiThread
  public FansAdapter$MyViewHolder_ViewBinding(FansAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every id must be present in the row with the given view type, or binding fails and names the
    // field.
    target.mIvCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivCircleProfile, "field 'mIvCircleProfile'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvProfileViewCount = Utils.findRequiredViewAsType(source, R.id.tvProfileViewCount, "field 'mTvProfileViewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCircleProfile = null;
    target.mTvName = null;
    target.mTvProfileViewCount = null;
  }
}
