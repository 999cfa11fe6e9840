/*
 * Deferred task that makes the image view visible and then loads the config's imageUri into it.
 */
package popup.dialog;

import android.view.View;

import com.kwai.library.widget.compatimageview.CompatImageView;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class ImageBindRunnable implements Runnable {
  public final CompatImageView imageView;
  public final KSDialog.Config item;

  public ImageBindRunnable(CompatImageView imageView, KSDialog.Config item) {
    this.imageView = imageView;
    this.item = item;
  }

  @Override
  public final void run() {
    imageView.setVisibility(View.VISIBLE);
    // imageUri is read when run executes, not when the task is built, so a later change to the
    // config is picked up.
    imageView.setCompatImageUri(item.imageUri);
  }
}
