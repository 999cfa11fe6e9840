/*
 * Home entrance layout variant. It pushes the root view's content below the status bar and top
 * navigation, and asks the banner model to fetch on bind. It also fills three stubs with the
 * pager, the banner and the effects entrance. The banner holds a reference to the pager, so the
 * pager is built first.
 */
package valmedex.home.entrance;

import util.DimensionUtils;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBanner;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceHomeComponent extends ValmeDexUiComponent {
    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_home_entrance_variation_division_frag_component;  // 2131558862 0x7f0d01ce
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, EntranceHomeComponent.class, "2")) {
            return;
        }
        // Top padding is applied once the root view has been posted
        this.getRootView().post(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }

                // Example: a 72 px status bar, a 168 px navigation container dimension and density
                // 3 (16 dp = 48 px) give 288 px.
                int topPadding = DimensionUtils.getStatusBarHeight(EntranceHomeComponent.this.context())
                        + AppContext.getDimensionPixelSize(R.dimen.valmedex_top_navigation_container_height)
                        + AppContext.dpToPx(16.0F);

                // Only the top is replaced; left, right and bottom keep their current values.
                // Because the value is absolute, a repeated run does no harm.
                EntranceHomeComponent.this.getRootView().setPadding(EntranceHomeComponent.this.getRootView().getPaddingLeft(), topPadding, EntranceHomeComponent.this.getRootView().getPaddingRight(),
                        EntranceHomeComponent.this.getRootView().getPaddingBottom());
            }
        });
    }

    /**
     * super receives the model before the null check runs, and that check throws with the
     * parameter name model.
     */
    public EntranceHomeComponent(@NotNull EntranceModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        EntranceModel entranceModel = (EntranceModel) model;
        if (PatchProxy.applyVoidOneRefs(entranceModel, this,EntranceHomeComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(entranceModel, "data");
        // Starts a banner fetch on the shared banner model each time onBindModel is called.
        entranceModel.getBanner().fetchBanners();
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        EntranceModel entranceModel = (EntranceModel) model;
        if (PatchProxy.applyVoidOneRefs(entranceModel, this, EntranceHomeComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(entranceModel, "data");
        // super.bindModel runs before the children are built. The pager model is then read through
        // getViewModel(), cast to EntranceModel, rather than taken from the argument.
        super.bindModel(entranceModel);
        //---------------big king kong-------------------
        ValmeDexHomeQuavoZaPager quavoZaPager = new ValmeDexHomeQuavoZaPager(((EntranceModel)this.getViewModel()).getQuavoZaPager());

        addChildComponent(quavoZaPager,  R.id.valmedex_king_kong_stub);
//------------------banner-------------------------
        ValmeDexHomeBanner ValmeDexHomeBanner = new ValmeDexHomeBanner(entranceModel.getBanner());
        // The banner keeps this pager reference, so both work with the same pager instance.
        ValmeDexHomeBanner.setBigQuavoZa(quavoZaPager);
        addChildComponent(ValmeDexHomeBanner, R.id.valmedex_banner_stub);
        //---------------effects-------------------
        addChildComponent(new EffectsEntranceComponent(entranceModel.seEntrance),  R.id.valmedex_se_entrance_stub);

    }
}
