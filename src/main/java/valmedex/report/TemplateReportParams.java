package valmedex.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Report parameters of one template page request: its time and result, plus any other values
 * the page puts. Values are kept as strings under their keys.
 */
public class TemplateReportParams {
    private final Map<String, String> params = new HashMap<>();

    public synchronized void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public synchronized void clear() {
        params.clear();
    }

    public void setRequestTime(long requestTime) {
        put("requestTime", requestTime);
    }

    public void setResultCode(int resultCode) {
        put("resultCode", resultCode);
    }

    public void setResultMessage(String resultMessage) {
        put("resultMessage", resultMessage);
    }
}
