/*
 * Stateless singleton Function0 that does nothing and returns Unit. It is the default action of
 * FolderItemComponentModel.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
  public static final UnitProvider instance = new UnitProvider();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
