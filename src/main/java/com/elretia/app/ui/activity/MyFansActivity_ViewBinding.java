/*
 * Connects the fans screen's views to fields of MyFansActivity and sends clicks on four row
 * containers to its onViewClicked method. The constructor looks up each view by id under a source
 * view, which defaults to the window's decor view, and stores it in the matching activity field.
 * It keeps the four clickable containers in its own fields so that unbind can later detach their
 * listeners. unbind clears every activity field and listener and may run only once, because it
 * nulls target and a second call throws.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elretia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFansActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where null marks the bindings as cleared.
     */
    private MyFansActivity target;

    /**
     * Keeps the four clickable containers here as well as in the activity, because unbind nulls
     * the activity fields before it removes the listeners and still needs these references.
     */
    private View linearFirstView;
    private View linearSecondView;
    private View linearThirdView;
    private View linearFourthView;

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        // The decor view is used as the lookup root, so the activity must already have called
        // setContentView before this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView()
        );
    }

    @UiThread
    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        // This single local is reused for each of the four clickable containers in turn.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle
                , "field 'mTvTitle'", TextView.class);
        target.mIvFirstCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivFirstCircleProfile
                , "field 'mIvFirstCircleProfile'", CircleImageView.class);
        target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName
                , "field 'mTvFirstName'", TextView.class);
        target.mTvFirstUserName = Utils.findRequiredViewAsType(source, R.id.tvFirstUserName
                , "field 'mTvFirstUserName'", TextView.class);
        target.mTvFirstLikesCount = Utils.findRequiredViewAsType(source, R.id.tvFirstLikesCount
                , "field 'mTvFirstLikesCount'", TextView.class);
        target.mIvSecondCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivSecondCircleProfile
                , "field 'mIvSecondCircleProfile'", CircleImageView.class);
        target.mTvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName
                , "field 'mTvSecondName'", TextView.class);
        target.mTvSecondUserName = Utils.findRequiredViewAsType(source, R.id.tvSecondUserName
                , "field 'mTvSecondUserName'", TextView.class);
        target.mTvSecondLikesCount = Utils.findRequiredViewAsType(source, R.id.tvSecondLikesCount
                , "field 'mTvSecondLikesCount'", TextView.class);
        target.mIvThirdCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivThirdCircleProfile
                , "field 'mIvThirdCircleProfile'", CircleImageView.class);
        target.mTvThirdName = Utils.findRequiredViewAsType(source, R.id.tvThirdName
                , "field 'mTvThirdName'", TextView.class);
        target.mTvThirdUserName = Utils.findRequiredViewAsType(source, R.id.tvThirdUserName
                , "field 'mTvThirdUserName'", TextView.class);
        target.mTvThirdLikesCount = Utils.findRequiredViewAsType(source, R.id.tvThirdLikesCount
                , "field 'mTvThirdLikesCount'", TextView.class);
        target.mIvFourthCircleProfile = Utils.findRequiredViewAsType(source, R.id.ivFourthCircleProfile
                , "field 'mIvFourthCircleProfile'", CircleImageView.class);
        target.mTvFourthName = Utils.findRequiredViewAsType(source, R.id.tvFourthName
                , "field 'mTvFourthName'", TextView.class);
        target.mTvFourthUserName = Utils.findRequiredViewAsType(source, R.id.tvFourthUserName
                , "field 'mTvFourthUserName'", TextView.class);
        target.mTvFourthLikesCount = Utils.findRequiredViewAsType(source, R.id.tvFourthLikesCount
                , "field 'mTvFourthLikesCount'", TextView.class);
        target.mRecyclerMyTags = Utils.findRequiredViewAsType(source, R.id.recyclerMyTags
                , "field 'mRecyclerMyTags'", RecyclerView.class);
        // The lookup and the cast are separate steps so the same View object can be stored in the
        // field and also get the listener, and the message names both the field and the method it
        // serves.
        view = Utils.findRequiredView(source
                , R.id.linearFirst, "field 'mLinearFirst' and method 'onViewClicked'");
        target.mLinearFirst = Utils.castView(view, R.id.linearFirst, "field 'mLinearFirst'"
                , LinearLayout.class);
        linearFirstView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and all four rows call the same
        // onViewClicked, so that method must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This uses the final constructor parameter rather than this.target, which is why
                // unbind must remove the listener to let go of the activity.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source
                , R.id.linearSecond, "field 'mLinearSecond' and method 'onViewClicked'");
        target.mLinearSecond = Utils.castView(view, R.id.linearSecond, "field 'mLinearSecond'"
                , LinearLayout.class);
        linearSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source
                , R.id.linearThird, "field 'mLinearThird' and method 'onViewClicked'");
        target.mLinearThird = Utils.castView(view, R.id.linearThird, "field 'mLinearThird'"
                , LinearLayout.class);
        linearThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source
                , R.id.linearFourth, "field 'mLinearFourth' and method 'onViewClicked'");
        target.mLinearFourth = Utils.castView(view, R.id.linearFourth, "field 'mLinearFourth'"
                , LinearLayout.class);
        linearFourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be nulled at once, and a repeated unbind
        // fails fast here.
        MyFansActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field lets the activity stop pointing at views from its old layout.
        target.mTvTitle = null;
        target.mIvFirstCircleProfile = null;
        target.mTvFirstName = null;
        target.mTvFirstUserName = null;
        target.mTvFirstLikesCount = null;
        target.mIvSecondCircleProfile = null;
        target.mTvSecondName = null;
        target.mTvSecondUserName = null;
        target.mTvSecondLikesCount = null;
        target.mIvThirdCircleProfile = null;
        target.mTvThirdName = null;
        target.mTvThirdUserName = null;
        target.mTvThirdLikesCount = null;
        target.mIvFourthCircleProfile = null;
        target.mTvFourthName = null;
        target.mTvFourthUserName = null;
        target.mTvFourthLikesCount = null;
        target.mRecyclerMyTags = null;
        target.mLinearFirst = null;
        target.mLinearSecond = null;
        target.mLinearThird = null;
        target.mLinearFourth = null;

        // Each anonymous listener captured the activity, so detaching it from the kept view breaks
        // that link before the reference itself is dropped.
        linearFirstView.setOnClickListener(null);
        linearFirstView = null;
        linearSecondView.setOnClickListener(null);
        linearSecondView = null;
        linearThirdView.setOnClickListener(null);
        linearThirdView = null;
        linearFourthView.setOnClickListener(null);
        linearFourthView = null;
    }
}
