/*
 * Callback that stores a received cover and URL on an input, then branches on media type. A video
 * is passed to OmniUtil.normalizeInput with a MediaProcessListener that carries the same item,
 * manager and fallback source item. Any other input is marked processed, and the editor parameters
 * are refreshed at once with code 16.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexTaskInput;

import valmedex.omni.editor.OmniUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CoverUrlListener implements Function2 {
    public final ValmeDexTaskInput item;
    public final OmniEditViewModel manager;
    public final ValmeDexTaskInput sourceItem;

    public CoverUrlListener(ValmeDexTaskInput valmeDexTaskInput, OmniEditViewModel omniEditViewModel, ValmeDexTaskInput valmeDexTaskInput2) {
        this.item = valmeDexTaskInput;
        this.manager = omniEditViewModel;
        this.sourceItem = valmeDexTaskInput2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String cover = (String) o;
        String url = (String) o1;
        // This is the same PatchProxy short-circuit as in the other listeners, under key 49; a
        // non-marker result replaces the body.
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "49")) {
            Object res = PatchProxy.apply(new Object[]{this.item, this.manager, this.sourceItem, cover, url}, null, OmniEditViewModel.class, "49");
            if (res != PatchProxyResult.class) {
                return (Unit) res;
            }
        }
        this.item.setCover(cover);
        this.item.setUrl(url);
        if (this.item.isVideo()) {
            // For a video, haveProcess is not set here. MediaProcessListener either sets it or
            // restores sourceItem once normalization reports back.
            OmniUtil.INSTANCE.normalizeInput(this.item, new MediaProcessListener(this.item, this.manager, this.sourceItem));
        } else {
            this.item.setHaveProcess(true);
            this.manager.refreshParams(this.manager.taskInfo.getType(), 16);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "49");
        return result;
    }
}
