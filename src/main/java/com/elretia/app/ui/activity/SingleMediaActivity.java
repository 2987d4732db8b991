/*
 * Shows one media item passed in the launching intent, as a full image or a streamed video, with
 * its like count, comment count and caption. afterInjection reads the parcel stored under the
 * single.media key and calls initView. initView picks the image or video layout, starts playback
 * for videos and loads the display image through Glide in both cases. mMediaAlpha and mVideoAlpha
 * cover the content while it loads and are hidden by the Glide listener and by the video's
 * prepared and error callbacks.
 */
package com.elretia.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.view.video.CameraAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class SingleMediaActivity extends BaseActivity {

    @BindView(R.id.mediaAlpha)
    View mMediaAlpha;
    @BindView(R.id.ivMedia)
    ImageView mIvMedia;
    @BindView(R.id.videoAlpha)
    View mVideoAlpha;
    @BindView(R.id.videoViewWidget)
    VideoView mVideoViewWidget;
    @BindView(R.id.cameraAnimation)
    CameraAnimation mCameraAnimation;
    @BindView(R.id.videoViewGroup)
    RelativeLayout mVideoViewGroup;
    @BindView(R.id.tvLikeCount)
    TextView mTvLikeCount;
    @BindView(R.id.tvComment)
    TextView mTvComment;
    @BindView(R.id.linearLikeAndComment)
    LinearLayout mLinearLikeAndComment;
    @BindView(R.id.tvContent)
    TextView mTvContent;

    /**
     * Set only in afterInjection. initView uses it without a null check, so the intent must carry
     * the single.media extra.
     */
    private Media media;

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_single_media);

    }

    @Override
    protected void afterInjection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            media = bundle.getParcelable("single.media");
        initView();
    }



    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

    }

    private void initView() {
        // The camera animation runs until the video is prepared or fails.
        if (media.isIs_video()) {
            mCameraAnimation.start();
            mIvMedia.setVisibility(View.GONE);
            mMediaAlpha.setVisibility(View.GONE);
            mVideoViewGroup.setVisibility(View.VISIBLE);
            playVideo(media.getVideo_url());
        } else {
            // For an image, mMediaAlpha stays visible until Glide reports the image ready.
            mVideoViewGroup.setVisibility(View.GONE);
            mMediaAlpha.setVisibility(View.VISIBLE);

        }


        // The display image is loaded for videos too, into the hidden mIvMedia. dontTransform
        // keeps Glide from cropping or scaling the bitmap to fit the view.
        Glide.with(this).load(media.getDisplay_url())
                .apply(new RequestOptions().dontTransform())
                .listener(new RequestListener<Drawable>() {
                    // On failure the cover stays up and the image view is hidden. Returning false
                    // in either callback lets Glide continue with its own handling.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mMediaAlpha.setVisibility(View.VISIBLE);
                        mIvMedia.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mMediaAlpha.setVisibility(View.GONE);
                        return false;
                    }


                }).into(mIvMedia);
        // Any exception while filling the three texts is swallowed, and the views not yet set keep
        // their previous text.
        try {
            mTvLikeCount.setText(String.valueOf(media.getEdge_media_preview_like()));
            mTvComment.setText(String.valueOf(media.getEdge_media_preview_comment_count()));
            mTvContent.setText(String.valueOf(media.getCaption_title()));
        } catch (Exception e){}
    }

    private void playVideo(String videoUrl) {

        // Playback is started before the listeners are attached. onPrepared hides mVideoAlpha and
        // stops the animation that initView started.
        mVideoViewWidget.setVideoURI(Uri.parse(videoUrl));
        mVideoViewWidget.requestFocus();
        mVideoViewWidget.start();

        mVideoViewWidget.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoAlpha.setVisibility(View.GONE);
                mCameraAnimation.stop();

            }
        });

        mVideoViewWidget.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog.
                // The animation and mVideoAlpha end as when the video is prepared.
                mVideoViewWidget.stopPlayback();
                mVideoAlpha.setVisibility(View.GONE);
                mCameraAnimation.stop();
                return true;
            }
        });


    }

    /**
     * The left close icon finishes the activity through onLeftButtonClick. The right save icon
     * only reaches the base class handler.
     */
    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_close;
    }

    @Override
    protected int actionRightMenuDrawable() {
        return R.drawable.ic_save;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }
}
