/*
 * Managed view contract: an id, the Android View, detach, and registration of position and
 * progress listeners.
 */
package app.view;

import android.view.View;

/**
 * 原生视图的管理接口
 */
public interface ManagedView {
    int getId();
    View getView();
    void detach();
    void addPositionListener(PositionListener listener);
    void addProgressListener(ProgressListener listener);
}
