/*
 * Acts as a no-argument callback that reports one button press through
 * IdentityLimitInfo.trackMemberPopupButton, with its label read from a string resource, and
 * returns Unit. PatchProxy is asked first under key "19", and any result other than the
 * PatchProxyResult.class sentinel is returned instead, with no tracking.
 */
package valmedex.create.skill;

import android.app.Activity;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSubmitErrorAction implements Function0<Unit> {
  public final IdentityLimitInfo model;
  public final Activity activity;

  public ShowSubmitErrorAction(IdentityLimitInfo model, Activity activity) {
    this.model = model;
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    Object patchResult = PatchProxy.applyTwoRefsWithListener(this.model, this.activity, (Object)null, IdentityLimitInfo.class, "19");
    if (patchResult != PatchProxyResult.class) {
      return (Unit)patchResult;
    } else {
      String confirm = AppContext.getString2(2131841571);
      // A null resource string throws NullPointerException here, so tracking never receives a null
      // label.
      Intrinsics.checkNotNullExpressionValue(confirm, "string(...)");
      this.model.trackMemberPopupButton(this.activity, confirm);
      Unit unit = Unit.INSTANCE;
      PatchProxy.onMethodExit(IdentityLimitInfo.class, "19");
      return unit;
    }
  }
}
