/*
 * Binds a work item's task prompt into a rich text view and keeps it in step with the model. On
 * bind, the line height is set, the prompt is rendered from the task info, and the tags state is
 * filled and shown or hidden. Then two observers start following promptText and maxLines; a
 * maxLines change leads, through a posted MaxLinesCheckTask, to a TextLayoutComplete intent sent
 * back to the model. PromptModel holds the observable values, the tags state and the fold values,
 * and registers the intent types it accepts.
 */
package app.valmedex.param;

import androidx.appcompat.widget.AppCompatTextView;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlRichTextView;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.assets.ui.ValmeDexWorkRichTextUtil;
import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows the task prompt as rich text, adds a WorkTagsComponent child sharing the model's expand state, and
 * follows the model's prompt text and line limit.
 */
public final class PromptDescription extends ValmeDexUiComponent {

    /**
     * Set by setupViews; MaxLinesObserver, MaxLinesCheckTask and PromptTextObserver read it
     * directly, and each read throws UninitializedPropertyAccessException while it is null.
     */
    public KlRichTextView mPromptContent;

    @NotNull
    public final PromptModel model;

    @Override
    public int getLayoutRes() {
        return 2131559078;
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, PromptDescription.class, "2")) {
            this.mPromptContent = (KlRichTextView) findViewById(R.id.valmedex_work_item_prompt);
        }
    }

    public PromptDescription(@NotNull PromptModel promptModel) {
        super(promptModel);
        Intrinsics.checkNotNullParameter(promptModel, "model");
        this.model = promptModel;
    }

    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        // Only a PromptModel is accepted; the cast throws ClassCastException for any other model.
        PromptModel promptModel = (PromptModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(promptModel, this, PromptDescription.class, "3")) {
            Intrinsics.checkNotNullParameter(promptModel, "data");
            super.bindModel(promptModel);
            // The tags component is built on the model's expandState, the same object onBindModel fills
            // and shows or hides.
            addChildComponent(new WorkTagsComponent(promptModel.getExpandState()), R.id.tag_list_stub);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        PromptModel promptModel = (PromptModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(promptModel, this, PromptDescription.class, "1")) {
            Intrinsics.checkNotNullParameter(promptModel, "data");
            AppCompatTextView textView = this.mPromptContent;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                textView = null;
            }
            // 24dp, converted to pixels, set before the prompt text is bound.
            textView.setLineHeight(AppContext.dpToPx(24.0f));
            // Without task data or task info the view keeps whatever text it already had; only the
            // line height and the steps below apply.
            if (promptModel.getTaskData() != null) {
                ValmeDexTaskInfo taskInfo = promptModel.getTaskData().getTaskInfo();
                if (taskInfo != null) {
                    ValmeDexWorkRichTextUtil valmeDexWorkRichTextUtil = ValmeDexWorkRichTextUtil.INSTANCE;
                    KlRichTextView klRichTextView = this.mPromptContent;
                    if (klRichTextView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                        klRichTextView = null;
                    }
                    // The last two parameters take their defaults (null).
                    valmeDexWorkRichTextUtil.bindTaskPrompt(taskInfo, klRichTextView, false, true, null, null);
                }
            }
            // isExpanded returns the expandable flag. When it is false the state is only hidden,
            // so a work item set by an earlier bind stays in it.
            if (promptModel.isExpanded()) {
                promptModel.getExpandState().setWorkItem(promptModel.getTaskData());
                promptModel.getExpandState().setVisible(true);
            } else {
                promptModel.getExpandState().setVisible(false);
            }
            // Both observers are registered after the prompt is bound, so non-empty promptText
            // replaces the rich text from bindTaskPrompt, and maxLines changes post the layout
            // check.
            observe(promptModel.getPromptText(), new PromptTextObserver<>(this));
            observe(promptModel.getMaxLines(), new MaxLinesObserver<>(this, promptModel));
        }
    }

    /**
     * View model for the prompt: a nullable work item plus observable values read by this
     * component and its panel; the constructor sets their defaults and registers PromptIntent and
     * ExpandState as intent types.
     */
    public static final class PromptModel extends BaseViewModel {
        @Nullable
        public ValmeDexWorkItem taskData;

        /**
         * Starts at 100; MaxLinesObserver passes each value to setMaxLines on the prompt view.
         */
        @NotNull
        public ObservableValue<Integer> maxLines;

        @NotNull
        public ObservableValue<Boolean> enabled;

        /**
         * Starts empty; PromptTextObserver ignores empty values, so the text bound by
         * bindTaskPrompt stays until a non-empty string arrives.
         */
        @NotNull
        public ObservableValue<String> promptText;

        @NotNull
        public WorkTagsComponent.State expandState;

        /**
         * Whether the prompt shows expanded, its tags with it; true until a bind sets it (the info
         * panel's bind sets it false: the panel lists the work's tags itself).
         */
        public boolean expandable;

        /**
         * Display stage of the info panel the prompt sits in: 2 (folded, with reference images),
         * 3 (folded, without them) or 9 (unfolded).
         */
        @NotNull
        public ObservableValue<Integer> stageLiveData;

        /**
         * Whether the info panel is unfolded; false on each new work.
         */
        @NotNull
        public ObservableValue<Boolean> expandedLiveData;

        @NotNull
        public final ObservableValue<Integer> getStageLiveData() {
            return this.stageLiveData;
        }

        @NotNull
        public final ObservableValue<Boolean> getExpandedLiveData() {
            return this.expandedLiveData;
        }

        @NotNull
        public final ObservableValue<Boolean> getEnabled() {
            return this.enabled;
        }

        @NotNull
        public final ObservableValue<Integer> getMaxLines() {
            return this.maxLines;
        }

        @NotNull
        public final ObservableValue<String> getPromptText() {
            return this.promptText;
        }

        /**
         * Returns the expandable field; the stage and expanded observables are separate values and
         * are not read here.
         */
        public final boolean isExpanded() {
            return this.expandable;
        }

        @NotNull
        public final WorkTagsComponent.State getExpandState() {
            return this.expandState;
        }

        @Nullable
        public final ValmeDexWorkItem getTaskData() {
            return this.taskData;
        }

        /**
         * When PatchProxy.applyVoid returns true the constructor returns before any field below is
         * assigned.
         */
        public PromptModel() {
            if (PatchProxy.applyVoid(this, PromptModel.class, "1")) {
                return;
            }
            this.maxLines = new ObservableValue<>(Integer.valueOf(100));
            this.enabled = new ObservableValue<>(Boolean.TRUE);
            this.promptText = new ObservableValue<>("");
            this.expandState = addChild(new WorkTagsComponent.State());
            this.expandable = true;
            this.stageLiveData = new ObservableValue<>(Integer.valueOf(3));
            this.expandedLiveData = new ObservableValue<>(Boolean.FALSE);
            // PromptIntent covers the prompt view's own events, among them TextLayoutComplete from
            // MaxLinesCheckTask.
            registerIntentType(PromptIntent.class);
            // The info panel listens for these out-actions (onOutActionWithLifecycle).
            registerIntentType(ExpandState.class);
        }

        /**
         * Sets only the field; onBindModel reads it on the next bind, and nothing here re-renders
         * the prompt.
         */
        public final void setTaskData(@Nullable ValmeDexWorkItem taskData) {
            this.taskData = taskData;
        }

        /**
         * Out-actions on the fold state: Folded and Unfolded for the panel, Toggled for the
         * prompt's own expand toggle.
         */
        public static abstract class ExpandState {

            public ExpandState() {
            }

            /**
             * Folded and Unfolded hold no state; callers use their INSTANCE.
             */
            public static final class Folded extends ExpandState {
                @NotNull
                public static final Folded INSTANCE = new Folded();
            }

            public static final class Unfolded extends ExpandState {
                @NotNull
                public static final Unfolded INSTANCE = new Unfolded();
            }

            public static final class Toggled extends ExpandState {

                /**
                 * The new expand value carried by the toggle.
                 */
                public final boolean expanded;

                public Toggled(boolean expanded) {
                    this.expanded = expanded;
                }
            }
        }

        /**
         * Events sent to the prompt model: Empty and ToggleExpand are singletons, and
         * TextLayoutComplete carries a flag.
         */
        public static abstract class PromptIntent {

            public PromptIntent() {
            }

            /**
             * Used by the subclasses' super(null) calls; the marker argument is ignored.
             */
            public PromptIntent(DefaultConstructorMarker marker) {
            }

            public static final class Empty extends PromptIntent {
                @NotNull
                public static final Empty INSTANCE = new Empty();

                public Empty() {
                    super(null);
                }
            }

            public static final class TextLayoutComplete extends PromptIntent {

                /**
                 * True when MaxLinesCheckTask found the prompt cut off.
                 */
                public final boolean ellipsize;

                public TextLayoutComplete(boolean ellipsize) {
                    super(null);
                    this.ellipsize = ellipsize;
                }

                /**
                 * Value equality on ellipsize: two instances with the same flag are equal, and
                 * hashCode uses the same flag, so equal instances hash alike.
                 */
                @Override
                public boolean equals(@Nullable Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof TextLayoutComplete)) {
                        return false;
                    }
                    return this.ellipsize == ((TextLayoutComplete) obj).ellipsize;
                }

                @Override
                public int hashCode() {
                    // When PatchProxy.apply returns anything other than PatchProxyResult.class,
                    // that value is returned instead of the computed hash.
                    Object patchResult = PatchProxy.apply(this, TextLayoutComplete.class, "4");
                    if (patchResult != PatchProxyResult.class) {
                        return ((Number) patchResult).intValue();
                    }
                    return Boolean.hashCode(this.ellipsize);
                }

                @Override
                @NotNull
                public String toString() {
                    Object patchResult = PatchProxy.apply(this, TextLayoutComplete.class, "3");
                    if (patchResult != PatchProxyResult.class) {
                        return (String) patchResult;
                    }
                    // Example: new TextLayoutComplete(true) prints as
                    // OnTextLayoutComplete(ellipsize=true).
                    return "OnTextLayoutComplete(ellipsize=" + this.ellipsize + ")";
                }
            }

            public static final class ToggleExpand extends PromptIntent {
                @NotNull
                public static final ToggleExpand INSTANCE = new ToggleExpand();

                public ToggleExpand() {
                    super(null);
                }
            }
        }
    }
}
