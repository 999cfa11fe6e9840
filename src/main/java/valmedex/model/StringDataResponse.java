/*
 * Response wrapper extending BaseResponse that keeps the JSON data value as a raw, nullable
 * string, with a getter and a setter.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

public final class StringDataResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "data")
    @Nullable
    public String data;

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }
}
