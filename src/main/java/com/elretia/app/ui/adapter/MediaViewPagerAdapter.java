/*
 * Builds one pager page per media edge of a profile, showing either a thumbnail image or a playing
 * video, plus its like count, comment count and first caption. instantiateItem inflates the page,
 * chooses the video or image branch, and starts a Glide thumbnail load whose listener toggles the
 * page's placeholder overlay. It then adds the page to the container, and destroyItem removes it
 * again. The page view itself is the key object, which isViewFromObject compares by identity. The
 * isFirst flag is shared across all pages.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.elretia.app.R;
import com.elretia.app.model.MediaResponse;
import com.elretia.app.view.video.CameraAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Profile detay sayfasındaki medyalar için sayfalama gösterim
 */
public class MediaViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<MediaResponse.Edges> items;
    private LayoutInflater layoutInflater;
    /**
     * Starts true and is cleared by the first image page created, which therefore does not show
     * its mediaAlpha overlay before loading; video pages leave it unchanged.
     */
    private boolean isFirst = true;
    /**
     * These hold the views of the page instantiated last. The pager may instantiate another page
     * before a load or video callback runs, so the callbacks take their own page's views instead.
     */
    private CameraAnimation cameraAnimation;
    private View videoAlpha, mediaAlpha;
    private VideoView videoViewWidget;
    private RelativeLayout videoViewGroup;

    public MediaViewPagerAdapter(Context mContext, List<MediaResponse.Edges> items) {
        this.mContext = mContext;
        this.items = items;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null here; there is no null check as in the list adapters.
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = layoutInflater.inflate(R.layout.row_profile_media_pager, container, false);
        final MediaResponse.Node item = items.get(position).getNode();

        final ImageView ivMedia = view.findViewById(R.id.ivMedia);
        TextView likeCountView = view.findViewById(R.id.tvLikeCount);
        TextView commentView = view.findViewById(R.id.tvComment);
        TextView contentView = view.findViewById(R.id.tvContent);
        cameraAnimation = view.findViewById(R.id.cameraAnimation);
        videoAlpha = view.findViewById(R.id.videoAlpha);
        mediaAlpha = view.findViewById(R.id.mediaAlpha);
        videoViewWidget = view.findViewById(R.id.videoViewWidget);
        videoViewGroup = view.findViewById(R.id.videoViewGroup);
        // Local copy of this page's overlay, so the Glide listener changes its own page even after
        // later pages overwrite the mediaAlpha field.
        final View pageMediaAlpha = mediaAlpha;

        // For a video the image and its overlay are hidden and the camera animation runs until the
        // player is prepared. The thumbnail below still loads into the hidden image view.
        if (item.isIs_video()) {
            cameraAnimation.start();
            ivMedia.setVisibility(View.GONE);
            mediaAlpha.setVisibility(View.GONE);
            videoViewGroup.setVisibility(View.VISIBLE);
            playVideo(item.getVideo_url(), videoViewWidget, videoAlpha, cameraAnimation);
        }
        else {
            videoViewGroup.setVisibility(View.GONE);
            if (!isFirst) {
                mediaAlpha.setVisibility(View.VISIBLE);
            }
            isFirst = false;
        }

        Glide.with(mContext)
                .load(item.getThumbnail_src())
                .apply(new RequestOptions().dontTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, final Target<Drawable> target, boolean isFirstResource) {
                        // A failed load reveals the overlay and hides the image; returning false
                        // lets Glide continue its normal handling of the target.
                        pageMediaAlpha.setVisibility(View.VISIBLE);
                        ivMedia.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pageMediaAlpha.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivMedia);

        // Any missing part of the nested counts or caption, such as an empty caption list, is
        // swallowed. Views set before the failure keep their new text and the rest keep the layout
        // text.
        try {
            likeCountView.setText(String.valueOf(item.getEdge_media_preview_like().getCount()));
            commentView.setText(String.valueOf(item.getEdge_media_preview_comment().getCount()));
            contentView.setText(String.valueOf(item.getEdge_media_to_caption().getEdges_media_to_caption().get(0).getNode_media_to_caption().getText()));
        } catch (Exception ignored) {
        }

        container.addView(view);
        return view;
    }

    private void playVideo(String url, VideoView videoViewWidget, View videoAlpha, CameraAnimation cameraAnimation) {
        videoViewWidget.setVideoURI(Uri.parse(url));
        videoViewWidget.requestFocus();
        videoViewWidget.start();
        // VideoView prepares asynchronously, so listeners set after start still fire. Once
        // prepared, the cover and camera animation are removed. On error, playback stops and
        // returning true suppresses the default error dialog.
        videoViewWidget.setOnPreparedListener(mediaPlayer -> {
            videoAlpha.setVisibility(View.GONE);
            cameraAnimation.stop();
        });
        videoViewWidget.setOnErrorListener((mp, what, extra) -> {
            videoViewWidget.stopPlayback();
            return true;
        });
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
