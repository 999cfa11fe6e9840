/*
 * Base holder for a player debug-info panel. It keeps the root view, a list of sub view models and
 * a list of tab buttons, and passes the product context and report listener on to every model in
 * that list. The render, setExtraInfo, setShow and reset hooks do nothing here, and
 * isShownDebugInfo returns false, so a subclass must fill the lists and override them.
 */
package com.kwai.video.kwaiplayer_debug_tools;

import android.view.View;

import com.kwai.player.debuginfo.IDebugView;
import com.kwai.player.debuginfo.OnPluginReportListener;
import com.kwai.player.debuginfo.model.KwaiPlayerDebugInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.kwaiplayer_debug_tools.view_model.PlayerViewModel;
import com.kwai.video.player.kwai_player.ProductContext;

import java.util.ArrayList;
import java.util.List;

public class DefaultViewHolder {
    public final String TAG = "KwaiPlayerDdInfoView";

    /**
     * The page-type value that maps to index 0 of subViewModalArray; subclasses set it before any
     * lookup.
     */
    public int pageTypeEnumStartPos = 0;

    public boolean mIsShown = false;

    /**
     * Turns a page type into a list index by subtracting pageTypeEnumStartPos, then checks that
     * the index is inside subViewModalArray. With start 7 and four models, types 7 to 10 pass and
     * 11 fails. A result from PatchProxy takes the place of this check.
     */
    public boolean isSubPageTypeLegal(@IDebugView.PlayerPageType int subPageType) {
        if (PatchProxy.isSupport(DefaultViewHolder.class)) {
            Object obj = PatchProxy.applyOneRefs(subPageType, this, DefaultViewHolder.class, "1");
            if (obj != PatchProxyResult.class)
                return ((Boolean) obj).booleanValue();
        }
        int viewHolderPos = subPageType - pageTypeEnumStartPos;
        return viewHolderPos >= 0 && viewHolderPos < subViewModalArray.size();
    }

    public boolean isShownDebugInfo() {
        return false;
    }

    public void render(KwaiPlayerDebugInfo debugInfo) {

    }

    public void setExtraInfo(String key, String value, @IDebugView.PlayerPageType int pageType) {

    }

    public void setShow(boolean isShow) {

    }

    public void reset() {

    }

    public View mRootDebugInfo;

    public List<PlayerViewModel> subViewModalArray = new ArrayList();
    public List<View> brcBtnArray = new ArrayList();

    public void setProductContext(ProductContext productContext) {
      if (PatchProxy.applyVoidOneRefs(productContext, this, DefaultViewHolder.class, "3")) {
        return;
      }
        // Only models already in the list get the context, so call this after the list is filled.
        for (PlayerViewModel viewModel : subViewModalArray) {
            viewModel.setProductContext(productContext);
        }
    }

    public void setReportListener(OnPluginReportListener reportListener) {
      if (PatchProxy.applyVoidOneRefs(reportListener, this, DefaultViewHolder.class, "2")) {
        return;
      }
        for (PlayerViewModel viewModel : subViewModalArray) {
            viewModel.setReportListener(reportListener);
        }
    }
}
