package com.elretia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.interfaces.ISelected;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.util.FollowService;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of users with a follow button (shown as followed when I follow them). In selection mode
 * each cell has a check box whose changes go to the listener; the "tenner" variant starts with the
 * first ten rows ticked and reports them at once. Tapping a cell opens the profile.
 */
public class NotFollowersAdapter extends RecyclerView.Adapter<NotFollowersAdapter.MyViewHolder> {

    private static final int TENNER_COUNT = 10;

    private final Context context;
    private List<Relationship> items;
    private boolean isSelected;
    private final ISelected listener;
    private final Set<Integer> checkedPositions = new HashSet<>();

    public NotFollowersAdapter(List<Relationship> items, Context context, boolean isSelected, boolean isTenner, ISelected listener) {
        this.items = items;
        this.context = context;
        this.isSelected = isSelected;
        this.listener = listener;
        if (isSelected && isTenner) {
            for (int i = 0; i < Math.min(TENNER_COUNT, getItemCount()); i++) {
                checkedPositions.add(i);
                listener.onSelectedClick(items.get(i), true, i);
            }
        }
    }

    /**
     * Leaves selection mode: the check boxes are hidden and every tick is dropped.
     */
    public void setSelectedFalse() {
        isSelected = false;
        checkedPositions.clear();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_not_followers, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Relationship item = items.get(position);
        Glide.with(context).load(item.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(TextUtils.isEmpty(item.getFull_name()) ? "@" + item.getUsername() : item.getFull_name());
        FollowService.followUnfollowStatus(context, item.isFollowed_by(), holder.btnFollowUnFollow);
        holder.btnFollowUnFollow.setOnClickListener(v -> {
            SearchResponse.User user = FollowService.followOrUnFollow(context, holder.btnFollowUnFollow, item.isIs_private(), item.getId(), null);
            // The stored row was updated; the shown item follows it so a rebind keeps the button.
            item.setFollowed_by(user.isFollowing());
        });

        // The listener is cleared before the box is set, so restoring a recycled cell's state
        // reports nothing.
        holder.cbSelected.setOnCheckedChangeListener(null);
        holder.cbSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.cbSelected.setChecked(checkedPositions.contains(position));
        holder.cbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int adapterPosition = holder.getAdapterPosition();
            if (isChecked) {
                checkedPositions.add(adapterPosition);
            } else {
                checkedPositions.remove(adapterPosition);
            }
            listener.onSelectedClick(items.get(adapterPosition), isChecked, adapterPosition);
        });

        holder.itemView.setOnClickListener(v -> {
            SearchResponse.User user = new SearchResponse.User();
            user.setUsername(item.getUsername());
            user.setPk(item.getId());
            user.setProfile_pic_url(item.getProfile_pic_url());
            user.setFull_name(item.getFull_name());
            NavigationHelper.getInstance().navigateToProfileDetailActivity(context, user,
                    item.isFollowed_by() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvName;
        Button btnFollowUnFollow;
        CheckBox cbSelected;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvName = view.findViewById(R.id.tvName);
            btnFollowUnFollow = view.findViewById(R.id.btnFollowUnFollow);
            cbSelected = view.findViewById(R.id.cbSelected);
        }
    }
}
