/*
 * Handles a sub-skill choice. It first marks as selected every sub-skill, across all skills, whose
 * name equals the chosen one and clears all others. It then notifies the skill adapter for each
 * sub-skill whose state changed. If the chosen item carries recommendations, the first one
 * replaces the view model's task: a new task keeps the type, gets default arguments and the
 * recommended prompt, and turns each recommended resource into a replaceable URL input with its
 * subject. The param view model is then told about the new task, intent-recognition results and
 * templates are applied, and params are refreshed. Finally SKILL_CHOICE is sent with the chosen
 * name under skillName, whether or not a recommendation existed.
 */
package app.valmedex.omni;

import app.skill.SkillAdapter;
import app.skill.SkillEvent;
import app.skill.SkillSelectModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import valmedex.create.skill.SkillResponse;
import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.OmniUtil;
import app.valmedex.assets.AssetFile;
import app.valmedex.assets.IdentityItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubSkillSelectHandler implements Function1 {
    public final OmniEditViewModel viewModel;

    public SubSkillSelectHandler(OmniEditViewModel omniViewModel) {
        this.viewModel = omniViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        SkillSelectModel.ItemSelectAction itemSelectAction = (SkillSelectModel.ItemSelectAction) o;
        // Robust hot-patch hook: a patched implementation supplies the result
        Object patchResult = PatchProxy.applyTwoRefsWithListener(this.viewModel, itemSelectAction, null, OmniEditViewModel.class, "63");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        String subSkillName = itemSelectAction.getItemData().getSubSkillName();
        // (skill index, sub-skill index) of every item whose selection changes
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (SkillResponse.Skill2 skill : this.viewModel.assetViewModel.getSkillList().getDataList()) {
            int i2 = i + 1;
            // Guards the hand-counted index. It can be negative only after int overflow.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            List subSkillList = skill.getSubSkillList();
            if (subSkillList != null) {
                Iterator it = subSkillList.iterator();
                int i3 = 0;
                while (it.hasNext()) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    SkillResponse.SubSkill subSkill = (SkillResponse.SubSkill) it.next();
                    // A pair is added only when the state flips. For example, with "B" chosen and
                    // sub-skills A (selected), B and C (both unselected), pairs are added for A
                    // and B but not for C. A null chosen name matches sub-skills whose name is
                    // null.
                    if (subSkill.isSelected() != Intrinsics.areEqual(subSkill.getSubSkillName(), subSkillName)) {
                        arrayList.add(new Pair(Integer.valueOf(i), Integer.valueOf(i3)));
                    }
                    subSkill.setSelected(Intrinsics.areEqual(subSkill.getSubSkillName(), subSkillName));
                    i3 = i4;
                }
            }
            i = i2;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Pair pair = (Pair) it2.next();
            FenmeRexModel skillComponent = this.viewModel.assetViewModel.getAdapter();
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            // The adapter event is dispatched only when no patch handled the call.
            if (!PatchProxy.applyVoidIntInt(SkillAdapter.class, "2", skillComponent, intValue, intValue2)) {
                skillComponent.dispatchLifecycleIntent(new SkillEvent.SkillSelectionEvent(intValue, intValue2));
            }
        }
        List<SkillResponse.Recommendation> recommendList = itemSelectAction.getItemData().getRecommendList();
        if (recommendList != null) {
            // Only the first recommendation is used. A null or empty list leaves the current task
            // unchanged.
            SkillResponse.Recommendation recommendation = kotlin.collections.CollectionsKt.firstOrNull(recommendList);
            if (recommendation != null && !PatchProxy.applyVoidOneRefs(recommendation, this.viewModel, OmniEditViewModel.class, "33")) {
                // The old task is replaced wholesale: its inputs and arguments are dropped and
                // only its type is kept. taskInfo is reassigned before the upserts, so the reads
                // below through viewModel.taskInfo see the new object.
                ValmeDexTaskInfo valmeDexTaskInfo = new ValmeDexTaskInfo();
                valmeDexTaskInfo.setType(this.viewModel.taskInfo.getType());
                valmeDexTaskInfo.setArguments(this.viewModel.buildDefaultArguments());
                this.viewModel.taskInfo = valmeDexTaskInfo;
                OmniUtil.INSTANCE.upsertArgument(valmeDexTaskInfo, "rich_prompt", recommendation.getPrompt(), false);
                // A fresh empty list, so each resource below has a list to be added to.
                this.viewModel.taskInfo.setInputs(new ArrayList());
                Iterable<SkillResponse.Resource> resources = recommendation.getResources();
                if (resources != null) {
                    for (SkillResponse.Resource resource : resources) {
                        String name = resource.getName();
                        String url = resource.getUrl();
                        String videoCoverUrl = resource.getVideoCoverUrl();
                        String elementId = resource.getElementId();
                        SkillResponse.VideoResponse videoMediaInfo = resource.getVideoMediaInfo();
                        SkillResponse.VideoResponse.Res res = videoMediaInfo != null ? videoMediaInfo.getRes() : null;
                        // Dividing by 1000.0 keeps the fraction; for example, 4500 gives 4.5.
                        // Missing media info gives 0.0.
                        double duration = ((double) (res != null ? res.getDuration() : 0)) / 1000.0d;
                        String type = resource.getType();
                        // Only the type "object" is renamed, to "ELEMENT". Every other type, null
                        // included, passes through unchanged.
                        if (Intrinsics.areEqual(type, "object")) {
                            type = "ELEMENT";
                        }
                        ValmeDexTaskInput valmeDexTaskInput = new ValmeDexTaskInput(name, "URL", url, videoCoverUrl, null, elementId, duration, type, "", "");
                        valmeDexTaskInput.setCanReplace(true);
                        valmeDexTaskInput.setElementInfo(resource.getElementInfo());
                        ArrayList<ValmeDexTaskInput> inputs = this.viewModel.taskInfo.getInputs();
                        if (inputs != null) {
                            inputs.add(valmeDexTaskInput);
                        }
                        IdentityItem elementInfo = resource.getElementInfo();
                        if (elementInfo != null) {
                            // The subject is added to the new task. When the element's cover has a
                            // non-null resource, it replaces the input's cover.
                            OmniUtil.INSTANCE.addSubject(elementInfo.getId(), elementInfo.getName(), elementInfo.isCameoVideoIdentity(), this.viewModel.taskInfo);
                            AssetFile cover = elementInfo.getCover();
                            if (cover != null) {
                                String coverResource = cover.getResource();
                                if (coverResource != null) {
                                    valmeDexTaskInput.setCover(coverResource);
                                }
                            }
                        }
                    }
                }
                // Called after all inputs are built and before the intent-recognition templates
                // are applied.
                this.viewModel.paramViewModel.onTaskSelected(this.viewModel.taskInfo);
                SkillResponse.SkillConfig intentRecognitionResponse = recommendation.getIntentRecognitionResponse();
                if (intentRecognitionResponse != null) {
                    SkillResponse.SkillConfig.IntentRecognitionResponse intentRecognitionResponse2 = intentRecognitionResponse.getIntentRecognitionResponse();
                    if (intentRecognitionResponse2 != null) {
                        OmniUtil.INSTANCE.upsertArgument(this.viewModel.taskInfo, "omniRecognition", intentRecognitionResponse2.getOmniRecognition(), false);
                    }
                    List configTemplateList = intentRecognitionResponse.getConfigTemplateList();
                    // A null or empty template list is skipped, leaving the params as
                    // onTaskSelected left them.
                    if (!(configTemplateList == null || configTemplateList.isEmpty())) {
                        this.viewModel.paramViewModel.applyParamsForTask(this.viewModel.taskInfo, configTemplateList);
                    }
                }
                this.viewModel.refreshParams(this.viewModel.taskInfo.getType(), 9);
            }
        }
        // Sent whether or not a recommendation was applied. Here the chosen name goes under
        // skillName, not under "type".
        Map params = MapsKt.toMutableMap(this.viewModel.inputViewModel.getLogParams());
        params.put("skillName", subSkillName);
        Unit unit = Unit.INSTANCE;
        this.viewModel.sendAction("SKILL_CHOICE", params);
        PatchProxy.onMethodExit(OmniEditViewModel.class, "63");
        return unit;
    }
}
