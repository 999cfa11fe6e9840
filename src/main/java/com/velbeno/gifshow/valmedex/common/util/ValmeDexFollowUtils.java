/*
 * Sends follow and unfollow requests for a user, spreads the resulting relation to the rest of the
 * app, and converts between relation strings, integer codes, ValmeDexFollowType values and labels.
 * followUser and unfollowUser post a JSON body on the io scheduler, map the response with
 * ResponseMapper and hand it on the main thread to matching success and error consumers, which end
 * in onFollowStateDidChange and the caller's BridgeCallback. onFollowStateDidChange posts each
 * change twice, as a named JSON event on event bus client 0 and as a FollowStateChangedEvent on
 * RxBus. queryFollowState re-reads the relation when the server says a request was already
 * applied, and the timestamp helpers keep a comma separated list under the key "timestamps" in
 * KeyValueStore. Most Companion methods first ask PatchProxy, which may supply the result in place
 * of the body.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.content.Context;

import app.valmedex.ValmeDexApiFactory;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.util.rx.RxBus;

import event.FollowStateChangedEvent;

import app.eventbus.EventBusApi;
import app.eventbus.KEventManager;

import info.FollowStateResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonSerializer;

import kotlin.Pair;

import valmedex.model.FollowTarget;
import model.UnfollowTarget;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import network.ResponseMapper;

import schedulers.AppSchedulers;

import storage.KeyValueStore;

public final class ValmeDexFollowUtils {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Status the error consumers give callbacks when the request itself failed, so -1 means no
     * server status; it is a non-final static, read through Companion.getDefaultStatus.
     */
    public static int defaultStatus = -1;
    @NotNull
    public static final String alreadyUnFollowedCode = "CC.AlreadyUnFollowed";
    @NotNull
    public static final String alreadyFollowedCode = "CC.AlreadyFollowed";

    public ValmeDexFollowUtils() {
        super();
    }

    /**
     * Static form of Companion.followUser, as Kotlin callers call it.
     */
    public static void followUser(long userId, @NotNull String followScene, @NotNull String followId,
            @NotNull String followRelation, @Nullable BridgeCallback<FollowStateResult> callback) {
        Companion.followUser(userId, followScene, followId, followRelation, callback);
    }

    /**
     * Static forms of Companion.loadTimestamps and saveTimestamps, as Kotlin callers call them.
     */
    public static List<Long> loadTimestamps() {
        return Companion.loadTimestamps();
    }

    public static void saveTimestamps(List<Long> timestamps) {
        Companion.saveTimestamps(timestamps);
    }

    /**
     * Holds the behaviour that the outer static methods and the consumers reach through the single
     * Companion instance; it keeps no fields, so shared state lives in defaultStatus and
     * KeyValueStore.
     */
    public static final class Companion {

        public Companion() {
            super();
        }

        public final int getDefaultStatus() {
            return ValmeDexFollowUtils.defaultStatus;
        }

        @SuppressWarnings("unchecked")
        public final List<Long> loadTimestamps() {
            // PatchProxy.apply returns PatchProxyResult.class when it does not handle the call;
            // any other value is cast and returned as the result, and the other methods use the
            // same sentinel test.
            Object result = PatchProxy.apply(this, Companion.class, "17");
            if (result != PatchProxyResult.class) {
                return (List<Long>) result;
            }
            // A missing key reads as the empty string, which takes the else branch and yields an
            // empty list.
            String stored = KeyValueStore.INSTANCE.getString("timestamps", "");
            List<Long> timestamps;
            if (stored.length() > 0) {
                // Comma separated values; entries that are not numbers are skipped
                List<Long> parsed = new ArrayList<>();
                // Limit -1 keeps trailing empty parts, e.g. "5,,7," splits into "5", "", "7", "";
                // the empty parts throw NumberFormatException and are dropped, giving [5, 7].
                for (String part : stored.split(",", -1)) {
                    Long timestamp;
                    try {
                        timestamp = Long.parseLong(part);
                    } catch (NumberFormatException e) {
                        timestamp = null;
                    }
                    if (timestamp != null) {
                        parsed.add(timestamp);
                    }
                }
                // The caller always gets a new ArrayList, so changing it does not touch the stored
                // text until saveTimestamps is called.
                timestamps = new ArrayList<>(parsed);
            } else {
                timestamps = new ArrayList<>();
            }
            return timestamps;
        }

        @NotNull
        public final ValmeDexFollowType toFollowType(int followState) {
            // Inverse of toRelationCode; any other code, including -1 for an unknown relation,
            // falls back to SELF.
            switch (followState) {
                case 0:
                    return ValmeDexFollowType.SELF;
                case 1:
                    return ValmeDexFollowType.NO_FOLLOW_RELATION;
                case 2:
                    return ValmeDexFollowType.FOLLOW_FORWARD;
                case 3:
                    return ValmeDexFollowType.FOLLOW_BACKWARD;
                case 4:
                    return ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
                default:
                    return ValmeDexFollowType.SELF;
            }
        }

        public final boolean isFollowedRelation(@NotNull String followRelation) {
            Object result = PatchProxy.applyOneRefs(followRelation, this, Companion.class, "10");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // True only for FOLLOW_FORWARD and FOLLOW_BIDIRECTIONAL, the relations toRelationCode
            // maps to 2 and 4.
            return Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())
                    || Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
        }

        public final void saveTimestamps(List<Long> timestamps) {
            if (PatchProxy.applyVoidOneRefs(timestamps, this, Companion.class, "18")) {
                return;
            }
            // Joins with commas and no trailing separator, e.g. [5, 7] becomes "5,7" and an empty
            // list becomes "", which loadTimestamps reads back as an empty list; a null element is
            // written as "null" and skipped on load.
            StringBuilder joined = new StringBuilder();
            boolean first = true;
            for (Long timestamp : timestamps) {
                if (!first) {
                    joined.append(",");
                }
                joined.append(timestamp);
                first = false;
            }
            KeyValueStore.INSTANCE.putString("timestamps", joined.toString());
        }

        @NotNull
        public final String toRelationValue(int followState) {
            Object result = PatchProxy.applyInt(Companion.class, "9", this, followState);
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // Inverse of toRelationCode: codes 0 to 4 give the relation strings, and anything else
            // gives the empty string.
            switch (followState) {
                case 0:
                    return ValmeDexFollowType.SELF.getValue();
                case 1:
                    return ValmeDexFollowType.NO_FOLLOW_RELATION.getValue();
                case 2:
                    return ValmeDexFollowType.FOLLOW_FORWARD.getValue();
                case 3:
                    return ValmeDexFollowType.FOLLOW_BACKWARD.getValue();
                case 4:
                    return ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue();
                default:
                    return "";
            }
        }

        public final void queryFollowState(long userId) {
            if (PatchProxy.applyVoidLong(Companion.class, "2", this, userId)) {
                return;
            }
            // The profile request runs on the io scheduler and FollowStateConsumer.INSTANCE posts
            // the returned relation as a FollowRelationEvent on RxBus from the main thread; the
            // caller gets nothing back directly.
            String userIdText = "" + userId;
            ValmeDexApiFactory.getService().getTargetUserProfile(userIdText).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(FollowStateConsumer.INSTANCE);
        }

        @NotNull
        public final String formatFollowerCount(@Nullable Long count) {
            Object result = PatchProxy.applyOneRefs(count, this, Companion.class, "14");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // A null count is shown as "0".
            if (count != null) {
                String text;
                if (count >= 10000L) {
                    // Counts of ten thousand and more are shown in units of ten thousand
                    String scaled = String.valueOf(count.longValue() / 10000.0);
                    // E.g. 12345 gives 1.2345 and then "1.2w", while 9999 stays "9999";
                    // String.format uses the default locale, so the decimal mark follows it.
                    text = String.format("%.1fw", Double.parseDouble(scaled));
                } else {
                    text = count.toString();
                }
                return text;
            }
            return "0";
        }

        /**
         * Codes 0 to 4 follow the order SELF, NO_FOLLOW_RELATION, FOLLOW_FORWARD, FOLLOW_BACKWARD,
         * FOLLOW_BIDIRECTIONAL, and any other string gives -1; the consumers pass this code to
         * onFollowStateDidChange and FollowStateResult.
         */
        public final int toRelationCode(@NotNull String followRelation) {
            Object result = PatchProxy.applyOneRefs(followRelation, this, Companion.class, "8");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            if (Objects.equals(followRelation, ValmeDexFollowType.SELF.getValue())) {
                return 0;
            }
            if (Objects.equals(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                return 1;
            }
            if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                return 2;
            }
            if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                return 3;
            }
            if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                return 4;
            }
            return -1;
        }

        @NotNull
        @SuppressWarnings("unchecked")
        public final Pair<String, String> buildTrackScene(@NotNull ValmeDexFeedTrackType trackType, @NotNull String workId) {
            Object result = PatchProxy.applyTwoRefs(trackType, workId, this, Companion.class, "12");
            if (result != PatchProxyResult.class) {
                return (Pair<String, String>) result;
            }
            // Compares by the track type's string value; the first match gives its follow scene,
            // and workId is passed through unchanged as the second element.
            String value = trackType.getValue();
            if (Objects.equals(value, ValmeDexFeedTrackType.HOME_RECO.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_HOME_RECO.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.HOME_VIDEO.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_HOME_VIDEO.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.HOME_IMAGE.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_HOME_IMAGE.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.HOME_SKIT.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_HOME_SKIT.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.EXPLORE_RECO.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_EXPLORE_RECO.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.EXPLORE_MATERIAL.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_EXPLORE_MATERIAL.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.EXPLORE_SKIT.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_EXPLORE_SKIT.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.MY_LIKE.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_MY_LIKE.getValue(), workId);
            }
            if (Objects.equals(value, ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_PROFILE_SLIDE.getValue(), workId);
            }
            // GENERATE_FINISH maps to APP_EXPLORE_REFER rather than a scene of the same name.
            if (Objects.equals(value, ValmeDexFeedTrackType.GENERATE_FINISH.getValue())) {
                return new Pair<>(ValmeDexFollowScenesType.APP_EXPLORE_REFER.getValue(), workId);
            }
            // Every unlisted track type falls back to APP_CATEGORY_TAB.
            return new Pair<>(ValmeDexFollowScenesType.APP_CATEGORY_TAB.getValue(), workId);
        }

        @NotNull
        public final String getFollowRelationLabel(@NotNull Context context, @NotNull String followRelation) {
            Object result = PatchProxy.applyTwoRefs(context, followRelation, this, Companion.class, "5");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // SELF gets no label; NO_FOLLOW_RELATION, FOLLOW_BACKWARD and any unknown relation
            // share one string resource, and FOLLOW_FORWARD and FOLLOW_BIDIRECTIONAL share
            // another, so apart from SELF the label only tracks whether isFollowedRelation would
            // return true.
            String label;
            if (Objects.equals(followRelation, ValmeDexFollowType.SELF.getValue())) {
                label = "";
            } else if (Objects.equals(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                label = context.getString(2131828038);
            } else if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                label = context.getString(2131829287);
            } else if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                label = context.getString(2131828038);
            } else if (Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                label = context.getString(2131829287);
            } else {
                label = context.getString(2131828038);
            }
            return label;
        }

        public final boolean isRelationUpgrade(@NotNull String prewFollowRelation, @NotNull String followRelation) {
            Object result = PatchProxy.applyTwoRefs(prewFollowRelation, followRelation, this, Companion.class, "11");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // A previous SELF counts as an upgrade whatever the new relation is.
            if (Objects.equals(prewFollowRelation, ValmeDexFollowType.SELF.getValue())) {
                return true;
            }
            // From NO_FOLLOW_RELATION only FOLLOW_FORWARD or FOLLOW_BIDIRECTIONAL counts, from
            // FOLLOW_FORWARD nothing does, from FOLLOW_BACKWARD only FOLLOW_BIDIRECTIONAL, and an
            // unknown previous relation gives false; e.g. (FOLLOW_BACKWARD, FOLLOW_BIDIRECTIONAL)
            // is true but (FOLLOW_FORWARD, FOLLOW_BIDIRECTIONAL) is false.
            if (Objects.equals(prewFollowRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                return Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())
                        || Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
            }
            if (Objects.equals(prewFollowRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                return false;
            }
            if (Objects.equals(prewFollowRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                return Objects.equals(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
            }
            return false;
        }

        public final void onFollowStateDidChange(long followingUserId, String followScene, String followId, int followState) throws JSONException {
            // The four-argument PatchProxy hook is tried only when PatchProxy.isSupport reports
            // support for Companion.
            if (PatchProxy.isSupport(Companion.class)
                    && PatchProxy.applyVoidFourRefs(followingUserId, followScene, followId, followState, this, Companion.class, "4")) {
                return;
            }
            FollowStateChangedEvent event = new FollowStateChangedEvent();
            event.followingUserId = followingUserId;
            event.followScene = followScene;
            event.followId = followId;
            event.followState = followState;
            // The named post carries the same four fields as a JSONObject for listeners outside
            // RxBus; JSONObject.put declares JSONException, which is why this method and every
            // consumer that calls it declare it too.
            EventBusApi eventBus = KEventManager.instance.getClient(0);
            JSONObject payload = new JSONObject();
            payload.put("followingUserId", followingUserId);
            payload.put("followScene", followScene);
            payload.put("followId", followId);
            payload.put("followState", followState);
            eventBus.postNamed("FOLLOW_STATE_DID_CHANGE", payload);
            // RxBus subscribers get the typed event only after the named event has been posted.
            RxBus.INSTANCE.post(event);
        }

        public final void unfollowUser(long userId, @NotNull String followScene, @NotNull String followId,
                @NotNull String followRelation, @Nullable BridgeCallback<FollowStateResult> callback) {
            if (PatchProxy.isSupport(Companion.class)
                    && PatchProxy.applyVoid(new Object[]{Long.valueOf(userId), followScene, followId, followRelation, callback}, this, Companion.class, "3")) {
                return;
            }
            // The unfollow body carries only the target id, as a decimal string; scene, followId
            // and relation stay with the consumers for the reported result.
            UnfollowTarget target = new UnfollowTarget();
            target.setDstId("" + userId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(target));
            // The request is subscribed on the io scheduler and handled on the main thread; the
            // success consumer also handles replies whose status is not 200, and the error
            // consumer handles a stream that fails.
            ValmeDexApiFactory.getService().unfollowUser(body).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnfollowUserSuccessConsumer(userId, followScene, followId, callback, followRelation),
                            new UnfollowUserErrorConsumer(userId, followScene, followId, followRelation, callback));
        }

        public final void followUser(long userId, @NotNull String followScene, @NotNull String followId,
                @NotNull String followRelation, @Nullable BridgeCallback<FollowStateResult> callback) {
            if (PatchProxy.isSupport(Companion.class)
                    && PatchProxy.applyVoid(new Object[]{Long.valueOf(userId), followScene, followId, followRelation, callback}, this, Companion.class, "1")) {
                return;
            }
            // Unlike the unfollow body, the follow body also carries the scene and followId.
            FollowTarget target = new FollowTarget();
            target.setDstId("" + userId);
            target.setFollowScene(followScene);
            target.setFollowId(followId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(target));
            // followRelation is not sent; the consumers report it back when the request fails or
            // the server rejects it.
            ValmeDexApiFactory.getService().followUser(body).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FollowUserSuccessConsumer(userId, followScene, followId, callback, followRelation),
                            new FollowUserErrorConsumer(userId, followScene, followId, followRelation, callback));
        }
    }
}
