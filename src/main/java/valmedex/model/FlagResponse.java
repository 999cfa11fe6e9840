/*
 * BaseResponse with a boolean under the JSON key data, which stays false when the key is absent.
 */
package valmedex.model;

public final class FlagResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public boolean data;

    public final boolean getData() {
        return this.data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }

}
