/*
 * Fallback handler for tags of the Unknown type: it records the tag's original text and range but
 * adds no names, covers or rendering.
 */
package quanotro.tag;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;

public final class UnknownTagParser implements QuanoTroHandler {
    @Override
    public KlQuanoTroType getType() {
        return KlQuanoTroType.Unknown;
    }

    /**
     * Only checks its arguments for null. No span is set, so the tag's characters stay as the
     * plain text already in the spannable.
     */
    @Override
    public void bind(TextView textView, SpannableStringBuilder spannableStringBuilder, ValmeDexTaskInfo valmeDexTaskInfo, QuanoTroItem quanoTroItem) {
        if (PatchProxy.applyVoidFourRefs(textView, spannableStringBuilder, valmeDexTaskInfo, quanoTroItem, this, UnknownTagParser.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "spannable");
        Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(quanoTroItem, "item");
    }

    /**
     * The item carries the original string and range. Names and covers are passed as null rather
     * than empty lists, and the index is fixed at -1 whatever the caller passed.
     */
    @Override
    public QuanoTroItem create(int index, String originStr, String tagName, IntRange range, ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.isSupport(UnknownTagParser.class)) {
            Object apply = PatchProxy.apply(new Object[]{Integer.valueOf(index), originStr, tagName, range, taskInfo}, this, UnknownTagParser.class, "1");
            if (apply != PatchProxyResult.class) {
                return (QuanoTroItem) apply;
            }
        }
        Intrinsics.checkNotNullParameter(originStr, "originStr");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        KlQuanoTroType klQuanoTroType = KlQuanoTroType.Unknown;
        return new QuanoTroItem(klQuanoTroType, originStr, null, null, null, range, -1, 28, null);
    }
}
