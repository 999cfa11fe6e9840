/*
 * Runnable that picks one visible video row and reports its adapter position through the
 * notifier's onVideoPosition. It walks the visible range from the bottom and considers only
 * VIDEO-type rows whose video container lies wholly inside the RecyclerView's on-screen area minus
 * bottom padding. The first such row that is a guide header or holds a successful task wins.
 * Adapter positions index dataList directly, and nothing is reported when no row qualifies.
 */
package omni;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airesponse.OmniItemData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VideoVisibilityChecker implements Runnable {
    public final RecyclerView recyclerView;

    /**
     * Read by adapter position, so its order follows the adapter's items.
     */
    public final List<OmniItemData> dataList;

    /**
     * Only onVideoPosition is read, at the moment run executes, so a callback set after
     * construction is still used.
     */
    public final OmniTaskNotifier notifier;

    public VideoVisibilityChecker(RecyclerView recyclerView, List<OmniItemData> dataList, OmniTaskNotifier notifier) {
        this.recyclerView = recyclerView;
        this.dataList = dataList;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        // A true result from PatchProxy replaces the whole run.
        if (PatchProxy.applyVoid(this, VideoVisibilityChecker.class, "1")) {
            return;
        }

        // 1. 获取必要的组件
        LinearLayoutManager layoutManager = null;
        RecyclerView.LayoutManager rawLayoutManager = this.recyclerView.getLayoutManager();
        if (rawLayoutManager instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) rawLayoutManager;
        }
        if (layoutManager == null) {
            return;
        }

        RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // 无效范围检查
        if (firstVisibleItem == RecyclerView.NO_POSITION ||
                lastVisibleItem == RecyclerView.NO_POSITION) {
            return;
        }

        // 2. 预先计算可见区域
        Rect recyclerViewRect = new Rect();
        // Global coordinates, matching the container rectangles measured below.
        recyclerView.getGlobalVisibleRect(recyclerViewRect);
        int visibleTop = recyclerViewRect.top;
        // Bottom padding is excluded, so a video under it is not fully visible; top padding is not
        // excluded.
        int visibleBottom = recyclerViewRect.bottom - recyclerView.getPaddingBottom();

        // 3. 从下往上遍历
        final int[] targetPosition = new int[]{-1};
        // Scanning bottom-up makes the lowest qualifying row win.
        for (int i = lastVisibleItem; i >= firstVisibleItem; i--) {
            // 跳过非视频类型
            if (i >= adapter.getItemCount() ||
                    adapter.getItemViewType(i) != ValmeDexOmniItemType.VIDEO.getValue()) {
                // Positions at or past adapter.getItemCount() are skipped as well as rows of any type other
                // than VIDEO.
                continue;
            }

            View itemView = layoutManager.findViewByPosition(i);
            if (itemView == null) continue;

            View videoContainer = itemView.findViewById(R.id.valmedex_video_container);
            if (videoContainer == null) continue;

            // 4. 检测视频容器的完全可见性
            Rect videoRect = new Rect();
            // Only the shown part is measured, so the height check catches clipping by a parent. A
            // 400-high container at 300 to 700 inside 200 to 1700 passes; showing only 300 to 650
            // gives height 350 and fails.
            videoContainer.getGlobalVisibleRect(videoRect);

            // 5. 使用预先计算的可见区域进行常数时间的边界检查
            boolean fullyVisible = videoRect.top >= visibleTop &&
                    videoRect.bottom <= visibleBottom &&
                    videoRect.height() == videoContainer.getHeight();

            // 6. 获取当前位置的数据项
            OmniItemData data = dataList.get(i);

            // 如果检测位置有引导
            if (fullyVisible && data.getLocalType() == KLOmniLocalType.GuideHeader) {
                targetPosition[0] = i;
                break;
            }

            // A non-guide row qualifies only when it is fully visible and its task reports
            // success.
            if (fullyVisible) {
                if (data.getTask()  != null && data.getTask().isSuccess()) {
                    targetPosition[0] = i;
                    break;
                }
            }
        }

        // 7. 回调
        if (targetPosition[0] != -1) {
            // A null callback makes the whole scan end without effect.
            Function1<? super Integer, Unit> callback = notifier.onVideoPosition;
            if (callback != null) {
                callback.invoke(targetPosition[0]);
            }
        }
    }
}
