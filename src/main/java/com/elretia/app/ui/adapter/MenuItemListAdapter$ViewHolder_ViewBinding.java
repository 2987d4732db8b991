/*
 * Assigns the icon, name and root layout of a drawer menu row to a MenuItemListAdapter.ViewHolder,
 * and nulls them in unbind. The holder is a plain object rather than a RecyclerView holder, so
 * source is whatever row view getView inflated.
 */
package com.elretia.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elretia.app.R;

public class MenuItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuItemListAdapter.ViewHolder target;

  @UiThread
  public MenuItemListAdapter$ViewHolder_ViewBinding(MenuItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuImageIV = Utils.findRequiredViewAsType(source, R.id.menuImageIV, "field 'menuImageIV'", ImageView.class);
    target.menuNameTV = Utils.findRequiredViewAsType(source, R.id.menuNameTV, "field 'menuNameTV'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImageIV = null;
    target.menuNameTV = null;
    target.rootLayout = null;
  }
}
