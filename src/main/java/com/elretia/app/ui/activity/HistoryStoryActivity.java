/*
 * Shows saved story history one date at a time: a looping, scaled carousel of that date's stories
 * above a list of their viewers, filtered by the selected tab. afterInjection reads the stored
 * dates, fills the date spinner and carousel from the first date, builds the three custom tabs and
 * loads the viewer list. Picking a date or a tab updates selectedDate or selectedTab and calls
 * fillView again. fillView starts a StoryAsync that queries viewers for those two values off the
 * main thread and installs a new adapter on the UI thread, with a progress dialog around the work.
 */
package com.elretia.app.ui.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Story;
import com.elretia.app.model.StoryDate;
import com.elretia.app.model.StoryDetail;
import com.elretia.app.model.StoryViewers;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.ui.adapter.StoryRecyclerAdapter;
import com.elretia.app.ui.adapter.StoryViewersAdapter;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.DelayedProgressDialog;
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class HistoryStoryActivity extends BaseActivity {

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

    /**
     * Custom views inflated once in createTab and handed to the tabs at indexes 0 to 2; tabFourth
     * and tabFourthTitle are never assigned here.
     */
    private View tabFirst, tabSecond, tabThird, tabFourth;

    private TextView tabFirstTitle, tabSeconTitle, tabThirdTitle, tabFourthTitle;

    private StoryViewers nextStoryViewers;

    @BindView(R.id.spinnerSelectDate)
    Spinner spinnerSelectDate;

    /**
     * Date shared by the spinner listener, the carousel query and every StoryAsync; it stays null
     * when no dates are stored.
     */
    private String selectedDate;

    private boolean isFirstTab = true;

    private List<StoryDetail> storyDetails;

    /**
     * Stored dates in the order findAll returns them; this order also fixes the spinner positions.
     * fillView returns early when this is null and shows the empty message when it is empty.
     */
    private List<StoryDate> dates;

    @BindView(R.id.linearSpinner)
    LinearLayout linearSpinner;

    /**
     * Viewer filter chosen by the tabs: 0 applies only the date, 1 also requires is_follower
     * false, and any other value also requires followed_by_viewer false.
     */
    private int selectedTab = 0;

    private DelayedProgressDialog delayedProgressDialog;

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
    protected boolean isActionBarEnabled() {
        return true;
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
    protected void onCreateFinished() {
        setContentView(R.layout.activity_history_story);
    }

    @Override
    protected void afterInjection() {
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());

        // The null check below handles findAll returning null; in that case the spinner, carousel
        // and empty message are all left untouched.
        dates = RealmHelper.findAll(StoryDate.class);

        if (dates != null) {
            if(dates.size() != 0) {
                // The first stored date starts selected; for dates [A, B] the spinner shows A at
                // position 0 and the carousel and viewer list both load A.
                selectedDate = dates.get(0).getDate();

                List<String> dateTexts = new ArrayList<>();
                for (StoryDate storyDate : dates) {
                    dateTexts.add(storyDate.getDate());
                }

                // Spinner labels are the raw date strings, one per StoryDate.
                ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this,
                        R.layout.spinner_item, dateTexts);
                stringArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spinnerSelectDate.setAdapter(stringArrayAdapter);
                spinnerSelectDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // Spinner positions match dates index for index, because dateTexts is built
                        // from dates in the same order.
                        selectedDate = dates.get(position).getDate();
                        // Replaces the carousel adapter with one built from the picked date's
                        // stories, then reloads the viewer list for the same date with the current
                        // tab's filter.
                        recyclerStories.setAdapter(InfiniteScrollAdapter.wrap(new StoryRecyclerAdapter(RealmHelper.findAll(Story.class,
                                null, -1, query -> query.equalTo("date", selectedDate)), HistoryStoryActivity.this)));

                        fillView();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // The carousel starts with the stories of the first date; a picked date refills it.
                List<Story> stories = RealmHelper.findAll(Story.class, null, -1, query -> query.equalTo("date", selectedDate));
                // InfiniteScrollAdapter wraps the story adapter so the carousel loops past its
                // last item back to the first.
                InfiniteScrollAdapter all = InfiniteScrollAdapter.wrap(new StoryRecyclerAdapter(stories, this));
                recyclerStories.setAdapter(all);

                recyclerStories.setSlideOnFling(true);
                // The centred item is drawn at full size and neighbours shrink towards half size,
                // scaling around their own centre.
                recyclerStories.setItemTransformer(new ScaleTransformer.Builder()
                        .setMaxScale(1.0f)
                        .setMinScale(0.5f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.CENTER)
                        .build());

                // Limits, in items (here 2), how far from the centre the scale transform keeps
                // changing as the carousel scrolls.
                recyclerStories.setClampTransformProgressAfter(2);

                recyclerStories.setOverScrollEnabled(true);
            } else {
                // With no stored dates the date picker is hidden and only the empty message is
                // shown; fillView below repeats the message and starts no query.
                linearSpinner.setVisibility(View.GONE);
                mTvEmpty.setText(getString(R.string.story_is_empty));
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        }

        // Tabs and the listener are set up in every case, even with no dates; attaching the
        // listener after createTab keeps tab setup from triggering a reload.
        createTab();
        tabLayoutClickListener();
        fillView();
    }

    private void fillView() {
        // fillView is the single entry point for reloading viewers, called at startup, on date
        // change and on tab selection.
        if (dates == null) return;

        if (dates.size() == 0) {
            mTvEmpty.setText(getString(R.string.story_is_empty));
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // A new task is started on each call, so quick tab or date changes can run several
        // queries, each replacing the adapter when it finishes.
        new StoryAsync().execute();
    }

    private class StoryAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog is shown before the query
            // starts.
            delayedProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The Handler is created in onPostExecute, which runs on the main thread, so the
            // dismiss also runs there, one second (1000 ms) after the query and adapter work
            // finish.
            new Handler().postDelayed(() -> delayedProgressDialog.dismiss(), 1000);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Reads selectedTab and selectedDate when the task runs, not when it was created.
            if (selectedTab == 0) {
                List<StoryViewersRealm> storyViewers = RealmHelper.findAll(StoryViewersRealm.class,
                        null, -1, query -> query.equalTo("date", selectedDate));

                // Views may only be changed on the UI thread, so the adapter and its layout
                // manager are installed through runOnUiThread rather than from this background
                // thread.
                runOnUiThread(() -> {
                    StoryViewersAdapter storyViewersAdapter = new StoryViewersAdapter(null, storyViewers, HistoryStoryActivity.this);
                    mRecyclerNewStoryViewer.setAdapter(storyViewersAdapter);
                    mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(HistoryStoryActivity.this));
                });
            } else if (selectedTab == 1) {
                // Same date, narrowed to viewers whose is_follower field is false.
                List<StoryViewersRealm> storyViewers = RealmHelper.findAll(StoryViewersRealm.class,
                        null, -1, query -> query.equalTo("date", selectedDate).equalTo("is_follower", false));

                runOnUiThread(() -> {
                    StoryViewersAdapter storyViewersAdapter = new StoryViewersAdapter(null, storyViewers, HistoryStoryActivity.this);
                    mRecyclerNewStoryViewer.setAdapter(storyViewersAdapter);
                    mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(HistoryStoryActivity.this));
                });
            } else {
                // Same date, narrowed to viewers whose followed_by_viewer field is false; any
                // selectedTab other than 0 or 1 lands here.
                List<StoryViewersRealm> storyViewers = RealmHelper.findAll(StoryViewersRealm.class,
                        null, -1, query -> query.equalTo("date", selectedDate).equalTo("followed_by_viewer", false));

                runOnUiThread(() -> {
                    StoryViewersAdapter storyViewersAdapter = new StoryViewersAdapter(null, storyViewers, HistoryStoryActivity.this);
                    mRecyclerNewStoryViewer.setAdapter(storyViewersAdapter);
                    mRecyclerNewStoryViewer.setLayoutManager(new LinearLayoutManager(HistoryStoryActivity.this));
                });
            }
            // The Void result carries nothing; onPostExecute only schedules the dialog dismissal.
            return null;
        }
    }

    private void tabLayoutClickListener() {
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position sets selectedTab, which picks the query filter, and restyles that
                // tab's title in the selected colour. A position outside 0 to 2 changes neither,
                // but fillView still reloads.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.tum_iz));
                        break;
                    case 1:
                        selectedTab = 1;
                        createTabIconAndText(false, 1, tabSecond, tabSeconTitle, getString(R.string.takip_etmeyenler));
                        break;
                    case 2:
                        selectedTab = 2;
                        createTabIconAndText(false, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmediklerim));
                        break;
                }
                fillView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only restyles the old tab in the unselected colour and does not reload.
                // TabLayout reports the unselect before the select, so onTabSelected then
                // overwrites the selectedTab written here with the new tab's position.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        createTabIconAndText(true, 0, tabFirst, tabFirstTitle, getString(R.string.tum_iz));
                        break;
                    case 1:
                        selectedTab = 1;
                        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.takip_etmeyenler));
                        break;
                    case 2:
                        selectedTab = 2;
                        createTabIconAndText(true, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmediklerim));
                        break;
                }
            }

            // Tapping the tab that is already selected neither reloads nor restyles.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void createTab() {
        // Inflated with no parent because setCustomView attaches each view to its tab afterwards.
        tabFirst = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabSecond = getLayoutInflater().inflate(R.layout.custom_tab, null);
        tabThird = getLayoutInflater().inflate(R.layout.custom_tab, null);

        tabFirstTitle = tabFirst.findViewById(R.id.tvTab);
        tabSeconTitle = tabSecond.findViewById(R.id.tvTab);
        tabThirdTitle = tabThird.findViewById(R.id.tvTab);

        // Tab 0 starts in the selected colour and tabs 1 and 2 in the unselected one, matching the
        // initial selectedTab of 0.
        createTabIconAndText(false, 0, tabFirst, tabFirstTitle, getString(R.string.tum_iz));
        createTabIconAndText(true, 1, tabSecond, tabSeconTitle, getString(R.string.takip_etmeyenler));
        createTabIconAndText(true, 2, tabThird, tabThirdTitle, getString(R.string.takip_etmediklerim));
    }

    /**
     * When unselected is true the text gets the fixed colour #3f404c; when false it gets
     * indicatorColor. mTabs must already hold a tab at index, otherwise getTabAt returns null and
     * this throws.
     */
    private void createTabIconAndText(boolean unselected, int index, View tabView, TextView tabViewText, String text) {
        mTabs.getTabAt(index).setCustomView(tabView);
        tabViewText.setText(text);
        if (unselected) {
            tabViewText.setTextColor(Color.parseColor("#3f404c"));
        } else {
            tabViewText.setTextColor(getResources().getColor(R.color.indicatorColor));
        }
    }
}
