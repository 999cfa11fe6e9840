/*
 * Opens the asset search page when the search icon is clicked. It starts
 * ValmeDexSinglePageActivity hosting RalviRiaOfSearchPage for a result with request code 0,
 * passing the selected asset tab index and an edge-to-edge flag.
 */
package com.velbeno.gifshow.valmedex.assets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.search.RalviRiaOfSearchPage;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;

import java.util.Objects;


public final class SearchClickListener implements View.OnClickListener {
    public final RalviRiaViewModel viewModel;

    public SearchClickListener(RalviRiaViewModel ralviRiaViewModel) {
        viewModel = ralviRiaViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SearchClickListener.class, "1")) {
            return;
        }
        RalviRiaViewModel ralviRiaViewModel = viewModel;
        Objects.requireNonNull(ralviRiaViewModel);
        // The click does nothing until the tab source's uiData is initialized, because the
        // selected index is read from it. A patch on the view model's hook "5" also skips it.
        if (!PatchProxy.applyVoid(ralviRiaViewModel, RalviRiaViewModel.class, "5") && ralviRiaViewModel.tabSource.uiData.isInitialized()) {
            Activity activity = ralviRiaViewModel.getActivity();
            // With no activity available, the click does nothing.
            if (activity != null) {
                Intent intent = new Intent(activity, ValmeDexSinglePageActivity.class);
                intent.putExtra("component_page", RalviRiaOfSearchPage.class);
                intent.putExtra("asset_tab_index", ralviRiaViewModel.tabSource.getUiData().getSelectedIndex());
                intent.putExtra("edge2edge", true);
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
