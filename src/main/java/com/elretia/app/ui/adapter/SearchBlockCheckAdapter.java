/*
 * Binds SearchResponse results into row_user rows, unwrapping each to its User for the avatar and
 * names. A tap hands that User to the screen's searchBlock, so the adapter works only inside
 * BlockCheckActivity and runs no check of its own.
 */
package com.elretia.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.activity.BlockCheckActivity;
import com.elretia.app.view.DelayedProgressDialog;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Results of the block-check search: avatar, name and "@username". Tapping a row asks the screen
 * to check whether that user blocked the session.
 */
public class SearchBlockCheckAdapter extends RecyclerView.Adapter<SearchBlockCheckAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Typed as BlockCheckActivity rather than Activity because the tap calls its searchBlock
     * method.
     */
    private final BlockCheckActivity activity;
    /**
     * Kept as given, not copied; a null list shows no rows.
     */
    private List<SearchResponse> items;

    /**
     * The screen's progress dialog is accepted but not used: the check shows the screen's own
     * inline progress bar.
     */
    public SearchBlockCheckAdapter(List<SearchResponse> items, Context context, BlockCheckActivity activity, DelayedProgressDialog delayedProgressDialog) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each result must carry a User, since getUser() is used without a null check.
        SearchResponse.User user = items.get(position).getUser();
        Glide.with(context).load(user.getProfile_pic_url()).into(holder.ivCircleProfile);
        holder.tvName.setText(user.getFull_name());
        holder.tvUserName.setText("@" + user.getUsername());
        // The result's own User object is passed to the screen as is.
        holder.itemView.setOnClickListener(v -> activity.searchBlock(user));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up three views only; this adapter leaves the layout's info line untouched.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivCircleProfile;
        TextView tvName;
        TextView tvUserName;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCircleProfile = view.findViewById(R.id.ivCircleProfile);
            tvName = view.findViewById(R.id.tvName);
            tvUserName = view.findViewById(R.id.tvUserName);
        }
    }
}
