/*
 * Builds a video view statistics screen from local Realm data. It sums the view counts of every
 * Media row flagged as video into one total label. It shows those videos in a horizontal list
 * ordered by view count, highest first, and all tags in a vertical list ordered by view_count.
 * Above these sits a two-page non-swipeable pager driven by a TabLayout whose tabs use inflated
 * custom views. afterInjection must build the pager before setupWithViewPager creates the tabs,
 * and the tabs must exist before createTab assigns views to them; after that, the tab listener
 * recolours each title as selection moves.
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
import com.elretia.app.ui.fragment.MostViewsFragment;
import com.elretia.app.ui.fragment.MostViewsMonthlyFragment;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TotalVideoViewActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.container)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvLikeCount)
    TextView mTvLikeCount;

    @BindView(R.id.recyclerViews)
    RecyclerView mRecyclerViews;

    @BindView(R.id.recyclerTags)
    RecyclerView mRecyclerTags;

    /**
     * Custom tab views and their title TextViews, created once in createTab and reused by the tab
     * listener on every selection change.
     */
    private TextView tabFirstTitle,tabSeconTitle;
    private View tabFirst,tabSecond;
    private List<Media> mediaList = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * Running sum filled once in initView; it starts at 0, so with no video rows the label shows
     * 0.
     */
    private long totalViewCount = 0;

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_total_video_view);
    }

    @Override
    protected void afterInjection() {

        // setupWithViewPager creates one tab per adapter page, so the pager and its adapter must
        // be ready before it runs, and createTab's getTabAt(0) and getTabAt(1) must come after it.
        createViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);

        tabLayoutClickListener();
        createTab();
        initView();


    }

    private void initView() {

        // Only video media, sorted by video_view_count descending; the horizontal list keeps this
        // order, so the most viewed video comes first.
        mediaList = RealmHelper.findAll(Media.class,null,-1,query ->
                query.equalTo("is_video",true)
        .sort("video_view_count",Sort.DESCENDING));


        // Example: counts 120, 30 and 5 add up to a total of 155.
        for (Media media : mediaList){
            totalViewCount = totalViewCount + media.getVideo_view_count();
        }

        mTvLikeCount.setText(String.valueOf(totalViewCount));


        mRecyclerViews.setAdapter(new MostLikeMediaAdapter(mediaList,TotalVideoViewActivity.this,
                TagType.VIDEO_VIEWS_COUNT, R.drawable.ic_izlenme_istatistikleri_small));
        mRecyclerViews.setLayoutManager(new LinearLayoutManager(TotalVideoViewActivity.this,
                LinearLayoutManager.HORIZONTAL,false));

        // All tags with no filter, most viewed first.
        tagsList = RealmHelper.findAll(Tags.class,null,-1,query ->
                query.sort("view_count", Sort.DESCENDING));

        mRecyclerTags.setAdapter(new MyTotalTagsAdapter(tagsList,TotalVideoViewActivity.this,
                TagType.VIDEO_VIEWS_COUNT,R.drawable.ic_izlenme));
        mRecyclerTags.setLayoutManager(new LinearLayoutManager(TotalVideoViewActivity.this));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }


    /**
     * A selected tab's title gets the highlight colour and an unselected one the plain colour;
     * each call also re-attaches the custom view and resets its text. Reselecting a tab changes
     * nothing.
     */
    private void tabLayoutClickListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        createTabIconAndText(false,0,tabFirst,tabFirstTitle,getString(R.string.weekly));
                        break;
                    case 1:
                        createTabIconAndText(false,1,tabSecond,tabSeconTitle,getString(R.string.monthly));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        createTabIconAndText(true,0,tabFirst,tabFirstTitle,getString(R.string.weekly));
                        break;
                    case 1:
                        createTabIconAndText(true,1,tabSecond,tabSeconTitle,getString(R.string.monthly));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFrag fixes the tab positions: position 0 is MostViewsFragment, labelled
     * weekly, and position 1 is MostViewsMonthlyFragment, labelled monthly. The "Tab 1" and "Tab
     * 2" titles are covered by the custom views.
     */
    private void createViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFrag(new MostViewsFragment(),"Tab 1");
        adapter.addFrag(new MostViewsMonthlyFragment(),"Tab 2");

        // An offscreen limit equal to the page count, here 2, keeps both fragments alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
    }

    /**
     * The views are inflated with no parent because setCustomView attaches them. The first tab
     * starts selected and the second unselected, which matches the pager's starting page 0.
     */
    private void createTab() {
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);

        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);

        createTabIconAndText(false,0,tabFirst,tabFirstTitle,getString(R.string.weekly));
        createTabIconAndText(true,1,tabSecond,tabSeconTitle,getString(R.string.monthly));
    }

    /**
     * position must be 0 or 1, the only tabs the two-page adapter creates. title must belong to
     * tabView so that the colour change shows on that tab.
     */
    private void createTabIconAndText(boolean unselected,int position , View tabView,TextView title , String titleText){
        mTabLayout.getTabAt(position).setCustomView(tabView);
        title.setText(titleText);

        if (unselected){
            title.setTextColor(Color.parseColor("#3f404c"));
        }else {
            title.setTextColor(Color.parseColor("#9441C7"));
        }
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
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

}
