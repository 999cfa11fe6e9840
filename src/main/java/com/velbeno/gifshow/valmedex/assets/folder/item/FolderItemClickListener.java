/*
 * Runs the bound folder item model's action when the item view is clicked.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class FolderItemClickListener implements View.OnClickListener {
  public final FolderItemComponent.FolderItemComponentModel model;

  @Override
  public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, FolderItemClickListener.class, "1"))
      return;
    // This second PatchProxy check is keyed to the model class. The stored action runs only when
    // that check returns false.
    if (!PatchProxy.applyVoid(this.model, FolderItemComponent.FolderItemComponentModel.class, "3"))
      this.model.action.invoke();
  }

  public FolderItemClickListener(FolderItemComponent.FolderItemComponentModel model) {
    this.model = model;
  }
}
