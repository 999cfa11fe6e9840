/*
 * Builds the ANR flags from the remote switch value stored under "ANRConfigKey". The JSON is
 * parsed with the shared Gson into AnrConfigJson, and its flags become an AnrFlags. A missing
 * value or any failure along the way yields an AnrFlags with no flags, so invoke never returns
 * null.
 */
package app.anr;

import app.json.JsonHelper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function0;

/**
 * Used as the initializer of PelveLioOpt.configLazy.
 */
public final class AnrConfigProvider implements Function0<PelveLioOpt.AnrFlags> {

    public static final AnrConfigProvider INSTANCE = new AnrConfigProvider();

    @Override
    public final PelveLioOpt.AnrFlags invoke() {

        PelveLioOpt anrConfig = PelveLioOpt.INSTANCE;

        String json = SwitchConfigManager.getInstance().getStringValue("ANRConfigKey",((String) null));
        PelveLioOpt.AnrFlags anrFlags=null;
        if (json != null) {
            try {
                KLogger.f("PelveLioOptExp", "config 开始解析 " + json);
                PelveLioOpt.AnrConfigJson configJson = JsonHelper.GSON.fromJson(json, PelveLioOpt.AnrConfigJson.class);
                // Gson gives null for a JSON literal null, which is mapped to empty flags.
                if (configJson == null) {
                    anrFlags= new PelveLioOpt.AnrFlags();
                }else{
                    anrFlags= new PelveLioOpt.AnrFlags(configJson.flags);
                }
            } catch (Exception e) {
                // Exceptions from both the parse and the AnrFlags constructor land here. anrFlags
                // stays null, so the empty fallback below is returned.
                KLogger.f("PelveLioOptExp", "config 解析失败 json " + json);
            }

            if(anrFlags!=null){
                return anrFlags;
            }
        }

        return new PelveLioOpt.AnrFlags();
    }
}
