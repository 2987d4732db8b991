package com.elretia.app.interfaces;

/**
 * Told by BaseActivity when a premium purchase has finished.
 */
public interface IBaseActivity {

    void onSuccessBuyPremium(boolean success);
}
