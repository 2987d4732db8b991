/*
 * Feeds MajorAnalysis hand-built follower, following, media, liker, commenter, story-viewer and
 * blocked rows through the shared store, then checks the derived lists and sums. Each test starts
 * from emptied tables and runs relationshipAnalysis first, so that account "1" has its
 * relationship rows. It then runs one analysis step and reads the results back by query or through
 * RealmHelper. Every date comes from DateUtils.getToday, so the day-keyed queries match the rows
 * written in the same run.
 */
package com.elretia.app.ui.http.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elretia.app.model.Blocked;
import com.elretia.app.model.Fans;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.RelationshipResponse;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.model.Tags;
import com.elretia.app.model.VideoViewAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MajorAnalysisTest {

    @Before
    public void clearStore() {
        // The store keeps rows between tests, so every table a test reads or an analysis writes is
        // emptied first. A table left out here would carry its rows into the next test's counts.
        for (Class c : Arrays.asList(Relationship.class, Media.class, MediaLikers.class, MediaCommenters.class, Fans.class, Tags.class, Blocked.class, StoryViewersRealm.class, VideoViewAnalysis.class)) {
            RealmHelper.deleteAll(c);
        }
    }

    @Test
    public void aSecondRunMarksTheGoneFollowerLostAndTheNewOneEarned() {
        // The second list is the accounts followed: after this run notFollowed gives d, who is
        // followed but does not follow back. With the last argument true, no follower is counted
        // as earned yet, as the next line expects.
        MajorAnalysis.relationshipAnalysis("1", nodes("a", "b"), nodes("b", "d"), true);
        assertTrue(MajorAnalysis.earnedWeeklyFollowers().isEmpty());
        assertEquals("d", MajorAnalysis.notFollowed().get(0).getId());

        // Against the first run, a has gone from the followers and c is new, while b still follows
        // back, so notFollowed ends empty. Lost a keeps its row with isFollowing_by false, and c
        // shows in both the day-keyed earned list and the weekly one.
        MajorAnalysis.relationshipAnalysis("1", nodes("b", "c"), nodes("b"), false);
        List<Relationship> lost = MajorAnalysis.lostWeeklyFollowers();
        assertEquals(1, lost.size());
        assertEquals("a", lost.get(0).getId());
        assertFalse(lost.get(0).isFollowing_by());
        List<Relationship> earned = MajorAnalysis.earnedFollowerstoDate(DateUtils.getToday().substring(0, 5));
        assertEquals(1, earned.size());
        assertEquals("c", earned.get(0).getId());
        assertEquals(earned.get(0).getId(), MajorAnalysis.earnedWeeklyFollowers().get(0).getId());
        assertTrue(MajorAnalysis.notFollowed().isEmpty());
    }

    @Test
    public void fansTagsAndVideoViewsSumTheStoredRows() {
        MajorAnalysis.relationshipAnalysis("1", nodes("a"), nodes(), true);
        // The sums below come from these rows. p1 "#sea run #sea" has 3 likes and 2 comments. p2
        // "#sea #sunset" has 2 likes, 1 comment and 40 views, and is the only video because
        // media() sets is_video from views above zero. p3 has no tag.
        RealmHelper.saveList(Arrays.asList(media("p1", "#sea run #sea", 3, 2, 0), media("p2", "#sea #sunset", 2, 1, 40), media("p3", "no tags", 9, 9, 0)));
        // Owner "1" is the analysed account itself; expecting two fans out of the three owners a,
        // b and 1 shows its own like is left out. a has 2 likes (p1 and p2). b has 1 like plus the
        // comment below, total 2, and is secret because b is not among the followers.
        RealmHelper.saveList(Arrays.asList(liker("p1", "a"), liker("p2", "a"), liker("p1", "b"), liker("p1", "1")));
        RealmHelper.save(commenter("c1", "b", "p2"));

        MajorAnalysis.fansAnalysis("1");
        List<Fans> fans = RealmHelper.findAll(Fans.class);
        assertEquals(2, fans.size());
        assertEquals(2, fans.get(0).getLike());
        assertFalse(fans.get(0).isSecret());
        assertEquals(2, fans.get(1).getTotal());
        assertTrue(fans.get(1).isSecret());

        MajorAnalysis.tagsAnalysis("1");
        // The tag is stored without its '#'. For sea, like 5 = 3 + 2 and comment 3 = 2 + 1, so the
        // repeated #sea in p1 counts p1 only once. Its count is 2 posts, view_count is 40 from p2
        // alone, and shortcodes hold p1 then p2.
        Tags sea = RealmHelper.findFirst(Tags.class, q -> q.equalTo("tag", "sea"));
        assertEquals(2, RealmHelper.findAll(Tags.class).size());
        assertEquals(5, sea.getLike());
        assertEquals(3, sea.getComment());
        assertEquals(2, sea.getCount());
        assertEquals(40, sea.getView_count());
        assertEquals("p2", sea.getShortcodes().get(1).getText());

        // A stored total of 30 for an earlier day makes today's entry the difference: the 40 views
        // of p2 less 30 gives the 10 asserted below.
        VideoViewAnalysis earlierDay = new VideoViewAnalysis();
        earlierDay.setAnalysisDate("01/01/2000");
        earlierDay.setViewCount(30);
        RealmHelper.save(earlierDay);
        MajorAnalysis.videoViewAnalysis("1");
        assertEquals(10, RealmHelper.findFirst(VideoViewAnalysis.class, q -> q.equalTo("analysisDate", DateUtils.getToday())).getViewCount());
    }

    @Test
    public void theQueriesReadTheStoredRows() {
        MajorAnalysis.relationshipAnalysis("1", nodes("a", "b", "c"), nodes(), true);
        RealmHelper.saveList(Arrays.asList(liker("p1", "b"), liker("p2", "b"), liker("p1", "a")));
        RealmHelper.save(commenter("c1", "b", "p1"));
        StoryViewersRealm viewer = new StoryViewersRealm();
        viewer.setId("a");
        viewer.setDate(DateUtils.getToday());
        RealmHelper.save(viewer);
        MajorAnalysis.profileViewAnalysis();

        // b has two likes and one comment, so 3 views; a has one like and one story view today, so
        // 2. c has no rows and is left out. The list runs from most to fewest views.
        List<Relationship> viewers = MajorAnalysis.viewMyProfile();
        assertEquals(2, viewers.size());
        assertEquals("b", viewers.get(0).getId());
        assertEquals(3, viewers.get(0).getProfile_view_count());
        assertEquals(2, viewers.get(1).getProfile_view_count());

        String dayKey = DateUtils.getToday().substring(0, 5);
        // All three liker rows are dated today, and two of them (b and a) are on p1.
        assertEquals(3, MajorAnalysis.mediaLikersToDate(dayKey).size());
        assertEquals(2, MajorAnalysis.mediaLikersToDateAndShortcode(dayKey, "p1").size());
        assertEquals(1, MajorAnalysis.commenterToDate(dayKey).size());
        assertTrue(MajorAnalysis.commenterToDate("01/01").isEmpty());

        Blocked blocked = new Blocked();
        blocked.setId("x");
        blocked.setBlocked(true);
        RealmHelper.save(blocked);
        assertEquals("x", MajorAnalysis.whoHinderMe().get(0).getId());
    }

    /**
     * Builds nodes whose id, username and full name all equal the given id. Calling it with no ids
     * gives an empty list.
     */
    private static List<RelationshipResponse.Node> nodes(String... ids) {
        RelationshipResponse.Node[] nodes = new RelationshipResponse.Node[ids.length];
        for (int i = 0; i < ids.length; i++) {
            nodes[i] = new RelationshipResponse.Node();
            nodes[i].setId(ids[i]);
            nodes[i].setUsername(ids[i]);
            nodes[i].setFull_name(ids[i]);
            nodes[i].setProfile_pic_url("");
        }
        return ids.length == 0 ? Collections.emptyList() : Arrays.asList(nodes);
    }

    /**
     * The shortcode doubles as the row id. Zero views means an image, since is_video follows from
     * views above zero.
     */
    private static Media media(String shortcode, String caption, long likes, long comments, long views) {
        Media media = new Media();
        media.setId(shortcode);
        media.setShortcode(shortcode);
        media.setCaption_title(caption);
        media.setEdge_media_preview_like(likes);
        media.setEdge_media_preview_comment_count(comments);
        media.setIs_video(views > 0);
        media.setVideo_view_count(views);
        return media;
    }

    /**
     * The id joins shortcode and owner, so one owner liking two posts gives two rows with distinct
     * keys. The like is dated today so the day-keyed queries find it.
     */
    private static MediaLikers liker(String shortcode, String owner) {
        MediaLikers liker = new MediaLikers();
        liker.setId(shortcode + "_" + owner);
        liker.setShortcode(shortcode);
        liker.setOwner_id(owner);
        liker.setLikeDate(DateUtils.getToday());
        return liker;
    }

    /**
     * Dated today as well, so commenterToDate with today's day key finds it.
     */
    private static MediaCommenters commenter(String id, String owner, String shortcode) {
        MediaCommenters commenter = new MediaCommenters();
        commenter.setId(id);
        commenter.setOwner_id(owner);
        commenter.setShortcode(shortcode);
        commenter.setCommentDate(DateUtils.getToday());
        return commenter;
    }
}
