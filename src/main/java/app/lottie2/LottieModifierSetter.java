/*
 * Applies a fixed modifier to a layout node: invoke sets the modifier it captured at construction,
 * and it only null-checks the modifier argument without ever using it.
 */
package app.lottie2;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LottieModifierSetter implements Function2<LayoutNode2, Modifier2, Unit> {
  public final Modifier2 modifier;

  public LottieModifierSetter(Modifier2 modifier) {
    this.modifier = modifier;
  }

  @Override
  public final Unit invoke(LayoutNode2 layoutNode2, Modifier2 modifier) {
    Modifier2 modifier2 = this.modifier;
    LayoutNode2 $this$set = layoutNode2;
    Modifier2 it = modifier;
    Intrinsics.checkNotNullParameter($this$set, "$this$set");
    Intrinsics.checkNotNullParameter(it, "it");
    // Because this line reads the captured field rather than it, the captured chain is what the
    // node receives.
    $this$set.setModifier(modifier2);
    return Unit.INSTANCE;
  }
}
