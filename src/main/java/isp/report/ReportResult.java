package isp.report;

public final class ReportResult {
    /**
     * ProphetManager treats 1 as success and any other value as failure.
     */
    @qj.c_2("result")
    public int mResult;
}
