/*
 * Drives the edit input panel. Views are found lazily in the root view and cached, two data
 * binders fill the asset and identity lists, and bindModel mounts those lists plus a skill list as
 * child components. onBindModel styles the editor and observes the view model's live data, while
 * setupViews turns toggle, button, text, focus and keyboard events into intents sent through
 * dispatchIntent. Keyboard visibility is recorded on pause and reopened on resume. Most methods
 * first offer their arguments to PatchProxy and return without running their own body when that
 * call reports it handled them.
 */
package valmedex.omni.editor;

import android.graphics.Point;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.exception.AppContext;
import app.insets.ImageViewUtilsKt;
import app.insets.NavigationBarHelper;
import app.valmedex.assets.IdentityItem;
import app.valmedex.assets.IdentityVoice;
import app.valmedex.simplelist.SimpleListAdapter;
import app.skill.SkillListItem;
import app.ui3.KeyboardVisibilityWatcher;
import androidx.core.view.ViewCompat;

import com.kwai.kling.R;
import com.kwai.kling.blurview.BlurTarget;
import com.kwai.kling.blurview.BlurView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;
import com.velbeno.gifshow.valmedex.view.ValmeDexCircleLoadingView;
import com.velbeno.utility.KLogger;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nValmeDexOmniEditInputComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditInputComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/ValmeDexOmniEditInputComponent\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Animator.kt\nandroidx/core/animation/AnimatorKt\n*L\n1#1,543:1\n1#2:544\n31#3:545\n96#3,12:546\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditInputComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/ValmeDexOmniEditInputComponent\n*L\n400#1:545\n400#1:546,12\n*E\n")
public final class OmniEditComponent extends ValmeDexUiComponent {

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    /**
     * Created in setupViews only when getActivity() returns an activity, so it can stay null;
     * onPause and setupViews check for null before using it.
     */
    @Nullable
    public KeyboardVisibilityWatcher keyboardHelper;
    /**
     * True when the keyboard was showing at the last onPause. onResume reads it to reopen the
     * keyboard and always clears it.
     */
    public boolean restoreFocus;

    /**
     * Each view lookup below runs findViewById on getRootView() the first time its value is read
     * and returns the cached view after that, so the first read has to come after the root view is
     * available.
     */
    @NotNull
    public final Lazy editorLazy = LazyKt.lazy(() -> (RichTextEditor) getRootView().findViewById(R.id.valmedex_omni_input_editor));

    @NotNull
    public final Lazy firstToggleLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.omni_input_first_material_toggle));

    @NotNull
    public final Lazy resetLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.omni_input_reset_btn));

    @NotNull
    public final Lazy titleLazy = LazyKt.lazy(() -> (TextView) getRootView().findViewById(R.id.valmedex_omni_input_selected_title));

    @NotNull
    public final Lazy uploadLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.omni_input_image_upload));

    @NotNull
    public final Lazy panelLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.omni_input_panel));

    @NotNull
    public final Lazy addAssetLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.valmedex_omni_input_add_fastbar));

    @NotNull
    public final Lazy hintLazy = LazyKt.lazy(() -> (TextView) getRootView().findViewById(R.id.omni_input_hint_text));

    @NotNull
    public final Lazy counterLazy = LazyKt.lazy(() -> (TextView) getRootView().findViewById(R.id.omni_input_text_count));

    @NotNull
    public final Lazy limitLazy = LazyKt.lazy(() -> (TextView) getRootView().findViewById(R.id.omni_input_text_count_limit));

    @NotNull
    public final Lazy countLazy = LazyKt.lazy(() -> (TextView) getRootView().findViewById(R.id.omni_input_image_count));

    @NotNull
    public final Lazy secondToggleLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.omni_input_second_material_toggle));

    @NotNull
    public final Lazy headerLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.valmedex_omni_input_header));

    @NotNull
    public final Lazy footerLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.valmedex_omni_input_footer));

    @NotNull
    public final Lazy rootLazy = LazyKt.lazy(() -> getRootView().findViewById(R.id.valmedex_omni_input_root));

    /**
     * Fills one asset row. It is built in the constructor so it can capture the view model, and it
     * is handed to the asset list adapter in bindModel.
     */
    @NotNull
    public final SimpleListAdapter.DataBinder<OmniEditInputViewModel.OmniEditItem> assetBinder;

    /**
     * Fills one identity row and is handed to the identity list adapter in bindModel.
     */
    @NotNull
    public final SimpleListAdapter.DataBinder<IdentityItem> identityBinder;

    /**
     * Serves as the action type under which setupViews registers SelectionResetListener through
     * onInAction.
     */
    public static final class DefaultMarker {

        @NotNull
        public static final DefaultMarker INSTANCE = new DefaultMarker();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Both binders are anonymous classes that capture viewModel, so every click listener they
     * install dispatches to this component's view model.
     */
    public OmniEditComponent(@NotNull final OmniEditInputViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.assetBinder = new SimpleListAdapter.DataBinder<OmniEditInputViewModel.OmniEditItem>() {
            @Override
            public void bind(OmniEditInputViewModel.OmniEditItem omniEditItem, SimpleListAdapter.ViewFinder viewHolder, SimpleListAdapter.ItemInfo itemInfo) {
                if (PatchProxy.applyVoidThreeRefs(omniEditItem, viewHolder, itemInfo, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(omniEditItem, "data");
                Intrinsics.checkNotNullParameter(viewHolder, "view");
                Intrinsics.checkNotNullParameter(itemInfo, "<unused var>");
                View view = viewHolder.findView(R.id.valmedex_omni_asset_add);
                View view2 = viewHolder.findView(R.id.valmedex_omni_asset_show);
                KwaiImageView kwaiImageView = (KwaiImageView) viewHolder.findView(R.id.valmedex_omni_asset_image);
                View view3 = viewHolder.findView(R.id.valmedex_omni_asset_replace_icon);
                BlurView blurView = (BlurView) viewHolder.findView(R.id.valmedex_omni_asset_delete);
                // Cleared before the branch because the add-item branch returns without touching
                // it again, which leaves the replace icon hidden on add rows.
                view3.setVisibility(View.GONE);
                // The add entry shows only its add view and routes taps to PresenterClickListener,
                // then returns, leaving the image, delete overlay, other listeners and name text
                // as they were.
                if (omniEditItem.isAddAssetItem()) {
                    view.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    view.setOnClickListener(new PresenterClickListener(viewModel));
                    return;
                }
                view.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                // Real items show the show view and reveal the replace icon only when
                // getCanReplace() is true.
                view3.setVisibility(omniEditItem.getCanReplace() ? View.VISIBLE : View.GONE);
                ValmeDexCircleLoadingView valmeDexCircleLoadingView = (ValmeDexCircleLoadingView) viewHolder.findView(R.id.valmedex_omni_asset_uploading);
                valmeDexCircleLoadingView.setRingColor(AppContext.getColor(2131099814));
                // While pending, the loading ring takes the image's place and the delete overlay
                // is hidden. Once done, the ring hides and the image is loaded from getName() with
                // 200 as the size argument.
                if (omniEditItem.pending) {
                    NavigationBarHelper.INSTANCE.hideView(blurView);
                    valmeDexCircleLoadingView.setVisibility(View.VISIBLE);
                    kwaiImageView.setVisibility(View.GONE);
                } else {
                    NavigationBarHelper.INSTANCE.showView(blurView);
                    valmeDexCircleLoadingView.setVisibility(View.GONE);
                    kwaiImageView.setVisibility(View.VISIBLE);
                    ImageViewUtilsKt.loadImageSized$default(kwaiImageView, omniEditItem.getName(), 200, 0, 4, null);
                }
                // Taps on the row go to ItemClickListener and taps on the blurred overlay go to
                // ItemSelectClickListener. The overlay blurs the blur_target view at radius 12 and
                // is clipped to its background outline.
                view2.setOnClickListener(new ItemClickListener(omniEditItem, viewModel));
                blurView.setupWith((BlurTarget) viewHolder.findView(R.id.blur_target)).setBlurRadius(12.0f);
                blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                blurView.setClipToOutline(true);
                blurView.setOnClickListener(new ItemSelectClickListener(viewModel, omniEditItem));
                TextView textView = (TextView) viewHolder.findView(R.id.valmedex_omni_asset_name);
                textView.setText(omniEditItem.getSubtitle());
                // The match is case-sensitive because ignoreCase is false. An id such as
                // "my_object_2" gets the leading icon, while "Object2" does not and has its
                // compound drawables removed.
                if (kotlin.text.StringsKt.contains(omniEditItem.getItemId(), "object", false)) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppContext.getDrawable(2131232846), null, null, null);
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }
            }
        };
        this.identityBinder = new SimpleListAdapter.DataBinder<IdentityItem>() {
            @Override
            public void bind(IdentityItem identityItem, SimpleListAdapter.ViewFinder viewHolder, SimpleListAdapter.ItemInfo itemInfo) {
                Object grayValue;
                if (PatchProxy.applyVoidThreeRefs(identityItem, viewHolder, itemInfo, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(identityItem, "data");
                Intrinsics.checkNotNullParameter(viewHolder, "view");
                Intrinsics.checkNotNullParameter(itemInfo, "<unused var>");
                TextView textView = (TextView) viewHolder.findView(R.id.valmedex_identity_name);
                KwaiImageView kwaiImageView = (KwaiImageView) viewHolder.findView(R.id.valmedex_identity_cover);
                ImageView imageView = (ImageView) viewHolder.findView(R.id.valmedex_identity_tag);
                View view = viewHolder.findView(R.id.omni_identity_view);
                // The tag is hidden and alpha reset to full before branching, so the two fixed
                // entries below always end up untagged and opaque.
                imageView.setVisibility(View.GONE);
                view.setAlpha(1.0f);
                textView.setText(identityItem.getName());
                // "identity_create" and "identity_more" are fixed entries with fixed icons. They
                // skip the image load and the voice tag, and keep full alpha.
                if (Intrinsics.areEqual(identityItem.getId(), "identity_create")) {
                    kwaiImageView.setImageDrawable(AppContext.getDrawable(2131232007));
                } else if (Intrinsics.areEqual(identityItem.getId(), "identity_more")) {
                    kwaiImageView.setImageDrawable(AppContext.getDrawable(2131232011));
                } else {
                    // Any other identity loads its background image and may also get a voice tag
                    // and dimming.
                    ImageViewUtilsKt.loadImageSized$default(kwaiImageView, identityItem.backgroundImageUrl(), 200, 0, 4, null);
                    IdentityVoice voice = identityItem.getVoice();
                    String id = voice != null ? voice.getId() : null;
                    // The tag shows only for a non-blank voice id. No voice, a null id, or an id
                    // of "  " all leave it hidden.
                    boolean hasVoice = false;
                    if (!(id == null || kotlin.text.StringsKt.isBlank(id))) {
                        hasVoice = true;
                    }
                    if (hasVoice) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(AppContext.getDrawable(2131232009));
                    }
                    // Dimming needs the extra "video_identity_gray" to be a Boolean true. A
                    // missing map, a missing key or the string "true" all give alpha 1.0, while
                    // Boolean.TRUE gives 0.5.
                    HashMap<String, Object> extraData = identityItem.getExtraData();
                    if (extraData != null) {
                        grayValue = extraData.get("video_identity_gray");
                    } else {
                        grayValue = null;
                    }
                    if (Intrinsics.areEqual(grayValue instanceof Boolean ? (Boolean) grayValue : null, Boolean.TRUE)) {
                        view.setAlpha(0.5f);
                    } else {
                        view.setAlpha(1.0f);
                    }
                }
                // Every identity row, the fixed entries included, gets an
                // IdentityCreateClickListener holding the item, this component and the view model.
                viewHolder.findView(R.id.omni_identity_view).setOnClickListener(new IdentityCreateClickListener(identityItem, OmniEditComponent.this, viewModel));
            }
        };
    }

    /**
     * Each getter here passes its own key to PatchProxy.apply. Any result other than the
     * PatchProxyResult.class marker is cast and returned in place of the lazily found view.
     */
    public final View getAddAssetView() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "7");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.addAssetLazy.getValue();
    }

    public final TextView getCountText() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "11");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.countLazy.getValue();
    }

    public final TextView getCounterText() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "9");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.counterLazy.getValue();
    }

    /**
     * The text, focus and keyboard code in this class works on this view, and
     * DelayedEditorRunnable and the onResume runnable also reach it through this getter.
     */
    public final RichTextEditor getEditor() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (RichTextEditor) apply;
        }
        return (RichTextEditor) this.editorLazy.getValue();
    }

    public final View getFirstToggleView() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.firstToggleLazy.getValue();
    }

    public final TextView getHintText() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "8");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.hintLazy.getValue();
    }

    public final TextView getLimitText() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "10");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.limitLazy.getValue();
    }

    public final View getPanelView() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "6");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.panelLazy.getValue();
    }

    public final View getResetButton() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "3");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.resetLazy.getValue();
    }

    public final View getSecondToggleView() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "12");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.secondToggleLazy.getValue();
    }

    public final TextView getTitleText() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.titleLazy.getValue();
    }

    public final View getUploadButton() {
        Object apply = PatchProxy.apply(this, OmniEditComponent.class, "5");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.uploadLazy.getValue();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, OmniEditComponent.class, "24")) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, OmniEditComponent.class, "25")) {
            return;
        }
        super.onPause();
        // A missing watcher counts as a hidden keyboard, so onResume will not reopen it.
        KeyboardVisibilityWatcher keyboardVisibilityWatcher = this.keyboardHelper;
        boolean keyboardVisible = false;
        if (keyboardVisibilityWatcher != null) {
            keyboardVisible = keyboardVisibilityWatcher.keyboardVisible;
        }
        this.restoreFocus = keyboardVisible;
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, OmniEditComponent.class, "26")) {
            return;
        }
        super.onResume();
        // The keyboard is reopened 200 ms later through the root view's message queue. The flag is
        // cleared either way, so a second resume without a pause in between does nothing.
        if (this.restoreFocus) {
            getRootView().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    OmniEditComponent.this.getEditor().showKeyboard();
                }
            }, 200L);
        }
        this.restoreFocus = false;
    }

    /**
     * With fixIt the panel can only grow: at 300 px, a height of 500 gives 500 and a height of 200
     * keeps 300. Without fixIt it takes the smaller of height and its current height, but not less
     * than the view model's selectedIndex value: at 500 px, a height of 300 gives 300 when
     * selectedIndex is 0.
     */
    public final void setPanelHeight(int height, boolean fixIt) {
        if (PatchProxy.applyVoidIntBoolean(OmniEditComponent.class, "19", this, height, fixIt)) {
            return;
        }
        View panelView = getPanelView();
        ViewGroup.LayoutParams layoutParams = getPanelView().getLayoutParams();
        if (fixIt) {
            layoutParams.height = Math.max(height, layoutParams.height);
        } else {
            layoutParams.height = Math.max(((OmniEditInputViewModel) getViewModel()).selectedIndex, Integer.min(height, layoutParams.height));
        }
        // Setting the params again makes the view request a new layout, which changing the height
        // field alone does not do.
        panelView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutRes() {
        return 2131558948;
    }

    /**
     * Mounts the three lists into their stub ids, each fed by its own list view model. Assets use
     * assetBinder, identities use identityBinder, and skills use SkillListItem.
     */
    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        OmniEditInputViewModel omniEditInputViewModel = (OmniEditInputViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(omniEditInputViewModel, this, OmniEditComponent.class, "17")) {
            return;
        }
        Intrinsics.checkNotNullParameter(omniEditInputViewModel, "data");
        addChildComponent(new SimpleListAdapter<>(omniEditInputViewModel.itemListViewModel, 2131558941, this.assetBinder), R.id.valmedex_stub_add_assets_list);
        addChildComponent(new SimpleListAdapter<>(omniEditInputViewModel.identityListViewModel, 2131558959, this.identityBinder), R.id.valmedex_stub_identity_list);
        addChildComponent(new SkillListItem(omniEditInputViewModel.skillListViewModel), R.id.valmedex_stub_omni_skill_list);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        OmniEditInputViewModel omniEditInputViewModel = (OmniEditInputViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(omniEditInputViewModel, this, OmniEditComponent.class, "16")) {
            return;
        }
        Intrinsics.checkNotNullParameter(omniEditInputViewModel, "data");
        // The text is 14 dp with a 24 dp line height, both converted to pixels first.
        RichTextEditor editor = getEditor();
        int textSize = AppContext.dpToPx(14.0f);
        int lineHeight = AppContext.dpToPx(24.0f);
        // Unless patched, the same size, color and line height go to the editor's text view and to
        // RichTextEditor's static fields, which every RichTextEditor instance shares.
        if (!PatchProxy.applyVoidIntIntInt(RichTextEditor.class, "9", editor, textSize, 2131102802, lineHeight)) {
            // Pixels, since the sizes were already converted from 14 dp and 24 dp.
            editor.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editor.editTextView.setTextColor(AppContext.getColor(2131102802));
            editor.editTextView.setLineHeight(lineHeight);
            RichTextEditor.textSizePx = textSize;
            RichTextEditor.textColorRes = 2131102802;
            RichTextEditor.lineHeightPx = lineHeight;
        }
        // Task info updates go to OmniEditInputObserver and element updates go to PriceObserver;
        // both hold this component.
        observe(omniEditInputViewModel.taskInfoLiveData, new OmniEditInputObserver<>(this));
        observe(omniEditInputViewModel.getElementLiveData(), new PriceObserver<>(this));
        // On narrow screens the title and image count shrink to 11 sp.
        if (NavigationBarHelper.INSTANCE.isNarrowScreen()) {
            getTitleText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            getCountText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        }
    }

    @Override
    public void setupViews() {
        // When the PatchProxy call handles it, none of the wiring below is installed.
        if (PatchProxy.applyVoid(this, OmniEditComponent.class, "18")) {
            return;
        }
        // The two toggles are exclusive. Selecting one clears the other. Tapping the selected one
        // unpicks it and sends ClearSelectionAction (back to typing).
        getFirstToggleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (!view.isSelected()) {
                    view.setSelected(true);
                    OmniEditComponent.this.getSecondToggleView().setSelected(false);
                    ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(OmniEditAction.SelectFirstAction.INSTANCE);
                    return;
                }
                view.setSelected(false);
                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(OmniEditAction.ClearSelectionAction.INSTANCE);
            }
        });
        // The upload button only forwards an UploadAction; the view model decides what follows.
        getUploadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(OmniEditAction.UploadAction.INSTANCE);
            }
        });
        // Gives the upload button its vector background from two drawable resources.
        NavigationBarHelper.INSTANCE.setVectorBackground(getUploadButton(), 2131232757, 2131232630);
        getSecondToggleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (!view.isSelected()) {
                    view.setSelected(true);
                    OmniEditComponent.this.getFirstToggleView().setSelected(false);
                    ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(OmniEditAction.SelectSecondAction.INSTANCE);
                    return;
                }
                view.setSelected(false);
                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(OmniEditAction.ClearSelectionAction.INSTANCE);
            }
        });
        ((OmniEditInputViewModel) getViewModel()).onInAction(this, OmniEditInputViewModel.EditAction.class, new EditEventHandler(this));
        ((OmniEditInputViewModel) getViewModel()).onInAction(this, DefaultMarker.class, new SelectionResetListener(this));
        // The keyboard watcher needs an activity. Without one, keyboardHelper stays null and the
        // next two steps are skipped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.keyboardHelper = new KeyboardVisibilityWatcher(activity);
        }
        KeyboardVisibilityWatcher keyboardVisibilityWatcher = this.keyboardHelper;
        // Unless patched, the watcher's insets animation callback is attached to its content view,
        // so it receives the keyboard's insets animation events.
        if (keyboardVisibilityWatcher != null && !PatchProxy.applyVoid(keyboardVisibilityWatcher, KeyboardVisibilityWatcher.class, "3")) {
            ViewCompat.setWindowInsetsAnimationCallback(keyboardVisibilityWatcher.getContentView(), keyboardVisibilityWatcher.animationCallback);
        }
        KeyboardVisibilityWatcher keyboardVisibilityWatcher2 = this.keyboardHelper;
        if (keyboardVisibilityWatcher2 != null) {
            // PanelStateListener becomes the watcher's callback, so keyboard changes reach this
            // component.
            PanelStateListener panelStateListener = new PanelStateListener(this);
            if (!PatchProxy.applyVoidOneRefs(panelStateListener, keyboardVisibilityWatcher2, KeyboardVisibilityWatcher.class, "2")) {
                Intrinsics.checkNotNullParameter(panelStateListener, "<set-?>");
                keyboardVisibilityWatcher2.callback = panelStateListener;
            }
        }
        RichTextEditor editor = getEditor();
        RichTextEditor.TextChangeListener textChangeListener = new RichTextEditor.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidFourRefs(charSequence, start, before, count, this, getClass(), "1")) {
                    return;
                }
                // Cursor position after the edit; defaults to the text length
                int cursor = charSequence != null ? charSequence.length() : 0;
                // Examples: replacing 2 chars with 3 at start 4 gives 7, deleting 1 char at 4
                // gives 4, and inserting 3 at 0 gives 3. When before and count are both 0, the
                // length is kept.
                if (before > 0 && count > 0) {
                    cursor = start + count;
                } else if (before > 0) {
                    cursor = start;
                } else if (count > 0) {
                    cursor = start + count;
                }
                OmniEditComponent component = OmniEditComponent.this;
                // Unless patched, the full editor text and that cursor go to the view model as
                // TextChanged. This runs on every change, before the @ checks.
                if (!PatchProxy.applyVoidInt(OmniEditComponent.class, "23", component, cursor)) {
                    String text = component.getEditor().getInputText();
                    ((OmniEditInputViewModel) component.getViewModel()).dispatchIntent(new EditorState.TextChanged(text, cursor));
                }
                // Typing "@" opens the mention popup at the cursor, deleting it closes the popup
                if (Intrinsics.areEqual(charSequence, "@") && count > 0) {
                    // When the @ is at position 0, the TouchDown is posted to the editor and sent
                    // 100 ms later, reading the cursor position at that time; otherwise it is sent
                    // at once. Both branches return, so the dismiss check below runs only when no
                    // @ was inserted.
                    if (start == 0) {
                        OmniEditComponent.this.getEditor().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                                    return;
                                }
                                Point cursorScreenPosition = OmniEditComponent.this.getEditor().getCursorScreenPosition();
                                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(new EditorState.TouchDown(start, cursorScreenPosition));
                            }
                        }, 100L);
                        return;
                    } else {
                        Point cursorScreenPosition = OmniEditComponent.this.getEditor().getCursorScreenPosition();
                        ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(new EditorState.TouchDown(start, cursorScreenPosition));
                        return;
                    }
                }
                // With the same match, a removal (before > 0) closes the popup by sending
                // Dismissed.
                if (Intrinsics.areEqual(charSequence, "@") && before > 0) {
                    ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(EditorState.Dismissed.INSTANCE);
                }
            }
        };
        // Unless patched, the listener is appended to the editor's textChangeListeners list.
        if (!PatchProxy.applyVoidOneRefs(textChangeListener, editor, RichTextEditor.class, "8")) {
            Intrinsics.checkNotNullParameter(textChangeListener, "textWatcher");
            editor.textChangeListeners.add(textChangeListener);
        }
        getEditor().getMEditText().setHint(AppContext.getString(2131839684));
        getEditor().getMEditText().setHintTextColor(AppContext.getColor(2131102793));
        // The reset button logs the tap, then sends a new EditorState.Reset.
        getResetButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                KLogger.f("ValmeDexOmniEditInputComponent", "resetBtn click");
                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(new EditorState.Reset());
            }
        });
        // Any click listener makes the root clickable, so taps on its empty areas are consumed
        // there and do nothing.
        getRootView().setOnClickListener(NoOpClickListener.INSTANCE);
        // setFilters replaces any filters already set on the text. LengthFilter keeps at most 1950
        // chars, so pasting 20 chars into 1940 keeps only the first 10.
        getEditor().getMEditText().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(1950)});
        OmniEditInputViewModel omniEditInputViewModel = (OmniEditInputViewModel) getViewModel();
        // The view model reads the editor cursor through this provider, which is stored as its
        // indexProvider unless patched.
        EditorCursorProvider editorCursorProvider = new EditorCursorProvider(this);
        if (!PatchProxy.applyVoidOneRefs(editorCursorProvider, omniEditInputViewModel, OmniEditInputViewModel.class, "1")) {
            Intrinsics.checkNotNullParameter(editorCursorProvider, "<set-?>");
            omniEditInputViewModel.indexProvider = editorCursorProvider;
        }
        // Each focus gain or loss on the edit text is sent to the view model as InputFocusChanged.
        getEditor().getMEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.applyVoidObjectBoolean(getClass(), "1", this, view, hasFocus)) {
                    return;
                }
                ((OmniEditInputViewModel) OmniEditComponent.this.getViewModel()).dispatchIntent(new EditorState.InputFocusChanged(hasFocus));
            }
        });
    }
}
