/*
 * Reads a task's inputs to decide whether an identity input may be added, and answers two related
 * questions about image-only and cameo-capable tasks. The limits depend on whether the task is
 * Omni3 or Omni1, whether it is an AI image task and whether any input is a video, and inputs are
 * counted through OmniInputUtilKt. The class has no fields, so the single INSTANCE carries no
 * state between calls.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.assets.IdentityItem;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import valmedex.model.ValmeDexTaskInput;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKLOmniAssetUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KLOmniAssetUtil.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/KLOmniAssetUtil\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,604:1\n1#2:605\n2632#3,3:606\n2632#3,3:609\n2632#3,3:612\n1863#3,2:615\n*S KotlinDebug\n*F\n+ 1 KLOmniAssetUtil.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/KLOmniAssetUtil\n*L\n60#1:606,3\n88#1:609,3\n247#1:612,3\n520#1:615,2\n*E\n")
public final class OmniAssetUtil {

    @NotNull
    public static final OmniAssetUtil INSTANCE = new OmniAssetUtil();

    /**
     * Returns false for AI image tasks and for tasks with any video input; otherwise it returns
     * true only while there are fewer than 3 video elements.
     */
    public final boolean isSimpleImageTask(@NotNull ValmeDexTaskInfo taskInfo) {
        // A Robust hot patch may supply the result instead
        Object proxyResult = PatchProxy.applyOneRefs(taskInfo, this, OmniAssetUtil.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }
        if (taskInfo.isAIImage()) {
            return false;
        }
        // getInputs may return null, which counts as having no video input.
        Iterable<ValmeDexTaskInput> inputs = taskInfo.getInputs();
        ValmeDexTaskInput videoInput = null;
        if (inputs != null) {
            for (ValmeDexTaskInput input : inputs) {
                if (input.isVideo()) {
                    videoInput = input;
                    break;
                }
            }
        }
        if (videoInput != null) {
            return false;
        }
        // E.g. 2 video elements give true and 3 give false.
        return OmniInputUtilKt.countVideoElements(taskInfo) < 3;
    }

    /**
     * Decides in stages: an identity that is already present wins, then the Omni3 rules apply,
     * then the Omni1 rules; any other task refuses.
     */
    public final boolean canAddIdentityInput(@NotNull ValmeDexTaskInfo taskInfo, @Nullable IdentityItem identityItem) {
        Object proxyResult = PatchProxy.applyTwoRefs(taskInfo, identityItem, this, OmniAssetUtil.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }
        // An identity that is already one of the inputs can always be used
        if (identityItem != null) {
            Iterable<ValmeDexTaskInput> inputs = taskInfo.getInputs();
            ValmeDexTaskInput sameIdentityInput = null;
            if (inputs != null) {
                for (ValmeDexTaskInput input : inputs) {
                    IdentityItem elementInfo = input.getElementInfo();
                    // Ids are compared with a null-safe equality, so an input without element info
                    // matches only an identity whose id is null.
                    if (Intrinsics.areEqual(elementInfo != null ? elementInfo.getId() : null, identityItem.getId())) {
                        sameIdentityInput = input;
                        break;
                    }
                }
            }
            if (sameIdentityInput != null) {
                return true;
            }
        }
        // Omni3 is tested first, so a task that also reports Omni1 follows these rules.
        if (taskInfo.isOmni3()) {
            if (taskInfo.isAIImage()) {
                if (identityItem != null && identityItem.isCameoVideoIdentity()) {
                    return false;
                }
                // AI image tasks refuse cameo video identities and allow adding while there are
                // fewer than 10 image or element inputs; e.g. 9 gives true and 10 gives false.
                return OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 10;
            }
            ValmeDexTaskInput videoInput = null;
            for (ValmeDexTaskInput input : taskInfo.inputs()) {
                if (input.isVideo()) {
                    videoInput = input;
                    break;
                }
            }
            if (videoInput != null) {
                if (identityItem != null && identityItem.isCameoVideoIdentity()) {
                    return false;
                }
                if (identityItem != null && identityItem.isCameoVideoIdentity() && OmniInputUtilKt.countImageOrElementInputs(taskInfo) > 0) {
                    return false;
                }
                // With a video input, any existing video element blocks adding, and the limit
                // drops to fewer than 4 image or element inputs.
                if (OmniInputUtilKt.countVideoElements(taskInfo) > 0) {
                    return false;
                }
                return OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 4;
            }
            // Without a video input, a cameo identity is refused once 3 video elements exist.
            // Otherwise both counts share one limit: e.g. 4 video elements plus 2 image inputs
            // make 6, which allows adding, while one more of either makes 7, which does not.
            if (identityItem != null && identityItem.isCameoVideoIdentity() && OmniInputUtilKt.countVideoElements(taskInfo) >= 3) {
                return false;
            }
            return OmniInputUtilKt.countVideoElements(taskInfo) + OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 7;
        }
        if (taskInfo.isOmni1()) {
            if (taskInfo.isAIImage()) {
                return OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 10;
            }
            ValmeDexTaskInput videoInput = null;
            for (ValmeDexTaskInput input : taskInfo.inputs()) {
                if (input.isVideo()) {
                    videoInput = input;
                    break;
                }
            }
            if (videoInput != null) {
                // Omni1 ignores cameo identities and video elements; only image or element inputs
                // count, and there must be fewer than 4 with a video input or fewer than 7
                // without.
                return OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 4;
            }
            return OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 7;
        }
        // A task that is neither Omni3 nor Omni1 accepts only an identity that is already among
        // its inputs.
        return false;
    }

    /**
     * Runs canAddIdentityInput with no identity, whatever identity is passed in; the int reaches
     * only the patch proxy, and the last argument is not read.
     */
    public static boolean canAddIdentityInputDefault(OmniAssetUtil omniAssetUtil, ValmeDexTaskInfo valmeDexTaskInfo, IdentityItem identityItem, int i, Object obj) {
        if (PatchProxy.isSupport(OmniAssetUtil.class)) {
            Object proxyResult = PatchProxy.apply(new Object[]{omniAssetUtil, valmeDexTaskInfo, null, Integer.valueOf(i), null}, null, OmniAssetUtil.class, "4");
            if (proxyResult != PatchProxyResult.class) {
                return (Boolean) proxyResult;
            }
        }
        return omniAssetUtil.canAddIdentityInput(valmeDexTaskInfo, null);
    }
    /**
     * Whether the task takes a cameo video identity at all: only an Omni3 video task without a
     * video input does (see canAddIdentityInput).
     */
    public final boolean supportsCameoVideo(@NotNull ValmeDexTaskInfo taskInfo) {
        if (!taskInfo.isOmni3() || taskInfo.isAIImage()) {
            return false;
        }
        for (ValmeDexTaskInput input : taskInfo.inputs()) {
            if (input.isVideo()) {
                return false;
            }
        }
        return true;
    }
}
