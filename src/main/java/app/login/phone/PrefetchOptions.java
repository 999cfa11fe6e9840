/*
 * Mutable settings holder for a prefetch; withEnabled and withDurationMillis return this so that
 * calls can be chained, while the other fields are set directly or through setNewRegister.
 */
package app.login.phone;

public class PrefetchOptions {
    public boolean enabled;
    public long durationMillis;
    public long startTime;
    public boolean isCached;
    public String tag;
    /** Whether the number being logged in is registered by this login. */
    public boolean newRegister;

    public PrefetchOptions() {
    }

    public PrefetchOptions withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PrefetchOptions withDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    public void setNewRegister(boolean newRegister) {
        this.newRegister = newRegister;
    }
}
