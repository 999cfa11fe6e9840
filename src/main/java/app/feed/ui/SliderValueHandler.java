/*
 * Feeds slider progress into the page's adapter model. Each float value is stored in a shared
 * SideOpenSize object, which is then dispatched as a lifecycle intent.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;

import app.valmedex.ui2.DetailFeedItemViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SliderValueHandler implements Function1 {
  public final DetailFeedItemViewModel.SideOpenSize sliderState;
  public final DetailFeedPageViewModel presenter;

  @Override
  public final Object invoke(Object obj) {
    // The argument is unboxed from Float, so a null value throws before the patch check.
    float floatValue = (Float) obj;
    // Only consult the hotfix proxy when a patch supports this call
    if (PatchProxy.isSupport2(DetailFeedPageViewModel.class, "15")) {
      Object proxyResult = PatchProxy.applyThreeRefsWithListener(this.sliderState, this.presenter, Float.valueOf(floatValue), null, DetailFeedPageViewModel.class, "15");
      if (proxyResult != PatchProxyResult.class) {
        return (Unit) proxyResult;
      }
    }
    // The same SideOpenSize instance is changed and sent on every call, so any receiver that keeps
    // it sees later values. For example, 0.3f then 0.7f leaves percent at 0.7f.
    DetailFeedItemViewModel.SideOpenSize sideOpenSize = this.sliderState;
    sideOpenSize.percent = floatValue;
    this.presenter.adapterModel.dispatchLifecycleIntent(sideOpenSize);
    PatchProxy.onMethodExit(DetailFeedPageViewModel.class, "15");
    return Unit.INSTANCE;
  }

  public SliderValueHandler(DetailFeedItemViewModel.SideOpenSize sideOpenSize, DetailFeedPageViewModel detailFeedPageViewModel) {
    this.sliderState = sideOpenSize;
    this.presenter = detailFeedPageViewModel;
  }
}
