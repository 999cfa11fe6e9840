/*
 * Applies parameter-panel actions from the omni editor to the task info on the shared view model.
 * A selected-parameter action is first saved to the create store under its name and then routed by
 * that name. The create-type choice switches between video and image tasks. The two version names
 * rewrite the version argument and the arguments that depend on it. keep_original_sound is a
 * toggle that is applied only when a video input has audio. Any other name is written straight
 * into the task arguments. A panel-update action resets the task type, writes each option group's
 * recommended choice as an argument, removes the listed arguments, then syncs the task and
 * refreshes the price. Any other action type throws NoWhenBranchMatchedException.
 */
package app.valmedex.omni;

import airesponse.Choice;
import airesponse.OptionGroup;

import app.exception.AppContext;
import app.feed.TextStyler;
import app.prefs2.ValmedexPrefs;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.AudioOptionFilter;
import valmedex.omni.editor.OmniInputUtilKt;
import valmedex.omni.editor.OmniUtil;
import valmedex.omni.editor.StoryModePredicate;
import valmedex.omni.params.ValmeDexOmniParamsViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback bound to one OmniEditViewModel. Everything it reads or changes (taskInfo,
 * paramViewModel, inputViewModel) lives on that view model, so it keeps no state of its own.
 */
public final class OptionSelectHandler implements Function1 {
    public final OmniEditViewModel viewModel;

    public OptionSelectHandler(OmniEditViewModel omniViewModel) {
        this.viewModel = omniViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a ParamAction; any other type fails here with ClassCastException.
        ValmeDexOmniParamsViewModel.ParamAction paramAction = (ValmeDexOmniParamsViewModel.ParamAction) o;
        // Shared result slot for every first-match search loop below. Each loop sets it to the
        // match, or to null when the loop runs out.
        Object obj;
        String name;
        // Robust hot-patch hook: a patched implementation supplies the result
        Object patchResult = PatchProxy.applyTwoRefsWithListener(this.viewModel, paramAction, null, OmniEditViewModel.class, "40");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        if (paramAction instanceof ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) {
            // Stored under the parameter's own name before any branching, so version choices are
            // persisted too. For omni_custom_type the stored value is overwritten just below with
            // the task type value.
            ValmedexPrefs.instance.getCreateStore().putString(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getValue());
            if (Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), "omni_custom_type")) {
                // Only "video" selects OMNI_VIDEO. Any other value, null included, selects
                // OMNI_IMAGE; for example "image" or "gif" both give OMNI_IMAGE.
                String value = (Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getValue(), "video") ? ValmeDexTaskType.OMNI_VIDEO : ValmeDexTaskType.OMNI_IMAGE).getValue();
                this.viewModel.switchOmniType(value);
                ValmedexPrefs.instance.getCreateStore().putString("omni_custom_type", value);
                // createType is read after switchOmniType has run.
                this.viewModel.sendAction("CREATE_TYPE_CHOICE", MapsKt.plus(MapsKt.mapOf(TuplesKt.to("type", this.viewModel.inputViewModel.createType)), this.viewModel.inputViewModel.getLogParams()));
            } else if (!Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), "valmedex_version") && !Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), "kolors_version")) {
                // z decides whether the selection is applied (true) or the panel is rolled back to
                // the stored argument (false). Only keep_original_sound can set it to false.
                boolean z;
                if (Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), "keep_original_sound")) {
                    OmniUtil omniUtil = OmniUtil.INSTANCE;
                    ValmeDexTaskInfo taskInfo = this.viewModel.taskInfo;
                    // If a patched OmniUtil handles this call, its Boolean replaces the inline
                    // audio check.
                    Object soundPatchResult = PatchProxy.applyOneRefs(taskInfo, omniUtil, OmniUtil.class, "24");
                    if (soundPatchResult != PatchProxyResult.class) {
                        z = (Boolean) soundPatchResult;
                    } else {
                        // valmeDexTaskInput stays null when there are no inputs or none is a video.
                        // Only the first video input is checked for audio.
                        ValmeDexTaskInput valmeDexTaskInput = null;
                        if (taskInfo.getInputs() != null) {
                            Iterator it2 = taskInfo.getInputs().iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    Object next = it2.next();
                                    if (((ValmeDexTaskInput) next).isVideo()) {
                                        obj = next;
                                        break;
                                    }
                                } else {
                                    obj = null;
                                    break;
                                }
                            }
                            valmeDexTaskInput = (ValmeDexTaskInput) obj;
                        }
                        // Only the first video input found counts. A later video input that has
                        // audio does not allow the toggle.
                        if (valmeDexTaskInput != null && valmeDexTaskInput.getHasAudio()) {
                            // toggles the stored value, or switches it on when it is not set yet
                            String str2 = "true";
                            if (taskInfo.getArguments() != null) {
                                Iterator it3 = taskInfo.getArguments().iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        Object next2 = it3.next();
                                        if (Intrinsics.areEqual(((ValmeDexArgument) next2).getName(), "keep_original_sound")) {
                                            obj = next2;
                                            break;
                                        }
                                    } else {
                                        obj = null;
                                        break;
                                    }
                                }
                                ValmeDexArgument valmeDexArgument = (ValmeDexArgument) obj;
                                if (valmeDexArgument != null) {
                                    // For example, a stored "true" gives "false", and a stored
                                    // "false" or any other value gives "true". A missing argument
                                    // keeps the default "true".
                                    str2 = Intrinsics.areEqual(valmeDexArgument.getValue(), "true") ? "false" : "true";
                                }
                            }
                            // z stays true, so the common apply step below runs for this name as
                            // well.
                            OmniUtil.INSTANCE.upsertArgument(taskInfo, "keep_original_sound", str2, true);
                            z = true;
                        } else {
                            // no video input with audio to keep
                            TextStyler.INSTANCE.applyTextStyle(AppContext.getString(R.string.valmedex_moments_add_video));
                            z = false;
                        }
                    }
                } else {
                    z = true;
                }
                // This runs before the z check. z is always true for this name, because only
                // keep_original_sound can make it false.
                if (Intrinsics.areEqual(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), "multi_shots_prompt")) {
                    OmniInputUtilKt.onMultiShotsSelected(this.viewModel.taskInfo);
                }
                if (z) {
                    // The steps run in order: update the panel's recommended value, upsert the
                    // argument with showName as its display value, sync the task, then refresh the
                    // params.
                    this.viewModel.paramViewModel.updateRecommend(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getValue());
                    OmniUtil.INSTANCE.upsertArgument(this.viewModel.taskInfo, ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getValue(), true).setShowValue(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).showName);
                    this.viewModel.syncTaskInfo();
                    this.viewModel.refreshParams(this.viewModel.taskInfo.getType(), 2);
                    String paramName = ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName();
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps the event name independent of the device language. For
                    // example, "multi_shots_prompt" becomes "MULTI_SHOTS_PROMPT" even under a
                    // Turkish locale, where default upper-casing would change the i's.
                    String upperCase = paramName.toUpperCase(locale);
                    this.viewModel.sendAction(upperCase, MapsKt.plus(MapsKt.mapOf(TuplesKt.to("type", ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getDisplayValue())), this.viewModel.inputViewModel.getLogParams()));
                } else {
                    // restore the previously applied value in the panel
                    if (this.viewModel.taskInfo.getArguments() != null) {
                        Iterator it4 = this.viewModel.taskInfo.getArguments().iterator();
                        while (true) {
                            if (it4.hasNext()) {
                                Object next3 = it4.next();
                                if (Intrinsics.areEqual(((ValmeDexArgument) next3).getName(), ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName())) {
                                    obj = next3;
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument2 = (ValmeDexArgument) obj;
                        if (valmeDexArgument2 != null) {
                            this.viewModel.paramViewModel.updateRecommend(((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName(), valmeDexArgument2.getValue());
                        }
                    }
                }
            } else {
                // Version branch, reached only for valmedex_version and kolors_version.
                OmniUtil omniUtil2 = OmniUtil.INSTANCE;
                ValmeDexTaskInfo taskInfo2 = this.viewModel.taskInfo;
                String value2 = ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getValue();
                // The inline version rewrite runs only when no patch handled it. The
                // cached-template step and the event after this block run in either case.
                if (!PatchProxy.applyVoidTwoRefs(taskInfo2, value2, omniUtil2, OmniUtil.class, "26")) {
                    // AI video tasks keep their version in valmedex_version and others in
                    // kolors_version. Nothing changes when that argument is absent.
                    if (taskInfo2.isAIVideo()) {
                        if (taskInfo2.getArguments() != null) {
                            Iterator it5 = taskInfo2.getArguments().iterator();
                            while (true) {
                                if (it5.hasNext()) {
                                    Object next4 = it5.next();
                                    if (Intrinsics.areEqual(((ValmeDexArgument) next4).getName(), "valmedex_version")) {
                                        obj = next4;
                                        break;
                                    }
                                } else {
                                    obj = null;
                                    break;
                                }
                            }
                            ValmeDexArgument valmeDexArgument3 = (ValmeDexArgument) obj;
                            if (valmeDexArgument3 != null) {
                                // The version is changed in place. The AudioOptionFilter removal
                                // then happens whatever the new version is, and only "3.0-omni"
                                // adds arguments back below.
                                valmeDexArgument3.setValue(value2);
                                kotlin.collections.CollectionsKt.removeAll(taskInfo2.safeArgList(), AudioOptionFilter.INSTANCE);
                                // Only "3.0-omni" adds extra arguments. With a video that has
                                // audio, keep_original_sound comes from the store, defaulting to
                                // "true". With a silent video it is forced to "false". With no
                                // video at all, enable_audio comes from the store. prefer_multi_shots always does.
                                if (Intrinsics.areEqual(value2, "3.0-omni")) {
                                    ValmeDexTaskInput valmeDexTaskInput2 = null;
                                    if (taskInfo2.getInputs() != null) {
                                        Iterator it6 = taskInfo2.getInputs().iterator();
                                        while (true) {
                                            if (it6.hasNext()) {
                                                Object next5 = it6.next();
                                                if (((ValmeDexTaskInput) next5).isVideo()) {
                                                    obj = next5;
                                                    break;
                                                }
                                            } else {
                                                obj = null;
                                                break;
                                            }
                                        }
                                        valmeDexTaskInput2 = (ValmeDexTaskInput) obj;
                                    }
                                    // For example, suppose a video with audio and a store that has
                                    // no keep_original_sound or prefer_multi_shots entry. The task
                                    // then gains keep_original_sound="true" and
                                    // prefer_multi_shots="true".
                                    if (valmeDexTaskInput2 != null) {
                                        if (valmeDexTaskInput2.getHasAudio()) {
                                            taskInfo2.safeArgList().add(new ValmeDexArgument("keep_original_sound", ValmedexPrefs.instance.getCreateStore().getString("keep_original_sound", "true")));
                                        } else {
                                            taskInfo2.safeArgList().add(new ValmeDexArgument("keep_original_sound", "false"));
                                        }
                                    } else {
                                        taskInfo2.safeArgList().add(new ValmeDexArgument("enable_audio", ValmedexPrefs.instance.getCreateStore().getString("enable_audio", "true")));
                                    }
                                    taskInfo2.safeArgList().add(new ValmeDexArgument("prefer_multi_shots", ValmedexPrefs.instance.getCreateStore().getString("prefer_multi_shots", "true")));
                                }
                            }
                        }
                    } else if (taskInfo2.getArguments() != null) {
                        Iterator it7 = taskInfo2.getArguments().iterator();
                        while (true) {
                            if (it7.hasNext()) {
                                Object next6 = it7.next();
                                if (Intrinsics.areEqual(((ValmeDexArgument) next6).getName(), "kolors_version")) {
                                    obj = next6;
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument4 = (ValmeDexArgument) obj;
                        if (valmeDexArgument4 != null) {
                            valmeDexArgument4.setValue(value2);
                            kotlin.collections.CollectionsKt.removeAll(taskInfo2.safeArgList(), StoryModePredicate.INSTANCE);
                            if (Intrinsics.areEqual(value2, "3.0-omni")) {
                                taskInfo2.safeArgList().add(new ValmeDexArgument("story_mode", ValmedexPrefs.instance.getCreateStore().getString("story_mode", "false")));
                            }
                        }
                    }
                }
                ValmeDexOmniParamsViewModel valmeDexOmniParamsViewModel = this.viewModel.paramViewModel;
                ValmeDexTaskInfo taskInfo3 = this.viewModel.taskInfo;
                if (!PatchProxy.applyVoidOneRefs(taskInfo3, valmeDexOmniParamsViewModel, ValmeDexOmniParamsViewModel.class, "7")) {
                    // Option groups are looked up in paramCache by the key built from the task
                    // after the version change. On a cache miss nothing is applied.
                    List<OptionGroup> templates = valmeDexOmniParamsViewModel.paramCache.get(valmeDexOmniParamsViewModel.buildCacheKey(taskInfo3));
                    if (templates != null) {
                        valmeDexOmniParamsViewModel.applyParamsForTask(taskInfo3, templates);
                    }
                }
                // Unlike the ordinary path, there is no updateRecommend or syncTaskInfo call here.
                // The version info shown by the input view model is updated from the changed task.
                this.viewModel.refreshParams(this.viewModel.taskInfo.getType(), 1);
                this.viewModel.inputViewModel.updateVersionInfo(this.viewModel.taskInfo);
                String paramName2 = ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getName();
                Locale locale2 = Locale.ROOT;
                // For example, "kolors_version" is sent as "KOLORS_VERSION", with the display
                // value under "type".
                String upperCase2 = paramName2.toUpperCase(locale2);
                this.viewModel.sendAction(upperCase2, MapsKt.plus(MapsKt.mapOf(TuplesKt.to("type", ((ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction) paramAction).getDisplayValue())), this.viewModel.inputViewModel.getLogParams()));
            }
        } else {
            // onMethodExit is called before the throw, so the exit hook is still paired with the
            // entry hook.
            if (!(paramAction instanceof ValmeDexOmniParamsViewModel.ParamAction.ParamPanelUpdateAction)) {
                NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(OmniEditViewModel.class, "40");
                throw exception;
            }
            ValmeDexOmniParamsViewModel.ParamAction.ParamPanelUpdateAction paramPanelUpdateAction = (ValmeDexOmniParamsViewModel.ParamAction.ParamPanelUpdateAction) paramAction;
            // The same mapping as for the create-type choice: only "video" selects OMNI_VIDEO. The
            // type is set directly, without switchOmniType.
            this.viewModel.taskInfo.setType(Intrinsics.areEqual(paramPanelUpdateAction.type, "video") ? ValmeDexTaskType.OMNI_VIDEO.getValue() : ValmeDexTaskType.OMNI_IMAGE.getValue());
            for (OptionGroup optionGroup : paramPanelUpdateAction.paramList) {
                // The display value is the name of the choice whose id equals the recommended id.
                // For example, recommend "5s" with a choice {id "5s", name "5 seconds"} shows "5
                // seconds". No matching choice, or a null name, shows "".
                ValmeDexArgument upsertArgument = OmniUtil.INSTANCE.upsertArgument(this.viewModel.taskInfo, optionGroup.getId(), optionGroup.getRecommend(), false);
                Iterator it = optionGroup.getChoices().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((Choice) next).getId(), optionGroup.getRecommend())) {
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                Choice choice = (Choice) obj;
                if (choice == null || (name = choice.getName()) == null) {
                    name = "";
                }
                upsertArgument.setShowValue(name);
            }
            // deleteList may be null. The removals run after the upserts above.
            if (paramPanelUpdateAction.deleteList != null) {
                for (final String str : paramPanelUpdateAction.deleteList) {
                    if (this.viewModel.taskInfo.getArguments() != null) {
                        kotlin.collections.CollectionsKt.removeAll(this.viewModel.taskInfo.getArguments(), new ArgumentNameFilter(str));
                    }
                }
            }
            // This path syncs the task and refreshes the price, but it refreshes no params and
            // sends no analytics action.
            this.viewModel.syncTaskInfo();
            this.viewModel.refreshPrice(0);
        }
        // Every path that does not throw ends here, including the rollback path.
        PatchProxy.onMethodExit(OmniEditViewModel.class, "40");
        return Unit.INSTANCE;
    }
}
