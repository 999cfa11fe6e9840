/*
 * A BaseResponse whose nullable "data" key Gson maps to a SwitchData, read through getData.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class CreativeInfoResponse extends BaseResponse{
    @SerializedName("data")
    @Nullable
    public SwitchData data;

    @Nullable
    public final SwitchData getData() {
        return this.data;
    }
}
