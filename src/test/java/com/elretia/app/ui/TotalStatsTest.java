/*
 * Seeds Realm with two video posts, a photo, two tags and a view analysis for today, then opens
 * TotalVideoViewActivity and checks its total, its video ranking, its tag ranking and the last
 * point of the views chart. The setup fills the posts and tags, and the test adds today's analysis
 * before building the activity, because the activity reads the store when it is set up.
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.MediaRankingTest.fragment;
import static com.elretia.app.ui.MediaRankingTest.lastPoint;
import static com.elretia.app.ui.MediaRankingTest.media;
import static com.elretia.app.ui.MediaRankingTest.rowText;
import static com.elretia.app.ui.MediaRankingTest.tag;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.model.Tags;
import com.elretia.app.model.VideoViewAnalysis;
import com.elretia.app.ui.activity.TotalVideoViewActivity;
import com.elretia.app.ui.fragment.MostViewsFragment;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TotalStatsTest {

    @Before
    public void storePostsAndTags() {
        // Emptying these classes first means that the sum and the counts below come only from rows
        // saved here.
        RealmHelper.deleteAll(Media.class);
        RealmHelper.deleteAll(Tags.class);
        RealmHelper.deleteAll(VideoViewAnalysis.class);
        // Only clip and film are counted as videos, since the list below holds two rows; the
        // photo's view count is never set.
        Media clip = media("clip", 3, 1, true);
        clip.setVideo_view_count(345);
        Media film = media("film", 2, 0, true);
        film.setVideo_view_count(900);
        RealmHelper.saveList(List.of(clip, film, media("photo", 9, 6, false)));
        Tags sea = tag("sea", 12);
        sea.setView_count(345);
        Tags sunset = tag("sunset", 2);
        sunset.setView_count(900);
        RealmHelper.saveList(List.of(sea, sunset));
    }

    @Test
    public void totalVideoViewsSumTheVideosAndRankVideosAndTagsByViews() {
        // This record must be saved before the activity is built, or the chart has no point for
        // today.
        VideoViewAnalysis today = new VideoViewAnalysis();
        today.setAnalysisDate(DateUtils.getToday());
        today.setViewCount(120);
        RealmHelper.save(today);

        TotalVideoViewActivity activity = Robolectric.buildActivity(TotalVideoViewActivity.class).setup().get();

        // 345 from clip plus 900 from film gives 1245, so only the video posts are summed.
        assertEquals("1245", ((TextView) activity.findViewById(R.id.tvLikeCount)).getText().toString());
        RecyclerView videos = activity.findViewById(R.id.recyclerViews);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Film's 900 is shown before clip's 345, so the videos are ranked by views, most first.
        assertEquals("900", rowText(videos, 0, R.id.tvCount));
        // Sunset leads with 900 views over sea's 345, although its second helper argument is
        // smaller, so tags are ranked by view_count.
        assertEquals("#sunset", rowText(activity.findViewById(R.id.recyclerTags), 0, R.id.tvTag));
        // The chart's last point takes the 120 stored for today.
        assertEquals(120f, lastPoint(fragment(activity, MostViewsFragment.class).getView()).getY(), 0f);
    }
}
