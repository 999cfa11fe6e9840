/*
 * Boolean callback that records a follow action on a work item. It updates the work user's stored
 * follow relation, marks the item for refresh and sends a follow request. The current relation is
 * read from elementRef when invoke runs, not when the updater is built, so later changes to the
 * shared ref are seen. The incoming Boolean is only passed on to PatchProxy.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.feed.item.FollowClickListener;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRightComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import valmedex.model.UserCount;
import valmedex.model.UserInfo2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

public final class FollowStateUpdater implements Function1<Boolean, Unit> {
    public final ValmeDexFeedRightComponent feedItem;
    public final ValmeDexSkitWorkMixData data;
    public final Ref.ObjectRef<String> elementRef;

    public FollowStateUpdater(ValmeDexFeedRightComponent feedItem, ValmeDexSkitWorkMixData data, Ref.ObjectRef<String> elementRef) {
        this.feedItem = feedItem;
        this.data = data;
        this.elementRef = elementRef;
    }

    @Override
    public final Unit invoke(Boolean it) {
        ValmeDexFeedRightComponent feedItem = this.feedItem;
        ValmeDexSkitWorkMixData data = this.data;
        Ref.ObjectRef<String> elementRef = this.elementRef;
        boolean booleanValue = it;
        // When PatchProxy supports this hook and returns something other than
        // PatchProxyResult.class, that value is returned and nothing below runs, including
        // onMethodExit.
        if (PatchProxy.isSupport2(FollowClickListener.class, "2")) {
            Object result = PatchProxy.applyFourRefsWithListener(feedItem, data, elementRef, booleanValue, null,
                    FollowClickListener.class, "2");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
        }

        String element = elementRef.element;
        Objects.requireNonNull(feedItem);
        if (!PatchProxy.applyVoidTwoRefs(data, element, feedItem, ValmeDexFeedRightComponent.class, "5")) {
            UserInfo2 userInfo = data.getUserInfo();
            // A missing user yields id 0, which is still passed to followUser below.
            long userId = userInfo != null ? userInfo.getUserId() : 0L;
            String workId = data.id();
            ValmeDexFollowUtils.Companion followUtils = ValmeDexFollowUtils.Companion;
            // The scene pair is built from the feed's track type and the work id; its first and
            // second values go into the follow request.
            Pair<String, String> followParams = followUtils.buildTrackScene(
                    feedItem.getFeedModel().getTrackType(), workId);
            ValmeDexFollowType noFollow = ValmeDexFollowType.NO_FOLLOW_RELATION;
            // A NO_FOLLOW_RELATION value is stored as FOLLOW_FORWARD.
            if (Intrinsics.areEqual(element, noFollow.getValue())) {
                UserInfo2 countInfo = data.getUserInfo();
                if (countInfo != null) {
                    UserCount userCount = countInfo.getUserCount();
                    if (userCount != null) {
                        userCount.getFollowBackwardCount();
                    }
                }

                UserInfo2 relationInfo = data.getUserInfo();
                if (relationInfo != null) {
                    relationInfo.setFollowRelation(ValmeDexFollowType.FOLLOW_FORWARD.getValue());
                }
            }

            ValmeDexFollowType followBackward = ValmeDexFollowType.FOLLOW_BACKWARD;
            // A FOLLOW_BACKWARD value is stored as FOLLOW_BIDIRECTIONAL. Both checks compare
            // against the element read before either update, so at most one of them applies.
            if (Intrinsics.areEqual(element, followBackward.getValue())) {
                UserInfo2 countInfo = data.getUserInfo();
                if (countInfo != null) {
                    UserCount userCount = countInfo.getUserCount();
                    if (userCount != null) {
                        userCount.getFollowBackwardCount();
                    }
                }

                UserInfo2 relationInfo = data.getUserInfo();
                if (relationInfo != null) {
                    relationInfo.setFollowRelation(ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
                }
            }

            // Observers of the item are told to refresh for every relation value, including values
            // that send no request.
            data.getNotifyItemChange().setValue(Boolean.TRUE);
            // The request carries the original relation value and is sent only in the two cases
            // above; its result is ignored.
            if (Intrinsics.areEqual(element, noFollow.getValue()) || Intrinsics.areEqual(element, followBackward.getValue())) {
                EmptyResultCallback callback = new EmptyResultCallback();
                followUtils.followUser(userId, followParams.getFirst(), followParams.getSecond(), element, callback);
            }
        }

        Unit unit = Unit.INSTANCE;
        // Reached both on the normal path and when the component's PatchProxy hook skips the
        // update.
        PatchProxy.onMethodExit(FollowClickListener.class, "2");
        return unit;
    }
}
