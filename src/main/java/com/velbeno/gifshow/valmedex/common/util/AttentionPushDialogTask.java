package com.velbeno.gifshow.valmedex.common.util;

import app.insets.AttentionPushDialogAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched after a successful follow: decides from the stored show times
 * (loadTimestamps/saveTimestamps) whether the attention push sheet may show now, records the time
 * when it does, and hands the answer to the action. The sheet shows at most once a day.
 */
public final class AttentionPushDialogTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private static final long SHOW_INTERVAL_MS = 24L * 60 * 60 * 1000;

    public final AttentionPushDialogAction action;

    public AttentionPushDialogTask(AttentionPushDialogAction action, Continuation<? super AttentionPushDialogTask> continuation) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
        long now = System.currentTimeMillis();
        List<Long> timestamps = companion.loadTimestamps();
        List<Long> recent = new ArrayList<>();
        for (Long timestamp : timestamps) {
            if (now - timestamp < SHOW_INTERVAL_MS) {
                recent.add(timestamp);
            }
        }
        boolean show = recent.isEmpty();
        if (show) {
            recent.add(now);
        }
        companion.saveTimestamps(recent);
        action.invoke(show);
        return Unit.INSTANCE;
    }
}
