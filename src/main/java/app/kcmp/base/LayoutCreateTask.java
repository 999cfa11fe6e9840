/*
 * A deferred task bound to a ViewNode that binds the node's RenderNode to the node's pager id and
 * view id, then returns that RenderNode.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.ViewNode;

import kotlin.jvm.functions.Function0;

import render.RenderNode;

/**
 * 创建布局
 *
 */
public final class LayoutCreateTask implements Function0 {
    public final ViewNode owner;

    public LayoutCreateTask(ViewNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewNode baseView2 = this.owner;
        RenderNode renderNode = baseView2.getRenderNode();
        String pagerId = baseView2.getPagerId();
        renderNode.bind(pagerId, baseView2.viewId);
        return renderNode;
    }
}
