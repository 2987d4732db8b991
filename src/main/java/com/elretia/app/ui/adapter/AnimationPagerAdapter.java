/*
 * Supplies ViewPager pages, one for each image in PAGE_IMAGES, each inflated from
 * row_animation_pager with its image set. Pages are added to the container when they are created
 * and removed when they are destroyed, and the page view itself serves as the key object.
 */
package com.elretia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elretia.app.R;

/**
 * The premium screen's three picture pages (unlimited access, instant results, charts); the
 * screen sets the matching title for each page itself.
 */
public class AnimationPagerAdapter extends PagerAdapter {

    /**
     * Page order follows array order, and getCount reads the array's length, so adding an entry
     * adds a page.
     */
    private static final int[] PAGE_IMAGES = {R.drawable.ic_heart, R.drawable.ic_izlenme, R.drawable.like_chart_line};

    private final LayoutInflater layoutInflater;

    public AnimationPagerAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return PAGE_IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the view is added exactly once, by the addView call
        // below.
        View view = layoutInflater.inflate(R.layout.row_animation_pager, container, false);
        ImageView ivAnimation = view.findViewById(R.id.ivAnimation);
        ivAnimation.setImageResource(PAGE_IMAGES[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so it can be cast back and removed.
        container.removeView((View) object);
    }
}
