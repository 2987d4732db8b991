// Stands in for the interface Realm's annotation processor generates for model.Relationship: the
// realmGet$/realmSet$ pair of each field, which Relationship implements over its own fields.
package io.realm;

public interface com_elretia_app_model_RelationshipRealmProxyInterface {
    String realmGet$account_id();
    boolean realmGet$earnedFollower();
    String realmGet$end_followers();
    String realmGet$end_following();
    boolean realmGet$followed_by();
    boolean realmGet$followed_by_viewer();
    boolean realmGet$following_by();
    String realmGet$full_name();
    String realmGet$id();
    boolean realmGet$is_private();
    boolean realmGet$is_verified();
    String realmGet$profile_pic_url();
    int realmGet$profile_view_count();
    boolean realmGet$requested_by_viewer();
    String realmGet$start_followers();
    String realmGet$start_following();
    String realmGet$username();
    void realmSet$account_id(String account_id);
    void realmSet$earnedFollower(boolean earnedFollower);
    void realmSet$end_followers(String end_followers);
    void realmSet$end_following(String end_following);
    void realmSet$followed_by(boolean followed_by);
    void realmSet$followed_by_viewer(boolean followed_by_viewer);
    void realmSet$following_by(boolean following_by);
    void realmSet$full_name(String full_name);
    void realmSet$id(String id);
    void realmSet$is_private(boolean is_private);
    void realmSet$is_verified(boolean is_verified);
    void realmSet$profile_pic_url(String profile_pic_url);
    void realmSet$profile_view_count(int profile_view_count);
    void realmSet$requested_by_viewer(boolean requested_by_viewer);
    void realmSet$start_followers(String start_followers);
    void realmSet$start_following(String start_following);
    void realmSet$username(String username);
}
