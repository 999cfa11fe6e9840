/*
 * Handles clicks inside a recommended-users card. Card clicks and user clicks both set the click
 * type to CARD and open the user profile for the given id. A works click sets WORKS, reports the
 * work's creative type and data id through ReportHelper, then opens the feed creative. On each
 * path the click type is set before navigation.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexCardModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

import app.cyvadex.JumpPageUtil;

import reco.RecoUserAdapter;

import report.ReportHelper;

public final class RecoCardClickListener implements RecoUserAdapter.Listener {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoCardClickListener(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override
    public void onCardClick(ValmeDexCardModel.CardItem cardItem, Long l) {
        if (!PatchProxy.applyVoidTwoRefs(cardItem, l, this, RecoCardClickListener.class, "1")) {
            // cardItem must be non-null, but the profile to open is chosen by l alone.
            Intrinsics.checkNotNullParameter(cardItem, "item");
            this.component.setClickType(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.CARD);
            // String.valueOf on a null Long gives the text "null", which is then passed as the
            // profile id.
            JumpPageUtil.openUserProfile$default(JumpPageUtil.INSTANCE, this.component.requireContext(), String.valueOf(l), null, 4, null);
        }
    }

    @Override
    public void onUserClick(Long l) {
        if (!PatchProxy.applyVoidOneRefs(l, this, RecoCardClickListener.class, "2")) {
            this.component.setClickType(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.CARD);
            // Same navigation as onCardClick, and the click type is also recorded as CARD.
            JumpPageUtil.openUserProfile$default(JumpPageUtil.INSTANCE, this.component.requireContext(), String.valueOf(l), null, 4, null);
        }
    }

    @Override
    public void onWorksClick(String str, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        if (!PatchProxy.applyVoidTwoRefs(str, valmeDexSkitWorkMixData, this, RecoCardClickListener.class, "3")) {
            Intrinsics.checkNotNullParameter(str, "dataId");
            Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
            this.component.setClickType(ValmeDexFeedRecoCardComponent.ValmeDexRecCardClickType.WORKS);
            ReportHelper reportHelper = this.component.reportHelper;
            String creativeType = valmeDexSkitWorkMixData.getCreativeType();
            // A null creative type is reported as an empty string, while openFeedCreative below
            // still receives the raw value, which may be null.
            ReportHelper.report$default(reportHelper, creativeType == null ? "" : creativeType, str, false, false, 12, null);
            JumpPageUtil.INSTANCE.openFeedCreative(this.component.requireContext(), str, valmeDexSkitWorkMixData.getCreativeType());
        }
    }
}
