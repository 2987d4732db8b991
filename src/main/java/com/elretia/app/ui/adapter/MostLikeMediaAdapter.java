/*
 * Binds Media posts into row_most_like_media items; the TagType and icon are set at construction
 * and apply to every row. onBindViewHolder loads the thumbnail with Glide, sets the shared icon,
 * picks one count field according to tagType, shows it, and makes the row open that Media in the
 * single-post screen.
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
import com.elretia.app.model.Media;
import com.elretia.app.model.TagType;
import com.elretia.app.util.GridImage;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal list of posts, each with the icon and the count the TagType names: likes, comments
 * or video views. Tapping one opens the single post.
 */
public class MostLikeMediaAdapter extends RecyclerView.Adapter<MostLikeMediaAdapter.MyViewHolder> {

    private final Context context;
    private List<Media> items;
    private final TagType tagType;
    /**
     * Drawable id shown on every row; the caller picks it to match tagType, which this class does
     * not check.
     */
    private final int icon;

    public MostLikeMediaAdapter(List<Media> items, Context context, TagType tagType, @DrawableRes int icon) {
        this.items = items;
        this.context = context;
        this.tagType = tagType;
        this.icon = icon;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_most_like_media, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Media item = items.get(position);
        Glide.with(context).load(item.getThumbnail_src()).into(holder.ivMedia);
        holder.ivIcon.setImageResource(icon);
        long count;
        // tagType must not be null, since a switch on a null enum throws NullPointerException;
        // every value besides COMMENT_COUNT and VIDEO_VIEWS_COUNT falls to the like count.
        switch (tagType) {
            case COMMENT_COUNT:
                count = item.getEdge_media_preview_comment_count();
                break;
            case VIDEO_VIEWS_COUNT:
                count = item.getVideo_view_count();
                break;
            default:
                count = item.getEdge_media_preview_like();
                break;
        }
        // Shown as a plain number with no grouping, e.g. 1532 stays "1532".
        holder.tvCount.setText(String.valueOf(count));
        // The whole Media object is passed to the single-post screen, not an id.
        holder.itemView.setOnClickListener(v -> NavigationHelper.getInstance().navigateToSingleMediaActivity(context, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        GridImage ivMedia;
        ImageView ivIcon;
        TextView tvCount;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivMedia = view.findViewById(R.id.ivMedia);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvCount = view.findViewById(R.id.tvCount);
        }
    }
}
