/*
 * Shows a swipeable pager of media items that arrive in a sticky EventBus event. The right
 * action-bar button opens a popup to save or share the current item. The event supplies edges and
 * a start position, and page changes update selectedMedia, which save and share read. When no page
 * change has happened yet, they fall back to the edge at the start position. Both actions pass a
 * storage-permission check that either runs the chosen action at once or requests the permissions.
 * onRequestPermissionsResult then resumes the action recorded in isShare.
 */
package com.elretia.app.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.MediaResponse;
import com.elretia.app.ui.adapter.MediaViewPagerAdapter;
import com.elretia.app.util.AnimationUtil;
import com.elretia.app.util.MyAlertDialog;
import com.elretia.app.util.PermissionUtil;
import com.elretia.app.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.codingending.popuplayout.PopupLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPagerActivity extends BaseActivity {

    @BindView(R.id.viewPagerMedia)
    ViewPager mViewPagerMedia;

    /**
     * Null until the sticky event arrives. After that it holds the pages shown by the adapter.
     */
    private List<MediaResponse.Edges> edges;
    /**
     * Start index from the event. It is used only while selectedMedia is still null.
     */
    private int position;
    /**
     * Set by page changes, or lazily by save or share from edges and position.
     */
    private MediaResponse.Node selectedMedia;
    /**
     * Remembers the chosen action across the permission request, because the result callback
     * decides from it.
     */
    private boolean isShare = false;

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void onRightButtonClick() {
        View popupView = View.inflate(this, R.layout.popup_save_media, null);
        PopupLayout popupLayout = PopupLayout.init(this, popupView);
        popupLayout.setUseRadius(true);
        popupLayout.show(PopupLayout.POSITION_CENTER);

        Button btnSaveMedia = popupView.findViewById(R.id.btnSaveMedia);
        Button btnShareMedia = popupView.findViewById(R.id.btnShareMedia);
        Button btnCancel = popupView.findViewById(R.id.btnCancel);

        btnSaveMedia.setOnClickListener(v -> {
            AnimationUtil.viewClickAlphaAnimation(btnSaveMedia, 50, 0.7f);
            // isShare is set before the permission check, since the check may end in
            // onRequestPermissionsResult, which reads it.
            isShare = false;
            requestPermissionStorage();
            popupLayout.dismiss();
        });

        btnShareMedia.setOnClickListener(v -> {
            AnimationUtil.viewClickAlphaAnimation(btnShareMedia, 50, 0.7f);
            isShare = true;
            requestPermissionStorage();
            popupLayout.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.7f);
            popupLayout.dismiss();
        });
    }

    public void requestPermissionStorage() {
        // Both storage permissions must be granted. Otherwise both are requested with code 1,
        // which onRequestPermissionsResult checks for.
        if (PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (!isShare) {
                saveMedia();
            } else {
                shareMedia();
            }
        } else {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    private void shareMedia() {
        if (selectedMedia == null) {
            // Example: the event gives position 0, so setCurrentItem(0) changes no page and fires
            // no selection. The first share then takes edges.get(0).
            selectedMedia = edges.get(position).getNode();
        }
        // Only images are shared. For a video, nothing happens.
        if (!selectedMedia.isIs_video()) {
            // Glide loads the bitmap asynchronously, and sharing happens in onResourceReady.
            Glide.with(this).asBitmap().load(selectedMedia.getDisplay_url()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Utils.downloadImageAndShare(resource, MediaPagerActivity.this);
                }
            });
        }
    }

    private void saveMedia() {
        if (selectedMedia == null) {
            selectedMedia = edges.get(position).getNode();
        }
        if (!selectedMedia.isIs_video()) {
            Glide.with(this).asBitmap().load(selectedMedia.getDisplay_url()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The success dialog appears only when saveBitmap returns non-null.
                    if (Utils.saveBitmap(resource, MediaPagerActivity.this) != null) {
                        MyAlertDialog.popupLayoutInfo(MediaPagerActivity.this, getString(R.string.save_media), getString(R.string.save_media_success));
                    }
                }
            });
        } else {
            try {
                // Videos are saved through the URL on the calling thread. The dialog appears only
                // when saveVideo returns non-null.
                if (Utils.saveVideo(new URL(selectedMedia.getVideo_url()), this) != null) {
                    MyAlertDialog.popupLayoutInfo(this, getString(R.string.save_media), getString(R.string.save_video_success));
                }
            } catch (MalformedURLException e) {
                // A malformed video URL is only logged, so the user sees no message.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_media_pager);
    }

    @Override
    protected void afterInjection() {
        initView();
    }

    private void initView() {
        mViewPagerMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The guard skips the update when the event delivered an empty list.
                if (edges.size() != 0) {
                    selectedMedia = edges.get(position).getNode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Being sticky, this receives the last posted event even if it was posted before registration.
     * It runs on the main thread so it can touch the pager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSendMedia(EventbusDataEvents.mediaPagerAdapter event) {
        edges = event.getEdges();
        position = event.getPosition();

        MediaViewPagerAdapter mediaPagerAdapter = new MediaViewPagerAdapter(this, edges);
        // A new adapter is set on each event. When position differs from the current page,
        // setCurrentItem fires onPageSelected, which sets selectedMedia.
        mViewPagerMedia.setAdapter(mediaPagerAdapter);
        mViewPagerMedia.setCurrentItem(position);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Results follow the request order: index 0 is write storage and index 1 is read storage.
        // Both must be granted to resume the pending action.
        if (requestCode == 1 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (!isShare) {
                saveMedia();
            } else {
                shareMedia();
            }
        } else {
            // The info dialog appears only when the system would show a rationale for neither
            // permission. Otherwise the denial passes without a message.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MyAlertDialog.popupLayoutInfo(this, getString(R.string.no_permission), getString(R.string.no_permission_desc));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // onStart can run again after onStop without onDestroy. EventBus throws when an object
            // is already registered, and that exception is swallowed here.
            getEventBus().register(this);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering happens only here, so the activity keeps receiving events while
            // stopped.
            getEventBus().unregister(this);
        } catch (Exception ignored) {

        }
    }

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
