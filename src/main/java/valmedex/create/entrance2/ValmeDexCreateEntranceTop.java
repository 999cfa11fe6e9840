/*
 * Hosts the top create-entrance panel, which starts hidden and is then shown or hidden through
 * view model actions. setupViews makes the root invisible and posts a step that parks it above its
 * final spot once its height is known. It then registers ShowEntranceListener for
 * SecondSingletonHolder and HideEntranceListener for FirstSingletonHolder.
 */
package valmedex.create.entrance2;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexCreateEntranceTop extends ValmeDexUiComponent {

    public static final class ViewModel2 extends BaseViewModel {
    }

    /**
     * The null check runs after super(viewModel), so the base constructor receives the view model
     * before it is verified.
     */
    public ValmeDexCreateEntranceTop(@NotNull ViewModel2 viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public int getLayoutRes() {
        return 2131558750;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The cast throws ClassCastException for any other model type; beyond the null check, the
        // model is not used here.
        ViewModel2 viewModel2 = (ViewModel2) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(viewModel2, this, ValmeDexCreateEntranceTop.class, "1")) {
            Intrinsics.checkNotNullParameter(viewModel2, "data");
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, ValmeDexCreateEntranceTop.class, "2")) {
            // INVISIBLE keeps the panel measured in layout while hidden, so the posted step can
            // read its height.
            getRootView().setVisibility(View.INVISIBLE);
            // Park the panel above its final position until it is shown
            getRootView().post(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // The height is read only when the posted step runs, since getHeight() is 0
                    // before layout. A 240 px panel sits at translationY -240 and alpha 0, the
                    // same start state ShowEntranceListener applies.
                    getRootView().setTranslationY(-(float) getRootView().getHeight());
                    getRootView().setAlpha(0.0f);
                }
            });
            ((ViewModel2) getViewModel()).onInAction(this, SecondSingletonHolder.class, new ShowEntranceListener(this));
            ((ViewModel2) getViewModel()).onInAction(this, FirstSingletonHolder.class, new HideEntranceListener(this));
        }
    }
}
