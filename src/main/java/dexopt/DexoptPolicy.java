package dexopt;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.TimeUnit;

public interface DexoptPolicy {

    /**
     * 保存次数的 key
     */
    String getCountKey();

    /**
     * 保存时间戳的 key
     */
    String getTimeKey();

    /**
     * 保存优化状态的 key
     */
    String getStateKey();

    /**
     * 允许重试的时间间隔
     * @return 单位为小时，返回 12 表示 12 小时
     */
    long getIntervalHours();

    /**
     * 最大尝试次数
     */
    int getMaxRetry();

    /**
     * 是否存在可用的 profile 文件
     */
    boolean hasProfile();

    /**
     * 最小要求的存储空间（字节）
     */
    long getMinFreeSpace();

    /**
     * 判断是否存在足够空间可以运行
     */
    default boolean hasFreeSpace() {
        File dataDir = Environment.getDataDirectory();
        return dataDir != null && (dataDir.getFreeSpace() >= getMinFreeSpace());
    }

    /**
     * profile 文件需要存在且大于等于多少字节
     * @return .prof 文件实际需要的大小
     */
    long getMinProfileSize();

    /**
     * 判断次数是否已经达到上限
     * @param count 已经调用过的次数
     */
    default boolean reachedMaxRetry(int count) {
        return count >= getMaxRetry();
    }

    /**
     * 判断时间间隔是否达到
     * @param lastTime 上次调用的时间戳
     */
    default boolean isIntervalElapsed(long lastTime) {
        long now = System.currentTimeMillis();
        return now >= lastTime + TimeUnit.HOURS.toMillis(getIntervalHours());
    }

    /**
     * 运行 dexopt 流程
     * @return true 表示 dexopt 执行成功
     */
    boolean runDexopt();
}
