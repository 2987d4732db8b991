/*
 * Connects MostEffectiveFollowersDetailActivity's six view fields to the views under a given root
 * and clears them again. The one-argument constructor uses the activity window's decor view as
 * that root, and unbind may be called at most once.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.view.EnhancedWrapContentViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class MostEffectiveFollowersDetailActivity_ViewBinding implements Unbinder {
    private MostEffectiveFollowersDetailActivity target;

    @UiThread
    public MostEffectiveFollowersDetailActivity_ViewBinding(MostEffectiveFollowersDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MostEffectiveFollowersDetailActivity_ViewBinding(MostEffectiveFollowersDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under the root or the view is not of the given
        // class; the quoted field name appears in that message.
        target.mIvCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivCircleProfile, "field 'mIvCircleProfile'", CircleImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.mViewpagerMedia = Utils.findRequiredViewAsType(source, R.id.viewpagerMedia, "field 'mViewpagerMedia'", EnhancedWrapContentViewPager.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mCirclePageIndicator'", CircleIndicator.class);
        target.mRecyclerComments = Utils.findRequiredViewAsType(source, R.id.recyclerComments, "field 'mRecyclerComments'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MostEffectiveFollowersDetailActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws here
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that touches them, such as
        // fillViews, must not run.
        target.mIvCircleProfile = null;
        target.mTvTitle = null;
        target.tvEmpty = null;
        target.mViewpagerMedia = null;
        target.mCirclePageIndicator = null;
        target.mRecyclerComments = null;
    }
}
