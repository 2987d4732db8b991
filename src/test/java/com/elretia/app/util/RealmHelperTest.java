/*
 * Pins down RealmHelper's save, find, query and delete behaviour on small hand-built rows. Each
 * test starts from emptied tables, writes through save or saveList, and reads back with findAll or
 * findFirst. The tests expect those results in insertion order. Queries are passed as lambdas over
 * a Realm query, so the tests also show which chaining orders the helper accepts.
 */
package com.elretia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elretia.app.model.Fans;
import com.elretia.app.model.LastProfileViewResponse;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Tags;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;
import io.realm.Sort;

public class RealmHelperTest {

    /**
     * The store keeps rows between tests; clearing these tables keeps every count and every first
     * row local to one test.
     */
    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(RealmString.class);
        RealmHelper.deleteAll(Fans.class);
        RealmHelper.deleteAll(Tags.class);
        RealmHelper.deleteAll(LastProfileViewResponse.class);
    }

    @Test
    public void saveReplacesTheRowWithTheSameKeyAndAddsRowsWithoutKey() {
        RealmHelper.save(relationship("1", true, "01/06/2024 10:00:00"));
        RealmHelper.save(relationship("2", false, ""));
        Relationship again = relationship("1", false, "");
        again.setUsername("renamed");
        // This has the same id "1" as the first save, so it replaces that row. Two rows remain,
        // and the first is now named "renamed", still ahead of "2".
        RealmHelper.save(again);

        List<Relationship> all = RealmHelper.findAll(Relationship.class);
        assertEquals(2, all.size());
        assertEquals("renamed", all.get(0).getUsername());
        assertEquals("2", all.get(1).getId());

        // Rows saved without a key are added each time, so two equal values give two rows rather
        // than one.
        RealmHelper.saveList(List.of(text("a"), text("a")));
        assertEquals(2, RealmHelper.findAll(RealmString.class).size());
    }

    @Test
    public void queryConditionsAndSortApplyInAnyOrder() {
        RealmHelper.saveList(List.of(fans("1", 5, true), fans("2", 9, false), fans("3", 7, true), fans("4", 1, true)));

        // The secret rows are 1 (total 5), 3 (total 7) and 4 (total 1). Descending gives 3, 1, 4,
        // and ascending below gives 4, 1, 3, whether the sort comes before or after the condition.
        // Boolean.valueOf(true) and a bare true reach the same condition.
        List<Fans> secret = RealmHelper.findAll(Fans.class, null, -1,
                query -> query.equalTo("secret", Boolean.valueOf(true)).sort("total", Sort.DESCENDING));
        assertEquals(List.of("3", "1", "4"), ids(secret));
        List<Fans> sortedFirst = RealmHelper.findAll(Fans.class, null, -1,
                query -> query.sort("total", Sort.ASCENDING).equalTo("secret", true));
        assertEquals(List.of("4", "1", "3"), ids(sortedFirst));

        RealmHelper.save(relationship("1", true, "01/06/2024 10:00:00"));
        RealmHelper.save(relationship("2", true, "02/06/2024 09:00:00"));
        RealmHelper.save(relationship("3", false, "01/06/2024 11:00:00"));
        // Only row 1 is both earned and started on 01/06/2024: row 2 is earned on another day, and
        // row 3 matches the day but is not earned. contains finds the day inside the date-and-time
        // text.
        List<Relationship> earned = RealmHelper.findAll(Relationship.class, null, -1,
                realmQuery -> realmQuery.equalTo("earnedFollower", true).contains("start_followers", "01/06/2024"));
        assertEquals(1, earned.size());
        assertEquals("1", earned.get(0).getId());
        // A query with no match gives null rather than an exception.
        assertNull(RealmHelper.findFirst(Relationship.class, realmQuery -> realmQuery.equalTo("id", "9")));
    }

    @Test
    public void changesToReadCopiesReachTheStoreOnlyThroughSave() {
        Tags tags = new Tags();
        tags.setTag("#sun");
        tags.setAccount_id("100");
        tags.setLike(3);
        RealmList<RealmString> shortcodes = new RealmList<>();
        shortcodes.add(text("sc1"));
        tags.setShortcodes(shortcodes);
        // The row is saved with only sc1, so adding sc2 to the local list afterwards must not
        // reach the stored row.
        RealmHelper.save(tags);
        shortcodes.add(text("sc2"));

        // Only one Tags row exists, so findFirst without a query gets it. Changes to this read
        // copy, including to an element of its list, stay out of the store until it is saved
        // again.
        Tags read = RealmHelper.findFirst(Tags.class);
        read.setLike(4);
        read.getShortcodes().get(0).setText("changed");
        Tags unchanged = RealmHelper.findFirst(Tags.class, realmQuery -> realmQuery.equalTo("tag", "#sun"));
        assertEquals(3, unchanged.getLike());
        assertEquals(1, unchanged.getShortcodes().size());
        assertEquals("sc1", unchanged.getShortcodes().get(0).getText());

        RealmHelper.save(read);
        Tags saved = RealmHelper.findFirst(Tags.class);
        assertEquals(4, saved.getLike());
        assertEquals("changed", saved.getShortcodes().get(0).getText());
    }

    @Test
    public void deleteWhereRemovesOnlyMatchingRows() {
        for (String id : List.of("11", "12", "13")) {
            LastProfileViewResponse viewed = new LastProfileViewResponse();
            viewed.setId(id);
            RealmHelper.save(viewed);
        }
        // Only id 11 is removed; 12 and 13 remain in their order.
        RealmHelper.deleteWhere(LastProfileViewResponse.class, realmQuery -> realmQuery.equalTo("id", "11"));

        List<LastProfileViewResponse> left = RealmHelper.findAll(LastProfileViewResponse.class);
        assertEquals(2, left.size());
        assertEquals("12", left.get(0).getId());
        assertEquals("13", left.get(1).getId());
    }

    /**
     * Sets only the fields these tests use: id, a username, the earned flag and the start date and
     * time.
     */
    private static Relationship relationship(String id, boolean earnedFollower, String startFollowers) {
        Relationship relationship = new Relationship();
        relationship.setId(id);
        relationship.setUsername("user" + id);
        relationship.setEarnedFollower(earnedFollower);
        relationship.setStart_followers(startFollowers);
        return relationship;
    }

    private static Fans fans(String id, long total, boolean secret) {
        Fans fans = new Fans();
        fans.setId(id);
        fans.setTotal(total);
        fans.setSecret(secret);
        return fans;
    }

    private static RealmString text(String text) {
        RealmString realmString = new RealmString();
        realmString.setText(text);
        return realmString;
    }

    /**
     * Collects ids in list order, so one equals check covers both which rows came back and their
     * order.
     */
    private static List<String> ids(List<Fans> fans) {
        List<String> ids = new ArrayList<>();
        for (Fans fan : fans) {
            ids.add(fan.getId());
        }
        return ids;
    }
}
