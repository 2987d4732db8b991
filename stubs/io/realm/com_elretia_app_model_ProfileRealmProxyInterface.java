// Stands in for the interface Realm's annotation processor generates for model.Profile: the
// realmGet$/realmSet$ pair of each field, which Profile implements over its own fields.
package io.realm;

public interface com_elretia_app_model_ProfileRealmProxyInterface {
    String realmGet$account_id();
    String realmGet$biography();
    String realmGet$cookie();
    long realmGet$edge_follow();
    long realmGet$edge_followed_by();
    long realmGet$edge_owner_to_timeline_media();
    long realmGet$edge_saved_media();
    String realmGet$external_url();
    String realmGet$full_name();
    long realmGet$highlight_reel_count();
    String realmGet$id();
    boolean realmGet$is_private();
    boolean realmGet$is_verified();
    String realmGet$profile_pic_url_hd();
    String realmGet$username();
    void realmSet$account_id(String account_id);
    void realmSet$biography(String biography);
    void realmSet$cookie(String cookie);
    void realmSet$edge_follow(long edge_follow);
    void realmSet$edge_followed_by(long edge_followed_by);
    void realmSet$edge_owner_to_timeline_media(long edge_owner_to_timeline_media);
    void realmSet$edge_saved_media(long edge_saved_media);
    void realmSet$external_url(String external_url);
    void realmSet$full_name(String full_name);
    void realmSet$highlight_reel_count(long highlight_reel_count);
    void realmSet$id(String id);
    void realmSet$is_private(boolean is_private);
    void realmSet$is_verified(boolean is_verified);
    void realmSet$profile_pic_url_hd(String profile_pic_url_hd);
    void realmSet$username(String username);
}
