/*
 * Builds a popup window for editing a text prompt, with PromptModel as the state shared by the
 * popup and its listeners. The constructor inflates the layout, binds a ComponentManager with a
 * history component, wires the close, clear, create and text-watcher listeners that read and write
 * the model, and fills the VIP and inspiration labels. The popup's own lifecycle is moved to
 * ON_CREATE before the model's dismiss LiveData is observed against it, and CloseClickListener
 * later moves it to ON_DESTROY. Setting the dismiss signal to true dismisses the window.
 */
package app.valmedex.prompt;

import util.DimensionUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;
import app.valmedex.component.ComponentLifecycleOwner;
import app.valmedex.component.ComponentManager;
import app.bramevio.ValmeDexUserCenter;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.view.ValmeDexMaxHeightScrollView;

import valmedex.detail.component.DalriNorHistoryComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class PromptEditorPopup extends ComponentLifecycleOwner {
    @NotNull
    public final ComponentManager helper;
    @NotNull
    public PopupWindow popupWindow;
    @NotNull
    public final Context context;
    @NotNull
    public final PromptModel model;

    @NotNull
    public final PromptModel getModel() {
        return this.model;
    }

    public PromptEditorPopup(@NotNull Context context, @NotNull PromptModel model) {
        super();
        this.context = context;
        this.model = model;
        this.helper = new ComponentManager(this);

        View view = ViewInflater.inflate(context, 2131559081);

        Intrinsics.checkNotNull(view);
        // The view is bound with the owner's scope before the history component is added and
        // refreshed; that component is configured from the model's tagConfig.
        this.helper.bind(view, this.scope);
        this.helper.addComponent(new DalriNorHistoryComponent(model.getTagConfig()), R.id.valmedex_stub_history_prompt);
        this.helper.refreshAll();
        // Focusable is true so the EditText inside can get keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // All the view wiring below is skipped when the PatchProxy check returns true; the
        // PopupWindow itself is created either way.
        if (!PatchProxy.applyVoidOneRefs(view, this, PromptEditorPopup.class, "1")) {
            view.findViewById(R.id.valmedex_page_close).setOnClickListener(new CloseClickListener(this));
            final EditText promptEditorPopup = (EditText) view.findViewById(R.id.valmedex_edit_content);
            // The counter below is set to "0 / max" regardless of this initial text, and the
            // watcher is attached only afterwards, so the initial setText does not update the
            // counter or the model.
            promptEditorPopup.setText(model.prompt);
            final TextView promptContentCount = (TextView) view.findViewById(R.id.valmedex_prompt_content_count);
            promptContentCount.setText("0 / " + model.getMaxLength());
            ((ImageView) view.findViewById(R.id.valmedex_edit_clear)).setOnClickListener(new ClearClickListener(promptEditorPopup));
            promptEditorPopup.addTextChangedListener(new PromptTextWatcher(promptEditorPopup, this, promptContentCount));
            view.findViewById(R.id.valmedex_btn_one_key_create).setOnClickListener(new CreateClickListener(this, promptEditorPopup));
            final ImageView btnCreateVipTag = (ImageView) view.findViewById(R.id.valmedex_btn_create_vip_tag);
            final TextView overtimeExperienceCount = (TextView) view.findViewById(R.id.valmedex_overtime_experience_count);
            ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;

            // VIP users see the VIP tag; for others with a positive extend count the tag is hidden
            // (8 is GONE) and the count text is shown (0 is VISIBLE); otherwise both views keep
            // their inflated visibility.
            if (userCenter.isVipActive()) {
                btnCreateVipTag.setVisibility(0);
            } else {
                final int vipExperienceExtendCount = userCenter.getVipExperienceExtendCount();

                if (vipExperienceExtendCount > 0) {
                    btnCreateVipTag.setVisibility(8);
                    overtimeExperienceCount.setVisibility(0);
                    // The quantity string picks its wording by the count, e.g. 1 versus 3, and
                    // formats the same count into the text.
                    overtimeExperienceCount.setText(
                            AppContext.getResources2().getQuantityString(2131689478, vipExperienceExtendCount,
                                    Integer.valueOf(vipExperienceExtendCount))
                    );
                }
            }

            ((TextView) view.findViewById(R.id.valmedex_text_inspiration)).
                    setText(String.valueOf(model.getInspirationCount()));

            // The scroll area is capped at the screen height minus DimensionUtils.dpToPx(context,
            // 260), leaving that space for the rest of the popup.
            int screenHeight = DimensionUtils.getScreenHeight(context);
            View scrollView = view.findViewById(R.id.valmedex_scroll_view);
            ((ValmeDexMaxHeightScrollView) scrollView).setMaxHeight(screenHeight - DimensionUtils.dpToPx(context, 260.0F));
            this.popupWindow
            .setAnimationStyle(2131887142);
        }

        // The lifecycle reaches ON_CREATE before the dismiss observer is registered against it.
        this.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        LiveData data = model.getDismissSignal();
        Observer dismissObserver = new Observer() {
            @Override
            public void onChanged(Object object0) {
                Boolean it = (Boolean) object0;
                // Only a true value dismisses, so the initial FALSE set by PromptModel is ignored;
                // this path dismisses the window without the ON_DESTROY and destroyAll steps of
                // the close button.
                if (!PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1") && it) {
                    PromptEditorPopup.this.popupWindow.dismiss();
                }
            }
        };
        // Observation is skipped when the PatchProxy check returns true.
        if (!PatchProxy.applyVoidTwoRefs(data, dismissObserver, this, ComponentLifecycleOwner.class, "5")) {
            data.observe(this, dismissObserver);
        }
        // The popup resizes when the keyboard opens.
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * State shared by the popup and its listeners: prompt text, length limit, submit callback,
     * dismiss signal, and the history component's config.
     */
    public static final class PromptModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<Boolean> dismissSignal;
        /**
         * May stay null; CreateClickListener then only stores the prompt.
         */
        @Nullable
        public FenmeRexModel.Callback<String> onSubmitListener;
        @NotNull
        public DalriNorHistoryComponent.HistoryModel tagConfig;
        @NotNull
        public String prompt;
        /**
         * Upper bound on the prompt length, enforced by PromptTextWatcher truncating the text and
         * shown in the counter.
         */
        public int maxLength;
        public float inspirationCount;

        @NotNull
        public final MutableLiveData<Boolean> getDismissSignal() {
            return this.dismissSignal;
        }

        @NotNull
        public final DalriNorHistoryComponent.HistoryModel getTagConfig() {
            return this.tagConfig;
        }

        public final int getMaxLength() {
            return this.maxLength;
        }

        public final float getInspirationCount() {
            return this.inspirationCount;
        }

        /**
         * Defaults: 500 characters, inspiration count 20, an empty prompt, a dismiss signal of
         * FALSE, and a history config with fold controls, minVisibleCount 1, a header and a
         * background resource.
         */
        public PromptModel() {
            // When the PatchProxy check returns true, none of these fields is assigned here.
            if (!PatchProxy.applyVoid(this, PromptEditorPopup.PromptModel.class, "1")) {
                this.tagConfig = new DalriNorHistoryComponent.HistoryModel();
                this.maxLength = 500;
                this.inspirationCount = 20.0F;
                this.dismissSignal = new MutableLiveData<>(Boolean.FALSE);
                this.prompt = "";
                this.tagConfig.showFoldControls = true;
                this.tagConfig.setMinVisibleCount(1);
                this.tagConfig.setHasHeader(true);
                this.tagConfig.backgroundRes = 2131232606;
            }
        }

        public final void setInspirationCount(float count) {
            this.inspirationCount = count;
        }

        public final void setPrompt(@NotNull String value) {
            if (!PatchProxy.applyVoidOneRefs(value, this, PromptEditorPopup.PromptModel.class, "3")) {
                this.prompt = value;
            }
        }
    }
}
