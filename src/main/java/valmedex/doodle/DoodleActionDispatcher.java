package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.doodle.DoodleLoadingConfig;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import mh2.t_2;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Cancel finishes the page. Confirm uploads the doodle and mask files, or finishes the page when
 * either source is missing. The two checks are independent ifs.
 */
public final class DoodleActionDispatcher implements l_2 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexOmniDoodleImageViewModel owner = this.owner;
        DoodleAction doodleAction = (DoodleAction) obj;
        Object alias = PatchProxy.applyTwoRefsWithListener(owner, doodleAction, null, ValmeDexOmniDoodleImageViewModel.class, "14");
        if (alias != PatchProxyResult.class) {
            return (b2_2) alias;
        }
        l0_2.p(doodleAction, "action");
        // Throws NullPointerException when the dispatcher was built without an owner.
        Objects.requireNonNull(owner);
        if (!PatchProxy.applyVoidOneRefs(doodleAction, owner, ValmeDexOmniDoodleImageViewModel.class, "9")) {
            if (doodleAction instanceof DoodleAction.Cancel) {
                ValmeDexOmniDoodleImageViewModel.finishPageWithDefaults(owner, false, false, 2, null);
            }
            if (doodleAction instanceof DoodleAction.Confirm) {
                t_2 doodleFileSource = owner.getImageComponent().doodleFileSource;
                t_2 maskFileSource = owner.getImageComponent().maskFileSource;
                if (doodleFileSource != null && maskFileSource != null) {
                    // show the loading view unless patched
                    if (!PatchProxy.applyVoid(owner, ValmeDexOmniDoodleImageViewModel.class, "10")) {
                        owner.loadingViewModel.setConfig(DoodleLoadingConfig.INSTANCE);
                        owner.loadingViewModel.setVisible(true);
                    }
                    // The subscription is kept in owner.helper so that cancel or back can dispose
                    // an upload in progress. Results arrive on the Android main thread because the
                    // consumers update view state.
                    owner.helper = t_2.zip(doodleFileSource, maskFileSource, DoodleMaskZipper.INSTANCE)
                            .flatMap(DoodleUploadMapper.INSTANCE).subscribeOn(vh2.b_2.c())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DoodleUploadSuccessConsumer(owner), new DoodleUploadErrorConsumer(owner));
                } else {
                    ValmeDexOmniDoodleImageViewModel.finishPageWithDefaults(owner, false, false, 2, null);
                }
            }
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "14");
        return unit;
    }

    public DoodleActionDispatcher(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
