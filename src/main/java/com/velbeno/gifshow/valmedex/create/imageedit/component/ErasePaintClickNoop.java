/*
 * Exposes one eagerly created listener through the static instance field, so views can share it
 * instead of each allocating a new one.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

// Click listener that intentionally does nothing.
public final class ErasePaintClickNoop implements View.OnClickListener {
  public static final ErasePaintClickNoop instance;

  @Override
  public final void onClick(View view) {
  }

  static {
    instance = new ErasePaintClickNoop();
  }
}
