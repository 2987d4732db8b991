/*
 * Shows a list of Media as grid cells: each cell loads the thumbnail with Glide, shows or hides a
 * video badge and prints the like count, and tapping it hands that item to NavigationHelper. The
 * list is held by reference and read at bind time, and a null list counts as zero items.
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
import com.elretia.app.model.Media;
import com.elretia.app.util.GridImage;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of posts with their like counts, in the order given. Tapping one opens the single post.
 */
public class TopRatedMediaAdapter extends RecyclerView.Adapter<TopRatedMediaAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Held as passed in, not copied, so the caller's list is what each bind reads.
     */
    private List<Media> items;

    public TopRatedMediaAdapter(List<Media> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_rated_media, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position must be below getItemCount, which is items.size() whenever a bind can happen.
        Media item = items.get(position);
        Glide.with(context).load(item.getThumbnail_src()).into(holder.ivMedia);
        // Recycled holders keep the badge of their last item, so it is set both ways.
        holder.ivIsVideo.setVisibility(item.isIs_video() ? View.VISIBLE : View.GONE);
        holder.tvLikeCount.setText(String.valueOf(item.getEdge_media_preview_like()));
        // Replaced on every bind, so a recycled cell opens the item it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> NavigationHelper.getInstance().navigateToSingleMediaActivity(context, item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the three child views once per inflated row, so the row layout must contain all
     * three ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        GridImage ivMedia;
        ImageView ivIsVideo;
        TextView tvLikeCount;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivMedia = view.findViewById(R.id.ivMedia);
            ivIsVideo = view.findViewById(R.id.ivIsVideo);
            tvLikeCount = view.findViewById(R.id.tvLikeCount);
        }
    }
}
