/*
 * Builds the create-entrance page from a view model that holds two component models, placing a top
 * panel and a bottom panel into their stub slots. After creation it posts two delayed tasks on the
 * root view: at 20 ms the panels are told to start, and at 500 ms the close button is made
 * visible. The close button and the back key both end in the view model's closePage. The
 * background image is blurred on Android 12 and later.
 */
package com.velbeno.gifshow.valmedex.create.entrance;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import valmedex.create.entrance.CreateEntrancePageViewModel;

import valmedex.create.entrance2.ValmeDexCreateEntranceBottom;
import valmedex.create.entrance2.ValmeDexCreateEntranceTop;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ValmeDexCreateEntrancePage extends FenmeRexPage<CreateEntrancePageViewModel> {
    @NotNull
    public final Bundle bundle;
    /**
     * Binds the close button view the first time getCloseBtn reads it, so the lookup happens once,
     * on first use.
     */
    @NotNull
    public final Lazy closeBtn$delegate;

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    public final View getCloseBtn() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntrancePage.class, "2");
        // PatchProxyResult.class is the marker for "not handled"; any other returned value is
        // taken as the button itself.
        return apply != PatchProxyResult.class ? (View) apply : (View) this.closeBtn$delegate.getValue();
    }

    @Override
    public int layoutId() {
        return 2131558749;
    }

    @Override
    public void buildPage(@NotNull CreateEntrancePageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexCreateEntrancePage.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Both panels are built on the view model's component models, the same primaryModel and
        // secondaryModel that EntranceStartTask later drives.
        addComponent(new ValmeDexCreateEntranceTop(viewModel.primaryModel), R.id.valmedex_stub_top_entrance);
        addComponent(new ValmeDexCreateEntranceBottom(viewModel.secondaryModel), R.id.valmedex_stub_bottom_entrance);
    }

    @Override
    public void onPageCreated(@NotNull CreateEntrancePageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexCreateEntrancePage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.onPageCreated(viewModel);
        // Both delays count from the same moment, so the panels start 480 ms before the close
        // button becomes visible.
        rootView().postDelayed(new EntranceStartTask(viewModel), 20L);
        // The close button only appears once the entrance animation is under way.
        rootView().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                ValmeDexCreateEntrancePage.this.getCloseBtn().setVisibility(View.VISIBLE);
            }
        }, 500L);
        ImageView imageView = (ImageView) bindView(R.id.valmedex_create_entrance_bg);
        // The listener keeps the view model, the background image and this page, so it can close
        // the page and animate both views without further lookups.
        getCloseBtn().setOnClickListener(new CloseButtonClickListener(viewModel, imageView, this));
        // RenderEffect exists only from API 31 (Android S); on older devices the background stays
        // unblurred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            imageView.setRenderEffect(RenderEffect.createBlurEffect(60.0f, 60.0f, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntrancePage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Returning true reports the back event as consumed once the view model has been asked to
        // close the page.
        model().closePage();
        return true;
    }

    public ValmeDexCreateEntrancePage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, CreateEntrancePageViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
        this.closeBtn$delegate = LazyKt.lazy(() -> {
            Object apply = PatchProxy.applyOneRefsWithListener(this, null, ValmeDexCreateEntrancePage.class, "5");
            if (apply != PatchProxyResult.class) {
                return (View) apply;
            }
            View view = bindView(R.id.valmedex_create_page_close);
            PatchProxy.onMethodExit(ValmeDexCreateEntrancePage.class, "5");
            return view;
        });
    }
}
