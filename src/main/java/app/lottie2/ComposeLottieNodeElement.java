/*
 * Describes a Lottie layer as a modifier element that holds a resource, a loop flag and a progress
 * value. create builds a fresh LottieNode from the three fields. update writes them onto an
 * existing LottieNode, where LottiePropsUpdater later reads them back as uri, repeat and speed.
 * Equality and hashing cover exactly the same three fields.
 */
package app.lottie2;

import app.kcmp.resource.ImageResource;
import app.layout.ModifierNodeElement;

import com.kwai.kcmp.compose.ui.Modifier2;

import compose.layer.InspectorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeLottieNodeElement extends ModifierNodeElement {
  public static final int $stable = 0;
  @NotNull
  public final ImageResource uri;
  public final boolean loop;
  public final double progress;

  public ComposeLottieNodeElement(@NotNull ImageResource uri, boolean loop, double progress) {
    this.uri = uri;
    this.loop = loop;
    this.progress = progress;
  }

  @Override
  public Modifier2.Node create() {
    return new LottieNode(uri, loop, progress);
  }

  @Override
  public void update(Modifier2.Node node) {
    Intrinsics.checkNotNullParameter(node, "node");
    ImageResource uri = this.uri;
    boolean loop = this.loop;
    double progress = this.progress;
    // The cast assumes the node came from create; any other node type throws ClassCastException
    // here.
    LottieNode lottieNode = (LottieNode) node;
    Intrinsics.checkNotNullParameter(uri, "uri");
    lottieNode.uri = uri;
    // The field names differ on the node: loop lands in repeat and progress lands in speed.
    lottieNode.repeat = loop;
    lottieNode.speed = progress;
  }

  @Override
  public void inspectableProperties(@NotNull InspectorInfo scope) {
    Intrinsics.checkNotNullParameter(scope, "<this>");
    scope.setName("composeLottieProps");
    scope.getProperties().set("uri", uri);
    scope.getProperties().set("loop", loop);
    scope.getProperties().set("progress", progress);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof ComposeLottieNodeElement)) return false;
    ComposeLottieNodeElement that = (ComposeLottieNodeElement) other;
    if (!Intrinsics.areEqual(uri, that.uri)) return false;
    if (loop != that.loop) return false;
    // Double.compare, unlike ==, treats two NaN values as equal and tells 0.0 from -0.0, which
    // matches Double.hashCode below.
    return Double.compare(progress, that.progress) == 0;
  }

  @Override
  public int hashCode() {
    int result = uri.hashCode();
    result = 31 * result + Boolean.hashCode(loop);
    result = 31 * result + Double.hashCode(progress);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ComposeLottieNodeElement(uri=" + uri + ", loop=" + loop + ", progress=" + progress + ")";
  }
}
