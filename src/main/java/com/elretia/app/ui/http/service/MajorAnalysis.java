/*
 * Runs a chain of HTTP requests in which each success handler sends the next request, so the steps
 * happen strictly one after another: user, profile, follower pages, following pages, post pages,
 * then likers and comments for each post in turn. Instance fields carry state between these
 * callbacks: the account id, the first-run flag, the accumulated lists, the remembered like dates
 * and the post index. The static analysis methods then rebuild derived tables from the stored
 * rows. The static query methods read those tables back for the screens. Any failed or unparsable
 * response ends the chain through finish(false).
 */
package com.elretia.app.ui.http.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.Blocked;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.Fans;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Profile;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.RelationshipResponse;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.model.Tags;
import com.elretia.app.model.VideoViewAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.EventBusHelper;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.WebViewUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.RealmList;
import io.realm.Sort;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The queries the analysis screens read, and the analysis run that fills the store: my profile,
 * my followers and followings, my posts with their likers and comments. A run goes request by
 * request on its own looper thread (loopj answers on the thread that sent the request), posts
 * analysisState after each post and a finishing one at the end (responseStatus false when a
 * request failed), and keeps the active-service flag set while it runs.
 */
public class MajorAnalysis {

    /**
     * graphQuery builds each request URL from this prefix, then a query hash, then "&variables="
     * and the JSON text of the variables.
     */
    private static final String GRAPHQL_URL = "https://www.instagram.com/graphql/query/?query_hash=";
    /**
     * Each hash is used by exactly one request method: user by getUser, followers by getFollowers,
     * following by getFollowing, media by getMedia, likers by getLikers, comments by getComments.
     */
    private static final String USER_QUERY_HASH = "d4d88dc1500312af6f937f7b804c68c3";
    private static final String FOLLOWERS_QUERY_HASH = "c76146de99bb02f6415203be841dd25a";
    private static final String FOLLOWING_QUERY_HASH = "d04b0a864b4b54837c0d870b0e77e076";
    private static final String MEDIA_QUERY_HASH = "e7e2f4da4b02303f74f0841279e52d76";
    private static final String LIKERS_QUERY_HASH = "d5d763b1e2acf209d62d22d184488e57";
    private static final String COMMENTS_QUERY_HASH = "bc3296d1ce80a24b1b6e40b1e72903f5";

    /**
     * Matches "#" followed by one or more Unicode letters, digits or underscores; group 1 is the
     * name without the "#". For example, "Sun #beach_day! #beach" yields "beach_day" and then
     * "beach", and the match stops at the "!".
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private PreferencesHelper preferencesHelper;
    private HandlerThread handlerThread;
    /**
     * Set by getUser from the cookie, then read by every later step of the run.
     */
    private String accountId;
    /**
     * True when no Profile row existed before this run's profile was saved; relationshipAnalysis
     * uses it to decide whether new followers count as earned.
     */
    private boolean firstRun;
    /**
     * Both lists grow page by page across callbacks and are only read once the last following page
     * has arrived.
     */
    private List<RelationshipResponse.Node> followers = new ArrayList<>();
    private List<RelationshipResponse.Node> followings = new ArrayList<>();
    /**
     * Holds every post of the run in page order; mediaIndex walks it after the last page.
     */
    private List<Media> medias = new ArrayList<>();
    /**
     * Maps a liker row id ("shortcode_userId") to the like date stored before this run, so re-seen
     * likes keep that date.
     */
    private Map<String, String> likeDates = new HashMap<>();
    /**
     * Index of the post whose likers or comments are being fetched; once a post is finished it
     * also counts the completed posts in the progress events.
     */
    private int mediaIndex;

    public MajorAnalysis(Context context) {
        // Only the preferences are taken from the context; everything else is filled during a run.
        preferencesHelper = PreferencesHelper.getInstance(context);
    }

    /**
     * Starts a run. The session's user is the ds_user_id of the stored cookie.
     */
    public void start() {
        // The flag is raised before the thread exists, and finish is the only place in this class
        // that lowers it.
        preferencesHelper.setActiveService(true);
        handlerThread = new HandlerThread("analysis");
        handlerThread.start();
        // The first request is sent from the new looper thread, so every response callback and
        // every follow-up request runs on that same thread.
        new Handler(handlerThread.getLooper()).post(this::getUser);
    }

    private void getUser() {
        // Without a ds_user_id in the stored cookie there is no account to analyse, so the run
        // ends as failed before any request is sent.
        accountId = WebViewUtils.getCookieToCookie(preferencesHelper.getCookie(), "ds_user_id");
        if (accountId == null) {
            finish(false);
            return;
        }
        preferencesHelper.setAccountId(accountId);
        // The first run is the baseline for earned and lost followers.
        firstRun = RealmHelper.findFirst(Profile.class) == null;

        JSONObject variables = new JSONObject();
        // A put with a string or boolean value is not expected to throw here, so the exception is
        // only printed.
        try {
            variables.put("user_id", accountId);
            variables.put("include_reel", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        graphQuery(USER_QUERY_HASH, variables, new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Follows data.user.reel.user; if any level is missing, getJSONObject throws,
                    // and the catch below ends the run as failed.
                    JSONObject user = response.getJSONObject("data").getJSONObject("user").getJSONObject("reel").getJSONObject("user");
                    preferencesHelper.setUserID(user.getString("id"));
                    preferencesHelper.setUserName(user.getString("username"));
                    // The profile request is addressed by username, which is why the name is read
                    // here before moving on.
                    getProfile(user.getString("username"));
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void getProfile(String username) {
        addHeaders();
        // Unlike the other steps this is a plain GET rather than a GraphQL query, so headers are
        // set explicitly just above.
        HttpClient.directGet("https://www.instagram.com/" + username + "/?__a=1", null, new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Every getString, getLong or getBoolean below throws when its field is
                    // absent, so a profile missing any of these fields fails the whole run.
                    JSONObject data = response.getJSONObject("graphql").getJSONObject("user");
                    Profile profile = new Profile();
                    profile.setId(data.getString("id"));
                    profile.setAccount_id(accountId);
                    profile.setCookie(preferencesHelper.getCookie());
                    profile.setBiography(data.getString("biography"));
                    profile.setEdge_follow(data.getJSONObject("edge_follow").getLong("count"));
                    profile.setEdge_followed_by(data.getJSONObject("edge_followed_by").getLong("count"));
                    profile.setExternal_url(data.getString("external_url"));
                    profile.setFull_name(data.getString("full_name"));
                    profile.setHighlight_reel_count(data.getLong("highlight_reel_count"));
                    profile.setIs_private(data.getBoolean("is_private"));
                    profile.setIs_verified(data.getBoolean("is_verified"));
                    profile.setProfile_pic_url_hd(data.getString("profile_pic_url_hd"));
                    profile.setUsername(data.getString("username"));
                    profile.setEdge_owner_to_timeline_media(data.getJSONObject("edge_owner_to_timeline_media").getLong("count"));
                    profile.setEdge_saved_media(data.getJSONObject("edge_saved_media").getLong("count"));
                    RealmHelper.save(profile);

                    // Posted as sticky so a subscriber that registers later still receives the
                    // latest profile; fillProfileData is a plain, one-time event.
                    EventBusHelper.getEventBus().postSticky(new EventbusDataEvents.profile(profile));
                    EventBusHelper.getEventBus().post(new EventbusDataEvents.fillProfileData(profile));
                    getFollowers(null);
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void getFollowers(String cursor) {
        // A null cursor requests the first page; each later page passes the previous page's
        // end_cursor.
        graphQuery(FOLLOWERS_QUERY_HASH, pageVariables("id", accountId, cursor), new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    RelationshipResponse page = new Gson().fromJson(response.getJSONObject("data").getJSONObject("user")
                            .getJSONObject("edge_followed_by").toString(), RelationshipResponse.class);
                    for (RelationshipResponse.Edges edge : page.getEdges()) {
                        followers.add(edge.getNode());
                    }
                    // Recursion through callbacks: each page asks for the next one until
                    // has_next_page is false, and only then does the chain move on to followings.
                    if (page.getPage_info().getHas_next_page()) {
                        getFollowers(page.getPage_info().getEnd_cursor());
                    } else {
                        getFollowing(null);
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void getFollowing(String cursor) {
        graphQuery(FOLLOWING_QUERY_HASH, pageVariables("id", accountId, cursor), new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    RelationshipResponse page = new Gson().fromJson(response.getJSONObject("data").getJSONObject("user")
                            .getJSONObject("edge_follow").toString(), RelationshipResponse.class);
                    for (RelationshipResponse.Edges edge : page.getEdges()) {
                        followings.add(edge.getNode());
                    }
                    if (page.getPage_info().getHas_next_page()) {
                        getFollowing(page.getPage_info().getEnd_cursor());
                    } else {
                        // Runs only after both lists are complete, because it marks as lost every
                        // stored follower missing from the full list.
                        relationshipAnalysis(accountId, followers, followings, firstRun);
                        // Media starts only after the relationship rows are saved, so the later
                        // analyses can read them.
                        getMedia(null);
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void getMedia(String cursor) {
        graphQuery(MEDIA_QUERY_HASH, pageVariables("id", accountId, cursor), new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONObject timeline = response.getJSONObject("data").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                    JSONArray edges = timeline.getJSONArray("edges");
                    for (int i = 0; i < edges.length(); i++) {
                        JSONObject node = edges.getJSONObject(i).getJSONObject("node");
                        Media media = new Media();
                        media.setId(node.getString("id"));
                        media.setAccount_id(accountId);
                        media.setShortcode(node.getString("shortcode"));
                        media.setDisplay_url(node.getString("display_url"));
                        media.setThumbnail_src(node.getString("thumbnail_src"));
                        media.setIs_video(node.getBoolean("is_video"));
                        // Only videos carry video_url, read with optString; for other posts the
                        // field is left unset.
                        if (media.isIs_video()) {
                            media.setVideo_url(node.optString("video_url"));
                        }
                        // optLong returns 0 when video_view_count is absent, so photos add no
                        // views to the tag and video totals.
                        media.setVideo_view_count(node.optLong("video_view_count"));
                        media.setTaken_at_timestamp(node.getLong("taken_at_timestamp"));
                        media.setEdge_media_preview_like(node.getJSONObject("edge_media_preview_like").getLong("count"));
                        media.setEdge_media_preview_comment_count(node.getJSONObject("edge_media_to_comment").getLong("count"));
                        // Only the first caption edge is kept; a post without a caption leaves
                        // caption_title unset.
                        JSONArray captions = node.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        if (captions.length() > 0) {
                            media.setCaption_title(captions.getJSONObject(0).getJSONObject("node").getString("text"));
                        }
                        medias.add(media);
                    }
                    if (timeline.getJSONObject("page_info").getBoolean("has_next_page")) {
                        getMedia(timeline.getJSONObject("page_info").getString("end_cursor"));
                    } else {
                        // Posts deleted since the last run go away with the old rows.
                        RealmHelper.deleteAll(Media.class);
                        RealmHelper.saveList(medias);
                        // A like keeps the day it was first seen.
                        for (MediaLikers mediaLikers : RealmHelper.findAll(MediaLikers.class)) {
                            likeDates.put(mediaLikers.getId(), mediaLikers.getLikeDate());
                        }
                        // First progress event: 0 of medias.size() posts done, not finished,
                        // status true.
                        EventBusHelper.getEventBus().post(new EventbusDataEvents.analysisState(false, 0, true, medias.size()));
                        nextMedia();
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void nextMedia() {
        // Each post runs likers, then comments, then mediaIndex++, then back here, so posts are
        // handled one at a time.
        if (mediaIndex < medias.size()) {
            getLikers(medias.get(mediaIndex), null);
        } else {
            // The order matters only for inputs already in the store: relationshipAnalysis ran
            // earlier, and fansAnalysis and profileViewAnalysis read the liker and comment rows
            // saved during this run.
            fansAnalysis(accountId);
            tagsAnalysis(accountId);
            videoViewAnalysis(accountId);
            profileViewAnalysis();
            finish(true);
        }
    }

    private void getLikers(Media media, String cursor) {
        // Likers are paged by the post's shortcode instead of the account id.
        JSONObject variables = pageVariables("shortcode", media.getShortcode(), cursor);
        try {
            variables.put("include_reel", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        graphQuery(LIKERS_QUERY_HASH, variables, new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    RelationshipResponse page = new Gson().fromJson(response.getJSONObject("data").getJSONObject("shortcode_media")
                            .getJSONObject("edge_liked_by").toString(), RelationshipResponse.class);
                    List<MediaLikers> mediaLikersList = new ArrayList<>();
                    for (RelationshipResponse.Edges edge : page.getEdges()) {
                        MediaLikers mediaLikers = new MediaLikers();
                        // The id joins shortcode and liker id, so one user liking one post always
                        // produces the same id; fansAnalysis therefore counts posts liked, not raw
                        // events.
                        mediaLikers.setId(media.getShortcode() + "_" + edge.getNode().getId());
                        mediaLikers.setAccount_id(accountId);
                        mediaLikers.setOwner_id(edge.getNode().getId());
                        mediaLikers.setUsername(edge.getNode().getUsername());
                        mediaLikers.setFull_name(edge.getNode().getFull_name());
                        mediaLikers.setProfile_pic_url(edge.getNode().getProfile_pic_url());
                        mediaLikers.setShortcode(media.getShortcode());
                        mediaLikers.setDisplay_url(media.getDisplay_url());
                        mediaLikers.setIs_video(media.isIs_video());
                        String likeDate = likeDates.get(mediaLikers.getId());
                        // A like not seen before is dated today; a like seen before keeps its
                        // first-seen date. For example, a like first seen on Monday and seen again
                        // on Friday keeps Monday.
                        mediaLikers.setLikeDate(likeDate != null ? likeDate : DateUtils.getToday());
                        mediaLikersList.add(mediaLikers);
                    }
                    // Each page is saved as soon as it is parsed, so rows from earlier pages stay
                    // stored even if a later page fails.
                    RealmHelper.saveList(mediaLikersList);
                    if (page.getPage_info().getHas_next_page()) {
                        getLikers(media, page.getPage_info().getEnd_cursor());
                    } else {
                        getComments(media, null);
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void getComments(Media media, String cursor) {
        graphQuery(COMMENTS_QUERY_HASH, pageVariables("shortcode", media.getShortcode(), cursor), new AnalysisResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONObject comments = response.getJSONObject("data").getJSONObject("shortcode_media").getJSONObject("edge_media_to_parent_comment");
                    JSONArray edges = comments.getJSONArray("edges");
                    List<MediaCommenters> mediaCommentersList = new ArrayList<>();
                    // Locale.US keeps the digits and separators fixed, so commenterToDate's
                    // substring match on "dd/MM" or "dd/MM/yyyy" works on any device locale.
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    for (int i = 0; i < edges.length(); i++) {
                        JSONObject node = edges.getJSONObject(i).getJSONObject("node");
                        JSONObject owner = node.getJSONObject("owner");
                        MediaCommenters mediaCommenters = new MediaCommenters();
                        mediaCommenters.setId(node.getString("id"));
                        mediaCommenters.setAccount_id(accountId);
                        mediaCommenters.setOwner_id(owner.getString("id"));
                        mediaCommenters.setUsername(owner.getString("username"));
                        mediaCommenters.setOwner_profile_pic_url(owner.getString("profile_pic_url"));
                        mediaCommenters.setText(node.getString("text"));
                        mediaCommenters.setShortcode(media.getShortcode());
                        mediaCommenters.setCreated_at(node.getLong("created_at"));
                        // created_at is in seconds; multiplying by 1000 gives the milliseconds
                        // Date expects, and the day is formatted in the device's time zone.
                        mediaCommenters.setCommentDate(dayFormat.format(new Date(node.getLong("created_at") * 1000L)));
                        mediaCommentersList.add(mediaCommenters);
                    }
                    RealmHelper.saveList(mediaCommentersList);
                    if (comments.getJSONObject("page_info").getBoolean("has_next_page")) {
                        getComments(media, comments.getJSONObject("page_info").getString("end_cursor"));
                    } else {
                        // Counted only after the last comment page, so the progress events count
                        // fully processed posts.
                        mediaIndex++;
                        // Progress event for mediaIndex of medias.size() posts done; for example,
                        // after the third of 12 posts it carries 3 and 12.
                        EventBusHelper.getEventBus().post(new EventbusDataEvents.analysisState(false, mediaIndex, true, medias.size()));
                        nextMedia();
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    private void finish(boolean responseStatus) {
        MyLog.log("ANALYSIS FINISHED " + responseStatus);
        // finished is true here; on failure, mediaIndex tells how many posts were completed before
        // the stop.
        EventBusHelper.getEventBus().post(new EventbusDataEvents.analysisState(true, mediaIndex, responseStatus, medias.size()));
        preferencesHelper.setActiveService(false);
        // quitSafely lets messages already due on the looper run before the thread stops; no
        // further requests are sent after this point.
        handlerThread.quitSafely();
    }

    /**
     * Builds the paging variables shared by the list queries: the key with its value, a page size
     * of 50 and, only when a cursor is given, "after". For example, ("id", "123", null) gives id
     * and first but no after.
     */
    private JSONObject pageVariables(String key, String value, String cursor) {
        JSONObject variables = new JSONObject();
        try {
            variables.put(key, value);
            variables.put("first", 50);
            if (cursor != null) {
                variables.put("after", cursor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return variables;
    }

    private void addHeaders() {
        // Called before every request, so each request carries the cookie and CSRF token read from
        // preferences at that moment.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Cookie", preferencesHelper.getCookie());
        HttpClient.addHeader("x-csrftoken", preferencesHelper.getCsrfToken());
    }

    private void graphQuery(String queryHash, JSONObject variables, JsonObjectResponseHandlerFailure responseHandler) {
        addHeaders();
        // The variables go into the query string as their JSON text, and the response arrives on
        // the looper thread that sent the request.
        HttpClient.directGet(GRAPHQL_URL + queryHash + "&variables=" + variables.toString(), null, responseHandler);
    }

    /**
     * Any failed request ends the run.
     */
    private abstract class AnalysisResponseHandler extends JsonObjectResponseHandlerFailure {

        /**
         * Subclasses implement only onSuccess; both failure paths end the run here, and since no
         * next request is sent, the chain stops.
         */
        @Override
        public void onFailure(JSONObject response) {
            MyLog.log("ANALYSIS FAIL " + response.toString());
            finish(false);
        }

        @Override
        public void onError(Throwable throwable) {
            MyLog.log("ANALYSIS ERROR " + throwable);
            finish(false);
        }
    }

    /**
     * Followers seen now and not before are earned (on the first run they are the baseline, not
     * earned); followers seen before and missing now are lost. followed_by follows the following
     * list.
     */
    public static void relationshipAnalysis(String accountId, List<RelationshipResponse.Node> followers, List<RelationshipResponse.Node> followings, boolean firstRun) {
        // Every stored row is loaded, so people who no longer appear in either list can still be
        // found and updated.
        Map<String, Relationship> relationships = new LinkedHashMap<>();
        for (Relationship relationship : RealmHelper.findAll(Relationship.class)) {
            relationships.put(relationship.getId(), relationship);
        }
        Set<String> followerIds = new HashSet<>();
        for (RelationshipResponse.Node node : followers) {
            followerIds.add(node.getId());
            Relationship relationship = relationshipOf(relationships, accountId, node);
            // Only a change from not following to following sets the start date, so existing
            // followers keep their original one. For example, stored {A, B} and now {B, C}: C is
            // new, earned unless this is the first run, and dated now; B is unchanged.
            if (!relationship.isFollowing_by()) {
                relationship.setFollowing_by(true);
                // On the first run every follower is new, so they are recorded without being
                // marked as earned.
                relationship.setEarnedFollower(!firstRun);
                relationship.setStart_followers(DateUtils.getTodayAndTime());
                relationship.setEnd_followers("");
            }
        }
        Set<String> followingIds = new HashSet<>();
        for (RelationshipResponse.Node node : followings) {
            followingIds.add(node.getId());
            relationshipOf(relationships, accountId, node).setFollowed_by(true);
        }
        for (Relationship relationship : relationships.values()) {
            // Continuing the example, A is stored as a follower but missing now, so it gets an end
            // date and loses its earned mark; lostWeeklyFollowers finds it by that end date.
            if (relationship.isFollowing_by() && !followerIds.contains(relationship.getId())) {
                relationship.setFollowing_by(false);
                relationship.setEarnedFollower(false);
                relationship.setEnd_followers(DateUtils.getTodayAndTime());
            }
            if (relationship.isFollowed_by() && !followingIds.contains(relationship.getId())) {
                relationship.setFollowed_by(false);
            }
        }
        // All rows are saved back, including ones this run did not touch.
        RealmHelper.saveList(new ArrayList<>(relationships.values()));
    }

    private static Relationship relationshipOf(Map<String, Relationship> relationships, String accountId, RelationshipResponse.Node node) {
        Relationship relationship = relationships.get(node.getId());
        // A new row starts with empty date strings, so the contains queries on those fields do not
        // match it until a date is set.
        if (relationship == null) {
            relationship = new Relationship();
            relationship.setId(node.getId());
            relationship.setStart_followers("");
            relationship.setEnd_followers("");
            relationship.setStart_following("");
            relationship.setEnd_following("");
            relationships.put(node.getId(), relationship);
        }
        // The profile fields are refreshed from the latest node on every call, whether the row is
        // new or old.
        relationship.setAccount_id(accountId);
        relationship.setUsername(node.getUsername());
        relationship.setFull_name(node.getFull_name());
        relationship.setProfile_pic_url(node.getProfile_pic_url());
        relationship.setIs_private(node.getIs_private());
        relationship.setIs_verified(node.getIs_verified());
        relationship.setFollowed_by_viewer(node.getFollowed_by_viewer());
        relationship.setRequested_by_viewer(node.getRequested_by_viewer());
        return relationship;
    }

    /**
     * One Fans row per user who liked or commented my posts (not me): like = posts liked,
     * comment = comments written, total = like + comment; secret when they don't follow me.
     */
    public static void fansAnalysis(String accountId) {
        Map<String, Relationship> relationships = new HashMap<>();
        for (Relationship relationship : RealmHelper.findAll(Relationship.class)) {
            relationships.put(relationship.getId(), relationship);
        }
        Map<String, Fans> fans = new LinkedHashMap<>();
        for (MediaLikers mediaLikers : RealmHelper.findAll(MediaLikers.class)) {
            // The account's own likes and comments on its posts are skipped.
            if (!mediaLikers.getOwner_id().equals(accountId)) {
                Fans fan = fanOf(fans, accountId, mediaLikers.getOwner_id(), mediaLikers.getUsername(), mediaLikers.getProfile_pic_url());
                fan.setFull_name(mediaLikers.getFull_name());
                // One liker row exists per post per user, so this counts the posts the user liked.
                fan.setLike(fan.getLike() + 1);
            }
        }
        for (MediaCommenters mediaCommenters : RealmHelper.findAll(MediaCommenters.class)) {
            if (!mediaCommenters.getOwner_id().equals(accountId)) {
                Fans fan = fanOf(fans, accountId, mediaCommenters.getOwner_id(), mediaCommenters.getUsername(), mediaCommenters.getOwner_profile_pic_url());
                fan.setComment(fan.getComment() + 1);
            }
        }
        // Example: a user who liked 3 posts and wrote 2 comments gets total 5, and secret is true
        // if no relationship row exists or it does not mark them as following.
        for (Fans fan : fans.values()) {
            fan.setTotal(fan.getLike() + fan.getComment());
            Relationship relationship = relationships.get(fan.getId());
            fan.setSecret(relationship == null || !relationship.isFollowing_by());
            if (relationship != null) {
                // The relationship's full name replaces the liker's; a fan seen only through
                // comments otherwise keeps the empty name set by fanOf.
                fan.setFull_name(relationship.getFull_name());
                fan.setIs_private(relationship.isIs_private());
                fan.setFollowed_by_viewer(relationship.isFollowed_by());
                fan.setRequest_by_viewer(relationship.isRequested_by_viewer());
            }
        }
        // The table is rebuilt from scratch, so users with no remaining likes or comments drop
        // out.
        RealmHelper.deleteAll(Fans.class);
        RealmHelper.saveList(new ArrayList<>(fans.values()));
    }

    /**
     * Returns the existing fan for the id or creates one with zero counts; the username and
     * picture come from the first row that named this user.
     */
    private static Fans fanOf(Map<String, Fans> fans, String accountId, String id, String username, String profilePicUrl) {
        Fans fan = fans.get(id);
        if (fan == null) {
            fan = new Fans();
            fan.setId(id);
            fan.setAccount_id(accountId);
            fan.setFull_name("");
            fan.setUsername(username);
            fan.setProfile_pic_url(profilePicUrl);
            fans.put(id, fan);
        }
        return fan;
    }

    /**
     * One Tags row per hashtag of my captions (kept without its "#"): the likes, comments and video views of its posts
     * summed, the number of posts, and the posts' shortcodes.
     */
    public static void tagsAnalysis(String accountId) {
        Map<String, Tags> tags = new LinkedHashMap<>();
        for (Media media : RealmHelper.findAll(Media.class)) {
            // A set per post, so a tag repeated in one caption counts that post once: "#a #a" adds
            // 1 to count, not 2.
            Set<String> mediaTags = new LinkedHashSet<>();
            Matcher matcher = TAG_PATTERN.matcher(media.getCaption_title());
            while (matcher.find()) {
                mediaTags.add(matcher.group(1));
            }
            for (String name : mediaTags) {
                Tags tag = tags.get(name);
                if (tag == null) {
                    tag = new Tags();
                    tag.setTag(name);
                    tag.setAccount_id(accountId);
                    tag.setShortcodes(new RealmList<>());
                    tags.put(name, tag);
                }
                // A post with several tags adds its full likes, comments and views to each of
                // them.
                tag.setLike(tag.getLike() + media.getEdge_media_preview_like());
                tag.setComment(tag.getComment() + media.getEdge_media_preview_comment_count());
                tag.setView_count(tag.getView_count() + media.getVideo_view_count());
                tag.setCount(tag.getCount() + 1);
                RealmString shortcode = new RealmString();
                shortcode.setText(media.getShortcode());
                shortcode.setAccount_id(accountId);
                tag.getShortcodes().add(shortcode);
            }
        }
        RealmHelper.deleteAll(Tags.class);
        // The RealmString rows are deleted along with the tags, so shortcodes from the previous
        // run do not stay behind.
        RealmHelper.deleteAll(RealmString.class);
        RealmHelper.saveList(new ArrayList<>(tags.values()));
    }

    /**
     * Today's video views: the views of my videos gained since the earlier days' rows (the first
     * day holds all views seen then), so the rows add up to the current total.
     */
    public static void videoViewAnalysis(String accountId) {
        long viewCount = 0;
        // Current total of views across the stored videos.
        for (Media media : RealmHelper.findAll(Media.class, null, -1, query -> query.equalTo("is_video", true))) {
            viewCount += media.getVideo_view_count();
        }
        for (VideoViewAnalysis earlier : RealmHelper.findAll(VideoViewAnalysis.class)) {
            // Rows of earlier days are subtracted, and today's own row is not, so a second run on
            // the same day recomputes today's value. For example, a total of 500 with earlier rows
            // of 200 and 150 gives 150 for today; with no earlier rows, today gets all 500.
            if (!earlier.getAnalysisDate().equals(DateUtils.getToday())) {
                viewCount -= earlier.getViewCount();
            }
        }
        VideoViewAnalysis videoViewAnalysis = new VideoViewAnalysis();
        videoViewAnalysis.setAnalysisDate(DateUtils.getToday());
        videoViewAnalysis.setAccount_id(accountId);
        videoViewAnalysis.setViewCount(viewCount);
        RealmHelper.save(videoViewAnalysis);
    }

    /**
     * profile_view_count = the user's seen likes, comments and story views.
     */
    public static void profileViewAnalysis() {
        // Counts one per row keyed by user id: each liked post, each comment and each story viewer
        // row. For example, 2 liked posts, 1 comment and 1 story view give 4.
        Map<String, Integer> counts = new HashMap<>();
        for (MediaLikers mediaLikers : RealmHelper.findAll(MediaLikers.class)) {
            counts.merge(mediaLikers.getOwner_id(), 1, Integer::sum);
        }
        for (MediaCommenters mediaCommenters : RealmHelper.findAll(MediaCommenters.class)) {
            counts.merge(mediaCommenters.getOwner_id(), 1, Integer::sum);
        }
        for (StoryViewersRealm storyViewersRealm : RealmHelper.findAll(StoryViewersRealm.class)) {
            counts.merge(storyViewersRealm.getId(), 1, Integer::sum);
        }
        List<Relationship> relationships = RealmHelper.findAll(Relationship.class);
        // Only relationship rows get a count; a user with no rows above is set to 0 rather than
        // keeping an old value.
        for (Relationship relationship : relationships) {
            Integer count = counts.get(relationship.getId());
            relationship.setProfile_view_count(count != null ? count : 0);
        }
        RealmHelper.saveList(relationships);
    }

    /**
     * People I follow who don't follow me.
     */
    public static List<Relationship> notFollowed() {
        // followed_by is set from the following list and following_by from the follower list, so
        // this filter picks the accounts followed and not following back.
        return RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("followed_by", true).equalTo("following_by", false));
    }

    /**
     * Users with seen interactions, most first.
     */
    public static List<Relationship> viewMyProfile() {
        List<Relationship> viewers = new ArrayList<>();
        // The query sorts by count; the loop then drops the zero counts, keeping that order.
        for (Relationship relationship : RealmHelper.findAll(Relationship.class, null, -1, query -> query.sort("profile_view_count", Sort.DESCENDING))) {
            if (relationship.getProfile_view_count() > 0) {
                viewers.add(relationship);
            }
        }
        return viewers;
    }

    public static List<Blocked> whoHinderMe() {
        // Only reads Blocked rows; nothing in this class writes them.
        return RealmHelper.findAll(Blocked.class, null, -1, query -> query.equalTo("blocked", true));
    }

    /**
     * Followers earned in the last 7 days, newest day first.
     */
    public static List<Relationship> earnedWeeklyFollowers() {
        List<Relationship> relationships = new ArrayList<>();
        // Days with an empty key are skipped, and each day's results are appended in the order the
        // day list gives.
        for (String day : DateUtils.lastDateAmount(7)) {
            if (!TextUtils.isEmpty(day)) {
                relationships.addAll(earnedFollowerstoDate(day));
            }
        }
        return relationships;
    }

    /**
     * Followers lost in the last 7 days, newest day first.
     */
    public static List<Relationship> lostWeeklyFollowers() {
        List<Relationship> relationships = new ArrayList<>();
        for (String day : DateUtils.lastDateAmount(7)) {
            if (!TextUtils.isEmpty(day)) {
                // Matches the day text anywhere in end_followers, which relationshipAnalysis fills
                // with the date and time a follower was lost.
                relationships.addAll(RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("earnedFollower", false).contains("end_followers", day)));
            }
        }
        return relationships;
    }

    /**
     * date is a day ("dd/MM/yyyy") or a day key ("dd/MM").
     */
    public static List<Relationship> earnedFollowerstoDate(String date) {
        // A substring match, so the shorter day key matches every start_followers value that
        // contains it.
        return RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("earnedFollower", true).contains("start_followers", date));
    }

    public static List<MediaLikers> mediaLikersToDate(String date) {
        // likeDate holds the first day the like was seen, not the day the like was made.
        return RealmHelper.findAll(MediaLikers.class, null, -1, query -> query.contains("likeDate", date));
    }

    public static List<MediaCommenters> commenterToDate(String date) {
        return RealmHelper.findAll(MediaCommenters.class, null, -1, query -> query.contains("commentDate", date));
    }

    public static List<MediaLikers> mediaLikersToDateAndShortcode(String date, String shortcode) {
        // The same substring match on likeDate, narrowed to a single post by an exact shortcode
        // match.
        return RealmHelper.findAll(MediaLikers.class, null, -1, query -> query.contains("likeDate", date).equalTo("shortcode", shortcode));
    }
}
