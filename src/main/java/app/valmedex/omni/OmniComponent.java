/*
 * Screen component that builds the omni editing page from an OmniEditViewModel: bindModel attaches
 * five child components to their view stubs, onBindModel loads the shared background into the
 * preview image, and setupViews wires clicks, dialog results and identity events back to the view
 * model. The view model's loading flag drives the placeholder and preview visibility. Back presses
 * close open panels in a fixed order before falling back to the base handling. The three views are
 * created lazily, on first use through their getters.
 */
package app.valmedex.omni;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.animation5.AssetSelectModel;
import app.insets.ImageViewUtilsKt;
import app.skill.SkillComponent;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import io.reactivex.functions.Consumer;

import dialogresult.DialogResult;
import valmedex.omni.editor.ValmeDexOmniEditPreviewComponent;
import valmedex.omni.editor.OmniEditComponent;
import valmedex.omni.params.ValmeDexOmniParamsPanel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OmniComponent extends ValmeDexUiComponent {

    public OmniComponent(@NotNull OmniEditViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onViewReady() {
        if (PatchProxy.applyVoid(this, OmniComponent.class, "5")) {
            return;
        }

        // Both views follow the flag together: true shows them, false hides them with GONE, so
        // they take no layout space.
        observe(((OmniEditViewModel) getViewModel()).loading, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (PatchProxy.applyVoidOneRefs(loading, this, getClass(), "1")) {
                    return;
                }

                getPlaceholderView().setVisibility(loading ? View.VISIBLE : View.GONE);
                getPreviewImageView().setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return 2131558947;
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        OmniEditViewModel data = (OmniEditViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, OmniComponent.class, "6")) {
            return;
        }

        // Each child receives its own part of the view model and goes into the view stub whose id
        // follows it; footerViewModel feeds AssetSelectModel and assetViewModel feeds
        // SkillComponent.
        super.bindModel(data);
        addChildComponent(new ValmeDexOmniEditPreviewComponent(data.getBackgroundViewModel()), R.id.valmedex_stub_omni_preview);
        addChildComponent(new OmniEditComponent(data.getInputViewModel()), R.id.valmedex_stub_omni_edit);
        addChildComponent(new ValmeDexOmniParamsPanel(data.getParamViewModel()), R.id.klign_stub_omni_edit_params);
        addChildComponent(new AssetSelectModel(data.footerViewModel), R.id.valmedex_stub_omni_asset_at_select);
        addChildComponent(new SkillComponent(data.assetViewModel), R.id.valmedex_stub_omni_skill_page_list);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        OmniEditViewModel data = (OmniEditViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, OmniComponent.class, "4")) {
            return;
        }

        // The image URL is the shared omni background, not from the bound model.
        ImageViewUtilsKt.loadImage$default(getPreviewImageView(), OmniBackgroundUrls.instance.getBackgroundUrl(), 0, 2, null);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, OmniComponent.class, "7")) {
            return;
        }

        // Tapping the placeholder resets the view model's edit state.
        getPlaceholderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }

                ((OmniEditViewModel) getViewModel()).resetEditState();
            }
        });
        // The root gets a listener that does nothing, so taps on empty parts of the page are
        // consumed instead of reaching views underneath.
        getRootView().setOnClickListener(EmptyClickListener.INSTANCE);

        Lifecycle lifecycle = getLifecycle();
        // Dialog results from the input view model are forwarded to a BackgroundUpdater for this
        // component only when a lifecycle exists; with a null lifecycle no listener is registered.
        if (lifecycle != null){
            ((OmniEditViewModel) getViewModel()).getInputViewModel()
                    .onOutActionWithLifecycle(lifecycle, DialogResult.class,
                            new BackgroundUpdater(this));
        }

        subscribeEvent(ValmeDexIdentityUpdateEvent.class, new Consumer<ValmeDexIdentityUpdateEvent>() {
            @Override
            public void accept(ValmeDexIdentityUpdateEvent event) {
                // Only events whose action type equals "created" reload the element list;
                // Intrinsics.areEqual also accepts a null action type, which simply does not
                // match.
                if (!PatchProxy.applyVoidOneRefs(event, this, getClass(), "1") && Intrinsics.areEqual(event.getActionType(), "created")) {
                    ((OmniEditViewModel) getViewModel()).loadElementList();
                }
            }
        });
    }

    /**
     * Returns a PatchProxy-supplied view if one is given, else the lazy value, which is created on
     * the first call and reused afterwards.
     */
    public final KwaiImageView getPreviewImageView() {
        Object apply = PatchProxy.apply(this, OmniComponent.class, "2");
        return apply != PatchProxyResult.class ? (KwaiImageView) apply : (KwaiImageView) previewImageView.getValue();
    }

    public final View getOverlayView() {
        Object apply = PatchProxy.apply(this, OmniComponent.class, "3");
        return apply != PatchProxyResult.class ? (View) apply : (View) overlayView.getValue();
    }

    public final View getPlaceholderView() {
        Object apply = PatchProxy.apply(this, OmniComponent.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) placeholderView.getValue();
    }

    /**
     * Each Lazy runs its provider once, on the first getValue, with this component passed in; the
     * getters above are the only readers shown.
     */
    @NotNull
    public final Lazy placeholderView = LazyKt.lazy(new TopEmptyAreaProvider(this));
    @NotNull
    public final Lazy previewImageView = LazyKt.lazy(new EditAreaBgProvider(this));
    @NotNull
    public final Lazy overlayView = LazyKt.lazy(new BottomEditAreaProvider(this));

    @Override
    public boolean onBackPressed() {
        Object apply = PatchProxy.apply(this, OmniComponent.class, "8");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }

        // Closes the topmost open panel first; otherwise falls back to the default handling.
        OmniEditViewModel viewModel = (OmniEditViewModel) getViewModel();
        // A PatchProxy result for the view model replaces the whole decision below.
        Object result = PatchProxy.apply(viewModel, OmniEditViewModel.class, "29");
        boolean handled;
        if (result != PatchProxyResult.class) {
            handled = (Boolean) result;
        } else if (viewModel.footerViewModel.isShowing()) {
            viewModel.footerViewModel.setShowing(false);
            handled = true;
        } else if (viewModel.isEditMode) {
            viewModel.inputViewModel.reloadItems();
            handled = true;
        } else if (!viewModel.inputViewModel.isEditing()) {
            handled = false;
        } else {
            viewModel.resetEditState();
            handled = true;
        }
        // The base handler runs only when none of the branches handled the press.
        return handled || super.onBackPressed();
    }
}
