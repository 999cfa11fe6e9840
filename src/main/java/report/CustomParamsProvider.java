package report;

import java.util.Map;

/**
 * Adds its own entries (name to string value) to the custom parameters of a report.
 */
public interface CustomParamsProvider {
    void fillParams(Map<String, String> params);
}
