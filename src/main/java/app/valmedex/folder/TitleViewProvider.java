/*
 * Supplier behind FolderListComponent's lazy titleView. When invoked, it finds the list title
 * TextView among that component's views, unless PatchProxy returns a replacement.
 */
package app.valmedex.folder;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TitleViewProvider implements Function0<TextView> {
    public final FolderListComponent component;

    public TitleViewProvider(FolderListComponent component) {
        this.component = component;
    }

    @Override
    public final TextView invoke() {
        // The component is used as a ValmeDexUiComponent, whose findViewById does the lookup.
        ValmeDexUiComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, FolderListComponent.class, "6");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) component.findViewById(R.id.valmedex_folder_list_title);
            // onMethodExit is called only when the lookup ran here, not when PatchProxy supplied
            // the view.
            PatchProxy.onMethodExit(FolderListComponent.class, "6");
        }
        return view;
    }
}
