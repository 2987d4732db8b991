/*
 * Turns a list of Fans into row_user rows in list order, using the same inflate-and-cache pattern
 * as the other user-row adapters. Each bind loads the avatar with Glide, writes the names and a
 * two-line likes and comments text, and sets a tap that hands only the fan's id to the detail
 * screen.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Most effective followers in the order given: avatar, name, "@username" and their likes and
 * comments. Tapping a row opens that follower's detail (the posts they liked, their comments).
 */
public class MostEffectiveFollowersAdapter extends RecyclerView.Adapter<MostEffectiveFollowersAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Kept as given, not copied; row order is the list's order.
     */
    private List<Fans> items;

    public MostEffectiveFollowersAdapter(List<Fans> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Fans item = items.get(position);
        Glide.with(context).load(item.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(item.getFull_name());
        holder.tvUserName.setText("@" + item.getUsername());
        // Numbers are joined directly to the localized labels, e.g. like 12 and comment 3 give
        // "12" plus the likes label, a newline, then "3" plus the comments label; any spacing must
        // come from the labels.
        holder.tvInfo.setText(item.getLike() + context.getString(R.string.likes) + "\n"
                + item.getComment() + context.getString(R.string.comments_count));
        // Only the fan's id goes to the detail screen; nothing else from the row is passed.
        holder.itemView.setOnClickListener(v ->
                NavigationHelper.getInstance().navigateToMostEffectiveFollowersDetailActivity(context, item.getId()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvName;
        TextView tvUserName;
        TextView tvInfo;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvName = view.findViewById(R.id.tvName);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvInfo = view.findViewById(R.id.tvInfo);
        }
    }
}
