/*
 * Lets the user search profiles by text and lists the results. A search starts from the keyboard's
 * search action or the search icon. It sends a GET with the query to the top-search endpoint
 * through HttpClient, and Gson parses the JSON "users" array into a new list and adapter. The
 * icon's tag records its mode: with the search drawable a tap runs a search, and with the close
 * drawable it clears the text and results and returns to search mode.
 */
package com.elretia.app.ui.activity;

import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.adapter.SearchRecyclerAdapter;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.Utils;
import com.elretia.app.view.DelayedProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.relativeHeader)
    RelativeLayout mRelativeHeader;
    @BindView(R.id.edtSearchText)
    EditText mEdtSearchText;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.recyclerSearch)
    RecyclerView mRecyclerSearch;
    private DelayedProgressDialog delayedProgressDialog;

    /**
     * Stays null until the first non-empty search result; the clear action checks for null before
     * emptying it.
     */
    private List<SearchResponse> searchResponseList;
    /**
     * Replaced on every non-empty result; the clear action notifies whichever adapter is current.
     */
    private SearchRecyclerAdapter adapter;


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void afterInjection() {
        // The click handler casts the tag to int, so it must be set before any tap; starting as
        // the search drawable id makes the first tap a search.
        mIvSearch.setTag(R.drawable.ic_search);
        initClickListener();
        // searchResponseList is still null here; results later arrive with a new adapter.
        adapter = new SearchRecyclerAdapter(searchResponseList, this, this);
        mRecyclerSearch.setAdapter(adapter);
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        delayedProgressDialog = new DelayedProgressDialog();
        delayedProgressDialog.addFragmentManager(getSupportFragmentManager());

    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.search_activity_actionbar_title);
    }

    @Override
    protected int actionRightMenuDrawable() {
        return R.drawable.ic_close;
    }

    @Override
    protected void onRightButtonClick() {
        finish();
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    private void initClickListener() {
        // Only the keyboard's search action is handled and consumed, even when the text is empty;
        // other actions return false so their default handling runs.
        mEdtSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query changes neither the icon nor sends a request.
                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    mIvSearch.setImageResource(R.drawable.ic_close);
                    mIvSearch.setTag(R.drawable.ic_close);
                    searchProfile();
                    Utils.hideKeyboard(this, mEdtSearchText);
                }
                return true;
            }
            return false;
        });
        mIvSearch.setOnClickListener((v) -> {
            // The tag tells which drawable is showing: search mode runs the query, close mode
            // resets.
            if ((int) mIvSearch.getTag() == R.drawable.ic_search) {
                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    mIvSearch.setImageResource(R.drawable.ic_close);
                    mIvSearch.setTag(R.drawable.ic_close);
                    searchProfile();
                    Utils.hideKeyboard(this, mEdtSearchText);
                }

            } else {
                // In close mode, clears the text, empties the current result list in place,
                // refreshes the adapter, then switches back to search mode.
                if (!mEdtSearchText.getText().toString().isEmpty()) {
                    mEdtSearchText.getText().clear();
                }
                // Any exception here is dropped, and because the icon reset comes after the list
                // clear, a failure there leaves the icon in close mode.
                try {
                    if (searchResponseList != null) {
                        searchResponseList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    mIvSearch.setImageResource(R.drawable.ic_search);
                    mIvSearch.setTag(R.drawable.ic_search);
                } catch (Exception ignored) {
                }
            }


        });


    }

    private void searchProfile() {
        // Headers are reset before each request so ones from earlier calls are not sent again; the
        // csrf token and cookie come from stored preferences.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("x-csrftoken", getPreferencesHelper().getCsrfToken());
        HttpClient.addHeader("Set-Cookie", getPreferencesHelper().getCookie());
        // Uri.encode escapes the query, so "john doe" is sent as "john%20doe".
        HttpClient.changeGet(this, "public/proxy/web/search/topsearch/?query=" + Uri.encode(mEdtSearchText.getText().toString()), null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog is only shown or cancelled while the activity is not finishing.
                if (!isFinishing()) {
                    delayedProgressDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    delayedProgressDialog.cancel();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MyLog.log("Search Response " + response.toString());
                    // getJSONArray throws JSONException when "users" is absent or not an array;
                    // the catch below only prints it.
                    if (response.getJSONArray("users") != null) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<SearchResponse> type so that Gson
                        // builds SearchResponse elements.
                        List<SearchResponse> users = gson.fromJson(response.getJSONArray("users").toString(), new TypeToken<List<SearchResponse>>() {
                        }.getType());
                        // An empty result keeps the current adapter, its list and what it shows.
                        if (users.size() != 0) {
                            // A non-empty result replaces the list reference and gets a fresh
                            // adapter and layout manager.
                            searchResponseList = users;
                            adapter = new SearchRecyclerAdapter(searchResponseList, SearchActivity.this, SearchActivity.this);
                            mRecyclerSearch.setAdapter(adapter);
                            mRecyclerSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors and failure responses are only logged.
                MyLog.log("error");
            }

            @Override
            public void onFailure(JSONObject response) {
                MyLog.log("fail Search Response " + response.toString());

            }
        });
    }
}
