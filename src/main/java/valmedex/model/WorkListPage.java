/*
 * Serializable page of list results: the CommentItem2 entries, a hasNext flag, the paging position
 * (pageNo, pageSize, start, total) and the first query's timestamp as a long. The constructor sets
 * start to 1, pageSize to 10 and list to an empty list. When Gson builds the page through the
 * constructor, these defaults stay for any key the JSON leaves out.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class WorkListPage implements Serializable {
    public static final long serialVersionUID = 6066507582036073856L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);
    /**
     * A long here, while PageQuery holds the same key as a string.
     */
    @com.google.gson.annotations.SerializedName("firstQueryTimestamp")
    public long firstQueryTimestamp;

    /**
     * Defaults to false, so a response without this key reports no further page.
     */
    @com.google.gson.annotations.SerializedName("hasNext")
    public boolean hasNext;

    @NotNull
    @com.google.gson.annotations.SerializedName("list")
    public ArrayList<CommentItem2> list;

    /**
     * pageNo and total start at 0, while start starts at 1.
     */
    @com.google.gson.annotations.SerializedName("pageNo")
    public int pageNo;

    @com.google.gson.annotations.SerializedName("pageSize")
    public int pageSize;

    @com.google.gson.annotations.SerializedName("start")
    public int start;

    @com.google.gson.annotations.SerializedName("total")
    public int total;

    public final long getFirstQueryTimestamp() {
        return this.firstQueryTimestamp;
    }

    public final boolean getHasNext() {
        return this.hasNext;
    }

    @NotNull
    public final ArrayList<CommentItem2> getList() {
        return this.list;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getTotal() {
        return this.total;
    }

    public WorkListPage() {
        if (PatchProxy.applyVoid(this, WorkListPage.class, "1")) {
            return;
        }
        // If the patch hook handles construction, these defaults are skipped: start and pageSize
        // stay 0 and list stays null.
        this.start = 1;
        this.pageSize = 10;
        this.list = new ArrayList<>();
    }

    public final void setFirstQueryTimestamp(long firstQueryTimestamp) {
        this.firstQueryTimestamp = firstQueryTimestamp;
    }

    public final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setList(@NotNull ArrayList<CommentItem2> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, WorkListPage.class, "2")) {
            return;
        }
        // setList rejects null; the other setters assign primitives directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
