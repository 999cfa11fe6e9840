/*
 * Contract for evaluating a condition against a session and an optional context, either from raw
 * JSON, which implementations first parse into a typed config, or from that typed config directly.
 */
package app.flywheel.condition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;

import session.ConditionSession;

import context.ConditionContext;

public interface ConditionJudge<ConditionConfig>  {

    @Nullable
    public Boolean judgeJson(@NotNull ConditionSession session, @NotNull JsonObject jsonConfig,
                             @Nullable ConditionContext context);

    public boolean judgeConfig(@NotNull ConditionSession session, ConditionConfig typifiedConfig,
                               @Nullable ConditionContext context);
}
