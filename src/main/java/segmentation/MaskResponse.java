package segmentation;

import com.google.gson.annotations.SerializedName;

import valmedex.model.BaseResponse;

/**
 * The server's reply to a segmentation or tracking task; data is null when the server sent only a
 * message.
 */
public final class MaskResponse extends BaseResponse {
    @SerializedName("data")
    public MaskResponseData data;

    public final MaskResponseData getData() {
        return this.data;
    }
}
