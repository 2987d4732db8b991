/*
 * Shows one user's profile: it reads the user and follow status passed in the intent, fills the
 * header and follow button, and records the view in local storage. Data moves through chained
 * requests: getProfile loads the profile JSON and fills the counts, then calls getMedia for the
 * first page of up to 100 media items, which builds a three-column grid. Later pages come from
 * loadNextDataFromApi when the scroll view reaches its bottom. hasNextPage and endCursorHash are
 * pagination state written by both media handlers and read by the scroll listener. The follow
 * button hands a Fans record to FollowService.
 */
package com.elretia.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.Fans;
import com.elretia.app.model.LastProfileViewResponse;
import com.elretia.app.model.MediaResponse;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.Profile;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.adapter.ProfileMediaAdapter;
import com.elretia.app.util.FollowService;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.Utils;
import com.elretia.app.view.DelayedProgressDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the extras "profile.user" (a parcelable user) and "my.follow.status"; the user drives
 * every request and the follow record.
 */
public class ProfileDetailActivity extends BaseActivity {

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerProfileMedia)
    RecyclerView mRecyclerProfileMedia;
    /**
     * Stays null until the first media page returns items; loadNextDataFromApi appends to this
     * instance.
     */
    private ProfileMediaAdapter adapter;
    /**
     * End cursor of the last page received, sent as "after" in the next-page request.
     */
    private String endCursorHash;
    /**
     * True only while the latest media response reported more pages; the scroll listener requests
     * nothing otherwise.
     */
    private boolean hasNextPage = false;
    /** Set while a next-page request is out, so further scroll events don't repeat its cursor. */
    private boolean isLoadingNextPage = false;
    /**
     * User from the intent; its pk is the id for next-page requests and for the follow record.
     */
    private SearchResponse.User user;
    /**
     * delayedProgressDialog opens when getProfile starts and closes when getMedia finishes (or
     * getProfile fails), so one spinner spans both requests. nextPageProgressDialog covers each
     * next-page request.
     */
    private DelayedProgressDialog nextPageProgressDialog, delayedProgressDialog;
    @BindView(R.id.ivProfile)
    ImageView mIvProfile;
    @BindView(R.id.tvEdgeOwnerToTimeLineMedia)
    TextView mTvEdgeOwnerToTimeLineMedia;
    @BindView(R.id.tvEdgeFollow)
    TextView mTvEdgeFollow;
    @BindView(R.id.tvEdgeFollowedBy)
    TextView mTvEdgeFollowedBy;
    @BindView(R.id.btnFollowUnFollow)
    Button mBtnFollowUnFollow;
    @BindView(R.id.tvProfileName)
    TextView mTvProfileName;
    @BindView(R.id.tvProfileUserName)
    TextView mTvProfileUserName;
    @BindView(R.id.linearNameGroup)
    LinearLayout mLinearNameGroup;
    @BindView(R.id.tvBio)
    TextView tvBio;
    /**
     * Chooses the button style in afterInjection; HIDE_BUTTON also skips saving this view to local
     * storage.
     */
    private MyFollowStatus followStatus;
    private GridLayoutManager gridLayoutManager;

    /**
     * These overrides configure the BaseActivity action bar: a back arrow with text that finishes
     * the activity, an empty title and a fixed background color.
     */
    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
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
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected void onCreateFinished() {
        // Sets the layout whose view ids the bindings look up.
        setContentView(R.layout.activity_profile_detail);
    }

    @Override
    protected void afterInjection() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no profile is loaded, but initView still attaches the listeners.
        if (bundle != null) {
            user = bundle.getParcelable("profile.user");
            followStatus = (MyFollowStatus) bundle.get("my.follow.status");
            if (user != null) {
                // The request is asynchronous, so the button and name setup below runs before any
                // response arrives; getProfile later overwrites the username and name with server
                // values.
                getProfile(user.getUsername());
                // A profile whose follow button is hidden is not added to the recently viewed
                // profiles.
                if (followStatus != MyFollowStatus.HIDE_BUTTON) {
                    RealmHelper.save(addLastViewProfile(user));
                }
                // Each status sets background, text color and label; REQUEST_FOLLOWING shares the
                // follow background and white text but has its own label, and HIDE_BUTTON removes
                // the button from the layout.
                switch (followStatus) {
                    case FOLLOWING:
                        mBtnFollowUnFollow.setBackground(getResources().getDrawable(R.drawable.btn_takiptesin));
                        mBtnFollowUnFollow.setTextColor(getResources().getColor(R.color.green_reportx_follow));
                        mBtnFollowUnFollow.setText(getString(R.string.profile_follow_btn_is_follow));
                        break;
                    case NOT_FOLLOWING:
                        mBtnFollowUnFollow.setBackground(getResources().getDrawable(R.drawable.btn_takipet));
                        mBtnFollowUnFollow.setTextColor(getResources().getColor(R.color.white));
                        mBtnFollowUnFollow.setText(getString(R.string.row_search_profiles_item_follow_btn));
                        break;
                    case REQUEST_FOLLOWING:
                        mBtnFollowUnFollow.setBackground(getResources().getDrawable(R.drawable.btn_takipet));
                        mBtnFollowUnFollow.setText(getString(R.string.profile_follow_is_private_btn));
                        mBtnFollowUnFollow.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case HIDE_BUTTON:
                        mBtnFollowUnFollow.setVisibility(View.GONE);
                        break;
                }
                // Shows the intent's names at once, so the header is not blank while the profile
                // request runs.
                mTvProfileName.setText(user.getFull_name());
                mTvProfileUserName.setText("@" + user.getUsername());
            }
        }
        initView();
    }

    private void initView() {
        // Skips listener setup when the activity is already closing.
        if (isFinishing()) {
            return;
        }
        // The grid sits inside the NestedScrollView, so the outer view does the scrolling and the
        // listener below watches it rather than the RecyclerView.
        mRecyclerProfileMedia.setNestedScrollingEnabled(false);
        // Load the next page once the scroll view reaches its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The last child holds the scroll content; its bottom minus the visible bottom edge is
            // the distance left to scroll. Example: bottom 2400, height 800, scrollY 1600 gives 0
            // and triggers a load, while scrollY 1599 gives 1 and does nothing.
            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            if (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
                // This fires on every scroll change while at the bottom, so both flags are needed
                // to keep it to one request per page.
                if (hasNextPage && !isLoadingNextPage) {
                    isLoadingNextPage = true;
                    loadNextDataFromApi(endCursorHash);
                }
            }
        });
        mBtnFollowUnFollow.setOnClickListener(view -> {
            // The record describes the viewed user with all counters at zero and both viewer flags
            // false; account_id ties it to the logged-in account from preferences, and id is the
            // user's pk.
            Fans fans = new Fans();
            fans.setUsername(user.getUsername());
            fans.setIs_private(user.isIs_private());
            fans.setProfile_pic_url(user.getProfile_pic_url());
            fans.setFull_name(user.getFull_name());
            fans.setAccount_id(getPreferencesHelper().getAccountId());
            fans.setSecret(false);
            fans.setLike(0L);
            fans.setTotal(0L);
            fans.setComment(0L);
            fans.setId(user.getPk());
            fans.setRequest_by_viewer(false);
            fans.setFollowed_by_viewer(false);
            // FollowService receives the button together with the private flag, the pk and the
            // record.
            FollowService.followOrUnFollow(this, mBtnFollowUnFollow, user.isIs_private(), user.getPk(), fans);
        });
    }

    private void loadNextDataFromApi(String end_cursor) {
        // Variables for the paged media query: the user's pk, the cursor from the previous page,
        // and a page size of 100.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", user.getPk());
            jsonObject.put("after", end_cursor);
            jsonObject.put("first", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Headers are set on HttpClient itself rather than per request, so they are cleared first;
        // only the session cookie is sent with this request.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.directGet("https://www.instagram.com/graphql/query/?query_hash=e7e2f4da4b02303f74f0841279e52d76&variables=" + jsonObject.toString(), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onStart() {
                super.onStart();
                if (!isFinishing()) {
                    // A new dialog is made for each request; onFinish dismisses this instance.
                    nextPageProgressDialog = new DelayedProgressDialog();
                    nextPageProgressDialog.addFragmentManager(getSupportFragmentManager());
                    nextPageProgressDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared before the finishing check, so a later scroll can request again even
                // when the dismiss step is skipped.
                isLoadingNextPage = false;
                if (!isFinishing()) {
                    nextPageProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    // A status other than "ok" leaves the pagination state unchanged, so while
                    // hasNextPage is still true the next scroll to the bottom requests the same
                    // cursor again.
                    if (response.getString("status").equals("ok")) {
                        Gson gson = new Gson();
                        MediaResponse mediaResponse = gson.fromJson(response.toString(), MediaResponse.class);
                        List<MediaResponse.Edges> edges = mediaResponse.getData().getUser().getEdge_owner_to_timeline_media().getEdges();
                        // Appends to the adapter that getMedia created.
                        adapter.addMedia(edges);
                        MediaResponse.Page_info page_info = mediaResponse.getData().getUser().getEdge_owner_to_timeline_media().getPage_info();
                        // Without page_info, hasNextPage keeps its previous value.
                        if (page_info != null) {
                            if (page_info.isHas_next_page()) {
                                hasNextPage = true;
                                endCursorHash = page_info.getEnd_cursor();
                            } else {
                                // Stops the scroll listener from requesting further pages.
                                hasNextPage = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors show nothing to the user; isLoadingNextPage is cleared only in onFinish.
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFailure(JSONObject jsonObject) {

            }
        });
    }

    private void getMedia(String id) {
        // First page: an empty cursor with the same query and page size as loadNextDataFromApi.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("after", "");
            jsonObject.put("first", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This clears the x-csrftoken header that getProfile set, so only the cookie goes with
        // this request.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.directGet("https://www.instagram.com/graphql/query/?query_hash=e7e2f4da4b02303f74f0841279e52d76&variables=" + jsonObject.toString(), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onFinish() {
                // This handler opens no dialog of its own; it closes the one created in
                // getProfile's onStart.
                super.onFinish();
                if (!isFinishing()) {
                    if (delayedProgressDialog != null) {
                        delayedProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (isFinishing()) {
                    return;
                }
                try {
                    if (object.getString("status").equals("ok")) {
                        Gson gson = new Gson();
                        // Gson maps the org.json response, through its string form, onto the
                        // MediaResponse model.
                        MediaResponse mediaResponse = gson.fromJson(object.toString(), MediaResponse.class);
                        if (mediaResponse != null) {
                            if (mediaResponse.getData().getUser() != null) {
                                List<MediaResponse.Edges> list = mediaResponse.getData().getUser().getEdge_owner_to_timeline_media().getEdges();
                                // The adapter and the three-column grid are created only when the
                                // first page has items.
                                if (list.size() != 0) {
                                    if (!isFinishing()) {
                                        try {
                                            adapter = new ProfileMediaAdapter(list, ProfileDetailActivity.this);
                                            mRecyclerProfileMedia.setAdapter(adapter);
                                            gridLayoutManager = new GridLayoutManager(ProfileDetailActivity.this, 3);
                                            mRecyclerProfileMedia.setLayoutManager(gridLayoutManager);
                                        } catch (Exception e) {

                                        }
                                    }
                                } else if (!TextUtils.isEmpty(mTvEdgeOwnerToTimeLineMedia.getText())) {
                                    // No media returned although the profile has posts: the account is private
                                    int postCount = Integer.parseInt(mTvEdgeOwnerToTimeLineMedia.getText().toString());
                                    // A count of 0 means the profile really has no posts, so the
                                    // empty-media message is shown instead of the private one.
                                    if (postCount != 0) {
                                        tvEmpty.setText(getString(R.string.is_private_user));
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        tvEmpty.setText(getString(R.string.user_media_empty));
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Pagination is read even when the first page was empty.
                                MediaResponse.Page_info page_info = mediaResponse.getData().getUser().getEdge_owner_to_timeline_media().getPage_info();
                                if (page_info != null) {
                                    if (page_info.isHas_next_page()) {
                                        hasNextPage = true;
                                        endCursorHash = page_info.getEnd_cursor();
                                    } else {
                                        hasNextPage = false;
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {
                // Both error paths log and close the shared spinner; unlike getProfile, they show
                // no toast.
                MyLog.log(error.toString());
                if (!isFinishing()) {
                    delayedProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(JSONObject object) {
                MyLog.log(object.toString());
                if (!isFinishing()) {
                    delayedProgressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Builds the record for the viewed user and trims the stored list before the caller saves it.
     * With three stored, one is deleted, so there are three again after the save; only one entry
     * is removed per call.
     */
    private LastProfileViewResponse addLastViewProfile(SearchResponse.User user) {
        LastProfileViewResponse response = new LastProfileViewResponse();
        List<LastProfileViewResponse> lastProfileViewResponses = RealmHelper.findAll(LastProfileViewResponse.class);
        // Keep only the most recent viewed profiles by dropping the oldest one
        if (lastProfileViewResponses.size() > 2) {
            // Deletes by id, so every stored row with that id is removed.
            RealmHelper.deleteWhere(LastProfileViewResponse.class, realmQuery -> realmQuery.equalTo("id", lastProfileViewResponses.get(0).getId()));
        }
        response.setId(user.getPk());
        response.setFull_name(user.getFull_name());
        response.setProfile_pic_url(user.getProfile_pic_url());
        response.setUsername(user.getUsername());
        response.setFollowing(user.isFollowing());
        response.setIs_private(user.isIs_private());
        return response;
    }

    /**
     * No onFinish here: on success the spinner stays open for getMedia, and each failure path
     * closes it itself.
     */
    private void getProfile(String username) {
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.addHeader("x-csrftoken", getPreferencesHelper().getCsrfToken());
        HttpClient.directGet("https://www.instagram.com/" + username + "/?__a=1", null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onStart() {
                super.onStart();
                if (!isFinishing()) {
                    delayedProgressDialog = new DelayedProgressDialog();
                    delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
                    delayedProgressDialog.show();
                }

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (isFinishing()) {
                    return;
                }
                try {
                    // getJSONObject throws when the key is missing and never returns null. A
                    // response without "graphql" therefore lands in the catch, which closes the
                    // spinner and shows the failure.
                    if (jsonObject.getJSONObject("graphql") != null) {
                        JSONObject data = jsonObject.getJSONObject("graphql").getJSONObject("user");
                        MyLog.log(data.toString());
                        Profile profile = new Profile();
                        // The same id fills both id and account_id and is later passed to getMedia
                        // as the media owner id.
                        profile.setId(data.getString("id"));
                        profile.setAccount_id(data.getString("id"));
                        profile.setCookie(getPreferencesHelper().getCookie());
                        profile.setBiography(data.getString("biography"));
                        profile.setEdge_follow(data.getJSONObject("edge_follow").getLong("count"));
                        profile.setEdge_followed_by(data.getJSONObject("edge_followed_by").getLong("count"));
                        profile.setExternal_url(data.getString("external_url"));
                        profile.setFull_name(data.getString("full_name"));
                        profile.setHighlight_reel_count(data.getLong("highlight_reel_count"));
                        profile.setIs_private(data.getBoolean("is_private"));
                        profile.setIs_verified(data.getBoolean("is_verified"));
                        profile.setProfile_pic_url_hd(data.getString("profile_pic_url_hd"));
                        profile.setUsername(data.getString("username"));
                        profile.setEdge_owner_to_timeline_media(data.getJSONObject("edge_owner_to_timeline_media").getLong("count"));
                        profile.setEdge_saved_media(data.getJSONObject("edge_saved_media").getLong("count"));
                        // Checked again after parsing and before touching views or starting Glide.
                        if (isFinishing()) {
                            return;
                        }
                        Glide.with(ProfileDetailActivity.this).load(profile.getProfile_pic_url_hd()).into(mIvProfile);
                        tvBio.setText(profile.getBiography());
                        mTvProfileUserName.setText("@" + profile.getUsername());
                        // Written as a raw number rather than through Utils.format, because
                        // getMedia parses this text with Integer.parseInt to tell an empty profile
                        // from a private one.
                        mTvEdgeOwnerToTimeLineMedia.setText(String.valueOf(profile.getEdge_owner_to_timeline_media()));
                        mTvEdgeFollow.setText(Utils.format(profile.getEdge_follow()));
                        mTvEdgeFollowedBy.setText(Utils.format(profile.getEdge_followed_by()));
                        // Starts the media request only after the counts are on screen, so
                        // getMedia's empty-list branch can read the post count.
                        getMedia(profile.getId());
                        try {
                            if (profile.getFull_name() != null) {
                                mTvProfileName.setText(profile.getFull_name());
                            }
                        } catch (Exception e) {

                        }
                    }
                } catch (JSONException e) {
                    // A missing key or wrong type while parsing lands here, before getMedia is
                    // called, so the spinner must be closed on this path.
                    e.printStackTrace();
                    if (!isFinishing()) {
                        delayedProgressDialog.dismiss();
                        Toasty.error(ProfileDetailActivity.this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors and failure responses both close the spinner and show the same
                // toast.
                if (!isFinishing()) {
                    delayedProgressDialog.dismiss();
                    Toasty.error(ProfileDetailActivity.this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                if (!isFinishing()) {
                    delayedProgressDialog.dismiss();
                    Toasty.error(ProfileDetailActivity.this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
