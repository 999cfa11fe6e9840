/*
 * Maps each OmniEditAction from the omni edit screen onto OmniEditViewModel. Idle, clear-selection
 * and click actions switch the screen to input mode, and the two selection actions change the
 * parameter index and log SET_CHOICE. The upload action works on a Gson copy of taskInfo. It looks
 * up a finished recognition in requestStates under a hash of that copy with its omniRecognition
 * argument removed. Only a successful entry whose value matches the current recognition lets the
 * handler build the prompt, clean up doodle inputs for AI video, fill arguments from the launch
 * bundle and call submitTask. Any other outcome shows a message and may restart recognition
 * through refreshParams.
 */
package app.valmedex.omni

import app.exception.AppContext
import app.feed.TextStyler
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.utility.KLogger
import json.JsonSerializer
import valmedex.model.ValmeDexArgument
import valmedex.omni.editor.DoodleNameMatcher
import valmedex.omni.editor.ItemNameMatcher
import valmedex.omni.editor.OmniEditAction
import valmedex.omni.editor.OmniUtil
import krn.memory.KrnLaunchModel
import java.util.HashMap

internal class EditActionHandler2(private val viewModel: OmniEditViewModel) : Function1<OmniEditAction, Unit> {
    override fun invoke(action: OmniEditAction) {
        // Any result other than PatchProxyResult's class means PatchProxy handled the action, so
        // nothing below runs, onMethodExit included. Every path past this check reaches
        // onMethodExit with the same class and index "41".
        if (PatchProxy.applyTwoRefsWithListener(
                viewModel,
                action,
                null,
                OmniEditViewModel::class.java,
                "41"
            ) != PatchProxyResult::class.java) {
            return
        }
        // Besides opening input mode, IdleAction clears the editing item and logs ADD_MATERIAL
        // with the input's logParams.
        if (action is OmniEditAction.IdleAction) {
            viewModel.showInputMode()
            viewModel.updateEditingItem(null)
            viewModel.sendEvent("ADD_MATERIAL", viewModel.inputViewModel.logParams)
        } else if (action is OmniEditAction.ClearSelectionAction) {
            viewModel.showInputMode()
        } else if (action is OmniEditAction.PreviewClick || action is OmniEditAction.ContainerClick ||
            action is OmniEditAction.ContentClick) {
            // A tap anywhere on the folded edit bar (its add button, its open button, the bar
            // itself or a picked thumbnail) opens the input panel.
            viewModel.showInputMode()
        } else if (action is OmniEditAction.UploadAction) {
            // When PatchProxy handles index "26", the whole submit is skipped, but onMethodExit
            // for "41" still runs.
            if (!PatchProxy.applyVoid(viewModel, OmniEditViewModel::class.java, "26")) {
                // The labelled run block lets return@submit leave the submit path early while
                // still falling through to the onMethodExit call after the if-chain.
                run submit@{
                    KLogger.f(
                        "ValmeDexOmniEditViewModel",
                        "submit：" + " start"
                    )
                    val originalTaskInfo = viewModel.taskInfo
                    val gson = JsonSerializer.GSON
                    val value = gson.toJson(originalTaskInfo)
                    // Serializing and parsing back yields a separate ValmeDexTaskInfo object
                    // graph. Removals and additions on it therefore leave viewModel.taskInfo's
                    // argument list untouched.
                    val valmeDexTaskInfo = gson.fromJson(value, ValmeDexTaskInfo::class.java)
                    val arguments = valmeDexTaskInfo.arguments
                    // With a single omniRecognition argument, lastOrNull and firstOrNull return
                    // the same object. Only the first match is removed before hashing, and the
                    // last one is re-added once the cache check passes.
                    val lastOrNull = arguments?.lastOrNull { it.name == "omniRecognition" }
                    val arguments2 = valmeDexTaskInfo.arguments
                    val omniRecArg = arguments2?.firstOrNull { it.name == "omniRecognition" }
                    val arguments3 = valmeDexTaskInfo.arguments
                    arguments3?.remove(omniRecArg)
                    // The lookup key is the hashCode of the copy's JSON without that argument. Any
                    // change to other arguments or inputs produces a different key, and so a cache
                    // miss.
                    val recArgHashCode = gson.toJson(valmeDexTaskInfo).hashCode()
                    // Without an omniRecognition argument the compared value is "", so only a
                    // cached lastValidOmniResult of "" matches.
                    val inputRecArgValue = omniRecArg?.value ?: ""
                    // A finished recognition is only reused when it was made for this task and this input
                    if (viewModel.requestStates.containsKey(recArgHashCode)) {
                        if (viewModel.requestStates[recArgHashCode]?.status == KLOmniRequestState.Status.SUCCESS) {
                            if (viewModel.requestStates[recArgHashCode]?.lastValidOmniResult == inputRecArgValue) {
                                // Re-adds the last omniRecognition argument at the end of the
                                // copy's list. When it is the same object that was removed, it
                                // simply moves to the end.
                                lastOrNull?.let { argument ->
                                    valmeDexTaskInfo.safeArgList().add(argument)
                                }
                                // The rich prompt comes from viewModel.taskInfo, not from the
                                // copy.
                                val arguments4 = viewModel.taskInfo.arguments
                                var firstQuanoTroArg: valmedex.model.ValmeDexArgument? = null
                                if (arguments4 != null) {
                                    firstQuanoTroArg = arguments4.firstOrNull { it.name == "rich_prompt" }
                                }
                                var prompt = ""
                                if (firstQuanoTroArg != null) {
                                    // The pattern splits the value into <<<…>>> tokens and runs of
                                    // text without '<' or '>'. For example, "a <<<img1>>> b"
                                    // yields "a ", "<<<img1>>>" and " b". Tokens are replaced by
                                    // their display name and plain runs are kept.
                                    val matchSequence = Regex("(<<<.*?>>>)|[^<<<>>>]+").findAll(firstQuanoTroArg.value)
                                    val promptSegments = matchSequence.map { it.value }.toList()
                                    for (segment in promptSegments) {
                                        if (segment.startsWith("<<<")) {
                                            // Stripping every "<<<" and ">>>" turns "<<<img1>>>"
                                            // into "img1" for the name lookup.
                                            val name = segment.replace("<<<", "").replace(">>>", "")
                                            prompt = prompt + OmniUtil.getItemDisplayName(
                                                name,
                                                viewModel.taskInfo
                                            )
                                        } else {
                                            prompt = prompt + segment
                                        }
                                    }
                                }
                                // A prompt is blank when rich_prompt is missing, empty, or only
                                // whitespace. Then a string-resource message is shown and submit
                                // stops without calling submitTask.
                                if (prompt.isBlank()) {
                                    KLogger.f(
                                        "ValmeDexOmniEditViewModel",
                                        "submit：" + " prompt isBlank"
                                    )
                                    TextStyler.INSTANCE.applyAltTextStyle(
                                        AppContext.getString2(
                                            2131831091
                                        )
                                    )
                                    return@submit
                                }
                                // The type is checked on the copy, but the doodle cleanup below
                                // edits viewModel.taskInfo itself.
                                if (valmeDexTaskInfo.isAIVideo()) {
                                    val taskInfo = viewModel.taskInfo
                                    if (!PatchProxy.applyVoidOneRefs(taskInfo, OmniUtil, OmniUtil::class.java, "14")) {
                                        val inputs = taskInfo.inputs
                                        if (inputs != null) {
                                            // Doodle inputs are collected first and removed in a
                                            // second pass, so the inputs list is not modified
                                            // while it is walked by index.
                                            var doodleOperations: MutableList<valmedex.model.ValmeDexTaskInput> = ArrayList<valmedex.model.ValmeDexTaskInput>()
                                            var i = 0
                                            val size = inputs.size
                                            while (i < size) {
                                                val input = inputs[i]
                                                var name: String = input?.name ?: ""
                                                if (name?.startsWith("doodle_") == true) {
                                                    doodleOperations.add(input)
                                                }
                                                i++
                                            }
                                            for (doodleItem in doodleOperations) {
                                                val inputsList = taskInfo.inputs
                                                if (inputsList != null) {
                                                    // For each doodle input, matching entries are
                                                    // removed from the inputs and from the resources of
                                                    // the first callback payload named imageMasks. The
                                                    // matching rule belongs to ItemNameMatcher and
                                                    // DoodleNameMatcher.
                                                    inputsList.removeAll { ItemNameMatcher(doodleItem).invoke(it) as Boolean }
                                                }
                                                val callbackPayloads = taskInfo.callbackPayloads
                                                if (callbackPayloads != null) {
                                                    val payloadsList = callbackPayloads.firstOrNull { it.name == "imageMasks" }
                                                    if (payloadsList != null) {
                                                        val resources = payloadsList.resources
                                                        if (resources != null) {
                                                            resources.removeAll { DoodleNameMatcher(doodleItem).invoke(it) as Boolean }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Writes the resolved prompt into the copy's "prompt" argument.
                                OmniUtil.upsertArgument(valmeDexTaskInfo, "prompt", prompt, false)
                                val bundle = viewModel.bundle
                                // When PatchProxy handles OmniUtil index "30", none of extraArgs,
                                // creationEntrance, biz or skill is set here.
                                if (!PatchProxy.applyVoidTwoRefs(valmeDexTaskInfo, bundle, OmniUtil, OmniUtil::class.java, "30")) {
                                    // The map starts empty and is assigned even when the bundle,
                                    // launch model or nested bundle is missing. The copy therefore
                                    // always gets extraArgs on this path.
                                    val extraArgs: HashMap<String, String> = HashMap()
                                    if (bundle != null) {
                                        val krnModel = bundle.getParcelable<KrnLaunchModel>("rn_launch_model")
                                        if (krnModel != null) {
                                            val bundle2 = krnModel.bundle
                                            if (bundle2 != null) {
                                                val workId = bundle2.getString("workId")
                                                val source = bundle2.getString("source")
                                                val entryTaskId = bundle2.getString("taskId")
                                                val entrance = bundle2.getString("entrance") ?: ""
                                                val showRefImage = bundle2.getString("isShowRefImage") ?: ""
                                                val submitExtra = bundle2.getString("submitExtraJsonStr")
                                                // creationEntrance is first set to "base", and only
                                                // homeFeedClone overwrites it with "samestyle".
                                                OmniUtil.putArgument(valmeDexTaskInfo, "creationEntrance", "base")
                                                // Take workId "w1": with isShowRefImage "true" or
                                                // "1" you get baseWorkId=w1 plus entrance; with any
                                                // other value you get refererWorkId=w1 plus
                                                // entrance. refererWorkId becomes "" when workId is
                                                // null. A shown ref image with a blank workId adds
                                                // neither key.
                                                if (source == "homeFeedClone") {
                                                    if (showRefImage != "true" && showRefImage != "1") {
                                                        extraArgs.put(
                                                            "refererWorkId",
                                                            workId ?: ""
                                                        )
                                                        extraArgs.put("entrance", entrance)
                                                    } else if (!workId.isNullOrBlank()) {
                                                        extraArgs.put("baseWorkId", workId)
                                                        extraArgs.put("entrance", entrance)
                                                    }
                                                    OmniUtil.putArgument(valmeDexTaskInfo, "creationEntrance", "samestyle")
                                                } else if (source == "myAssetsEdit") {
                                                    // A blank or missing taskId adds nothing for
                                                    // myAssetsEdit.
                                                    if (!entryTaskId.isNullOrBlank()) {
                                                        extraArgs.put("editFromTaskId", entryTaskId)
                                                    }
                                                }
                                                if (!submitExtra.isNullOrBlank()) {
                                                    extraArgs.put("submitExtraJsonStr", submitExtra)
                                                }
                                            }
                                        }
                                    }
                                    valmeDexTaskInfo.extraArgs = extraArgs
                                    // The biz argument is appended, so any earlier biz entry stays
                                    // alongside it.
                                    valmeDexTaskInfo.safeArgList().add(ValmeDexArgument("biz", "klingai"))
                                    if (valmeDexTaskInfo.isAIImage()) {
                                        val ver = valmeDexTaskInfo.arguments?.firstOrNull { it.name == "kolors_version" }?.value
                                        // Only an AI image task whose first kolors_version
                                        // argument is "01" gets skill=referImage.
                                        if (ver == "01") {
                                            OmniUtil.putArgument(valmeDexTaskInfo, "skill", "referImage")
                                        }
                                    }
                                }
                                // Both the submit call and the listener receive the edited copy.
                                viewModel.getTaskSubmit().submitTask(
                                    valmeDexTaskInfo,
                                    SubmitResultListener(viewModel, valmeDexTaskInfo)
                                )
                                return@submit
                            }
                        }
                    }
                    // Reached on a cache miss, a non-SUCCESS status, or a recognition value
                    // mismatch. The log notes that recognition has not finished, and a message is
                    // shown.
                    KLogger.f(
                        "ValmeDexOmniEditViewModel",
                        "submit：" + " 意图识别未完成 : " + viewModel.taskInfo.type
                    )
                    TextStyler.INSTANCE.applyAltTextStyle(AppContext.getString2(2131839682))
                    val pendingRequestInfo = viewModel.pendingRequest
                    val disposable = pendingRequestInfo?.first
                    // Recognition is restarted only when a pending request exists and its
                    // disposable is already disposed. A null pendingRequest, or a request still
                    // running, leaves things waiting.
                    if (disposable != null && disposable.isDisposed) {
                        KLogger.f(
                            "ValmeDexOmniEditViewModel",
                            "submit：" + " 状态异常，重新发起意图识别：" + viewModel.taskInfo.type
                        )
                        viewModel.refreshParams(viewModel.taskInfo.type, 8)
                    }
                }
            }
        } else if (action is OmniEditAction.SelectFirstAction) {
            // The first choice passes false and the second passes true, and both log the same
            // SET_CHOICE payload.
            viewModel.updateParamIndex(false)
            // Map plus lets logParams entries replace "type" if they contain that key. This
            // applies to both selection actions.
            viewModel.sendEvent(
                "SET_CHOICE",
                mapOf(
                    "type" to viewModel.inputViewModel.createType
                ) + viewModel.inputViewModel.logParams
            )
        } else if (action is OmniEditAction.SelectSecondAction) {
            viewModel.updateParamIndex(true)
            viewModel.sendEvent(
                "SET_CHOICE",
                mapOf(
                    "type" to viewModel.inputViewModel.createType
                ) + viewModel.inputViewModel.logParams
            )
        } else {
            // For any other OmniEditAction subtype, onMethodExit runs before
            // NoWhenBranchMatchedException is thrown.
            PatchProxy.onMethodExit(OmniEditViewModel::class.java, "41")
            throw NoWhenBranchMatchedException()
        }
        PatchProxy.onMethodExit(OmniEditViewModel::class.java, "41")
    }
}
