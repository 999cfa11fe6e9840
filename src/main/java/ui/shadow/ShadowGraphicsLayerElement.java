/*
 * Describes a shadow modifier by elevation, shape, clip and two colors, and builds or refreshes
 * the node that applies it. create and update both wrap the element in a new
 * ShadowGraphicsLayerBlock. update also swaps that block into an existing ShadowGraphicsLayerNode
 * and pushes it to the node's layout node. equals and hashCode compare all five settings, and
 * inspectableProperties lists them under the name shadow.
 */
package ui.shadow;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import app.layout.ModifierNodeElement;
import app.layout.NodeUtils;

import compose.layer.InspectorInfo;

import units.DpUnits;

import graphics.Color2;
import graphics.GraphicsLayerScope;
import graphics.Shape;
import graphics.ShadowGraphicsLayerNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {
  /**
   * Elevation in dp, boxed through DpUnits for inspection and converted to pixels by the block.
   */
  public float elevation;
  @NotNull
  public Shape shape;
  public boolean clip;
  /**
   * Both shadow colors are packed into a long and handled through Color2 helpers.
   */
  public long ambientColor;
  public long spotColor;

  /**
   * Each call returns a new block that reads this element's fields when invoked rather than
   * copying them.
   */
  public final Function1<GraphicsLayerScope, Unit> createBlock() {
    return (Function1)(new ShadowGraphicsLayerBlock(this));
  }

  @Override
  public Modifier2.Node create() {
    return (new ShadowGraphicsLayerNode(this.createBlock()));
  }

  @Override
  public void update(Modifier2.Node node) {
    // The cast assumes the node came from create; any other node type throws ClassCastException.
    ShadowGraphicsLayerNode layerNode = (ShadowGraphicsLayerNode) node;
    Intrinsics.checkNotNullParameter(layerNode, "node");
    Function1<GraphicsLayerScope, Unit> block = this.createBlock();
    // The block is stored first, so the layout node receives the same instance that the node now
    // holds.
    layerNode.block = block;
    LayoutNode2 layoutNode = NodeUtils.nodeCoordinator(layerNode, 2).getLayoutNode();
    // If there is no layout node yet, only the stored block changes.
    if (layoutNode != null) {
      layoutNode.updateLayerBlock(layerNode.block, true);
    }
  }

  @Override
  public void inspectableProperties(@NotNull InspectorInfo info) {
    Intrinsics.checkNotNullParameter(info, "<this>");
    // Reports the modifier as shadow with all five settings, boxing the dp and color values into
    // their wrapper types.
    info.setName("shadow");
    info.getProperties().set("elevation", DpUnits.box(this.elevation));
    info.getProperties().set("shape", this.shape);
    info.getProperties().set("clip", this.clip);
    info.getProperties().set("ambientColor", Color2.box(this.ambientColor));
    info.getProperties().set("spotColor", Color2.box(this.spotColor));
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Compares the same five fields as hashCode, using the dp and color helpers for the unit-typed
    // values. A new field must be added here, to hashCode, to toString, to inspectableProperties
    // and to the block.
    if (this == other) {
      return true;
    } else if (!(other instanceof ShadowGraphicsLayerElement)) {
      return false;
    } else {
      if (!DpUnits.equalsImpl(this.elevation, ((ShadowGraphicsLayerElement)other).elevation)) {
        return false;
      } else if (!Intrinsics.areEqual(this.shape, ((ShadowGraphicsLayerElement)other).shape)) {
        return false;
      } else if (this.clip != ((ShadowGraphicsLayerElement)other).clip) {
        return false;
      } else if (!Color2.equalsImpl(this.ambientColor, ((ShadowGraphicsLayerElement)other).ambientColor)) {
        return false;
      } else {
        return Color2.equalsImpl(this.spotColor, ((ShadowGraphicsLayerElement)other).spotColor);
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds the five field hashes with multiplier 31, starting from h(elevation) * 31 + h(shape).
    // shape must be non-null, or this call throws.
    return (((DpUnits.hashCodeImpl(this.elevation) * 31 + this.shape.hashCode()) * 31 + Boolean.hashCode(this.clip)) * 31 + Color2.hashCodeImpl(this.ambientColor)) * 31 + Color2.hashCodeImpl(this.spotColor);
  }

  @Override
  @NotNull
  public String toString() {
    return "ShadowGraphicsLayerElement(elevation=" + DpUnits.toStringImpl(this.elevation) + ", shape=" + this.shape + ", clip=" + this.clip + ", ambientColor=" + Color2.toStringImpl(this.ambientColor) + ", spotColor=" + Color2.toStringImpl(this.spotColor) + ")";
  }
}
