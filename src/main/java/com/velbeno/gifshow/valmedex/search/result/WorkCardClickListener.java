package com.velbeno.gifshow.valmedex.search.result;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import valmedex.model.UserInfo2;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a work tap on a big-user card. It sends a click report for the card, then opens the
 * work's feed detail.
 */
public final class WorkCardClickListener implements SearchBigUserComponent.OnFollowClickListener {
    public final SearchBigUserComponent fragment;

    public WorkCardClickListener(SearchBigUserComponent searchBigUserComponent) {
        this.fragment = searchBigUserComponent;
    }

    @Override // com.velbeno.gifshow.valmedex.search.result.SearchBigUserComponent.OnFollowClickListener
    public void onClick(String dataId, ValmeDexSkitWorkMixData data) {
        if (PatchProxy.applyVoidTwoRefs(dataId, data, this, WorkCardClickListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(dataId, "dataId");
        Intrinsics.checkNotNullParameter(data, "data");
        SearchBigUserComponent searchBigUserComponent = this.fragment;
        Objects.requireNonNull(searchBigUserComponent);
        // The report runs only when no patch takes over method "4" and the item is non-null. The
        // detail page opens in every case.
        if (!PatchProxy.applyVoidOneRefs(dataId, searchBigUserComponent, SearchBigUserComponent.class, "4")) {
            ValmeDexSkitWorkMixData currentItem = (ValmeDexSkitWorkMixData) searchBigUserComponent.getData();
            if (currentItem != null) {
                ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
                ValmeDexWorkWrap.RecoUserInfo recoUser = currentItem.getRecoUser();
                UserInfo2 userProfile2;
                String followRelation2;
                // A missing reco user, profile or relation becomes "", so isFollowed never
                // receives null from here.
                String followRelation = "";
                if (recoUser != null && (userProfile2 = recoUser.getUserProfile()) != null && (followRelation2 = userProfile2.getFollowRelation()) != null) {
                    followRelation = followRelation2;
                }
                boolean isFollowing = companion.isFollowedRelation(followRelation);
                Pair[] pairArr = new Pair[5];
                pairArr[0] = TuplesKt.to("index", searchBigUserComponent.getPosition());
                pairArr[1] = TuplesKt.to("type", "WORK");
                pairArr[2] = TuplesKt.to("is_followed", isFollowing ? "FOLLOWED" : "FOLLOW");
                ValmeDexWorkWrap.RecoUserInfo recoUser2 = currentItem.getRecoUser();
                UserInfo2 userProfile;
                // The id is boxed, so a missing profile reports the literal string "null" rather
                // than failing.
                pairArr[3] = TuplesKt.to("user_id", String.valueOf((recoUser2 == null || (userProfile = recoUser2.getUserProfile()) == null) ? null : userProfile.getUserId()));
                pairArr[4] = TuplesKt.to("work_id", dataId);
                // The report holds five pairs in order: index, type WORK, is_followed, user_id and
                // work_id.
                searchBigUserComponent.reportElementClick("USER_CARD", MapsKt.mapOf(pairArr));
            }
        }
        ValmeDexPageJumper.INSTANCE.openFeedDetail(this.fragment.context(), dataId, data.getCreativeType());
    }
}
