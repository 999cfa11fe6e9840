package valmedex.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Report parameters of the template page's list: the template list request's time and result, the
 * selected template id and the click counts. Values are kept as strings under their keys.
 */
public final class TemplateListReporter {
    public static final TemplateListReporter INSTANCE = new TemplateListReporter();

    private final Map<String, String> params = new HashMap<>();

    private TemplateListReporter() {
    }

    public synchronized void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public void setTemplateId(String templateId) {
        put("templateId", templateId);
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
