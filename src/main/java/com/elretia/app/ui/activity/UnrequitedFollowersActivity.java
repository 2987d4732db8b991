/*
 * Loads Relationship rows with followed_by false and following_by true in a background AsyncTask,
 * then on the UI thread swaps in a fresh NotFollowersAdapter shown in a two-column grid. The right
 * action-bar title toggles selection mode, and the adapter reports each check change through
 * onSelectedClick into three parallel lists. The selected-bar button calls FollowService once per
 * picked id, marks those rows followed_by in the shown list, and resets selection mode. The tenner
 * button clears earlier picks and reloads the adapter with the tenner flag set.
 */
package com.elretia.app.ui.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.interfaces.ISelected;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.adapter.NotFollowersAdapter;
import com.elretia.app.util.FollowService;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.view.DelayedProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists users who follow me (following_by) and whom I don't follow (followed_by false) in a
 * two-column grid, and lets the user select several of them and run a follow action on that
 * selection.
 */
public class UnrequitedFollowersActivity extends BaseActivity implements ISelected {

    @BindView(R.id.recyclerUnrequitedFollowers)
    RecyclerView mRecyclerUnrequitedFollowers;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.tvTennerSelected)
    TextView mTvTennerSelected;
    @BindView(R.id.tvSelected)
    TextView mTvSelected;
    @BindView(R.id.relativeSelected)
    RelativeLayout mRelativeSelected;

    private DelayedProgressDialog delayedProgressDialog;
    /**
     * selectedUser, userIdList and positionList are filled together in onSelectedClick, so entry
     * i in each refers to the same selection; the loop in the click handler depends on this.
     */
    private List<String> userIdList = new ArrayList<>();
    private List<Relationship> selectedUser = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();
    /**
     * Replaced with the query result on each load; positionList values index into the list that
     * was shown when the selection was made.
     */
    private List<Relationship> relationshipList = new ArrayList<>();
    /**
     * Rebuilt by every load, so any selection state held inside the adapter is lost whenever
     * fillView runs.
     */
    private NotFollowersAdapter adapter;

    /**
     * Activity-level selection mode, flipped in onRigthTitleClick and set back to false after the
     * follow action.
     */
    private boolean isSelected = false;

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_unrequited_followers);
    }

    @Override
    protected void afterInjection() {
        // The dialog needs the fragment manager before its first show, which happens in
        // onPreExecute of the first load.
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());

        fillView(false,false);
        initClickListener();
    }

    private void initClickListener() {

        //apply the action to the selected users
        mTvSelected.setOnClickListener(view -> {

            // With nothing picked the click does nothing, and selection mode stays on.
            if (userIdList.size() != 0) {

                for (String id : userIdList) {
                    FollowService.followOrUnFollow(UnrequitedFollowersActivity.this, false, true, id, null);
                }

                for (int i = 0; i < selectedUser.size(); i++) {
                    Relationship relationship = selectedUser.get(i);
                    // Marks the row followed locally, so the grid reflects the action without a
                    // reload; positionList.get(i) is the grid index of selectedUser.get(i).
                    relationship.setFollowed_by(true);
                    relationshipList.set(positionList.get(i), relationship);

                    adapter.notifyDataSetChanged();
                }

                // This mirrors the leave branch of onRigthTitleClick: the adapter drops selection,
                // the bar hides and the title returns to the choose text.
                adapter.setSelectedFalse();
                adapter.notifyDataSetChanged();
                mRelativeSelected.setVisibility(View.GONE);

                getActionRightTitleChange(getString(R.string.choose_actionbar));
                isSelected = false;

                //clear all lists
                if (selectedUser != null) selectedUser.clear();
                if (userIdList != null) userIdList.clear();
                if (positionList != null) positionList.clear();
            }
        });

        //select tenner: the new adapter reports its own picks, so earlier ones are dropped first
        mTvTennerSelected.setOnClickListener(view -> {
            selectedUser.clear();
            userIdList.clear();
            positionList.clear();
            // Both flags are true, so the new adapter is in selection mode with tenner on.
            fillView(true,true);
        });
    }

    /**
     * Each call starts a new AsyncTask, which runs the query again and builds a new adapter.
     */
    private void fillView(boolean isSelected , boolean isTenner) {
        new UnrequitedAsync(isSelected,isTenner).execute();
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }


    @Override
    protected String getActionRightTitle() {
        return getString(R.string.choose_actionbar);
    }

    @Override
    protected void onRigthTitleClick() {
        super.onRigthTitleClick();

        //change the title
        getActionRightTitleChange(getString(isSelected ? R.string.choose_actionbar : R.string.choose_cancel_actionbar));

        // The title was chosen from the old value, so entering selection mode shows the cancel
        // text and leaving it shows the choose text.
        isSelected = !isSelected;

        if (isSelected) {
            //show the bottom selection bar
            mRelativeSelected.setVisibility(View.VISIBLE);

            // Picks from an earlier session are dropped before the adapter is rebuilt in selection
            // mode.
            if (selectedUser.size() != 0) {
                selectedUser.clear();
            }
            if (positionList.size() != 0) {
                positionList.clear();
            }
            if (userIdList.size() != 0) {
                userIdList.clear();
            }

            fillView(true,false);
        } else {
            mRelativeSelected.setVisibility(View.GONE);
            // Leaving selection mode reloads with both flags off, so the grid is plain again.
            fillView(false,false);
        }
    }

    /**
     * Because position is an Integer object, positionList.remove resolves to remove(Object) and
     * deletes the first equal value, not the element at that index; userIdList and selectedUser
     * likewise drop their first equal entry.
     */
    @Override
    public void onSelectedClick(Relationship relationship, boolean isChecked, Integer position) {

        if (isChecked) {
            selectedUser.add(relationship);
            userIdList.add(relationship.getId());
            positionList.add(position);
            MyLog.log("selected ---> user" + relationship.getFull_name() + " position ->" + position);
        } else {
            selectedUser.remove(relationship);
            userIdList.remove(relationship.getId());
            positionList.remove(position);
            MyLog.log("unselected ---> user" + relationship.getFull_name() + " position ->" + position);

        }

    }

    private class UnrequitedAsync extends AsyncTask<Void, Void, Void> {

        /**
         * These shadow the activity's isSelected and carry only the adapter flags for this one
         * load.
         */
        private boolean isSelected;
        private boolean isTenner;

        public UnrequitedAsync(boolean isSelected, boolean isTenner) {
            this.isSelected = isSelected;
            this.isTenner = isTenner;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            delayedProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A Handler created here binds to the UI thread, and dismissal waits 1000 ms after the
            // task ends.
            new Handler().postDelayed(() -> delayedProgressDialog.dismiss(), 1000);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The query runs on the background thread, and only the UI work is posted to the main
            // thread.
            List<Relationship> rows = RealmHelper.findAll(Relationship.class, null, -1, query ->
                    query.equalTo("followed_by",false).equalTo("following_by", true));

            // View updates are skipped when the activity is already finishing; the list field is
            // replaced on the UI thread, with the adapter.
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    relationshipList = rows;
                    adapter = new NotFollowersAdapter(relationshipList, UnrequitedFollowersActivity.this, isSelected, isTenner, UnrequitedFollowersActivity.this);
                    mRecyclerUnrequitedFollowers.setAdapter(adapter);
                    // A grid with two columns per row.
                    mRecyclerUnrequitedFollowers.setLayoutManager(new GridLayoutManager(UnrequitedFollowersActivity.this, 2));

                    //recycler view optimize
                    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                    // Up to 30 offscreen item views are cached before recycling; each load gets a
                    // fresh view pool.
                    mRecyclerUnrequitedFollowers.setItemViewCacheSize(30);
                    mRecyclerUnrequitedFollowers.setDrawingCacheEnabled(true);
                    mRecyclerUnrequitedFollowers.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    mRecyclerUnrequitedFollowers.setRecycledViewPool(recycledViewPool);

                    // This branch only shows the empty label.
                    if (relationshipList.size() == 0) {
                        mTvEmpty.setText(getString(R.string.unrequited_user_tv_empty));
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }

                });
            }
            return null;
        }
    }





    @Override
    protected boolean isActionBarEnabled() {
        return true;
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
    protected int actionBarRightTitleColor() {
        return R.color.actionbarChooseColor;
    }

    @Override
    protected String getActionTitle() {
        return "";
    }
}
