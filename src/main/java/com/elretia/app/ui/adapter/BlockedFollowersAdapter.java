/*
 * Binds a list of Blocked records to rows of row_blocked_followers, one row for each item in list
 * order. Each row loads the profile picture with Glide and shows the full name and the stored date
 * text as given.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Blocked;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Grid of users found to block the session: avatar, name and the date of the check.
 */
public class BlockedFollowersAdapter extends RecyclerView.Adapter<BlockedFollowersAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, and a null list shows no rows. Changes to the list appear
     * only after the owner notifies the adapter.
     */
    private List<Blocked> items;

    public BlockedFollowersAdapter(List<Blocked> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blocked_followers, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position is always below getItemCount, so items is non-null whenever a row is bound.
        Blocked item = items.get(position);
        Glide.with(context).load(item.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(item.getFull_name());
        holder.tvDate.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the three views, looked up once when the row is inflated, so binding does not search
     * the row again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvName;
        TextView tvDate;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvName = view.findViewById(R.id.tvName);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }
}
