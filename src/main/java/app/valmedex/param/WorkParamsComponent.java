/*
 * Binds a task's parameter list UI to a biz model. The model creates a ParamListModel, the
 * component wraps it in a ValmeDexParamListComponent delegate, and on binding it observes the
 * model's taskData so that ParamsChangeObserver rebuilds the rows for each posted task. Row labels
 * are resolved once from app resources when the class loads, and paramIndexMap ranks them for
 * ItemModelComparator. The model also carries the prompt, which the observer copies into
 * promptText, plus a mode and an extend flag.
 */
package app.valmedex.param;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import app.callback6.CallbackRegistrar;
import app.context.AppContextHolder;
import app.exception.AppContext;
import app.valmedex.component.BaseBizComponent;
import app.valmedex.component.BaseBizModel;
import observable.ObservableValue;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexParamListComponent;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkParamsComponent extends BaseBizComponent {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Must be available when this class first loads, because the static block reads resources from
     * it right away.
     */
    @NotNull
    public static final Application appContext;
    @NotNull
    public static final String cameraJsonKey;
    @NotNull
    public static final String cameraModeLabel;
    @NotNull
    public static final String cameraMovementLabel;
    public static final String extendImageRatioKey;
    @NotNull
    public static final String negativePromptKey;
    @NotNull
    public static final String negativePromptLabel;
    @NotNull
    public static final String promptLabel;
    @NotNull
    public static final String seedLabel;
    @NotNull
    public static final String sizeAndRatioLabel;
    @NotNull
    public static final String styleLabel;
    @NotNull
    public static final String titleLabel;
    @NotNull
    public static final String typeLabel;
    @NotNull
    public final WorkParamsModel model;
    // Display order of the parameter rows, keyed by their label
    @NotNull
    public final HashMap<String, Integer> paramIndexMap = MapsKt.hashMapOf(TuplesKt.to(typeLabel, 0), TuplesKt.to(titleLabel, 1), TuplesKt.to(sizeAndRatioLabel, 2), TuplesKt.to(cameraModeLabel, 3), TuplesKt.to(cameraMovementLabel, 4), TuplesKt.to(promptLabel, 5), TuplesKt.to(cameraJsonKey, 6), TuplesKt.to(negativePromptKey, 7), TuplesKt.to(seedLabel, 8), TuplesKt.to(negativePromptLabel, 9), TuplesKt.to(extendImageRatioKey, 10));
    /**
     * Starts empty and is overwritten with the model's prompt by ParamsChangeObserver on each
     * observed non-null task.
     */
    @NotNull
    public String promptText = "";

    /**
     * Holds no members; it only backs the static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds the task stream, prompt, mode and extend flag for the params list; its UI model is the
     * list model that gets filled with rows.
     */
    public static final class WorkParamsModel extends BaseBizModel {
        public boolean extendEnabled;
        @NotNull
        public String mode;
        @NotNull
        public String prompt;
        @NotNull
        public ObservableValue<ValmeDexTaskInfo> taskData;

        public WorkParamsModel(@Nullable CallbackRegistrar callbackRegistrar, boolean extendEnabled) {
            super(callbackRegistrar);
            // When PatchProxy takes over, the constructor returns before any field below is set.
            if (PatchProxy.applyVoidObjectBoolean(WorkParamsModel.class, "1", this, callbackRegistrar, extendEnabled)) {
                return;
            }
            this.extendEnabled = extendEnabled;
            // The null starting value is ignored by ParamsChangeObserver, so no rows appear until
            // a task is posted.
            this.taskData = new ObservableValue<>(null);
            this.mode = "detail";
            this.prompt = "";
        }

        // Default-arguments constructor: bit 2 of the mask means extendEnabled falls back to false
        public WorkParamsModel(CallbackRegistrar callbackRegistrar, boolean extendEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 with extendEnabled true passes false; mask 0 passes true through.
            this(callbackRegistrar, (mask & 2) != 0 ? false : extendEnabled);
        }

        @NotNull
        public final ObservableValue<ValmeDexTaskInfo> getTaskData() {
            return this.taskData;
        }

        @Override
        public FenmeRexModel createUiModel() {
            Object result = PatchProxy.apply(this, WorkParamsModel.class, "2");
            // Unless PatchProxy returns a model, a new list UI model is built.
            return result != PatchProxyResult.class ? (ValmeDexParamListComponent.ParamListModel) result
                    : new ValmeDexParamListComponent.ParamListModel();
        }

        public final void setPrompt(@NotNull String prompt) {
            if (PatchProxy.applyVoidOneRefs(prompt, this, WorkParamsModel.class, "5")) {
                return;
            }
            // The new prompt reaches promptText only on the next observed task, not right away.
            this.prompt = prompt;
        }

        public final void setMode(@NotNull String mode) {
            if (PatchProxy.applyVoidOneRefs(mode, this, WorkParamsModel.class, "4")) {
                return;
            }
            this.mode = mode;
        }
    }

    static {
        // The labels are static finals fixed at class load, so a later change of the app's
        // language does not update them.
        Application application = AppContextHolder.getAppContext();
        appContext = application;
        titleLabel = appContext.getResources().getString(2131838240);
        // Joins two resource strings with " / "; this label is both the key for cfg rows and rank
        // 2 in paramIndexMap.
        sizeAndRatioLabel = appContext.getResources().getString(2131829988) + " / " + appContext.getResources().getString(2131842441);
        cameraModeLabel = appContext.getResources().getString(2131828537);
        cameraMovementLabel = appContext.getResources().getString(2131828536);
        promptLabel = appContext.getResources().getString(2131829946);
        cameraJsonKey = appContext.getResources().getString(2131823512);
        seedLabel = appContext.getResources().getString(2131825408);
        typeLabel = appContext.getResources().getString(2131842353);
        styleLabel = appContext.getResources().getString(2131831772);
        negativePromptKey = appContext.getResources().getString(2131823502);
        negativePromptLabel = appContext.getResources().getString(2131839022);
        // Ranked 10, the highest known rank, so extend-image ratio rows sort after all other known
        // labels.
        extendImageRatioKey = AppContext.getString2(2131831466);
    }

    public WorkParamsComponent(@NotNull WorkParamsModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public ValmeDexUiComponent createDelegate(BaseBizModel bizModel) {
        // The delegate wraps the model's UI model, which createUiModel builds as a ParamListModel;
        // the cast fails if the UI model is of another type.
        BaseBizModel workParamsModel = (WorkParamsModel) bizModel;
        Object result = PatchProxy.applyOneRefs(workParamsModel, this, WorkParamsComponent.class, "1");
        return result != PatchProxyResult.class ? (ValmeDexUiComponent) result
                : new ValmeDexParamListComponent((ValmeDexParamListComponent.ParamListModel) workParamsModel.getUiModel());
    }

    @Override
    public void onBindBizModel(BaseBizModel bizModel, LifecycleOwner lifecycleOwner) {
        WorkParamsModel workParamsModel = (WorkParamsModel) bizModel;
        // Observes taskData with a ParamsChangeObserver, so rows are rebuilt from
        // each task value posted there.
        if (!PatchProxy.applyVoidTwoRefs(workParamsModel, lifecycleOwner, this, WorkParamsComponent.class, "3")) {
            ValmeDexParamListComponent.ParamListModel paramListModel = (ValmeDexParamListComponent.ParamListModel) workParamsModel.getUiModel();
            // Each bind adds a new observer that holds this component, the model and its list
            // model.
            observe(workParamsModel.getTaskData(), new ParamsChangeObserver<>(this, workParamsModel, paramListModel));
        }
    }
}
