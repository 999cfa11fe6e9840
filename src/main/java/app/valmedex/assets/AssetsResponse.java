/*
 * Wraps one page of an assets listing from the server and adapts it to PagedList. It carries
 * status, message and the pcursor cursor for the next page. The items live inside the nullable
 * data object, so both list accessors go through it and return null when it is absent.
 * originalData hands back the response itself.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.media.ValmeDexAsset;
import paging.PagedList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AssetsResponse implements Serializable, PagedList<ValmeDexAsset> {
    @SerializedName("data")
    @Nullable
    public IdentityQuota data;
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    @NotNull
    public String message;
    /**
     * Cursor from the JSON key pcursor. The constructor starts it at the empty string, so
     * pageCursor has a non-null value before deserialization runs.
     */
    @SerializedName("pcursor")
    @NotNull
    public String pcursor;

    public AssetsResponse() {
        if (PatchProxy.applyVoid(this, AssetsResponse.class, "1")) {
            return;
        }
        this.message = "";
        this.pcursor = "";
    }

    @Nullable
    public final IdentityQuota getData() {
        return this.data;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final String getPcursor() {
        return this.pcursor;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    @NotNull
    public String pageCursor() {
        return this.pcursor;
    }

    @Override
    @Nullable
    public List<IdentityItem> getList() {
        IdentityQuota identityQuota;
        Object apply = PatchProxy.apply(this, AssetsResponse.class, "4");
        // Returns the elements list of data, or null when data is null, unless the hook supplies a
        // result.
        return apply != PatchProxyResult.class ? (List)apply : (identityQuota = this.data) != null ? identityQuota.getElementsList() : null;
    }

    @Override
    @Nullable
    public ArrayList<ValmeDexAsset> mutableList() {
        IdentityQuota identityQuota;
        Object apply = PatchProxy.apply(this, AssetsResponse.class, "5");
        if (apply != PatchProxyResult.class) {
            return (ArrayList)apply;
        } else {
            List list = (identityQuota = this.data) != null ? identityQuota.getElementsList() : null;
            // Only an ArrayList instance is returned. Any other List type gives null, even when
            // data holds elements.
            return list instanceof ArrayList ? (ArrayList)list : null;
        }
    }

    @Override
    @NotNull
    public Object originalData() {
        // Returns this response object itself, not a copy.
        return this;
    }

    public final void setData(@Nullable IdentityQuota identityQuota) {
        this.data = identityQuota;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setMessage(@NotNull String message) {
        if (!PatchProxy.applyVoidOneRefs(message, this, AssetsResponse.class, "2")) {
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            this.message = message;
        }
    }

    public final void setPcursor(@NotNull String pcursor) {
        if (!PatchProxy.applyVoidOneRefs(pcursor, this, AssetsResponse.class, "3")) {
            Intrinsics.checkNotNullParameter(pcursor, "<set-?>");
            this.pcursor = pcursor;
        }
    }
}
