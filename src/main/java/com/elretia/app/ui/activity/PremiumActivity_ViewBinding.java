/*
 * Copies each layout view into the matching field of a PremiumActivity and can later clear those
 * fields again. Both constructors look up every view by id in a source view; the one-argument form
 * uses the window's decor view, so setContentView must already have run. unbind nulls the same
 * fields and can succeed only once per instance.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

import me.relex.circleindicator.CircleIndicator;

public class PremiumActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private PremiumActivity target;

    @UiThread
    public PremiumActivity_ViewBinding(PremiumActivity target) {
        // The decor view covers the whole window, so any view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and the quoted field name goes into that message. Each class matches
        // the field's declared type, e.g. linearThreeMonthly is bound as a RelativeLayout.
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mCirclePageIndicator'", CircleIndicator.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTitleDesc = Utils.findRequiredViewAsType(source, R.id.titleDesc, "field 'mTitleDesc'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
        target.mLinearWeekly = Utils.findRequiredViewAsType(source, R.id.linearWeekly, "field 'mLinearWeekly'", LinearLayout.class);
        target.mTvTypeMonthly = Utils.findRequiredViewAsType(source, R.id.tvTypeMonthly, "field 'mTvTypeMonthly'", TextView.class);
        target.mTvAmountMonthly = Utils.findRequiredViewAsType(source, R.id.tvAmountMonthly, "field 'mTvAmountMonthly'", TextView.class);
        target.mLinearMonthly = Utils.findRequiredViewAsType(source, R.id.linearMonthly, "field 'mLinearMonthly'", LinearLayout.class);
        target.mTvTypeThreeMonthly = Utils.findRequiredViewAsType(source, R.id.tvTypeThreeMonthly, "field 'mTvTypeThreeMonthly'", TextView.class);
        target.mTvAmountThreeMonthly = Utils.findRequiredViewAsType(source, R.id.tvAmountThreeMonthly, "field 'mTvAmountThreeMonthly'", TextView.class);
        target.mRelativeThreeMonth = Utils.findRequiredViewAsType(source, R.id.relativeThreeMonth, "field 'mRelativeThreeMonth'", RelativeLayout.class);
        target.mLinearThreeMonthly = Utils.findRequiredViewAsType(source, R.id.linearThreeMonthly, "field 'mLinearThreeMonthly'", RelativeLayout.class);
        target.mRelativeAllPaymentGroup = Utils.findRequiredViewAsType(source, R.id.relativeAllPaymentGroup, "field 'mRelativeAllPaymentGroup'", RelativeLayout.class);
        target.mRelativeWeekly = Utils.findRequiredViewAsType(source, R.id.relativeWeekly, "field 'mRelativeWeekly'", RelativeLayout.class);
        target.mRelativeMonthly = Utils.findRequiredViewAsType(source, R.id.relativeMonthly, "field 'mRelativeMonthly'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PremiumActivity target = this.target;
        // A second call finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        // Nulls every field bound in the constructor, so the activity keeps no references to the
        // old views.
        target.btnBuy = null;
        target.ivClose = null;
        target.mViewPager = null;
        target.mCirclePageIndicator = null;
        target.mTvTitle = null;
        target.mTitleDesc = null;
        target.mTvType = null;
        target.mTvAmount = null;
        target.mLinearWeekly = null;
        target.mTvTypeMonthly = null;
        target.mTvAmountMonthly = null;
        target.mLinearMonthly = null;
        target.mTvTypeThreeMonthly = null;
        target.mTvAmountThreeMonthly = null;
        target.mRelativeThreeMonth = null;
        target.mLinearThreeMonthly = null;
        target.mRelativeAllPaymentGroup = null;
        target.mRelativeWeekly = null;
        target.mRelativeMonthly = null;
    }
}
