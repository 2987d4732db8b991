/*
 * Shows one account's statistics screen: the id from the launching intent selects a profile
 * record, whose picture and name fill the header, then that id's liker records fill a paged grid
 * with a dot indicator and its commenter records fill a vertical list. Data flows from
 * afterInjection to fillViews, which reads the local Realm store through RealmHelper. owner_id is
 * set first because every query in fillViews filters on it. The remaining overrides set up the
 * action bar as a back button that closes the screen.
 */
package com.elretia.app.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.adapter.CommentAdapter;
import com.elretia.app.ui.adapter.MostEffectiveFollowersPagerAdapter;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.Utils;
import com.elretia.app.view.EnhancedWrapContentViewPager;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MostEffectiveFollowersDetailActivity extends BaseActivity {

    @BindView(R.id.ivCircleProfile)
    CircleImageView mIvCircleProfile;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.viewpagerMedia)
    EnhancedWrapContentViewPager mViewpagerMedia;
    @BindView(R.id.circlePageIndicator)
    CircleIndicator mCirclePageIndicator;
    @BindView(R.id.recyclerComments)
    RecyclerView mRecyclerComments;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Id of the account shown, read from the "extras.owner.id" extra; it stays null when the
     * intent has no extras, and then no view is filled and the header keeps its layout defaults.
     */
    private String owner_id;
    private String userFullName = "";
    private List<MediaLikers> mediaLikers;
    private List<MediaCommenters> mediaComments;


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_most_effective_followers_detail);
    }

    @Override
    protected void afterInjection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            owner_id = bundle.getString("extras.owner.id");
            fillViews();

        }
    }

    private void fillViews() {
        // The Relationship table is checked first, and the Fans table only when no Relationship
        // row has this id; both branches fill the same header and keep the name for the
        // empty-comments message.
        Relationship userInfo = RealmHelper.findFirst(Relationship.class, query -> query.equalTo("id", owner_id));
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getProfile_pic_url()).into(mIvCircleProfile);
            // The title is HTML: the full name in bold, followed by a smaller, colored
            // for_statistics string.
            mTvTitle.setText(Html.fromHtml("<b>" + userInfo.getFull_name() + "</b>" + "<small>" + " <font color='#F8ECEC'>" + getString(R.string.for_statistics) + "</font>" + "</small>"));
            userFullName = userInfo.getFull_name();

        } else {
            Fans fansInfo = RealmHelper.findFirst(Fans.class, query -> query.equalTo("id", owner_id));
            Glide.with(this).load(fansInfo.getProfile_pic_url()).into(mIvCircleProfile);
            mTvTitle.setText(Html.fromHtml("<b>" + fansInfo.getFull_name() + "</b>" + "<small>" + " <font color='#F8ECEC'>" + getString(R.string.for_statistics) + "</font>" + "</small>"));
            userFullName = fansInfo.getFull_name();
        }

        // A null sort and a limit of -1 are passed with an owner_id filter; the likers list goes
        // to Utils.chopped with a size of 6, and the list of lists it returns feeds the pager
        // adapter.
        mediaLikers = RealmHelper.findAll(MediaLikers.class, null, -1, query -> query.equalTo("owner_id", owner_id));
        List<List<MediaLikers>> chopped = Utils.chopped(mediaLikers, 6);
        MostEffectiveFollowersPagerAdapter adapter = new MostEffectiveFollowersPagerAdapter(chopped, this);
        mViewpagerMedia.setAdapter(adapter);
        // The indicator is attached after setAdapter so that it reads the adapter's page count.
        mCirclePageIndicator.setViewPager(mViewpagerMedia);


        mediaComments = RealmHelper.findAll(MediaCommenters.class, null, -1, query -> query.equalTo("owner_id", owner_id));
        mRecyclerComments.setAdapter(new CommentAdapter(mediaComments, this));
        mRecyclerComments.setLayoutManager(new LinearLayoutManager(this));

        // The empty message is only made visible here, never hidden, so when comments exist its
        // visibility comes from the layout; the text is the saved name followed by empty_comments.
        if (mediaComments.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(userFullName + " " + getString(R.string.empty_comments));
        }


    }

    /**
     * Action bar setup: an empty title, back text and an arrow on the left, and a left tap that
     * finishes the activity.
     */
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
}
