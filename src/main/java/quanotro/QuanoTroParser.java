/*
 * Maps one regex match from a prompt to a QuanoTroItem for a fixed task. A tag match is sent to
 * the handler registered for the tag's prefix, or to the unknown handler, together with the
 * position of the task input that has the tag's name. Any other text becomes an Unknown item with
 * empty lists. PatchProxy may replace the whole result before any of this runs.
 */
package quanotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import kotlin.jvm.functions.Function1;

import valmedex.model.ValmeDexTaskInput;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * Turns one matched prompt segment into a QuanoTroItem. Segments starting with "<<<" are tags;
 * any other text becomes an Unknown item.
 */
public final class QuanoTroParser implements Function1 {
    /**
     * Task whose inputs are searched and which is handed on to the handler.
     */
    public final ValmeDexTaskInfo $task;

    public QuanoTroParser(ValmeDexTaskInfo valmeDexTaskInfo) {
        this.$task = valmeDexTaskInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int inputIndex;
        ValmeDexTaskInfo valmeDexTaskInfo = this.$task;
        MatchResult errorHandlers = (MatchResult) obj;
        Object apply = PatchProxy.applyTwoRefsWithListener(valmeDexTaskInfo, errorHandlers, null, KlOmniQuanoTroUtil.class, "11");
        if (apply != PatchProxyResult.class) {
            return (QuanoTroItem) apply;
        }
        Intrinsics.checkNotNullParameter(errorHandlers, "it");
        String value = errorHandlers.getValue();
        QuanoTroItem quanoTroItem = null;
        if (StringsKt.startsWith(value, "<<<", false)) {
            KlOmniQuanoTroUtil klOmniQuanoTroUtil = KlOmniQuanoTroUtil.INSTANCE;
            Object patched = PatchProxy.applyOneRefs(value, klOmniQuanoTroUtil, KlOmniQuanoTroUtil.class, "8");
            // Text between "<<<" and ">>>"
            String name;
            if (patched != PatchProxyResult.class) {
                name = (String) patched;
            } else {
                // For "<<<image_1>>>" the name is "image_1"; without a closing ">>>" everything
                // after "<<<" is kept.
                name = StringsKt.substringBefore(StringsKt.substringAfter(value, "<<<", value), ">>>", StringsKt.substringAfter(value, "<<<", value));
            }
            // The part before the first "_" selects the handler
            String prefix = StringsKt.substringBefore(name, "_", name);
            // For the name "image_1" the lookup key is "image"; a name without "_" is used whole.
            QuanoTroHandler quanoTroHandler = KlOmniQuanoTroUtil.promptHandlers.get(prefix);
            if (quanoTroHandler == null) {
                quanoTroHandler = KlOmniQuanoTroUtil.unknownPromptHandler;
            }
            // Finds the position of the first input whose name equals the whole tag name; a null
            // input list or no match gives -1.
            List<ValmeDexTaskInput> inputs = valmeDexTaskInfo.getInputs();
            if (inputs != null) {
                Iterator<ValmeDexTaskInput> iterator = inputs.iterator();
                inputIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        inputIndex = -1;
                        break;
                    } else if (Intrinsics.areEqual(iterator.next().getName(), name)) {
                        break;
                    } else {
                        inputIndex++;
                    }
                }
            } else {
                inputIndex = -1;
            }
            quanoTroItem = quanoTroHandler.create(inputIndex, value, name, errorHandlers.getRange(), valmeDexTaskInfo);
        } else {
            // Mask 28 leaves the three lists empty; tagIndex is passed as -1 directly.
            quanoTroItem = new QuanoTroItem(KlQuanoTroType.Unknown, value, null, null, null, errorHandlers.getRange(), -1, 28, null);
        }
        // Closes the listener-enabled call made on entry, on the path where this method built the
        // item itself.
        PatchProxy.onMethodExit(KlOmniQuanoTroUtil.class, "11");
        return quanoTroItem;
    }
}
