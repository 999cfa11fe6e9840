/*
 * Shared stateless view callback, used through INSTANCE. Unless PatchProxy supplies a result, it
 * only signals method exit and returns Unit, so the view passed in is left untouched.
 */
package app.valmedex.detail;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ViewClickHandler implements Function1<View, Unit> {
  public static final ViewClickHandler INSTANCE =  new ViewClickHandler();
  @org.jetbrains.annotations.NotNull
  @Override
  public final Unit invoke(@org.jetbrains.annotations.NotNull View it) {
    Object result = PatchProxy.applyOneRefsWithListener(it, null, OmniItemComponent.class,
         "15");
    if (result != PatchProxyResult.class) {
      return (Unit) result;
    }

    PatchProxy.onMethodExit(OmniItemComponent.class, "15");
    return Unit.INSTANCE;
  }
}
