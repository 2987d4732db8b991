/*
 * Uses the same row_tags layout as MyTagsAdapter, but the metric is chosen by a TagType and the
 * icon by the caller, both fixed for all rows. onBindViewHolder writes "#tag", sets the icon,
 * reads comment, view_count or like from the Tags item and shows it as a bare number; no tap
 * handler is set.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Tags;
import com.elretia.app.model.TagType;

import java.util.List;

/**
 * Hashtag rows ("#tag") with the icon and the total the TagType names: likes, comments or video
 * views of the posts using the tag.
 */
public class MyTotalTagsAdapter extends RecyclerView.Adapter<MyTotalTagsAdapter.MyViewHolder> {

    private final Context context;
    private List<Tags> items;
    private final TagType tagType;
    /**
     * Drawable id shown on every row; the caller picks it to match tagType.
     */
    private final int icon;

    public MyTotalTagsAdapter(List<Tags> items, Context context, TagType tagType, @DrawableRes int icon) {
        this.items = items;
        this.context = context;
        this.tagType = tagType;
        this.icon = icon;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tags, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Tags item = items.get(position);
        holder.tvTag.setText("#" + item.getTag());
        holder.ivIcon.setImageResource(icon);
        long count;
        // tagType must not be null, since a switch on a null enum throws NullPointerException; any
        // other value falls to the like total.
        switch (tagType) {
            case COMMENT_COUNT:
                count = item.getComment();
                break;
            case VIDEO_VIEWS_COUNT:
                count = item.getView_count();
                break;
            default:
                count = item.getLike();
                break;
        }
        // Unlike MyTagsAdapter, the number has no label, e.g. 250 views show as "250".
        holder.tvCount.setText(String.valueOf(count));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        ImageView ivIcon;
        TextView tvCount;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvTag = view.findViewById(R.id.tvTag);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvCount = view.findViewById(R.id.tvCount);
        }
    }
}
