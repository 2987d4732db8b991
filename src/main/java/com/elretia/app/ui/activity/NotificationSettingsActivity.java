/*
 * Shows four notification switches. Each one mirrors a boolean kept through the preferences helper
 * and a OneSignal tag with the same meaning. afterInjection first checks the switches whose stored
 * flag is true, then attaches the listeners. Because the listeners come second, restoring the
 * saved state neither resends tags nor rewrites the stored flags. After that, every toggle sends
 * its tag as the string "True" or "False" and stores the matching boolean, so the device tag and
 * the local flag are changed together.
 */
package com.elretia.app.ui.activity;

import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.elretia.app.R;
import com.onesignal.OneSignal;

public class NotificationSettingsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.switchLostFollowers)
    Switch mSwitchLostFollowers;
    @BindView(R.id.switchBlock)
    Switch mSwitchBlock;

    @BindView(R.id.switchEarnedFollowers)
    Switch mSwitchEarnedFollowers;
    @BindView(R.id.switchVisitedProfile)
    Switch mSwitchVisitedProfile;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_notification_settings);
    }

    @Override
    protected void afterInjection() {
        // A stored false leaves the switch in its layout state; only true values are applied here.
        if (getPreferencesHelper().getBlockTag()){
            mSwitchBlock.setChecked(true);
        }
        if (getPreferencesHelper().getEarnedFollowers()){
            mSwitchEarnedFollowers.setChecked(true);
        }
        if (getPreferencesHelper().getLostFollowersTag()){
            mSwitchLostFollowers.setChecked(true);
        }
        if (getPreferencesHelper().getProfileVisited()){
            mSwitchVisitedProfile.setChecked(true);
        }

        // The tag keys are Block, Earned, Lost and Visited, paired with the block,
        // earned-followers, lost-followers and profile-visited flags. A key and its flag must
        // always be changed together.
        mSwitchBlock.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                OneSignal.sendTag("Block", "True");
                getPreferencesHelper().setBlockTag(true);
            }else {
                OneSignal.sendTag("Block", "False");
                getPreferencesHelper().setBlockTag(false);
            }
        });

        mSwitchEarnedFollowers.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                OneSignal.sendTag("Earned", "True");
                getPreferencesHelper().setEarnedFollowers(true);
            }else {
                OneSignal.sendTag("Earned", "False");
                getPreferencesHelper().setEarnedFollowers(false);
            }
        });
        mSwitchLostFollowers.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                OneSignal.sendTag("Lost", "True");
                getPreferencesHelper().setLostFollowersTag(true);
            }else {
                OneSignal.sendTag("Lost", "False");
                getPreferencesHelper().setLostFollowersTag(false);
            }
        });

        mSwitchVisitedProfile.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                OneSignal.sendTag("Visited", "True");
                getPreferencesHelper().setProfileVisited(true);
            }else {
                OneSignal.sendTag("Visited", "False");
                getPreferencesHelper().setProfileVisited(false);
            }
        });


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
    protected boolean isActionBarEnabled() {
        return true;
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

}
