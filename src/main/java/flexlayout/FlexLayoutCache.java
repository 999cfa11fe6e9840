package flexlayout;

import com.kwai.kcmp.core.layout.FlexLayout;

import zi2.a0_2;
import zi2.r1_2;

@r1_2("SMAP\nFlexLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlexLayout.kt\ncom/kwai/kcmp/core/layout/FlexLayoutCache\n+ 2 Extensions.kt\ncom/kwai/kcmp/core/layout/ExtensionsKt\n*L\n1#1,73:1\n10#2:74\n*S KotlinDebug\n*F\n+ 1 FlexLayout.kt\ncom/kwai/kcmp/core/layout/FlexLayoutCache\n*L\n68#1:74\n*E\n")
public final class FlexLayoutCache extends FlexLayout {
  public float cachedSize;

  public FlexLayoutCache() {
    a0_2 unit = a0_2.a;
    // This bit pattern is a NaN, marking the size as unset. Test it with Float.isNaN, since NaN
    // never equals itself.
    cachedSize = Float.intBitsToFloat(0xffc00000);
  }
}
