/*
 * Wraps a folder-list response so it can be consumed as a paged list. The folders live in the
 * nested FolderData, and getList and mutableList both hand out that same ArrayList. pageCursor
 * returns a fixed value.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;
import paging.PagedList;
import com.google.gson.annotations.SerializedName;

public final class FolderPage extends BaseResponse implements PagedList<FolderInfo> {

    @SerializedName("data")
    @NotNull
    public FolderData data;

    public static final class FolderData implements Serializable {

        /**
         * Read as sent and not kept in step with folders, so folderCount and folders.size() can
         * differ.
         */
        @SerializedName("folderCount")
        public int folderCount;

        @SerializedName("folders")
        @NotNull
        public ArrayList<FolderInfo> folders;

        public FolderData() {
            if (PatchProxy.applyVoid(this, FolderData.class, "1")) {
                return;
            }
            // Starts with an empty list so getFolders and the paging methods have a list to return
            // before any data is filled in.
            this.folders = new ArrayList<>();
        }

        public final int getFolderCount() {
            return this.folderCount;
        }

        @NotNull
        public final ArrayList<FolderInfo> getFolders() {
            return this.folders;
        }
    }

    public FolderPage() {
        if (PatchProxy.applyVoid(this, FolderPage.class, "1")) {
            return;
        }
        // Creating data here gives getList and mutableList a FolderData to read from on a newly
        // built page.
        this.data = new FolderData();
    }

    @NotNull
    public final FolderData getData() {
        return this.data;
    }

    @Override
    @Nullable
    public List<FolderInfo> getList() {
        Object apply = PatchProxy.apply(this, FolderPage.class, "2");
        // Returns the live list, not a copy, so callers see, and can cause, the same changes that
        // mutableList exposes.
        return apply != PatchProxyResult.class ? (List) apply : this.data.getFolders();
    }

    @Override
    @Nullable
    public ArrayList<FolderInfo> mutableList() {
        Object apply = PatchProxy.apply(this, FolderPage.class, "3");
        // Same instance as getList returns, so elements added or removed through it appear in
        // later getList results.
        return apply != PatchProxyResult.class ? (ArrayList) apply : this.data.getFolders();
    }

    // Folders arrive in a single page
    @Override
    @NotNull
    public String pageCursor() {
        return "no_more";
    }
}
