/*
 * Shows like statistics for stored media. There is a two-page weekly/monthly pager with custom tab
 * views, the sum of like counts over all stored Media, a horizontal strip of media sorted by
 * likes, and a vertical list of tags sorted by likes. afterInjection sets the pager adapter and
 * calls setupWithViewPager before createTab, because createTab needs tabs 0 and 1 to exist for
 * getTabAt. A selection listener then recolours the shared tab title views each time the selected
 * tab changes.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.model.TagType;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.adapter.MostLikeMediaAdapter;
import com.elretia.app.ui.adapter.MyTotalTagsAdapter;
import com.elretia.app.ui.adapter.ViewPagerAdapter;
import com.elretia.app.ui.fragment.MostLikeFragment;
import com.elretia.app.ui.fragment.MostLikeMonthlyFragment;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TotalLikeActivity extends BaseActivity {

    @BindView(R.id.container)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvLikeCount)
    TextView mTvLikeCount;
    @BindView(R.id.recyclerLike)
    RecyclerView mRecyclerLike;
    @BindView(R.id.recyclerTags)
    RecyclerView mRecyclerTags;
    /**
     * These views are inflated once in createTab and reused by the listener, which only changes
     * their text and colour.
     */
    private View tabFirst;
    private TextView tabFirstTitle;
    private TextView tabSeconTitle;
    private View tabSecond;
    private List<Media> mediaLikersList = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * The sum is held in a long so that large totals over many media do not overflow. It is only
     * added to in initView.
     */
    private long totalLikeCount=0;


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_total_like);
    }

    @Override
    protected void afterInjection() {
        createViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        tabLayoutClickListener();
        createTab();
        initView();
    }

    /**
     * Media are sorted by like count in descending order, so the strip starts with the most-liked
     * item. For likes of 10, 4 and 1 the total is 15, and the label shows "15".
     */
    private void initView() {
        mediaLikersList = RealmHelper.findAll(Media.class, null, -1,
                r -> r.sort("edge_media_preview_like", Sort.DESCENDING));
        for (Media m : mediaLikersList) {
            totalLikeCount += m.getEdge_media_preview_like();
        }
        mTvLikeCount.setText(String.valueOf(totalLikeCount));
        mRecyclerLike.setAdapter(new MostLikeMediaAdapter(mediaLikersList, this, TagType.LIKE_COUNT, R.drawable.ic_likes_small));
        // The like strip scrolls horizontally, while the tag list uses the default vertical
        // layout.
        mRecyclerLike.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Tags are ordered by their like field, highest first.
        tagsList = RealmHelper.findAll(Tags.class, null, -1,
                r -> r.sort("like", Sort.DESCENDING));
        mRecyclerTags.setAdapter(new MyTotalTagsAdapter(tagsList, this, TagType.LIKE_COUNT, R.drawable.ic_heart));
        mRecyclerTags.setLayoutManager(new LinearLayoutManager(this));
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
    protected void onLeftButtonClick() {
        finish();
    }

    /**
     * Selecting a tab paints its title #EC5657, and deselecting it paints it grey. Positions other
     * than 0 and 1 are ignored, and reselecting a tab changes nothing.
     */
    private void tabLayoutClickListener() {
        mTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        switch (tab.getPosition()) {
                            case 0:
                                createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
                                break;
                            case 1:
                                createTabIconAndText(false, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        switch (tab.getPosition()) {
                            case 0:
                                createTabIconAndText(true, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
                                break;
                            case 1:
                                createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));
                                break;
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                }
        );
    }

    private void createViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MostLikeFragment(), "Tab 1");
        adapter.addFrag(new MostLikeMonthlyFragment(), "Tab 2");
        // The offscreen limit equals the page count (2), so neither fragment is destroyed when
        // switching tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
    }

    /**
     * The views are inflated without a parent because setCustomView attaches them. Tab 0 starts
     * selected-coloured and tab 1 grey, to match the pager opening on page 0.
     */
    private void createTab() {
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);

        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.weekly));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.monthly));
    }

    /**
     * unselected true paints the title grey (#3f404c) for an unselected tab. false paints it #EC5657
     * for the selected one.
     */
    private void createTabIconAndText(boolean unselected, int position, View tabCustom, TextView tabCustomTitle, String title) {
        // getTabAt is null for a missing position. Tabs 0 and 1 exist because the adapter has two
        // pages and setupWithViewPager has run.
        mTabLayout.getTabAt(position).setCustomView(tabCustom);
        tabCustomTitle.setText(title);

        if (unselected) {
            tabCustomTitle.setTextColor(Color.parseColor("#3f404c"));
        } else {
            tabCustomTitle.setTextColor(Color.parseColor("#EC5657"));
        }
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return  true;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

}
