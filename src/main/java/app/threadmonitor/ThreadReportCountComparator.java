package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerThreadReportData;

import gi2.g_2;

import java.util.Comparator;

/**
 * Casts to HandlerThreadReportData; other types throw ClassCastException. Passes o2 first.
 */
public final class ThreadReportCountComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T o1, T o2) {
      return g_2.g(((HandlerThreadReportData)o2).getCompleteMsgCount(), ((HandlerThreadReportData)o1).getCompleteMsgCount());
   }
}
