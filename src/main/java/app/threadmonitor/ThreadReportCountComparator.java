/*
 * Sorts HandlerThreadReportData items by completed message count, largest first, by comparing o2's
 * count against o1's. Other types fail the cast.
 */
package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerThreadReportData;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ThreadReportCountComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T o1, T o2) {
      return ComparisonsKt.compareValues(((HandlerThreadReportData)o2).getCompleteMsgCount(), ((HandlerThreadReportData)o1).getCompleteMsgCount());
   }
}
