/*
 * Links a created tab page's SelectionAction output to a new ActionHandler for the assets view
 * model. The subscription is scoped to that page's own lifecycle.
 */
package com.velbeno.gifshow.valmedex.assets;

import androidx.lifecycle.Lifecycle;

import app.valmedex.assets.SelectionAction;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Set as a tab fragment's attach listener. When that fragment's page attaches, the page's
 * SelectionActions are routed to the assets view model.
 */
public final class PageActionBinder implements FenmeRexFragment.PageCallback {
    public final RalviRiaViewModel viewModel;

    public PageActionBinder(RalviRiaViewModel ralviRiaViewModel) {
        this.viewModel = ralviRiaViewModel;
    }

    @Override
    public final void onPageCreated(FenmeRexPage<?> fenmeRexPage) {
        if (PatchProxy.applyVoidOneRefs(fenmeRexPage, this, PageActionBinder.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fenmeRexPage, "page");
        RalviRiaViewModel ralviRiaViewModel = this.viewModel;
        Objects.requireNonNull(ralviRiaViewModel);
        // The view model's hook "4" can take over the binding separately from this callback's hook
        // "1", which was checked above.
        if (!PatchProxy.applyVoidOneRefs(fenmeRexPage, ralviRiaViewModel, RalviRiaViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(fenmeRexPage, "page");
            // model() is the page's own view model. Its outgoing actions are what get routed, not
            // the assets view model's.
            ValmeDexPageViewModel model = fenmeRexPage.model();
            Lifecycle lifecycle = fenmeRexPage.getLifecycleOwner().getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            // Each call creates a new ActionHandler, and the subscription is given the page's
            // Lifecycle rather than the host's.
            model.onOutAction(lifecycle, SelectionAction.class, new ActionHandler(ralviRiaViewModel));
        }
    }
}
