/*
 * Callback given to the selection panel in edit mode: it sets the input view model's selected
 * index to the page index it receives and then reloads the input items.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageIndexHandler implements Function1<Integer, Unit> {
    public final OmniEditViewModel viewModel;

    public PageIndexHandler(OmniEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Integer index) {
        // Unboxing happens before the PatchProxy check, so a null Integer throws
        // NullPointerException here.
        int pageIndex = index;
        Object apply = PatchProxy.applyObjectIntWithListener(OmniEditViewModel.class, "55", null, viewModel, pageIndex);
        if (apply != PatchProxyResult.class) {
            return (Unit)apply;
        }

        viewModel.inputViewModel.setSelectedIndex(pageIndex);
        viewModel.inputViewModel.reloadItems();
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "55");
        return result;
    }
}
