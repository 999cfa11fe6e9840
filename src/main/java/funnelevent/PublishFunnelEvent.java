package funnelevent;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.valmedex.create.publish.report.ValmeDexPublishReporter;
import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

/**
 * The publish page's funnel: it begins when the page opens and finishes when the page is
 * destroyed, reporting the params ValmeDexPublishReporter holds.
 */
public final class PublishFunnelEvent implements Funnel {

    @Override
    public String getName() {
        return "PUBLISH_FUNNEL";
    }

    @Override
    public JsonObject getParams() {
        return ValmeDexPublishReporter.INSTANCE.getParams();
    }

    public void begin() {
        FunnelManager.getInstance().begin(this);
    }
}
