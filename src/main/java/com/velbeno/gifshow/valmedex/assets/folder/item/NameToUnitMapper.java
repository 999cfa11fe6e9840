/*
 * Singleton Function1 that checks its String argument is non-null and returns Unit. Its PatchProxy
 * hooks are keyed to RalviRiaOfAddFolderComponent.ViewModel with index "7", not to this class.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Default no-op callback that takes a folder name.
public final class NameToUnitMapper implements Function1 {
  public static final NameToUnitMapper instance = new NameToUnitMapper();

  @Override
  public final Object invoke(Object obj) {
    // The argument is cast to String first, so an argument of another type throws
    // ClassCastException before any check.
    Object o1 = PatchProxy.applyOneRefsWithListener((String) obj, null,
        RalviRiaOfAddFolderComponent.ViewModel.class, "7");
    if (o1 != PatchProxyResult.class)
      return (Unit) o1;
    // A null name throws here, even though the name is not used afterwards.
    Intrinsics.checkNotNullParameter((String) obj, "it");
    PatchProxy.onMethodExit(RalviRiaOfAddFolderComponent.ViewModel.class, "7");
    return Unit.INSTANCE;
  }
}
