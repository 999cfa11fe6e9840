/*
 * Gson model that maps a BaseResponse's "data" key to one nullable IdentityItem, read through
 * getData.
 */
package airesponse;

import app.valmedex.assets.IdentityItem;

import valmedex.model.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class DataResponse  extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public IdentityItem data;

    @Nullable
    public final IdentityItem getData(){

        return data;
    }
}
