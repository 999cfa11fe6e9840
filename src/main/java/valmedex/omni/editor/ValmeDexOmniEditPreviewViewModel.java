/*
 * Holds the state for the edit preview screen: a skill-list child model, a task info value and
 * three image strings that the preview component observes. The strings start empty, which the
 * component's image observers treat as hidden. The task info has no value until postTaskInfo sets
 * one. Click actions reach this model as OmniEditAction intents.
 */
package valmedex.omni.editor;

import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;
import app.skill.OmniSkillTabListViewModel;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: ValmeDexOmniEditPreviewViewModel.kt */
public final class ValmeDexOmniEditPreviewViewModel extends BaseViewModel {
    @NotNull
    public final ObservableValue<String> bottomTextLiveData;
    @NotNull
    public final ObservableValue<String> leftTextLiveData;
    @NotNull
    public final ObservableValue<String> rightTextLiveData;
    @NotNull
    public final OmniSkillTabListViewModel skillListViewModel;
    @NotNull
    public final ObservableValue<ValmeDexTaskInfo> taskInfoLiveData;

    
    public ValmeDexOmniEditPreviewViewModel(@NotNull OmniSkillTabListViewModel skillListViewModel) {
        Intrinsics.checkNotNullParameter(skillListViewModel, "skillListViewModel");
        this.skillListViewModel = skillListViewModel;
        this.taskInfoLiveData = new ObservableValue<>();
        this.leftTextLiveData = new ObservableValue<>("");
        this.rightTextLiveData = new ObservableValue<>("");
        this.bottomTextLiveData = new ObservableValue<>("");
        // The component's click listeners dispatch OmniEditAction objects to this model.
        registerIntentType(OmniEditAction.class);
    }

    public final void postTaskInfo(@NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidOneRefs(taskInfo, this, ValmeDexOmniEditPreviewViewModel.class, "1")) {
            return;
        }
        // A null task info throws here, so this method only ever stores non-null values in
        // taskInfoLiveData.
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        this.taskInfoLiveData.setValue(taskInfo);
    }
}
