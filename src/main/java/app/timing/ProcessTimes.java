package app.timing;

import kotlin.Metadata;

/**
 * 进程级别 CPU 时间信息。
 */
@Metadata
public interface ProcessTimes {

    /**
     * 进程在用户态下的 CPU 执行总时间。
     *
     * @return 用户态 CPU 时间。
     */
    long getUserTime();

    /**
     * 进程在系统态下的 CPU 执行总时间。
     *
     * @return 系统态 CPU 时间。
     */
    long getSystemTime();

    /**
     * 进程已执行的 I/O 操作总时间。
     *
     * @return I/O 时间。
     */
    long getIoTime();

    /**
     * 进程已执行的总时间。
     *
     * @return 总执行时间。
     */
    long getTotalTime();
}
