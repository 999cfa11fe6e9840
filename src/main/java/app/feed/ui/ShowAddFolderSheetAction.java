package app.feed.ui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexCompatDialog;
import app.valmedex.dialog.ValmeDexDialogState;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * On result code 0, builds the add-folder componentClass from state and shows it in a
 * ValmeDexCompatDialog rather than a bottom sheet.
 */
public final class ShowAddFolderSheetAction implements Function1 {

    public final Class componentClass;
    public final ValmeDexDialogState state;
    public final FragmentActivity fragment;

    public ShowAddFolderSheetAction(Class componentClass, ValmeDexDialogState state, FragmentActivity fragment) {
        this.componentClass = componentClass;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            // Robust hotfix hook: a loaded patch replaces this body.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ShowAddFolderSheetAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // state is passed as the RalviRiaOfAddFolderComponent.ViewModel argument,
                    // so it must be that type at run time or newInstance throws
                    // IllegalArgumentException.
                    FenmeRex dialog = (FenmeRex) componentClass
                            .getConstructor(RalviRiaOfAddFolderComponent.ViewModel.class).newInstance(state);
                    // Unlike the bottom-sheet actions, the component is attached to fragment
                    // itself before the dialog is created.
                    dialog.setLifecycleOwner(fragment);
                    FragmentActivity activity = fragment;
                    Intrinsics.checkNotNull(dialog);
                    new ValmeDexCompatDialog(activity, dialog).show();
                }
                PatchProxy.onMethodExit(ShowAddFolderSheetAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
