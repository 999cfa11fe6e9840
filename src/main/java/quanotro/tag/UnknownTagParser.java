package quanotro.tag;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import ij2.l_2;

import kotlin.jvm.internal.Intrinsics;

import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;

/**
 * This is the fallback for tags no other parser claims. It creates an item with no names or cover
 * and with index -1, and its bind leaves the spannable untouched.
 */
public final class UnknownTagParser implements QuanoTroHandler {
    @Override
    public KlQuanoTroType getType() {
        return KlQuanoTroType.Unknown;
    }

    @Override
    public void bind(TextView textView, SpannableStringBuilder spannableStringBuilder, ValmeDexTaskInfo valmeDexTaskInfo, QuanoTroItem quanoTroItem) {
        if (PatchProxy.applyVoidFourRefs(textView, spannableStringBuilder, valmeDexTaskInfo, quanoTroItem, this, UnknownTagParser.class, "2")) {
            return;
        }
        Intrinsics.p(textView, "textView");
        Intrinsics.p(spannableStringBuilder, "spannable");
        Intrinsics.p(valmeDexTaskInfo, "taskInfo");
        // The arguments are still null-checked even though nothing is bound, so callers must pass
        // non-null values here as well.
        Intrinsics.p(quanoTroItem, "item");
    }

    @Override
    public QuanoTroItem create(int index, String originStr, String tagName, l_2 range, ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.isSupport(UnknownTagParser.class)) {
            Object apply = PatchProxy.apply(new Object[]{Integer.valueOf(index), originStr, tagName, range, taskInfo}, this, UnknownTagParser.class, "1");
            if (apply != PatchProxyResult.class) {
                return (QuanoTroItem) apply;
            }
        }
        Intrinsics.p(originStr, "originStr");
        Intrinsics.p(tagName, "tagName");
        Intrinsics.p(range, "range");
        Intrinsics.p(taskInfo, "taskInfo");
        KlQuanoTroType klQuanoTroType = KlQuanoTroType.Unknown;
        // No names list is passed here, unlike in the other parsers, so code that reads names must
        // allow for its absence.
        return new QuanoTroItem(klQuanoTroType, originStr, null, null, null, range, -1, 28, null);
    }
}
