/*
 * Holds the result code parsed from the JSON "result" field; ProphetManager treats 1 as success.
 */
package isp.report;

public final class ReportResult {
    @com.google.gson.annotations.SerializedName("result")
    public int mResult;
}
