/*
 * Robolectric tests of the post and tag rankings: total likes, least-liked photos, tags in both
 * orders and the comment charts. The @Before step stores three posts, a photo with 10 likes and 1
 * comment, a photo with 4 and 5 and a video with 7 and 2, and the expected numbers come from
 * these. rowText, fragment and lastPoint read what a screen shows without scrolling or layout, and
 * the other test classes reuse rowText and comment.
 */
package com.elretia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.activity.MostLikeMediaActivity;
import com.elretia.app.ui.activity.MyTagsActivity;
import com.elretia.app.ui.activity.SingleMediaActivity;
import com.elretia.app.ui.activity.TotalCommentActivity;
import com.elretia.app.ui.activity.TotalLikeActivity;
import com.elretia.app.ui.fragment.MinRatedPhotoFragment;
import com.elretia.app.ui.fragment.MostCommentFragment;
import com.elretia.app.ui.fragment.MostCommentMonthlyFragment;
import com.elretia.app.ui.fragment.MostLikeFragment;
import com.elretia.app.ui.fragment.MostLikeMonthlyFragment;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaRankingTest {

    @Before
    public void storePosts() {
        RealmHelper.deleteAll(Media.class);
        RealmHelper.deleteAll(MediaCommenters.class);
        RealmHelper.deleteAll(Tags.class);
        // Likes sum to 21 and comment counts to 8; c is the only video.
        RealmHelper.saveList(List.of(media("a", 10, 1, false), media("b", 4, 5, false), media("c", 7, 2, true)));
    }

    static Media media(String id, long likes, long comments, boolean isVideo) {
        Media media = new Media();
        media.setId(id);
        media.setShortcode(id);
        media.setEdge_media_preview_like(likes);
        media.setEdge_media_preview_comment_count(comments);
        media.setIs_video(isVideo);
        return media;
    }

    /** Binds row `position` of the list into a fresh holder and returns the text of view `id`. */
    static String rowText(RecyclerView recyclerView, int position, int id) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Asks the adapter for the row's own view type, so lists mixing row layouts get a holder
        // that matches the row being bound.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Idles first so fragment transactions still pending on the main looper are committed
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // Fails the test when no fragment of the type is attached, instead of returning null.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void totalLikesShowTheSumTheMostLikedPostFirstAndTenPointsAfterARecreatedView() {
        TotalLikeActivity activity = Robolectric.buildActivity(TotalLikeActivity.class).setup().get();

        assertEquals("21", ((TextView) activity.findViewById(R.id.tvLikeCount)).getText().toString());
        RecyclerView posts = activity.findViewById(R.id.recyclerLike);
        // Sorted by likes: 10 (a) first and 4 (b) last of the three rows.
        assertEquals("10", rowText(posts, 0, R.id.tvCount));
        assertEquals("4", rowText(posts, 2, R.id.tvCount));

        // A chart whose view is recreated still has one point per day or month, not a second set.
        for (Fragment tab : List.of(fragment(activity, MostLikeFragment.class), fragment(activity, MostLikeMonthlyFragment.class))) {
            // Detaching and re-attaching with commitNow recreates the tab's view immediately,
            // which re-runs the chart setup on the same fragment.
            activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            // Still ten points: the recreated view must replace the chart data, not add a second
            // set.
            assertEquals(10, ((LineChart) tab.getView().findViewById(R.id.chart)).getData().getDataSetByIndex(0).getValues().size());
        }
    }

    @Test
    public void leastLikedPhotosComeFirstWithoutVideos() {
        Intent intent = new Intent().putExtra("is.photo", true).putExtra("extras.top.rated", false);
        MostLikeMediaActivity activity = Robolectric.buildActivity(MostLikeMediaActivity.class, intent).setup().get();

        View page = fragment(activity, MinRatedPhotoFragment.class).getView();
        RecyclerView photos = page.findViewById(R.id.recyclerTopRatedPhoto);
        // The video c is left out, leaving the two photos.
        assertEquals(2, photos.getAdapter().getItemCount());
        // Ascending by likes: b with 4, then a with 10.
        assertEquals("4", rowText(photos, 0, R.id.tvLikeCount));
        assertEquals("10", rowText(photos, 1, R.id.tvLikeCount));

        // Tapping a post opens it on its own.
        RecyclerView.ViewHolder holder = photos.getAdapter().createViewHolder(photos, 0);
        photos.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent single = shadowOf(activity).getNextStartedActivity();
        SingleMediaActivity post = Robolectric.buildActivity(SingleMediaActivity.class, single).setup().get();
        // The opened post is b, the least-liked photo, with its 4 likes and 5 comments.
        assertEquals("4", ((TextView) post.findViewById(R.id.tvLikeCount)).getText().toString());
        assertEquals("5", ((TextView) post.findViewById(R.id.tvComment)).getText().toString());
    }

    @Test
    public void myTagsAreOrderedByLikesEitherWay() {
        // The tags are stored out of order, so the sort has to come from the screen.
        RealmHelper.saveList(List.of(tag("few", 2), tag("most", 30), tag("some", 9)));

        MyTagsActivity top = Robolectric.buildActivity(MyTagsActivity.class,
                new Intent().putExtra("extras.is.top.rated.tags", true)).setup().get();
        RecyclerView topTags = top.findViewById(R.id.recyclerMyTags);
        assertEquals("#most", rowText(topTags, 0, R.id.tvTag));
        // Descending: 30, 9, 2, so the tag with 2 likes is last.
        assertEquals("#few", rowText(topTags, 2, R.id.tvTag));

        MyTagsActivity least = Robolectric.buildActivity(MyTagsActivity.class,
                new Intent().putExtra("extras.is.top.rated.tags", false)).setup().get();
        // With the flag false the order flips and the tag with 2 likes comes first.
        assertEquals("#few", rowText(least.findViewById(R.id.recyclerMyTags), 0, R.id.tvTag));
    }

    static Tags tag(String name, long likes) {
        Tags tag = new Tags();
        tag.setTag(name);
        tag.setAccount_id("1");
        tag.setLike(likes);
        return tag;
    }

    @Test
    public void commentChartsCountTodaysAndThisMonthsComments() {
        String today = DateUtils.getToday();
        // Two comments dated today and one far in the past, which no recent day or month should
        // count.
        RealmHelper.saveList(List.of(comment("1", today), comment("2", today), comment("3", "01/01/2000")));

        TotalCommentActivity activity = Robolectric.buildActivity(TotalCommentActivity.class).setup().get();

        // 8 is the sum of the three posts' comment counts (1 + 5 + 2), not the three stored
        // comment rows.
        assertEquals("8", ((TextView) activity.findViewById(R.id.tvLikeCount)).getText().toString());
        assertEquals(2f, lastPoint(fragment(activity, MostCommentFragment.class).getView()).getY(), 0f);
        // Both of today's comments also land in the current month's point.
        assertEquals(2f, lastPoint(fragment(activity, MostCommentMonthlyFragment.class).getView()).getY(), 0f);
    }

    static MediaCommenters comment(String id, String day) {
        MediaCommenters comment = new MediaCommenters();
        comment.setId(id);
        // Each comment gets its own owner, "u" plus its id.
        comment.setOwner_id("u" + id);
        comment.setCommentDate(day);
        return comment;
    }

    static Entry lastPoint(View page) {
        LineChart chart = page.findViewById(R.id.chart);
        // Index 9 is the last of ten points; the tests read it as today's or this month's value.
        return chart.getData().getDataSetByIndex(0).getValues().get(9);
    }
}
