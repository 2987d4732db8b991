/*
 * Reads every Fans record from Realm sorted by total, highest first, and shows them in a vertical
 * list. When there are none, it shows an empty-state text instead. The query runs on the UI thread
 * once views are bound.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.ui.adapter.MostEffectiveFollowersAdapter;
import com.elretia.app.util.RealmHelper;

import io.realm.Sort;

import java.util.List;

public class MostEffectiveFollowersActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerMostEffectiveFollowers)
    RecyclerView mRecyclerMostEffectiveFollowers;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_most_effective_followers);
    }

    @Override
    protected void afterInjection() {
        // Runs after views are bound, so the list and empty text fields are set.
        fillView();
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    private void fillView() {
        // The sort in the predicate puts the largest total first. The "total" and -1 arguments are
        // passed to RealmHelper as they stand.
        List<Fans> fans = RealmHelper.findAll(Fans.class, "total", -1, query -> query.sort("total", Sort.DESCENDING));
        MostEffectiveFollowersAdapter mostEffectiveFollowersAdapter = new MostEffectiveFollowersAdapter(fans, this);
        mRecyclerMostEffectiveFollowers.setAdapter(mostEffectiveFollowersAdapter);
        mRecyclerMostEffectiveFollowers.setLayoutManager(new LinearLayoutManager(this));

        // An empty result leaves the list without rows and makes the empty text visible.
        if (fans.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.tv_most_effective_followers_empty));
        }
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }
}
