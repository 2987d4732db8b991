/*
 * Shows who viewed the logged-in account's current stories, and keeps those viewers in Realm under
 * today's date. On injection it builds four custom tabs, attaches their listener and requests the
 * account's reel. The first reel's items are then walked one at a time, each fetched page by page
 * in requests of 50 viewers, with every page saved as StoryViewersRealm rows. When the last item's
 * last page arrives, fillView fills the viewer list for the chosen tab, stores each item's image
 * and a StoryDate, and sets up the carousel. Later tab changes go through fillTabSelectedView,
 * which only rebuilds the list.
 */
package com.elretia.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Story;
import com.elretia.app.model.StoryDate;
import com.elretia.app.model.StoryDetail;
import com.elretia.app.model.StoryViewers;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.ui.adapter.StoryRecyclerAdapter;
import com.elretia.app.ui.adapter.StoryViewersAdapter;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.DelayedProgressDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewStoryActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.recyclerNewStoryViewer)
    RecyclerView mRecyclerNewStoryViewer;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerStories)
    DiscreteScrollView recyclerStories;

    private boolean isFirstTab = true;
    /**
     * Custom tab views are inflated once in createTab and reused each time a tab is recolored. The
     * four title fields are the tvTab text views inside them.
     */
    private View tabFirst;
    private View tabSecond;
    private View tabThird;
    private View tabFourth;
    private TextView tabFirstTitle;
    private TextView tabSeconTitle;
    private TextView tabThirdTitle;
    private TextView tabFourthTitle;

    /**
     * Shown when the reel request starts. Cancelled when loading fails, when the reel is empty, or
     * after the last viewer page has arrived.
     */
    private DelayedProgressDialog delayedProgressDialog;
    /**
     * Index of the chosen tab, from 0 to 3. fillView and fillTabSelectedView treat any value other
     * than 0, 1 or 2 like 3.
     */
    private int selectedTab = 0;
    /**
     * Holds the last page of viewers parsed in getNextStoryData and is overwritten by each new
     * page.
     */
    private StoryViewers nextStoryViewers;

    /**
     * Reels parsed from the first response. It stays null until that response arrives, so tab
     * changes before then leave the list untouched. Only element 0 is ever read.
     */
    private List<StoryDetail> storyDetails;

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }


    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_new_story);
    }

    @Override
    protected void afterInjection() {

        // The dialog must exist before getStoryData runs, because that request's onStart shows it.
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        // selectedTab starts at 0, which matches the first tab that createTab marks active.
        createTab();
        tabLayoutClickListener();
        getStoryData();

    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }


    /**
     * Requests the account's reel, asking for 50 viewers per item. If the first reel has items, it
     * starts the per-item viewer paging from the first item at cursor 0.
     */
    private void getStoryData() {

        JSONObject variables = new JSONObject();
        try {
            variables.put("reel_ids", getPreferencesHelper().getAccountId());
            variables.put("precomposed_overlay", false);
            variables.put("show_story_viewer_list", true);
            variables.put("story_viewer_fetch_count", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Headers are class-level state on HttpClient, so they are cleared before the cookie is
        // added. This keeps headers set for an earlier request from being sent with this one.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.directGet("https://instagram.com/graphql/query/?query_hash=eb1918431e946dd39bf8cf8fb870e426&variables="
                + variables.toString(), null, new JsonObjectResponseHandlerFailure() {

            @Override
            public void onStart() {
                super.onStart();

                // isFinishing keeps the dialog fragment from being shown on an activity that is
                // already closing.
                if (!isFinishing())
                    delayedProgressDialog.show();
            }

            @Override
            public void onSuccess(JSONObject success) {
                MyLog.log("STORY DETAIL --> " + success.toString());
                try {
                    Gson gson = new Gson();
                    // Gson maps data.reels_media straight to a list. A TypeToken is needed because
                    // List<StoryDetail> loses its element type at run time.
                    storyDetails = gson.fromJson(success.getJSONObject("data")
                                    .getJSONArray("reels_media").toString(),
                            new TypeToken<List<StoryDetail>>() {
                            }.getType()
                    );


                    // Only the first reel is used. A reel with items starts the chain with its
                    // first item at cursor 0, while an empty array shows the empty text.
                    if (storyDetails != null) {
                        if (storyDetails.size() != 0) {
                            if (storyDetails.get(0) != null) {
                                if (storyDetails.get(0).getItems() != null && !storyDetails.get(0).getItems().isEmpty()) {
                                    getNextStoryData(storyDetails.get(0).getItems().get(0).getId(), 0);
                                } else if (!isFinishing()) {
                                    // A reel without items is shown like no story.
                                    delayedProgressDialog.cancel();
                                    mTvEmpty.setText(getString(R.string.story_is_empty));
                                    mTvEmpty.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            delayedProgressDialog.cancel();

                            mTvEmpty.setText(getString(R.string.story_is_empty));
                            mTvEmpty.setVisibility(View.VISIBLE);


                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response without data or reels_media lands here and ends loading with an
                    // error toast.
                    showLoadFailure();
                }
            }

            @Override
            public void onFailure(JSONObject failure) {
                showLoadFailure();
            }

            @Override
            public void onError(Throwable failure) {
                showLoadFailure();
            }
        });
    }

    /**
     * Fetches one page of viewers for itemId and stores it under today's date. It then calls
     * itself with the next cursor until has_next_page is false, then with the next story's id.
     * Only after the last story's last page does it close the dialog and fill the view.
     */
    private void getNextStoryData(String itemId, int cursor) {
        JSONObject variables = new JSONObject();
        try {
            variables.put("item_id", itemId);
            variables.put("story_viewer_fetch_count", 50);
            // Cursor 0 asks for the first page. Later values come from the previous page's
            // end_cursor.
            variables.put("story_viewer_cursor", cursor);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.directGet("https://instagram.com/graphql/query/?query_hash=42c6ec100f5e57a1fe09be16cd3a7021&variables="
                + variables.toString(), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onSuccess(JSONObject success) {
                MyLog.log("STORY DETAIL -->  cursor ----> " + cursor + success.toString());
                try {
                    Gson gson = new Gson();

                    nextStoryViewers = gson.fromJson(success.getJSONObject("data")
                            .getJSONObject("media").getJSONObject("edge_story_media_viewers").toString(), StoryViewers.class);

                    // Each viewer becomes a StoryViewersRealm row stamped with today's date, so
                    // the tab queries, which filter on date, can find it.
                    RealmList<StoryViewersRealm> storyViewersRealmList = new RealmList();
                    for (StoryViewers.Edges edge : nextStoryViewers.getEdges()) {

                        StoryViewersRealm storyViewersRealm = new StoryViewersRealm();
                        storyViewersRealm.setDate(DateUtils.getToday());
                        storyViewersRealm.setFollowed_by_viewer(edge.getNode().isFollowed_by_viewer());
                        storyViewersRealm.setRequested_by_viewer(edge.getNode().isRequested_by_viewer());
                        storyViewersRealm.setProfile_pic_url(edge.getNode().getProfile_pic_url());
                        storyViewersRealm.setUsername(edge.getNode().getUsername());
                        storyViewersRealm.setId(edge.getNode().getId());

                        // is_follower is looked up in the stored Relationship rows, using the
                        // viewer id as a string. A viewer without a row counts as not a follower.
                        Relationship relationship = RealmHelper.findFirst(Relationship.class, realmQuery
                                -> realmQuery.equalTo("id", String.valueOf(edge.getNode().getId())));

                        storyViewersRealm.setIs_follower(relationship != null && relationship.isFollowing_by());
                        storyViewersRealmList.add(storyViewersRealm);
                    }

                    // Each page is saved before the next one is requested, so a failure midway
                    // keeps the pages already fetched.
                    RealmHelper.saveList(storyViewersRealmList);

                    // page_info decides whether the same item is fetched again. end_cursor is read
                    // as a string and turned into an int for the next call.
                    if (success.getJSONObject("data").getJSONObject("media").getJSONObject("edge_story_media_viewers")
                            .getJSONObject("page_info").getBoolean("has_next_page"))
                        getNextStoryData(itemId, Integer.valueOf(success.getJSONObject("data")
                                .getJSONObject("media").getJSONObject("edge_story_media_viewers")
                                .getJSONObject("page_info").getString("end_cursor")));
                    else {
                        // The next story's viewers follow from cursor 0.
                        List<StoryDetail.Items> items = storyDetails.get(0).getItems();
                        // The loop stops at size - 1 so that items.get(i + 1) stays in range. For
                        // example, with items A, B and C: after A's last page it moves on to B,
                        // and after B to C. For C no index matches, so the loop ends and the view
                        // is filled.
                        for (int i = 0; i < items.size() - 1; i++) {
                            if (items.get(i).getId().equals(itemId)) {
                                getNextStoryData(items.get(i + 1).getId(), 0);
                                return;
                            }
                        }
                        // Reached once per run, after the last item's last page.
                        if (!isFinishing())
                            delayedProgressDialog.cancel();


                        fillView();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoadFailure();
                }
            }

            @Override
            public void onFailure(JSONObject failure) {
                showLoadFailure();
            }

            @Override
            public void onError(Throwable failure) {
                showLoadFailure();
            }
        });
    }

    /**
     * Closes the progress dialog and tells the user that the stories or their viewers could not
     * be loaded.
     */
    private void showLoadFailure() {
        // Once the activity is finishing, both the dialog cancel and the toast are skipped.
        if (!isFinishing()) {
            delayedProgressDialog.cancel();
            Toasty.error(this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes is_follower on today's saved viewers from the current Relationship rows, then
     * redraws. Viewers without a Relationship row keep their stored value, whereas
     * getNextStoryData sets such viewers to false.
     */
    private void addFollowingState() {

        List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday()));

        for (StoryViewersRealm storyViewersRealm : storyViewersRealms) {
            Relationship relationship = RealmHelper.findFirst(Relationship.class, realmQuery -> realmQuery.equalTo("id",
                    String.valueOf(storyViewersRealm.getId())));

            if (relationship != null) {
                storyViewersRealm.setIs_follower(relationship.isFollowing_by());
                RealmHelper.save(storyViewersRealm);
            }
        }

        fillView();
    }

    /**
     * Fills the list for the chosen tab, then stores today's stories with their images and builds
     * the carousel. Unlike fillTabSelectedView, it does not check for an empty item list; the
     * paging chain only reaches here after fetching at least one item.
     */
    private void fillView() {

        if (storyDetails == null)
            return;


        if (storyDetails.size() == 0) {
            mTvEmpty.setText(getString(R.string.story_is_empty));
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Tab 0 shows the viewer edges embedded in the reel response for the last item, not the
        // paged rows in Realm. Its size is bounded by the story_viewer_fetch_count of 50 sent in
        // getStoryData.
        if (selectedTab == 0) {

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(storyDetails.get(0).getItems().get(storyDetails.get(0).getItems().size() - 1)
                    .getEdge_story_media_viewers().getEdges(), null, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else if (selectedTab == 1) {
            List<StoryViewers.Edges> edges = new ArrayList<>();
            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday()));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else if (selectedTab == 2) {

            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday())
                            .equalTo("is_follower", false));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else {
            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday())
                            .equalTo("followed_by_viewer", false));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));
        }

        List<String> fileList = new ArrayList<>();

        RealmList<Story> stories = new RealmList<>();
        // One Story is built per item and stamped with today's date. Its image is fetched
        // asynchronously, and the story is added to stories and saved only when that image
        // arrives.
        for (StoryDetail.Items items : storyDetails.get(0).getItems()) {
            fileList.add(items.getDisplay_url());
            Story story = new Story();
            story.setStory_view_count(items.getStory_view_count());
            story.setId(items.getId());
            story.setDate(DateUtils.getToday());

            Glide.with(this)
                    .load(items.getDisplay_url())
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                  // The cast requires Glide to hand back a BitmapDrawable. The
                                  // bitmap is stored as JPEG bytes at quality 100.
                                  Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                  ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                  byte[] image = stream.toByteArray();
                                  story.setSavedPhoto(image);
                                  stories.add(story);
                                  RealmHelper.save(story);
                              }
                          }
                    );
        }
        // A StoryDate row records that stories were stored for today.
        StoryDate storyDate = new StoryDate();
        storyDate.setDate(DateUtils.getToday());

        RealmHelper.save(storyDate);

        // This runs right after the image loads are started, so stories holds only items whose
        // images have already arrived. The rest are saved one by one in onResourceReady.
        RealmHelper.saveList(stories);


        // Images load asynchronously, so the carousel is set up after a short delay
        new Handler().postDelayed(() -> {

            // The infinite adapter wraps the same stories list that the image callbacks add to.
            InfiniteScrollAdapter infiniteScrollAdapter = InfiniteScrollAdapter.wrap(new StoryRecyclerAdapter(stories, NewStoryActivity.this));
            recyclerStories.setAdapter(infiniteScrollAdapter);
            recyclerStories.setSlideOnFling(true);
            // Items away from the centre shrink toward half size, scaled around their centre
            // point. Transform progress is clamped after 2 items from the centre.
            recyclerStories.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.5f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());
            recyclerStories.setClampTransformProgressAfter(2);
            recyclerStories.setOverScrollEnabled(true);

        }, 1000);


    }

    /**
     * Requests the stories feed with only_stories set and only logs the response. Failure and
     * error callbacks do nothing.
     */
    private void getStory() {
        JSONObject variables = new JSONObject();
        try {

            variables.put("only_stories", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", getPreferencesHelper().getCookie());
        HttpClient.directGet("https://instagram.com/graphql/query/?query_hash=60b755363b5c230111347a7a4e242001&variables="
                + variables.toString(), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onSuccess(JSONObject success) {
                MyLog.log("STORY --> " + success.toString());
            }

            @Override
            public void onFailure(JSONObject failure) {

            }

            @Override
            public void onError(Throwable failure) {

            }
        });
    }

    /**
     * Keeps selectedTab in step with the TabLayout. A selected tab is recolored active and the
     * list is rebuilt, while an unselected tab is recolored passive. Reselecting a tab leaves
     * everything as it is.
     */
    private void tabLayoutClickListener() {
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 follow the same order, views and titles as in createTab.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.yeni_iz));
                        break;
                    case 1:
                        selectedTab = 1;

                        createTabIconAndText(false, 1, tabSecond, tabSeconTitle, getString(R.string.tum_iz));
                        break;
                    case 2:
                        selectedTab = 2;

                        createTabIconAndText(false, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmeyenler));
                        break;
                    case 3:
                        selectedTab = 3;
                        createTabIconAndText(false, 3, tabFourth, tabFourthTitle, getString(R.string.takip_etmediklerim));
                        break;


                }
                fillTabSelectedView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {

                    case 0:
                        createTabIconAndText(true, 0, tabFirst, tabFirstTitle, getString(R.string.yeni_iz));
                        break;
                    case 1:
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.tum_iz));
                        break;
                    case 2:
                        createTabIconAndText(true, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmeyenler));

                        break;
                    case 3:
                        createTabIconAndText(true, 3, tabFourth, tabFourthTitle, getString(R.string.takip_etmediklerim));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebuilds only the viewer list for selectedTab; it stores no stories and leaves the carousel
     * alone. It returns early while storyDetails is still null, and shows the empty text when the
     * first reel has no items.
     */
    private void fillTabSelectedView() {


        if (storyDetails == null)
            return;


        if (storyDetails.size() == 0 || storyDetails.get(0).getItems().isEmpty()) {
            mTvEmpty.setText(getString(R.string.story_is_empty));
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        if (selectedTab == 0) {

            // Uses the same source as tab 0 in fillView: the viewers embedded for the last item.
            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(storyDetails.get(0).getItems().get(storyDetails.get(0).getItems().size() - 1)
                    .getEdge_story_media_viewers().getEdges(), null, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else if (selectedTab == 1) {
            List<StoryViewers.Edges> edges = new ArrayList<>();
            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday()));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else if (selectedTab == 2) {

            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday())
                            .equalTo("is_follower", false));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));

        } else {
            List<StoryViewersRealm> storyViewersRealms = RealmHelper.findAll(StoryViewersRealm.class, null,
                    -1, realmQuery -> realmQuery.equalTo("date", DateUtils.getToday())
                            .equalTo("followed_by_viewer", false));

            StoryViewersAdapter storyViewAdapter = new StoryViewersAdapter(null, storyViewersRealms, this);

            mRecyclerNewStoryViewer.setAdapter(storyViewAdapter);

            mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(this));
        }

    }


    /**
     * Inflates one custom_tab view per tab and keeps its tvTab text view. The TabLayout must
     * already hold four tabs, because getTabAt is dereferenced without a check. Tab 0 starts
     * active and the others passive.
     */
    private void createTab() {
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabThird = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabFourth = getLayoutInflater().inflate(R.layout.custom_tab, null);

        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);
        tabThirdTitle = tabThird.findViewById(R.id.tvTab);
        tabFourthTitle = tabFourth.findViewById(R.id.tvTab);

        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.yeni_iz));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.tum_iz));
        createTabIconAndText(true, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmeyenler));
        createTabIconAndText(true, 3, tabFourth, tabFourthTitle, getString(R.string.takip_etmediklerim));
    }


    /**
     * Puts customView on the tab at tabPosition and colours its title. Passive tabs get the fixed
     * grey #3f404c, and the active tab gets the indicatorColor resource.
     */
    private void createTabIconAndText(boolean isPassive, int tabPosition, View customView,
                                      TextView textView, String title) {

        mTabs.getTabAt(tabPosition).setCustomView(customView);

        textView.setText(title);

        if (isPassive)
            textView.setTextColor(Color.parseColor("#3f404c"));
        else
            textView.setTextColor(getResources().getColor(R.color.indicatorColor));

    }
}
