/*
 * Resolves a display prompt for multi-shot tasks. resolve returns the given name unchanged unless
 * the task's arguments set customize_multi_shots to the string "true" and supply a non-empty
 * multi_shots_prompt. In that case the JSON is parsed with Gson into a KlMultiShortPrompt and each
 * shot is rendered as a header followed by its text, one shot per line. A parse failure is logged
 * and yields null, which resolve then returns in place of the original name.
 */
package valmedex.prompt;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.utility.KLogger;

import java.util.Iterator;
import java.util.Map;

import json.JsonSerializer;

import valmedex.model.KlMultiShortPrompt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import quanotro.NameResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKlShotPromptProcessor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KlShotPromptProcessor.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/process/KlShotPromptProcessor\n+ 2 JsonExt.kt\ncom/kwai/middleware/skywalker/ext/JsonExtKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,57:1\n97#2:58\n1872#3,3:59\n*S KotlinDebug\n*F\n+ 1 KlShotPromptProcessor.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/process/KlShotPromptProcessor\n*L\n34#1:58\n39#1:59,3\n*E\n")
public final class ShotPromptProcessor implements NameResolver {

    /**
     * Log tag used when parsing the shots prompt fails.
     */
    @NotNull
    public String tag;

    public ShotPromptProcessor() {
        if (PatchProxy.applyVoid(this, ShotPromptProcessor.class, "1")) {
            return;
        }
        tag = "KlShotPromptProcessor";
    }

    @Override
    @Nullable
    public String resolve(@Nullable String realName, @NotNull ValmeDexTaskInfo taskInfo) {
        Object result = PatchProxy.applyTwoRefs(realName, taskInfo, this, ShotPromptProcessor.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        Map<String, String> argumentsMap = taskInfo.getArgumentsMap();
        // areEqual tolerates a missing key; any value other than exactly "true" leaves realName as
        // given.
        if (Intrinsics.areEqual(argumentsMap.get("customize_multi_shots"), "true")) {
            String shotsPrompt = argumentsMap.get("multi_shots_prompt");
            // An empty or absent prompt keeps realName; a present one replaces it even when
            // formatting returns null.
            if (shotsPrompt != null && shotsPrompt.length() != 0) {
                realName = formatShotsTime(shotsPrompt);
            }
        }
        return realName;
    }

    private String formatShotsTime(String shotsPrompt) {
        Object proxyResult = PatchProxy.applyOneRefs(shotsPrompt, this, ShotPromptProcessor.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        String formatted = null;
        try {
            Gson KWAI_GSON = JsonSerializer.KWAI_GSON;
            Intrinsics.checkNotNullExpressionValue(KWAI_GSON, "KWAI_GSON");
            // A JSON null literal makes fromJson return null, which leaves formatted null;
            // malformed JSON throws and is caught below.
            KlMultiShortPrompt klMultiShortPrompt = (KlMultiShortPrompt) KWAI_GSON.fromJson(shotsPrompt, new ShotListType().getType());
            if (klMultiShortPrompt != null) {
                StringBuilder builder = new StringBuilder();
                Iterable shots = klMultiShortPrompt.getShots();
                int index = 0;
                // With no shots list the builder stays empty, so the result is an empty string
                // rather than null.
                if (shots != null) {
                    Iterator iterator = shots.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Guards the int counter against wrapping past Integer.MAX_VALUE into
                        // negative values.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        KlMultiShortPrompt.Shot shot = (KlMultiShortPrompt.Shot) next;
                        // Example: a shot with index 1, duration 5 and prompt "a cat" renders as
                        // <<<shot_1_5>>>a cat.
                        builder.append("<<<shot_");
                        builder.append(shot.index);
                        builder.append("_");
                        builder.append(shot.duration);
                        builder.append(">>>");
                        // quanoTro takes priority; prompt is used only when quanoTro is null.
                        String shotPrompt = shot.quanoTro;
                        if (shotPrompt == null) {
                            shotPrompt = shot.prompt;
                        }
                        builder.append(shotPrompt);
                        // Shots are separated by newlines and the last one gets none, so two shots
                        // give exactly two lines with no trailing newline.
                        if (index != klMultiShortPrompt.getShots().size() - 1) {
                            builder.append("\n");
                        }
                        index++;
                    }
                }
                formatted = builder.toString();
            }
        } catch (Exception e) {
            KLogger.d(this.tag, "\u683c\u5f0f\u5316\u5bcc\u6587\u672cshotTime\u7c7b\u578b\u9519\u8bef", e);
        }
        return formatted;
    }
}
