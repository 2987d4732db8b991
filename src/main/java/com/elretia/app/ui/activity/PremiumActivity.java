/*
 * Shows a subscription screen with an auto-advancing three-page pager and three price tiles, and
 * starts a purchase for the chosen tier. afterInjection caches the resources, then sets up the
 * pager and the click handlers, so it relies on the bound view fields already being filled. A
 * Timer thread ticks on a fixed schedule and posts a Runnable to a Handler, which moves the pager;
 * the page-change listener then swaps the title and description. Tapping a tile records the tier
 * in premiumType, which the buy button reads, and onDestroy stops the timer and any pending posts.
 */
package com.elretia.app.ui.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.interfaces.IBaseActivity;
import com.elretia.app.model.PremiumType;
import com.elretia.app.ui.adapter.AnimationPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class PremiumActivity extends BaseActivity implements IBaseActivity {
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circlePageIndicator)
    CircleIndicator mCirclePageIndicator;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.titleDesc)
    TextView mTitleDesc;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;
    @BindView(R.id.linearWeekly)
    LinearLayout mLinearWeekly;
    @BindView(R.id.tvTypeMonthly)
    TextView mTvTypeMonthly;
    @BindView(R.id.tvAmountMonthly)
    TextView mTvAmountMonthly;
    @BindView(R.id.linearMonthly)
    LinearLayout mLinearMonthly;
    @BindView(R.id.tvTypeThreeMonthly)
    TextView mTvTypeThreeMonthly;
    @BindView(R.id.tvAmountThreeMonthly)
    TextView mTvAmountThreeMonthly;
    @BindView(R.id.relativeThreeMonth)
    RelativeLayout mRelativeThreeMonth;
    @BindView(R.id.linearThreeMonthly)
    RelativeLayout mLinearThreeMonthly;
    @BindView(R.id.relativeAllPaymentGroup)
    RelativeLayout mRelativeAllPaymentGroup;
    @BindView(R.id.relativeWeekly)
    RelativeLayout mRelativeWeekly;
    @BindView(R.id.relativeMonthly)
    RelativeLayout mRelativeMonthly;
    /**
     * Cached in afterInjection and read by the tile click handlers to fetch their backgrounds.
     */
    private Resources res;
    /**
     * Timer, handler and update are created in initViewPager and stopped in onDestroy; they stay
     * null when initViewPager returns early, which is why onDestroy checks them.
     */
    private Timer timer;
    private Handler handler;
    private Runnable update;
    /**
     * Tier sent to the purchase flow when Buy is tapped; it stays MONTHLY unless a tile is tapped.
     */
    private PremiumType premiumType = PremiumType.MONTHLY;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_premium);
        setOnEventListener(this);
    }

    @Override
    protected void afterInjection() {
        res = getResources();

        initViewPager();
        initClickListener();
    }

    private void initClickListener() {
        ivClose.setOnClickListener(view -> finish());
        // Each tile handler sets premiumType, gives its own tile the selected background and gives
        // the other two the normal one, so only the last tapped tile looks selected.
        mRelativeWeekly.setOnClickListener(view -> {
            premiumType = PremiumType.WEEKLY;
            mRelativeWeekly.setBackground(res.getDrawable(R.drawable.bg_price_selected));
            mRelativeMonthly.setBackground(res.getDrawable(R.drawable.bg_price_normal));
            mRelativeThreeMonth.setBackground(res.getDrawable(R.drawable.bg_price_normal));
        });
        mRelativeMonthly.setOnClickListener(view -> {
            premiumType = PremiumType.MONTHLY;
            mRelativeMonthly.setBackground(res.getDrawable(R.drawable.bg_price_selected));
            mRelativeWeekly.setBackground(res.getDrawable(R.drawable.bg_price_normal));
            mRelativeThreeMonth.setBackground(res.getDrawable(R.drawable.bg_price_normal));
        });
        mRelativeThreeMonth.setOnClickListener(view -> {
            premiumType = PremiumType.THREE_MONTHLY;
            mRelativeThreeMonth.setBackground(res.getDrawable(R.drawable.bg_price_selected));
            mRelativeWeekly.setBackground(res.getDrawable(R.drawable.bg_price_normal));
            mRelativeMonthly.setBackground(res.getDrawable(R.drawable.bg_price_normal));
        });
        // premiumType is read at tap time, so the tier passed, in its string form, is the one last
        // tapped.
        btnBuy.setOnClickListener(view -> launchSubscriptionPurchaseFlow(premiumType.toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacks drops any update still queued on the handler, and cancel stops the timer
        // thread from posting more, so the pager is not moved after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacks(update);
        if (timer != null)
            timer.cancel();
    }

    private void initViewPager() {
        // Skips all setup when the activity is finishing, leaving timer and handler null.
        if (isFinishing()) return;

        // Page 0's text is set here because the listener added below fires only when the selected
        // page changes, not for the initial page.
        mTvTitle.setText(getString(R.string.sinirsiz_erisim));
        mTitleDesc.setText(getString(R.string.sinirsiz));

        mViewPager.setAdapter(new AnimationPagerAdapter(this));
        // Keeps up to three pages on either side of the current one alive, so pages are not
        // rebuilt as the pager cycles.
        mViewPager.setOffscreenPageLimit(3);

        mCirclePageIndicator.setViewPager(mViewPager);


        // Auto-advance the pager, wrapping back to the first page after the third
        handler = new Handler();
        // The Handler is tied to the looper of the thread running this method, so update moves the
        // pager on that thread rather than on the timer's thread.
        update = new Runnable() {
            public void run() {
                // Example: items go 0 → 1 → 2, then index 2 goes back to 0; the limit 2 matches
                // the three cases in onPageSelected.
                if (mViewPager.getCurrentItem() == 2) {
                    mViewPager.setCurrentItem(0, true);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            }
        };

        timer = new Timer();
        // The first tick comes after 1200 ms, then every 5000 ms; the task runs on the timer's own
        // thread, so it only posts update instead of touching views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1200, 5000);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0, 1 or 2 leaves the text unchanged.
                switch (position) {
                    case 0: {
                        mTvTitle.setText(getString(R.string.sinirsiz_erisim));
                        mTitleDesc.setText(getString(R.string.sinirsiz));
                        break;
                    }
                    case 1: {
                        mTvTitle.setText(getString(R.string.anlik));
                        mTitleDesc.setText(getString(R.string.anlik_desc));
                        break;
                    }
                    case 2: {
                        mTvTitle.setText(getString(R.string.grafikl));
                        mTitleDesc.setText(getString(R.string.grafik_desc));
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isBillingEnabled() {
        return true;
    }

    @Override
    public void onSuccessBuyPremium(boolean success) {
        // On true, reports RESULT_OK to the activity that started this one and closes; on false
        // the screen stays open.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
