/*
 * Observer that writes each new folder count into the list title. For example, a count of 3
 * appends "（3）" to the localized title string, and a null count prints as "null" inside the
 * brackets.
 */
package app.valmedex.folder;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.exception.AppContext;

public final class FolderCountObserver<T> implements Observer<Integer> {
    public final FolderListComponent component;

    public FolderCountObserver(FolderListComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Integer it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, FolderCountObserver.class, "1")) {
            FolderListComponent component = this.component;
            // Any PatchProxy result other than the PatchProxyResult.class sentinel is used as the
            // TextView. Otherwise the component's lazy title view is read, and it is found on
            // first access.
            Object result = PatchProxy.apply(component, FolderListComponent.class, "1");
            (result != PatchProxyResult.class ? (TextView) result : (TextView) component.titleView.getValue())
                    .setText(AppContext.getString2(2131831217) + "（" + it + "）");
        }
    }
}
