/*
 * Feeds a ViewPager from a list of pages, each a list of MediaLikers. instantiateItem inflates one
 * page, binds the twelve annotated fields with ButterKnife, then walks the six slots in order:
 * filled slots show the post through Glide with a video badge and a tap that looks the post up by
 * shortcode, empty slots are hidden. The page view itself is the key object, which
 * isViewFromObject compares by identity and destroyItem removes from the container.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.util.GridRoundedImage;
import com.elretia.app.util.NavigationHelper;
import com.elretia.app.util.RealmHelper;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of up to six posts a follower liked, each with a video badge. Slots beyond a page's posts
 * are hidden. Tapping a post opens it when it is still stored.
 */
public class MostEffectiveFollowersPagerAdapter extends PagerAdapter {
    /**
     * Rebound on every instantiateItem, so they point into the page created last; each page's
     * views are copied to locals before use.
     */
    @BindView(R.id.ivFirstMedia)
    GridRoundedImage mIvFirstMedia;
    @BindView(R.id.ivFirstIsVideo)
    ImageView mIvFirstIsVideo;
    @BindView(R.id.ivSecondMedia)
    GridRoundedImage mIvSecondMedia;
    @BindView(R.id.ivSecondIsVideo)
    ImageView mIvSecondIsVideo;
    @BindView(R.id.ivThirdMedia)
    GridRoundedImage mIvThirdMedia;
    @BindView(R.id.ivThirdIsVideo)
    ImageView mIvThirdIsVideo;
    @BindView(R.id.ivFourthMedia)
    GridRoundedImage mIvFourthMedia;
    @BindView(R.id.ivFourthIsVideo)
    ImageView mIvFourthIsVideo;
    @BindView(R.id.ivFifthMedia)
    GridRoundedImage mIvFifthMedia;
    @BindView(R.id.ivFifthIsVideo)
    ImageView mIvFifthIsVideo;
    @BindView(R.id.ivSixthMedia)
    GridRoundedImage mIvSixthMedia;
    @BindView(R.id.ivSixthIsVideo)
    ImageView mIvSixthIsVideo;

    private final Context context;
    /**
     * Each inner list is one page; at most its first six entries appear, since the loop runs over
     * the six slot views.
     */
    private List<List<MediaLikers>> items;

    public MostEffectiveFollowersPagerAdapter(List<List<MediaLikers>> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_most_effective_followers_pager, container, false);
        ButterKnife.bind(this, view);
        // The arrays are built right after binding, so they hold this page's views before a later
        // instantiateItem rebinds the fields.
        GridRoundedImage[] medias = {mIvFirstMedia, mIvSecondMedia, mIvThirdMedia, mIvFourthMedia, mIvFifthMedia, mIvSixthMedia};
        ImageView[] isVideos = {mIvFirstIsVideo, mIvSecondIsVideo, mIvThirdIsVideo, mIvFourthIsVideo, mIvFifthIsVideo, mIvSixthIsVideo};
        List<MediaLikers> page = items.get(position);
        for (int i = 0; i < medias.length; i++) {
            // Example: a page of four posts fills slots 0 to 3 and hides slots 4 and 5.
            if (i < page.size()) {
                MediaLikers liked = page.get(i);
                medias[i].setVisibility(View.VISIBLE);
                Glide.with(context).load(liked.getDisplay_url()).into(medias[i]);
                isVideos[i].setVisibility(liked.isIs_video() ? View.VISIBLE : View.GONE);
                // liked is a new local on each pass, so each slot's tap carries its own post's
                // shortcode.
                medias[i].setOnClickListener(v -> openMedia(liked.getShortcode()));
            } else {
                // INVISIBLE keeps the slot's space in the layout, while the badge is removed with
                // GONE.
                medias[i].setVisibility(View.INVISIBLE);
                isVideos[i].setVisibility(View.GONE);
            }
        }
        // The adapter adds the page to the container itself; the pager does not add the returned
        // object.
        container.addView(view);
        return view;
    }

    private void openMedia(String shortcode) {
        // The post is looked up in the local Realm store by shortcode; when none is found the tap
        // does nothing.
        Media media = RealmHelper.findFirst(Media.class, query -> query.equalTo("shortcode", shortcode));
        if (media != null) {
            NavigationHelper.getInstance().navigateToSingleMediaActivity(context, media);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view instantiateItem added, which is the same object returned as the key.
        container.removeView((View) object);
    }
}
