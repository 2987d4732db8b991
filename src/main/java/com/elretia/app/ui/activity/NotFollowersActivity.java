/*
 * Shows a two-column grid of the accounts returned by MajorAnalysis.notFollowed and lets the user
 * pick rows and act on them in bulk. afterInjection creates the progress dialog and does the first
 * load in plain mode. The right action-bar title switches selection mode on and off, and the
 * tenner button reloads with isTenner set; each of these reloads builds a fresh adapter. The
 * adapter reports each pick through onSelectedClick into three parallel lists. The mTvSelected
 * click sends one FollowService call per picked id, updates those rows in place, leaves selection
 * mode and empties the lists.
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
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.FollowService;
import com.elretia.app.util.MyLog;
import com.elretia.app.view.DelayedProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class NotFollowersActivity extends BaseActivity implements ISelected{

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerNotFollowers)
    RecyclerView mRecyclerNotFollowers;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.tvTennerSelected)
    TextView mTvTennerSelected;
    @BindView(R.id.tvSelected)
    TextView mTvSelected;
    @BindView(R.id.relativeSelected)
    RelativeLayout mRelativeSelected;
    private NotFollowersAdapter adapter;
    /**
     * userIdList, selectedUser and positionList are filled and emptied together by
     * onSelectedClick, so entry i of each refers to the same row; the bulk action depends on that
     * pairing.
     */
    private List<String> userIdList = new ArrayList<>();
    private List<Relationship> selectedUser = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();
    private List<Relationship> relationshipList = new ArrayList<>();



    /**
     * Whether selection mode is on. onRigthTitleClick flips it, and the bulk action resets it to
     * false. The task class has its own field with the same name, which holds the mode for a
     * single load.
     */
    private boolean isSelected = false;

    /**
     * It must exist before the first fillView, because onPreExecute calls show on it.
     */
    private DelayedProgressDialog delayedProgressDialog;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_not_followers);
    }

    @Override
    protected void afterInjection() {
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());

        fillView(false, false);
        initClickListener();

    }

    private void initClickListener() {

        mTvSelected.setOnClickListener(v -> {
            // With nothing picked, a tap does nothing, and selection mode stays on.
            if (userIdList.size() != 0) {
                // Each id is sent on its own, and nothing waits for the calls to finish: the rows
                // below are changed locally at once.
                for (String id : userIdList) {
                    FollowService.followOrUnFollow(this, true, false, id, null);
                }

                for (int i=0; i<selectedUser.size(); i++) {
                    Relationship r = selectedUser.get(i);
                    r.setFollowed_by(false);
                    MyLog.log("followed_by --> false ->>" + selectedUser.get(i) + "name-->" + r.getFull_name());
                    MyLog.log("position-------->" + positionList.get(i));
                    // The stored adapter position is used as an index into relationshipList, so
                    // the pick is written back over its own row. For example, picks at positions 3
                    // and then 0 give positionList [3, 0], so selectedUser.get(0) replaces index
                    // 3. Rows are never removed; only their followed_by flag changes.
                    relationshipList.set(positionList.get(i), r);
                    adapter.notifyDataSetChanged();
                }
                // Leaves selection mode without a reload, unlike the exit branch of
                // onRigthTitleClick. The title goes back to the choose text so that the next tap
                // on it enters selection mode again.
                adapter.setSelectedFalse();
                adapter.notifyDataSetChanged();
                mRelativeSelected.setVisibility(View.GONE);
                getActionRightTitleChange(getString(R.string.choose_actionbar));
                isSelected = false;

                if (selectedUser != null) {
                    selectedUser.clear();
                }

                if (userIdList != null) {
                    userIdList.clear();
                }

                if (positionList != null) {
                    positionList.clear();
                }
            }


        });

        mTvTennerSelected.setOnClickListener(v -> {
            // Reloads in selection mode with isTenner set; the new adapter reports its own picks,
            // so earlier ones are dropped first.
            selectedUser.clear();
            userIdList.clear();
            positionList.clear();
            fillView(true, true);
        });

    }

    /**
     * Each call starts a new task. When it completes, it replaces relationshipList and the
     * adapter, so positions saved from the old adapter no longer match the new rows.
     */
    private void fillView(boolean isSelected, boolean isTenner) {
      new NotFollowersAsync(isSelected, isTenner).execute();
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


    @Override
    protected String getActionRightTitle() {
        return getString(R.string.choose_actionbar);
    }

    @Override
    protected int actionBarRightTitleColor() {
        return R.color.actionbarChooseColor;
    }

    @Override
    protected void onRigthTitleClick() {
        super.onRigthTitleClick();
        // The label is picked from the value before the flip. Entering selection mode (isSelected
        // was false) shows the cancel text, and leaving it shows the choose text.
        getActionRightTitleChange(getString(isSelected ? R.string.choose_actionbar : R.string.choose_cancel_actionbar));
        isSelected = !isSelected;
        // Picks left from an earlier session are cleared before the reload, so the parallel lists
        // start empty for the new adapter.
        if (isSelected) {
            mRelativeSelected.setVisibility(View.VISIBLE);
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
            // Leaving does not clear the picks; they are cleared the next time selection mode is
            // entered.
            mRelativeSelected.setVisibility(View.GONE);
            fillView(false, false);
        }
    }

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

    /**
     * Loads the rows for one fillView call and installs a new adapter that carries this load's
     * selection and tenner flags.
     */
    private class NotFollowersAsync extends AsyncTask<Void, Void, Void> {

        private boolean isSelected,isTenner;

        public NotFollowersAsync(boolean isSelected, boolean isTenner) {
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
            // onPostExecute runs on the UI thread, so the Handler is created there. The dialog
            // closes 1000 ms after the load ends.
            new Handler().postDelayed(() -> {
                delayedProgressDialog.dismiss();
            }, 1000);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the background thread; the result replaces the field that the click handler
            // later edits by position, on the UI thread with the adapter.
            List<Relationship> rows = MajorAnalysis.notFollowed();
            // If the activity is finishing, the fetched rows are dropped and no views are touched.
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    relationshipList = rows;
                    adapter = new NotFollowersAdapter(relationshipList, NotFollowersActivity.this, isSelected, isTenner, NotFollowersActivity.this);
                    mRecyclerNotFollowers.setAdapter(adapter);
                    mRecyclerNotFollowers.setLayoutManager(new GridLayoutManager(NotFollowersActivity.this, 2));
                    // Each load gets a fresh view pool, with up to 30 off-screen item views kept.
                    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                    mRecyclerNotFollowers.setItemViewCacheSize(30);
                    mRecyclerNotFollowers.setDrawingCacheEnabled(true);
                    mRecyclerNotFollowers.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    mRecyclerNotFollowers.setRecycledViewPool(recycledViewPool);

                    // Shown only when the list is empty; this branch never hides the text.
                    if (relationshipList.size() == 0) {
                        mTvEmpty.setText(getString(R.string.not_followers_tv_empty));
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
            return null;
        }
    }
}
