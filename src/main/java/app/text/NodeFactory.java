/*
 * Shared factory that builds a new KNode on each call. It wraps a fresh NodeBuilder and uses
 * NodeInitializer's setup block, which configures nothing.
 */
package app.text;

import builder.NodeBuilder;

import com.kwai.kcmp.compose.ui.node.KNode;

public final class NodeFactory implements kotlin.jvm.functions.Function0 {
    public static final NodeFactory INSTANCE = new NodeFactory();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new KNode<>(new NodeBuilder(), false, NodeInitializer.INSTANCE, 2, null);
    }
}
