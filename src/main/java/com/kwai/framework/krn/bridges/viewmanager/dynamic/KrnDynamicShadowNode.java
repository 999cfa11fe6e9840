package com.kwai.framework.krn.bridges.viewmanager.dynamic;

import com.facebook.react.uimanager.LayoutShadowNode;

/**
 * The layout node of a dynamic host view: laid out as a plain view; its content is placed by the
 * host view itself.
 */
public class KrnDynamicShadowNode extends LayoutShadowNode {
}
