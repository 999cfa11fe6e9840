/*
 * Handles taps on the recommendation card's user list. Avatar and user taps both report a CARD
 * click and open the tapped user's personal page. Work taps report a WORKS click, log an event
 * through the card's recoUserPager helper, and open the feed detail page for that work.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import app.bramevio.ValmeDexPageJumper;
import card.anim.ReportEventHelper;
import valmedex.recocard.RecommendUserAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecoCardClickCallback implements RecommendUserAdapter.RecommendUserListener {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoCardClickCallback(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override
    public void onAvatarClick(Long userId) {
        if (PatchProxy.applyVoidOneRefs(userId, this, RecoCardClickCallback.class, "2")) {
            return;
        }
        this.component.reportClick(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.CARD);
        // String.valueOf turns a null id into the text "null". The 4 is a Kotlin default-argument
        // mask that makes the helper use the default for its omitted third parameter.
        ValmeDexPageJumper.openPersonalPageDefault$default(ValmeDexPageJumper.INSTANCE, this.component.context(), String.valueOf(userId), null, 4, null);
    }

    @Override // valmedex.recocard.RecommendUserAdapter.RecommendUserListener
    public void onUserClick(ValmeDexWorkWrap.RecoUserInfo recoUserInfo, Long userId) {
        if (PatchProxy.applyVoidTwoRefs(recoUserInfo, userId, this, RecoCardClickCallback.class, "1")) {
            return;
        }
        // The recoUserInfo item must be non-null, but only the check uses it; navigation relies on
        // the userId argument.
        Intrinsics.checkNotNullParameter(recoUserInfo, "item");
        this.component.reportClick(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.CARD);
        ValmeDexPageJumper.openPersonalPageDefault$default(ValmeDexPageJumper.INSTANCE, this.component.context(), String.valueOf(userId), null, 4, null);
    }

    @Override
    public void onWorkClick(String str, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        if (PatchProxy.applyVoidTwoRefs(str, valmeDexSkitWorkMixData, this, RecoCardClickCallback.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "dataId");
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
        this.component.reportClick(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.WORKS);
        ReportEventHelper reportEventHelper = this.component.recoUserPager;
        // A missing creative type is reported as an empty string, but openFeedDetail below
        // receives the original value, which may be null.
        String creativeType = valmeDexSkitWorkMixData.getCreativeType();
        if (creativeType == null) {
            creativeType = "";
        }
        ReportEventHelper.reportEvent(reportEventHelper, creativeType, str, false, false, 12, null);
        ValmeDexPageJumper.INSTANCE.openFeedDetail(this.component.context(), str, valmeDexSkitWorkMixData.getCreativeType());
    }
}
