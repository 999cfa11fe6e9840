package app.text;

import builder.NodeBuilder;

public final class NodeInitializer implements yi2.Function1 {
    public static final NodeInitializer INSTANCE = new NodeInitializer();

    @Override // yi2.Function1
    public final Object invoke(Object obj) {
        // Only checks that the builder is non-null. No configuration is applied.
        zi2.Intrinsics.checkNotNullParameter((NodeBuilder) obj, "$this$KNode");
        return zh2.Unit.INSTANCE;
    }
}
