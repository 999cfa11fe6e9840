/*
 * Groups the child view models of the home entrance area under one parent and registers each one
 * through addChild in the constructor. Layout components pick the children they show:
 * EntranceHomeComponent reads quavoZaPager, banner and seEntrance, and EntranceQuavoZaComponent
 * reads bigQuavoZa and smallQuavoZa.
 */
package valmedex.home.entrance;

import app.valmedex.component.BaseViewModel;
import app.valmedex.entrance.BigQuavoZaViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBanner;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeSmallQuavoZaComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeSmallQuavoZaFiveComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix.ValmeDexHomeSmallBanner;

import org.jetbrains.annotations.NotNull;

/**
 * Container for the home entrance sections. Each field holds what addChild returns, cast back
 * to the type created.
 */
public final class EntranceModel extends BaseViewModel {

    /**
     * Bound into the big stub of EntranceQuavoZaComponent.
     */
    @NotNull
    public ValmeDexHomeTwoEntrance.ValmeDexHomeTwoEntranceModel bigQuavoZa;

    @NotNull
    public BigQuavoZaViewModel pageModel;
    /**
     * Read as a field by EntranceHomeComponent for its effects entrance stub.
     */
    @NotNull
    public EffectsEntranceComponent.EffectsViewModel seEntrance;

    @NotNull
    public ValmeDexHomeSmallQuavoZaComponent.SmallQuavoZaViewModel quavoZa;
    /**
     * Bound into the small stub of EntranceQuavoZaComponent.
     */
    @NotNull
    public ValmeDexHomeSmallQuavoZaFiveComponent.SmallQuavoZaFiveViewModel smallQuavoZa;

    /**
     * EntranceHomeComponent reads this through getQuavoZaPager and builds the pager that the
     * banner then references.
     */
    @NotNull
    public ValmeDexHomeQuavoZaPager.PagerModel quavoZaPager;

    /**
     * Both entrance components call fetchBanners on it from onBindModel, even the one that adds no
     * banner child.
     */
    @NotNull
    public ValmeDexHomeBanner.ViewModel banner;
    @NotNull
    public ValmeDexHomeSmallBanner.ViewModel smallBanner;

    /**
     * Registration order is banner, pageModel, bigQuavoZa, quavoZaPager, quavoZa, smallQuavoZa,
     * seEntrance, smallBanner. Each cast throws ClassCastException if addChild returns another
     * type.
     */
    public EntranceModel() {
        if (PatchProxy.applyVoid(this, EntranceModel.class, "1")) {
            return;
        }

        this.banner = (ValmeDexHomeBanner.ViewModel) addChild(new ValmeDexHomeBanner.ViewModel());
        this.pageModel = (BigQuavoZaViewModel) addChild(new BigQuavoZaViewModel());
        this.bigQuavoZa = (ValmeDexHomeTwoEntrance.ValmeDexHomeTwoEntranceModel) addChild(new ValmeDexHomeTwoEntrance.ValmeDexHomeTwoEntranceModel());
        this.quavoZaPager = (ValmeDexHomeQuavoZaPager.PagerModel) addChild(new ValmeDexHomeQuavoZaPager.PagerModel());
        this.quavoZa = (ValmeDexHomeSmallQuavoZaComponent.SmallQuavoZaViewModel) addChild(new ValmeDexHomeSmallQuavoZaComponent.SmallQuavoZaViewModel());
        this.smallQuavoZa = (ValmeDexHomeSmallQuavoZaFiveComponent.SmallQuavoZaFiveViewModel) addChild(new ValmeDexHomeSmallQuavoZaFiveComponent.SmallQuavoZaFiveViewModel());
        this.seEntrance = (EffectsEntranceComponent.EffectsViewModel) addChild(new EffectsEntranceComponent.EffectsViewModel());
        this.smallBanner = (ValmeDexHomeSmallBanner.ViewModel) addChild(new ValmeDexHomeSmallBanner.ViewModel());

    }

    /**
     * Only quavoZaPager and banner have getters; the other children are read as fields.
     */
    @NotNull
    public final ValmeDexHomeQuavoZaPager.PagerModel getQuavoZaPager() {
        return this.quavoZaPager;
    }

    @NotNull
    public final ValmeDexHomeBanner.ViewModel getBanner() {
        return this.banner;
    }

}
