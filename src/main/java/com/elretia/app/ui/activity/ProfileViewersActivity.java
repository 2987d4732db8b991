/*
 * Shows who viewed the user's profile. A background task fetches the viewer list from
 * MajorAnalysis.viewMyProfile(), puts the first four entries into fixed cards and the rest into a
 * vertical RecyclerView. The task starts in afterInjection and fills the cards on the UI thread
 * through runOnUiThread. A progress dialog is shown before the fetch and dismissed one second
 * after the task ends. The task writes firstFour and others, and the card click handler reads
 * firstFour to open the tapped viewer's profile.
 */
package com.elretia.app.ui.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.adapter.ProfileViewsAdapter;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.view.DelayedProgressDialog;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewersActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivFirstCircleProfile)
    CircleImageView mIvFirstCircleProfile;
    @BindView(R.id.tvFirstName)
    TextView mTvFirstName;
    @BindView(R.id.tvFirstUserName)
    TextView mTvFirstUserName;
    @BindView(R.id.tvFirstProfileViewCount)
    TextView mTvFirstProfileViewCount;
    @BindView(R.id.ivSecondCircleProfile)
    CircleImageView mIvSecondCircleProfile;
    @BindView(R.id.tvSecondName)
    TextView mTvSecondName;
    @BindView(R.id.tvSecondUserName)
    TextView mTvSecondUserName;
    @BindView(R.id.tvSecondProfileViewCount)
    TextView mTvSecondProfileViewCount;
    @BindView(R.id.ivThirdCircleProfile)
    CircleImageView mIvThirdCircleProfile;
    @BindView(R.id.tvThirdName)
    TextView mTvThirdName;
    @BindView(R.id.tvThirdUserName)
    TextView mTvThirdUserName;
    @BindView(R.id.tvThirdProfileViewCount)
    TextView mTvThirdProfileViewCount;
    @BindView(R.id.ivFourthCircleProfile)
    CircleImageView mIvFourthCircleProfile;
    @BindView(R.id.tvFourthName)
    TextView mTvFourthName;
    @BindView(R.id.tvFourthUserName)
    TextView mTvFourthUserName;
    @BindView(R.id.tvFourthProfileViewCount)
    TextView mTvFourthProfileViewCount;
    @BindView(R.id.recyclerProfileViewers)
    RecyclerView mRecyclerProfileViewers;

    /**
     * Holds the full result of the fetch, in the order MajorAnalysis.viewMyProfile returns it;
     * doInBackground assigns it.
     */
    private List<Relationship> myProfileViewers = new ArrayList<>();
    /**
     * Holds entries 0 to 3 of the fetched list; card rank i shows firstFour.get(i), and
     * goToProfile reads it by the same index.
     */
    private List<Relationship> firstFour = new ArrayList<>();
    /**
     * Holds entries from index 4 on, which go to ProfileViewsAdapter for the list below the cards.
     */
    private List<Relationship> others = new ArrayList<>();
    private DelayedProgressDialog delayedProgressDialog;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_profile_viewers);
    }

    @Override
    protected void afterInjection() {
        // The dialog gets the fragment manager here, before the task's onPreExecute calls show().
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        // Starts the fetch; onPreExecute shows the dialog on the UI thread before doInBackground
        // runs.
        new ProfileViewersAsync().execute();
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }


    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    /**
     * Maps each card container's id to its rank: first 0, second 1, third 2, fourth 3. The order
     * inside the annotation does not matter, because the switch matches on the clicked view's id.
     */
    @OnClick({R.id.linearFirst, R.id.linearSecond, R.id.linearFourth, R.id.linearThird})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearFirst:
                goToProfile(0);
                break;
            case R.id.linearSecond:
                goToProfile(1);
                break;
            case R.id.linearThird:
                goToProfile(2);
                break;
            case R.id.linearFourth:
                goToProfile(3);
                break;
        }
    }
    /**
     * Builds a SearchResponse.User from the Relationship at this rank, copying username, full name
     * and picture URL and using its id as pk. Opens the profile screen with FOLLOWING when
     * isFollowed_by() is true and NOT_FOLLOWING otherwise; with three viewers loaded, position 2
     * passes the check and reads firstFour.get(2).
     */
    private void goToProfile(int position) {
        // A card shown before any viewer is loaded opens nothing.
        if (position >= firstFour.size()) return;
        SearchResponse.User user = new SearchResponse.User();
        user.setUsername(firstFour.get(position).getUsername());
        user.setPk(firstFour.get(position).getId());
        user.setProfile_pic_url(firstFour.get(position).getProfile_pic_url());
        user.setFull_name(firstFour.get(position).getFull_name());
        getNavigationHelper().navigateToProfileDetailActivity(this,
                user, firstFour.get(position).isFollowed_by() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING);
    }

    private void fillViews() {

    }

    /**
     * Fetches off the UI thread and splits the result. The card and list updates are posted from
     * doInBackground, so onPostExecute only handles the dialog.
     */
    private class ProfileViewersAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            delayedProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The Handler is created here on the UI thread, so the dismiss also runs there, one
            // second after the task finishes.
            new Handler().postDelayed(() -> delayedProgressDialog.dismiss(), 1000);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This call blocks the background thread, and its returned list replaces
            // myProfileViewers.
            myProfileViewers = MajorAnalysis.viewMyProfile();
            // With an empty result nothing is posted to the UI: the cards keep their layout state
            // and the RecyclerView gets no adapter.
            if (myProfileViewers.size() != 0) {
                for (int i = 0; i < myProfileViewers.size(); i++) {
                    // For example, seven viewers put indexes 0–3 into firstFour and 4–6 into
                    // others.
                    if (i < 4) {
                        firstFour.add(myProfileViewers.get(i));
                    } else {
                        others.add(myProfileViewers.get(i));
                    }
                }
                // Skips the UI update when the activity is already closing.
                if (!isFinishing()) {
                    runOnUiThread(() -> {
                        // Cards without a viewer are hidden; the others are filled in rank order.
                        int[] cards = {R.id.linearFirst, R.id.linearSecond, R.id.linearThird, R.id.linearFourth};
                        // These are parallel arrays indexed by card rank, so one loop fills all
                        // four cards.
                        TextView[] names = {mTvFirstName, mTvSecondName, mTvThirdName, mTvFourthName};
                        TextView[] userNames = {mTvFirstUserName, mTvSecondUserName, mTvThirdUserName, mTvFourthUserName};
                        TextView[] viewCounts = {mTvFirstProfileViewCount, mTvSecondProfileViewCount, mTvThirdProfileViewCount, mTvFourthProfileViewCount};
                        CircleImageView[] profiles = {mIvFirstCircleProfile, mIvSecondCircleProfile, mIvThirdCircleProfile, mIvFourthCircleProfile};
                        for (int i = 0; i < cards.length; i++) {
                            // For example, with two viewers i = 0 and 1 are filled, and i = 2 and
                            // 3 hide the third and fourth cards.
                            if (i >= firstFour.size()) {
                                findViewById(cards[i]).setVisibility(View.GONE);
                                continue;
                            }
                            names[i].setText(firstFour.get(i).getFull_name());
                            userNames[i].setText("@" + firstFour.get(i).getUsername());
                            // The view count is followed by the text of profile_views_user_count,
                            // joined by string concatenation.
                            viewCounts[i].setText(firstFour.get(i).getProfile_view_count() + getString(R.string.profile_views_user_count));
                            // Glide loads the picture asynchronously into the round image view,
                            // tied to this activity's lifecycle.
                            Glide.with(ProfileViewersActivity.this)
                                    .load(firstFour.get(i).getProfile_pic_url())
                                    .into(profiles[i]);
                        }
                        // The adapter gets others, which is empty when there are four viewers or
                        // fewer.
                        ProfileViewsAdapter adapter = new ProfileViewsAdapter(others, ProfileViewersActivity.this);
                        mRecyclerProfileViewers.setAdapter(adapter);
                        mRecyclerProfileViewers.setLayoutManager(new LinearLayoutManager(ProfileViewersActivity.this, LinearLayoutManager.VERTICAL, false));
                    });
                }
            }
            // Returns no result; all output goes through the fields and the posted UI block.
            return null;
        }
    }
}
