/*
 * Sorts HandlerMsgDetail items by wall-time waste ratio, highest first, since o2's ratio is
 * compared against o1's.
 */
package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerMsgDetail;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class WallRatioComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T o1, T o2) {
      return ComparisonsKt.compareValues(((HandlerMsgDetail)o2).getWallTimeWastRatio(), ((HandlerMsgDetail)o1).getWallTimeWastRatio());
   }
}
