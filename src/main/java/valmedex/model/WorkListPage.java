package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * One page of CommentItem2 results plus the paging state that comes with it.
 */
public final class WorkListPage implements Serializable {
    public static final long serialVersionUID = 6066507582036073856L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);
    /**
     * A long here, while PageQuery sends the same key as a String.
     */
    @qj.c_2("firstQueryTimestamp")
    public long firstQueryTimestamp;

    @qj.c_2("hasNext")
    public boolean hasNext;

    @NotNull
    @qj.c_2("list")
    public ArrayList<CommentItem2> list;

    @qj.c_2("pageNo")
    public int pageNo;

    @qj.c_2("pageSize")
    public int pageSize;

    @qj.c_2("start")
    public int start;

    @qj.c_2("total")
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
        // Defaults when nothing is set: start 1, pageSize 10, pageNo 0, total 0, hasNext false and
        // an empty list.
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

    /**
     * Replaces the list reference; the old list's items are not carried over.
     */
    public final void setList(@NotNull ArrayList<CommentItem2> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, WorkListPage.class, "2")) {
            return;
        }
        zi2.l0_2.p(list, "<set-?>");
        this.list = list;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(zi2.w_2 marker) {
            this();
        }
    }
}
