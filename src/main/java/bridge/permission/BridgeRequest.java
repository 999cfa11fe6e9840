package bridge.permission;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class BridgeRequest {
    @c_2("namespace")
    @Nullable
    public String namespace;
    /**
     * The JSON key "name" fills the method field.
     */
    @c_2("name")
    @Nullable
    public String method;

    @Nullable
    public final String getNamespace() {
        return this.namespace;
    }
}
