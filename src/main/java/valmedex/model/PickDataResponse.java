/*
 * Response whose own payload is the nullable ValmeDexTTSListResponseData under the JSON key
 * "data", added to the BaseResponse fields.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

public final class PickDataResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public ValmeDexTTSListResponseData data;

    @Nullable
    public final ValmeDexTTSListResponseData getData() {
        return this.data;
    }
}
