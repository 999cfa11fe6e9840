/*
 * Replaces one input of the edited task with the asset the user picked, then starts the follow-up
 * work that asset needs. First a deep copy of the input is made by a Gson round trip. The original
 * is then rewritten in place from the picked asset, renamed and retyped when the asset kind
 * differs, and its placeholder in the rich_prompt argument is updated to the new name. Subjects
 * are removed or added for element inputs and the view model's task info is synced. The pre-edit
 * copy is then handed, with the live input, to the listeners created at the end.
 */
package app.valmedex.omni;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.assets.IdentityItem;
import json.JsonSerializer;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.OmniUtil;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyAssetAction implements Function1 {
    /**
     * Input being replaced; the body mutates this object itself, so every holder of the reference
     * sees the new asset.
     */
    public final ValmeDexTaskInput taskInput;
    /**
     * Supplies taskInfo, whose arguments and subjects are edited, and receives the sync and
     * refresh calls.
     */
    public final OmniEditViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexTaskInput valmeDexTaskInput = this.taskInput;
        OmniEditViewModel omniViewModel = this.viewModel;
        OmniPickAssetData omniPickAssetData = (OmniPickAssetData) obj;
        // Any result other than the PatchProxyResult.class marker is taken as a replacement and
        // returned without running the body.
        Object proxyResult = PatchProxy.applyThreeRefsWithListener(valmeDexTaskInput, omniViewModel, omniPickAssetData, null, OmniEditViewModel.class, "52");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(omniPickAssetData, "res");
        Gson gson = JsonSerializer.gson;
        // Serializing to JSON and parsing back gives a separate object that still holds the
        // input's values before the edits below, since fields such as fromElementId are
        // overwritten on the original later.
        ValmeDexTaskInput bindedInputCopy = (ValmeDexTaskInput) gson.fromJson(gson.toJson(valmeDexTaskInput), ValmeDexTaskInput.class);
        bindedInputCopy.setCanReplace(true);
        bindedInputCopy.setHaveProcess(true);
        // Taken from the original before its own flag is reset to false below.
        bindedInputCopy.setHasAudio(valmeDexTaskInput.getHasAudio());
        bindedInputCopy.setElementName(omniPickAssetData.getElementName());
        OmniUtil omniUtil = OmniUtil.INSTANCE;
        ValmeDexTaskInfo taskInfo = omniViewModel.taskInfo;
        // True only when the asset is neither local nor a video: remote image gives true, local
        // image gives false, remote video gives false.
        boolean haveProcess = !omniPickAssetData.isLocalAsset() && !omniPickAssetData.isVideo();
        Objects.requireNonNull(omniUtil);
        // The inline body runs when PatchProxy has no support for OmniUtil or reports that it did
        // not handle the call.
        if (!PatchProxy.isSupport(OmniUtil.class)
                || !PatchProxy.applyVoidFourRefs(taskInfo, omniPickAssetData, valmeDexTaskInput, haveProcess, omniUtil, OmniUtil.class, "15")) {
            Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
            Intrinsics.checkNotNullParameter(omniPickAssetData, "asset");
            Intrinsics.checkNotNullParameter(valmeDexTaskInput, "taskInput");
            // The replaced input is marked non-replaceable and its audio flag is cleared; only the
            // copy keeps canReplace true and the old hasAudio.
            valmeDexTaskInput.setCanReplace(false);
            valmeDexTaskInput.setHaveProcess(haveProcess);
            valmeDexTaskInput.setHasAudio(false);
            valmeDexTaskInput.setUrl(omniPickAssetData.getUrl());
            valmeDexTaskInput.setCover(omniPickAssetData.getCover());
            valmeDexTaskInput.setFromWorkId(omniPickAssetData.getFromWorkId());
            valmeDexTaskInput.setFromElementId(omniPickAssetData.getFromElementId());
            valmeDexTaskInput.setElementInfo(omniPickAssetData.getIdentity());
            // Captured before a possible rename so the rich prompt can still find the old
            // placeholder.
            String oldName = valmeDexTaskInput.getName();
            // An asset of another kind gets a new name and resource type
            if ((!valmeDexTaskInput.isVideo() || !omniPickAssetData.isVideo()) && (!valmeDexTaskInput.isImage() || !omniPickAssetData.isImage())
                    && (!valmeDexTaskInput.isElement() || !omniPickAssetData.isElement())) {
                // Renaming happens unless both sides are the same kind: input video with asset
                // image is renamed, image with image keeps its name, and an input of none of the
                // three kinds is always renamed.
                valmeDexTaskInput.setName(omniUtil.buildInputName(taskInfo, omniPickAssetData.getType()));
                OmniPickAssetData.Type type = omniPickAssetData.getType();
                String resourceType;
                switch (type) {
                    case Image:
                        resourceType = "image";
                        break;
                    case Video:
                        resourceType = "video";
                        break;
                    case Identity:
                        resourceType = "ELEMENT";
                        break;
                    default:
                        // Any Type value other than the three handled ones throws, so a new asset
                        // type needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                }
                valmeDexTaskInput.setResourceType(resourceType);
            }
            Iterable<ValmeDexArgument> arguments = taskInfo.getArguments();
            if (arguments != null) {
                ValmeDexArgument quanoTro = null;
                for (ValmeDexArgument argument : arguments) {
                    // Only the first argument named rich_prompt is edited; later ones with that
                    // name are left alone.
                    if (Intrinsics.areEqual(argument.getName(), "rich_prompt")) {
                        quanoTro = argument;
                        break;
                    }
                }
                // Swap the old input name in the rich prompt for the new one
                if (quanoTro != null) {
                    String value = quanoTro.getValue();
                    String oldNameOrEmpty = oldName == null ? "" : oldName;
                    String newName = valmeDexTaskInput.getName();
                    // Case-sensitive replace of every placeholder: with old name image_1 and new
                    // name video_2, "use <<<image_1>>>" becomes "use <<<video_2>>>"; a null name
                    // counts as empty, so <<<>>> is what gets matched.
                    quanoTro.setValue(StringsKt.replace(value, "<<<" + oldNameOrEmpty + ">>>", "<<<" + (newName == null ? "" : newName) + ">>>", false));
                }
            }
            if (valmeDexTaskInput.isElement()) {
                // Uses the copy's fromElementId because the original's value has already been
                // replaced by the asset's.
                omniUtil.removeSubject(bindedInputCopy.getFromElementId(), taskInfo);
            }
            if (omniPickAssetData.isElement()) {
                String fromElementId = omniPickAssetData.getFromElementId();
                String elementName = omniPickAssetData.getElementName();
                IdentityItem identity = omniPickAssetData.getIdentity();
                // A null identity counts as not a cameo video identity.
                omniUtil.addSubject(fromElementId, elementName, identity != null && identity.isCameoVideoIdentity(), taskInfo);
            }
        }
        // Runs whether the inline body or a patch did the update, and before any asynchronous work
        // starts.
        omniViewModel.syncTaskInfo();
        if (omniPickAssetData.isLocalAsset()) {
            // Local files are uploaded first; both listeners get the live input and the pre-edit
            // copy.
            OmniUtil.INSTANCE.uploadMedia(omniPickAssetData.getUrl(), omniPickAssetData.isVideo(), new CoverUrlListener(valmeDexTaskInput, omniViewModel, bindedInputCopy), new OmniSubmitAction(omniViewModel, valmeDexTaskInput, bindedInputCopy));
        } else if (valmeDexTaskInput.isVideo()) {
            // Remote assets that left the input as a video go through normalizeInput and finish in
            // AudioProcessListener.
            OmniUtil.INSTANCE.normalizeInput(valmeDexTaskInput, new AudioProcessListener(valmeDexTaskInput, omniViewModel, bindedInputCopy));
        } else {
            // All other remote assets finish at once: the identity, if any, goes to the input view
            // model and the parameters are refreshed.
            IdentityItem elementInfo = valmeDexTaskInput.getElementInfo();
            if (elementInfo != null) {
                omniViewModel.inputViewModel.addIdentityItem(elementInfo);
            }
            omniViewModel.refreshParams(omniViewModel.taskInfo.getType(), 18);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "52");
        return result;
    }

    public ApplyAssetAction(ValmeDexTaskInput valmeDexTaskInput, OmniEditViewModel omniViewModel) {
        this.taskInput = valmeDexTaskInput;
        this.viewModel = omniViewModel;
    }
}
