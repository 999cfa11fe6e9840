/*
 * Gson target for a bridge call: JSON "namespace" fills namespace and "name" fills method, each
 * staying null when absent.
 */
package bridge.permission;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class BridgeRequest {
    @SerializedName("namespace")
    @Nullable
    public String namespace;
    @SerializedName("name")
    @Nullable
    public String method;

    @Nullable
    public final String getNamespace() {
        return this.namespace;
    }
}
