/*
 * Serializable paging request holding a page number, a page size and the timestamp of the first
 * query, each under the JSON key of the same name. The timestamp is a string here, while
 * WorkListPage carries firstQueryTimestamp as a long, so any value copied between them must be
 * converted.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class PageQuery implements Serializable {
    public static final long serialVersionUID = -138259168788968L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @com.google.gson.annotations.SerializedName("firstQueryTimestamp")
    @NotNull
    public String firstQueryTimestamp;

    /**
     * pageNo and pageSize have no initialiser and start at 0 until set.
     */
    @com.google.gson.annotations.SerializedName("pageNo")
    public int pageNo;

    @com.google.gson.annotations.SerializedName("pageSize")
    public int pageSize;

    public PageQuery() {
        if (PatchProxy.applyVoid(this, PageQuery.class, "1")) {
            return;
        }
        // Only the timestamp gets a default, the empty string; setFirstQueryTimestamp rejects
        // null.
        this.firstQueryTimestamp = "";
    }

    @NotNull
    public final String getFirstQueryTimestamp() {
        return this.firstQueryTimestamp;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setFirstQueryTimestamp(@NotNull String firstQueryTimestamp) {
        if (PatchProxy.applyVoidOneRefs(firstQueryTimestamp, this, PageQuery.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstQueryTimestamp, "<set-?>");
        this.firstQueryTimestamp = firstQueryTimestamp;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
