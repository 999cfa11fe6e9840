/*
 * FrameLayout subclass that carries a public context and back-press callback; its protected
 * constructor passes null to the superclass.
 */
package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;

import backpress.BackPressable;

public class CardLayout extends FrameLayout {
  public Context context;
  public BackPressable callback;

  protected CardLayout() {
    super(null);
  }
}
