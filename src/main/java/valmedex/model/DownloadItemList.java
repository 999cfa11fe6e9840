/*
 * Serializable wrapper around a list of DownloadItem entries, read from the JSON key fileTypes.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DownloadItemList implements Serializable {

    @com.google.gson.annotations.SerializedName("fileTypes")
    @NotNull
    public ArrayList<DownloadItem> downloadItems;

    @NotNull
    public final ArrayList<DownloadItem> getDownloadItems() {
        return this.downloadItems;
    }

    public DownloadItemList() {
        if (PatchProxy.applyVoid(this, DownloadItemList.class, "1")) {
            return;
        }
        // Starts as an empty list, so a response without fileTypes yields zero items rather than
        // null.
        this.downloadItems = new ArrayList<>();
    }
}
