/*
 * Decides whether a waiting task may preempt the current queue head. A missing head, or a head
 * without a first task, always allows it, and only one combination of head state and incoming task
 * refuses it.
 */
package app.pip.queue;

import com.velbeno.gifshow.widget.pip.KsPipManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import piptask.PipTask;
import taskqueue.QueueEntry;

// 后台任务抢占规则
public final class BackgroundPreemptRule extends PreemptRule {

    @
    org.jetbrains.annotations.NotNull
    public static final BackgroundPreemptRule INSTANCE = new BackgroundPreemptRule();

    @Override
    public boolean canPreempt(@Nullable QueueEntry<PipTask> head, @NotNull PipTask prePreemptTask) {

        // Past this guard, head is non-null and its first task was non-null, so the later head
        // checks hold.
        if (headTaskIsNull(head)) return true;

        // 情况1：当前悬浮窗正在使用中
        final boolean isCurrentTaskFloat = head != null && head.getFirstTask() != null && head.getFirstTask().getType() != null && head.getFirstTask().getType().isPip();
        // 情况2：开关关闭且队首任务正在运行
        final boolean disableRestore = !KsPipManager.instance.getEnabledFlag().get() &&
                head != null && head.isHeadRunning();
        // 情况3：待抢占任务是悬浮窗任务，且其优先级数值大于队首
        final boolean insertingTaskIsMiniTask = prePreemptTask.getType().isFloating();
        final boolean insertingTaskPriorityLessThanHead = prePreemptTask.getPriority() > (head != null ? head.getPriority() : Integer.MAX_VALUE);

        // Refused only when all four hold. For example: the head's first task is pip, the enabled
        // flag is off, the head is running, and a floating task of priority 5 meets a head of
        // priority 3. A priority of 3 or less lets it through.
        return  !(isCurrentTaskFloat && disableRestore && insertingTaskIsMiniTask && insertingTaskPriorityLessThanHead);
    }
}
