package valmedex.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Report parameters of one template detail load: when it was asked for, whether it came from the
 * cache, and the request's time and result. clear() starts a new load.
 */
public final class TemplateDetailReporter {
    public static final TemplateDetailReporter INSTANCE = new TemplateDetailReporter();

    private final Map<String, String> params = new HashMap<>();

    private TemplateDetailReporter() {
    }

    public synchronized void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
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
