/*
 * Looks up each view the analysis detail screen needs inside a root view, casts it to the declared
 * type and stores it in the activity's fields, and routes clicks on the selected-date label to the
 * activity's handler. The constructor does every lookup and keeps the activity. Later, unbind
 * clears every field and the click listener and drops the activity. So binding must come first,
 * and unbind may run only once. The activity reference and the one listener-bearing view are the
 * only state the two steps share.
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
import com.elretia.app.view.NonSwipeableViewPager;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Callers keep this object as an Unbinder between binding and teardown, then call unbind when the
 * activity's views go away.
 */
public class AnalysisDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null at the start of unbind, so null means the bindings
     * were already cleared.
     */
    private AnalysisDetailActivity target;

    /**
     * Held apart from the activity's field so unbind can still remove the listener after
     * target.tvSelectedDate has been nulled.
     */
    private View tvSelectedDateView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    @UiThread
    public AnalysisDetailActivity_ViewBinding(AnalysisDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source or the view is not of the
     * requested class, and the quoted text names the field in that error. A failure partway leaves
     * the fields assigned before it in place.
     */
    @UiThread
    public AnalysisDetailActivity_ViewBinding(final AnalysisDetailActivity target, View source) {
        this.target = target;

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
        // This view needs both a field and a click handler, so it is found once as a plain View
        // and then cast for the field, and the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.tvSelectedDate, "field 'tvSelectedDate' and method 'onClickSelectedDate'");
        target.tvSelectedDate = Utils.castView(view, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
        tvSelectedDateView = view;
        // ButterKnife's debouncing listener drops further debounced clicks until the main thread's
        // next posted task runs, so a quick double tap calls onClickSelectedDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSelectedDate();
            }
        });
        target.tvCountFollowerTotal = Utils.findRequiredViewAsType(source, R.id.tvCountFollowerTotal, "field 'tvCountFollowerTotal'", TextView.class);
        target.tvFollowerPercentTotal = Utils.findRequiredViewAsType(source, R.id.tvFollowerPercentTotal, "field 'tvFollowerPercentTotal'", TextView.class);
        target.linearTotalFollowers = Utils.findRequiredViewAsType(source, R.id.linearTotalFollowers, "field 'linearTotalFollowers'", LinearLayout.class);
        target.tvCountLikeTotal = Utils.findRequiredViewAsType(source, R.id.tvCountLikeTotal, "field 'tvCountLikeTotal'", TextView.class);
        target.tvLikePercentTotal = Utils.findRequiredViewAsType(source, R.id.tvLikePercentTotal, "field 'tvLikePercentTotal'", TextView.class);
        target.linearTotalLike = Utils.findRequiredViewAsType(source, R.id.linearTotalLike, "field 'linearTotalLike'", LinearLayout.class);
        target.tvCountInteractionTotal = Utils.findRequiredViewAsType(source, R.id.tvCountInteractionTotal, "field 'tvCountInteractionTotal'", TextView.class);
        target.tvInteractionPercentTotal = Utils.findRequiredViewAsType(source, R.id.tvInteractionPercentTotal, "field 'tvInteractionPercentTotal'", TextView.class);
        target.linearTotalInteraction = Utils.findRequiredViewAsType(source, R.id.linearTotalInteraction, "field 'linearTotalInteraction'", LinearLayout.class);
        target.tvTagsTitle = Utils.findRequiredViewAsType(source, R.id.tvTagsTitle, "field 'tvTagsTitle'", TextView.class);
        target.tvTagsUsingCount = Utils.findRequiredViewAsType(source, R.id.tvTagsUsingCount, "field 'tvTagsUsingCount'", TextView.class);
        target.tvTagsLikeCount = Utils.findRequiredViewAsType(source, R.id.tvTagsLikeCount, "field 'tvTagsLikeCount'", TextView.class);
        target.linearLike = Utils.findRequiredViewAsType(source, R.id.linearLike, "field 'linearLike'", LinearLayout.class);
        target.tvTagsTitleSecond = Utils.findRequiredViewAsType(source, R.id.tvTagsTitleSecond, "field 'tvTagsTitleSecond'", TextView.class);
        target.tvTagsUsingCountSecond = Utils.findRequiredViewAsType(source, R.id.tvTagsUsingCountSecond, "field 'tvTagsUsingCountSecond'", TextView.class);
        target.tvTagsLikeCountSecond = Utils.findRequiredViewAsType(source, R.id.tvTagsLikeCountSecond, "field 'tvTagsLikeCountSecond'", TextView.class);
        target.linearLikeSecond = Utils.findRequiredViewAsType(source, R.id.linearLikeSecond, "field 'linearLikeSecond'", LinearLayout.class);
        target.tvTagsTitleThird = Utils.findRequiredViewAsType(source, R.id.tvTagsTitleThird, "field 'tvTagsTitleThird'", TextView.class);
        target.tvTagsUsingCountThird = Utils.findRequiredViewAsType(source, R.id.tvTagsUsingCountThird, "field 'tvTagsUsingCountThird'", TextView.class);
        target.tvTagsLikeCountThird = Utils.findRequiredViewAsType(source, R.id.tvTagsLikeCountThird, "field 'tvTagsLikeCountThird'", TextView.class);
        target.linearLikeThird = Utils.findRequiredViewAsType(source, R.id.linearLikeThird, "field 'linearLikeThird'", LinearLayout.class);
        // The layout's view must be a NonSwipeableViewPager or a subclass of it, or the cast check
        // throws.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NonSwipeableViewPager.class);
        target.tvEmptyTag = Utils.findRequiredViewAsType(source, R.id.tvEmptyTag, "field 'tvEmptyTag'", TextView.class);
        target.linearTagFirst = Utils.findRequiredViewAsType(source, R.id.linearTagFirst, "field 'linearTagFirst'", LinearLayout.class);
        target.linearTagSecond = Utils.findRequiredViewAsType(source, R.id.linearTagSecond, "field 'linearTagSecond'", LinearLayout.class);
        target.linearTagThird = Utils.findRequiredViewAsType(source, R.id.linearTagThird, "field 'linearTagThird'", LinearLayout.class);
    }

    /**
     * Clears the activity reference first, so a second call throws instead of running again. It
     * then nulls every bound field so the activity holds no views, and finally detaches the click
     * listener. Overriding classes must call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        AnalysisDetailActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise reach the listener step with
        // tvSelectedDateView already null.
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
        target.tvCountFollowerTotal = null;
        target.tvFollowerPercentTotal = null;
        target.linearTotalFollowers = null;
        target.tvCountLikeTotal = null;
        target.tvLikePercentTotal = null;
        target.linearTotalLike = null;
        target.tvCountInteractionTotal = null;
        target.tvInteractionPercentTotal = null;
        target.linearTotalInteraction = null;
        target.tvTagsTitle = null;
        target.tvTagsUsingCount = null;
        target.tvTagsLikeCount = null;
        target.linearLike = null;
        target.tvTagsTitleSecond = null;
        target.tvTagsUsingCountSecond = null;
        target.tvTagsLikeCountSecond = null;
        target.linearLikeSecond = null;
        target.tvTagsTitleThird = null;
        target.tvTagsUsingCountThird = null;
        target.tvTagsLikeCountThird = null;
        target.linearLikeThird = null;
        target.container = null;
        target.tvEmptyTag = null;
        target.linearTagFirst = null;
        target.linearTagSecond = null;
        target.linearTagThird = null;

        // The anonymous listener captured the activity in the constructor, so removing it stops
        // the label from keeping the activity reachable.
        tvSelectedDateView.setOnClickListener(null);
        tvSelectedDateView = null;
    }
}
