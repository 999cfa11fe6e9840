/*
 * Pairs an int and a long counter, each updated atomically and shared by reference.
 */
package album.report;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounters {

    public AtomicInteger intCounter = new AtomicInteger();
    public AtomicLong longCounter = new AtomicLong();
}
