package app.lottie2;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import yi2.p_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Applies the captured modifier to the layout node.
 */
public final class LottieModifierSetter implements p_2<LayoutNode2, Modifier2, b2_2> {
  public final Modifier2 modifier;

  public LottieModifierSetter(Modifier2 modifier) {
    this.modifier = modifier;
  }

  @Override
  public final b2_2 invoke(LayoutNode2 layoutNode2, Modifier2 modifier) {
    Modifier2 modifier2 = this.modifier;
    LayoutNode2 $this$set = layoutNode2;
    Modifier2 it = modifier;
    l0_2.p($this$set, "$this$set");
    l0_2.p(it, "it");
    // The modifier argument passed in is ignored; the captured one is applied.
    $this$set.setModifier(modifier2);
    return b2_2.a;
  }
}
