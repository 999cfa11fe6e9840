package lz1;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

/**
 * The template page's funnel: it begins when the page opens and finishes when the page is
 * destroyed, reporting the params TemplateFunnelHelper holds.
 */
public final class TemplateFunnel implements Funnel {

    @Override
    public String getName() {
        return "TEMPLATE_FUNNEL";
    }

    @Override
    public JsonObject getParams() {
        return TemplateFunnelHelper.INSTANCE.getParams();
    }

    public void begin() {
        FunnelManager.getInstance().begin(this);
    }
}
