/*
 * Applies switch-config changes for P2SP and download settings to Hodor, keyed by config name.
 * onConfigChanged compares the key against four names and logs each matched value through
 * PlayerLogger. Only the business P2SP policy and the blacklist are forwarded to HodorConfig. A
 * key that matches none of the names is ignored.
 */
package app.player2;

import com.kwai.framework.player.KsMediaPlayerInitModule;
import com.kwai.video.hodor.HodorConfig;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

import util.StringUtils2;

public class P2spConfigListener implements ConfigChangeListener {
    public final KsMediaPlayerInitModule module;

    public P2spConfigListener(KsMediaPlayerInitModule module) {
        this.module = module;
    }

    @Override
    public void onConfigChanged(String key, ConfigValue entity) {
        if (StringUtils2.isEqual("resourceBizP2spPolicy", key)) {
            String newConfig = entity.getStringValue("");
            PlayerLogger.getInstance().log("KwaiPlayerLog", "p2sp policy changed to new value:"
                    + newConfig);

            HodorConfig.setBizP2spPolicy(newConfig);
        } else if (StringUtils2.isEqual("resourceQosP2spPolicy", key)) {
            // The QoS policy value is only logged; nothing in Hodor is updated for it.
            String newConfig = entity.getStringValue("");
            PlayerLogger.getInstance().log("KwaiPlayerLog", "p2sp policy changed to new value:"
                    + newConfig);
        } else if (StringUtils2.isEqual("resourceP2spFilterCondition", key)) {
            // The filter condition is likewise only logged.
            String newConfig = entity.getStringValue("");
            PlayerLogger.getInstance().log("KwaiPlayerLog",
                    "p2sp filterCondition changed to new value:"
                            + newConfig);

        } else if (StringUtils2.isEqual("resourceBlackList", key)) {
            String blackList = entity.getStringValue("");
            PlayerLogger.getInstance().log("KwaiPlayerLog", "[KsMediaPlayerInitModule] blacklist to new:"
                    + blackList);
            // Replaces Hodor's download blacklist with the string exactly as received.
            HodorConfig.setDownloadBlackList(blackList);
        }
    }
}
