/*
 * Shows a list of comments in a RecyclerView, one row_comments row per MediaCommenters item.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills the avatar through Glide, the comment text, the @-prefixed username
 * and a date that DateUtils derives from the item's creation value. The constructor stores the
 * caller's list reference as is and only reads it.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.util.DateUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Yorumlar için gösterim
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {

    private final Context context;
    private List<MediaCommenters> items;

    public CommentAdapter(List<MediaCommenters> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false keeps the row unattached, because RecyclerView adds it to the parent
        // itself; the parent is still used for the row's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comments, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        MediaCommenters item = items.get(position);
        Glide.with(context)
                .load(item.getOwner_profile_pic_url())
                .into(viewHolder.mIvCircleProfile);
        viewHolder.mTvComment.setText(item.getText());
        // For a username "ayse" the name view shows "@ayse".
        viewHolder.mTvName.setText("@" + item.getUsername());
        viewHolder.mTvDate.setText(DateUtils.getTimestampToDate(item.getCreated_at()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested; onBindViewHolder itself does not
        // check for null.
        return items == null ? 0 : items.size();
    }

    /**
     * Its fields are package-private, so the binding class in the same package can assign them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView mTvDate;
        @BindView(R.id.tvComment)
        TextView mTvComment;
        @BindView(R.id.linearTop)
        LinearLayout mLinearTop;
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.ivCircleProfile)
        CircleImageView mIvCircleProfile;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
