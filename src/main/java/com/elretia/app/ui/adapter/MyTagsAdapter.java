/*
 * Binds Tags items into row_tags rows in list order. The isLikeList flag set at construction
 * switches every row between a heart icon with the like total and a hidden icon with the post
 * count; rows get no tap handler.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Tags;

import java.util.List;

/**
 * Hashtag rows ("#tag") in the order given, showing the likes of the tag's posts for a like list,
 * otherwise how many posts use the tag.
 */
public class MyTagsAdapter extends RecyclerView.Adapter<MyTagsAdapter.MyViewHolder> {

    private final Context context;
    private List<Tags> items;
    /**
     * Fixed for the adapter's life, so one adapter never mixes both kinds of row.
     */
    private final boolean isLikeList;

    public MyTagsAdapter(List<Tags> items, Context context, boolean isLikeList) {
        this.items = items;
        this.context = context;
        this.isLikeList = isLikeList;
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
        // Both branches set the icon's visibility, so a recycled row does not keep the other
        // mode's icon state.
        if (isLikeList) {
            holder.ivIcon.setImageResource(R.drawable.ic_heart);
            holder.ivIcon.setVisibility(View.VISIBLE);
            // Example: a like of 40 shows "40" joined directly to the likes label, with no space
            // added here.
            holder.tvCount.setText(item.getLike() + context.getString(R.string.likes));
        } else {
            holder.ivIcon.setVisibility(View.GONE);
            // The post count is joined directly to its label in the same way.
            holder.tvCount.setText(item.getCount() + context.getString(R.string.tag_posts_count));
        }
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
