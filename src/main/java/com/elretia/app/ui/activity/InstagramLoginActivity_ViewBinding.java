/*
 * Binds the login WebView from the layout into InstagramLoginActivity.mLogin and clears it on
 * unbind. A missing or wrongly typed view fails at binding, and a second unbind() throws.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class InstagramLoginActivity_ViewBinding implements Unbinder {
  private InstagramLoginActivity target;

  @UiThread
  public InstagramLoginActivity_ViewBinding(InstagramLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstagramLoginActivity_ViewBinding(InstagramLoginActivity target, View source) {
    this.target = target;

    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramLoginActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
  }
}
