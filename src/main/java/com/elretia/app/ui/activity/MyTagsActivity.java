/*
 * Lists the stored Tags records in a vertical RecyclerView sorted by their like count, or by their
 * count, or shows an empty-state message when there are none. onCreateFinished sets the layout,
 * and afterInjection then reads an intent extra and calls initView to query and fill the list. The
 * remaining overrides set up an action bar whose left button closes the screen.
 */
package com.elretia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.adapter.MyTagsAdapter;
import com.elretia.app.util.RealmHelper;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MyTagsActivity extends BaseActivity {

    @BindView(R.id.recyclerMyTags)
    RecyclerView mRecyclerMyTags;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * These two flags choose the sort field and direction inside initView.
     */
    private boolean isLikeList = false;
    private boolean isTopRated = false;
    private List<Tags> tagsList = new ArrayList<>();

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_my_tags);
    }

    @Override
    protected void afterInjection() {
        isLikeList = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the key is absent, so extras without this key give the
            // ascending, least-liked order.
            isTopRated = bundle.getBoolean("extras.is.top.rated.tags");
            // If the intent has no extras, initView is never called, and both the list and the
            // empty text stay as the layout defines them.
            initView();
        }
    }

    private void initView() {
        if (tagsList.size() != 0) {
            tagsList.clear();
        }
        if (isLikeList) {
            if (isTopRated) {
                // The sort is passed as a lambda that is applied to the query, and in this
                // top-rated case the most-liked tags come first and the title keeps its layout
                // text.
                tagsList = RealmHelper.findAll(Tags.class, null, -1, query -> query.sort("like", Sort.DESCENDING));
            } else {
                // In ascending order the least-liked tags come first, so the title is changed to
                // match.
                tvTitle.setText(getString(R.string.en_az_begenilen_etitekler));
                tagsList = RealmHelper.findAll(Tags.class, null, -1, query -> query.sort("like", Sort.ASCENDING));
            }
        } else {
            tagsList = RealmHelper.findAll(Tags.class, null, -1, query -> query.sort("count", Sort.DESCENDING));
        }
        // An adapter and a vertical layout manager are attached only when there is data, and
        // otherwise the list is hidden (GONE) and the empty message is shown in its place.
        if (tagsList.size() != 0) {
            MyTagsAdapter adapter = new MyTagsAdapter(tagsList, this, isLikeList);
            mRecyclerMyTags.setAdapter(adapter);
            mRecyclerMyTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            tvEmpty.setText(getString(R.string.empty_hashtag));
            tvEmpty.setVisibility(View.VISIBLE);
            mRecyclerMyTags.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        // The left action bar button closes this activity.
        finish();
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }
}
