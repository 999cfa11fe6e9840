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

/**
 * Stamps the fetched template data with the id it was requested for and dispatches it as the
 * selected item.
 */
public final class TemplateIdUpdateHandler implements Function1 {
    public final TemplateListComponentState component;
    public final String templateId;

    public TemplateIdUpdateHandler(TemplateListComponentState component, String str) {
        this.component = component;
        this.templateId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        FenmeRexModel component = this.component;
        String str = this.templateId;
        ResourceResult.ResourceData data = (ResourceResult.ResourceData) obj;
        // A PatchProxy result other than PatchProxyResult.class skips both the id update and the
        // dispatch.
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(component, str, data, null, TemplateFetchObserver.class, "2");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        // A null result is still dispatched, as a Selected item with null data.
        if (data != null) {
            data.setTemplateId(str);
        } else {
            data = null;
        }
        component.dispatchIntent(new TemplateListItemState.Selected(data));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(TemplateFetchObserver.class, "2");
        return unit;
    }
}
