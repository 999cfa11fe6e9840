/*
 * Stores a received cover and URL on an input. A video is then sent through
 * OmniUtil.normalizeInput with a ProcessCompleteCallback that carries the title, while a non-video
 * input is marked processed and the parameters are refreshed with code 11. This listener holds a
 * title instead of a source input, so nothing here restores an earlier input.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexTaskInput;

import valmedex.omni.editor.OmniUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CoverUrlWithTitleListener implements Function2 {
    public final ValmeDexTaskInput item;
    public final OmniEditViewModel manager;
    public final String title;

    public CoverUrlWithTitleListener(ValmeDexTaskInput valmeDexTaskInput, OmniEditViewModel omniEditViewModel, String title) {
        this.item = valmeDexTaskInput;
        this.manager = omniEditViewModel;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String cover = (String) o;
        String url = (String) o1;
        // This is the PatchProxy check for key 44: any result other than the marker ends the call
        // before cover and url are stored.
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "44")) {
            Object res = PatchProxy.apply(new Object[]{this.item, this.manager, this.title, cover, url}, null, OmniEditViewModel.class, "44");
            if (res != PatchProxyResult.class) {
                return (Unit) res;
            }
        }
        this.item.setCover(cover);
        this.item.setUrl(url);
        if (this.item.isVideo()) {
            // The title is only handed on to the completion callback, and this method does not
            // read it otherwise.
            OmniUtil.INSTANCE.normalizeInput(this.item, new ProcessCompleteCallback(this.item, this.manager, this.title));
        } else {
            this.item.setHaveProcess(true);
            this.manager.refreshParams(this.manager.taskInfo.getType(), 11);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "44");
        return result;
    }
}
