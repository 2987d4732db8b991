/*
 * Read-only view of an Instagram-style profile: counts, identity fields, privacy and verification
 * flags, and a stored cookie and account id.
 */
package com.elretia.app.model;

public interface IProfile {


    long edge_followed_by();
    long edge_follow();
    String id();
    String profile_pic_url_hd();
    String full_name();
    String username();
    boolean is_private();
    long edge_owner_to_timeline_media();
    long highlight_reel_count();
    long edge_saved_media();

    String cookie();
    String account_id();
    boolean is_verified(); // hesap dogrulanmis mi
    String external_url();
    String biography(); //biography

}
