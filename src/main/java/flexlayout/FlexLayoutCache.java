/*
 * FlexLayout subclass that adds one cached float, which starts out as the float built from the bit
 * pattern 0xffc00000.
 */
package flexlayout;

import com.kwai.kcmp.core.layout.FlexLayout;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFlexLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlexLayout.kt\ncom/kwai/kcmp/core/layout/FlexLayoutCache\n+ 2 Extensions.kt\ncom/kwai/kcmp/core/layout/ExtensionsKt\n*L\n1#1,73:1\n10#2:74\n*S KotlinDebug\n*F\n+ 1 FlexLayout.kt\ncom/kwai/kcmp/core/layout/FlexLayoutCache\n*L\n68#1:74\n*E\n")
public final class FlexLayoutCache extends FlexLayout {
  public float cachedSize;

  public FlexLayoutCache() {
    FloatCompanionObject unit = FloatCompanionObject.INSTANCE;
    // This is the same bit pattern FlexStyle gives its unset insets, dimensions and edges, because
    // -4194304 is 0xffc00000 as a 32-bit int.
    cachedSize = Float.intBitsToFloat(0xffc00000);
  }
}
