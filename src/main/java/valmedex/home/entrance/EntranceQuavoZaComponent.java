/*
 * Another home entrance layout variant. It does no view setup and still asks the shared banner
 * model to fetch on bind. It fills two stubs with ValmeDexHomeTwoEntrance and
 * ValmeDexHomeSmallQuavoZaFiveComponent, built from EntranceModel fields.
 */
package valmedex.home.entrance;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeSmallQuavoZaFiveComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceQuavoZaComponent extends ValmeDexUiComponent {
    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_home_entrance_variation_one_component;  // 2131558858 0x7f0d01ca
    }

    /**
     * Nothing to adjust here; unlike EntranceHomeComponent, this variant applies no top padding.
     */
    @Override
    public void setupViews() {

    }

    /**
     * super receives the model before the null check runs.
     */
    public EntranceQuavoZaComponent(@NotNull EntranceModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        EntranceModel entranceModel = (EntranceModel) model;
        if (PatchProxy.applyVoidOneRefs(entranceModel, this, EntranceQuavoZaComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(entranceModel, "data");
        // Fetches banners even though this variant adds no banner child.
        entranceModel.getBanner().fetchBanners();
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        EntranceModel entranceModel = (EntranceModel) model;
        if (PatchProxy.applyVoidOneRefs(entranceModel, this, EntranceQuavoZaComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(entranceModel, "data");
        // Each child is bound into a stub id that must exist in
        // valmedex_home_entrance_variation_one_component.
        super.bindModel(entranceModel);

        // Both children are created fresh from the model's fields on each bindModel call, after
        // super.bindModel.
        addChildComponent(new ValmeDexHomeTwoEntrance(entranceModel.bigQuavoZa),  R.id.valmedex_big_king_kong_stub);
        addChildComponent(new ValmeDexHomeSmallQuavoZaFiveComponent(entranceModel.smallQuavoZa) ,R.id.valmedex_small_king_kong_stub);

    }
}
