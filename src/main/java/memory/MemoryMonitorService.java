package memory;

/**
 * The memory monitor service (id -404437045) the leak monitor task starts when the memory
 * watermark policy samples this device in.
 */
public interface MemoryMonitorService {
    void start();
}
