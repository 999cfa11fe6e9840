/*
 * Carries two nullable costs for Gson, one for the bridge API list and one for refreshing it,
 * under snake_case keys; with no constructor, both start null.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BridgeApiCostInfo {

    @SerializedName("bridge_api_list_cost")
    @Nullable
    @FieldAnnotation
    public Long bridgeApiListCost;

    @SerializedName("refresh_bridge_api_list_cost")
    @Nullable
    @FieldAnnotation
    public Long refreshBridgeApiListCost;
}
