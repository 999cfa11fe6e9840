/*
 * Callback that computes a layout node's baseline from its width and height.
 */
package layout.node;

public interface BaselineFunction {
     float computeBaseline(LayoutNode2 layoutNode, float width, float height);
}
