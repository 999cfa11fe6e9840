/*
 * Acts as a no-argument callback that fills bannerTitle, bannerSubTitle and pageSource, opens a
 * page through ValmeDexPageJumper.openVipRechargeWithParams, reports a button press through
 * trackMemberPopupButton, and then runs an optional onComplete callback. The subtitle comes from
 * the cached IdentityLimitInfo.LimitInfo when present and from a string resource otherwise.
 * PatchProxy is asked first with all three fields, and any result other than the
 * PatchProxyResult.class sentinel is returned with nothing else run.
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

public final class IdentityLimitActionWithCallback implements Function0<Unit> {
  public final Activity activity;
  public final IdentityLimitInfo model;
  /**
   * Raw Function0 that may be null; its return value is ignored.
   */
  public final Function0 onComplete;

  public IdentityLimitActionWithCallback(Activity activity, IdentityLimitInfo model, Function0 onComplete) {
    this.activity = activity;
    this.model = model;
    this.onComplete = onComplete;
  }

  @Override
  public final Unit invoke() {
    Object patchResult =
        PatchProxy.applyThreeRefsWithListener(this.activity, this.model, this.onComplete, (Object)null, IdentityLimitInfo.class, "17");
    if (patchResult != PatchProxyResult.class) {
      return (Unit)patchResult;
    } else {
      Activity activity = this.activity;
      IdentityLimitInfo model = this.model;
      Function0 onComplete = this.onComplete;
      IdentityLimitInfo.LimitInfo identityLimitCountInfo = (IdentityLimitInfo.LimitInfo)ValmeDexSwitchManager.INSTANCE.readCachedObject(IdentityLimitInfo.LimitInfo.class, "identity_limit_count_info", false);
      // Each null step in this chain, whether no cached object, no subtitle wrapper or a null
      // current value, leads to the resource fallback below.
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
      // Throws NullPointerException on a null resource string, after the jump but before tracking
      // and onComplete.
      Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
      model.trackMemberPopupButton(activity, string2);
      // onComplete runs last, so an exception in the jump or tracking step means it never runs.
      if (onComplete != null) {
        onComplete.invoke();
      }

      Unit unit = Unit.INSTANCE;
      PatchProxy.onMethodExit(IdentityLimitInfo.class, "17");
      return unit;
    }
  }
}
