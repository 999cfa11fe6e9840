/*
 * Supplies, as a Kotlin Function0, the create-folder view of a FolderItemComponent, typed as
 * TextView. Every invoke repeats the lookup.
 */
package tt1;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.item.FolderItemComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * @see FolderItemComponent
 */
public final class CreateFolderButtonGetter implements Function0 {
    public final FolderItemComponent component;

    public CreateFolderButtonGetter(FolderItemComponent folderItemComponent) {
        this.component = folderItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A hot patch may supply the view in place of the lookup below.
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, FolderItemComponent.class, "3");
        // With no patch present the sentinel PatchProxyResult.class comes back and control falls
        // through to the normal lookup.
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        // The cast throws ClassCastException if the view with this id is not a TextView.
        TextView textView = (TextView) uiComponent.findViewById(R.id.valmedex_fold_btn_to_create);
        // Reached only on the normal path, with the same class and key as the apply call.
        PatchProxy.onMethodExit(FolderItemComponent.class, "3");
        return textView;
    }
}
