/*
 * Wires the activity's @BindView fields to views found by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set when it runs. Each lookup is required: a missing id or a view of
 * another class makes findRequiredViewAsType throw, with the field named in the message.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ProfileDetailActivity target;

    @UiThread
    public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target, View source) {
        this.target = target;

        // Each id here must match the @BindView annotation on the same field in the activity.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerProfileMedia = Utils.findRequiredViewAsType(source, R.id.recyclerProfileMedia, "field 'mRecyclerProfileMedia'", RecyclerView.class);
        target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'mIvProfile'", ImageView.class);
        target.mTvEdgeOwnerToTimeLineMedia = Utils.findRequiredViewAsType(source, R.id.tvEdgeOwnerToTimeLineMedia, "field 'mTvEdgeOwnerToTimeLineMedia'", TextView.class);
        target.mTvEdgeFollow = Utils.findRequiredViewAsType(source, R.id.tvEdgeFollow, "field 'mTvEdgeFollow'", TextView.class);
        target.mTvEdgeFollowedBy = Utils.findRequiredViewAsType(source, R.id.tvEdgeFollowedBy, "field 'mTvEdgeFollowedBy'", TextView.class);
        target.mBtnFollowUnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollowUnFollow, "field 'mBtnFollowUnFollow'", Button.class);
        target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'mTvProfileName'", TextView.class);
        target.mTvProfileUserName = Utils.findRequiredViewAsType(source, R.id.tvProfileUserName, "field 'mTvProfileUserName'", TextView.class);
        target.mLinearNameGroup = Utils.findRequiredViewAsType(source, R.id.linearNameGroup, "field 'mLinearNameGroup'", LinearLayout.class);
        target.tvBio = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBio'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer holds its views after unbind.
        target.tvEmpty = null;
        target.nestedScrollView = null;
        target.mRecyclerProfileMedia = null;
        target.mIvProfile = null;
        target.mTvEdgeOwnerToTimeLineMedia = null;
        target.mTvEdgeFollow = null;
        target.mTvEdgeFollowedBy = null;
        target.mBtnFollowUnFollow = null;
        target.mTvProfileName = null;
        target.mTvProfileUserName = null;
        target.mLinearNameGroup = null;
        target.tvBio = null;
    }
}
