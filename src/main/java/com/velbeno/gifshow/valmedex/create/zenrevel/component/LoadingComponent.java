/*
 * Loading overlay component. Its model configures a non-cancelable, full-screen dialog without a
 * dimmed background. On binding, the component routes LoadingEvent actions to a handler, and
 * setupViews sets the loading drawable on a lazily resolved loading view.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import app.valmedex.dialog.ValmeDexDialogState;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.zenrevel.binding.ZenreVelActionHandler;
import app.zenrevel.binding.LoadingViewSupplier;
import app.zenrevel.binding.TextViewSupplier;

import org.jetbrains.annotations.NotNull;

public final class LoadingComponent extends ValmeDexUiComponent<LoadingComponent.LoadingModel> {
    /**
     * The Kotlin lazy delegate calls LoadingViewSupplier on first access and returns the cached
     * result afterwards.
     */
    @NotNull
    public final Lazy loadingView$delegate = LazyKt.lazy(new LoadingViewSupplier(this));
    @NotNull
    public final Lazy labelView$delegate = LazyKt.lazy(new TextViewSupplier(this));

    @Override
    public void onBindModel(LoadingModel data) {
        // In the methods of this class that start with a PatchProxy check, a true result means a
        // patch ran instead and the body is skipped.
        if (PatchProxy.applyVoidOneRefs(data, this, LoadingComponent.class, "1")) {
            return;
        }
        // LoadingEvent actions sent to the model for this component are routed to
        // ZenreVelActionHandler.
        data.onInAction(this, LoadingEvent.class, new ZenreVelActionHandler(this));
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, LoadingComponent.class, "2")) {
            return;
        }
        getLoadingView().setLoadingDrawableResource(2131232782);
    }

    public final ValmeDexGeneralLoadingView getLoadingView() {
        Object apply = PatchProxy.apply(this, LoadingComponent.class, "3");
        // A result other than the PatchProxyResult marker replaces the lazily created view.
        return apply != PatchProxyResult.class ? (ValmeDexGeneralLoadingView) apply : (ValmeDexGeneralLoadingView) this.loadingView$delegate.getValue();
    }

    public final TextView getLabelView() {
        Object apply = PatchProxy.apply(this, LoadingComponent.class, "4");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.labelView$delegate.getValue();
    }

    public LoadingComponent(@NotNull LoadingModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131559039;
    }

    /**
     * Dialog state for the loading overlay; the constructor applies the config, so each new model
     * starts with the same settings.
     */
    public static final class LoadingModel extends ValmeDexDialogState {
        public LoadingModel() {
            if (PatchProxy.applyVoid(this, LoadingModel.class, "1")) {
                return;
            }
            getConfig().setGravity(17);
            getConfig().setCancelable(false);
            getConfig().setFullScreen(true);
            getConfig().dimBackground = false;
        }
    }
}
