/*
 * Handles actions from the doodle editor on behalf of its view model. A cancel action closes the
 * page. A use action shows a loading view, zips the doodle and mask file streams, uploads both on
 * the IO scheduler and delivers the outcome on the main thread to the success or error consumer;
 * these close the page or reset loading. The subscription is stored in the view model's helper
 * field so that DoodleStateHandler can dispose it when the user cancels or goes back.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.doodle.DoodleLoadingConfig;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleActionDispatcher implements Function1 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexOmniDoodleImageViewModel owner = this.owner;
        DoodleAction doodleAction = (DoodleAction) obj;
        // If PatchProxy supplies anything other than PatchProxyResult.class, that value replaces
        // the whole body and onMethodExit is not called.
        Object alias = PatchProxy.applyTwoRefsWithListener(owner, doodleAction, null, ValmeDexOmniDoodleImageViewModel.class, "14");
        if (alias != PatchProxyResult.class) {
            return (Unit) alias;
        }
        Intrinsics.checkNotNullParameter(doodleAction, "action");
        Objects.requireNonNull(owner);
        // The void form of the same check: a true return means the action was handled elsewhere,
        // so neither branch below runs.
        if (!PatchProxy.applyVoidOneRefs(doodleAction, owner, ValmeDexOmniDoodleImageViewModel.class, "9")) {
            if (doodleAction instanceof DoodleAction.CancelAction) {
                ValmeDexOmniDoodleImageViewModel.finishPage$default(owner, false, false, 2, null);
            }
            if (doodleAction instanceof DoodleAction.UseAction) {
                Observable doodleFileSource = owner.getImageComponent().doodleFileSource;
                Observable maskFileSource = owner.getImageComponent().maskFileSource;
                // The zip needs both sources; if either is missing there is nothing to upload, so
                // the page is closed instead.
                if (doodleFileSource != null && maskFileSource != null) {
                    // show the loading view unless patched
                    if (!PatchProxy.applyVoid(owner, ValmeDexOmniDoodleImageViewModel.class, "10")) {
                        owner.loadingViewModel.updateUi(DoodleLoadingConfig.INSTANCE);
                        owner.loadingViewModel.setVisible(true);
                    }
                    // Keeping the Disposable lets a later cancel or back action stop this upload
                    // chain before its consumers run.
                    owner.helper = Observable.zip(doodleFileSource, maskFileSource, DoodleMaskZipper.INSTANCE)
                            .flatMap(DoodleUploadMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DoodleUploadSuccessConsumer(owner), new DoodleUploadErrorConsumer(owner));
                } else {
                    ValmeDexOmniDoodleImageViewModel.finishPage$default(owner, false, false, 2, null);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "14");
        return unit;
    }

    public DoodleActionDispatcher(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
