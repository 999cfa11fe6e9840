/*
 * Holds a process-wide singleton and a thread-safe, copy-on-write list of three built-in judges:
 * lifecycle status, event payload and DSL, registered in that order.
 */
package app.flywheel.condition;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class ConditionJudgeManager {
    @NotNull
    public static final ConditionJudgeManager INSTANCE = new ConditionJudgeManager();
    @NotNull
    public static final CopyOnWriteArrayList<ConditionJudge<?>> judges;

    static {
        CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
        list.add(new StatusConditionJudge());
        list.add(new EventPayloadConditionJudge());
        list.add(new DslConditionJudge());
        judges = list;
    }
}
