/*
 * Kotlin two-argument function taking a prompt string and an Integer count; it does no work and
 * returns Unit, after checking that the prompt is not null.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PromptUnitFunction2 implements Function2 {
   public static final PromptUnitFunction2 INSTANCE = new PromptUnitFunction2();

   @Override
   public final Object invoke(Object prompt, Object count) {
      String promptText = (String) prompt;
      Object patchResult = PatchProxy.applyObjectIntWithListener(ValmeDexImageEditSubmitComponent.ImageEditModel.class, "8", null, promptText, (Integer) count);
      Unit unit;
      // A result other than the PatchProxyResult.class sentinel is returned in place of the
      // default; otherwise onMethodExit is reported before returning.
      if (patchResult != PatchProxyResult.class) {
         unit = (Unit) patchResult;
      } else {
         Intrinsics.checkNotNullParameter(promptText, "prompt");
         unit = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexImageEditSubmitComponent.ImageEditModel.class, "8");
      }
      return unit;
   }
}
