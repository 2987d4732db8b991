/*
 * Lists the accounts that liked a post, one row_fans row per Fans item. Each bind loads the avatar
 * with Glide, picks a display name, appends the localized likes label to the like count and sets a
 * click handler. On click the row copies the item's username, id, picture and full name into a
 * SearchResponse.User. It then hands that user to NavigationHelper together with the follow
 * status.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Beğenenler için gösterim
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.MyViewHolder> {
    private final Context context;
    private List<Fans> items;
    /**
     * Replaced on every bind, so it refers to the object created for the row bound last. Click
     * listeners read this field at click time and overwrite all four copied values.
     */
    private SearchResponse.User user;

    public FansAdapter(List<Fans> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fans, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        Fans item = items.get(position);
        user = new SearchResponse.User();

        Glide.with(context)
                .load(item.getProfile_pic_url())
                .into(viewHolder.mIvCircleProfile);
        // A blank full name falls back to the @-prefixed username; getFull_name must return a
        // non-null string here, since isEmpty is called on it.
        if (item.getFull_name().isEmpty()) {
            viewHolder.mTvName.setText("@" + item.getUsername());
        }
        else {
            viewHolder.mTvName.setText(item.getFull_name());
        }
        // For a like count of 12 and a likes string of " likes" the text reads "12 likes"; no
        // space is inserted here, so any spacing comes from the string resource.
        viewHolder.mTvProfileViewCount.setText(String.valueOf(item.getLike()) + context.getString(R.string.likes));
        // Tapping a row opens the profile detail screen from the item's username, id, picture and
        // full name, as FOLLOWING when I follow the fan.
        viewHolder.itemView.setOnClickListener(view -> {
            user.setUsername(item.getUsername());
            user.setPk(item.getId());
            user.setProfile_pic_url(item.getProfile_pic_url());
            user.setFull_name(item.getFull_name());
            NavigationHelper.getInstance().navigateToProfileDetailActivity(context, user,
                    item.isFollowed_by_viewer() ? MyFollowStatus.FOLLOWING : MyFollowStatus.NOT_FOLLOWING);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCircleProfile)
        CircleImageView mIvCircleProfile;
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.tvProfileViewCount)
        TextView mTvProfileViewCount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
