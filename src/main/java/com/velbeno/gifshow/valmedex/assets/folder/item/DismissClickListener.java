/*
 * Sets the shared view model invisible when the view is clicked, with the same behaviour as the
 * cancel handler, unless PatchProxy handles the click first.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DismissClickListener implements View.OnClickListener {
  public final RalviRiaOfAddFolderComponent.ViewModel model;

  @Override
  public final void onClick(View view) {
    // If PatchProxy returns true, the click counts as handled and visibility does not change.
    if (PatchProxy.applyVoidOneRefs(view, this, DismissClickListener.class, "1"))
      return;
    this.model.setVisible(false);
  }

  public DismissClickListener(RalviRiaOfAddFolderComponent.ViewModel viewModel) {
    this.model = viewModel;
  }
}
