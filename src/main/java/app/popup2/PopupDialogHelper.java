/*
 * Sets up dialog builders with shared settings: a style config, an animation config and a view
 * factory built from a fixed layout resource id.
 */
package app.popup2;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

public class PopupDialogHelper {

    /**
     * Applies the common style and animation configs and the default view factory to a dialog builder.
     */
    @NonNull
    public static <T extends KSDialog.Builder> T applyCommonStyle(@NonNull T builder) {
        // When PatchProxy returns something other than the PatchProxyResult.class marker, that
        // value is cast and returned, and the builder is left unconfigured.
        Object result = PatchProxy.applyOneRefs(builder, null, PopupDialogHelper.class, "3");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        builder.addConfig(new DialogStyleConfig());
        builder.addConfig(new DialogAnimationConfig());
        builder.setViewFactory(new PopupInterface.ResourceViewFactory(2131558786));
        // The method returns the same builder it received, typed as the caller's subtype, so calls
        // can be chained.
        return builder;
    }

}
