/*
 * Shows the settings screen with the stored profile's name, username and picture, a cache size
 * readout with a clear action, and rows that open links, other screens, a story-history wipe or
 * logout. onCreateFinished inflates the layout, looks up the two cache views by id, attaches the
 * clear-cache listener and shows the first size. The annotated views are filled by
 * SettingsActivity_ViewBinding, which routes their clicks to onViewClicked. Clearing deletes only
 * the internal cache directory, then recomputes the size from both the internal and external cache
 * directories. The story wipe and logout both delete Realm tables through RealmHelper; logout also
 * clears preferences and moves to the login screen.
 */
package com.elretia.app.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.model.Activities;
import com.elretia.app.model.Blocked;
import com.elretia.app.model.Fans;
import com.elretia.app.model.LastProfileViewResponse;
import com.elretia.app.model.LastViewProfile;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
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
import com.elretia.app.util.MyAlertDialog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.DecimalFormat;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.ivCircleProfile)
    CircleImageView ivCircleProfile;
    @BindView(R.id.tvProfileName)
    TextView tvProfileName;
    @BindView(R.id.tvProfileUserName)
    TextView tvProfileUserName;
    @BindView(R.id.linearLogout)
    LinearLayout linearLogout;
    @BindView(R.id.ivPremium)
    ImageView ivPremium;
    @BindView(R.id.relativePremium)
    RelativeLayout relativePremium;
    @BindView(R.id.ivNotification)
    ImageView ivNotification;
    @BindView(R.id.relativeNotification)
    RelativeLayout relativeNotification;
    @BindView(R.id.ivRate)
    ImageView ivRate;
    @BindView(R.id.relativeRate)
    RelativeLayout relativeRate;
    @BindView(R.id.ivEula)
    ImageView ivEula;
    @BindView(R.id.relativeEula)
    RelativeLayout relativeEula;
    @BindView(R.id.ivPrivacy)
    ImageView ivPrivacy;
    @BindView(R.id.relativePrivacyPolicy)
    RelativeLayout relativePrivacyPolicy;
    /**
     * Unlike the bound fields, these two are looked up by findViewById in initView, so they stay
     * null until initView runs.
     */
    private RelativeLayout relativeClearCache;
    private TextView text_view_cache_value;



    @Override
    protected void onCreateFinished(){
        setContentView(R.layout.activity_settings);
        // initView must run before initAction and initializeCache, because both use the views it
        // looks up.
        initView();
        initAction();
        initializeCache();
    }


    private void initAction() {
        relativeClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCache(getApplicationContext());
                // The size is recomputed right after deletion so the label shows what is left,
                // which can include the external cache since only the internal one is deleted.
                initializeCache();
            }
        });
    }

    private void initView() {

        relativeClearCache = findViewById(R.id.relativeClearCache);
        text_view_cache_value = findViewById(R.id.text_view_cache_value);

    }




    public void deleteCache(Context context) {
        // Any exception while deleting is swallowed and deleteDir's result is ignored, so the
        // toast below appears whether or not everything was removed.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
        Toast.makeText(getApplicationContext(),
                getString(R.string.clear_cache_a), Toast.LENGTH_LONG).show();
    }

    /**
     * Deletes depth first, removing each child before its directory, because File.delete fails on
     * a non-empty directory. The first child that fails stops the walk and returns false, leaving
     * later children in place. A null path, or one that is neither a file nor a directory, returns
     * false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * If either lookup throws, the catch keeps whatever was summed so far, so the label may show
     * only the internal size or 0 Bytes.
     */
    private void initializeCache() {
        long size = 0;
        try {
            size += getDirSize(getCacheDir());
            size += getDirSize(getExternalCacheDir());
        }   catch (Exception e) {
            }
        text_view_cache_value.setText( getResources().getString(R.string.label_cache) + readableFileSize(size));
    }

    /**
     * Recurses into subdirectories and adds the length of each plain file. Directories themselves
     * add nothing to the total.
     */
    public long getDirSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }


    /**
     * Chooses the power of 1024 from the base-1024 logarithm and prints at most one decimal with
     * grouping. For 1536, log10(1536)/log10(1024) is about 1.06, so digitGroups is 1 and the
     * result is 1.5 kB. For 1000 the ratio is about 0.997, so the result stays at 1,000 Bytes.
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0 Bytes";
        final String[] units = new String[] { "Bytes", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " +
                units[digitGroups];
    }


    @Override
    protected void afterInjection() {
        // Reads the first Profile row stored in Realm and puts its full name, username and HD
        // picture URL into the bound header views.
        Profile profile = RealmHelper.findFirst(Profile.class);
        tvProfileName.setText(profile.getFull_name());
        tvProfileUserName.setText(profile.getUsername());
        Glide.with(this).load(profile.getProfile_pic_url_hd()).into(ivCircleProfile);

    }

    /**
     * The left action bar button shows this back label with the ic_back_arrow drawable below, and
     * onLeftButtonClick closes the screen.
     */
    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    /**
     * The binding class attaches a listener that calls this method to each of these seven ids, and
     * the switch dispatches on the clicked view's id. relativeDeleteStory has a listener but no
     * field.
     */
    @OnClick({R.id.linearLogout, R.id.relativeDeleteStory, R.id.relativeEula, R.id.relativeNotification, R.id.relativePremium, R.id.relativePrivacyPolicy, R.id.relativeRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLogout:
                logOut();
                break;
            case R.id.relativeDeleteStory:
                deleteStory();
                break;
            case R.id.relativeEula:
                // The EULA and privacy rows open fixed web pages through Utils.goToUrl.
                Utils.goToUrl(this, "https://www.vendor.example/analysisplus/terms-conditions");
                break;
            case R.id.relativeNotification:
                getNavigationHelper().navigateToNotificationSettingsActivity(this);
                break;
            case R.id.relativePremium:
                getNavigationHelper().navigateToPremiumActivity(this);
                break;
            case R.id.relativePrivacyPolicy:

                Utils.goToUrl(this, "https://www.vendor.example/analysisplus/privacy-policy/");
                break;
            case R.id.relativeRate:
                Utils.rateApp(SettingsActivity.this);

                break;
        }
    }

    private void deleteStory() {

        // Only the positive answer deletes the Story, StoryDate and StoryViewersRealm tables and
        // shows the success toast. The negative answer changes nothing.
        MyAlertDialog.popupYesNo(this, getString(R.string.hikaye_gecmis), getString(R.string.hikaye_gecmis_silll), new MyAlertDialog.DialogListener() {
            @Override
            protected void onPositive() {
                RealmHelper.deleteAll(Story.class);
                RealmHelper.deleteAll(StoryDate.class);
                RealmHelper.deleteAll(StoryViewersRealm.class);
                Toasty.success(SettingsActivity.this, getString(R.string.temizlendi_hikaye)).show();
            }
            @Override
            public void onNegative() {
            }
        });

    }

    /**
     * Turns the daily analysis receiver off, as the menu's logout does. Any failure to unregister
     * is ignored, so the preference and table wipe below always runs.
     */
    private void logOut() {
        try {
            // Disabling the receiver component with DONT_KILL_APP stops the system from delivering
            // its broadcasts without killing the running app. This call and the unregister call
            // share one catch, so a throw from the first skips the second.
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, AnalysisNotificationReceiver.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            unregisterReceiver(new AnalysisNotificationReceiver());
        } catch (Exception e) {
        }
        // Clears preferences, then every Realm table listed below, including the three story
        // tables that deleteStory removes.
        getPreferencesHelper().clear();
        RealmHelper.deleteAll(Activities.class);
        RealmHelper.deleteAll(Blocked.class);
        RealmHelper.deleteAll(Fans.class);
        RealmHelper.deleteAll(LastProfileViewResponse.class);
        RealmHelper.deleteAll(LastViewProfile.class);
        RealmHelper.deleteAll(Media.class);
        RealmHelper.deleteAll(MediaCommenters.class);
        RealmHelper.deleteAll(MediaLikers.class);
        RealmHelper.deleteAll(Profile.class);
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(RealmString.class);
        RealmHelper.deleteAll(Story.class);
        RealmHelper.deleteAll(StoryDate.class);
        RealmHelper.deleteAll(StoryViewersRealm.class);
        RealmHelper.deleteAll(Tags.class);
        RealmHelper.deleteAll(ViewAnalysis.class);
        RealmHelper.deleteAll(VideoViewAnalysis.class);
        // Finishing after the login screen opens removes settings from the back stack, so Back
        // from the login screen does not return here.
        getNavigationHelper().navigateToInstagramLoginActivity(this);
        finish();
    }

    /**
     * The remaining overrides set the actionbar50 background, enable the action bar and give it an
     * empty title.
     */
    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }


}
