/*
 * Checks that the block check screen stores a Blocked row only for an account that the signed-in
 * session cannot find. The helper types a name, fires the search action, waits for the first
 * result from the rule's server, taps it and then waits for the check's popup. Each test asserts
 * on the store only after that popup has appeared.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.Blocked;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlockCheckActivityTest {

    /**
     * JUnit applies a rule only through a public field; the rule supplies the local server and the
     * waitUntil polling.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Searches without the session, taps the first result: the check searches with the session and shows its popup. */
    private BlockCheckActivity checkFirstResult(String username) throws InterruptedException {
        // Clearing the table lets findFirst and isEmpty see only what this check stores.
        RealmHelper.deleteAll(Blocked.class);
        BlockCheckActivity activity = Robolectric.buildActivity(BlockCheckActivity.class).setup().get();
        // Both the cookie's ds_user_id and the account id are 1001, and the stored row takes that
        // value as its account_id.
        PreferencesHelper.getInstance(activity).setCookie("csrftoken=abc; ds_user_id=1001");
        PreferencesHelper.getInstance(activity).setAccountId("1001");
        EditText text = activity.findViewById(R.id.edtSearchText);
        RecyclerView list = activity.findViewById(R.id.recyclerSearch);
        text.setText(username);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results come back from the server, so the test polls until the adapter exists and has
        // laid out row 0.
        ServerRule.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The popup appears once the check has finished, so the store is final when the helper
        // returns.
        ServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void anAccountTheSessionCannotFindIsStoredAsBlocker() throws Exception {
        checkFirstResult("eren.block");

        Blocked blocked = RealmHelper.findFirst(Blocked.class);
        // 1006 is the id that the server gives for eren.block.
        assertEquals("1006", blocked.getId());
        assertEquals("1001", blocked.getAccount_id());
    }

    @Test
    public void anAccountTheSessionFindsIsNotStoredAndClearEmptiesTheResults() throws Exception {
        BlockCheckActivity activity = checkFirstResult("alex.river");

        assertTrue(RealmHelper.findAll(Blocked.class).isEmpty());
        // The search icon also acts as clear; afterwards the adapter holds zero rows.
        activity.findViewById(R.id.ivSearch).performClick();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerSearch)).getAdapter().getItemCount());
    }
}
