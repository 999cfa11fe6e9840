/*
 * Forwards pager selection changes to a horizontal dots indicator, ignoring scroll and state
 * events.
 */
package com.velbeno.gifshow.valmedex.view;

import com.kwai.robust.PatchProxy;

import pager.PageDataModel;

public final class DotsPageListener implements PageDataModel.OnPageChangeListener {

  private final ValmeDexHorizontalDotsIndicator indicator;

  public DotsPageListener(ValmeDexHorizontalDotsIndicator indicator) {
    this.indicator = indicator;
  }
  @Override
  public void onSelectedChanged(int position, int size) {
    if (PatchProxy.applyVoidIntInt(DotsPageListener.class,"1",this,position,size)){return;}
    // Wraps the page index onto the dots: position 7 with 5 dots selects dot 2; dotCount must be
    // nonzero, since int modulo by zero throws ArithmeticException.
    indicator.setSelectedPosition(position % indicator.dotCount);
  }
  @Override public void onScrolled(int position, float offset, int offsetPixels) {}
  @Override public void onStateChanged(int state) {}
}
