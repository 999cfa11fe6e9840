/*
 * Keeps the signed-in user as one shared instance: the values map is the working copy, and the
 * preferences file is merged into it lazily on the first read or write after the application
 * exists. Every access goes through read or write, which lock on this object and call load first,
 * so no access can come before the merge. The typed getters turn a missing or mismatched value
 * into "", false or 0 rather than null. Setters return this for chaining, and between startEdit
 * and commitChanges they share one pending editor.
 */
package com.kwai.framework.model.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user: id, profile, tokens and privacy settings, kept in memory and in the
 * "current_user" preferences so they survive a restart. A setter saves at once, unless an edit
 * begun with startEdit is open; commitChanges saves the open edit.
 */
public class QCurrentUser {

    /**
     * The one shared instance; me() returns this same object.
     */
    public static final QCurrentUser ME = new QCurrentUser();

    private static final String PREFS_NAME = "current_user";

    /**
     * The working copy keyed by preference key; it holds what was set in this process plus
     * whatever the file held, in whatever type the file returned it.
     */
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Null until load succeeds; while it is null, writes change only memory, and load later copies
     * no memory value into the file, so only writes made after it is set are saved.
     */
    private SharedPreferences prefs;
    /**
     * One editor gathers all changes of an open edit; outside an edit it lives for a single write,
     * and it is null whenever nothing is pending.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set by startEdit and cleared by commitChanges; while it is set, write stacks changes on
     * editor instead of applying them.
     */
    private boolean editing;

    public static QCurrentUser me() {
        return ME;
    }

    /** Reads the saved user once the application is there; until then the user lives in memory. */
    private void load() {
        // The file is read only once; after prefs is set, every later call returns here.
        if (prefs != null) {
            return;
        }
        Application application = AppContextHolder.getApplication();
        // With no application yet nothing is read and prefs stays null, so the next read or write
        // tries again.
        if (application == null) {
            return;
        }
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // A value set in memory before the file was read wins over the saved one: after
            // setName("A") before start-up with "B" saved, getName gives "A".
            if (!values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Locks on this like write, so a read never sees a half-made merge from load.
     */
    private synchronized Object read(String key) {
        load();
        return values.get(key);
    }

    private String readString(String key) {
        Object value = read(key);
        // Missing keys and keys written as null read as "", and other types read through toString,
        // so a saved Integer 5 reads as "5".
        return value != null ? value.toString() : "";
    }

    private boolean readBoolean(String key) {
        Object value = read(key);
        // Only a stored Boolean true counts; a String "true" or an Integer 1 reads as false.
        return value instanceof Boolean && (Boolean) value;
    }

    private synchronized QCurrentUser write(String key, Object value) {
        load();
        // Memory changes first, so the new value reads back at once even when it never reaches the
        // file.
        values.put(key, value);
        if (prefs != null) {
            // A write with no open editor starts one, and inside an edit the later writes join it.
            if (editor == null) {
                editor = prefs.edit();
            }
            // Null removes the key from the file, while memory keeps the key mapped to null, which
            // readString turns into "".
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                // Any other type is saved as its toString, so after a restart it comes back as a
                // String.
                editor.putString(key, value.toString());
            }
            // Outside an edit each write is applied by itself and the editor dropped; inside one
            // the changes wait for commitChanges.
            if (!editing) {
                editor.apply();
                editor = null;
            }
        }
        return this;
    }

    /** Holds the following setters' saving until commitChanges. */
    public synchronized QCurrentUser startEdit() {
        // Only raises the flag; the editor is made by the first write, and a second startEdit is
        // ended by the same single commitChanges.
        editing = true;
        return this;
    }

    /** Saves what was set since startEdit. */
    public synchronized void commitChanges() {
        // The flag is cleared even when nothing was written; with no pending editor, for example
        // when prefs was still null, there is nothing to apply.
        editing = false;
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /** Signed in: a user id other than "0" and a service token. */
    public boolean isLogined() {
        String id = getId();
        // An id of "0" counts as signed out even with a token, and a real id without an API
        // service token also counts as signed out.
        return !TextUtils.isEmpty(id) && !"0".equals(id) && !TextUtils.isEmpty(getApiServiceToken());
    }

    public String getId() {
        return readString("id");
    }

    public QCurrentUser setId(String value) {
        return write("id", value);
    }

    public String getName() {
        return readString("name");
    }

    public QCurrentUser setName(String value) {
        return write("name", value);
    }

    public String getAvatar() {
        return readString("avatar");
    }

    public QCurrentUser setAvatar(String value) {
        return write("avatar", value);
    }

    public String getSex() {
        return readString("sex");
    }

    public QCurrentUser setSex(String value) {
        return write("sex", value);
    }

    public String getKwaiId() {
        return readString("kwai_id");
    }

    public String getIntroduction() {
        return readString("introduction");
    }

    public QCurrentUser setIntroduction(String value) {
        return write("introduction", value);
    }

    public String getText() {
        return readString("text");
    }

    public String getToken() {
        return readString("token");
    }

    public String getPassToken() {
        return readString("pass_token");
    }

    public QCurrentUser setPassToken(String value) {
        return write("pass_token", value);
    }

    public String getApiServiceToken() {
        return readString("api_service_token");
    }

    public QCurrentUser setApiServiceToken(String value) {
        return write("api_service_token", value);
    }

    public String getH5ServiceToken() {
        return readString("h5_service_token");
    }

    public QCurrentUser setH5ServiceToken(String value) {
        return write("h5_service_token", value);
    }

    public String getTokenClientSalt() {
        return readString("token_client_salt");
    }

    public QCurrentUser setTokenClientSalt(String value) {
        return write("token_client_salt", value);
    }

    public String getSecurityToken() {
        return readString("security_token");
    }

    public String getPreUserId() {
        return readString("pre_user_id");
    }

    public String getWechatOpenId() {
        return readString("wechat_open_id");
    }

    public int getAge() {
        Object value = read("age");
        // Reads 0 when age is missing or saved in a type other than Integer.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean getDefaultHead() {
        return readBoolean("default_head");
    }

    /** The avatar in each of its sizes and hosts, saved as JSON; null when none is saved. */
    public CDNUrl[] getAvatars() {
        Object json = read("avatars");
        // Parsed anew with a fresh Gson on every call, so each call returns a new array and
        // changing it does not touch the stored JSON.
        return json != null ? new Gson().fromJson(json.toString(), CDNUrl[].class) : null;
    }

    public boolean isNewRegisterUser() {
        return readBoolean("new_register_user");
    }

    public QCurrentUser setIsNewRegisterUser(boolean value) {
        return write("new_register_user", value);
    }

    /** Bound to WeChat: a WeChat open id is saved. */
    public boolean isWechatLogined() {
        return !TextUtils.isEmpty(getWechatOpenId());
    }

    /**
     * The privacy setters save under keys prefixed "privacy_"; these booleans go through
     * putBoolean and read back as Boolean.
     */
    public QCurrentUser setPrivateUser(boolean value) {
        return write("privacy_privateUser", value);
    }

    public QCurrentUser setEnablePrivacyUserAutoFollowBack(boolean value) {
        return write("privacy_enablePrivacyUserAutoFollowBack", value);
    }

    public QCurrentUser setPrivateLocation(boolean value) {
        return write("privacy_privateLocation", value);
    }

    public QCurrentUser setAllowSave(boolean value) {
        return write("privacy_allowSave", value);
    }

    public QCurrentUser setAllowComment(boolean value) {
        return write("privacy_allowComment", value);
    }

    public QCurrentUser setAllowMissU(boolean value) {
        return write("privacy_allowMissU", value);
    }

    public QCurrentUser setAllowKnockU(boolean value) {
        return write("privacy_allowKnockU", value);
    }

    public QCurrentUser setShowIntimateRelation(boolean value) {
        return write("privacy_showIntimateRelation", value);
    }

    public QCurrentUser setAllowFindByMobilee(boolean value) {
        return write("privacy_allowFindByMobilee", value);
    }

    public QCurrentUser setAllowPushMyCommentsToOther(boolean value) {
        return write("privacy_allowPushMyCommentsToOther", value);
    }

    public QCurrentUser setAllowMsg(boolean value) {
        return write("privacy_allowMsg", value);
    }

    public QCurrentUser setAllowFrequentUsers(boolean value) {
        return write("privacy_allowFrequentUsers", value);
    }

    public QCurrentUser setNotRecommendToContacts(boolean value) {
        return write("privacy_notRecommendToContacts", value);
    }

    public QCurrentUser setRecommendToOthers(boolean value) {
        return write("privacy_recommendToOthers", value);
    }

    public QCurrentUser setNotRecommendToQQFriend(boolean value) {
        return write("privacy_notRecommendToQQFriend", value);
    }

    public QCurrentUser setWatermarkEnable(boolean value) {
        return write("privacy_watermarkEnable", value);
    }

    public QCurrentUser setRecommendPYMKToMe(boolean value) {
        return write("privacy_recommendPYMKToMe", value);
    }

    public QCurrentUser setAutoSaveToLocal(boolean value) {
        return write("privacy_autoSaveToLocal", value);
    }

    public QCurrentUser setEnableLocalIntelligenceAlbum(boolean value) {
        return write("privacy_enableLocalIntelligenceAlbum", value);
    }

    public QCurrentUser setDisableLatestElveNor(boolean value) {
        return write("privacy_disableLatestElveNor", value);
    }

    public QCurrentUser setGiftUnfollow(boolean value) {
        return write("privacy_giftUnfollow", value);
    }

    public QCurrentUser setNotShareLiveStreamSegment(boolean value) {
        return write("privacy_notShareLiveStreamSegment", value);
    }

    public QCurrentUser setNotPublicProfileCollect(boolean value) {
        return write("privacy_notPublicProfileCollect", value);
    }

    public QCurrentUser setEnableShowAlbumInProfile(boolean value) {
        return write("privacy_enableShowAlbumInProfile", value);
    }

    public QCurrentUser setNewsDisableShowFollow(boolean value) {
        return write("privacy_newsDisableShowFollow", value);
    }

    public QCurrentUser setNewsDisableShowLike(boolean value) {
        return write("privacy_newsDisableShowLike", value);
    }

    public QCurrentUser setNewsDisableShowMoment(boolean value) {
        return write("privacy_newsDisableShowMoment", value);
    }

    public QCurrentUser setDisablePhotoLikeRecommendShow(boolean value) {
        return write("privacy_disablePhotoLikeRecommendShow", value);
    }

    public QCurrentUser setPhotoLikeListShow(boolean value) {
        return write("privacy_photoLikeListShow", value);
    }

    public QCurrentUser setPhotoCollectListShow(boolean value) {
        return write("privacy_photoCollectListShow", value);
    }

    public QCurrentUser setPublicFollow(boolean value) {
        return write("privacy_publicFollow", value);
    }

    public QCurrentUser setCloseSameFollow(boolean value) {
        return write("privacy_closeSameFollow", value);
    }

    public QCurrentUser setCloseAcquaintanceContact(boolean value) {
        return write("privacy_closeAcquaintanceContact", value);
    }

    public QCurrentUser setWifiPreUploadDeny(boolean value) {
        return write("privacy_wifiPreUploadDeny", value);
    }

    public QCurrentUser setDisableScreenshotFeedback(boolean value) {
        return write("privacy_disableScreenshotFeedback", value);
    }

    public QCurrentUser setEnableAddWatermark(boolean value) {
        return write("privacy_enableAddWatermark", value);
    }

    public QCurrentUser setOnlineStatus(boolean value) {
        return write("privacy_onlineStatus", value);
    }

    public QCurrentUser setNearbyOnlineStatus(boolean value) {
        return write("privacy_nearbyOnlineStatus", value);
    }

    public QCurrentUser setAllowOthersRewardMe(boolean value) {
        return write("privacy_allowOthersRewardMe", value);
    }

    public QCurrentUser setReturnKeySendMsgSwitchValue(boolean value) {
        return write("privacy_returnKeySendMsgSwitchValue", value);
    }

    public QCurrentUser setAllowCommentMoment(boolean value) {
        return write("privacy_allowCommentMoment", value);
    }

    public QCurrentUser setEnablePhotoGuest(boolean value) {
        return write("privacy_enablePhotoGuest", value);
    }

    public QCurrentUser setShakeFriendEnable(boolean value) {
        return write("privacy_shakeFriendEnable", value);
    }

    public QCurrentUser setEnableShowRemoved(boolean value) {
        return write("privacy_enableShowRemoved", value);
    }

    public QCurrentUser setEnableShowReverseRemoved(boolean value) {
        return write("privacy_enableShowReverseRemoved", value);
    }

    public QCurrentUser setMuteMode(boolean value) {
        return write("privacy_muteMode", value);
    }

    public QCurrentUser setEnableOpenShareFeedNotify(boolean value) {
        return write("privacy_enableOpenShareFeedNotify", value);
    }

    /**
     * The numeric privacy settings go through putInt, so they come back as Integer after a
     * restart.
     */
    public QCurrentUser setMentionedMeWorksSetting(int value) {
        return write("privacy_mentionedMeWorksSetting", value);
    }

    public QCurrentUser setMessagePrivacy(int value) {
        return write("privacy_messagePrivacy", value);
    }

    public QCurrentUser setFollowListVisibilityOption(int value) {
        return write("privacy_followListVisibilityOption", value);
    }

    public QCurrentUser setPrivateNews(int value) {
        return write("privacy_privateNews", value);
    }

    public QCurrentUser setPrivateNewsBlackCount(int value) {
        return write("privacy_privateNewsBlackCount", value);
    }

    public QCurrentUser setOnlineStatusSetting(int value) {
        return write("privacy_onlineStatusSetting", value);
    }
}
