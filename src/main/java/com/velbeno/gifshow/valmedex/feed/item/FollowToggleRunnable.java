/*
 * Toggles the follow state of the first recommended user on the reco card. It reports the click as
 * FOLLOWED or FOLLOW based on the current relation and resolves the user id. It then starts a
 * follow or unfollow request through ValmeDexFollowUtils with a FollowCallback. The follow button
 * is set straight away to the relation expected after the request, before the request completes.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import valmedex.model.UserInfo2;
import valmedex.recocard.RecommendUserAdapter;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class FollowToggleRunnable implements Runnable {
    public final ValmeDexFeedRecoCardComponent component;

    public FollowToggleRunnable(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long userId;
        if (PatchProxy.applyVoid(this, FollowToggleRunnable.class, "1")) {
            return;
        }
        // mRecoUserAdapter is late-initialised; reading it before it is set throws
        // UninitializedPropertyAccessException.
        RecommendUserAdapter recommendUserAdapter = this.component.mRecoUserAdapter;
        if (recommendUserAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recommendUserAdapter = null;
        }
        UserInfo2 firstUserProfile = recommendUserAdapter.getFirstUserProfile();
        // With no first user profile the run does nothing: no report, no request and no button
        // change.
        if (firstUserProfile != null) {
            ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent = this.component;
            // The click type reflects the state before the toggle, so tapping an already-followed
            // user reports FOLLOWED.
            if (ValmeDexFollowUtils.Companion.isFollowedRelation(firstUserProfile.getFollowRelation())) {
                valmeDexFeedRecoCardComponent.reportClick(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.FOLLOWED);
            } else {
                valmeDexFeedRecoCardComponent.reportClick(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.FOLLOW);
            }
            RecommendUserAdapter recommendUserAdapter2 = valmeDexFeedRecoCardComponent.mRecoUserAdapter;
            if (recommendUserAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recommendUserAdapter2 = null;
            }
            // Unless PatchProxy supplies it, the id is taken from the first entry of the adapter's
            // users list; an empty list or a missing profile leaves it 0, which then flows into
            // the track scene and the request.
            Object apply = PatchProxy.apply(recommendUserAdapter2, RecommendUserAdapter.class, "17");
            if (apply != PatchProxyResult.class) {
                userId = ((Number) apply).longValue();
            } else {
                userId = 0L;
                if (recommendUserAdapter2.users.size() > 0) {
                    UserInfo2 userProfile = recommendUserAdapter2.users.get(0).getUserProfile();
                    if (userProfile != null) {
                        userId = userProfile.getUserId();
                    }
                }
            }
            // Only the first element of the track-scene pair is used; it goes to the request
            // together with the id and the id's string form.
            Pair<String, String> buildTrackScene = ValmeDexFollowUtils.Companion.buildTrackScene(((ValmeDexFeedRecoCardComponent.RecoCardModel) valmeDexFeedRecoCardComponent.getModel()).getTrackType(), String.valueOf(userId));
            String followRelation = firstUserProfile.getFollowRelation();
            String valueOf = String.valueOf(userId);
            String first = buildTrackScene.getFirst();
            // A null or empty relation is treated as NO_FOLLOW_RELATION, so a user with no
            // recorded relation gets a follow request.
            if (followRelation == null || followRelation.length() == 0) {
                followRelation = ValmeDexFollowType.NO_FOLLOW_RELATION.getValue();
            }
            // One callback is built per run; on success or error it sets the follow button enabled
            // again.
            FollowCallback followCallback = new FollowCallback(valmeDexFeedRecoCardComponent);
            // SELF, and any relation not matched below, sends no request and leaves the button as
            // it is. The transitions are: none to forward by follow, forward to none by unfollow,
            // backward to bidirectional by follow, and bidirectional to backward by unfollow.
            if (!Intrinsics.areEqual(followRelation, ValmeDexFollowType.SELF.getValue())) {
                if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                    ValmeDexFollowUtils.Companion.followUser(userId, first, valueOf, followRelation, followCallback);
                    valmeDexFeedRecoCardComponent.updateFollowButton(ValmeDexFollowType.FOLLOW_FORWARD.getValue());
                    return;
                }
                if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                    ValmeDexFollowUtils.Companion.unfollowUser(userId, first, valueOf, followRelation, followCallback);
                    valmeDexFeedRecoCardComponent.updateFollowButton(ValmeDexFollowType.NO_FOLLOW_RELATION.getValue());
                } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                    ValmeDexFollowUtils.Companion.followUser(userId, first, valueOf, followRelation, followCallback);
                    valmeDexFeedRecoCardComponent.updateFollowButton(ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
                } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                    ValmeDexFollowUtils.Companion.unfollowUser(userId, first, valueOf, followRelation, followCallback);
                    valmeDexFeedRecoCardComponent.updateFollowButton(ValmeDexFollowType.FOLLOW_BACKWARD.getValue());
                }
            }
        }
    }
}
