/*
 * A delegatable node with a single refresh callback.
 */
package ui.shadow;

import com.kwai.kcmp.compose.ui.node.DelegatableNode;

public interface LayoutModifierNode extends DelegatableNode {
  void refresh();
}
