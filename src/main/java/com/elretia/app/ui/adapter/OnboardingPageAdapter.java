/*
 * Provides the three onboarding pages from one shared row_onboarding_page layout that contains
 * three content blocks. instantiateItem inflates the layout and binds it into the adapter's own
 * fields. It then makes only the block for the position visible and hides the other two as
 * INVISIBLE, so they still take up space. The page view is the key for isViewFromObject and is
 * removed by destroyItem.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;

public class OnboardingPageAdapter extends PagerAdapter {
    /**
     * These bound fields belong to the adapter, not to a page, so after each instantiateItem they
     * point at the page inflated most recently.
     */
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDesc)
    TextView mTvDesc;
    @BindView(R.id.first)
    LinearLayout mFirst;
    @BindView(R.id.secondIvLogo)
    ImageView mSecondIvLogo;
    @BindView(R.id.secondTvTitle)
    TextView mSecondTvTitle;
    @BindView(R.id.secondTvDesc)
    TextView mSecondTvDesc;
    @BindView(R.id.second)
    LinearLayout mSecond;
    @BindView(R.id.thirdIvLogo)
    ImageView mThirdIvLogo;
    @BindView(R.id.thirdTvTitle)
    TextView mThirdTvTitle;
    @BindView(R.id.thirdTvDesc)
    TextView mThirdTvDesc;
    @BindView(R.id.third)
    LinearLayout mThird;
    private LayoutInflater layoutInflater;
    private Context context;

    public OnboardingPageAdapter(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at three to match the three blocks; a position outside 0 to 2 would skip the
        // switch and leave every block as the layout defines it.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.row_onboarding_page, container, false);
        // Binding must come before the switch, since the switch reads the freshly bound fields of
        // this page.
        ButterKnife.bind(this, view);
        switch (position) {
            case 0:
                // Only the first title comes from HTML; the other pages keep their layout text.
                mTvTitle.setText(Html.fromHtml(context.getString(R.string.onboarding_first_title)));
                mFirst.setVisibility(View.VISIBLE);
                mSecond.setVisibility(View.INVISIBLE);
                mThird.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mSecond.setVisibility(View.VISIBLE);
                mFirst.setVisibility(View.INVISIBLE);
                mThird.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mThird.setVisibility(View.VISIBLE);
                mFirst.setVisibility(View.INVISIBLE);
                mSecond.setVisibility(View.INVISIBLE);
                break;
        }
        container.addView(view);
        return view;
    }
}
