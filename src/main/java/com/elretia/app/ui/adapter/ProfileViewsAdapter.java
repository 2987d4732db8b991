package com.elretia.app.ui.adapter;

import android.content.Context;

import com.elretia.app.R;
import com.elretia.app.model.Relationship;

import java.util.List;

/**
 * Profile viewers below the top four: the rows of EarnedFollowersAdapter, with how many of their
 * interactions were seen. Tapping a row opens the profile.
 */
public class ProfileViewsAdapter extends EarnedFollowersAdapter {

    private final Context context;

    public ProfileViewsAdapter(List<Relationship> items, Context context) {
        super(items, context);
        this.context = context;
    }

    @Override
    protected String getInfo(Relationship item) {
        return item.getProfile_view_count() + context.getString(R.string.profile_views_user_count);
    }
}
