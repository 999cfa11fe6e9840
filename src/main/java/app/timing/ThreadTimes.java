package app.timing;

import kotlin.Metadata;

/**
 * 线程级别 CPU 时间信息。
 */
@Metadata
public interface ThreadTimes {

    /**
     * 当前线程在用户态下的 CPU 执行总时间。
     *
     * @return 线程用户态 CPU 时间。
     */
    long getUserTime();

    /**
     * 当前线程在系统态下的 CPU 执行总时间。
     *
     * @return 线程系统态 CPU 时间。
     */
    long getSystemTime();

    /**
     * 当前线程已执行的 I/O 操作总时间。
     *
     * @return 线程 I/O 时间。
     */
    long getIoTime();

    /**
     * 当前线程已执行的总时间。
     *
     * @return 线程总执行时间。
     */
    long getTotalTime();
}
