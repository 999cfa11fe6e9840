package com.velbeno.gifshow.valmedex.search.result;

import ci2.a1_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import valmedex.model.UserInfo2;

import zh2.h1_2;
import zh2.m0_2;

import zi2.l0_2;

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
    public void onWorkClick(String dataId, ValmeDexSkitWorkMixData data) {
        if (PatchProxy.applyVoidTwoRefs(dataId, data, this, WorkCardClickListener.class, "1")) {
            return;
        }
        l0_2.p(dataId, "dataId");
        l0_2.p(data, "data");
        SearchBigUserComponent searchBigUserComponent = this.fragment;
        Objects.requireNonNull(searchBigUserComponent);
        // The report runs only when no patch takes over method "4" and the item is non-null. The
        // detail page opens in every case.
        if (!PatchProxy.applyVoidOneRefs(dataId, searchBigUserComponent, SearchBigUserComponent.class, "4")) {
            ValmeDexSkitWorkMixData currentItem = (ValmeDexSkitWorkMixData) searchBigUserComponent.getItemData();
            if (currentItem != null) {
                ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.companion;
                ValmeDexWorkWrap.RecoUserInfo recoUser = currentItem.getRecoUser();
                UserInfo2 userProfile2;
                String followRelation2;
                // A missing reco user, profile or relation becomes "", so isFollowed never
                // receives null from here.
                String followRelation = "";
                if (recoUser != null && (userProfile2 = recoUser.getUserProfile()) != null && (followRelation2 = userProfile2.getFollowRelation()) != null) {
                    followRelation = followRelation2;
                }
                boolean isFollowing = companion.isFollowed(followRelation);
                m0_2[] pairArr = new m0_2[5];
                pairArr[0] = h1_2.a("index", searchBigUserComponent.getItemIndex());
                pairArr[1] = h1_2.a("type", "WORK");
                pairArr[2] = h1_2.a("is_followed", isFollowing ? "FOLLOWED" : "FOLLOW");
                ValmeDexWorkWrap.RecoUserInfo recoUser2 = currentItem.getRecoUser();
                UserInfo2 userProfile;
                // The id is boxed, so a missing profile reports the literal string "null" rather
                // than failing.
                pairArr[3] = h1_2.a("user_id", String.valueOf((recoUser2 == null || (userProfile = recoUser2.getUserProfile()) == null) ? null : userProfile.getUserId()));
                pairArr[4] = h1_2.a("work_id", dataId);
                // The report holds five pairs in order: index, type WORK, is_followed, user_id and
                // work_id.
                searchBigUserComponent.reportClick("USER_CARD", a1_2.W(pairArr));
            }
        }
        ValmeDexPageJumper.INSTANCE.openFeedDetail(this.fragment.getContext2(), dataId, data.getCreativeType());
    }
}
