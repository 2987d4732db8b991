/*
 * Runs a three-page onboarding pager with a dot indicator and Previous/Next buttons. Previous does
 * nothing on the first page. Next moves forward a page, or opens the landing page from the last
 * page. A page-change listener relabels Next so that the last page shows the login text. For
 * example, tapping Next on page 1 selects page 2, onPageSelected(2) sets the login label, and
 * tapping Next again navigates away.
 */
package com.elretia.app.ui.activity;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.ui.adapter.OnboardingPageAdapter;
import com.elretia.app.view.EnhancedWrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    EnhancedWrapContentViewPager mViewpager;
    @BindView(R.id.circlePageIndicator)
    CircleIndicator mCirclePageIndicator;
    @BindView(R.id.btnPrevious)
    Button mBtnPrevious;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.relativeBottom)
    RelativeLayout mRelativeBottom;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_onboarding);
    }

    @Override
    protected void afterInjection() {
        // The indicator has to be attached after the adapter is set, so that it can read the page
        // count from the pager.
        OnboardingPageAdapter onboardingPageAdapter = new OnboardingPageAdapter(this);
        mViewpager.setAdapter(onboardingPageAdapter);
        mCirclePageIndicator.setViewPager(mViewpager);

        mBtnPrevious.setOnClickListener(v->{
            if (mViewpager.getCurrentItem() != 0) {
                mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
            }
        });

        // page 2 is the last onboarding page
        mBtnNext.setOnClickListener(v -> {
            if (mViewpager.getCurrentItem() == 2) {
                getNavigationHelper().navigateToLandingPageActivity(this);
            }else {
                mViewpager.setCurrentItem(mViewpager.getCurrentItem()+1);
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The label follows every page change, including swipes. Moving back from page 2
                // to page 1 restores the next text.
                mBtnNext.setText(position == 2 ? getString(R.string.onboarding_page_login_btn) : getString(R.string.onboarding_page_next));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
