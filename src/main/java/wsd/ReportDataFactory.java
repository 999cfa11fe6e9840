package wsd;

import com.kwai.sdk.wsd.model.WsdReportData;

/** Makes the report of one white-screen detection. */
public interface ReportDataFactory {
    WsdReportData create();
}
