/*
 * Contract for loading, fetching, applying, resetting and clearing update entries keyed by biz,
 * and for returning a map of versions per biz.
 */
package app.galterel;

import java.util.List;
import java.util.Map;

public interface GalteRelManager {

    void applyUpdate(GalteRelData updateData);

    void applyUpdates(List<GalteRelData> list);

    void clear();

    void fetchBizUpdate(String biz, UpdateCallback callback);

    void fetchUpdate(String keepVersion, UpdateCallback callback);

    GalteRelData getBizData(String biz);

    Map<String, Integer> getHoldVersions();

    void load();

    void reset();
}
