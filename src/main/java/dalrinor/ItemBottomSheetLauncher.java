/*
 * Opens a bottom sheet once a dialog closes with result code 0. It builds a FenmeRex from the
 * stored component class and model through reflection and wraps it in a ValmeDexBottomDialog on
 * the host activity. It differs from AssetBottomSheetLauncher only in the constructor parameter
 * type it looks up. Reflection exceptions propagate unchanged through sneakyThrow.
 */
package dalrinor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ItemBottomSheetLauncher implements Function1 {
    public final Class targetClass;

    public final FenmeRexModel model;

    public final androidx.fragment.app.FragmentActivity host;

    @Override
    public final Object invoke(Object obj) {
        try {
            // A true result from PatchProxy skips both the sheet and onMethodExit. Unit is
            // returned either way.
            if (!PatchProxy.applyVoidOneRefsWithListener((DialogResult) obj, this,
                    ItemBottomSheetLauncher.class, "1")) {
                // Codes other than 0 show nothing but still reach onMethodExit.
                if (((DialogResult) obj).getResultCode() == 0) {
                    // targetClass must have a public constructor taking
                    // ValmeDexDownloadInfoComponent.ViewModel2, and model must be an instance of that
                    // type, or reflection throws.
                    FenmeRex fenmeRex = (FenmeRex) targetClass.getConstructor(new Class[]{ValmeDexDownloadInfoComponent.ViewModel2.class}).newInstance(new Object[]{model});
                    androidx.fragment.app.FragmentActivity hostRef = host;
                    BottomSheetBuilder sheetBuilder = new BottomSheetBuilder(hostRef);
                    androidx.fragment.app.FragmentActivity dialogHost = host;
                    // The builder and the dialog are both bound to the same host activity.
                    sheetBuilder.setContent(new ValmeDexBottomDialog(dialogHost, fenmeRex));
                    sheetBuilder.build().show();
                }
                PatchProxy.onMethodExit(ItemBottomSheetLauncher.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * cls is not checked here. A class lacking the needed constructor fails only when a result
     * with code 0 arrives.
     */
    public ItemBottomSheetLauncher(Class cls, FenmeRexModel fenmeRexModel, androidx.fragment.app.FragmentActivity hostRef) {
        this.targetClass = cls;
        this.model = fenmeRexModel;
        this.host = hostRef;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
