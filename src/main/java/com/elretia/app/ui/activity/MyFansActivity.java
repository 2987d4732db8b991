/*
 * Ranks fans by total in descending order, optionally only the secret ones, and shows the top four
 * on fixed cards with the rest in a vertical list. afterInjection queries the Realm store through
 * RealmHelper, splits the result into firstFour and others, and calls fillViews only when the
 * result is not empty. A card tap maps the card to its rank, and goToProfile opens that fan's
 * profile. firstFour is shared by fillViews and goToProfile, so card index i refers to the i-th
 * ranked fan in both.
 */
package com.elretia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.adapter.FansAdapter;
import com.elretia.app.util.RealmHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity {

    @BindView(R.id.recyclerMyTags)
    RecyclerView mRecyclerMyTags;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivFirstCircleProfile)
    CircleImageView mIvFirstCircleProfile;
    @BindView(R.id.tvFirstUserName)
    TextView mTvFirstUserName;
    @BindView(R.id.tvFirstName)
    TextView mTvFirstName;
    @BindView(R.id.tvFirstLikesCount)
    TextView mTvFirstLikesCount;
    @BindView(R.id.ivSecondCircleProfile)
    CircleImageView mIvSecondCircleProfile;
    @BindView(R.id.tvSecondUserName)
    TextView mTvSecondUserName;
    @BindView(R.id.tvSecondName)
    TextView mTvSecondName;
    @BindView(R.id.tvSecondLikesCount)
    TextView mTvSecondLikesCount;
    @BindView(R.id.ivThirdCircleProfile)
    CircleImageView mIvThirdCircleProfile;
    @BindView(R.id.tvThirdUserName)
    TextView mTvThirdUserName;
    @BindView(R.id.tvThirdName)
    TextView mTvThirdName;
    @BindView(R.id.tvThirdLikesCount)
    TextView mTvThirdLikesCount;
    @BindView(R.id.ivFourthCircleProfile)
    CircleImageView mIvFourthCircleProfile;
    @BindView(R.id.tvFourthUserName)
    TextView mTvFourthUserName;
    @BindView(R.id.tvFourthName)
    TextView mTvFourthName;
    @BindView(R.id.tvFourthLikesCount)
    TextView mTvFourthLikesCount;

    /**
     * Profile built by the last goToProfile call; it is replaced on each tap.
     */
    private SearchResponse.User user;
    @BindView(R.id.linearFirst)
    LinearLayout mLinearFirst;
    @BindView(R.id.linearSecond)
    LinearLayout mLinearSecond;
    @BindView(R.id.linearThird)
    LinearLayout mLinearThird;
    @BindView(R.id.linearFourth)
    LinearLayout mLinearFourth;


    /**
     * fansList holds the query result; firstFour gets ranks 0 to 3 and others gets the rest,
     * filled once in afterInjection.
     */
    private List<Fans> fansList = new ArrayList<>();
    private List<Fans> firstFour = new ArrayList<>();
    private List<Fans> others = new ArrayList<>();


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_my_fans);
    }

    @Override
    protected void afterInjection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The secret flag both changes the title and adds a secret == true filter; both
            // queries sort by total descending with no limit (-1).
            boolean isSecretFans = bundle.getBoolean("extras.is.secret.fans");
            if (isSecretFans) {
                mTvTitle.setText(getString(R.string.secret_fans_title));
                fansList = RealmHelper.findAll(Fans.class, null, -1, query -> query.equalTo("secret", true).sort("total", Sort.DESCENDING));
            } else {
                fansList = RealmHelper.findAll(Fans.class, null, -1, query -> query.sort("total", Sort.DESCENDING));
            }

        }
        // Example: seven fans put indices 0–3 into firstFour and 4–6 into others, while two fans
        // leave others empty and fillViews hides the third and fourth cards. With no fans, or no
        // extras, fillViews is skipped, so every card keeps its layout visibility and the list
        // gets no adapter.
        if (fansList.size() != 0) {
            for (int i = 0; i < fansList.size(); i++) {
                if (i < 4) {
                    firstFour.add(fansList.get(i));
                } else {
                    others.add(fansList.get(i));
                }

            }
            fillViews();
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

    private void fillViews() {
        // Cards without a fan are hidden; the others are filled in rank order.
        LinearLayout[] cards = {mLinearFirst, mLinearSecond, mLinearThird, mLinearFourth};
        TextView[] names = {mTvFirstName, mTvSecondName, mTvThirdName, mTvFourthName};
        TextView[] userNames = {mTvFirstUserName, mTvSecondUserName, mTvThirdUserName, mTvFourthUserName};
        TextView[] likesCounts = {mTvFirstLikesCount, mTvSecondLikesCount, mTvThirdLikesCount, mTvFourthLikesCount};
        CircleImageView[] profiles = {mIvFirstCircleProfile, mIvSecondCircleProfile, mIvThirdCircleProfile, mIvFourthCircleProfile};
        for (int i = 0; i < cards.length; i++) {
            if (i >= firstFour.size()) {
                cards[i].setVisibility(View.GONE);
                continue;
            }
            // The likes line is the like value followed directly by the likes string with no
            // separator added, and usernames get an "@" prefix.
            names[i].setText(firstFour.get(i).getFull_name());
            userNames[i].setText("@" + firstFour.get(i).getUsername());
            likesCounts[i].setText(firstFour.get(i).getLike() + getString(R.string.likes));
            Glide.with(this).load(firstFour.get(i).getProfile_pic_url()).into(profiles[i]);
        }

        // The list adapter receives only fans ranked fifth and lower, so no fan appears both on a
        // card and in the list.
        FansAdapter adapter = new FansAdapter(others, MyFansActivity.this);
        mRecyclerMyTags.setAdapter(adapter);
        mRecyclerMyTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    /**
     * The switch maps card ids to ranks 0–3 by id, so the order of ids in the annotation has no
     * effect.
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
     * Copies the fan's username, id (as pk), picture and name into a fresh SearchResponse.User.
     * The profile opens as FOLLOWING when I follow the fan.
     */
    private void goToProfile(int index) {
        // A card shown when there is no fan opens nothing.
        if (index >= firstFour.size()) return;
        // A new User is created on each tap, so no field from a previously opened fan carries
        // over.
        user = new SearchResponse.User();
        user.setUsername(firstFour.get(index).getUsername());
        user.setPk(firstFour.get(index).getId());
        user.setProfile_pic_url(firstFour.get(index).getProfile_pic_url());
        user.setFull_name(firstFour.get(index).getFull_name());

        getNavigationHelper().navigateToProfileDetailActivity(MyFansActivity.this, user,
                firstFour.get(index).isFollowed_by_viewer() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING);


    }

    /**
     * Action bar styling that goes with the overrides above: a colored background and a back
     * arrow, with the left button finishing the screen.
     */
    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }
}
