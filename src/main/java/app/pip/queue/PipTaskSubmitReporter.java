/*
 * Turns submission events for a PipTask into stat reports. Each callback ignores a null task,
 * builds a JSON payload from the task's fields through buildReport, and sends it under a fixed
 * event name together with the task id.
 */
package app.pip.queue;

import app.exception.JsonBuilder;

import piptask.PipTask;
import stat.StatReporter;

import kotlin.jvm.internal.Intrinsics;

public final class PipTaskSubmitReporter implements TaskSubmitCallback {

    
    /**
     * Booleans go out as 1 or 0 and status as its integer form. queue_type is always the literal
     * foreground, and otherSubBiz is written as given, null included.
     */
    public final String buildReport(final PipTask task, final String otherSubBiz) {
        final JsonBuilder builder = JsonBuilder.create();
        builder.putString("task_type", task.getType().toString());
        builder.putNumber("wait_acceptable", task.isWaitAcceptable() ? 1 : 0);
        builder.putString("task_id", task.getTaskId());
        builder.putString("sub_biz", task.getSubBiz());
        builder.putNumber("priority", task.getPriority());
        builder.putNumber("exclusive", task.isExclusive() ? 1 : 0);
        builder.putNumber("status", task.getStatus().toInt());
        builder.putString("other_sub_biz", otherSubBiz);
        builder.putString("queue_type", "foreground");
        final String jsonString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
        return jsonString;
    }

    /**
     * The incoming otherSubBiz is always overwritten: bit 0x2 of n set gives an empty string,
     * otherwise null. Every caller here passes n = 2, so those reports carry other_sub_biz as an
     * empty string.
     */
    public static String buildReportDefault(final PipTaskSubmitReporter pipTaskSubmitReporter, final PipTask task, String otherSubBiz, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            otherSubBiz = "";
        } else {
            otherSubBiz = null;
        }
        return pipTaskSubmitReporter.buildReport(task, otherSubBiz);
    }

    @Override
    public void onPreemptFailed(@org.jetbrains.annotations.Nullable PipTask task, @org.jetbrains.annotations.Nullable String otherSubBiz) {
        if (task == null) {
            return;
        }
        // Only the failure event forwards the caller's otherSubBiz unchanged instead of going
        // through buildReportDefault.
        StatReporter.report("ks_pip_task_submit_result_preempt_failed", this.buildReport(task, otherSubBiz), task.getTaskId(), null, 8, null);
    }

    @Override
    public void onPreemptSucceed(@org.jetbrains.annotations.Nullable PipTask task) {
        if (task == null) {
            return;
        }
        StatReporter.report("ks_pip_task_submit_result_preempt_succeed", buildReportDefault(this, task, null, 2, null), task.getTaskId(), null, 8, null);
    }

    @Override
    public void onResume(@org.jetbrains.annotations.Nullable PipTask task) {
        if (task == null) {
            return;
        }
        StatReporter.report("ks_pip_task_submit_result_resume", buildReportDefault(this, task, null, 2, null), task.getTaskId(), null, 8, null);
    }

    @Override
    public void onSubmitStart(@org.jetbrains.annotations.Nullable PipTask task) {
        if (task == null) {
            return;
        }
        StatReporter.report("ks_pip_task_submit_start", buildReportDefault(this, task, null, 2, null), task.getTaskId(), null, 8, null);
    }
}
