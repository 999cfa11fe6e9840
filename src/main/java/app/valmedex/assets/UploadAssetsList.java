/*
 * Holds the uploaded assets read from the JSON key uploadAssetsList. The list starts out empty, so
 * the getter returns a list even before any data is applied.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class UploadAssetsList implements Serializable {
    @SerializedName("uploadAssetsList")
    @NotNull
    public ArrayList<AssetItem> assetsList;

    @NotNull
    public final ArrayList<AssetItem> getAssetsList() {
        return this.assetsList;
    }

    public UploadAssetsList() {
        if (PatchProxy.applyVoid(this, UploadAssetsList.class, "1")) {
            return;
        }
        this.assetsList = new ArrayList<>();
    }
}
