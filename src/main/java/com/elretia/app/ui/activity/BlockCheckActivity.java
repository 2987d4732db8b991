/*
 * Lets the user search accounts by name and then check whether a listed account has blocked them.
 * A search started from the keyboard or the icon runs searchProfile, which fetches matches and
 * fills the list through a new SearchBlockCheckAdapter. searchBlock repeats the search by one
 * account's exact username, this time sending the stored CSRF token and cookie. If that username
 * is missing from those results, the account is reported as blocking the user and saved through
 * addBlock. The search icon's tag records whether a tap starts a search or clears the results.
 */
package com.elretia.app.ui.activity;

import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.Blocked;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.adapter.SearchBlockCheckAdapter;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.MyAlertDialog;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.Utils;
import com.elretia.app.view.DelayedProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockCheckActivity extends BaseActivity {

    @BindView(R.id.edtSearchText)
    EditText mEdtSearchText;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.relativeHeader)
    RelativeLayout mRelativeHeader;
    @BindView(R.id.recyclerSearch)
    RecyclerView mRecyclerSearch;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progressBar;

    /**
     * Holds the list of the last search that found someone, the one the adapter shows, so the
     * clear button empties what is on screen.
     */
    private List<SearchResponse> searchResponseList;
    /**
     * Rebuilt on every search that returns at least one user, so it stays null until the first
     * such search; the clear branch checks for that.
     */
    private SearchBlockCheckAdapter adapter;
    /**
     * Shown while searchProfile's request runs; the same dialog is also handed to each new
     * adapter.
     */
    private DelayedProgressDialog delayedProgressDialog;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_block_check);
    }

    @Override
    protected void afterInjection() {
        // The click listener reads this tag as an int to choose between search and clear, so the
        // tag must be set before any click; an unset tag would fail on unboxing.
        mIvSearch.setTag(R.drawable.ic_search);
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());
        initClickListener();
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.back_text_);
    }

    @Override
    protected String getActionTitle() {
        return "";
    }

    @Override
    protected boolean isActionBarEnabled() { return true; }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected int actionBarBackgroundColor() {
        return R.color.actionbar50;
    }

    private void initClickListener() {

        // Only the keyboard's search action is consumed; other actions return false so the field
        // handles them as usual. Empty text still consumes the action but starts no search.
        mEdtSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    // Switches the icon to its clear state. The tag is set together with the image
                    // because the click listener checks the tag, not the drawable.
                    mIvSearch.setImageResource(R.drawable.ic_close);
                    mIvSearch.setTag(R.drawable.ic_close);
                    searchProfile();
                    Utils.hideKeyboard(BlockCheckActivity.this, mEdtSearchText);
                }
                return true;
            }
            return false;
        });

        mIvSearch.setOnClickListener(view -> {

            // Tag ic_search means search state; any other tag value is treated as clear state.
            if (((int) mIvSearch.getTag()) == R.drawable.ic_search) {
                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    mIvSearch.setImageResource(R.drawable.ic_close);
                    mIvSearch.setTag(R.drawable.ic_close);
                    searchProfile();
                    Utils.hideKeyboard(BlockCheckActivity.this, mEdtSearchText);
                }
            } else {

                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    mEdtSearchText.getText().clear();
                }
                try {
                    // The list cleared here is the same object the adapter holds, so notifying the
                    // adapter empties the screen without building a new one. Both are null before
                    // any successful search.
                    if (searchResponseList != null) {
                        searchResponseList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // The icon returns to search state even when there were no results to clear.
                    mIvSearch.setImageResource(R.drawable.ic_search);
                    mIvSearch.setTag(R.drawable.ic_search);
                } catch (Exception e) {

                }

            }
        });
    }

    private void searchProfile() {
        // Clears the client's headers and adds none, so this search goes out without the token and
        // cookie that searchBlock sets.
        HttpClient.removeAllHeaders();
        // The query text is URI-encoded so that spaces and symbols reach the server as part of the
        // query.
        HttpClient.get("web/search/topsearch/?query=" + Uri.encode(mEdtSearchText.getText().toString()),
                null, new JsonObjectResponseHandlerFailure() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is only shown or dismissed while the activity is not
                        // finishing.
                        if (!BlockCheckActivity.this.isFinishing()) {
                            delayedProgressDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!BlockCheckActivity.this.isFinishing()) {
                            delayedProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            MyLog.log("Search Response " + response.toString());
                            if (response.getJSONArray("users") != null) {
                                Gson gson = new Gson();
                                List<SearchResponse> users = gson.fromJson(response.getJSONArray("users").toString(), new TypeToken<List<SearchResponse>>() {
                                }.getType());
                                // An empty result leaves the previous list and adapter on screen;
                                // only a non-empty result replaces them.
                                if (users.size() != 0) {
                                    searchResponseList = users;
                                    // Each search sets a new adapter and layout manager rather
                                    // than updating the old adapter's list.
                                    adapter = new SearchBlockCheckAdapter(searchResponseList, BlockCheckActivity.this, BlockCheckActivity.this, delayedProgressDialog);
                                    mRecyclerSearch.setAdapter(adapter);
                                    mRecyclerSearch.setLayoutManager(new LinearLayoutManager(BlockCheckActivity.this, LinearLayoutManager.VERTICAL, false));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failures are only logged. The user sees no message, and the
                        // icon stays in clear state.
                        MyLog.log("error");

                    }
                    @Override
                    public void onFailure(JSONObject errorResponse) {
                        MyLog.log("fail Search Response " + errorResponse.toString());

                    }
                });
    }

    /**
     * Decides block status by comparison: the same search, sent with the logged-in user's token
     * and cookie, is expected to return any account that has not blocked them. Example: for
     * username ann, results ann and anna mean not blocked; only anna, or no results at all, mean
     * blocked.
     */
    public void searchBlock(SearchResponse.User user) {
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("x-csrftoken", PreferencesHelper.getInstance(this).getCsrfToken());
        HttpClient.addHeader("Cookie", PreferencesHelper.getInstance(this).getCookie());
        HttpClient.get("web/search/topsearch/?query=" + user.getUsername(), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onStart() {
                super.onStart();
                if (!BlockCheckActivity.this.isFinishing()) {
                    // Uses the inline progress bar rather than the dialog that searchProfile uses.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!BlockCheckActivity.this.isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                MyLog.log("BLOCK-> " + response.toString());
                try {
                    if (response.getJSONArray("users") != null) {
                        Gson gson = new Gson();
                        List<SearchResponse> users = gson.fromJson(response.getJSONArray("users").toString(), new TypeToken<List<SearchResponse>>() {
                        }.getType());
                        // Starts as blocked and is cleared by any result whose username exactly
                        // equals the checked one, including case.
                        boolean block = true;
                        if (users.size() != 0) {

                            for (SearchResponse searchResponse : users) {
                                if (searchResponse.getUser().getUsername().equals(user.getUsername())) {
                                    block = false;
                                }
                            }

                            if (block) {
                                MyAlertDialog.popupBlock(BlockCheckActivity.this, getString(R.string.engellemis_seni), getString(R.string.anlasilan) + user.getFull_name() + getString(R.string.seni_engellemis));
                                // A blocked account is both shown in a popup and saved; a
                                // not-blocked account is only shown.
                                addBlock(user);
                            } else {
                                MyAlertDialog.popupNotBlock(BlockCheckActivity.this, getString(R.string.harika), getString(R.string.anlasilan) + user.getFull_name() + getString(R.string.seni_engellememis));
                            }

                        } else {
                            // No results at all count as blocked, with the same saved record and
                            // popup as the non-empty case.
                            addBlock(user);
                            MyAlertDialog.popupBlock(BlockCheckActivity.this, getString(R.string.engellemis_seni), getString(R.string.anlasilan) + user.getFull_name() + getString(R.string.seni_engellemis));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike searchProfile, both error paths here show a toast.
                Toasty.error(BlockCheckActivity.this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                MyLog.log("BLOCK FAIL " + errorResponse.toString());
                Toasty.error(BlockCheckActivity.this, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds a Blocked record for the current account from the user's fields, stamped with the
     * current date and time, and saves it through RealmHelper. The user's pk becomes the record
     * id.
     */
    private void addBlock(SearchResponse.User user) {
        Blocked blocked = new Blocked();
        blocked.setUsername(user.getUsername());
        blocked.setAccount_id(PreferencesHelper.getInstance(this).getAccountId());
        blocked.setBlocked(true);
        blocked.setDate(DateUtils.getTodayAndTime());
        blocked.setFull_name(user.getFull_name());
        blocked.setId(user.getPk());
        blocked.setProfile_pic_url(user.getProfile_pic_url());
        RealmHelper.save(blocked);
    }
}
