/*
 * Forwards each value it is invoked with, cast to ZenreVelAction, to the presenter's handleAction
 * unless PatchProxy returns a replacement result, and returns Unit.
 */
package app.zenrevel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.ZenreVelTimeLineControllerModel;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a ZenreVelAction callback to a Kotlin Function1 that forwards to the presenter.
 */
public final class ZenreVelActionFunction implements Function1 {
   /**
    * Model whose handleAction receives every unpatched action.
    */
   public final ZenreVelTimeLineControllerModel presenter;

   @Override
   public final Object invoke(Object value) {
      ZenreVelTimeLineControllerModel presenter = this.presenter;
      // A value of any other type throws ClassCastException here, before any patch check.
      ZenreVelAction action = (ZenreVelAction) value;
      // A hot patch may replace the handling of the action.
      Object patched = PatchProxy.applyTwoRefsWithListener(presenter, action, null,
            ZenreVelTimeLineControllerModel.class, "14");
      Unit result;
      // PatchProxyResult.class marks "not patched"; any other object is returned as the result in
      // place of handling the action.
      if (patched != PatchProxyResult.class) {
         result = (Unit) patched;
      } else {
         Intrinsics.checkNotNullParameter(action, "action");
         presenter.handleAction(action);
         result = Unit.INSTANCE;
         // onMethodExit is reported only on the unpatched path, after handleAction returns.
         PatchProxy.onMethodExit(ZenreVelTimeLineControllerModel.class, "14");
      }
      return result;
   }

   public ZenreVelActionFunction(ZenreVelTimeLineControllerModel presenter) {
      this.presenter = presenter;
   }
}
