/*
 * A QuanoTroHandler whose tag type is set per instance, so one class serves several types. create
 * builds an item named after the tag, with a cover taken from the matching task input. bind covers
 * the item's range with a span from KlOmniQuanoTroUtil.
 */
package quanotro.tag;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.exception.AppContext;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import kotlin.ranges.IntRange;

import java.util.List;

import valmedex.model.ValmeDexTaskInput;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;

/**
 * @brief 指定类型的标签解析器
 * @details 负责标签创建及渲染，名称中的 "image_" 替换为默认名称
 */
public final class TypedTagParser implements QuanoTroHandler {

    @NotNull
    public final KlQuanoTroType tagType;

    @Override
    @NotNull
    public KlQuanoTroType getType() {
        return this.tagType;
    }

    /**
     * Rejects a null type; getType and create both report this value.
     */
    public TypedTagParser(@NotNull KlQuanoTroType tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tagType = tag;
    }

    @Override
    public void bind(@NotNull TextView textView, @NotNull SpannableStringBuilder spannable, @NotNull ValmeDexTaskInfo taskInfo, @NotNull QuanoTroItem item) {
        if (PatchProxy.applyVoidFourRefs(textView, spannable, taskInfo, item, this, TypedTagParser.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(item, "item");
        spannable.setSpan(KlOmniQuanoTroUtil.INSTANCE.createQuanoTroSpan(textView, taskInfo, item), item.getRange().getFirst(), item.getRange().getLast() + 1, 33);
    }

    @Override
    @NotNull
    public QuanoTroItem create(int index, @NotNull String originStr, @NotNull String tagName, @NotNull IntRange range, @NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.isSupport(TypedTagParser.class)) {
            Object apply = PatchProxy.apply(new Object[]{Integer.valueOf(index), originStr, tagName, range, taskInfo}, this, TypedTagParser.class, "1");
            if (apply != PatchProxyResult.class) {
                return (QuanoTroItem) apply;
            }
        }
        Intrinsics.checkNotNullParameter(originStr, "originStr");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // Null when the task has no input named tagName; it is still passed to getCoverOrUrl.
        ValmeDexTaskInput valmeDexTaskInput = taskInfo.getInputsMap().get(tagName);
        KlQuanoTroType klQuanoTroType = this.tagType;
        Object applyOneRefs = PatchProxy.applyOneRefs(tagName, this, TypedTagParser.class, "3");
        // Each "image_" occurrence, matched case-sensitively, is replaced by a resource string.
        // For example, "image_2" becomes that string followed by "2", and a name without the
        // prefix stays as it is. A value from the hook replaces this list.
        List names = applyOneRefs != PatchProxyResult.class ? (List) applyOneRefs : CollectionsKt.listOf(StringsKt.replace(tagName, "image_", AppContext.string(2131846719), false));
        // Keeps the caller's index, unlike ShotTimeTagParser and UnknownTagParser, which store -1.
        return new QuanoTroItem(klQuanoTroType, originStr, names, CollectionsKt.listOf(KlOmniQuanoTroUtil.INSTANCE.getCoverOrUrl(valmeDexTaskInput)), null, range, index, 16, null);
    }
}
