/*
 * Extends BaseResponse with a non-null upload payload under "data".
 */
package valmedex.model

import com.google.gson.annotations.SerializedName

data class ValmeDexUploadFileResponse(
    @SerializedName("data")
    val `data`: UploadFileData
) : BaseResponse()
