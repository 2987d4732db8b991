/*
 * Wires the five views of one comment row into a CommentAdapter.MyViewHolder and later clears them
 * again. The constructor looks up each view by id inside the row and assigns it to the matching
 * holder field. unbind nulls those same fields and drops the stored holder, so a second call
 * throws.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.MyViewHolder target;

  @UiThread
  public CommentAdapter$MyViewHolder_ViewBinding(CommentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the given type, otherwise binding fails
    // with the quoted field name in its message.
    target.mIvCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivCircleProfile, "field 'mIvCircleProfile'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linearTop, "field 'mLinearTop'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'mTvComment'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCircleProfile = null;
    target.mTvName = null;
    target.mLinearTop = null;
    target.mTvComment = null;
    target.mTvDate = null;
  }
}
