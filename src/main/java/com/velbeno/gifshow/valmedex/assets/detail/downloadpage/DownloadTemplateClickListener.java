/*
 * Handles a tap on one template cover in the download dialog's template list. The tapped holder's
 * index is compared with the component's current item. A tap on the item that is already current
 * does nothing. Any other tap stores the template's id on the component, selects the holder and
 * scrolls to it. It then sends a Select intent to the component's view model and sets its
 * template-selected value to true.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;

import app.template.model.TemplateListResult;
import app.template.TemplateCoverView;
import app.template.TemplateItem;

import com.kwai.robust.PatchProxy;

public final class DownloadTemplateClickListener implements View.OnClickListener {
    public final ValmeDexDownloadDialogTemplateListComponent component;
    public final TemplateCoverView itemHolder;
    public final TemplateListResult.TemplateInfo templateItem;

    public DownloadTemplateClickListener(ValmeDexDownloadDialogTemplateListComponent component, TemplateCoverView itemHolder, TemplateListResult.TemplateInfo templateItem) {
        this.component = component;
        this.itemHolder = itemHolder;
        this.templateItem = templateItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean alreadySelected;
        if (PatchProxy.applyVoidOneRefs(view, this, DownloadTemplateClickListener.class, "1")) {
            return;
        }
        TemplateItem templateItem = this.component.currentItem;
        // A null current item means nothing is selected yet, so the tap goes ahead and selects
        // this holder.
        if (templateItem != null && templateItem.getCurrentIndex() == this.itemHolder.getIndex()) {
            alreadySelected = true;
        } else {
            alreadySelected = false;
        }
        if (!alreadySelected) {
            this.component.selectedTemplateId = this.templateItem.getId();
            this.component.selectItem(this.itemHolder);
            this.component.scrollToItem(this.itemHolder);
            ((ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState) this.component.getViewModel()).dispatchIntent(ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.ItemAction.Select.INSTANCE);
            ((ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState) this.component.getViewModel()).getTemplateSelected().setValue(Boolean.TRUE);
        }
    }
}
