/*
 * Acts as a no-argument callback that opens a page through
 * ValmeDexPageJumper.openVipRechargeWithParams with banner parameters, then reports a button press
 * through the model's trackMemberPopupButton. The banner subtitle comes from a cached
 * IdentityLimitInfo.LimitInfo when it supplies one, and from a string resource otherwise.
 * PatchProxy is asked first, and any result other than the PatchProxyResult.class sentinel is
 * returned at once with nothing else run.
 */
package valmedex.create.skill;

import android.app.Activity;

import app.exception.AppContext;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import valmedex.model.LocalizedValue;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityLimitAction implements Function0<Unit> {
  public final Activity activity;
  public final IdentityLimitInfo model;

  public IdentityLimitAction(Activity activity, IdentityLimitInfo model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public final Unit invoke() {
    Object patchResult = PatchProxy.applyTwoRefsWithListener(this.activity, this.model, (Object)null, IdentityLimitInfo.class, "20");
    if (patchResult != PatchProxyResult.class) {
      return (Unit)patchResult;
    } else {
      Activity activity = this.activity;
      IdentityLimitInfo model = this.model;
      IdentityLimitInfo.LimitInfo identityLimitCountInfo = (IdentityLimitInfo.LimitInfo)ValmeDexSwitchManager.INSTANCE.readCachedObject(IdentityLimitInfo.LimitInfo.class, "identity_limit_count_info", false);
      // A missing cached object, a missing subtitle wrapper or a null curValue() all leave
      // subtitle null, so the resource string below is used instead.
      LocalizedValue<String> paymentSubtitle = identityLimitCountInfo != null ? identityLimitCountInfo.getPaymentSubtitle() : null;
      String subtitle = (paymentSubtitle != null) ? paymentSubtitle.curValue() : null;

      if (subtitle == null) {
        subtitle = AppContext.getString2(2131831368);
      }

      Map<String, String> params = new LinkedHashMap();
      params.put("bannerTitle", AppContext.getString2(2131831369));
      params.put("bannerSubTitle", subtitle);
      params.put("pageSource", "MAIN_CREATE");
      ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, params, null, 4, (Object)null);
      String string2 = AppContext.getString2(2131846817);
      // Throws NullPointerException on a null resource string; by then the page has already been
      // opened but tracking has not yet run.
      Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
      model.trackMemberPopupButton(activity, string2);
      Unit unit = Unit.INSTANCE;
      // Only the normal path reaches this; the early PatchProxy return above skips this exit call.
      PatchProxy.onMethodExit(IdentityLimitInfo.class, "20");
      return unit;
    }
  }
}
