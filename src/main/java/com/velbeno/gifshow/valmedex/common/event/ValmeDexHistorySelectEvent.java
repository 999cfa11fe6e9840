/*
 * Bundles the details of a history selection: a source string, a work id, an uploaded asset item
 * and a work item. Each is nullable and set on its own, and nothing checks that they agree. Gson
 * maps the four fields by their keys. Java serialization, which uses the default computed
 * serialVersionUID here, succeeds only when each referenced item is null or itself Serializable.
 */
package com.velbeno.gifshow.valmedex.common.event;

import androidx.annotation.Keep;

import app.valmedex.assets.AssetItem;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ValmeDexHistorySelectEvent implements Serializable {
    @Nullable
    @SerializedName("eventFrom")
    public String eventFrom;

    /**
     * Read and written under the key "uploadInfo", not the field name, so JSON using "uploadItem"
     * leaves this null.
     */
    @Nullable
    @SerializedName("uploadInfo")
    public AssetItem uploadItem;

    @Nullable
    @SerializedName("workId")
    public String workId;

    /**
     * Also keyed differently from its field name, as "workInfo".
     */
    @Nullable
    @SerializedName("workInfo")
    public ValmeDexWorkItem workItem;

    @Nullable
    public final String getEventFrom() {
        return eventFrom;
    }

    @Nullable
    public final AssetItem getUploadItem() {
        return uploadItem;
    }

    @Nullable
    public final String getWorkId() {
        return workId;
    }

    @Nullable
    public final ValmeDexWorkItem getWorkItem() {
        return workItem;
    }

    public final void setEventFrom(@Nullable String eventFrom) {
        this.eventFrom = eventFrom;
    }

    public final void setUploadItem(@Nullable AssetItem uploadItem) {
        this.uploadItem = uploadItem;
    }

    public final void setWorkId(@Nullable String workId) {
        this.workId = workId;
    }

    public final void setWorkItem(@Nullable ValmeDexWorkItem workItem) {
        this.workItem = workItem;
    }
}
