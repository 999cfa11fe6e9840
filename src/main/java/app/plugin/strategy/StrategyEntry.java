/*
 * Describes one registered strategy: either a Class object held directly or a class name loaded on
 * demand, plus enabled and preload flags.
 */
package app.plugin.strategy;

public class StrategyEntry {
    public Class<? extends Object> clazz;
    public String className;
    public boolean enabled;
    public boolean loadByName;
    public boolean preload;

    public StrategyEntry(Class<? extends Object> clazz, String className, boolean enabled, boolean preload, boolean loadByName) {
        this.clazz = clazz;
        this.className = className;
        this.enabled = enabled;
        this.preload = preload;
        this.loadByName = loadByName;
    }

    public Class<? extends Object> resolveClass() throws ClassNotFoundException {
        // With loadByName set, the name is resolved through Class.forName on every call, which
        // throws ClassNotFoundException if no such class exists; otherwise clazz is returned as
        // stored.
        return this.loadByName ? Class.forName(this.className) : this.clazz;
    }
}
