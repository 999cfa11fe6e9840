/*
 * Orders CpuInfo entries by utm + stm, largest first: with sums of 15 and 20, the entry with 20
 * sorts ahead.
 */
package stability.anr;

import app.monitor2.ThreadStatParser;

import java.util.Comparator;

public final class SampleTimeComparator implements Comparator<ThreadStatParser.CpuInfo> {

    public static final SampleTimeComparator INSTANCE = new SampleTimeComparator();

    @Override
    public final int compare(ThreadStatParser.CpuInfo lhs, ThreadStatParser.CpuInfo rhs) {
        return Long.compare(rhs.utm + rhs.stm, lhs.utm + lhs.stm);
    }
}
