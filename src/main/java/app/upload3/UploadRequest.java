package app.upload3;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of an upload notice, with the keys task_id and extraData.
 */
public class UploadRequest implements Serializable {
    /** Identifier of the upload task. */
    @SerializedName("task_id")
    public String mTaskId;

    /** Extra data supplied with the upload task. */
    @SerializedName("extraData")
    public String mExtraData;
}
