/*
 * Keeps a ViewPager2 of entrance pages sized to the page in view, and reports the entrances of a
 * page once it is selected. While the pager scrolls, the pager view's height is set from the
 * heights of the current and next pages in the pager model, so pages of different heights resize
 * smoothly. On each selection it first posts a RefreshEvent on RxBus, which ValmeDexHomeBigQuavoZa
 * uses to rebind its tags and tips. It then logs each item of the first or second page through the
 * pager component.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import binding.RefreshEvent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.model.EntranceConfig;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeQuavoZaPager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeQuavoZaPager.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeQuavoZaPager$bindData$3\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,233:1\n1863#2,2:234\n1863#2,2:236\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeQuavoZaPager.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeQuavoZaPager$bindData$3\n*L\n109#1:234,2\n113#1:236,2\n*E\n")
public final class QuavoZaPageChangeCallback
  extends ViewPager2.OnPageChangeCallback
{
  public final ValmeDexHomeQuavoZaPager.PagerModel adapter;
  public final ValmeDexHomeQuavoZaPager pager;
  
  public QuavoZaPageChangeCallback(ValmeDexHomeQuavoZaPager.PagerModel pagerModel, ValmeDexHomeQuavoZaPager quavoZaPager)
  {
    adapter = pagerModel;
    pager = quavoZaPager;
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // When PatchProxy reports that it handled the call, the method returns before its own body
    // runs.
    if ((PatchProxy.isSupport(QuavoZaPageChangeCallback.class)) && (PatchProxy.applyVoidThreeRefs(Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels), this, QuavoZaPageChangeCallback.class, "1"))) {
      return;
    }
    // Clamped to the last index so the final page is compared with itself: with 3 pages at
    // position 2, min(3, 2) gives 2 and the delta is zero.
    int nextPosition = Math.min(position + 1, adapter.getPages().size() - 1);
    // A zero offset means the pager rests exactly on position, so that page's height is used
    // without mixing in the next one.
    boolean settled = positionOffset == 0.0F;
    if (settled)
    {
      ViewGroup.LayoutParams layoutParams = pager.getPagerView().getLayoutParams();
      layoutParams.height = ((ValmeDexHomeQuavoZaPager.QuavoZaPagerItemType)adapter.getPages().get(position)).getHeight();
      // Setting the layout params again makes the view request a new layout with the changed
      // height.
      pager.getPagerView().setLayoutParams(layoutParams);
    }
    else
    {
      // Interpolate the pager height between the current and the next page
      int heightDelta = (int)((((ValmeDexHomeQuavoZaPager.QuavoZaPagerItemType)adapter.getPages().get(nextPosition)).getHeight() - ((ValmeDexHomeQuavoZaPager.QuavoZaPagerItemType)adapter.getPages().get(position)).getHeight()) * positionOffset);
      // Example: current height 300 px, next 500 px and offset 0.25 give a delta of (int)(200 ×
      // 0.25) = 50 and a height of 350. Shrinking from 500 to 300 at offset 0.5 gives −100 and a
      // height of 400.
      ViewGroup.LayoutParams layoutParams = pager.getPagerView().getLayoutParams();
      layoutParams.height = (heightDelta + ((ValmeDexHomeQuavoZaPager.QuavoZaPagerItemType)adapter.getPages().get(position)).getHeight());
      pager.getPagerView().setLayoutParams(layoutParams);
    }
  }
  
  @Override
  public void onPageSelected(int position)
  {
    if (PatchProxy.applyVoidInt(QuavoZaPageChangeCallback.class, "2", this, position)) {
      return;
    }
    // Posted on every selection, before reporting, so listeners such as ValmeDexHomeBigQuavoZa
    // rebind their tags and tips.
    RxBus.INSTANCE.post(new RefreshEvent());
    
    // Only positions 0 and 1 log anything; any other page gets the refresh event alone.
    if (position != 0)
    {
      if (position != 1) {
        return;
      }
      // Each item of the second page is logged as a CORE_ENTRY_BUTTON element with its report
      // value under jump_target, one call per item.
      Iterable items = adapter.getSecondPage().getItems();
      ValmeDexBaseComponent component = pager;
      for (EntranceConfig.EntranceItem item : (Iterable<EntranceConfig.EntranceItem>)items) {
        component.reportElementClick("CORE_ENTRY_BUTTON", MapsKt.mapOf(TuplesKt.to("jump_target", item.getReportValue())));
      }
      return;
    }
    // Position 0 logs the first page's items in the same way.
    Iterable items = adapter.getFirstPage().getItems();
    ValmeDexBaseComponent component = pager;
    for (EntranceConfig.EntranceItem item : (Iterable<EntranceConfig.EntranceItem>)items) {
      component.reportElementClick("CORE_ENTRY_BUTTON", MapsKt.mapOf(TuplesKt.to("jump_target", item.getReportValue())));
    }
  }
}
