/*
 * Searches through the edit text's search action against the server stored as the active URL, and
 * checks the number of results, the follow status that each opened row carries, and what a search
 * with no hits and the clear icon do. openRow is shared with BlockedViewersAndFansTest and returns
 * a row's id and status as one string.
 */
package com.elretia.app.ui.activity;

import static com.elretia.app.ui.BlockedViewersAndFansTest.openRow;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.util.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void searchListsTheMatchingAccountsThroughTheActiveProxy() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // what VpnList stores from the server list
        PreferencesHelper.getInstance(search).setActiveUrl(rule.server.origin() + "/");
        EditText text = search.findViewById(R.id.edtSearchText);
        RecyclerView list = search.findViewById(R.id.recyclerSearch);

        text.setText("tone");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results come from the server, so the test polls until rows appear.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // cem.stone
        assertEquals(1, list.getAdapter().getItemCount());

        // Signed in as mira.tester, who follows alex.river and not fatma.wave.
        PreferencesHelper.getInstance(search).setCookie("csrftoken=abc; ds_user_id=1001");
        // "ve" matches two accounts, listed with 1002 first and 1007 second.
        text.setText("ve");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The follow status passed on comes from the signed-in account 1001, which follows 1002
        // and not 1007.
        assertEquals("1002 FOLLOWING", openRow(search, list, 0));
        assertEquals("1007 NOT_FOLLOWING", openRow(search, list, 1));

        // A search that finds no one leaves the list as it is; clear then empties it.
        text.setText("nobody");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hits changes nothing to poll for, so the test waits one second of
        // wall-clock time for the answer.
        long answered = System.currentTimeMillis() + 1000;
        ServerRule.waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(2, list.getAdapter().getItemCount());
        // The search icon clears the list, leaving zero rows.
        search.findViewById(R.id.ivSearch).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
