/*
 * Click handler that saves the bgView child of a held view as an image through
 * SuperCreatorShowDialog.saveImage, using the clicked view's Context and the name view_image.
 */
package app.valmedex.ui;

import android.content.Context;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorShowDialog;

public final class BackgroundImageClickListener implements View.OnClickListener {
  public final View bgView;
  public final SuperCreatorShowDialog dialog;

  public BackgroundImageClickListener(View view, SuperCreatorShowDialog superCreatorShowDialog) {
    this.bgView = view;
    this.dialog = superCreatorShowDialog;
  }

  @Override
  public final void onClick(View v) {
    if (!PatchProxy.applyVoidOneRefs(v, this, BackgroundImageClickListener.class, "1")) {
      View hideView = this.bgView.findViewById(R.id.bgView);
      SuperCreatorShowDialog superCreatorShowDialog = this.dialog;
      Context context = v.getContext();
      SuperCreatorShowDialog.Companion companion = SuperCreatorShowDialog.Companion;
      // If PatchProxy does not support SuperCreatorShowDialog, the save runs directly. Otherwise
      // it runs only when the PatchProxy call with the packed dialog, target view and context
      // returns false.
      if (!PatchProxy.isSupport(SuperCreatorShowDialog.class) || !PatchProxy.applyVoid(new Object[]{superCreatorShowDialog, hideView, context, null, 4, null}, null, SuperCreatorShowDialog.class, "7")) {
        superCreatorShowDialog.saveImage(hideView, context, "view_image");
      }
    }
  }
}
