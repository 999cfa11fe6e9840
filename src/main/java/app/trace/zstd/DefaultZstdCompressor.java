package app.trace.zstd;

import app.cylarex.CylaRexSwitch;

/**
 * Fallback used by TraceMonitorFactory.Builder when no compressor is set.
 */
public final class DefaultZstdCompressor implements CylaRexSwitch {
    // Runs the interface's default logic, but always reports compression as enabled
    @Override
    public boolean isEnabled() {
        CylaRexSwitch.DefaultImpls.isEnabled(this);
        return true;
    }
}
