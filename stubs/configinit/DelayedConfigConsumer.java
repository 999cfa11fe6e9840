// Stands in for the delayed config work of ConfigInitModule, which the tree does not hold (no file
// shows what it does): it takes the six-second tick for the module it was given and keeps the time
// it came; no config work is done here.
package configinit;

import com.kwai.framework.config.ConfigInitModule;

import io.reactivex.functions.Consumer;

public final class DelayedConfigConsumer implements Consumer<Long> {

    public final ConfigInitModule module;

    /** When the tick came (System.currentTimeMillis), 0 until then. */
    public volatile long firedAt;

    public DelayedConfigConsumer(ConfigInitModule module) {
        this.module = module;
    }

    @Override
    public void accept(Long tick) {
        firedAt = System.currentTimeMillis();
    }
}
