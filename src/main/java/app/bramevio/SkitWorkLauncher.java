/*
 * Kotlin Function1 that launches the given ValmeDexSkitWorkMixData through a CreativeLauncher,
 * using the context captured at construction. When the captured mix data is a template, referrer
 * parameters with its creative id and type are sent as a JSON string; otherwise null is sent. The
 * launch is skipped when ActivityUtil reports the context as invalid, and Unit is returned either
 * way.
 */
package app.bramevio;

import android.content.Context;

import util.ActivityUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.CreativeLauncher;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.json.JSONObject;

public final class SkitWorkLauncher implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final ValmeDexSkitWorkMixData mixData;
    public final CreativeLauncher handler;

    public SkitWorkLauncher(Context context, ValmeDexSkitWorkMixData mixData, CreativeLauncher handler) {
        this.context = context;
        this.mixData = mixData;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            Context context = this.context;
            ValmeDexSkitWorkMixData mixData = this.mixData;
            CreativeLauncher handler = this.handler;
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) p0;
            // The PatchProxy hook is keyed on CreativeLauncher with id 7 rather than on this
            // class, and the onMethodExit call below pairs with the same key.
            Object result = PatchProxy.applyFourRefsWithListener(context, mixData, handler, data, null, CreativeLauncher.class, "7");
            if (result != PatchProxyResult.class) {
                return (kotlin.Unit) result;
            }
            if (ActivityUtil.isValid(context)) {
                String refererParams;
                if (mixData.isTemplate()) {
                    // The JSON object carries exactly two keys, refererCreativeId and
                    // refererCreativeType, and it is sent as its string form.
                    JSONObject params = new JSONObject();
                    params.put("refererCreativeId", mixData.getCreativeId());
                    params.put("refererCreativeType", mixData.getCreativeType());
                    refererParams = params.toString();
                } else {
                    refererParams = null;
                }
                handler.launchWithSource(context, data, refererParams);
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            PatchProxy.onMethodExit(CreativeLauncher.class, "7");
            return unit;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that JSONObject.put can throw, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
