package trace;

/**
 * 埋点trace的开始结束状态
 */
public interface TraceListener {
    /**
     * 埋点结束时回调
     * @param startTime  埋点开始时间
     * @param endTime    埋点结束时间
     * @param duration   执行时间
     * @param error      错误码
     */
    boolean reportTrace(String name, long startTime, long endTime, long duration, String error);

    /**
     * 埋点开始时回调
     * @param startTime  埋点开始时间
     */
    boolean onStartTrace(long startTime);

    /**
     * 埋点结束时回调
     */
    boolean onStopTrace(long startTime);
}
