/*
 * Shows the accounts that MajorAnalysis.whoHinderMe reports, in a two-column grid, or shows an
 * empty-state message when there are none. The list is loaded once, from afterInjection, and
 * nothing reloads it while the screen is open.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Blocked;
import com.elretia.app.ui.adapter.BlockedFollowersAdapter;
import com.elretia.app.ui.http.service.MajorAnalysis;

import java.util.ArrayList;
import java.util.List;

public class BlockedProfileActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerBlockedFollowers)
    RecyclerView mRecyclerBlockedFollowers;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    private BlockedFollowersAdapter adapter;
    /**
     * Replaced by the analysis result in fillView; the initial empty list only covers the time
     * before that call.
     */
    private List<Blocked> blockedList = new ArrayList<>();

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_blocked_profile);
    }

    @Override
    protected void afterInjection() {
        fillView();
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() { return true; }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    private void fillView() {
        blockedList = MajorAnalysis.whoHinderMe();
        adapter = new BlockedFollowersAdapter(blockedList, this);
        mRecyclerBlockedFollowers.setAdapter(adapter);
        mRecyclerBlockedFollowers.setLayoutManager(new GridLayoutManager(this, 2));

        // A dedicated view pool, a 30-item view cache and a high-quality drawing cache keep
        // already-built grid cells around while scrolling.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerBlockedFollowers.setItemViewCacheSize(30);
        mRecyclerBlockedFollowers.setDrawingCacheEnabled(true);
        mRecyclerBlockedFollowers.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerBlockedFollowers.setRecycledViewPool(recycledViewPool);


        // The message is only ever shown, never hidden, which holds because the list is filled
        // once.
        if (blockedList.size() == 0) {
            mTvEmpty.setText(getString(R.string.sizi_engelleyen_kullanıcı_bulunamadi));
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

}
