/*
 * Exposes a WarmupConfig state, plus calls to enable, reset and set a source string.
 */
package app.player;

import prefetch.warmup.WarmupConfig;

public interface SessionController {

    public WarmupConfig getState();

    public void setEnabled(boolean enabled);

    public void reset();

    public void setSource(String source);

}
