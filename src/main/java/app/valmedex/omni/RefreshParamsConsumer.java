/*
 * Success handler for refreshParams. When the response has both a non-blank omniRecognition and a
 * non-empty option group list, it marks its request SUCCESS, records the recognition on the state
 * and writes it into the live task's arguments. It then adjusts the option groups against the
 * user's own choices and hands them to the params panel; any other response marks the request
 * FAILED. It holds its own request's state object, so a superseded request updates only its own
 * entry, and reason and requestKey appear only in log lines.
 */
package app.valmedex.omni;

import airesponse.Choice;
import airesponse.IntentRecognitionResponse;
import airesponse.IntentResponse;
import airesponse.OptionGroup;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import java.util.List;

import valmedex.model.ValmeDexArgument;

import valmedex.omni.editor.OmniUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nValmeDexOmniEditViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$refreshParams$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1200:1\n1#2:1201\n1863#3:1202\n1863#3,2:1203\n1864#3:1205\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$refreshParams$2\n*L\n1032#1:1202\n1035#1:1203,2\n1032#1:1205\n*E\n")
public final class RefreshParamsConsumer<T> implements Consumer {
    /**
     * State created for this request by refreshParams; it is updated directly and never looked up
     * again in the map.
     */
    public final KLOmniRequestState requestState;
    public final int reason;
    public final int requestKey;
    public final OmniEditViewModel viewModel;

    @Override
    public void accept(Object o) {
        IntentResponse intentResponse = (IntentResponse) o;
        if (PatchProxy.applyVoidOneRefs(intentResponse, this, RefreshParamsConsumer.class, "1")) {
            return;
        }
        // Both values come from the optional data block; a missing data block, recognition
        // response or list leaves the value null, which fails the check below.
        IntentResponse.IntentData data = intentResponse.getData();
        IntentRecognitionResponse intentRecognitionResponse;
        String omniRecognition;
        if (data != null && (intentRecognitionResponse = data.getIntentRecognitionResponse()) != null) {
            omniRecognition = intentRecognitionResponse.getOmniRecognition();
        } else {
            omniRecognition = null;
        }
        IntentResponse.IntentData data1 = intentResponse.getData();
        List<OptionGroup> configTemplateList;
        if (data1 != null) {
            configTemplateList = data1.getConfigTemplateList();
        } else {
            configTemplateList = null;
        }
        // A recognition without option groups, or groups without a recognition, counts as failure
        // and leaves the task and the params panel unchanged.
        if (omniRecognition != null && !StringsKt.isBlank(omniRecognition)
                && configTemplateList != null && !configTemplateList.isEmpty()) {
            this.requestState.setStatus(KLOmniRequestState.Status.SUCCESS);
            KLOmniRequestState state = this.requestState;
            if (!PatchProxy.applyVoidOneRefs(omniRecognition, state, KLOmniRequestState.class, "2")) {
                state.lastValidOmniResult = omniRecognition;
            }
            KLogger.f("ValmeDexOmniEditViewModel", "refreshParams: : " + this.reason + " SUCCESS :" + this.requestKey);
            KLogger.f("ValmeDexOmniEditViewModel", "update omni recognition:: " + this.reason + "  " + omniRecognition);
            // Upserted on the live taskInfo, not on the copy that was sent.
            OmniUtil.INSTANCE.upsertArgument(this.viewModel.taskInfo, "omniRecognition", omniRecognition, false);
            List<ValmeDexArgument> arguments = this.viewModel.taskInfo.getArguments();
            String storyModeValue;
            if (arguments != null) {
                ValmeDexArgument storyMode = null;
                for (ValmeDexArgument argument : arguments) {
                    if (Intrinsics.areEqual(argument.getName(), "story_mode")) {
                        storyMode = argument;
                        break;
                    }
                }
                if (storyMode != null) {
                    storyModeValue = storyMode.getValue();
                } else {
                    storyModeValue = null;
                }
            } else {
                storyModeValue = null;
            }
            // Story mode is on only when the story_mode argument's value is exactly "true"; a
            // missing argument means off.
            boolean isStoryMode = Intrinsics.areEqual(storyModeValue, "true");
            OmniEditViewModel omniEditViewModel = this.viewModel;
            // Each option group is matched to the task argument whose name equals the group id;
            // only groups matched to an argument set by the user are adjusted.
            for (OptionGroup optionGroup : configTemplateList) {
                List<ValmeDexArgument> arguments1 = omniEditViewModel.taskInfo.getArguments();
                if (arguments1 != null) {
                    ValmeDexArgument userArgument = null;
                    for (ValmeDexArgument argument : arguments1) {
                        if (Intrinsics.areEqual(argument.getName(), optionGroup.getId())) {
                            userArgument = argument;
                            break;
                        }
                    }
                    // Groups without a user-set argument keep the server's recommendation and
                    // choices, including choices that lack story mode support.
                    if (userArgument != null && userArgument.getSetByUser()) {
                        for (Choice choice : optionGroup.getChoices()) {
                            // Within a user-set group, the user's value becomes the recommendation
                            // if a choice with that id is choosable. This is checked before the
                            // same choice may be disabled for story mode; e.g. a chosen value with
                            // supportStoryMode false stays recommended but is made unchoosable
                            // when story mode is on.
                            if (Intrinsics.areEqual(choice.getId(), userArgument.getValue())
                                    && Intrinsics.areEqual(choice.getAllowChoose(), "true")) {
                                optionGroup.setRecommend(userArgument.getValue());
                            }
                            Choice.Message messages = choice.getMessages();
                            if (Intrinsics.areEqual(messages != null ? messages.getSupportStoryMode() : null, "false") && isStoryMode) {
                                choice.setAllowChoose("false");
                            }
                        }
                    }
                }
            }
            // The params panel receives the live task together with the adjusted groups.
            this.viewModel.getParamViewModel().applyParamsForTask(this.viewModel.taskInfo, configTemplateList);
        } else {
            this.requestState.setStatus(KLOmniRequestState.Status.FAILED);
            KLogger.f("ValmeDexOmniEditViewModel",
                    "refreshParams: FAILED : " + this.reason + " :" + this.requestKey + " : " + this.requestState.getStatus());
        }
    }

    public RefreshParamsConsumer(KLOmniRequestState requestState, int reason, int requestKey, OmniEditViewModel viewModel) {
        this.requestState = requestState;
        this.reason = reason;
        this.requestKey = requestKey;
        this.viewModel = viewModel;
    }
}
