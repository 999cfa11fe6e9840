/*
 * Wraps the ReportEvents instance that CommonPackageReportTask reads through the manager, and
 * rejects a null argument at construction.
 */
package app.log.report;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ReportEventsHolder {
  public final ReportEvents reporter;

  public ReportEventsHolder(@NotNull ReportEvents reportEvents) {
    Intrinsics.checkNotNullParameter(reportEvents, "reportEvents");
    reporter = reportEvents;
  }
}
