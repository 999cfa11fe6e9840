package monitor;

/**
 * The settings of one performance monitor of type M, made by the monitor's Builder.
 */
public abstract class MonitorConfig<M> {
    /** Builds the monitor's settings. */
    public interface Builder<C extends MonitorConfig<?>> {
        C build();
    }
}
