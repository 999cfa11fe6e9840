/*
 * Runs when a tag item is tapped and opens a page through ValmeDexPageJumper, chosen by the kind
 * of task. An omni task opens the edit preview at the item's tag index. Any other task opens the
 * watch page for the item's first network resource.
 */
package quanotro;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class QuanoTroTapAction implements Function0 {
    public final ValmeDexTaskInfo $task;
    public final Context $context;
    public final QuanoTroItem $item;
    public final View $view;

    public QuanoTroTapAction(ValmeDexTaskInfo valmeDexTaskInfo, Context context, QuanoTroItem quanoTroItem, View view) {
        this.$task = valmeDexTaskInfo;
        this.$context = context;
        this.$item = quanoTroItem;
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyFourRefsWithListener(this.$task, this.$context, this.$item, this.$view, null, KlOmniQuanoTroUtil.class, "12");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        // For an omni task nothing opens when the context is not an Activity.
        if (this.$task.isOmniTask()) {
            if (this.$context instanceof Activity) {
                ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                Context context = this.$context;
                ValmeDexTaskInfo valmeDexTaskInfo = this.$task;
                // A missing input (-1) falls back to the index "0".
                String string = this.$item.getTagIndex() >= 0 ? String.valueOf(this.$item.getTagIndex()) : "0";
                valmeDexPageJumper.openOmniEditPreview((Activity) context, valmeDexTaskInfo, string);
            }
        } else {
            ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
            Context createContext = this.$context;
            Intrinsics.checkNotNull(createContext);
            // An item with no network resources passes an empty string.
            String first = CollectionsKt.firstOrNull(this.$item.getNetworkResource());
            if (first == null) {
                first = "";
            }
            // The item's hash code is passed as one of the arguments, so equal items pass the same
            // value.
            ValmeDexPageJumper.openWatchWithDefaults$default(jumper, createContext, first, "", this.$view, this.$item.hashCode(), null, null, false, 224, null);
        }
        // Returns Unit, the value a Kotlin Function0 with no result hands back.
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(KlOmniQuanoTroUtil.class, "12");
        return unit;
    }
}
