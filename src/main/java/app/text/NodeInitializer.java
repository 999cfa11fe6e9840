/*
 * Shared setup block for the nodes NodeFactory creates. It only checks that the NodeBuilder
 * receiver is non-null and configures nothing.
 */
package app.text;

import builder.NodeBuilder;

public final class NodeInitializer implements kotlin.jvm.functions.Function1 {
    public static final NodeInitializer INSTANCE = new NodeInitializer();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((NodeBuilder) obj, "$this$KNode");
        return kotlin.Unit.INSTANCE;
    }
}
