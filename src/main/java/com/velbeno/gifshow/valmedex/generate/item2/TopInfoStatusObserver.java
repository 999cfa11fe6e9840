/*
 * Redraws the result page's loading top-info section whenever its show status changes. Each change
 * first hides the tip views, the guide text and the VIP button, and makes the loading info
 * invisible. Then one of four handlers shows the views for that state, sets the background
 * drawable and picks a tip state. The VIP handlers read the stored VIP type from KeyValueStore and
 * lower-case it before matching; showLoadingVip also reads the freeze flag. All of them act on the
 * ValmeDexResultPageTopInfoOnLoading given to the constructor.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Locale;
import java.util.Objects;

import app.bramevio.VipTextStyler;

import kotlin.text.StringsKt;

import storage.KeyValueStore;

public final class TopInfoStatusObserver<T> implements Observer<ValmeDexResultPageTopInfoOnLoading.ShowStatus> {
    public final ValmeDexResultPageTopInfoOnLoading topInfo;


    public TopInfoStatusObserver(ValmeDexResultPageTopInfoOnLoading topInfo) {
        this.topInfo = topInfo;
    }
    @Override
    public void onChanged(ValmeDexResultPageTopInfoOnLoading.ShowStatus status) {
        if (PatchProxy.applyVoidOneRefs(status, this, TopInfoStatusObserver.class, "1")) return;

        ValmeDexResultPageTopInfoOnLoading topInfoOnLoading = topInfo;
        Objects.requireNonNull(topInfoOnLoading);
        // The reset runs unless PatchProxy handles it. It comes before the null check, so a null
        // status leaves the whole section hidden.
        if (!PatchProxy.applyVoid(topInfoOnLoading, ValmeDexResultPageTopInfoOnLoading.class, "22")) {
            topInfoOnLoading.vipTipTitle.setVisibility(View.GONE);
            topInfoOnLoading.vipTipContent.setVisibility(View.GONE);
            topInfoOnLoading.vipExperienceTipContent.setVisibility(View.GONE);
            topInfoOnLoading.noVipTipContent.setVisibility(View.GONE);
            topInfoOnLoading.getVipGuideTextView().setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the loading info's space in the layout while it is
            // hidden.
            topInfoOnLoading.mLoadingInfo.setVisibility(View.INVISIBLE);
            topInfoOnLoading.vipButton.setVisibility(View.GONE);
        }
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING_IMAGE:
                showLoadingImage();
                return;
            case LOADING_NO_VIP:
                showLoadingNoVip();
                return;
            case LOADING_VIP:
                showLoadingVip();
                return;
            case LOADING_VIP_EXPERIENCE:
                showLoadingVipExperience();
                return;
            // Any other status leaves the section as the reset left it.
            default:
                return;
        }
    }

    private void showLoadingImage() {
        if (PatchProxy.applyVoid(topInfo, ValmeDexResultPageTopInfoOnLoading.class, "26")) return;

        topInfo.mLoadingInfo.setVisibility(View.VISIBLE);
        topInfo.mVipBg.setBackground(topInfo.getDrawableRes(2131232044));
        topInfo.vipTipTitle.setText(topInfo.getString(2131847781));
        topInfo.vipTipTitle.setVisibility(View.VISIBLE);
        // Lower-casing with Locale.ROOT makes the match ignore case: "SVIP" becomes "svip" and
        // gives tip state 2. An unknown or missing type gives tip state 0.
        String vipType = KeyValueStore.INSTANCE.getString("valmedex_vip_type", "").toLowerCase(Locale.ROOT);
        switch (vipType) {
            case "sssvip":
                topInfo.updateTipState(4);
                break;
            case "vip":
                topInfo.updateTipState(1);
                break;
            case "svip":
                topInfo.updateTipState(2);
                break;
            case "ssvip":
                topInfo.updateTipState(3);
                break;
            default:
                topInfo.updateTipState(0);
                break;
        }
        topInfo.vipTipTitle.setVisibility(View.VISIBLE);
    }

    private void showLoadingNoVip() {
        if (PatchProxy.applyVoid(topInfo, ValmeDexResultPageTopInfoOnLoading.class, "27")) return;

        topInfo.mLoadingInfo.setVisibility(View.VISIBLE);
        topInfo.noVipTipContent.setVisibility(View.VISIBLE);
        topInfo.imageTipIcon.setVisibility(View.GONE);
        // The non-member path refreshes the wait time and always uses tip state 0.
        topInfo.updateWaitTime();
        topInfo.updateTipState(0);
        String noVipTitle = ((ValmeDexResultPageTopInfoOnLoading.TopInfoModel) topInfo.getModel()).getNoVipTitle();
        // A null noVipTitle, or one for which StringsKt.isBlank is true, keeps the view's current text.
        if (noVipTitle != null && !StringsKt.isBlank(noVipTitle)) {
            // PatchProxy may return the title view. If it does not, mNoVipTip is used.
            Object titleView = PatchProxy.apply(topInfo, ValmeDexResultPageTopInfoOnLoading.class, "21");
            if (titleView == PatchProxyResult.class) {
                titleView = topInfo.mNoVipTip;
            }
            ((TextView) titleView).setText(((ValmeDexResultPageTopInfoOnLoading.TopInfoModel) topInfo.getModel()).getNoVipTitle());
        }
        topInfo.mVipBg.setBackground(topInfo.getDrawableRes(2131232656));
        topInfo.vipButton.setVisibility(View.VISIBLE);
        topInfo.getVipGuideTextView().setVisibility(View.VISIBLE);
        String guideTitle = KeyValueStore.INSTANCE.getString("vip_guide_title", "");
        // A stored guide title takes priority. Otherwise the string resource's {price} placeholder
        // is replaced, matching case, with a bold literal and rendered as HTML. For example, "from
        // {price}" becomes "from <b>19</b>", shown with 19 in bold.
        if (guideTitle.length() > 0) {
            topInfo.getVipGuideTextView().setText(guideTitle);
        } else {
            topInfo.getVipGuideTextView().setText(Html.fromHtml(StringsKt.replace(topInfo.getString(2131841476), "{price}", "<b>19</b>", false)));
        }
    }

    private void showLoadingVip() {
        if (PatchProxy.applyVoid(topInfo, ValmeDexResultPageTopInfoOnLoading.class, "29")) return;

        topInfo.mLoadingInfo.setVisibility(View.VISIBLE);
        topInfo.vipTipContent.setVisibility(View.VISIBLE);
        VipTextStyler styler = VipTextStyler.INSTANCE;
        // The title text is cleared before applyVipTextGradient styles it for the stored type and
        // freeze state.
        topInfo.vipTipTitle.setText("");
        topInfo.vipTipTitle.setVisibility(View.VISIBLE);
        KeyValueStore preferences = KeyValueStore.INSTANCE;
        String vipType = preferences.getString("valmedex_vip_type", "");
        // The freeze flag reads false when unset. It picks the second drawable of each pair: type
        // "svip" with freeze true gives 2131232798, and with freeze false gives 2131232797.
        boolean vipFrozen = preferences.getBoolean("valmedex_vip_freeze", false);
        ImageView backgroundView = topInfo.mVipBg;
        // Patch hook of the styler's background lookup, which is inlined below
        Object patched = PatchProxy.applyObjectBoolean(VipTextStyler.class, "3", styler, vipType, vipFrozen);
        int backgroundRes;
        if (patched != PatchProxyResult.class) {
            backgroundRes = ((Number) patched).intValue();
        } else {
            // This uses the same lower-casing as the tip-state switch below, so mixed-case types
            // match in both.
            switch (vipType.toLowerCase(Locale.ROOT)) {
                case "vip":
                    backgroundRes = vipFrozen ? 2131232796 : 2131232795;
                    break;
                case "svip":
                    backgroundRes = vipFrozen ? 2131232798 : 2131232797;
                    break;
                case "ssvip":
                    backgroundRes = vipFrozen ? 2131232794 : 2131232793;
                    break;
                default:
                    backgroundRes = 0;
                    break;
            }
        }
        backgroundView.setBackground(topInfo.getDrawableRes(backgroundRes));
        topInfo.updateWaitTime();
        styler.applyVipTextGradient(vipType, vipFrozen, topInfo.vipTipTitle);
        // Unlike showLoadingImage, an unknown type here does not call updateTipState, so the tip
        // state is left as it was.
        switch (vipType.toLowerCase(Locale.ROOT)) {
            case "sssvip":
                topInfo.updateTipState(4);
                break;
            case "vip":
                topInfo.updateTipState(1);
                break;
            case "svip":
                topInfo.updateTipState(2);
                break;
            case "ssvip":
                topInfo.updateTipState(3);
                break;
            default:
                break;
        }
    }

    private void showLoadingVipExperience() {
        if (PatchProxy.applyVoid(topInfo, ValmeDexResultPageTopInfoOnLoading.class, "28")) return;

        topInfo.mLoadingInfo.setVisibility(View.VISIBLE);
        topInfo.vipTipTitle.setVisibility(View.VISIBLE);
        topInfo.getVipGuideTextView().setVisibility(View.VISIBLE);
        topInfo.vipExperienceTipContent.setVisibility(View.VISIBLE);
        // The experience state always uses tip state 1 and the same background as an unfrozen
        // "vip" type, without reading the stored VIP type.
        topInfo.updateTipState(1);
        topInfo.vipTipTitle.setText("");
        topInfo.mVipBg.setBackground(topInfo.getDrawableRes(2131232795));
        topInfo.updateWaitTime();
    }
}
