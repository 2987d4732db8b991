/*
 * Binds the empty-state text, the title and the tag RecyclerView from the layout into
 * MyTagsActivity fields, and nulls them again on unbind, with no click listeners involved.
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

public class MyTagsActivity_ViewBinding implements Unbinder {
    private MyTagsActivity target;

    @UiThread
    public MyTagsActivity_ViewBinding(MyTagsActivity target) {
        // This uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView()
        );
    }

    @UiThread
    public MyTagsActivity_ViewBinding(MyTagsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty
                , "field 'tvEmpty'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle
                , "field 'tvTitle'", TextView.class);
        target.mRecyclerMyTags = Utils.findRequiredViewAsType(source, R.id.recyclerMyTags
                , "field 'mRecyclerMyTags'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because target is nulled below, a second unbind call reaches this check and throws.
        MyTagsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvEmpty = null;
        target.tvTitle = null;
        target.mRecyclerMyTags = null;
    }
}
