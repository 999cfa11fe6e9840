/*
 * Mutable style for one flex node. It holds enum settings for layout direction, flex direction,
 * justification, alignment, positioning and wrapping, and three StyleSpace boxes for padding,
 * margin and border. It also holds a grow factor, plus float arrays and separate edge fields for
 * insets and dimensions. The constructor fills every numeric slot except flexGrow with one shared
 * float. It also picks the enum defaults: column direction, flex-start justification and item
 * alignment, stretched content, relative positioning and no wrapping. The getters return the live
 * StyleSpace objects and arrays, so a caller who writes into them changes this style directly.
 */
package flexlayout;

import kotlin.collections.ArraysKt;

import com.kwai.kcmp.core.layout.FlexAlign;
import com.kwai.kcmp.core.layout.FlexDirection;
import com.kwai.kcmp.core.layout.FlexJustifyContent;
import com.kwai.kcmp.core.layout.FlexLayoutDirection;
import com.kwai.kcmp.core.layout.FlexPositionType;
import com.kwai.kcmp.core.layout.FlexWrap;
import com.kwai.kcmp.core.layout.StyleSpace;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFlexStyle.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlexStyle.kt\ncom/kwai/kcmp/core/layout/FlexStyle\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/kwai/kcmp/core/layout/ExtensionsKt\n*L\n1#1,126:1\n1#2:127\n10#3:128\n10#3:129\n10#3:130\n10#3:131\n10#3:132\n10#3:133\n*S KotlinDebug\n*F\n+ 1 FlexStyle.kt\ncom/kwai/kcmp/core/layout/FlexStyle\n*L\n21#1:128\n22#1:129\n24#1:130\n25#1:131\n27#1:132\n28#1:133\n*E\n")
public final class FlexStyle {
  @NotNull
  public FlexLayoutDirection layoutDirection;
  @NotNull
  public FlexDirection flexDirection;
  @NotNull
  public FlexJustifyContent justifyContent;
  @NotNull
  public FlexAlign alignItems;
  @NotNull
  public FlexAlign alignSelf;
  @NotNull
  public FlexAlign alignContent;
  @NotNull
  public FlexPositionType positionType;
  @NotNull
  public FlexWrap flexWrap;
  @NotNull
  public final StyleSpace padding;
  @NotNull
  public final StyleSpace margin;
  @NotNull
  public final StyleSpace border;
  /**
   * Stays 0 after construction, the only numeric setting that does not get the shared unset value.
   */
  public float flexGrow;
  /**
   * Sized at four entries by the constructor, and every entry starts at the unset value.
   */
  @NotNull
  public final float[] insets;
  /**
   * These four edge fields are stored apart from the insets array, although both start at the same
   * unset value.
   */
  public float left;
  public float top;
  public float right;
  public float bottom;
  /**
   * Two entries, both set to the unset value at construction.
   */
  @NotNull
  public final float[] dimensions;

  public FlexStyle() {
    super();
    this.layoutDirection = FlexLayoutDirection.INHERIT;
    this.flexDirection = FlexDirection.COLUMN;
    this.justifyContent = FlexJustifyContent.FLEX_START;
    this.alignItems = FlexAlign.FLEX_START;
    this.alignSelf = FlexAlign.AUTO;
    this.alignContent = FlexAlign.STRETCH;
    this.positionType = FlexPositionType.RELATIVE;
    this.flexWrap = FlexWrap.NOWRAP;
    this.padding = new StyleSpace();
    this.margin = new StyleSpace();
    this.border = new StyleSpace();
    float[] insetValues = new float[4];
    FloatCompanionObject companion = FloatCompanionObject.INSTANCE;
    // The int -4194304 is 0xffc00000. This one value is reused for every unset slot below, so all
    // of them share a single bit pattern.
    float undefined = Float.intBitsToFloat(-4194304);
    // Filling from index 0 to the full length covers every slot of the array.
    ArraysKt.fill(insetValues, undefined, 0, insetValues.length);
    this.insets = insetValues;
    float[] dimensionValues = new float[2];
    ArraysKt.fill(dimensionValues, undefined, 0, dimensionValues.length);
    this.dimensions = dimensionValues;
    // The edges get the same value as the insets array, but the storage is separate, so writing
    // one never updates the other.
    this.left = undefined;
    this.top = undefined;
    this.right = undefined;
    this.bottom = undefined;
  }

  @NotNull
  public final FlexAlign getAlignContent() {
    return this.alignContent;
  }

  @NotNull
  public final FlexAlign getAlignSelf() {
    return this.alignSelf;
  }

  /**
   * Returns the array itself rather than a copy, so writing through it changes this style.
   */
  @NotNull
  public final float[] getDimensions() {
    return this.dimensions;
  }

  public final float getFlexGrow() {
    return this.flexGrow;
  }

  @NotNull
  public final FlexDirection getFlexDirection() {
    return this.flexDirection;
  }

  @NotNull
  public final FlexWrap getFlexWrap() {
    return this.flexWrap;
  }

  @NotNull
  public final FlexJustifyContent getJustifyContent() {
    return this.justifyContent;
  }

  @NotNull
  public final StyleSpace getPadding() {
    return this.padding;
  }

  public final float getBottom() {
    return this.bottom;
  }

  public final float getRight() {
    return this.right;
  }

  public final float getTop() {
    return this.top;
  }

  public final float getLeft() {
    return this.left;
  }

  @NotNull
  public final StyleSpace getMargin() {
    return this.margin;
  }

  @NotNull
  public final float[] getInsets() {
    return this.insets;
  }

  @NotNull
  public final FlexPositionType getPositionType() {
    return this.positionType;
  }
}
