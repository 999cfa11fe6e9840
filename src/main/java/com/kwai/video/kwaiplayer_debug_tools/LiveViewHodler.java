/*
 * Live-stream form of the debug panel. Its constructor builds four sub view models and four
 * matching tab buttons from one root view, with page types starting at 7. Clicking a tab selects
 * the model with the matching page type: that model's button is marked selected and only that
 * model is shown. The selected tab is kept in a static field, so a new holder opens on the last
 * tab chosen. Render, extra-info and reset calls go to the models, and setShow hides or shows the
 * whole live root view.
 */
package com.kwai.video.kwaiplayer_debug_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.player.debuginfo.IDebugView;
import com.kwai.player.debuginfo.model.KwaiPlayerDebugInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.video.kwaiplayer_debug_tools.view_model.PlayerViewModel;
import com.kwai.video.kwaiplayer_debug_tools.view_model.live.PlayerLiveSubAdaptiveInfoViewModel;
import com.kwai.video.kwaiplayer_debug_tools.view_model.live.PlayerLiveSubBasicInfoViewModel;
import com.kwai.video.kwaiplayer_debug_tools.view_model.live.PlayerLiveSubDebuggerInfoViewModel;
import com.kwai.video.kwaiplayer_debug_tools.view_model.live.PlayerLiveSubPushStreamInfoViewModel;

public class LiveViewHodler extends DefaultViewHolder {
    public boolean mIsShown = false;


    public LiveViewHodler(Context context, View rootView, AttributeSet attrs) {
        // Must be set before any page-type lookup; 7 makes type 7 map to the first model added in
        // initSubView.
        pageTypeEnumStartPos = 7;
        // The models must exist before initTabButtons, because it wires clicks to them and calls
        // updateStatusToDebugInfoView, which shows or hides them.
        initSubView(context, rootView);
        initTabButtons(rootView);
    }

    public boolean isShownDebugInfo() {
        return mIsShown;
    }

    @Override
    public void render(KwaiPlayerDebugInfo debugInfo) {
        if (PatchProxy.applyVoidOneRefs(debugInfo, this, LiveViewHodler.class, "3")) {
            return;
        }
        for (PlayerViewModel viewModel : subViewModalArray) {
            viewModel.render(debugInfo);
        }
    }

    @Override
    public void setExtraInfo(String key, String value, @IDebugView.PlayerPageType int pageType) {
        // Page types out of range are ignored; for example, type 9 gives index 9 - 7 = 2, the
        // adaptive model.
        if (PatchProxy.isSupport(LiveViewHodler.class) && PatchProxy.applyVoidThreeRefs(key, value, Integer.valueOf(pageType), this, LiveViewHodler.class, "7")) {
            return;
        }
        if (isSubPageTypeLegal(pageType)) {
            subViewModalArray.get(pageType - pageTypeEnumStartPos).setExtraInfo(key, value);
        }
    }

    @Override
    public void setShow(boolean isShow) {
        if (PatchProxy.isSupport(LiveViewHodler.class) && PatchProxy.applyVoidOneRefs(Boolean.valueOf(isShow), this, LiveViewHodler.class, "5")) {
            return;
        }
        // mRootDebugInfo is assigned in initSubView, so this depends on the constructor having run
        // it.
        mIsShown = isShow;
        if (mIsShown) {
            mRootDebugInfo.setVisibility(View.VISIBLE);
        } else {
            mRootDebugInfo.setVisibility(View.GONE);
        }
    }

    public final void initSubView(Context context, View rootView) {
        if (PatchProxy.applyVoidTwoRefs(context, rootView, this, LiveViewHodler.class, "1")) {
            return;
        }
        mRootDebugInfo = rootView.findViewById(R.id.kwai_player_debug_info_live_root);

        PlayerLiveSubBasicInfoViewModel liveInfoViewModel = new PlayerLiveSubBasicInfoViewModel(context, rootView);
        PlayerLiveSubDebuggerInfoViewModel debugPlayInfoViewModel = new PlayerLiveSubDebuggerInfoViewModel(context, rootView);
        PlayerLiveSubAdaptiveInfoViewModel adaptiveInfoViewModel = new PlayerLiveSubAdaptiveInfoViewModel(context, rootView);
        PlayerLiveSubPushStreamInfoViewModel pushStreamPlayInfoViewModel = new PlayerLiveSubPushStreamInfoViewModel(context, rootView);

        // The order of adding sets each model's index and so its page-type mapping: basic,
        // debugger, adaptive, then push stream.
        subViewModalArray.add(liveInfoViewModel);
        subViewModalArray.add(debugPlayInfoViewModel);
        subViewModalArray.add(adaptiveInfoViewModel);
        subViewModalArray.add(pushStreamPlayInfoViewModel);
    }

    public final void initTabButtons(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LiveViewHodler.class, "2")) {
            return;
        }
        View btnBasicInfo = rootView.findViewById(R.id.tab_btn_basic_live);
        View btnDebugInfo = rootView.findViewById(R.id.tab_btn_debugger_live);
        View btnAdaptive = rootView.findViewById(R.id.tab_btn_adaptive_live);
        View btnPushStreamInfo = rootView.findViewById(R.id.tab_btn_push_stream_live);

        // Buttons are added in the same order as the models, because updateStatusToDebugInfoView
        // pairs button i with model i.
        brcBtnArray.add(btnBasicInfo);
        brcBtnArray.add(btnDebugInfo);
        brcBtnArray.add(btnAdaptive);
        brcBtnArray.add(btnPushStreamInfo);

        for (int i = 0; i < brcBtnArray.size(); i++) {
            // Copied to a final local so each lambda captures its own index.
            final int pos = i;
            brcBtnArray.get(i).setOnClickListener(v -> updateStatusToDebugInfoView(subViewModalArray.get(pos).getPageType()));
        }

        // Restores the last selected tab, which starts at 7 and is shared across instances.
        updateStatusToDebugInfoView(sLiveSubViewStatus);
    }

    /**
     * Page type of the selected live tab, shared by every instance of the class.
     */
    public static int sLiveSubViewStatus = 7;
    public void updateStatusToDebugInfoView(int status) {
        if (PatchProxy.isSupport(LiveViewHodler.class) && PatchProxy.applyVoidOneRefs(Integer.valueOf(status), this, LiveViewHodler.class, "6")) {
            return;
        }
        // A status that matches no model's page type deselects every button and hides every model.
        for (int i = 0; i < brcBtnArray.size(); i++) {
            PlayerViewModel subMenuViewModel = subViewModalArray.get(i);
            boolean isSelected = (status == subMenuViewModel.getPageType());
            brcBtnArray.get(i).setSelected(isSelected);
            subMenuViewModel.setShow(isSelected);
        }
        sLiveSubViewStatus = status;
    }

    @Override
    public void reset() {
        if (PatchProxy.applyVoid(null, this, LiveViewHodler.class, "4")) {
            return;
        }
        for (PlayerViewModel viewModel : subViewModalArray) {
            viewModel.reset();
        }
    }
}
