/*
 * Holds the throttling state read by loadTypeface: an on-by-default switch, and the last request
 * time for each font family.
 */
package app.krn.font;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字体请求频率限制
 */
public class FontRequestLimiter {
    /**
     * 短时间重复请求限制
     */
    public boolean frequencyLimitEnabled =
        SwitchConfigManager.getInstance().getBooleanValue("krnOfflineFontFrequencyLimit", true);
    public Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
}
