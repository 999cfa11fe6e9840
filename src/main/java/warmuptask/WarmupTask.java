package warmuptask;

import app.player.SessionController;
import app.warmup.WarmupPrefCache;

import com.kwai.framework.warmup.WarmupInitModule;

import prefetch.warmup.WarmupConfig;

/**
 * The warm-up round of this app session (the IOC table's class for SessionController): which
 * start (a timed request or an emergency update) asked for the warm-up list, and the warm-up
 * config the last list left. Disabled, it takes no new source.
 */
public class WarmupTask implements SessionController {

    private volatile boolean enabled = true;
    private volatile String source;

    @Override
    public WarmupConfig getState() {
        return WarmupPrefCache.getConfig();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void reset() {
        source = null;
    }

    @Override
    public void setSource(String source) {
        if (!enabled) {
            WarmupInitModule.logWarmup("warmup disabled, source dropped: " + source);
            return;
        }
        this.source = source;
        WarmupInitModule.logWarmup("warmup round source: " + source);
    }

    /** The source of this session's current warm-up round; null before one starts. */
    public String getSource() {
        return source;
    }
}
