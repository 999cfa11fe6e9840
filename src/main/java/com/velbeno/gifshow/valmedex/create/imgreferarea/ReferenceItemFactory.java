/*
 * Supplies reference-area pager pages: each position gets a new DoodleImageComponent built on the
 * view model's export model, and the position index is not used.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

import valmedex.viewpage.BaseViewPageItemComponent;

import valmedex.viewpage2.ViewPage2Component;

public final class ReferenceItemFactory implements ViewPage2Component.ComponentFactory {

    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceItemFactory(ValmeDexImageReferenceAreaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final BaseViewPageItemComponent<?, ?> createComponent(int i) {
        return new DoodleImageComponent(viewModel.getExportModel());
    }
}
