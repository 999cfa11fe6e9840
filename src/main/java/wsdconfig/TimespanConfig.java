package wsdconfig;

/** Time spans in milliseconds that a white-screen check must wait: since the last check, since t1 and since t3. */
public class TimespanConfig {
    public long minTimespan;
    public long t1Timespan;
    public long t3Timespan;
}
