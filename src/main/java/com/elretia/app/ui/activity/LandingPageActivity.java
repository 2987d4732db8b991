/*
 * First screen, whose only action is a button that opens the Instagram login screen through the
 * navigation helper.
 */
package com.elretia.app.ui.activity;

import android.widget.Button;

import butterknife.BindView;

import com.elretia.app.R;

public class LandingPageActivity extends BaseActivity {

    @BindView(R.id.btnGoToInstagramLoginPage)
    Button btnGoToInstagramLoginPage;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_landing_page);
    }

    @Override
    protected void afterInjection() {
        // The listener is attached in afterInjection because the button field is bound only after
        // the layout is set.
        btnGoToInstagramLoginPage.setOnClickListener(v ->
                getNavigationHelper().navigateToInstagramLoginActivity(LandingPageActivity.this)
        );
    }
}
