/*
 * Picks the prompt text for a task from its arguments: submit_prompt when present, otherwise
 * rich_prompt, otherwise null. The incoming realName is used only as an argument to PatchProxy.
 */
package valmedex.prompt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import quanotro.NameResolver;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitOrQuanoTroProcessor implements NameResolver {

    @Override
    @Nullable
    public String resolve(@Nullable String realName, @NotNull ValmeDexTaskInfo taskInfo) {
        Object result = PatchProxy.applyTwoRefs(realName, taskInfo, this, SubmitOrQuanoTroProcessor.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        Map<String, String> argumentsMap = taskInfo.getArgumentsMap();
        String string = argumentsMap.get("submit_prompt");
        // Only a missing or null submit_prompt falls back to rich_prompt; an empty string is
        // returned as is.
        if (string == null) {
            string = argumentsMap.get("rich_prompt");
        }
        return string;
    }
}
