/*
 * Applies an assets-changed event to the view model's task info. For each material item in the
 * event, the first task input with the same name takes the item's identity image as its cover and
 * url. A doodled image URL is stored as an IMAGE resource named "<item>__doodle" in the
 * "imageMasks" callback payload, which is created when missing. A mask image URL becomes a fresh
 * URL input named "doodle_<item>" that takes the place of any earlier one. Items without a
 * matching input change nothing, yet syncTaskInfo still runs once per item.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.event.OmniAssetsChangedEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.ArrayList;
import java.util.Objects;

import app.valmedex.assets.IdentityItem;
import kotlin.collections.CollectionsKt;
import valmedex.create.skill.OmniMaterialItem;
import valmedex.model.CallbackPayloadResource;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.OmniUtil;
import valmedex.omni.editor.SameNameMatcher;
import kotlin.text.StringsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexOmniEditViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$initEditComponent$3\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1200:1\n1863#2:1201\n1864#2:1203\n1#3:1202\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$initEditComponent$3\n*L\n598#1:1201\n598#1:1203\n*E\n")
public final class AssetsChangedConsumer<T> implements Consumer {
    /**
     * Owner of the taskInfo that every item edits in place.
     */
    public final OmniEditViewModel viewModel;

    public AssetsChangedConsumer(OmniEditViewModel omniViewModel) {
        this.viewModel = omniViewModel;
    }

    @Override
    public void accept(Object obj) {
        OmniAssetsChangedEvent event = (OmniAssetsChangedEvent) obj;
        // A true result means a patch handled the event, so nothing below runs.
        if (PatchProxy.applyVoidOneRefs(event, this, AssetsChangedConsumer.class, "1")) {
            return;
        }
        Iterable<OmniMaterialItem> data = event.getData();
        // A null item list ends the call without a sync.
        if (data == null) {
            return;
        }
        OmniEditViewModel omniViewModel = this.viewModel;
        for (OmniMaterialItem materialInfo : data) {
            // Re-read for every item, so inputs removed or added by earlier items are seen.
            Iterable<ValmeDexTaskInput> inputs = omniViewModel.taskInfo.getInputs();
            if (inputs != null) {
                ValmeDexTaskInput matchedInput = null;
                for (ValmeDexTaskInput input : inputs) {
                    // Only the first input with an equal name is used; a null item name matches an
                    // input whose name is null.
                    if (Intrinsics.areEqual(input.getName(), materialInfo.getName())) {
                        matchedInput = input;
                        break;
                    }
                }
                if (matchedInput != null) {
                    IdentityItem identityItem = materialInfo.getIdentityItem();
                    if (identityItem != null) {
                        // Cover and url both get the same background image URL of the identity.
                        matchedInput.setCover(identityItem.backgroundImageUrl());
                        matchedInput.setUrl(identityItem.backgroundImageUrl());
                        matchedInput.setElementInfo(identityItem);
                    }
                    String doodledImageUrl = materialInfo.getDoodledImageUrl();
                    // Null, empty and whitespace-only URLs are skipped.
                    if (doodledImageUrl != null && !StringsKt.isBlank(doodledImageUrl)) {
                        OmniUtil omniUtil = OmniUtil.INSTANCE;
                        ValmeDexTaskInfo valmeDexTaskInfo = omniViewModel.taskInfo;
                        // For an item named image_1 the resource id is "image_1__doodle".
                        String doodleId = materialInfo.getName() + "__doodle";
                        String doodledImageUrl2 = materialInfo.getDoodledImageUrl();
                        if (doodledImageUrl2 == null) {
                            doodledImageUrl2 = "";
                        }
                        Objects.requireNonNull(omniUtil);
                        // The inline body runs unless the patch reports it handled the call.
                        if (!PatchProxy.applyVoidThreeRefs(valmeDexTaskInfo, doodleId, doodledImageUrl2, omniUtil, OmniUtil.class, "7")) {
                            Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "taskInfo");
                            Intrinsics.checkNotNullParameter(doodleId, "id");
                            Intrinsics.checkNotNullParameter(doodledImageUrl2, "url");
                            // Make sure the "imageMasks" callback payload exists
                            ValmeDexCallbackPayloadItem existingPayload = null;
                            Iterable<ValmeDexCallbackPayloadItem> callbackPayloads = valmeDexTaskInfo.getCallbackPayloads();
                            if (callbackPayloads != null) {
                                for (ValmeDexCallbackPayloadItem payload : callbackPayloads) {
                                    if (Intrinsics.areEqual(payload.getName(), "imageMasks")) {
                                        existingPayload = payload;
                                        break;
                                    }
                                }
                            }
                            // The payload is only created when a payload list exists; with a null
                            // list nothing is created and the steps below find nothing to add to.
                            if (existingPayload == null) {
                                ArrayList<ValmeDexCallbackPayloadItem> payloadList = valmeDexTaskInfo.getCallbackPayloads();
                                if (payloadList != null) {
                                    // Starts with value "[]" and an empty resource list, so the
                                    // resource added below has a list to go into.
                                    ValmeDexCallbackPayloadItem newPayload = new ValmeDexCallbackPayloadItem("imageMasks", "[]", null, null);
                                    newPayload.setResources(new ArrayList<>());
                                    payloadList.add(newPayload);
                                }
                            }
                            // Add the doodle image, replacing one with the same id
                            Iterable<ValmeDexCallbackPayloadItem> updatedPayloads = valmeDexTaskInfo.getCallbackPayloads();
                            if (updatedPayloads != null) {
                                ValmeDexCallbackPayloadItem maskPayload = null;
                                for (ValmeDexCallbackPayloadItem payload : updatedPayloads) {
                                    if (Intrinsics.areEqual(payload.getName(), "imageMasks")) {
                                        maskPayload = payload;
                                        break;
                                    }
                                }
                                if (maskPayload != null) {
                                    CallbackPayloadResource existingResource = null;
                                    Iterable<CallbackPayloadResource> resources = maskPayload.getResources();
                                    if (resources != null) {
                                        for (CallbackPayloadResource resource : resources) {
                                            if (Intrinsics.areEqual(resource.getName(), doodleId)) {
                                                existingResource = resource;
                                                break;
                                            }
                                        }
                                    }
                                    // A new id is appended to the end of the resources.
                                    if (existingResource == null) {
                                        ArrayList<CallbackPayloadResource> resourceList = maskPayload.getResources();
                                        if (resourceList != null) {
                                            resourceList.add(new CallbackPayloadResource(doodleId, "IMAGE", doodledImageUrl2));
                                        }
                                    } else {
                                        CallbackPayloadResource newResource = new CallbackPayloadResource(doodleId, "IMAGE", doodledImageUrl2);
                                        ArrayList<CallbackPayloadResource> resourceList = maskPayload.getResources();
                                        if (resourceList != null) {
                                            // Drops the entries SameNameMatcher accepts for the
                                            // new resource before the new one is appended, so the
                                            // replacement ends up last in the list.
                                            CollectionsKt.removeAll(resourceList, new SameNameMatcher(newResource));
                                        }
                                        ArrayList<CallbackPayloadResource> resourceList2 = maskPayload.getResources();
                                        if (resourceList2 != null) {
                                            resourceList2.add(newResource);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String maskImageUrl = materialInfo.getMaskImageUrl();
                    if (maskImageUrl != null && !StringsKt.isBlank(maskImageUrl)) {
                        // For an item named image_1 the input is "doodle_image_1", a different
                        // pattern from the "__doodle" resource id above.
                        String maskInputName = "doodle_" + materialInfo.getName();
                        ArrayList<ValmeDexTaskInput> inputs2 = omniViewModel.taskInfo.getInputs();
                        if (inputs2 != null) {
                            // Every earlier input with that name is removed before the new one is
                            // built.
                            CollectionsKt.removeAll(inputs2, new InputNameFilter(maskInputName));
                        }
                        OmniUtil omniUtil = OmniUtil.INSTANCE;
                        ValmeDexTaskInfo valmeDexTaskInfo = omniViewModel.taskInfo;
                        ValmeDexTaskInput maskInput = new ValmeDexTaskInput();
                        maskInput.setName(maskInputName);
                        // The mask input is a URL image whose cover equals its url; a null mask
                        // URL read again falls back to "".
                        maskInput.setType("URL");
                        maskInput.setResourceType("image");
                        String maskImageUrl2 = materialInfo.getMaskImageUrl();
                        maskInput.setUrl(maskImageUrl2 != null ? maskImageUrl2 : "");
                        maskInput.setCover(maskInput.getUrl());
                        if (!PatchProxy.isSupport(OmniUtil.class) || !PatchProxy.applyVoid(new Object[]{omniUtil, valmeDexTaskInfo,
                                maskInput, null, Integer.valueOf(4), null}, null, OmniUtil.class, "13")) {
                            // The inline addInput runs when PatchProxy has no support for OmniUtil
                            // or did not handle the call.
                            omniUtil.addInput(valmeDexTaskInfo, maskInput, null);
                        }
                    }
                }
            }
            // Inside the item loop, so it also runs for items that matched no input.
            this.viewModel.syncTaskInfo();
        }
    }
}
