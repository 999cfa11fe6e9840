/*
 * Receives fetched resource data for one template, stamps the captured template id onto it, and
 * dispatches a Selected intent carrying it to the template list state. A null result is still
 * dispatched, as Selected with null data.
 */
package downloadtasks;

import app.template.model.ResourceResult;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TemplateListItemState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.TemplateFetchObserver;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TemplateIdUpdateHandler implements Function1 {
    public final TemplateListComponentState component;
    public final String templateId;

    public TemplateIdUpdateHandler(TemplateListComponentState component, String templateId) {
        this.component = component;
        this.templateId = templateId;
    }

    @Override
    public final Object invoke(Object result) {
        FenmeRexModel component = this.component;
        String templateId = this.templateId;
        ResourceResult.ResourceData data = (ResourceResult.ResourceData) result;
        // A patched result short-circuits the body, so no id is stamped and no intent is
        // dispatched.
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(component, templateId, data, null, TemplateFetchObserver.class, "2");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        if (data != null) {
            // The id comes from the handler rather than the response, so setTemplateId overwrites
            // whatever id the data held with the one captured at construction.
            data.setTemplateId(templateId);
        } else {
            data = null;
        }
        // Dispatch happens on both branches, so receivers must accept Selected with null data.
        component.dispatchIntent(new TemplateListItemState.Selected(data));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(TemplateFetchObserver.class, "2");
        return unit;
    }
}
