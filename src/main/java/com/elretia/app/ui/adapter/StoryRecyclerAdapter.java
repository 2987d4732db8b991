/*
 * Binds Story items into row_story cells. Each bind decodes the Story's saved bytes into a Bitmap
 * on the calling thread and shows the view count; nothing is loaded over the network and cells
 * have no tap handler.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Story;

import java.util.List;

/**
 * Story carousel items: the saved story picture (JPEG bytes kept on the Story) with its view
 * count.
 */
public class StoryRecyclerAdapter extends RecyclerView.Adapter<StoryRecyclerAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Kept as given, not copied; a null list shows no cells.
     */
    private List<Story> items;

    public StoryRecyclerAdapter(List<Story> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Story item = items.get(position);
        // A missing photo clears the image, so a recycled cell does not keep another story's
        // picture.
        byte[] savedPhoto = item.getSavedPhoto();
        if (savedPhoto != null) {
            // Decoding runs on every bind, including rebinds of the same story; bytes that cannot
            // be decoded give a null Bitmap, which leaves the cell empty.
            holder.ivStory.setImageBitmap(BitmapFactory.decodeByteArray(savedPhoto, 0, savedPhoto.length));
        } else {
            holder.ivStory.setImageDrawable(null);
        }
        // The count is shown as a plain number.
        holder.tvViewCount.setText(String.valueOf(item.getStory_view_count()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStory;
        TextView tvViewCount;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivStory = view.findViewById(R.id.ivStory);
            tvViewCount = view.findViewById(R.id.tvViewCount);
        }
    }
}
