/*
 * Keyboard callback that moves the dialog's content up by half the keyboard height while the
 * keyboard is shown, and back to 0 when it hides.
 */
package popup.dialog;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.internal.KeyboardListenerRegistry;

public class DialogOffsetListener implements KeyboardListenerRegistry.KeyboardHeightCallback {

  public final KSDialog dialog;

  public DialogOffsetListener(KSDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onKeyboardShown(int keyboardHeight) {
    // The shift right by one halves the height. Example: 800 px gives a translation of -400.
    this.dialog.contentView.setTranslationY(-(keyboardHeight >> 1));
  }

  @Override
  public void onKeyboardHidden(int keyboardHeight) {
    this.dialog.contentView.setTranslationY(0.0F);
  }
}
