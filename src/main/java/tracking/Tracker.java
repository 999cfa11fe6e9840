/*
 * Provides one shared TaggedLogger tagged "Tracker" through InstanceHolder. By Java
 * class-initialization rules, that holder is only initialized on the first getInstance() call.
 */
package tracking;

import logging.TaggedLogger;

/**
 * 追踪器单例类
 */
public final class Tracker extends TaggedLogger {

    /**
     * 持有单例实例的内部类
     */
    public static final class InstanceHolder {

        /** 单例实例 */
        public static final Tracker INSTANCE = new Tracker();
    }

    public Tracker() {
        // 调用父类构造函数，传入 "Tracker"
        super("Tracker", false);
    }

    /** 获取单例实例 */
    public static final Tracker getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
