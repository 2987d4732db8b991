/*
 * Connects MostLikeMediaActivity's tab layout, pager and title fields to the views under a root
 * view, by default the window's decor view, and nulls them in unbind.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.elretia.app.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class MostLikeMediaActivity_ViewBinding implements Unbinder {
    private MostLikeMediaActivity target;

    @UiThread
    public MostLikeMediaActivity_ViewBinding(MostLikeMediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MostLikeMediaActivity_ViewBinding(MostLikeMediaActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises an exception that names the quoted
        // field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MostLikeMediaActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvTitle = null;
    }
}
