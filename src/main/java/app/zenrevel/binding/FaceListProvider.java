/*
 * Builds the identity-choose component's adapter from the faces of the currently chosen identity.
 * The owner's view model must not be null. A second patch hook on the view model may supply the
 * whole list; otherwise each face is wrapped unselected and the first one becomes the default.
 * Choosing that default also writes its face to selectedIdentity and dispatches an
 * IdentityChosenAction, so observers see it as soon as the adapter exists.
 */
package app.zenrevel.binding;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelIdentityChooseComponent;

import app.edit.state.FaceData2;
import app.edit.state.FaceIdData;
import app.selection.SelectableWrapper;
import app.selection.SelectableWrapperFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FaceListProvider implements Function0 {
    public final ZenreVelIdentityChooseComponent owner;

    public FaceListProvider(ZenreVelIdentityChooseComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelIdentityChooseComponent.class, "6");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ZenreVelIdentityChooseComponent.IdentityAdapter) applyOneRefsWithListener;
        }
        ZenreVelIdentityChooseComponent.IdentityViewModel viewModel = (ZenreVelIdentityChooseComponent.IdentityViewModel) this.owner.getViewModel();
        // A null view model fails here with NullPointerException, before the patch call uses it.
        Objects.requireNonNull(viewModel);
        Object applyResult = PatchProxy.apply(viewModel, ZenreVelIdentityChooseComponent.IdentityViewModel.class, "3");
        List wrappers;
        if (applyResult != PatchProxyResult.class) {
            // A patched list is used as it is: no wrapper is preselected, and no identity is set
            // or dispatched.
            wrappers = (List) applyResult;
        } else {
            // Wrap every face of the chosen identity and preselect the first one.
            wrappers = new ArrayList();
            FaceIdData faceIdData = viewModel.chosenIdentity;
            // If the identity, its face map or the values view is missing, the list stays empty,
            // the block below is skipped, and the adapter starts with no rows and no selection.
            if (faceIdData != null) {
                Map<String, FaceData2> faceData = faceIdData.getFaceData();
                if (faceData != null) {
                    Iterable iterable = faceData.values();
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        // Faces are added in the map's iteration order, and that order decides
                        // which face counts as first.
                        while (iterator.hasNext()) {
                            wrappers.add(SelectableWrapperFactory.create((FaceData2) iterator.next(), false, 1, null));
                        }
                    }
                }
            }
            if (!wrappers.isEmpty()) {
                ((SelectableWrapper) CollectionsKt.first(wrappers)).setSelected(true);
                ((MutableLiveData) viewModel.selectedIdentity).setValue(((SelectableWrapper) CollectionsKt.first(wrappers)).getData());
                viewModel.dispatchIntent(new ZenreVelAction.IdentityChosenAction((FaceData2) ((SelectableWrapper) CollectionsKt.first(wrappers)).getData()));
            }
        }
        ZenreVelIdentityChooseComponent component = this.owner;
        ZenreVelIdentityChooseComponent.IdentityAdapter adapter = component.new IdentityAdapter(wrappers);
        PatchProxy.onMethodExit(ZenreVelIdentityChooseComponent.class, "6");
        return adapter;
    }
}
