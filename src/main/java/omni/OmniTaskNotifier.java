/*
 * Holds the list's callbacks and RecyclerView. notifySuccessTasks walks the visible rows and hands
 * each successful task to onTaskClick. Adapter positions index dataList directly, so dataList is
 * read in the adapter's order. VideoVisibilityChecker reads onVideoPosition from this object to
 * report the row it picks.
 */
package omni;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import airesponse.OmniItemData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OmniTaskNotifier {
    @Nullable
    public Function1<? super ValmeDexTaskRecord, Unit> onTaskClick;
    @Nullable
    public Function1<? super List<Integer>, Unit> onSelectionChanged;
    @Nullable
    public Function1<? super Integer, Unit> onVideoPosition;
    /**
     * Set from outside; while it is null, or lacks a LinearLayoutManager or adapter,
     * notifySuccessTasks does nothing.
     */
    @Nullable
    public RecyclerView recyclerView;

    /**
     * Visible rows 3 to 6, where row 4 is a TIME header and rows 3 and 6 hold successful tasks,
     * call onTaskClick twice, for rows 3 and 6, in that order.
     */
    public final void notifySuccessTasks(@NotNull List<OmniItemData> dataList) {
        if (PatchProxy.applyVoidOneRefs(dataList, this, OmniTaskNotifier.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(dataList, "dataList");

        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            LinearLayoutManager lm3 = (lm instanceof LinearLayoutManager) ? (LinearLayoutManager) lm : null;
            if (lm3 == null) {
                return;
            }

            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter == null) {
                return;
            }

            int first = lm3.findFirstVisibleItemPosition();
            int last = lm3.findLastVisibleItemPosition();
            // NO_POSITION is what the layout manager gives when no row is laid out.
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
                return;
            }

            int idx = first;
            if (first <= last) {
                while (true) {
                    // Positions past the adapter's last item skip the body but still reach the
                    // end-of-range check below.
                    if (idx <= adapter.getItemCount() - 1) {
                        // Negative and out-of-range positions are stepped over rather than ending
                        // the scan. Rows past the data (the adapter's footer row) are out of range
                        // too.
                        if (idx < 0 || idx >= dataList.size()) {
                            if (idx == last) {
                                break;
                            }
                            idx++;
                            continue;
                        }
                        // TIME header rows carry no task to report.
                        if (adapter.getItemViewType(idx) == ValmeDexOmniItemType.TIME.getValue()) {
                            if (idx == last) {
                                break;
                            }
                            idx++;
                            continue;
                        }

                        OmniItemData data = dataList.get(idx);
                        // Rows with no task, or whose task is not successful, are passed over
                        // without a call.
                        boolean isSuccess = data.getTask() != null && data.getTask().isSuccess();
                        if (isSuccess) {
                            Function1<? super ValmeDexTaskRecord, Unit> cb = this.onTaskClick;
                            if (cb != null) {
                                cb.invoke(data.getTask());
                            }
                        }
                    }
                    // Checking against last before incrementing makes the walk end at last,
                    // inclusive.
                    if (idx == last) {
                        break;
                    }
                    idx++;
                }
            }
        }
    }
}
