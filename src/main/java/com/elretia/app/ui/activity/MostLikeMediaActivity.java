/*
 * Shows two fragment pages, photos then videos, in a tabbed pager. An intent flag chooses the
 * top-rated or the min-rated fragment pair, and a second flag chooses the opening page.
 * afterInjection builds the adapter, links the TabLayout, registers the selection listener and
 * installs custom tab views, and only then selects the starting page, so a switch to the second
 * page runs through the listener and recolors both tabs. The tab view and title fields are shared
 * between createTab and that listener, which swaps the colors as the selection moves.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.ui.adapter.ViewPagerAdapter;
import com.elretia.app.ui.fragment.MinRatedPhotoFragment;
import com.elretia.app.ui.fragment.MinRatedVideoFragment;
import com.elretia.app.ui.fragment.TopRatedPhotoFragment;
import com.elretia.app.ui.fragment.TopRatedVideoFragment;
import com.elretia.app.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class MostLikeMediaActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Custom tab views and their text views, created once in createTab and reused by every
     * recolor.
     */
    private View tabFirst;
    private View tabSecond;
    private TextView tabFirstTitle;
    private TextView tabSeconTitle;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_most_like_media);
    }

    @Override
    protected void afterInjection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the min-rated branch changes the header text; the top-rated branch keeps the
            // layout's title.
            boolean isTopRated = bundle.getBoolean("extras.top.rated");
            if (isTopRated) {
                createTopRatedViewPager(mViewPager);
            } else {
                tvTitle.setText(getString(R.string.en_az_begeni_alan_paylasimlarim));
                createMinRatedViewPager(mViewPager);
            }

            // setupWithViewPager creates one tab per adapter page, so it must follow the adapter
            // setup and come before createTab, whose getTabAt calls would otherwise return null.
            mTabLayout.setupWithViewPager(mViewPager);
            tabLayoutClickListener();
            createTab();

            // Example: with is.photo false, setCurrentItem(1) moves the selection from tab 0 to
            // tab 1, so the listener gives tab 0 the unselected color and tab 1 the selected
            // color. With true, page 0 is already current, no selection event fires, and
            // createTab's initial colors stand.
            boolean isPhoto = bundle.getBoolean("is.photo");
            if (isPhoto) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }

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

    private void tabLayoutClickListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.top_rated_photos_fragment_title));
                        break;
                    case 1:
                        createTabIconAndText(false, 1, tabSecond, tabSeconTitle, getString(R.string.top_rated_videos_fragment_title));
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        createTabIconAndText(true, 0, tabFirst, tabFirstTitle, getString(R.string.top_rated_photos_fragment_title));

                        break;
                    case 1:
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.top_rated_videos_fragment_title));

                        break;

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void createTopRatedViewPager(ViewPager viewPager) {


        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new TopRatedPhotoFragment(), "Tab 1");
        adapter.addFrag(new TopRatedVideoFragment(), "Tab 2");
        // The offscreen limit equals the page count (2), so both fragments stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
    }

    private void createMinRatedViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MinRatedPhotoFragment(), "Tab 1");
        adapter.addFrag(new MinRatedVideoFragment(), "Tab 2");
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
    }

    /**
     * Inflates the custom tab layout twice with a null parent, so each tab gets its own view; tab
     * 0 starts selected and tab 1 unselected, which matches the pager's initial page 0.
     */
    private void createTab() {

        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);

        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.top_rated_photos_fragment_title));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.top_rated_videos_fragment_title));

    }

    /**
     * Sets tabView as the custom view of the tab at tabPosition on every call, writes the title,
     * and picks one of two text colors by isUnselected; the tab at that position must already
     * exist.
     */
    private void createTabIconAndText(boolean isUnselected, int tabPosition, View tabView, TextView tabText, String title) {
        mTabLayout.getTabAt(tabPosition).setCustomView(tabView);
        tabText.setText(title);
        if (isUnselected) {
            tabText.setTextColor(Color.parseColor("#3f404c"));
        } else {
            tabText.setTextColor(Color.parseColor("#537AE9"));
        }
    }
}
