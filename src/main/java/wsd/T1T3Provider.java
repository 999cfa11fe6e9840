package wsd;

/**
 * Gives the white-screen detector a page's load-stage times: t1 (page start, elapsed-realtime
 * clock) and t3 (first screen drawn, wall clock); 0 or less means not recorded.
 */
public interface T1T3Provider {
    long getT1Time();

    long getT3Time();
}
