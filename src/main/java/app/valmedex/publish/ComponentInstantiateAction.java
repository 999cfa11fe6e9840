/*
 * Kotlin function callback run with a DialogResult. When the result code is 0, it builds a
 * FenmeRex component of the stored class by reflection and shows it inside a bottom sheet built on
 * the stored FragmentActivity. invoke casts its argument, runs the PatchProxy check, does the work
 * and then calls onMethodExit. Any throwable, including checked reflection exceptions, leaves
 * unchanged through rethrow$.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishOperationsListComponent;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;

import app.valmedex.dialog.ValmeDexBottomDialog;
import dialogresult.DialogResult;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentInstantiateAction implements kotlin.jvm.functions.Function1 {
    public final Class $componentClass;
    public final androidx.fragment.app.FragmentActivity $fragmentManager;
    public final FenmeRexModel $model;

    public ComponentInstantiateAction(Class cls, FenmeRexModel fenmeRexModel, androidx.fragment.app.FragmentActivity fragmentManager) {
        $componentClass = cls;
        $model = fenmeRexModel;
        $fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult dialogResult = (DialogResult) o;
            FenmeRex fenmeRexNew;
            // When PatchProxy reports the call as handled, both the body and onMethodExit are
            // skipped, and Unit is still returned.
            if (!PatchProxy.applyVoidOneRefsWithListener(dialogResult, this, ComponentInstantiateAction.class, "1")) {
                Intrinsics.checkNotNullParameter(dialogResult, "it");
                // Any other result code shows nothing, but onMethodExit still runs.
                if (dialogResult.getResultCode() == 0) {
                    // The class must have a public constructor taking PublishOperationsListModel,
                    // and $model must be of that type at runtime; otherwise reflection throws, and
                    // the catch below rethrows the exception.
                    fenmeRexNew = (FenmeRex) $componentClass.getConstructor(PublishOperationsListComponent.PublishOperationsListModel.class)
                            .newInstance($model);
                    androidx.fragment.app.FragmentActivity fragmentManager = $fragmentManager;
                    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(fragmentManager);
                    androidx.fragment.app.FragmentActivity fragmentManager2 = $fragmentManager;
                    Intrinsics.checkNotNull(fenmeRexNew);
                    bottomSheetBuilder.setContent(new ValmeDexBottomDialog(fragmentManager2, fenmeRexNew));
                    bottomSheetBuilder.build().show();
                }
                PatchProxy.onMethodExit(ComponentInstantiateAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows the checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
