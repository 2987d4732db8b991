/*
 * Abstract base for the app's screens: onCreate runs a fixed setup sequence, and subclasses switch
 * on billing, a custom action bar and a left sliding menu by overriding boolean hooks that all
 * default to false. Action bar content comes from hooks that return resource ids or text, where 0
 * or an empty string means hide the view or keep the layout's default. Billing results flow from
 * BillingManager into the inner UpdateListener. It updates the premium flag in preferences, a
 * OneSignal tag and the registered IBaseActivity callback. The menu header is filled from the
 * stored Profile in onStart and from sticky profile events on the shared EventBus, and logout from
 * the menu wipes preferences and stored Realm data before returning to login.
 */
package com.elretia.app.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elretia.app.R;
import com.elretia.app.billing.BillingManager;
import com.elretia.app.interfaces.IBaseActivity;
import com.elretia.app.model.Activities;
import com.elretia.app.model.Blocked;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.Fans;
import com.elretia.app.model.LastProfileViewResponse;
import com.elretia.app.model.LastViewProfile;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.MenuItem;
import com.elretia.app.model.MenuItemType;
import com.elretia.app.model.PremiumType;
import com.elretia.app.model.Profile;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Story;
import com.elretia.app.model.StoryDate;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.model.Tags;
import com.elretia.app.model.VideoViewAnalysis;
import com.elretia.app.model.ViewAnalysis;
import com.elretia.app.receiver.AnalysisNotificationReceiver;
import com.elretia.app.ui.adapter.MenuItemListAdapter;
import com.elretia.app.util.AnimationUtil;
import com.elretia.app.util.IabHelper;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.NavigationHelper;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.StaticVariables;
import com.elretia.app.util.Utils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Subclasses implement onCreateFinished and afterInjection. ButterKnife binds right after
 * onCreateFinished returns, so any layout whose views are bound must already be set by then.
 * afterInjection runs once the bound fields are available.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the binding made in onCreate and is released in onDestroy.
     */
    private Unbinder unBinder;
    private Handler mHandler = new Handler();

    /**
     * The menu header views are assigned only in attachSlidingMenu, so they stay null unless
     * shouldShowSlidingMenu returns true. Every use below checks that hook first.
     */
    private TextView tvName;
    private TextView tvUserName;
    private ListView menuLV;
    private View viewMenuList;
    private CircleImageView ivCircleProfile;

    /**
     * Shared by all screens and set lazily by getEventBus.
     */
    private static EventBus eventBus;
    protected abstract void onCreateFinished();
    protected abstract void afterInjection();

    /**
     * Stays null when the menu is not attached; onLeftButtonClick checks for that.
     */
    private SlidingMenu slidingMenu;

    /**
     * The action bar views are assigned only in processActionBar, which runs only when
     * isActionBarEnabled returns true.
     */
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageButton rightSettingsButton;
    private LinearLayout rightContainerLayout;
    private LinearLayout leftContainerLayout;
    private TextView actionTitleTV;
    private TextView mTvActionRightTitle;
    private RelativeLayout actionRootLayout;
    private ImageView imgActionCenterIV;
    private TextView mTvActionLeftMenuText;
    /**
     * Callback set through setOnEventListener; it is told when a premium subscription is found.
     */
    private IBaseActivity iBaseActivity;
    /**
     * Created only when isBillingEnabled returns true, so the purchase launchers and onDestroy
     * check it for null.
     */
    public BillingManager mBillingManager;
    public UpdateListener mUpdateListener;
    IabHelper mHelper;
    private String TAG = "Reaports";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the screen is being restored after the process was recreated.
        // The app is restarted from SplashScreen instead of rebuilding this screen. finish does
        // not return early, so the rest of onCreate still runs.
        if (savedInstanceState != null) {
            reLaunchApplication();
        }
        // Billing is set up before onCreateFinished, so a subclass can already launch purchase
        // flows from there.
        if (isBillingEnabled()){
            manageInAppBilling();
        }
        onCreateFinished();

        unBinder = ButterKnife.bind(this);
        afterInjection();

        // The action bar is built before the sliding menu is attached, so the window the menu
        // wraps already has the custom bar in it.
        if (isActionBarEnabled())
            processActionBar();

        if (shouldShowSlidingMenu())
            attachSlidingMenu();


    }
    /**
     * Hook, false by default; when it returns true, onCreate creates the billing manager.
     */
    protected boolean isBillingEnabled(){
        return false;
    }

    /**
     * Creates the listener and passes it to BillingManager with this activity, so purchase results
     * come back to UpdateListener.
     */
    protected void manageInAppBilling(){

        mUpdateListener = new UpdateListener();
        mBillingManager = new BillingManager(this, mUpdateListener);
    }


    /**
     * Receives BillingManager results and turns them into the premium flag, the OneSignal tag and
     * the IBaseActivity callback.
     */
    private class UpdateListener implements BillingManager.BillingUpdatesListener{

        /**
         * The last non-empty purchase list from onPurchasesUpdated; onConsumeFinished looks tokens
         * up in it.
         */
        List<Purchase> lastPurchaseList;
        @Override
        public void onBillingClientSetupFinished() {

        }

        @Override
        public void onConsumeFinished(String token, int result) {

            for (int i = 0; i < lastPurchaseList.size(); i++) {
                Purchase purchase = lastPurchaseList.get(i);
                if (purchase.getPurchaseToken().equals(token)){

                }
            }

        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // An empty list means nothing is owned: premium becomes 0, the tag becomes "False",
            // and the loop is skipped.
            if (purchases.size() == 0) {

                getPreferencesHelper().setPremium(0);
                OneSignal.sendTag("Premium", "False");
                MyLog.log("PREMİUM DEĞİL");
                return;
            }

            // Kept so onConsumeFinished can match the token of a purchase consumed further down.
            lastPurchaseList = purchases;
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                // A SKU equal to any of the three PremiumType names sets premium to 1, sends the
                // tag "True" and calls onSuccessBuyPremium(true). For example, a list holding one
                // MONTHLY purchase and one other SKU marks premium and consumes the other one.
                if (purchase.getSku().equals(PremiumType.WEEKLY.toString()) || purchase.getSku().equals(PremiumType.MONTHLY.toString()) || purchase.getSku().equals(PremiumType.THREE_MONTHLY.toString())) {
                    if (purchase.getSku().equals(PremiumType.WEEKLY.toString())) {
                        iBaseActivity.onSuccessBuyPremium(true);
                        getPreferencesHelper().setPremium(1);
                        OneSignal.sendTag("Premium", "True");
                    } else if (purchase.getSku().equals(PremiumType.MONTHLY.toString())) {
                        iBaseActivity.onSuccessBuyPremium(true);
                        getPreferencesHelper().setPremium(1);
                        OneSignal.sendTag("Premium", "True");
                    } else if (purchase.getSku().equals(PremiumType.THREE_MONTHLY.toString())) {
                        iBaseActivity.onSuccessBuyPremium(true);
                        getPreferencesHelper().setPremium(1);
                        OneSignal.sendTag("Premium", "True");
                    }
                    MyLog.log("PREMİUM OLDU");
                } else {
                    // Any other SKU is consumed asynchronously; BillingManager later reports it
                    // through onConsumeFinished with this token.
                    mBillingManager.consumeAsync(purchase.getPurchaseToken());
                }
            }

        }
    }

    /**
     * Registers the receiver of premium notifications from UpdateListener.
     */
    public void setOnEventListener(IBaseActivity iBaseActivity){
        this.iBaseActivity = iBaseActivity;
    }

    /**
     * Starts a subscription purchase; it does nothing when billing was not enabled.
     */
    protected void launchSubscriptionPurchaseFlow(final String sku){
        if (mBillingManager != null){
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }

    /**
     * Same as above, but for a one-time in-app product.
     */
    protected void launchProductPurchaseFlow(final String sku){
        if (mBillingManager != null){
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.INAPP);
        }
    }


    /**
     * Because the subscription is sticky, the last profile event posted is also delivered as soon
     * as onStart registers. The header therefore fills even when the event was posted before this
     * screen existed. The hook check keeps it away from header views that were never looked up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSendMedia(EventbusDataEvents.profile event) {
        if (shouldShowSlidingMenu()){
            tvName.setText(event.getProfile().getFull_name());
            tvUserName.setText(event.getProfile().getUsername());

            Glide.with(this).load(event.getProfile().getProfile_pic_url_hd()).into(ivCircleProfile);
        }
    }

    /**
     * Hook, false by default; when it returns true, onCreate attaches the menu and the header is
     * filled.
     */
    public boolean shouldShowSlidingMenu() {
        return false;
    }

    private void attachSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        // The menu opens by dragging from the edge margin, not from anywhere on the content.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        slidingMenu.setFadeDegree(0.5f);
        // SLIDING_WINDOW moves the whole window, including the action bar, when the menu opens.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        // The menu layout must be set before the findViewById calls below, because those views
        // live inside it.
        slidingMenu.setMenu(R.layout.layout_left_sliding_menu);

        menuLV = findViewById(R.id.menuLV);
        LinearLayout rootLayout = findViewById(R.id.rootLayout);

        // Header and footer are added before setAdapter. The header shifts every row position by
        // one, which handleMenuItemClick accounts for.
        addHeaderViewToMenuListView();
        addFooterViewToMenuListView();
        tvName = findViewById(R.id.tvProfileName);
        tvUserName = findViewById(R.id.tvProfileUserName);
        ivCircleProfile = findViewById(R.id.ivCircleProfile);

        LinearLayout linearLogOUT = findViewById(R.id.linearLogout);
        linearLogOUT.setOnClickListener(menuButtonsClickListener);

        MenuItemListAdapter adapter = new MenuItemListAdapter(this, getMenuList());
        menuLV.setAdapter(adapter);
        // The clicked row is marked selected and kept in viewMenuList; position counts the header
        // as 0.
        menuLV.setOnItemClickListener((parent, view, position, id) -> {
            view.setSelected(true);
            viewMenuList = view;
            handleMenuItemClick(position, view);
        });

        // Checked each time the menu opens: while the active-service flag is true, logout is
        // disabled and dimmed to 0.2 alpha.
        slidingMenu.setOnOpenedListener(() -> {
            if (getPreferencesHelper().getActiveService()){
                linearLogOUT.setEnabled(false);
                linearLogOUT.setClickable(false);
                linearLogOUT.setAlpha(0.2f);
            }else{
                linearLogOUT.setEnabled(true);
                linearLogOUT.setClickable(true);
                linearLogOUT.setAlpha(1f);
            }
        });

        linearLogOUT.setOnClickListener(v -> {

            AnimationUtil.viewClickAlphaAnimation(linearLogOUT, 50, 0.7f);

            // Turns off the notification receiver component without killing the app process. The
            // catch lets logout go on if either call throws.
            try {
                PackageManager pm  = getPackageManager();
                ComponentName componentName = new ComponentName(this, AnalysisNotificationReceiver.class);
                pm.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                unregisterReceiver(new AnalysisNotificationReceiver());
            }catch (Exception e){

            }

            // Preferences are cleared first, then every listed Realm model class is emptied, so
            // the next login starts with no cached account data.
            getPreferencesHelper().clear();

            RealmHelper.deleteAll(RealmString.class);
            RealmHelper.deleteAll(Activities.class);
            RealmHelper.deleteAll(Profile.class);
            RealmHelper.deleteAll(Blocked.class);
            RealmHelper.deleteAll(MediaLikers.class);
            RealmHelper.deleteAll(MediaCommenters.class);
            RealmHelper.deleteAll(Relationship.class);
            RealmHelper.deleteAll(Tags.class);
            RealmHelper.deleteAll(Fans.class);
            RealmHelper.deleteAll(Media.class);
            RealmHelper.deleteAll(ViewAnalysis.class);
            RealmHelper.deleteAll(VideoViewAnalysis.class);
            RealmHelper.deleteAll(LastProfileViewResponse.class);
            RealmHelper.deleteAll(LastViewProfile.class);

            RealmHelper.deleteAll(Story.class);
            RealmHelper.deleteAll(StoryDate.class);
            RealmHelper.deleteAll(StoryViewersRealm.class);

            // Goes to the login screen and closes this one.
            getNavigationHelper().navigateToInstagramLoginActivity(this);
            finish();
        });

        Utils.fixSoftButtonsHeightProblem(this, rootLayout);
    }

    /**
     * Plays a short alpha animation, sends the logout view to the landing page, and closes the
     * menu without animation.
     */
    private View.OnClickListener menuButtonsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnimationUtil.viewClickAlphaAnimation(v, 50, 0.5f);

            if (v.getId()==R.id.linearLogout){
                getNavigationHelper().navigateToLandingPageActivity(BaseActivity.this);
                finish();
            }

            slidingMenu.toggle(false);
        }
    };

    /**
     * Maps StaticVariables.menuItemType to list rows 0 to 3; any other type leaves the selection
     * unchanged.
     */
    private void setSelectorColor() {
        switch (StaticVariables.menuItemType) {
            case HOME_PAGE:
                menuLV.setSelection(0);
                break;

            case PROFILE_VIEWERS:
                menuLV.setSelection(1);
                break;

            case ANALYSIS_TOOLS:
                menuLV.setSelection(2);
                break;

            case SETTINGS:
                menuLV.setSelection(3);
                break;

            default:
                break;
        }
    }

    /**
     * Pairs each menu string with the drawable at the same index in menu_images. A missing
     * drawable gives -1, and the item count follows the string array. For example, four strings
     * give four items whatever the image array's length.
     */
    private MenuItem[] getMenuList() {
        String[] menuItems = getResources().getStringArray(R.array.menu_items);
        TypedArray ta = getResources().obtainTypedArray(R.array.menu_images);
        MenuItem[] menuItemArray = new MenuItem[menuItems.length];

        for (int i = 0; i < menuItems.length; i++) {
            menuItemArray[i] = new MenuItem(menuItems[i], ta.getResourceId(i, -1));
        }
        // The TypedArray must be recycled once the ids are read.
        ta.recycle();

        return menuItemArray;
    }

    private void addHeaderViewToMenuListView() {
        // The count check keeps a second header from being added if this runs again. The header is
        // added as not selectable.
        if (menuLV.getHeaderViewsCount() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_header_menu_list, null);
            menuLV.addHeaderView(view, null, false);
        }
    }

    private void addFooterViewToMenuListView() {
        if (menuLV.getFooterViewsCount() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_footer_menu_list, null);
            menuLV.addFooterView(view, null, false);
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
     */
    protected void changeStatusBarColor(int color) {
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    protected void hideStatusBar() {
        // Before Jelly Bean, only the window fullscreen flag is available. Later versions use the
        // system UI flag and also hide the support action bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    // Light status bar: status bar icons become dark
    protected void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the current flags and only ORs in the light bit, so other system UI flags set
            // earlier are kept.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();

            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(activity.getWindow().getDecorView().getSolidColor());
        }
    }

    // Dark status bar: status bar icons become white
    protected void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();

            // Clears only the light bit and leaves the rest of the flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Each case navigates only when the target is not already the current menuItemType, then
     * records it. For example, tapping list position 2 gives case 1. Profile viewers needs a
     * non-zero premium value; otherwise the premium screen opens and the type is not changed. Any
     * other position only closes the menu.
     */
    private void handleMenuItemClick(int position, View view) {
        // position 0 is the list header
        switch (position - 1) {
            case 0:
                if (StaticVariables.menuItemType != MenuItemType.HOME_PAGE) {
                    getNavigationHelper().navigateToHomeActivity(this);
                    StaticVariables.menuItemType = MenuItemType.HOME_PAGE;
                }
                break;

            case 1:
                if (StaticVariables.menuItemType != MenuItemType.PROFILE_VIEWERS) {
                    if (getPreferencesHelper().getPremium() == 0) {
                        getNavigationHelper().navigateToPremiumActivity(this);
                    } else {
                        getNavigationHelper().navigateToProfileViewers(this);
                        StaticVariables.menuItemType = MenuItemType.PROFILE_VIEWERS;
                    }
                }
                break;

            case 2:
                if (StaticVariables.menuItemType != MenuItemType.ANALYSIS_TOOLS) {
                    getNavigationHelper().navigateToAnalysisToolsActivity(this);
                    StaticVariables.menuItemType = MenuItemType.ANALYSIS_TOOLS;
                }
                break;

            case 3:
                if (StaticVariables.menuItemType != MenuItemType.SETTINGS) {
                    getNavigationHelper().navigateToSettingsActivity(this);
                    StaticVariables.menuItemType = MenuItemType.SETTINGS;
                }
                break;
        }
        slidingMenu.toggle(false);
    }

    /**
     * With no menu attached this does nothing; otherwise it closes a showing menu or opens a
     * hidden one.
     */
    protected void onLeftButtonClick() {
        if (slidingMenu != null) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle();
            } else {
                slidingMenu.showMenu();
            }
        }
    }
    /**
     * Empty hooks for subclasses, wired to the action bar click listeners in processActionBar.
     */
    protected void onRightButtonClick(){

    }
    protected void onRightSettingsButtonClick() {

    }

    /**
     * Action bar content hooks: an empty string or 0 means processActionBar hides that view or
     * keeps the layout's default.
     */
    protected String getActionTitle() {
        return "";
    }

    protected int actionLeftMenuDrawable() {
        return 0;
    }

    protected int actionRightMenuDrawable() {
        return 0;
    }

    /**
     * Called when the right title text is tapped.
     */
    protected void onRigthTitleClick(){

    }
    protected boolean isActionBarEnabled() {
        return false;
    }
    /**
     * Color resource id for the right title; 0 keeps the layout's color.
     */
    protected int actionBarRightTitleColor(){

        return 0;
    }

    /**
     * Set on the left text view as it is, even when empty.
     */
    protected String actionLeftMenuTextDrawable(){

        return "";
    }

    protected String getActionRightTitle() {
        return "";
    }

    protected int actionBarBackgroundColor() {
        return 0;
    }
    protected int actionCenterDrawable(){
        return 0;
    }

    /**
     * Needs the theme to supply an action bar, because getSupportActionBar is used without a null
     * check. It replaces the title with the custom layout and fills it from the hooks.
     */
    private void processActionBar() {

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setElevation(0);
        androidx.appcompat.app.ActionBar.LayoutParams lp = new androidx.appcompat.app.ActionBar.LayoutParams(androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT, androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT);
        View actionbarView = getLayoutInflater().inflate(R.layout.layout_custom_actionbar, null);
        actionBar.setCustomView(actionbarView, lp);
        // The custom view sits in the toolbar. Zero content insets let it span the full width with
        // no start gap.
        Toolbar parent = (Toolbar) actionbarView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        actionRootLayout = actionbarView.findViewById(R.id.actionRootLayout);
        actionTitleTV = actionbarView.findViewById(R.id.actionTitle);
        leftButton = actionbarView.findViewById(R.id.btnLeft);
        rightButton = actionbarView.findViewById(R.id.btnRight);
        rightSettingsButton = actionbarView.findViewById(R.id.rightSettingsButton);
        rightContainerLayout = actionbarView.findViewById(R.id.rightContainerLayout);
        leftContainerLayout = actionbarView.findViewById(R.id.leftContainerLayout);
        mTvActionRightTitle = actionbarView.findViewById(R.id.tvActionRightTitle);
        imgActionCenterIV = actionbarView.findViewById(R.id.imgActionCenterIV);
        mTvActionLeftMenuText = actionbarView.findViewById(R.id.btnLeftText);

        if (actionLeftMenuDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, actionLeftMenuDrawable());
            leftButton.setImageDrawable(drawable);
        } else {
            leftButton.setVisibility(View.INVISIBLE);
        }

        mTvActionLeftMenuText.setText(actionLeftMenuTextDrawable());

        if (!TextUtils.isEmpty(getActionRightTitle())){
            mTvActionRightTitle.setText(getActionRightTitle());
        }
        if (actionBarRightTitleColor() != 0){
            mTvActionRightTitle.setTextColor(ContextCompat.getColor(this, actionBarRightTitleColor()));
        }

        // The settings button is hidden in both branches. The right image is shown only when a
        // drawable id is given.
        if (actionRightMenuDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, actionRightMenuDrawable());
            rightButton.setImageDrawable(drawable);
            rightSettingsButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.GONE);
            rightSettingsButton.setVisibility(View.GONE);
        }
        if (actionCenterDrawable() != 0){
            imgActionCenterIV.setImageResource(actionCenterDrawable());
        }else{
            imgActionCenterIV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getActionTitle())) {
            actionTitleTV.setText(getActionTitle());
        } else {
            actionTitleTV.setVisibility(View.GONE);
        }

        if (actionBarBackgroundColor() != 0) {
            actionRootLayout.setBackgroundColor(ContextCompat.getColor(this, actionBarBackgroundColor()));
        }

        // The left and right containers take the clicks, so the whole area around each button
        // responds.
        rightSettingsButton.setOnClickListener(v -> onRightSettingsButtonClick()
        );
        leftContainerLayout.setOnClickListener(v -> onLeftButtonClick());
        rightContainerLayout.setOnClickListener(v -> onRightButtonClick());
        mTvActionRightTitle.setOnClickListener(v -> onRigthTitleClick());
    }

    // Toggles the right title between "choose" and the given title
    protected String getActionRightTitleChange(String changeTitle){
        if (getString(R.string.choose_actionbar).equals(mTvActionRightTitle.getText().toString())){
            mTvActionRightTitle.setText(changeTitle);
        }else{
            mTvActionRightTitle.setText(getString(R.string.choose_actionbar));
        }

        return changeTitle;
    }

    /**
     * The three flags clear the current task, so the new splash screen becomes the only activity;
     * this one is then finished.
     */
    private void reLaunchApplication() {
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the shared NavigationHelper instance.
     */
    protected NavigationHelper getNavigationHelper() {
        return NavigationHelper.getInstance();
    }

    /**
     * Created on first call from EventBus.getDefault and reused afterwards.
     */
    public static EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
        }
        return eventBus;
    }

    /**
     * Returns the preferences singleton, passing this activity as the context.
     */
    protected PreferencesHelper getPreferencesHelper() {
        return PreferencesHelper.getInstance(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Hooks that return false by default.
     */
    protected boolean isLoadDataEnabledWhenResume(){
        return false;
    }

    protected boolean isLoadDataEnabledWhenCreate(){
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding, the billing manager and the IabHelper are released here. mHelper is set to
        // null so it is not disposed twice.
        unBinder.unbind();
        if (mBillingManager != null){
            mBillingManager.destroy();
        }

        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }

        // Unregistering is wrapped so that any exception from it is swallowed at the end of
        // teardown.
        try{
            getEventBus().unregister(this);
        }catch (Exception e){

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try{
            // A restarted screen is still registered; registering twice would throw and skip
            // the menu refresh below.
            if (!getEventBus().isRegistered(this)) getEventBus().register(this);

            // The header is refreshed on each start from the first stored Profile. With no profile
            // the avatar is hidden, and the name fields keep whatever they had.
            if (shouldShowSlidingMenu()){
                Profile profile = RealmHelper.findFirst(Profile.class);

                if (profile != null){
                    Glide.with(BaseActivity.this).load(profile.getProfile_pic_url_hd()).into(ivCircleProfile);
                    tvName.setText(profile.getFull_name());
                    tvUserName.setText(profile.getUsername());
                }else{
                    ivCircleProfile.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){

        }
    }

}
