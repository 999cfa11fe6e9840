/*
 * Sets the shared RalviRiaOfAddFolderComponent.ViewModel invisible when the cancel view is
 * clicked, unless PatchProxy reports that it handled the click.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class CancelClickListener implements View.OnClickListener {
  public final RalviRiaOfAddFolderComponent.ViewModel model;

  @Override
  public final void onClick(View view) {
    // A true result from PatchProxy means the click is handled there, so the model's visibility is
    // left as it is.
    if (PatchProxy.applyVoidOneRefs(view, this, CancelClickListener.class, "1"))
      return;
    this.model.setVisible(false);
  }

  public CancelClickListener(RalviRiaOfAddFolderComponent.ViewModel viewModel) {
    this.model = viewModel;
  }
}
