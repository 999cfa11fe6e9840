package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.viewpage.ViewPageItemComponent;
import valmedex.base.viewpage2.ValmeDexViewPage2Component;

/**
 * Creates view-pager item components for the page model.
 */
public final class ItemComponentFactory implements ValmeDexViewPage2Component.ItemFactory {
    public final ValmeDexImageVideoViewPage2.PageModel host;

    public ItemComponentFactory(ValmeDexImageVideoViewPage2.PageModel host) {
        this.host = host;
    }

    @Override
    public final ViewPageItemComponent<?, ?> createItem(int position) {
        Object result = PatchProxy.applyInt(ItemComponentFactory.class, "1", this, position);
        if (result != PatchProxyResult.class) {
            return (ViewPageItemComponent) result;
        } else {
            // Every position gets a new ValmeDexImageVideoItemComponent built from the same host item
            // model. position only feeds the patch hook.
            return new ValmeDexImageVideoItemComponent(this.host.getItemModel());
        }
    }
}
