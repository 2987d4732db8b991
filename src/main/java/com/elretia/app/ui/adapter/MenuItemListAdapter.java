/*
 * Supplies the rows of the side drawer menu from a fixed MenuItem array. getView reuses a recycled
 * row when possible and fills its icon and name. The row whose position equals the current
 * StaticVariables.menuItemType position is highlighted with the active background and a white
 * icon. Every other row gets a transparent background and the statusBar tint.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;
import com.elretia.app.model.MenuItem;
import com.elretia.app.util.StaticVariables;
import com.elretia.app.util.Utils;

/**
 * Açılır Sidebarnavigation menusu (Drawer)
 */
public class MenuItemListAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater mInflater;
    MenuItem[] menuItems;

    public MenuItemListAdapter(Context mContext, MenuItem[] menuItems) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.menuItems = menuItems;

    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they stay meaningful only while the same array is in place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets a holder stored as its tag, and a recycled row reads that tag back, so
        // the row's tag must keep holding the ViewHolder.
        if (convertView == null) {
            // Inflated without a parent, so the row file's root layout params are not applied.
            convertView = mInflater.inflate(R.layout.row_menu_item_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuItem menuItem = (MenuItem) getItem(position);
        holder.menuImageIV.setImageResource(menuItem.getImageResId());
        holder.menuNameTV.setText(menuItem.getName());
        // Padding of 8dp on every side, converted to pixels and truncated to int. It is set on
        // each call, so recycled rows always get the same padding.
        holder.rootLayout.setPadding((int) Utils.convertDpToPixel(8f, mContext),
                (int) Utils.convertDpToPixel(8f, mContext),
                (int) Utils.convertDpToPixel(8f, mContext),
                (int) Utils.convertDpToPixel(8f, mContext));

        // Both branches set background and tint, so a recycled row that was highlighted before is
        // reset when it shows another position.
        if (StaticVariables.menuItemType.getPosition() == position) {
            holder.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_active_link));
            holder.menuImageIV.setColorFilter(mContext.getResources().getColor(R.color.white));
        }
        else {
            holder.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.menuImageIV.setColorFilter(mContext.getResources().getColor(R.color.statusBar));

        }
        return convertView;
    }

    static public class ViewHolder {
        @BindView(R.id.menuImageIV)
        ImageView menuImageIV;
        @BindView(R.id.menuNameTV)
        TextView menuNameTV;
        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
