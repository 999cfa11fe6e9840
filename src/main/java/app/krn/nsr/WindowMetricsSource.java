/*
 * Supplies AT_MOST measure specs and a parameter map for NSR layout, plus an animation toggle.
 */
package app.krn.nsr;

import java.util.Map;

public interface WindowMetricsSource {
    public int getWidthSpec();
    public int getHeightSpec();
    public void setAnimating(boolean on);
    public Map<String, Object> getParams(String rnName, String identifier, int tag, DataCallback callback);
}
