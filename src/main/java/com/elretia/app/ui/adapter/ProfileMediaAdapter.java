/*
 * Shows a grid of media thumbnails backed by a list of MediaResponse.Edges. Each bound row unwraps
 * its edge to a node and loads the node's thumbnail into the row image through Glide. It shows the
 * video marker only for video nodes. Tapping a row posts the whole list and the tapped position as
 * a sticky event, then opens the media pager screen at that position. Items appended with addMedia
 * go into that same list.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.MediaResponse;
import com.elretia.app.util.EventBusHelper;
import com.elretia.app.util.GridImage;
import com.elretia.app.util.NavigationHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProfileMediaAdapter extends RecyclerView.Adapter<ProfileMediaAdapter.MyViewHolder> {


    private List<MediaResponse.Edges> items;
    private final Context context;

    public ProfileMediaAdapter(List<MediaResponse.Edges> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_media, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileMediaAdapter.MyViewHolder holder, final int position) {

        final MediaResponse.Node item = items.get(position).getNode();

        // dontTransform tells Glide to apply no transformation to the loaded thumbnail.
        final RequestOptions requestOptions = new RequestOptions().dontTransform();
        Glide.with(context).load(item.getThumbnail_src()).apply(requestOptions).into(holder.mIvMedia);

        if (item.isIs_video()){
            holder.ivIsVideo.setVisibility(View.VISIBLE);
        }else {
            holder.ivIsVideo.setVisibility(View.GONE);
        }

        // The event is sticky, so a subscriber that registers after this post still receives the
        // list and the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            EventBusHelper.getEventBus().postSticky(new EventbusDataEvents.mediaPagerAdapter(items,position));
            NavigationHelper.getInstance().navigateToMediaPagerActivity(context,position);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows zero rows instead of throwing.
        if (items == null) return 0;
        return items.size();
    }

    /**
     * The list held here is the one given to the constructor, so appending also changes the
     * caller's list; notifyDataSetChanged makes RecyclerView rebind all rows because no inserted
     * range is reported.
     */
    public void addMedia(List<MediaResponse.Edges> newItems) {
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIsVideo)
        ImageView ivIsVideo;
        @BindView(R.id.ivMedia)
        GridImage mIvMedia;

        public MyViewHolder(@NonNull View v) {
            super(v);
            // Binding here fills ivIsVideo and mIvMedia once per holder, before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, v);

        }
    }
}
