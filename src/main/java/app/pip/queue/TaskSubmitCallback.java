/*
 * Receives submission events for a PipTask: submit start, preempt success, preempt failure with
 * the other sub-biz, and resume. Every argument may be null.
 */
package app.pip.queue;

import piptask.PipTask;

public interface TaskSubmitCallback {
    void onPreemptFailed(@org.jetbrains.annotations.Nullable PipTask task, @org.jetbrains.annotations.Nullable String otherSubBiz);

    void onPreemptSucceed(@org.jetbrains.annotations.Nullable PipTask task);

    void onResume(@org.jetbrains.annotations.Nullable PipTask task);

    void onSubmitStart(@org.jetbrains.annotations.Nullable PipTask task);
}
