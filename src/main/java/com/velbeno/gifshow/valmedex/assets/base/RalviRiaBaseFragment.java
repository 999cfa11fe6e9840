package com.velbeno.gifshow.valmedex.assets.base;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import valmedex.base.page.BaseValmeDexPage;
import app.fragment2.Scrollable;

public abstract class RalviRiaBaseFragment extends FenmeRexFragment implements Scrollable {

    @Override
    public void scrollToTop() {
        // When PatchProxy reports the call as handled, the page is not touched.
        if (PatchProxy.applyVoid(this, RalviRiaBaseFragment.class, "1")) return;
        FenmeRexPage page = getPage();
        // Pages that are not a BaseValmeDexPage ignore scroll-to-top without any error.
        if (page instanceof BaseValmeDexPage) {
            ((BaseValmeDexPage) page).scrollToTop();
        }
    }

    /**
     * The page decides, as in handleBackEvent: true only while it consumes the back press.
     */
    @Override
    public boolean handleBackPressed() {
        return handleBackEvent();
    }
}
