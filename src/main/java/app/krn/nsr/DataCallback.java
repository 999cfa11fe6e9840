/*
 * Receives an NSR data map when it is ready and when it is cleared.
 */
package app.krn.nsr;

import java.util.Map;

public interface DataCallback {
    void onDataReady(Map<String, Object> data);
    void onDataCleared(Map<String, Object> data);
}
