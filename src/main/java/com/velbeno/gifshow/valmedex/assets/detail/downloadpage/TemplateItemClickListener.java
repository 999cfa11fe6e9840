/*
 * Handles a tap on a template item. A tap on the index that is already selected is ignored.
 * Otherwise it drops the state's held subscriptions, clears the previous result, selects and
 * scrolls to the item, and then dispatches a Select intent.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.kwai.robust.PatchProxy;

import app.template.TemplateItem;

import templateview.TemplateItemView;

public final class TemplateItemClickListener implements android.view.View.OnClickListener {

    public final TemplateItemView itemView;

    public final ValmeDexDownloadDialogTemplateListComponent component;

    public TemplateItemClickListener(ValmeDexDownloadDialogTemplateListComponent component, TemplateItemView templateItem1) {
        this.component = component;
        this.itemView = templateItem1;
    }

    @Override
    public final void onClick(android.view.View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, TemplateItemClickListener.class, "1")) {
            return;
        }
        boolean selected = false;
        TemplateItem curItem = this.component.currentItem;
        // With no current item, any tap counts as a new selection.
        if (curItem != null && curItem.getCurrentIndex() == this.itemView.getIndex()) {
            selected = true;
        }
        if (selected) {
            return;
        }
        ((ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState) this.component.getViewModel())
            .disposables.clear();
        // The previous item's result is cleared before the new item is selected, so none of it
        // remains attached to the new selection.
        this.component.templateResult = null;
        this.component.selectItem(this.itemView);
        this.component.scrollToItem(this.itemView);
        ((ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState) this.component.getViewModel())
            .dispatchIntent(ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.ItemAction.Select.INSTANCE);
    }
}
