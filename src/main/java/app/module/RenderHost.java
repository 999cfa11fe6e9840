/*
 * Gives modules their render host: firing named events with parameters, finding child views by id,
 * the root view, and other modules by name.
 */
package app.module;

import android.view.View;

import com.kwai.kcmp.core.render.android.exception.KuiklyRenderModuleExportException;

import java.util.Map;

public abstract class RenderHost {

    public abstract void fireEvent(String eventName, Map<String, Object> params);

    public abstract View getChildView(int viewId);

    public abstract ModuleMethodInvoker getModule(String name) throws KuiklyRenderModuleExportException;

    public abstract View getRootView();
}
