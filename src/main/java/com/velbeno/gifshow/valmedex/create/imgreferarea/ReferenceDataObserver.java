/*
 * Reacts to a selection change in the reference list. It records the selected position, copies the
 * current item's type into the reference component's text and calls refreshMaskFlags. It then
 * applies PageTitleUpdater when the page title already contains a given string resource. The area
 * view model is the only state, and each step reads or writes one of its public models.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.exception.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.error2.PageTitleUpdater;

import app.valmedex.refer2.ReferImageItem;

import app.upload2.TitleBarViewModel;

public final class ReferenceDataObserver implements Function1 {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceDataObserver(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexImageReferenceAreaViewModel viewModel = this.viewModel;
        ValmeDexRecycleViewModel.OnSelectedAction event = (ValmeDexRecycleViewModel.OnSelectedAction) obj;
        // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // value becomes the result and the rest of the body, onMethodExit included, is skipped.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(viewModel, event, null, ValmeDexImageReferenceAreaViewModel.class, "25");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(event, "it");
        viewModel.selectModel.getSelected().setValue(event.getPosition());
        ReferImageItem referAreaItem = viewModel.listModel.getCurrentItem();
        // When there is no current item, the reference text keeps its previous value.
        if (referAreaItem != null) {
            viewModel.referenceComponent.getText().setValue(referAreaItem.getCurrentType());
        }
        viewModel.refreshMaskFlags();
        String title = ((TitleBarViewModel.TitleBarState) viewModel.stateModel.getUiData()).getTitle();
        String doneText = AppContext.string(2131837144);
        Intrinsics.checkNotNullExpressionValue(doneText, "string(...)");
        // The match is case-sensitive because ignoreCase is false. The title is rewritten only
        // when it already contains that string; otherwise it is left alone.
        if (StringsKt.contains(title, doneText, false)) {
            viewModel.stateModel.updateUi(new PageTitleUpdater(viewModel, event));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "25");
        return unit;
    }
}
