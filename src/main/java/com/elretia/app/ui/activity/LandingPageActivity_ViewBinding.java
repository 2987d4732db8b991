/*
 * Finds the landing page's login button in the activity's view tree and stores it in the
 * activity's field when constructed, then clears that field on unbind.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class LandingPageActivity_ViewBinding implements Unbinder {
  private LandingPageActivity target;

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists or it is not a Button, and
    // the quoted text names the field in that error.
    target.btnGoToInstagramLoginPage = Utils.findRequiredViewAsType(source, R.id.btnGoToInstagramLoginPage, "field 'btnGoToInstagramLoginPage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoToInstagramLoginPage = null;
  }
}
