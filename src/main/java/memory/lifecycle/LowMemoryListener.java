package memory.lifecycle;

import android.app.Application;

import com.kwai.performance.stability.oom.leakfix.base.LowMemoryLevel;

/**
 * 低内存监听器
 */
public interface LowMemoryListener {
    /**
     * 低内存回调
     * @param level 低内存等级
     */
    void onLowMemory(Application application, LowMemoryLevel level);
}
