/*
 * Binds story viewers from one of two sources into row_story_viewers rows. onBindViewHolder copies
 * five fields from either a live Edges node or a stored StoryViewersRealm row into locals, then
 * fills the views and the tap handler from those locals only, so both sources share one rendering
 * path. getItemCount uses the same order: edges when non-null, otherwise the stored list,
 * otherwise zero.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.model.StoryViewers;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.util.FollowService;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Story viewers: avatar, "@username" and whether I follow them. It shows either the viewers the
 * service just sent (edges) or stored ones (rows); exactly one list is given. Tapping a row opens
 * the profile.
 */
public class StoryViewersAdapter extends RecyclerView.Adapter<StoryViewersAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Takes precedence: while non-null, storyViewersRealms is ignored entirely.
     */
    private List<StoryViewers.Edges> edges;
    private List<StoryViewersRealm> storyViewersRealms;

    public StoryViewersAdapter(List<StoryViewers.Edges> edges, List<StoryViewersRealm> storyViewersRealms, Context context) {
        this.edges = edges;
        this.storyViewersRealms = storyViewersRealms;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story_viewers, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // These locals are captured by the tap lambda, so each row's tap uses the values read
        // during this bind.
        String id;
        String username;
        String profilePicUrl;
        boolean followedByViewer;
        boolean requestedByViewer;
        // Same precedence as getItemCount, so the position always indexes the list that was
        // counted.
        if (edges != null) {
            StoryViewers.Node node = edges.get(position).getNode();
            id = node.getId();
            username = node.getUsername();
            profilePicUrl = node.getProfile_pic_url();
            followedByViewer = node.isFollowed_by_viewer();
            requestedByViewer = node.isRequested_by_viewer();
        } else {
            StoryViewersRealm row = storyViewersRealms.get(position);
            id = row.getId();
            username = row.getUsername();
            profilePicUrl = row.getProfile_pic_url();
            followedByViewer = row.isFollowed_by_viewer();
            requestedByViewer = row.isRequested_by_viewer();
        }

        Glide.with(context).load(profilePicUrl).into(holder.ivCircleProfile);
        holder.tvUserName.setText("@" + username);
        // The button's look depends on followedByViewer alone; a pending request is not shown on
        // it.
        FollowService.followUnfollowStatus(context, followedByViewer, holder.btnFollowUnFollow);
        holder.itemView.setOnClickListener(v -> {
            SearchResponse.User user = new SearchResponse.User();
            user.setUsername(username);
            user.setPk(id);
            user.setProfile_pic_url(profilePicUrl);
            // Following wins over a pending request, e.g. followed true and requested true gives
            // FOLLOWING, followed false and requested true gives REQUEST_FOLLOWING, both false
            // give NOT_FOLLOWING.
            MyFollowStatus status = followedByViewer ? MyFollowStatus.FOLLOWING
                    : requestedByViewer ? MyFollowStatus.REQUEST_FOLLOWING : MyFollowStatus.NOT_FOLLOWING;
            NavigationHelper.getInstance().navigateToProfileDetailActivity(context, user, status);
        });
    }

    @Override
    public int getItemCount() {
        // A non-null edges list counts even when empty, so an empty edges list shows no rows even
        // if stored rows exist.
        if (edges != null) return edges.size();
        return storyViewersRealms == null ? 0 : storyViewersRealms.size();
    }

    /**
     * Holds the three views this adapter fills, found once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvUserName;
        Button btnFollowUnFollow;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvUserName = view.findViewById(R.id.tvUserName);
            btnFollowUnFollow = view.findViewById(R.id.btnFollowUnFollow);
        }
    }
}
