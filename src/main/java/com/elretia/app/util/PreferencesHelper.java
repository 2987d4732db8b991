/*
 * Stores the app's session, account, device, pricing and notification-toggle values as key-value
 * pairs in the default SharedPreferences file, through one process-wide instance. Callers get it
 * with getInstance, then use paired setters and getters that share one key constant. Every setter
 * writes through one cached editor and commits at once, so the value is saved before the setter
 * returns. Missing keys fall back to defaults chosen per getter: empty strings, 0, or the boolean
 * written in each getter.
 */
package com.elretia.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {
    /**
     * These key strings are what is saved on disk; renaming one leaves the old entry in place and
     * makes values saved earlier unreachable through the getter.
     */
    private static final String PROP_SESSION_ID = "session.id";
    private static final String PROP_ONE_SIGNAL_USER_ID = "onesignal.user.id";
    private static final String PROP_ONE_SIGNAL_TAG = "onesignal.tag";


    private static final String PROP_PREMIUM = "premium";
    private static final String PROP_DEVICE_MODEL = "device_model";
    private static final String PROP_DEVICE_BRAND = "device_brand";
    private static final String PROP_USER_ID = "user.id";
    private static final String PROP_USER_NAME = "user.name";
    private static final String PROP_LANGUAGE = "language";
    private static final String PROP_COUNTRY = "country";
    private static final String PROP_ACCOUNT_ID = "account.id";
    private static final String PROP_ACTIVE_URL = "active.url";
    private static final String PROP_DEVICE_ID = "device.id";
    private static final String PROP_CSRF_TOKEN = "csrf.token";
    private static final String PROP_TOKEN = "token";
    private static final String PROP_ACTIVE_SERVICE = "prop.active.service";
    private static final String PROP_PROFILE_VISITED = "prop.provileviwistes.followers";
    private static final String PROP_EARNED_FOLLOWERS = "prop.earndedd.followers";
    private static final String PROP_BLOCK_TAG = "prop.block.followers";
    private static final String PROP_LOST_FOLLOWERS_TAG = "prop.lost.followers";
    private static final String PROP_ONE_SIGNAL_DAILY_TAG = "onesignal.daily";
    private static final String PROP_ONE_SIGNAL_ACTIVITY_TAG = "onesignal.activity";
    private static final String PROP_LIMIT = "limit";
    private static final String PROP_SECOND_LIMIT = "second.limit";
    private static final String PROP_IS_DESTROY_APP = "is.destroyed.app";
    private static final String PROP_COOKIE = "cookie";
    private static final String PROP_ACCESS_TOKEN = "access_token";
    private static final String PROP_WEEKLY_PRICE = "weekly.price";
    private static final String PROP_MONTHLY_PRICE = "monthly.price";
    private static final String PROP_THREE_MONTHLY_PRICE = "three.month.price";
    private static final String PROP_FOLLOW_LIST = "is.follow.list";
    private static final String PROP_RATE = "is.rate";
    private static final String PROP_COUNT = "count";
    /**
     * Created by the first getInstance call and reused for the rest of the process.
     */
    private static PreferencesHelper instance;
    private SharedPreferences mPreferences;
    /**
     * One editor is reused by every setter; since each setter commits right after its put, no
     * change waits uncommitted between calls.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Private so that instances come only through getInstance; it uses the package's default
     * preferences file, so other code reading the default preferences sees these same keys.
     */
    private PreferencesHelper(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mPreferences.edit();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static PreferencesHelper getInstance(Context context) {
        if (instance == null)
            instance = new PreferencesHelper(context);

        return instance;
    }

    /**
     * commit() writes synchronously on the calling thread, and every setter below does the same,
     * so each call costs one disk write on whatever thread makes it.
     */
    public void setOneSignalUserId(String oneSIgnalUserId){
        mEditor.putString(PROP_ONE_SIGNAL_USER_ID, oneSIgnalUserId);
        mEditor.commit();
    }

    public String getOneSignalUserId(){
        return mPreferences.getString(PROP_ONE_SIGNAL_USER_ID, "");
    }

    /**
     * The flag survives process restarts; getIsDestroy reads false until true is written.
     */
    public void setIsDestroy(boolean isDestroy){
        mEditor.putBoolean(PROP_IS_DESTROY_APP, isDestroy);
        mEditor.commit();
    }

    public boolean getIsDestroy(){
        return mPreferences.getBoolean(PROP_IS_DESTROY_APP, false);
    }

    /**
     * Limit, count and second limit all read 0 when unset, so a stored zero can't be told apart
     * from a value never saved.
     */
    public void setLimit(int limit){
        mEditor.putInt(PROP_LIMIT, limit);
        mEditor.commit();
    }

    public int getLimit(){
        return mPreferences.getInt(PROP_LIMIT, 0);
    }

    public void setCount(int count){
        mEditor.putInt(PROP_COUNT, count);
        mEditor.commit();
    }

    public int getCount(){
        return mPreferences.getInt(PROP_COUNT, 0);
    }

    public void setSecondLimit(int limit){
        mEditor.putInt(PROP_SECOND_LIMIT, limit);
        mEditor.commit();
    }

    public int getSecondLimit(){
        return mPreferences.getInt(PROP_SECOND_LIMIT, 0);
    }

    public void setActiveUrl(String activeUrl){
        mEditor.putString(PROP_ACTIVE_URL, activeUrl);
        mEditor.commit();
    }

    /**
     * Like most string getters here, this returns an empty string rather than null when unset, so
     * callers should test isEmpty instead of checking for null.
     */
    public String getActiveUrl(){
        return mPreferences.getString(PROP_ACTIVE_URL, "");
    }

    public void setAccountId(String accountId){
        mEditor.putString(PROP_ACCOUNT_ID, accountId);
        mEditor.commit();
    }

    public String getAccountId(){
        return mPreferences.getString(PROP_ACCOUNT_ID, "");
    }

    public void setDeviceId(String deviceId){
        mEditor.putString(PROP_DEVICE_ID, deviceId);
        mEditor.commit();
    }

    public String getDeviceId(){
        return mPreferences.getString(PROP_DEVICE_ID, "");
    }

    public void setToken(String token){
        mEditor.putString(PROP_TOKEN, token);
        mEditor.commit();
    }

    public String getToken(){
        return mPreferences.getString(PROP_TOKEN, "");
    }

    /**
     * Saves under a different key from setToken, so the token and the access token never overwrite
     * each other.
     */
    public void setAccesToken(String token){
        mEditor.putString(PROP_ACCESS_TOKEN, token);
        mEditor.commit();
    }

    public String getAccessToken(){
        return mPreferences.getString(PROP_ACCESS_TOKEN, "");
    }

    public void setLanguageCode(String languageCode){
        mEditor.putString(PROP_LANGUAGE, languageCode);
        mEditor.commit();
    }

    /**
     * An unset language reads as "tr", unlike the other string getters, which fall back to an
     * empty string.
     */
    public String getLanguageCode(){
        return mPreferences.getString(PROP_LANGUAGE,"tr");
    }

    public void setCountry(String country){
        mEditor.putString(PROP_COUNTRY, country);
        mEditor.commit();
    }

    /**
     * An unset country reads as "Turkey", matching the non-empty language default above.
     */
    public String getCountry(){
        return mPreferences.getString(PROP_COUNTRY,"Turkey");
    }

    public void setDeviceModel(String deviceModel){
        mEditor.putString(PROP_DEVICE_MODEL, deviceModel);
        mEditor.commit();
    }

    public String getDeviceModel(){
        return mPreferences.getString(PROP_DEVICE_MODEL,"");
    }

    public void setDeviceBrand(String deviceBrand){
        mEditor.putString(PROP_DEVICE_BRAND, deviceBrand);
        mEditor.commit();
    }

    public String getDeviceBrand(){
        return mPreferences.getString(PROP_DEVICE_BRAND,"");
    }

    /**
     * Saved as an int rather than a boolean; it reads 0 until a value is stored.
     */
    public void setPremium(int isPremium){
        mEditor.putInt(PROP_PREMIUM, isPremium);
        mEditor.commit();
    }

    public int getPremium(){
        return mPreferences.getInt(PROP_PREMIUM,0);
    }

    /**
     * The OneSignal, activity, daily, lost-followers, block, earned-followers and profile-visited
     * flags all read true when unset, so these toggles count as on until someone turns them off.
     */
    public void setOneSignalTag(boolean status){
        mEditor.putBoolean(PROP_ONE_SIGNAL_TAG, status);
        mEditor.commit();
    }

    public boolean getOneSignalActivityTag(){
        return mPreferences.getBoolean(PROP_ONE_SIGNAL_ACTIVITY_TAG, true);
    }

    public void setOneSignalActivityTag(boolean status){
        mEditor.putBoolean(PROP_ONE_SIGNAL_ACTIVITY_TAG, status);
        mEditor.commit();
    }

    public boolean getOneSignalDailyTag(){
        return mPreferences.getBoolean(PROP_ONE_SIGNAL_DAILY_TAG, true);
    }

    public void setOneSignalDailyTag(boolean status){
        mEditor.putBoolean(PROP_ONE_SIGNAL_DAILY_TAG, status);
        mEditor.commit();
    }

    public boolean getOneSignalTag(){
        return mPreferences. getBoolean(PROP_ONE_SIGNAL_TAG, true);
    }

    public void setCookie(String cookie){
        mEditor.putString(PROP_COOKIE, cookie);
        mEditor.commit();
    }

    public String getCookie(){
        return mPreferences. getString(PROP_COOKIE, "");
    }

    public void setCsrfToken(String token){
        mEditor.putString(PROP_CSRF_TOKEN, token);
        mEditor.commit();
    }

    public String getCsrfToken(){
        return mPreferences. getString(PROP_CSRF_TOKEN, "");
    }

    public void setSessionId(String sessionId){
        mEditor.putString(PROP_SESSION_ID, sessionId);
        mEditor.commit();
    }

    public String getSessionId(){
        return mPreferences. getString(PROP_SESSION_ID, "");
    }

    /**
     * Prices are stored as the strings given, without parsing, and each price getter returns an
     * empty string until one is saved.
     */
    public void setWeeklyPrice(String token){
        mEditor.putString(PROP_WEEKLY_PRICE, token);
        mEditor.commit();
    }

    public String getWeeklyPrice(){
        return mPreferences. getString(PROP_WEEKLY_PRICE, "");
    }

    public void setMonthlyPrice(String token){
        mEditor.putString(PROP_MONTHLY_PRICE, token);
        mEditor.commit();
    }

    public String getMonthlyPrice(){
        return mPreferences. getString(PROP_MONTHLY_PRICE, "");
    }

    public void setThreeMonthlyPrice(String token){
        mEditor.putString(PROP_THREE_MONTHLY_PRICE, token);
        mEditor.commit();
    }

    public String getThreeMonthlyPrice(){
        return mPreferences. getString(PROP_THREE_MONTHLY_PRICE, "");
    }

    /**
     * The follow list is kept as one string, so any list structure depends on how the caller
     * encodes it.
     */
    public void setFollowList(String followList){
        mEditor.putString(PROP_FOLLOW_LIST, followList);
        mEditor.commit();
    }

    public String getFollowList(){
        return mPreferences. getString(PROP_FOLLOW_LIST, "");
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws a NullPointerException
     * instead of storing anything.
     */
    public void setRate(Boolean status){
        mEditor.putBoolean(PROP_RATE, status);
        mEditor.commit();
    }

    /**
     * getBoolean returns a primitive, so the boxed result here is never null.
     */
    public Boolean getRate(){
        return mPreferences.getBoolean(PROP_RATE, false);
    }

    public void setUserName(String userName){
        mEditor.putString(PROP_USER_NAME, userName);
        mEditor.commit();
    }

    public String getUserName(){
        return mPreferences. getString(PROP_USER_NAME, "");
    }

    public void setUserID(String userID){
        mEditor.putString(PROP_USER_ID, userID);
        mEditor.commit();
    }

    public String getUserID(){
        return mPreferences.getString(PROP_USER_ID, "");
    }

    public void setLostFollowersTag(boolean status){
        mEditor.putBoolean(PROP_LOST_FOLLOWERS_TAG, status);
        mEditor.commit();
    }

    public boolean getLostFollowersTag(){
        return mPreferences. getBoolean(PROP_LOST_FOLLOWERS_TAG, true);
    }

    public void setBlockTag(boolean status){
        mEditor.putBoolean(PROP_BLOCK_TAG, status);
        mEditor.commit();
    }

    public boolean getBlockTag(){
        return mPreferences. getBoolean(PROP_BLOCK_TAG, true);
    }

    public void setEarnedFollowers(boolean status){
        mEditor.putBoolean(PROP_EARNED_FOLLOWERS, status);
        mEditor.commit();
    }

    public boolean getEarnedFollowers(){
        return mPreferences. getBoolean(PROP_EARNED_FOLLOWERS, true);
    }

    public void setProfileVisited(boolean status){
        mEditor.putBoolean(PROP_PROFILE_VISITED, status);
        mEditor.commit();
    }

    public boolean getProfileVisited(){
        return mPreferences. getBoolean(PROP_PROFILE_VISITED, true);
    }

    /**
     * The active-service flag reads false when unset, unlike the notification toggles, which
     * default to true.
     */
    public void setActiveService(boolean status){
        mEditor.putBoolean(PROP_ACTIVE_SERVICE, status);
        mEditor.commit();
    }

    public boolean getActiveService(){
        return mPreferences. getBoolean(PROP_ACTIVE_SERVICE, false);
    }

    /**
     * Removes every key in the default preferences file, including keys not declared in this
     * class, and commits synchronously; afterwards each getter returns its default.
     */
    public void clear() {
        mEditor.clear().commit();
    }
}
