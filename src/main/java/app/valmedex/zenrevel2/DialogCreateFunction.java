/*
 * Function1 invoked with a DialogResult. The component class, state and activity captured at
 * construction are used only when the result code is 0, and each completed call returns Unit.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import androidx.fragment.app.FragmentActivity;
import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexCompatDialog;
import app.valmedex.dialog.ValmeDexDialogState;
import dialogresult.DialogResult;

/**
 * Builds and shows a ValmeDexCompatDialog from dialogClass. Results whose code is not 0 only return.
 */
public final class DialogCreateFunction implements kotlin.jvm.functions.Function1 {
    public final FragmentActivity activity;
    public final ValmeDexDialogState dialogModel;
    /**
     * Needs a public constructor taking DialogButtonsComponent.Model whose instances are FenmeRex;
     * otherwise getConstructor, newInstance or the cast throws.
     */
    public final Class dialogClass;

    public DialogCreateFunction(Class clazz, ValmeDexDialogState valmeDexDialogState, FragmentActivity fragmentActivity) {
        this.dialogClass = clazz;
        this.dialogModel = valmeDexDialogState;
        this.activity = fragmentActivity;
    }

    @Override
    public Object invoke(Object p1) {
        try {
            DialogResult it = (DialogResult) p1;
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, DialogCreateFunction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // Instantiates the dialog component reflectively with the model and shows it.
                    FenmeRex dialogComponent = (FenmeRex) this.dialogClass.getConstructor(DialogButtonsComponent.Model.class).newInstance(this.dialogModel);
                    // The activity becomes the component's lifecycle owner before the dialog is
                    // shown.
                    dialogComponent.setLifecycleOwner(this.activity);
                    FragmentActivity activity = this.activity;
                    new ValmeDexCompatDialog(activity, dialogComponent).show();
                }
                // Exit is reported whether or not a dialog was shown, but not when the hook
                // handled the call.
                PatchProxy.onMethodExit(DialogCreateFunction.class, "1");
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Reflection throws checked exceptions such as NoSuchMethodException; sneakyThrow
            // rethrows them unchanged, since invoke cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
