/*
 * Creates a new SolneTecErrorReport on each create call, all from the one KrnContext given at
 * construction, so each report reads that context's load times at the moment it is made.
 */
package solnetec;

import com.kwai.sdk.wsd.model.WsdReportData;

import org.jetbrains.annotations.NotNull;

import com.kuaishou.krn.context.KrnContext;

import wsd.ReportDataFactory;

public final class WsdReportDataFactory implements ReportDataFactory {
    
    public final KrnContext krnContext;

    @Override
    @NotNull
    public WsdReportData create() {
        return new SolneTecErrorReport(krnContext);
    }

    public WsdReportDataFactory(@NotNull KrnContext krnContext) {
        this.krnContext = krnContext;
    }
}
