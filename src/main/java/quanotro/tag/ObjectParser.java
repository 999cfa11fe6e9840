/*
 * Turns an object-type tag in a task's rich text into a QuanoTroItem and later renders it as a
 * span. create looks up the task input named by the tag and takes its fromElementId. It then
 * searches the JSON array in the "subjects" callback payload for an entry with that id to get a
 * display name, falling back to the tag name itself. bind places a span built by
 * KlOmniQuanoTroUtil over the item's range.
 */
package quanotro.tag;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.utility.KLogger;

import kotlin.ranges.IntRange;

import java.util.List;
import java.util.Map;

import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;

@SourceDebugExtension({"SMAP\nObjectParser.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ObjectParser.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/tag/ObjectParser\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,80:1\n1#2:81\n*E\n"})
public final class ObjectParser implements QuanoTroHandler {
    // Tag passed to KLogger when the subjects payload cannot be parsed.
    @NotNull
    public String logTag;

    public ObjectParser() {
        if (PatchProxy.applyVoid(this, ObjectParser.class, "1")) {
            return;
        }
        this.logTag = "ObjectParser";
    }

    @Override
    @NotNull
    public KlQuanoTroType getType() {
        return KlQuanoTroType.Object;
    }

    // The item's IntRange is inclusive, so last + 1 gives the exclusive end that setSpan expects.
    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered.
    @Override
    public void bind(@NotNull TextView textView, @NotNull SpannableStringBuilder spannableStringBuilder, @NotNull ValmeDexTaskInfo valmeDexTaskInfo, @NotNull QuanoTroItem quanoTroItem) {
        if (PatchProxy.applyVoidFourRefs(textView, spannableStringBuilder, valmeDexTaskInfo, quanoTroItem, this, ObjectParser.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "spannable");
        Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(quanoTroItem, "item");
        spannableStringBuilder.setSpan(KlOmniQuanoTroUtil.INSTANCE.createQuanoTroSpan(textView, valmeDexTaskInfo, quanoTroItem), quanoTroItem.getRange().getFirst(), quanoTroItem.getRange().getLast() + 1, 33);
    }

    @Override
    @NotNull
    public QuanoTroItem create(int index, @NotNull String originStr, @NotNull String tagName, @NotNull IntRange range, @NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.isSupport(ObjectParser.class)) {
            Object apply = PatchProxy.apply(new Object[]{Integer.valueOf(index), originStr, tagName, range, taskInfo}, this, ObjectParser.class, "2");
            if (apply != PatchProxyResult.class) {
                return (QuanoTroItem) apply;
            }
        }
        Intrinsics.checkNotNullParameter(originStr, "originStr");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // input and valmeDexTaskInput come from the same lookup. input feeds the cover URL and the
        // other supplies only fromElementId; both are null when tagName has no entry.
        Map<String, ValmeDexTaskInput> inputsMap = taskInfo.getInputsMap();
        ValmeDexTaskInput input = inputsMap.get(tagName);
        ValmeDexTaskInput valmeDexTaskInput = inputsMap.get(tagName);
        String fromElementId = valmeDexTaskInput != null ? valmeDexTaskInput.getFromElementId() : null;
        ValmeDexCallbackPayloadItem valmeDexCallbackPayloadItem = taskInfo.getCallbackPayloadsMap().get("subjects");
        // A missing payload or value becomes an empty string, so the length check below can skip
        // parsing.
        String value = valmeDexCallbackPayloadItem != null ? valmeDexCallbackPayloadItem.getValue() : null;
        if (value == null) {
            value = "";
        }
        KlQuanoTroType klQuanoTroType = KlQuanoTroType.Object;
        // When the PatchProxy hook returns a value, that list replaces the whole name lookup
        // below.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(fromElementId, value, this, ObjectParser.class, "4");
        List objNames;
        if (applyTwoRefs != PatchProxyResult.class) {
            objNames = (List) applyTwoRefs;
        } else if (fromElementId == null || fromElementId.length() == 0 || value.length() == 0) {
            objNames = CollectionsKt.emptyList();
        } else {
            // 在 subjects 中查找 id 与 fromElementId 相同的对象名称
            try {
                JSONArray subjects = new JSONArray(value);
                int length = subjects.length();
                objNames = null;
                // Scans in order and keeps the first match. optString yields "" for a missing
                // field, so a matching entry without a name gives [""] rather than the tag-name
                // fallback.
                for (int i = 0; i < length; i++) {
                    JSONObject subject = subjects.getJSONObject(i);
                    if (Intrinsics.areEqual(subject.optString("id"), fromElementId)) {
                        objNames = CollectionsKt.listOf(subject.optString("name"));
                        break;
                    }
                }
                if (objNames == null) {
                    objNames = CollectionsKt.emptyList();
                }
            } catch (Exception e) {
                // Malformed JSON, or an array element that is not an object, lands here; the error
                // is logged and the names fall back.
                KLogger.d(this.logTag, "\u683c\u5f0f\u5316\u5bcc\u6587\u672cobject\u7c7b\u578b\u540d\u79f0\u9519\u8bef", e);
                objNames = CollectionsKt.emptyList();
            }
        }
        // Example: subjects [{"id":"a1","name":"cat"}] with fromElementId "a1" gives ["cat"]; with
        // fromElementId "b2" no entry matches and the result is [tagName].
        if (objNames.isEmpty()) {
            objNames = CollectionsKt.listOf(tagName);
        }
        // Keeps the caller's index and one cover entry from getCoverOrUrl, which receives input
        // even when it is null.
        return new QuanoTroItem(klQuanoTroType, originStr, objNames, CollectionsKt.listOf(KlOmniQuanoTroUtil.INSTANCE.getCoverOrUrl(input)), null, range, index, 16, null);
    }
}
