/*
 * Mirrors the background rule but applies when the enabled flag is on, and it ignores priority: a
 * floating incoming task is refused while a running head has a pip first task.
 */
package app.pip.queue;

import com.velbeno.gifshow.widget.pip.KsPipManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import piptask.PipTask;
import taskqueue.QueueEntry;

// 前台任务抢占规则
public final class ForegroundPreemptRule extends PreemptRule {

    @NotNull
    public static final ForegroundPreemptRule INSTANCE = new ForegroundPreemptRule();

    @Override
    public boolean canPreempt(@Nullable QueueEntry<PipTask> head, @NotNull PipTask prePreemptTask) {
        if (headTaskIsNull(head)) return true;

        // 情况1：当前悬浮窗正在使用中
        final boolean isCurrentTaskFloat = head != null && head.getFirstTask() != null && head.getFirstTask().getType() != null && head.getFirstTask().getType().isPip();
        // 情况2：开关开启且队首任务正在运行
        final boolean enableRestore = KsPipManager.instance.getEnabledFlag().get() &&
                head != null && head.isHeadRunning();
        // 情况3：待抢占任务是悬浮窗任务
        final boolean insertingTaskIsMiniTask = prePreemptTask.getType().isFloating();

        // Example: flag on, running head with a pip first task, and a floating task arrives, so
        // the result is false whatever the priorities. Turning the flag off, or a non-floating
        // task, gives true.
        return !(isCurrentTaskFloat && enableRestore && insertingTaskIsMiniTask);

    }
}
