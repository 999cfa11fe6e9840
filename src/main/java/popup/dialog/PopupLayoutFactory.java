/*
 * Stores a layout resource id and hands out that inflated layout whenever the popup library asks
 * its view creator for a view.
 */
package popup.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * Inflates the given layout as the popup's view.
 */
public final class PopupLayoutFactory implements PopupInterface.ViewCreator {

  public final int layoutId;

  public PopupLayoutFactory(int id) {
    layoutId = id;
  }

  @Override
  public final View createView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle extra) {
    // With attachToRoot false, the parent only supplies layout params, and the returned view is
    // not yet added to it. The popup and extra arguments are not read.
    return inflater.inflate(layoutId, parent, false);
  }
}
