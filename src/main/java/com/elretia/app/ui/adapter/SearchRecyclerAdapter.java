/*
 * Binds a list of SearchResponse results into row_user rows, showing each result's User. A tap
 * opens the profile screen, started from the stored Activity while Glide uses the Context, and
 * passes FOLLOWING or NOT_FOLLOWING from the result's own isFollowing flag.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Search results: avatar, name and "@username". Tapping a row opens the profile with the follow
 * button the result reports. The list may be null (no search yet).
 */
public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Used only to start the profile screen from a row tap.
     */
    private final Activity activity;
    private List<SearchResponse> items;

    public SearchRecyclerAdapter(List<SearchResponse> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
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
        // Each result must carry a User, since getUser() is used without a null check.
        SearchResponse.User user = items.get(position).getUser();
        Glide.with(context).load(user.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(user.getFull_name());
        holder.tvUserName.setText("@" + user.getUsername());
        // The follow state comes from the result, so the profile opens with the state the result
        // had when it was received.
        holder.itemView.setOnClickListener(v -> NavigationHelper.getInstance().navigateToProfileDetailActivity(activity, user,
                user.isFollowing() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING));
    }

    @Override
    public int getItemCount() {
        // Null, before any search, counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the three views this adapter fills; they are found once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvName;
        TextView tvUserName;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvName = view.findViewById(R.id.tvName);
            tvUserName = view.findViewById(R.id.tvUserName);
        }
    }
}
