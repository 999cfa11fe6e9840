/*
 * Server response that carries at most one folder. The JSON data object maps to FolderData, whose
 * singleFolder key holds a FolderInfo, and either level may be null when its key is absent.
 */
package app.valmedex.assets;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class FolderResponse extends BaseResponse {
    @SerializedName("data")
    @Nullable
    public FolderData data;

    @Nullable
    public final FolderData getData() {
        return this.data;
    }

    public static final class FolderData implements Serializable {
        @SerializedName("singleFolder")
        @Nullable
        public FolderInfo singleFolder;

        @Nullable
        public final FolderInfo getSingleFolder() {
            return this.singleFolder;
        }

        public final void setSingleFolder(@Nullable FolderInfo folderInfo) {
            this.singleFolder = folderInfo;
        }
    }
}
