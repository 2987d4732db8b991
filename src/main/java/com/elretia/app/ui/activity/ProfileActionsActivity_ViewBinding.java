/*
 * Connects ProfileActionsActivity's annotated fields to views in a layout, ButterKnife style. The
 * constructor finds each view by id, checks its type and assigns it to the matching field on the
 * target. It also gives tvSelectedDate a debounced click listener that calls onClickSelectedDate.
 * unbind clears every field and the listener, and it may run only once per binding.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

public class ProfileActionsActivity_ViewBinding implements Unbinder
{
    /**
     * Held until unbind; a null value marks a binding that has already been cleared.
     */
    private ProfileActionsActivity target;
    private View tvSelectedDateView;

    @UiThread
    public ProfileActionsActivity_ViewBinding(ProfileActionsActivity activity) {
        // This uses the window's decor view as the root to search, so the activity's content view
        // must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActionsActivity_ViewBinding(final ProfileActionsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.tvCountFollower = Utils.findRequiredViewAsType(source, R.id.tvCountFollower, "field 'tvCountFollower'", TextView.class);
        target.tvFollowerPercent = Utils.findRequiredViewAsType(source, R.id.tvFollowerPercent, "field 'tvFollowerPercent'", TextView.class);
        target.linearNewFollowers = Utils.findRequiredViewAsType(source, R.id.linearNewFollowers, "field 'linearNewFollowers'", LinearLayout.class);
        target.tvCountLike = Utils.findRequiredViewAsType(source, R.id.tvCountLike, "field 'tvCountLike'", TextView.class);
        target.tvLikePercent = Utils.findRequiredViewAsType(source, R.id.tvLikePercent, "field 'tvLikePercent'", TextView.class);
        target.linearNewsLike = Utils.findRequiredViewAsType(source, R.id.linearNewsLike, "field 'linearNewsLike'", LinearLayout.class);
        target.tvCountInteraction = Utils.findRequiredViewAsType(source, R.id.tvCountInteraction, "field 'tvCountInteraction'", TextView.class);
        target.tvInteractionPercent = Utils.findRequiredViewAsType(source, R.id.tvInteractionPercent, "field 'tvInteractionPercent'", TextView.class);
        target.linearInteraction = Utils.findRequiredViewAsType(source, R.id.linearInteraction, "field 'linearInteraction'", LinearLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
        // The view is kept in a field so that unbind can remove the click listener it receives
        // here.
        View view = Utils.findRequiredView(source, R.id.tvSelectedDate, "field 'tvSelectedDate' and method 'onClickSelectedDate'");
        target.tvSelectedDate = Utils.castView(view, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
        tvSelectedDateView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so fast
        // repeated taps open only one calendar dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSelectedDate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileActionsActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.mTabLayout = null;
        target.tvCountFollower = null;
        target.tvFollowerPercent = null;
        target.linearNewFollowers = null;
        target.tvCountLike = null;
        target.tvLikePercent = null;
        target.linearNewsLike = null;
        target.tvCountInteraction = null;
        target.tvInteractionPercent = null;
        target.linearInteraction = null;
        target.chart = null;
        target.tvSelectedDate = null;
        // Removing the listener stops the view from keeping a reference back to the activity.
        tvSelectedDateView.setOnClickListener(null);
        tvSelectedDateView = null;
    }
}
