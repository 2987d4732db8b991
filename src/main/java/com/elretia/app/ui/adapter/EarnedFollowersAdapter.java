/*
 * Binds a list of Relationship records into row_user rows for a RecyclerView, one row per entry in
 * list order. onCreateViewHolder inflates a row and its holder looks up the four views once;
 * onBindViewHolder fills them from the item at that position and sets the tap handler. The info
 * line comes from the overridable getInfo, so a subclass can change only that text and reuse the
 * rest of the binding.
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
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Earned or lost followers: avatar, name, "@username" and the date the follow started (earned) or
 * ended (lost). Tapping a row opens the profile.
 */
public class EarnedFollowersAdapter extends RecyclerView.Adapter<EarnedFollowersAdapter.MyViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept as is, not copied, so changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<Relationship> items;

    public EarnedFollowersAdapter(List<Relationship> items, Context context) {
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
        Relationship item = items.get(position);
        Glide.with(context).load(item.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(item.getFull_name());
        holder.tvUserName.setText("@" + item.getUsername());
        holder.tvInfo.setText(getInfo(item));
        // The listener is set on every bind, which replaces the one a recycled row held, so a tap
        // uses this position's item.
        holder.itemView.setOnClickListener(v -> {
            // A minimal User is built from the row's fields for the profile screen; the status
            // passed is FOLLOWING when isFollowed_by is true, otherwise NOT_FOLLOWING.
            SearchResponse.User user = new SearchResponse.User();
            user.setUsername(item.getUsername());
            user.setPk(item.getId());
            user.setProfile_pic_url(item.getProfile_pic_url());
            user.setFull_name(item.getFull_name());
            NavigationHelper.getInstance().navigateToProfileDetailActivity(context, user,
                    item.isFollowed_by() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING);
        });
    }

    /**
     * An earned follower carries start_followers; a lost one has earnedFollower cleared and
     * end_followers stamped.
     */
    protected String getInfo(Relationship item) {
        return item.isEarnedFollower() ? item.getStart_followers() : item.getEnd_followers();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives and the
        // RecyclerView asks for no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's views, found once when the row is created, so binding does not search the
     * layout again.
     */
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
